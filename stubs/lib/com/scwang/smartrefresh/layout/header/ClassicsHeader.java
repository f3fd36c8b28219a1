// Stand-in for SmartRefreshLayout 1.x: the classic header, an arrow or spinner beside the state text.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout.RefreshState;

/**
 * Lays out an arrow, a spinner and a title in a centred row at least 60dp tall, and onStateChanged
 * switches them between the pull, release and refreshing looks.
 */
public class ClassicsHeader extends LinearLayout {
    private final TextView mArrow;
    private final ProgressBar mProgress;
    private final TextView mTitle;

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setMinimumHeight((int) (60 * getResources().getDisplayMetrics().density));
        int icon = (int) (20 * getResources().getDisplayMetrics().density);
        mArrow = new TextView(context);
        mArrow.setText("↓");
        mArrow.setGravity(Gravity.CENTER);
        addView(mArrow, icon, icon);
        mProgress = new ProgressBar(context);
        mProgress.setVisibility(GONE);
        addView(mProgress, icon, icon);
        mTitle = new TextView(context);
        mTitle.setPadding(icon / 2, 0, 0, 0);
        addView(mTitle);
        onStateChanged(RefreshState.None);
    }

    public ClassicsHeader setAccentColor(@ColorInt int color) {
        mArrow.setTextColor(color);
        mTitle.setTextColor(color);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mProgress.setIndeterminateTintList(ColorStateList.valueOf(color));
        }
        return this;
    }

    public void onStateChanged(RefreshState state) {
        boolean refreshing = state == RefreshState.Refreshing;
        mArrow.setVisibility(refreshing ? GONE : VISIBLE);
        mArrow.setText(state == RefreshState.ReleaseToRefresh ? "↑" : "↓");
        mProgress.setVisibility(refreshing ? VISIBLE : GONE);
        // The titles are fixed strings here, whereas the library's header also shows a last-update
        // time.
        mTitle.setText(refreshing ? "正在刷新..." : state == RefreshState.ReleaseToRefresh ? "释放立即刷新" : "下拉可以刷新");
    }
}
