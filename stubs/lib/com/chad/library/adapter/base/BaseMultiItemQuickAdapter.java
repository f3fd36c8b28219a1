// Stand-in for BaseRecyclerViewAdapterHelper 2.x: an adapter whose item type picks the row layout.
package com.chad.library.adapter.base;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    private final SparseIntArray mLayouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(@Nullable List<T> data) {
        super(data);
    }

    protected void addItemType(int type, @LayoutRes int layoutResId) {
        mLayouts.put(type, layoutResId);
    }

    @Override
    int itemType(int index) {
        return mData.get(index).getItemType();
    }

    @Override
    int layoutOf(int viewType) {
        int layout = mLayouts.get(viewType, -1);
        // Throws at once for an unregistered type; the library returns a placeholder id that fails
        // on inflating.
        if (layout == -1) {
            throw new IllegalStateException("no layout registered for item type " + viewType);
        }
        return layout;
    }
}
