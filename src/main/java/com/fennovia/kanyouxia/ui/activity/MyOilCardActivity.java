/*
 * Fuel-card list screen with pull-to-refresh and a mode supplied by the caller. MyOilCardPresenter
 * is built in beforeLoadContentView and fetches cards in onResume and on each pull. It switches
 * the SmartRefreshLayout content among the list, a tip view created in code and an empty layout
 * inflated on demand, using the list state callbacks, and ends a pull through finshRefresh. The
 * presenter can read the launch mode through getForm and reach the activity through
 * getViewActivity. Add taps open AddMyOilCardActivity, and delete goes to the presenter.
 */
package com.fennovia.kanyouxia.ui.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fennovia.kanyouxia.R;
import com.fennovia.kanyouxia.presenter.MyOilCardPresenter;
import com.fennovia.kanyouxia.presenter.view.MyOilCardView;
import com.fennovia.kanyouxia.ui.adapter.recycleview.MyOilAdapter;
import com.fennovia.zutil.ui.activity.ZStartHelp;
import com.fennovia.zutil.ui.viewhelp.ZViewHelp;
import com.fennovia.zutil.ui.wiget.listtipview.ListViewTipView;

public class MyOilCardActivity extends SimpleLoadingActivity<MyOilCardPresenter> implements MyOilCardView, View.OnClickListener, OnRefreshListener {

    /**
     * Intent extra key holding an int mode; getForm reads it.
     */
    public static final String TAG_FORM = "FROM_SELECT";
    private ListViewTipView mLtLoding = null;
    private View mEmptyView = null;
    private SmartRefreshLayout mSmartRefreshLayout = null;
    private RecyclerView mRvOilCard = null;
    private LinearLayout mLlop = null;
    /**
     * Add row of the empty layout; it is looked up and given a listener when that layout is first
     * inflated.
     */
    RelativeLayout mRlAdd;

    @Override
    protected Object initContentView() {
        return R.layout.activity_myoilcard;
    }

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setStatusColor(Color.WHITE);
        toolgetherSimpleHead(R.id.sh);
        mSmartRefreshLayout = ZViewHelp.findById(this, R.id.srl);
        // The header plus this activity as listener let a pull call onRefresh, which reloads
        // through the same presenter call as onResume.
        mSmartRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mSmartRefreshLayout.setOnRefreshListener(this);
        mLtLoding = new ListViewTipView(this);
        mRvOilCard = ZViewHelp.findById(this, R.id.rvMybank);
        mRvOilCard.setLayoutManager(new LinearLayoutManager(this));
        mLlop = ZViewHelp.findById(this, R.id.llOp);
        ZViewHelp.setOnClickListener(this, R.id.txtDelete, this);
        ZViewHelp.setOnClickListener(this, R.id.addNewCard, this);
        // Starts in tip mode with a default message; showListState needs mLtLoding and mLlop, both
        // assigned just above.
        showListState("暂时没有数据");
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.getMyOilCard();
    }

    @Override
    protected void beforeLoadContentView(Bundle savedInstanceState) {
        mPresenter = new MyOilCardPresenter(this);
    }


    @Override
    public void listIsError(String msg) {
        showListState(msg);
    }

    @Override
    public void listIsEmpty() {
        if (mRvOilCard != null) mRvOilCard.setVisibility(View.GONE);
        if (mLtLoding != null) mLtLoding.setVisibility(View.GONE);
        // Inflated once, on the first empty result, when mRlAdd also gets its click listener;
        // later empty results reuse the same view.
        if (mEmptyView == null) {
            mEmptyView = ZViewHelp.inflate(this, mSmartRefreshLayout, R.layout.layout_oil_empty, false);
            mRlAdd = ZViewHelp.findById(mEmptyView, R.id.rlAdd);
            mRlAdd.setOnClickListener(this);
        }
        mEmptyView.setVisibility(View.VISIBLE);
        mLlop.setVisibility(View.GONE);
        mSmartRefreshLayout.setRefreshContent(mEmptyView);


    }

    @Override
    public void listIsShowing() {
        if (mEmptyView != null) mEmptyView.setVisibility(View.GONE);
        if (mLtLoding != null) mLtLoding.setVisibility(View.GONE);
        mRvOilCard.setVisibility(View.VISIBLE);
        mLlop.setVisibility(View.VISIBLE);
        mSmartRefreshLayout.setRefreshContent(mRvOilCard);
    }

    @Override
    public void listIsLoading() {
        if (mRvOilCard != null) mRvOilCard.setVisibility(View.GONE);
        if (mEmptyView != null) mEmptyView.setVisibility(View.GONE);
        mLtLoding.setVisibility(View.VISIBLE);
        mLtLoding.loadingModel();
        mLlop.setVisibility(View.GONE);
        mSmartRefreshLayout.setRefreshContent(mLtLoding);
    }

    @Override
    public void setAdapter(MyOilAdapter adapter) {
        mRvOilCard.setAdapter(adapter);
    }

    @Override
    public void finshRefresh() {
        // The refresh is closed only while the header is in an opening state, as after a pull, so
        // loads started from onResume leave the header untouched.
        if (mSmartRefreshLayout.getState().isOpening) {
            mSmartRefreshLayout.finishRefresh();
        }
    }

    @Override
    public int getForm() {
        // Returns 0 when the launching intent carries no TAG_FORM extra.
        return getIntent().getIntExtra(TAG_FORM, 0);
    }

    @Override
    public Activity getViewActivity() {
        return this;
    }

    private void showListState(String msg) {
        if (mRvOilCard != null) mRvOilCard.setVisibility(View.GONE);
        if (mEmptyView != null) mEmptyView.setVisibility(View.GONE);
        mLtLoding.setVisibility(View.VISIBLE);
        mLtLoding.tipModel(msg);
        mLlop.setVisibility(View.GONE);
        mSmartRefreshLayout.setRefreshContent(mLtLoding);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.addNewCard:
                ZStartHelp.startActivity(this, AddMyOilCardActivity.class);
                break;
            // Both the bar's add button and the empty layout's add row open the same screen.
            case R.id.rlAdd:
                ZStartHelp.startActivity(this, AddMyOilCardActivity.class);
                break;
            case R.id.txtDelete:
                mPresenter.delete();
                break;
            default:

        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // This is the same fetch as onResume, so a pull reloads the whole card list.
        mPresenter.getMyOilCard();

    }
}
