/*
 * A full-screen dialog that lists the coupons a user can apply, loaded by one request built from a
 * query object the caller sets before showing it. getData runs when the view is created and again
 * on each pull-to-refresh. Its callback replaces the refresh layout's content with the list, an
 * empty view or a message. Picking a row or the txtUnUse text dismisses the dialog and reports the
 * chosen coupon, or null, to the listener. The loaded list is kept in a field so that a row
 * position maps back to its coupon.
 */
package com.fennovia.kanyouxia.ui.wegit.redpacketpick;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fennovia.kanyouxia.R;
import com.fennovia.kanyouxia.net.api.repository.UserCouponRepository;
import com.fennovia.kanyouxia.net.api.requestbody.QueryUseCouponListRq;
import com.fennovia.kanyouxia.net.api.responsebody.UserCouponListRp;
import com.fennovia.kanyouxia.ui.adapter.recycleview.UseRedPackAdapter;
import com.fennovia.zutil.ui.viewhelp.ZViewHelp;
import com.fennovia.zutil.ui.wiget.listtipview.ListViewTipView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * description:选择红包
 */
public class RedPacketPickDialog extends DialogFragment implements OnRefreshListener,
        BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener {
    private RecyclerView mRvRedPacket;
    private SmartRefreshLayout mSrl;
    /**
     * Holds every query parameter. While it is null, getData sends no request and nothing is
     * loaded.
     */
    private QueryUseCouponListRq mRq;
    private final UserCouponRepository mUserCouponRepository=new UserCouponRepository();
    private ListViewTipView mListViewTipView=null;
    /**
     * Replaced on each non-empty load, and row positions index into this list.
     */
    private List<UserCouponListRp.DataBean> mCoupons=null;
    private UseRedPackAdapter mRedPackAdapter=null;
    private TextView mTxtUnuser;
    /**
     * Optional. When it is null, a choice only closes the dialog.
     */
    private RedPacketSelectListener mRedPacketSelectListener;

    @Override
    public void onClick(View v) {
        // The dialog closes before the listener runs, and null tells the caller that no coupon is
        // used.
        dismiss();
        if (mRedPacketSelectListener!=null) {
            mRedPacketSelectListener.select(null);
        }
    }


    public interface RedPacketSelectListener{
        /**
         * 选择红包
         * @param selectRedpack 选择的红包，不使用的时候此参数为NULL
         */
        void select(UserCouponListRp.DataBean selectRedpack);
    }

    //行点击事件
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position comes from the adapter built from mCoupons in the same load, so it indexes that
        // list.
        dismiss();
        if (mRedPacketSelectListener!=null) {
            mRedPacketSelectListener.select(mCoupons.get(position));
        }
    }

    /**
     * Must be called before the view is created, because getData reads it from onViewCreated.
     */
    public RedPacketPickDialog setRq(QueryUseCouponListRq rq) {
        this.mRq = rq;
        return this;
    }

    public RedPacketPickDialog setRedPacketSelectListener(RedPacketSelectListener redPacketSelectListener) {
        this.mRedPacketSelectListener = redPacketSelectListener;
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Built again with each view and reused for both the empty state and the message state.
        mListViewTipView=new ListViewTipView(getContext());
        return inflater.inflate(R.layout.dialog_redpacketpick, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSrl = ZViewHelp.findById(view,R.id.srl);
        // Registers this dialog as the click listener of the txtUnUse view and keeps the view.
        mTxtUnuser=ZViewHelp.setOnClickListener(view,R.id.txtUnUse,this);
        mSrl.setRefreshHeader(new ClassicsHeader(getContext()));
        mSrl.setOnRefreshListener(this);
        mRvRedPacket = ZViewHelp.findById(view,R.id.rvRedPacket);
        mRvRedPacket.setLayoutManager(new LinearLayoutManager(getContext()));
        getData();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Each pull sends a fresh request, and the current content stays until the response
        // replaces it.
        getData();
    }

    private void getData() {
       if (mRq!= null){
           Call<UserCouponListRp> call= mUserCouponRepository.queryUseCouponList(mRq.getToken(),
                  mRq.getStatus(),
                   mRq.getCouponType(),
                   mRq.getProductId(),
                   mRq.getPasid(),
                   mRq.getStrategydetailid(),
                   mRq.getBuytype(),
                   mRq.getOilPrice(),
                   mRq.getNum());
           call.enqueue(new Callback<UserCouponListRp>() {
             @Override
             public void onResponse(Call<UserCouponListRp> call, Response<UserCouponListRp> response) {
               // Closes the header only when a pull started this load; the first load from
               // onViewCreated has no open header.
               if (mSrl.getState().isOpening){
                   mSrl.finishRefresh();
               }
               UserCouponListRp rp = response.body();
               if (rp != null) {
                   if (rp.isStatus()) {
                       if (rp.getData()!=null){
                           // An empty list and a null list both show the empty view. Only a
                           // non-empty list puts the RecyclerView back, because an earlier state
                           // may have replaced it.
                           if (rp.getData().isEmpty()) {
                               mSrl.setRefreshContent(mListViewTipView.emptyModel());
                           } else {
                               mSrl.setRefreshContent(mRvRedPacket);
                               mCoupons=rp.getData();
                               // Each load gets a new adapter; for example, a refresh that returns
                               // 3 coupons shows 3 rows at positions 0 to 2.
                               mRedPackAdapter= new UseRedPackAdapter(mCoupons);
                               mRedPackAdapter.setOnItemChildClickListener(RedPacketPickDialog.this);
                               mRvRedPacket.setAdapter(mRedPackAdapter);
                           }
                       }else {
                           mSrl.setRefreshContent(mListViewTipView.emptyModel());
                       }
                   }else {
                       // A reply whose status is false shows the server's desc text.
                       mSrl.setRefreshContent(mListViewTipView.tipModel(rp.getDesc()));
                   }
               } else {
                   // A null body, as for a non-2xx HTTP reply, shows a fixed message.
                   mSrl.setRefreshContent(mListViewTipView.tipModel("程序出错误了"));
               }
             }
             @Override
             public void onFailure(Call<UserCouponListRp> call, Throwable t) {
                 // A network or parse failure closes the header in the same way and shows the same
                 // fixed message.
                 if (mSrl.getState().isOpening){
                     mSrl.finishRefresh();
                 }
               mSrl.setRefreshContent(mListViewTipView.tipModel("程序出错误了"));
             }
           });
       }
    }
}
