/*
 * Lists the user's bank cards and runs a two-step delete. The first delete() call puts every card
 * into edit mode, and the second sends a delete request for the one selected card. mBanks is the
 * list the adapter shows, so it is refilled in place and the adapter notified rather than
 * replaced. The adapter is created on the first non-empty load and reused after that. Item clicks
 * and child clicks both keep at most one card selected. A successful delete leaves edit mode and
 * reloads through getMybank.
 */
package com.fennovia.kanyouxia.presenter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fennovia.kanyouxia.app.AppManager;
import com.fennovia.kanyouxia.net.api.repository.BankRepository;
import com.fennovia.kanyouxia.net.api.requestbody.DeleteBankCardRq;
import com.fennovia.kanyouxia.net.api.responsebody.BankRp;
import com.fennovia.kanyouxia.net.api.responsebody.BaseResponse;
import com.fennovia.kanyouxia.presenter.view.MyBankView;
import com.fennovia.kanyouxia.ui.adapter.recycleview.MyBankAdapter;
import com.fennovia.kanyouxia.ui.adapter.recycleview.entity.MyBankEntity;
import com.fennovia.zutil.mvp.ZBasePresenter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyBankPresenter extends ZBasePresenter<MyBankView> implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Backing list handed to MyBankAdapter, so it must be changed in place.
     */
    private List<MyBankEntity> mBanks = new ArrayList<>();
    private MyBankAdapter myBankAdapter = null;
    /**
     * false means browsing; true means edit mode, waiting for a card to be chosen. The first
     * delete() call sets it, and only a successful delete clears it.
     */
    public boolean isDelete = false;
    public final BankRepository mBankRepository;

    public MyBankPresenter(MyBankView view) {
        super(view);
        mBankRepository = new BankRepository();
    }

    public void getMybank() {
       // The loading state is shown first, and each callback branch then switches the view to
       // empty, showing or error.
       mView.listIsLoading();
        mBankRepository.queryBankCardList(AppManager.getToken()).enqueue(new Callback<BankRp>() {
            @Override
            public void onResponse(Call<BankRp> call, Response<BankRp> response) {
                BankRp bankRp = response.body();
                if (bankRp != null) {
                    if (bankRp.isStatus()) {//获取到数据
                        if (bankRp.getData().size() == 0) {
                            // The old cards go too, so none of them can be selected or deleted.
                            mBanks.clear();
                            if (myBankAdapter != null) myBankAdapter.notifyDataSetChanged();
                            mView.listIsEmpty();
                        } else {
                            mView.listIsShowing();
                            mBanks.clear();
                            // On the first non-empty load, this builds the entries, creates the
                            // adapter with this presenter as both click listeners, and hands it to
                            // the view. Later loads only refill mBanks and notify.
                            if (myBankAdapter == null) {
                                for (BankRp.DataBean dataBean : bankRp.getData()) {
                                    MyBankEntity item = new MyBankEntity();
                                    item.setBean(dataBean);
                                    mBanks.add(item);
                                }
                                myBankAdapter = new MyBankAdapter(mBanks);
                                myBankAdapter.setOnItemClickListener(MyBankPresenter.this);
                                myBankAdapter.setOnItemChildClickListener(MyBankPresenter.this);
                                mView.setAdapter(myBankAdapter);
                            } else {
                                mBanks.clear();
                                for (BankRp.DataBean dataBean : bankRp.getData()) {
                                    MyBankEntity item = new MyBankEntity();
                                    item.setBean(dataBean);
                                    mBanks.add(item);
                                }
                                myBankAdapter.notifyDataSetChanged();
                            }

                        }
                    } else {
                        // A false status with result code 5010 is shown as an empty list rather
                        // than an error.
                        if (bankRp.getResult() == 5010) {
                            mView.listIsEmpty();
                        } else {
                            mView.listIsError(bankRp.getDesc());
                        }
                    }
                } else mView.listIsError("服务器数据错误");
            }

            @Override
            public void onFailure(Call<BankRp> call, Throwable t) {
                mView.listIsError("程序出错了");
            }
        });
    }

    public void delete() {
        // Second step: it takes the first selected card. With none selected it shows an error text
        // and stays in edit mode.
        if (isDelete) {
            MyBankEntity bankEntity = null;
            for (MyBankEntity bank : mBanks) {
                if (bank.isSelected()) {
                    bankEntity = bank;
                    break;
                }
            }
            if (bankEntity == null) {
                mView.showMessage("程序出错了");
                return;
            }
            // The card id is sent as a string inside DeleteBankCardRq.
            DeleteBankCardRq deleteBankCardRq = new DeleteBankCardRq(String.valueOf(bankEntity.getBean().getId()));
            mBankRepository.deleteBankCard(deleteBankCardRq).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse body = response.body();
                    if (body != null) {
                        if (body.isStatus()) {
                            // On success, edit mode ends and the list reloads. On a false status
                            // or a failure, isDelete stays true, so the user can pick a card again
                            // and retry.
                            isDelete = false;
                            mView.showMessage("删除成功");
                            getMybank();
                        } else {
                            mView.showMessage(body.getDesc());
                        }
                    } else mView.showMessage("程序出错误了");
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    mView.showMessage("程序出错误了");
                }
            });

        } else {
            // First step: every selection is cleared and each entry is switched into edit mode
            // before the flag is raised, so the next call deletes.
            for (MyBankEntity bank : mBanks) {
                bank.setSelected(false);
                bank.setEdit(true);
            }
            // The adapter exists only once getMybank has listed a card.
            if (myBankAdapter != null) myBankAdapter.notifyDataSetChanged();
            isDelete = true;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Toggle with single selection. Example: cards A, B and C with B selected; tapping C
        // leaves only C selected, and tapping C again leaves none.
        if (mBanks.get(position).isSelected()) {
            mBanks.get(position).setSelected(false);
        } else {
            for (MyBankEntity bank : mBanks) {
                bank.setSelected(false);
            }
            mBanks.get(position).setSelected(true);
        }
        // Clicks arrive only from myBankAdapter, so it is non-null here.
        myBankAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Same single-selection toggle as onItemClick, for taps on a child view inside a row.
        if (mBanks.get(position).isSelected()) {
            mBanks.get(position).setSelected(false);
        } else {
            for (MyBankEntity bank : mBanks) {
                bank.setSelected(false);
            }
            mBanks.get(position).setSelected(true);
        }
        adapter.notifyDataSetChanged();
    }
}
