// Stand-in for the com.zhy.view.flowlayout tag layout: a flow of tags with single selection shown by setSelected.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Builds one tag per adapter item and preselects the preset positions; each click leaves at most
 * one tag selected, whereas the library's max_select default allows any number.
 */
public class TagFlowLayout extends FlowLayout {
    private TagAdapter mAdapter;
    private int mSelected = -1;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter adapter) {
        mAdapter = adapter;
        mSelected = -1;
        removeAllViews();
        for (int i = 0; i < adapter.mDatas.size(); i++) {
            final int position = i;
            View tag = adapter.getView(this, i, adapter.mDatas.get(i));
            if (adapter.mPreset.contains(i)) {
                tag.setSelected(true);
                mSelected = i;
            }
            tag.setOnClickListener(v -> onTagClick(position, v));
            addView(tag);
        }
    }

    private void onTagClick(int position, View tag) {
        if (position == mSelected) {
            mSelected = -1;
            tag.setSelected(false);
            mAdapter.unSelected(position, tag);
            return;
        }
        if (mSelected >= 0) {
            int prev = mSelected;
            View prevTag = getChildAt(prev);
            prevTag.setSelected(false);
            mAdapter.unSelected(prev, prevTag);
        }
        mSelected = position;
        tag.setSelected(true);
        mAdapter.onSelected(position, tag);
    }
}
