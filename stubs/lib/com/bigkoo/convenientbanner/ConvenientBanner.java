// Stand-in for com.bigkoo.convenientbanner: endless horizontal pages (a snapping RecyclerView) that turn on a timer.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bigkoo.convenientbanner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's banner, this one draws no page indicator dots and has no setPageIndicator,
 * setCanLoop or similar settings; paging always loops once there are two or more pages.
 */
public class ConvenientBanner<T> extends FrameLayout {
    private final RecyclerView mPager;
    private final LinearLayoutManager mLayoutManager;
    private final PagerSnapHelper mSnap = new PagerSnapHelper();
    private CBViewHolderCreator mCreator;
    private List<T> mData = new ArrayList<>();
    private OnPageChangeListener mPageListener;
    private OnItemClickListener mItemListener;
    private int mCurrent = -1;
    private long mTurnMs;
    private final Runnable mTurn = new Runnable() {
        @Override
        public void run() {
            mPager.smoothScrollToPosition(mCurrent + 1);
            postDelayed(this, mTurnMs);
        }
    };

    /**
     * Only the XML-inflation constructor exists here; the library also has a constructor taking
     * just a Context.
     */
    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new RecyclerView(context);
        mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        mPager.setLayoutManager(mLayoutManager);
        mSnap.attachToRecyclerView(mPager);
        mPager.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                if (mPageListener != null) {
                    mPageListener.onScrollStateChanged(rv, newState);
                }
                View page = mSnap.findSnapView(mLayoutManager);
                if (newState == RecyclerView.SCROLL_STATE_IDLE && page != null) {
                    select(mLayoutManager.getPosition(page));
                }
            }

            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                if (mPageListener != null) {
                    mPageListener.onScrolled(rv, dx, dy);
                }
            }
        });
        addView(mPager, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public ConvenientBanner<T> setPages(CBViewHolderCreator creator, List<T> data) {
        stopTurning();
        mCreator = creator;
        mData = data;
        mPager.setAdapter(new PageAdapter());
        // Start mid-way on a multiple of the size, so the loop runs both ways from page 0.
        mCurrent = data.size() > 1 ? Integer.MAX_VALUE / 2 - (Integer.MAX_VALUE / 2) % data.size() : 0;
        mLayoutManager.scrollToPosition(mCurrent);
        return this;
    }

    public ConvenientBanner<T> startTurning(long autoTurningTime) {
        stopTurning();
        mTurnMs = autoTurningTime;
        if (mData.size() > 1) {
            postDelayed(mTurn, mTurnMs);
        }
        return this;
    }

    public ConvenientBanner<T> setOnPageChangeListener(OnPageChangeListener listener) {
        mPageListener = listener;
        return this;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemListener = listener;
    }

    /**
     * The library's stopTurning is public; here it is private and reached only through setPages
     * and startTurning.
     */
    private void stopTurning() {
        mTurnMs = 0;
        removeCallbacks(mTurn);
    }

    private void select(int position) {
        if (position != mCurrent) {
            mCurrent = position;
            if (mPageListener != null && !mData.isEmpty()) {
                mPageListener.onPageSelected(position % mData.size());
            }
        }
    }

    // Pause while touched and while detached.
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            removeCallbacks(mTurn);
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && mTurnMs > 0) {
            startTurning(mTurnMs);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mTurnMs > 0) {
            startTurning(mTurnMs);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mTurn);
        super.onDetachedFromWindow();
    }

    private class PageAdapter extends RecyclerView.Adapter<Holder> {
        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            View page = LayoutInflater.from(parent.getContext()).inflate(mCreator.getLayoutId(), parent, false);
            page.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            final Holder holder = mCreator.createHolder(page);
            page.setOnClickListener(v -> {
                int position = holder.getAdapterPosition();
                if (mItemListener != null && position != RecyclerView.NO_POSITION) {
                    mItemListener.onItemClick(position % mData.size());
                }
            });
            return holder;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(Holder holder, int position) {
            holder.updateUI(mData.get(position % mData.size()));
        }

        @Override
        public int getItemCount() {
            return mData.size() > 1 ? Integer.MAX_VALUE : mData.size();
        }
    }
}
