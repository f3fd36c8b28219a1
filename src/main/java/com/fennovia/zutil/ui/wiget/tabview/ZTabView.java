/*
 * A horizontally scrolling tab strip that sizes each title tab to a share of its own width and
 * draws an underline beneath the current position. Titles are set as a list; linking a ViewPager
 * makes tab taps change pages, page scrolls move the underline smoothly, and page selection dims
 * the other tabs and scrolls the chosen one to the centre. Position and scroll offset are shared
 * between the pager listeners and dispatchDraw, which draws the underline over the tabs after they
 * are drawn.
 */
package com.fennovia.zutil.ui.wiget.tabview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A scrolling row of title tabs, each 1/visibleTabCount of the width, with an indicator line
 * under the current tab that follows a linked ViewPager. Tapping a tab selects that page.
 */
public class ZTabView extends HorizontalScrollView {
    private final LinearLayout mTabs;
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;
    /**
     * Number of tabs that fit across the view; more tabs than this make the strip scroll.
     */
    private int mVisibleTabCount = 4;
    private int mTitleColor = 0xFF333333;
    /**
     * Underline length in pixels, 15 dp by default.
     */
    private float mLineWidth;
    /**
     * Page index and fraction toward the next page, which together place the underline.
     */
    private int mPosition = 0;
    private float mOffset = 0;
    private ViewPager mViewPager = null;

    public ZTabView(Context context) {
        this(context, null);
    }

    public ZTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
        mLineWidth = 15 * mDensity;
        mLinePaint.setColor(0xFF2A8DFF);
        setHorizontalScrollBarEnabled(false);
        // Makes the tab row at least as wide as the view, so a short strip still spans it.
        setFillViewport(true);
        mTabs = new LinearLayout(context);
        addView(mTabs, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setVisibleTabCount(int count) {
        // Clamped to at least 1 so onMeasure never divides by zero.
        mVisibleTabCount = Math.max(1, count);
        requestLayout();
    }

    public void setLineColor(int color) {
        mLinePaint.setColor(color);
        invalidate();
    }

    /** Indicator length in dp. */
    public void setLineWidth(float dp) {
        mLineWidth = dp * mDensity;
        invalidate();
    }

    public void setTitleColor(int color) {
        mTitleColor = color;
        // Every child is a TextView made by setTabTitle, so the cast holds.
        for (int i = 0; i < mTabs.getChildCount(); i++) {
            ((TextView) mTabs.getChildAt(i)).setTextColor(color);
        }
    }

    public void setTabTitle(String[] titles) {
        // Old tabs and their listeners are dropped before the new titles are added.
        mTabs.removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setTextColor(mTitleColor);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps on a tab past the pager's page count, or before a pager with an adapter
                    // is linked, are ignored.
                    if (mViewPager != null && mViewPager.getAdapter() != null
                            && index < mViewPager.getAdapter().getCount()) {
                        mViewPager.setCurrentItem(index);
                    }
                }
            });
            // Width 0 is a placeholder; onMeasure sets the real width.
            mTabs.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT));
        }
        // Restores dimming, centring and the underline for the new tabs at the pager's current
        // page, or the first tab.
        select(mViewPager != null ? mViewPager.getCurrentItem() : 0);
        requestLayout();
    }

    /** Same as setTabTitle. */
    public void setTabView(String[] titles) {
        setTabTitle(titles);
    }

    /**
     * Each call adds fresh listeners to the pager without removing any, so linking the same pager
     * twice makes every event handled twice.
     */
    public void toolgetherViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
                // Called repeatedly during a swipe, so the underline slides between tabs instead
                // of jumping.
                mPosition = position;
                mOffset = offset;
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        viewPager.addOnAdapterChangeListener(new ViewPager.OnAdapterChangeListener() {
            @Override
            public void onAdapterChanged(ViewPager pager, PagerAdapter oldAdapter, PagerAdapter newAdapter) {
                // A new adapter can change the current page, so the highlight is resynced.
                select(pager.getCurrentItem());
            }
        });
        select(viewPager.getCurrentItem());
    }

    private void select(int position) {
        mPosition = position;
        mOffset = 0;
        for (int i = 0; i < mTabs.getChildCount(); i++) {
            // The current tab is opaque and the rest are at 60%.
            mTabs.getChildAt(i).setAlpha(i == position ? 1f : 0.6f);
        }
        View tab = mTabs.getChildAt(position);
        if (tab != null) {
            // Scrolls so the tab's centre meets the view's centre; at view width 1080 and tab
            // width 270, a tab at left 810 scrolls to 810 − 405 = 405.
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // E.g. 1080 px wide with 4 visible tabs gives each tab 270 px.
        int tabWidth = MeasureSpec.getSize(widthMeasureSpec) / mVisibleTabCount;
        for (int i = 0; i < mTabs.getChildCount(); i++) {
            mTabs.getChildAt(i).getLayoutParams().width = tabWidth;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // No tabs, or a position past the last tab, means no underline.
        if (mTabs.getChildCount() == 0 || mPosition >= mTabs.getChildCount()) {
            return;
        }
        float tabWidth = mTabs.getChildAt(0).getWidth();
        // All tabs share the first tab's width; at position 1, offset 0.25 and width 270 the
        // centre is 1.75 × 270 = 472.5.
        float center = (mPosition + mOffset + 0.5f) * tabWidth;
        // A 2 dp bar on the bottom edge; at density 3 and length 15 dp it runs from 450 to 495 px
        // around that centre.
        canvas.drawRect(center - mLineWidth / 2, getHeight() - 2 * mDensity,
                center + mLineWidth / 2, getHeight(), mLinePaint);
    }
}
