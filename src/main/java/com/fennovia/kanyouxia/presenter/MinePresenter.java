/*
 * Drives the "mine" page: it fills the MineView with the user's phone, balance and bank-card text,
 * and routes menu taps to other screens. On first load, a logged-in user is shown at once from the
 * cached Userinfo. getUserInfo then refreshes the page from the network, and on success it also
 * stores the profile in the database and records the user id in AppManager. Pull-to-refresh goes
 * through checkUserState, which skips the cache. Each navigation method checks AppManager.isLogin
 * at tap time, so a logout takes effect without rebuilding the presenter. showNewUser is a
 * separate request that may open the new-user dialog.
 */
package com.fennovia.kanyouxia.presenter;

import android.content.Intent;

import com.fennovia.kanyouxia.R;
import com.fennovia.kanyouxia.app.AppManager;
import com.fennovia.kanyouxia.database.DatabaseManager;
import com.fennovia.kanyouxia.database.entity.Userinfo;
import com.fennovia.kanyouxia.net.api.repository.UserGiftRepository;
import com.fennovia.kanyouxia.net.api.repository.UserRepository;
import com.fennovia.kanyouxia.net.api.responsebody.BaseResponse;
import com.fennovia.kanyouxia.net.api.responsebody.UserInfoRp;
import com.fennovia.kanyouxia.presenter.view.MineView;
import com.fennovia.kanyouxia.ui.activity.AboutUsActivity;
import com.fennovia.kanyouxia.ui.activity.AgreementActivity;
import com.fennovia.kanyouxia.ui.activity.BalanceActivity;
import com.fennovia.kanyouxia.ui.activity.LoginActivity;
import com.fennovia.kanyouxia.ui.activity.MarketOrderListActivity;
import com.fennovia.kanyouxia.ui.activity.MessageActivity;
import com.fennovia.kanyouxia.ui.activity.MineInfoActivity;
import com.fennovia.kanyouxia.ui.activity.MyBankActivity;
import com.fennovia.kanyouxia.ui.activity.MyOilCardActivity;
import com.fennovia.kanyouxia.ui.activity.MyaddreessActivity;
import com.fennovia.kanyouxia.ui.activity.OilOrderListActivity;
import com.fennovia.kanyouxia.ui.activity.RedPacketActivity;
import com.fennovia.kanyouxia.ui.activity.ServiceActivity;
import com.fennovia.zutil.retrofitabout.CallbackBindView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MinePresenter {
    private final MineView mMineView;
    private final UserRepository mUserRepository;
    private final UserGiftRepository mUserGiftRepository;
    /**
     * Becomes true once a network profile has been shown. After that, getLocalUserInfo no longer
     * pushes the cached copy, so older local data cannot replace server data. Nothing sets it back
     * to false.
     */
    private boolean isNetDataLoaded = false;

    public MinePresenter(MineView mineView) {
        this.mMineView = mineView;
        this.mUserRepository = new UserRepository();
        this.mUserGiftRepository = new UserGiftRepository();
    }

    /**
     * Cached data is shown before the request starts, so the page is filled while the call runs.
     * When logged out, no request is made and only placeholder texts are shown.
     */
    public void firstLoading() {
        if (!AppManager.isLogin()) {
            setUserWithoutLogin();
        } else {
            getLocalUserInfo();
            getUserInfo();
        }
    }

    /**
     * 下拉操作调用
     */
    public void checkUserState() {
        // With no user there is no request and no callback, so the indicator must be stopped here.
        // The logged-in path stops it from the callback's onLazy.
        if (!AppManager.isLogin()) {
            setUserWithoutLogin();
            mMineView.stopRefresh();
        } else {
            getUserInfo();
        }
    }


    private void getLocalUserInfo() {
        // A null current user falls through to setUser's "未知" branch, which formats a zero
        // balance.
        Userinfo userinfo = AppManager.getCurrentUser();
        if (!isNetDataLoaded) {
            setUser(userinfo);
        }
    }

    private void getUserInfo() {
        CallbackBindView<UserInfoRp> callback = new CallbackBindView<UserInfoRp>(mMineView) {
            @Override
            public void onLazy() {
                super.onLazy();
                // stopRefresh lives in onLazy rather than onResponse, so it depends on
                // CallbackBindView invoking onLazy when the call settles.
                mMineView.stopRefresh();//记得调用刷新
            }

            @Override
            public void onResponse(Call<UserInfoRp> call, Response<UserInfoRp> response) {
                super.onResponse(call, response);
                UserInfoRp userInfoRp = response.body();
                // There are four outcomes. A null body shows a fixed error text. A false status
                // shows the server's desc if it has one. A true status with non-null data updates
                // both the view and the cache. A true status with null data changes nothing.
                if (userInfoRp != null) {
                    if (userInfoRp.isStatus()) {
                        UserInfoRp.DataBean bean = userInfoRp.getData();
                        if (bean != null) {
                            setUser(userInfoRp);
                            // The cached record is rebuilt field by field from the response, with
                            // password set to null so no password is kept locally. insertOrReplace
                            // overwrites any earlier row with the same id.
                            Userinfo userinfo = new Userinfo();
                            userinfo.setId(bean.getId());
                            userinfo.setBalance(bean.getBalance());
                            userinfo.setImgUrl(bean.getImgUrl());
                            userinfo.setNickName(bean.getNickName());
                            userinfo.setRealName(bean.getRealName());
                            userinfo.setPassword(null);
                            userinfo.setSource(bean.getSource());
                            userinfo.setPhone(bean.getPhone());
                            AppManager.setUserId(bean.getId());
                            DatabaseManager.getInstance().getUserinfoDao().insertOrReplace(userinfo);
                            // Marks network data as shown, so a later cache load cannot overwrite
                            // it.
                            isNetDataLoaded = true;
                        }
                    } else {
                        if (userInfoRp.getDesc() != null)
                            mMineView.showMessage(userInfoRp.getDesc());
                    }
                } else {
                    mMineView.showMessage("服务器数据出错");
                }
            }
        };
        // The callback runs later, so the view is not yet updated when this method returns.
        mUserRepository.userInfo(AppManager.getToken()).enqueue(callback);
    }

    /**
     * 未登录设置
     */
    private void setUserWithoutLogin() {
        // Balance and card texts are cleared to empty strings, not formatted with zero as in
        // setUser.
        mMineView.setBalance("");
        mMineView.setPhone("未登录");
        mMineView.setBankCardCount("");
    }

    /**
     * 设置用户信息
     */
    private void setUser(Userinfo userinfo) {
        // Fills the view from the cached Userinfo. The phone is shown as stored, without the
        // masking the network overload applies. The balance goes into the tip_banlance format
        // string, with 0D when there is no user.
        Integer bankCardCount = 0;
        if (null == userinfo) {
            mMineView.setPhone("未知");
            mMineView.setBalance(String.format(mMineView.getContext().getResources().getString(R.string.tip_banlance), 0D));
            mMineView.setBankCardCount(String.format(mMineView.getContext().getResources().getString(R.string.tip_bindbankcard), bankCardCount));
        } else {

            mMineView.setPhone(userinfo.getPhone());
            mMineView.setBalance(String.format(mMineView.getContext().getResources().getString(R.string.tip_banlance), userinfo.getBalance()));
            mMineView.setBankCardCount(String.format(mMineView.getContext().getResources().getString(R.string.tip_bindbankcard), bankCardCount));
        }
    }

    /**
     * Network overload: it reads phone and balance through getData() and masks an 11-character
     * phone. The callback calls it only after checking that getData() is non-null.
     */
    private void setUser(UserInfoRp bean) {
        Integer bankCardCount = 0;
        if (null == bean) {
            mMineView.setPhone("未知");
            mMineView.setBalance(String.format(mMineView.getContext().getResources().getString(R.string.tip_banlance), 0D));
            mMineView.setBankCardCount(String.format(mMineView.getContext().getResources().getString(R.string.tip_bindbankcard), bankCardCount));
        } else {
            String phone = bean.getData().getPhone();
            // Example: "12345678901" becomes "123" + "****" + "8901", giving "123****8901". Any
            // other length, such as a 10-character number, is shown unchanged.
            if (phone.length() == 11) {
                // mask the middle four digits
                phone = phone.substring(0, 3) + "****" + phone.substring(7);
            }
            mMineView.setPhone(phone);
            mMineView.setBalance(String.format(mMineView.getContext().getResources().getString(R.string.tip_banlance), bean.getData().getBalance()));
            mMineView.setBankCardCount(String.format(mMineView.getContext().getResources().getString(R.string.tip_bindbankcard), bankCardCount));
        }

    }

    /**
     * 用户信息
     */
    public void toMineInfo() {
        // Unlike the other entries, a logged-out tap here opens LoginActivity instead of only
        // showing "请先登录".
        if (isLogin()) {
            mMineView.getContext().startActivity(new Intent(mMineView.getContext(), MineInfoActivity.class));
        } else {
            mMineView.getContext().startActivity(new Intent(mMineView.getContext(), LoginActivity.class));
        }
    }

    /**
     * 消息
     */
    public void toMessage() {
        // The remaining to* methods share this pattern: when logged in, start the target activity
        // from the view's context; otherwise show the login prompt.
        if (isLogin()) {
            mMineView.getContext().startActivity(new Intent(mMineView.getContext(), MessageActivity.class));
        } else {
            mMineView.showMessage("请先登录");
        }
    }

    public void toMarketOrder() {
        if (isLogin()) {
            mMineView.getContext().startActivity(new Intent(mMineView.getContext(), MarketOrderListActivity.class));
        } else {
            mMineView.showMessage("请先登录");
        }
    }

    public void toOilOrder() {
        if (isLogin()) {
            mMineView.getContext().startActivity(new Intent(mMineView.getContext(), OilOrderListActivity.class));
        } else {
            mMineView.showMessage("请先登录");
        }
    }

    /**
     * 红包
     */
    public void toRedPacket() {
        if (isLogin()) {
            mMineView.getContext().startActivity(new Intent(mMineView.getContext(), RedPacketActivity.class));
        } else {
            mMineView.showMessage("请先登录");
        }
    }

    /**
     * 余额
     */
    public void toBalance() {
        if (isLogin()) {
            mMineView.getContext().startActivity(new Intent(mMineView.getContext(), BalanceActivity.class));
        } else {
            mMineView.showMessage("请先登录");
        }
    }

    /**
     * 协议授权
     */
    public void toAgreement() {
        if (isLogin()) {
            mMineView.getContext().startActivity(new Intent(mMineView.getContext(), AgreementActivity.class));
        } else {
            mMineView.showMessage("请先登录");
        }
    }

    /**
     * 客服
     */
    public void toService() {
        if (isLogin()) {
            mMineView.getContext().startActivity(new Intent(mMineView.getContext(), ServiceActivity.class));
        } else {
            mMineView.showMessage("请先登录");
        }
    }

    /**
     * 收货地址
     */
    public void toAddress() {
        if (isLogin()) {
            mMineView.getContext().startActivity(new Intent(mMineView.getContext(), MyaddreessActivity.class));
        } else {
            mMineView.showMessage("请先登录");
        }
    }

    public void toBankCard() {
        //银行卡
        if (isLogin()) {
            mMineView.getContext().startActivity(new Intent(mMineView.getContext(), MyBankActivity.class));
        } else {
            mMineView.showMessage("请先登录");
        }
    }

    public void toOilCard() {
        if (isLogin()) {
            mMineView.getContext().startActivity(new Intent(mMineView.getContext(), MyOilCardActivity.class));
        } else {
            mMineView.showMessage("请先登录");
        }
    }

    public void toAboutUs() {
        if (isLogin()) {
            mMineView.getContext().startActivity(new Intent(mMineView.getContext(), AboutUsActivity.class));
        } else {
            mMineView.showMessage("请先登录");
        }
    }


    //判断是否登录
    private boolean isLogin() {
        return AppManager.isLogin();
    }


    public void showNewUser() {
        // Logged-out users are skipped without any request.
        if (!AppManager.isLogin()) return;
        mUserGiftRepository.checkGiftLog(AppManager.getToken()).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                BaseResponse body = response.body();
                if (body != null) {
                    // Only a non-null body with a true status opens the dialog. A false status, a
                    // null body or a failed call (onFailure is empty) leaves the page unchanged.
                    if (body.isStatus()) {
                        mMineView.showNewUserDialog();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {

            }
        });
    }
}
