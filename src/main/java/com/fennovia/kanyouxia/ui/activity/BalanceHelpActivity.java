/*
 * Balance help screen that fills a RecyclerView with ten entries "0" to "9". It uses the same
 * shared-list approach as the agreement record screen: the adapter wraps mList, and the list is
 * refilled and then notified.
 */
package com.fennovia.kanyouxia.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.fennovia.kanyouxia.R;
import com.fennovia.kanyouxia.ui.adapter.recycleview.BalancehelpAdapter;
import com.fennovia.zutil.ui.activity.ZBaseAbsActivity;
import com.fennovia.zutil.ui.viewhelp.ZViewHelp;

import java.util.ArrayList;
import java.util.List;

public class BalanceHelpActivity extends ZBaseAbsActivity {


    BalancehelpAdapter mBalancehelpAdapter;

    List<String> mList = new ArrayList<>();

    RecyclerView mRv = null;

    @Override
    protected Object initContentView() {
        return R.layout.activity_balancehelp;
    }

    @Override
    protected void beforeLoadContentView(Bundle savedInstanceState) {
        // The adapter is given mList itself, so the entries added in initData become visible after
        // notifyDataSetChanged.
        mBalancehelpAdapter = new BalancehelpAdapter(mList);
    }

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setStatusColor(Color.WHITE);
        toolgetherSimpleHead(R.id.sh);
        mRv = ZViewHelp.findById(this, R.id.rv);
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setAdapter(mBalancehelpAdapter);
    }

    @Override
    protected void initData() {

        // Every call appends ten items, so running initData twice would show twenty rows.
        for (int i = 0; i < 10; i++) {
            mList.add(Integer.toString(i));
        }

        mBalancehelpAdapter.notifyDataSetChanged();

    }
}
