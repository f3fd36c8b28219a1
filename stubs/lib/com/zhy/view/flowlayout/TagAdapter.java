// Stand-in for the com.zhy.view.flowlayout tag layout: makes the tag views and hears their selection.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class TagAdapter<T> {
    final List<T> mDatas;
    final Set<Integer> mPreset = new HashSet<>();

    public TagAdapter(List<T> datas) {
        mDatas = datas;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public void onSelected(int position, View view) {
    }

    public void unSelected(int position, View view) {
    }

    public void setSelectedList(int... positions) {
        mPreset.clear();
        for (int p : positions) {
            mPreset.add(p);
        }
    }
}
