/*
 * Address list screen backed by MyaddreessPresenter, with pull-to-refresh and a result path for
 * callers that pick an address. initData asks the presenter for the launch source and shows the
 * loading tip. Every onResume and every pull fetches the list again. The presenter switches the
 * refresh content through the list state callbacks, can hand back a chosen address with
 * setViewResult, and can close the screen with viewFinish. The header's right text opens
 * AddAddressActivity, and its left item finishes the screen.
 */
package com.fennovia.kanyouxia.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fennovia.kanyouxia.R;
import com.fennovia.kanyouxia.net.api.responsebody.MyAddressRp;
import com.fennovia.kanyouxia.presenter.MyaddreessPresenter;
import com.fennovia.kanyouxia.presenter.view.MyaddreessView;
import com.fennovia.kanyouxia.ui.adapter.recycleview.MyaddressAdapter;
import com.fennovia.zutil.ui.activity.ZStartHelp;
import com.fennovia.zutil.ui.viewhelp.ZViewHelp;
import com.fennovia.zutil.ui.wiget.listtipview.ListViewTipView;
import com.fennovia.zutil.ui.wiget.simplehead.OnItemclicklistener;
import com.fennovia.zutil.ui.wiget.simplehead.SimpleHead;

public class MyaddreessActivity extends SimpleLoadingActivity<MyaddreessPresenter> implements OnItemclicklistener, MyaddreessView,OnRefreshListener {

    /**
     * Intent extra key for the caller's launch source; FROM_CREATEORDER is one such value. This
     * class does not read either itself and only exposes the intent through getViewIntent.
     */
    public static final String TAG_FORM = "form";
    public static final String TAG_RESULTADDRESS = "address";
    private SimpleHead mSimpleHead = null;
    private RecyclerView mRvAddress = null;
    private ListViewTipView mListViewTipView = null;
    private SmartRefreshLayout mSmartRefreshLayout;
    public static final int FROM_CREATEORDER = 10;

    @Override
    protected Object initContentView() {
        return R.layout.activity_myaddress;
    }

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setStatusColor(Color.WHITE);
        mSimpleHead = ZViewHelp.findById(this, R.id.sh);
        mRvAddress = ZViewHelp.findById(this, R.id.rvMyaddress);
        mRvAddress.setLayoutManager(new LinearLayoutManager(this));
        mSimpleHead.setOnItemclicklistener(this);
        mSmartRefreshLayout = ZViewHelp.findById(this, R.id.srl);
        mSmartRefreshLayout.setOnRefreshListener(this);
        mSmartRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        // One tip view is reused here, and each state call takes the configured view it returns
        // and installs it, so no visibility toggling is needed.
        mListViewTipView = new ListViewTipView(this);
    }

    @Override
    protected void initData() {
        mPresenter.getFrom();
        // Shows the loading tip until a list state callback replaces it.
        listIsLoading();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.getMyaddress();
    }

    @Override
    protected void beforeLoadContentView(Bundle savedInstanceState) {
        mPresenter = new MyaddreessPresenter(this);
    }

    @Override
    public void onLeftItemClick() {
        finish();
    }

    @Override
    public void onRightTxtClick() {
        // The list reloads in onResume, so an address added there appears when this screen comes
        // back.
        ZStartHelp.startActivity(this, AddAddressActivity.class);
    }

    @Override
    public void onTitleClick() {

    }

    @Override
    public void onRightItemClick() {

    }

    @Override
    public void listIsError(String msg) {
        mSmartRefreshLayout.setRefreshContent(mListViewTipView.tipModel(msg));
    }

    @Override
    public void listIsEmpty() {
        mSmartRefreshLayout.setRefreshContent(mListViewTipView.emptyModel());
    }

    @Override
    public void listIsShowing() {
        mSmartRefreshLayout.setRefreshContent(mRvAddress);
    }

    @Override
    public void listIsLoading() {
        mSmartRefreshLayout.setRefreshContent(mListViewTipView.loadingModel());
    }

    @Override
    public void setAddreddAdapter(MyaddressAdapter adapter) {
        mRvAddress.setAdapter(adapter);
    }

    @Override
    public void finishRefresh() {
       // The header is closed only while it is open, so a load started by onResume does not call
       // finishRefresh.
       if(mSmartRefreshLayout.getState().isOpening){
           mSmartRefreshLayout.finishRefresh();
       }
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public Intent getViewIntent() {
        return getIntent();
    }

    @Override
    public void setViewResult(MyAddressRp.DataBean address) {
        // The address goes in as a Serializable under TAG_RESULTADDRESS, with result code 0. The
        // activity is not finished here, so viewFinish must follow before the caller receives the
        // result.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable(TAG_RESULTADDRESS, address);
        intent.putExtras(bundle);
        setResult(0, intent);
    }

    @Override
    public void viewFinish() {
        finish();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getMyaddress();
    }

}
