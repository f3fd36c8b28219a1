/*
 * Lists agreement records in a RecyclerView. The adapter is built once around mRecord, and
 * initData appends ten entries "0" to "9" to that same list before telling the adapter to redraw.
 */
package com.fennovia.kanyouxia.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.fennovia.kanyouxia.R;
import com.fennovia.kanyouxia.ui.adapter.recycleview.AgreementRecordAdapter;
import com.fennovia.zutil.ui.activity.ZBaseAbsActivity;
import com.fennovia.zutil.ui.viewhelp.ZViewHelp;

import java.util.ArrayList;
import java.util.List;

public class AgreementRecordActivity extends ZBaseAbsActivity{

    /**
     * The list is created at field initialisation, so it already exists when beforeLoadContentView
     * hands it to the adapter.
     */
    List<String> mRecord = new ArrayList<>();
    AgreementRecordAdapter mAgreementRecordAdapter = null;

    RecyclerView mRvRecord = null;

    @Override
    protected Object initContentView() {
        return R.layout.activity_agreementrecord;
    }

    @Override
    protected void beforeLoadContentView(Bundle savedInstanceState) {
        // The adapter keeps this list object. Adding to mRecord and then notifying is enough to
        // update the view.
        mAgreementRecordAdapter = new AgreementRecordAdapter(mRecord);
    }

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setStatusColor(Color.WHITE);
        mRvRecord = ZViewHelp.findById(this,R.id.rvAgreementRecord);
        mRvRecord.setLayoutManager(new LinearLayoutManager(this));
        mRvRecord.setAdapter(mAgreementRecordAdapter);
    }

    @Override
    protected void initData() {

        //添加测试数据
        for (int i = 0 ; i < 10 ; i++) {
            mRecord.add(Integer.toString(i));
        }

        //通知适配器更新
        mAgreementRecordAdapter.notifyDataSetChanged();

    }



}
