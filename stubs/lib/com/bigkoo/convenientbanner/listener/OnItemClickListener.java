// Stand-in for com.bigkoo.convenientbanner: a tap on a page, given its index in the data.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
