/*
 * A RelativeLayout that adds one TextView with fixed text after its first measure pass and never
 * adds another on later passes.
 */
package com.fennovia.kanyouxia.ui.wegit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * tip:自定义layout
 */
public class TestRelativelayout extends RelativeLayout {
    /**
     * Set once the TextView is added and never cleared, so each instance adds at most one child.
     */
    private boolean mAdded = false;

    public TestRelativelayout(Context context) {
        super(context);
    }

    public TestRelativelayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * 测量View，第一次测量后添加一个TextView
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // addView asks for a new layout, so the child is measured on a later pass, and this flag
        // stops that pass from adding a second one.
        if (mAdded) return;
        mAdded = true;
        TextView textView = new TextView(getContext());
        textView.setText("21111111111111111111");
        this.addView(textView);
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

}
