/*
 * Bank-card list screen backed by MyBankPresenter. Three views take turns as the
 * SmartRefreshLayout's content: its RecyclerView, a ListViewTipView created in code, and an empty
 * layout inflated on demand. The presenter switches between them through listIsLoading,
 * listIsShowing, listIsEmpty and listIsError. Data is requested in onResume, so the list reloads
 * each time the screen comes back, such as after AddBankCardActivity. Delete goes to the
 * presenter, and both the add button and the empty layout's add row open AddBankCardActivity.
 */
package com.fennovia.kanyouxia.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fennovia.kanyouxia.R;
import com.fennovia.kanyouxia.presenter.MyBankPresenter;
import com.fennovia.kanyouxia.presenter.view.MyBankView;
import com.fennovia.kanyouxia.ui.adapter.recycleview.MyBankAdapter;
import com.fennovia.zutil.ui.activity.ZStartHelp;
import com.fennovia.zutil.ui.viewhelp.ZViewHelp;
import com.fennovia.zutil.ui.wiget.listtipview.ListViewTipView;

public class MyBankActivity extends SimpleLoadingActivity<MyBankPresenter> implements MyBankView, View.OnClickListener {
    private ListViewTipView mLtLoding = null;
    private View mEmptyView = null;
    private SmartRefreshLayout mSmartRefreshLayout = null;
    private RecyclerView mRvBank = null;
    /**
     * Operation bar; among the state methods only listIsShowing makes it visible, so it shows only
     * while there are cards to act on.
     */
    private LinearLayout mLlop=null;

    @Override
    protected Object initContentView() {
        return R.layout.activity_mybank;
    }

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setStatusColor(Color.WHITE);
        toolgetherSimpleHead(R.id.sh);
        mSmartRefreshLayout = ZViewHelp.findById(this, R.id.srl);
        mLtLoding = new ListViewTipView(this);
        mRvBank = ZViewHelp.findById(this, R.id.rvMybank);
        mRvBank.setLayoutManager(new LinearLayoutManager(this));
        mLlop=ZViewHelp.findById(this,R.id.llOp);
        ZViewHelp.setOnClickListener(this,R.id.txtDelete,this);
        ZViewHelp.setOnClickListener(this,R.id.addNewCard,this);
        // Starts in tip mode with a default message until the presenter reports a list state.
        showListState("暂时没有数据");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume, not just once at creation, picks up cards added in
        // AddBankCardActivity when this screen comes back.
        mPresenter.getMybank();
    }

    @Override
    protected void beforeLoadContentView(Bundle savedInstanceState) {
        mPresenter = new MyBankPresenter(this);
    }


    @Override
    public void listIsError(String msg) {
        showListState(msg);
    }

    @Override
    public void listIsEmpty() {
        if (mRvBank != null) mRvBank.setVisibility(View.GONE);
        if (mLtLoding != null) mLtLoding.setVisibility(View.GONE);
        // The empty layout is inflated on the first empty result and kept, so its add listener is
        // bound once and later empty results reuse the same view.
        if(mEmptyView==null){
            mEmptyView=ZViewHelp.inflate(this,mSmartRefreshLayout,R.layout.layout_bank_empty,false);
            ZViewHelp.setOnClickListener(mEmptyView,R.id.rlAdd,this);
        }
        mEmptyView.setVisibility(View.VISIBLE);
        mLlop.setVisibility(View.GONE);
        // Each state method hides the other candidate views and installs exactly one as the
        // refresh content.
        mSmartRefreshLayout.setRefreshContent(mEmptyView);


    }

    @Override
    public void listIsShowing() {
        if (mEmptyView != null) mEmptyView.setVisibility(View.GONE);
        if (mLtLoding != null) mLtLoding.setVisibility(View.GONE);
        mRvBank.setVisibility(View.VISIBLE);
        mLlop.setVisibility(View.VISIBLE);
        mSmartRefreshLayout.setRefreshContent(mRvBank);
    }

    @Override
    public void listIsLoading() {
        if (mRvBank != null) mRvBank.setVisibility(View.GONE);
        if (mEmptyView != null) mEmptyView.setVisibility(View.GONE);
        mLtLoding.setVisibility(View.VISIBLE);
        mLtLoding.loadingModel();
        mLlop.setVisibility(View.GONE);
        mSmartRefreshLayout.setRefreshContent(mLtLoding);
    }

    @Override
    public void setAdapter(MyBankAdapter adapter) {
        mRvBank.setAdapter(adapter);
    }
    /**
     * Shared by initLayout and listIsError to put the tip view in tip mode with msg. It
     * dereferences mLtLoding and mLlop without checks, so it is valid only after both are
     * assigned, as initLayout does just before calling it.
     */
    private void showListState(String msg) {
        if (mRvBank != null) mRvBank.setVisibility(View.GONE);
        if (mEmptyView != null) mEmptyView.setVisibility(View.GONE);
        mLtLoding.setVisibility(View.VISIBLE);
        mLtLoding.tipModel(msg);
        mLlop.setVisibility(View.GONE);
        mSmartRefreshLayout.setRefreshContent(mLtLoding);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.addNewCard:  ZStartHelp.startActivity(this, AddBankCardActivity.class);
                break;
            case R.id.rlAdd:
                ZStartHelp.startActivity(this, AddBankCardActivity.class);
                break;
            case R.id.txtDelete:
                mPresenter.delete();
                break;
            default:

        }
    }
}
