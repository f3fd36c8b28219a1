/*
 * Lists the user's fuel cards and deletes one chosen card in a two-step flow. When the view's
 * getForm is non-zero, it also lets a tapped card be returned to the calling activity.
 * getMyOilCard fills mOilCards in place and creates MyOilAdapter once, on the first non-empty
 * result; later loads only notify it. delete() first puts every card into edit mode, and the next
 * call sends a delete for the selected card, reloading on success. Child clicks keep at most one
 * card selected.
 */
package com.fennovia.kanyouxia.presenter;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fennovia.kanyouxia.app.AppManager;
import com.fennovia.kanyouxia.net.api.repository.OilCardRepository;
import com.fennovia.kanyouxia.net.api.responsebody.BaseResponse;
import com.fennovia.kanyouxia.net.api.responsebody.OilCardRp;
import com.fennovia.kanyouxia.presenter.view.MyOilCardView;
import com.fennovia.kanyouxia.ui.adapter.recycleview.MyOilAdapter;
import com.fennovia.kanyouxia.ui.adapter.recycleview.entity.MyOilCardEntity;
import com.fennovia.zutil.mvp.ZBasePresenter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyOilCardPresenter extends ZBasePresenter<MyOilCardView> implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    /**
     * The list the adapter was built with, so it is refilled rather than replaced.
     */
    private List<MyOilCardEntity> mOilCards = new ArrayList<>();
    private MyOilAdapter myOilAdapter = null;
    /**
     * true between the first and second delete() calls. It is reset to false as soon as the delete
     * request gets any response or fails.
     */
    public boolean isDelete = false;
    public final OilCardRepository mOilCardRepository;

    public MyOilCardPresenter(MyOilCardView view) {
        super(view);
        mOilCardRepository = new OilCardRepository();
    }

    public void getMyOilCard() {
        mView.listIsLoading();
        mOilCardRepository.queryOilCardList(AppManager.getToken()).enqueue(new Callback<OilCardRp>() {
            @Override
            public void onResponse(Call<OilCardRp> call, Response<OilCardRp> response) {
                // Called first in both callbacks, so the refresh indicator stops whatever the
                // outcome.
                mView.finshRefresh();
                OilCardRp oilCardRp = response.body();
                if (oilCardRp != null) {
                    if (oilCardRp.isStatus()) {
                        // An empty result shows the empty state but leaves mOilCards and the
                        // adapter unchanged.
                        if (oilCardRp.getData().size() == 0) {
                            mView.listIsEmpty();
                        } else {
                            mView.listIsShowing();
                            mOilCards.clear();
                            if (myOilAdapter == null) {
                                for (OilCardRp.DataBean dataBean : oilCardRp.getData()) {
                                    MyOilCardEntity item = new MyOilCardEntity();
                                    item.setBean(dataBean);
                                    mOilCards.add(item);
                                }
                                myOilAdapter = new MyOilAdapter(mOilCards);
                                myOilAdapter.setOnItemChildClickListener(MyOilCardPresenter.this);
                                // Row clicks are wired only when getForm is non-zero, and only
                                // when the adapter is created. The form value at the first
                                // non-empty load therefore decides picking for the rest of the
                                // presenter's life.
                                if (mView.getForm() != 0)
                                    myOilAdapter.setOnItemClickListener(MyOilCardPresenter.this);
                                mView.setAdapter(myOilAdapter);
                            } else {
                                mOilCards.clear();
                                for (OilCardRp.DataBean dataBean : oilCardRp.getData()) {
                                    MyOilCardEntity item = new MyOilCardEntity();
                                    item.setBean(dataBean);
                                    mOilCards.add(item);
                                }
                                myOilAdapter.notifyDataSetChanged();
                            }

                        }
                    } else {
                        // A false status with result code 5010 counts as having no cards, not as
                        // an error.
                        if (oilCardRp.getResult() == 5010) {
                            mView.listIsEmpty();
                        } else {
                            mView.listIsError(oilCardRp.getDesc());
                        }
                    }
                } else mView.listIsError("服务器数据错误");
            }

            @Override
            public void onFailure(Call<OilCardRp> call, Throwable t) {
                mView.finshRefresh();
                mView.listIsError("程序出错了");
            }
        });
    }

    public void delete() {
        if (isDelete) {
            MyOilCardEntity cardEntity = null;
            for (MyOilCardEntity oilCard : mOilCards) {
                if (oilCard.isSelected()) {
                    cardEntity = oilCard;
                    break;
                }
            }
            // With no selection, the user is prompted and edit mode stays on.
            if (cardEntity == null) {
                mView.showMessage("请选择需要删除的卡");
                return;
            }
            // The card id is passed to deleteOilCard as a string.
            mOilCardRepository.deleteOilCard(String.valueOf(cardEntity.getBean().getId())).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    // Edit mode ends before the body is checked. A rejected delete therefore needs
                    // another delete() call to re-enter edit mode before retrying.
                    isDelete = false;
                    BaseResponse body = response.body();
                    if (body != null) {
                        if (body.isStatus()) {
                            mView.showMessage("删除成功");
                            getMyOilCard();
                        } else {
                            mView.showMessage(body.getDesc());
                        }
                    } else mView.showMessage("服务器数据错误");

                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    isDelete = false;
                    mView.showMessage("程序出错了");
                }
            });
        } else {
            // First step: selections are cleared and each entry is marked editable before the flag
            // is raised.
            for (MyOilCardEntity cardEntity : mOilCards) {
                cardEntity.setSelected(false);
                cardEntity.setEdit(true);
            }
            // The adapter exists only once getMyOilCard has shown some cards.
            if (myOilAdapter != null) myOilAdapter.notifyDataSetChanged();
            isDelete = true;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Returns the tapped card's bean under the extra key "OilCardRp.DataBean" with result code
        // 0, then closes the activity.
        Intent intent = new Intent();
        intent.putExtra("OilCardRp.DataBean", ((MyOilCardEntity) adapter.getData().get(position)).getBean());
        mView.getViewActivity().setResult(0, intent);
        mView.getViewActivity().finish();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Single-selection toggle. Example: cards A and B with A selected; tapping B leaves only B
        // selected, and tapping B again leaves none.
        if (mOilCards.get(position).isSelected()) {
            mOilCards.get(position).setSelected(false);
        } else {
            for (MyOilCardEntity cardEntity : mOilCards) {
                cardEntity.setSelected(false);
            }
            mOilCards.get(position).setSelected(true);
        }
        // Child clicks are wired only on myOilAdapter, so it is non-null here.
        myOilAdapter.notifyDataSetChanged();
    }
}
