/*
 * Wallet screen. A SmartRefreshLayout swaps its content between a loading view, an error tip, a
 * lazily built empty view and the RecyclerView. The presenter picks which one by calling
 * listIsLoading, listIsError, listIsEmpty or listIsShowing. initData shows loading, then asks the
 * presenter for the transaction log, coupons and user info. Their results arrive through
 * setBalance, setRedPacket and setAdapter. Pull-to-refresh reloads only the log, and finishLoading
 * stops the refresh animation. Clicks on cash-out, recharge, the log row and help are passed to
 * the presenter or to BalanceHelpActivity.
 */
package com.fennovia.kanyouxia.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fennovia.kanyouxia.R;
import com.fennovia.kanyouxia.presenter.BalancePresenter;
import com.fennovia.kanyouxia.presenter.view.BalanceView;
import com.fennovia.kanyouxia.ui.wegit.tipdialog.TipDialogFragment;
import com.fennovia.zutil.ui.activity.ZStartHelp;
import com.fennovia.zutil.ui.viewhelp.ZViewHelp;
import com.fennovia.zutil.ui.wiget.listtipview.ListViewTipView;

public class BalanceActivity extends SimpleLoadingActivity<BalancePresenter> implements BalanceView, OnRefreshListener, View.OnClickListener {


    /**
     * This helper builds the loading and error content views that are placed into the refresh
     * layout.
     */
    private ListViewTipView mListViewTipView;
    private SmartRefreshLayout mSmartRefreshLayout;
    private RecyclerView mRv;

    private TextView mTxtBalance;//余额
    private TextView mTxtRedPacket;//红包

    @Override
    protected Object initContentView() {
        return R.layout.activity_balance;
    }

    @Override
    protected void beforeLoadContentView(Bundle savedInstanceState) {

        mPresenter = new BalancePresenter(this);
    }

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        // Unlike the other screens, which set a white status bar, this one makes it transparent.
        setStatusBarTransparent();
        toolgetherSimpleHead(R.id.sh);
        mListViewTipView = new ListViewTipView(this);
        mSmartRefreshLayout = ZViewHelp.findById(this, R.id.srl);
        mSmartRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mSmartRefreshLayout.setOnRefreshListener(this);

        mRv = ZViewHelp.findById(this, R.id.rv);
        mRv.setLayoutManager(new LinearLayoutManager(this));

        mTxtBalance = ZViewHelp.findById(this, R.id.txtBanlance);
        mTxtRedPacket = ZViewHelp.findById(this, R.id.txtRedPacket);

        ZViewHelp.setOnClickListener(this,R.id.txtCashout,this);
        ZViewHelp.setOnClickListener(this,R.id.txtRecharge,this);
        ZViewHelp.setOnClickListener(this,R.id.rlSectionone,this);
        ZViewHelp.setOnClickListener(this,R.id.ivHelp,this);



    }

    @Override
    protected void initData() {
        // Loading is shown first, so the list area has content until the presenter reports error,
        // empty or showing.
        listIsLoading();
        mPresenter.getDeallog();
        // Balance, coupons and user info are requested only here. A refresh does not update the
        // balance or red-packet texts.
        mPresenter.getUserConpon();
        mPresenter.getUserinfo();
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public void listIsError(String msg) {
        // The error text is passed to the tip view, and its result replaces the refresh content.
        // The RecyclerView itself is kept and comes back with listIsShowing.
        mSmartRefreshLayout.setRefreshContent(mListViewTipView.tipModel(msg));
    }

    private View mEmptyView;

    @Override
    public void listIsEmpty() {
        if (mEmptyView == null) {
            // The view is inflated with attachToRoot false and built only once. Later empty
            // results reuse the same view and its "no records" text.
            mEmptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty_normal, mSmartRefreshLayout, false);
            TextView textView = mEmptyView.findViewById(R.id.txtEmpty);
            textView.setText("暂无记录");
        }
        mSmartRefreshLayout.setRefreshContent(mEmptyView);
    }

    @Override
    public void listIsShowing() {
        mSmartRefreshLayout.setRefreshContent(mRv);
    }

    @Override
    public void listIsLoading() {
        mSmartRefreshLayout.setRefreshContent(mListViewTipView.loadingModel());
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Only the log is reloaded. The presenter is expected to call finishLoading so the header
        // closes.
        mPresenter.getDeallog();
    }

    @Override
    public void setBalance(String balance) {
        mTxtBalance.setText(balance);
    }

    @Override
    public void setRedPacket(String redpacket) {
        mTxtRedPacket.setText(redpacket);
    }

    @Override
    public void setAdapter(BaseQuickAdapter baseQuickAdapter) {
        // The presenter owns and builds the adapter, and the activity only attaches it.
        mRv.setAdapter(baseQuickAdapter);
    }

    @Override
    public void finishLoading() {
        // finishRefresh is called only while the header is open, so calls after the initial load,
        // when no pull happened, do nothing.
        if(mSmartRefreshLayout.getState().isOpening) {
            mSmartRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void showCashoutTip() {
        // Both buttons only dismiss the dialog. It is informational and triggers no further
        // action.
        new TipDialogFragment()
                .setTitle("无法提现")
                .setContent("您的余额为0，不能提现")
                .setOnCancelListener(new TipDialogFragment.OnCancelListener() {
                    @Override
                    public void onCancel(TipDialogFragment tipDialogFragment) {
                        tipDialogFragment.dismiss();
                    }
                })
                .setOnSureListener(new TipDialogFragment.OnSureListener() {
                    @Override
                    public void onSure(TipDialogFragment tipDialogFragment) {
                        tipDialogFragment.dismiss();
                    }
                })
                .show(getSupportFragmentManager(),"tip");
    }



    @Override
    public void onClick(View v) {
        // Cash-out, recharge and the log row go to the presenter, which decides, for example,
        // whether to show showCashoutTip. Help opens a static screen directly.
        switch (v.getId()){
            case R.id.txtCashout:
                mPresenter.cashOut();
                break;
            case R.id.txtRecharge:
                mPresenter.recharge();
                break;
            case R.id.ivHelp:
                ZStartHelp.startActivity(this,BalanceHelpActivity.class);
                break;
            case R.id.rlSectionone:
                mPresenter.toDeallog();
                break;

        }
    }


}
