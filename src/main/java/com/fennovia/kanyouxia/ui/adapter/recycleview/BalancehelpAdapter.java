package com.fennovia.kanyouxia.ui.adapter.recycleview;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennovia.kanyouxia.R;

import java.util.List;

/**
 * Balance help entries, one text row each; the divider is hidden on the last row.
 */
public class BalancehelpAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public BalancehelpAdapter(@Nullable List<String> data) {
        super(data);
        mLayoutResId = R.layout.item_balancehelp;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.txtTitle, item);
        helper.setVisible(R.id.line, helper.getAdapterPosition() != mData.size() - 1);
    }
}
