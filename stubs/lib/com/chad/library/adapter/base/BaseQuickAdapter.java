// Stand-in for BaseRecyclerViewAdapterHelper 2.x: a RecyclerView adapter binding rows through convert, with one header and click listeners.
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Unlike the library, this adapter holds one header view at most, set by replacement, and has no
 * footer, empty view, load-more or item animation.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    private static final int HEADER = 0x10000111; // clear of the app's item types
    protected int mLayoutResId;
    protected Context mContext;
    protected List<T> mData;
    private View mHeader;
    private OnItemClickListener mItemClick;
    private OnItemChildClickListener mChildClick;
    private SpanSizeLookup mSpanSizeLookup;

    public BaseQuickAdapter(@Nullable List<T> data) {
        mData = data == null ? new ArrayList<T>() : data; // the caller's list, kept live
    }

    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return mData;
    }

    public void addData(Collection<? extends T> data) {
        mData.addAll(data);
        // Redraws every row, where the library notifies only the inserted range, so no insert
        // animation plays.
        notifyDataSetChanged();
    }

    public void setHeaderView(View header) {
        mHeader = header;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClick = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mChildClick = listener;
    }

    public void setSpanSizeLookup(SpanSizeLookup lookup) {
        mSpanSizeLookup = lookup;
    }

    private int headers() {
        return mHeader == null ? 0 : 1;
    }

    // View type of the data row at index; a multi-type adapter answers the item's own type.
    int itemType(int index) {
        return 0;
    }

    int layoutOf(int viewType) {
        return mLayoutResId;
    }

    @Override
    public int getItemCount() {
        return headers() + mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position < headers() ? HEADER : itemType(position - headers());
    }

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        if (viewType == HEADER) {
            if (mHeader.getParent() instanceof ViewGroup) {
                ((ViewGroup) mHeader.getParent()).removeView(mHeader);
            }
            return (K) new BaseViewHolder(mHeader);
        }
        View view = LayoutInflater.from(mContext).inflate(layoutOf(viewType), parent, false);
        final K holder = (K) new BaseViewHolder(view);
        holder.mAdapter = this;
        view.setOnClickListener(v -> {
            int index = holder.getAdapterPosition() - headers();
            if (mItemClick != null && index >= 0) {
                mItemClick.onItemClick(this, v, index);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (position >= headers()) {
            convert(holder, mData.get(position - headers()));
        }
    }

    void childClicked(BaseViewHolder holder, View child) {
        int index = holder.getAdapterPosition() - headers();
        if (mChildClick != null && index >= 0) {
            mChildClick.onItemChildClick(this, child, index);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        mContext = recyclerView.getContext();
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager glm = (GridLayoutManager) recyclerView.getLayoutManager();
            glm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (position < headers()) {
                        return glm.getSpanCount();
                    }
                    return mSpanSizeLookup == null ? 1 : mSpanSizeLookup.getSpanSize(glm, position - headers());
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface SpanSizeLookup {
        int getSpanSize(GridLayoutManager gridLayoutManager, int position);
    }
}
