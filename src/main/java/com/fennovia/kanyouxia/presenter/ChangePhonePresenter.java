/*
 * Drives the first step of changing the bound phone number, in which the user proves control of
 * the current number. getUserInfo fetches the account, stores the reply in mRp and shows a masked
 * copy of its phone in a tip. getCode depends on that stored reply and sends the SMS code to the
 * account's number, not to anything the user typed. next sends the token and the entered code to
 * UserRepository for checking and opens ChangePhoneNextAcitivity when the server accepts. The
 * countdown works as in the sibling presenters, and afterTextChanged enables the check button once
 * the code field has text.
 */
package com.fennovia.kanyouxia.presenter;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;

import com.fennovia.kanyouxia.R;
import com.fennovia.kanyouxia.app.App;
import com.fennovia.kanyouxia.app.AppManager;
import com.fennovia.kanyouxia.net.api.repository.LoginRepository;
import com.fennovia.kanyouxia.net.api.repository.UserRepository;
import com.fennovia.kanyouxia.net.api.responsebody.BaseResponse;
import com.fennovia.kanyouxia.net.api.responsebody.UserInfoRp;
import com.fennovia.kanyouxia.presenter.view.ChangePhoneView;
import com.fennovia.kanyouxia.ui.activity.ChangePhoneNextAcitivity;
import com.fennovia.zutil.mvp.ZBasePresenter;
import com.fennovia.zutil.retrofitabout.CallbackBindView;

import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePhonePresenter extends ZBasePresenter<ChangePhoneView> implements TextWatcher {


    private final LoginRepository mLoginRepository;
    private final UserRepository mUserRepository;
    /**
     * Holds the last successful user-info reply. It is set only when status is true and data is
     * non-null, so getCode can call getData() whenever mRp is non-null.
     */
    private UserInfoRp mRp = null;
    private final int TIME_COUNT = 60;
    private Timer mTimer = null;
    private TimerTask mTimerTask = null;
    private int mCount = TIME_COUNT;

    public ChangePhonePresenter(ChangePhoneView view) {
        super(view);
        mLoginRepository = new LoginRepository();
        mUserRepository = new UserRepository();
}


    /**
     * The code gets no local check: whatever is in the field goes to the server with the current
     * token, and only a status-true reply moves on to the next screen.
     */
    public void next(){
        mUserRepository.checkYzCode(AppManager.getToken(),mView.getGetCode()).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                BaseResponse body = response.body();
                if (body != null) {
                    if (body.isStatus()) {
                        // The next activity is started from the view's context; this presenter
                        // does not close the current screen.
                        mView.getViewContext().startActivity(new Intent(mView.getViewContext(), ChangePhoneNextAcitivity.class));
                    } else {
                        mView.showMessage(body.getDesc());
                    }
                } else {
                    mView.showMessage("程序出错误了");
                }

            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                mView.showMessage("程序出错误了");
            }
        });
    }



    /**
     * Must succeed before getCode can work, since this is the only place mRp is assigned.
     */
    public void getUserInfo(){
        mUserRepository.userInfo(AppManager.getToken()).enqueue(new Callback<UserInfoRp>() {
            @Override
            public void onResponse(Call<UserInfoRp> call, Response<UserInfoRp> response) {
                UserInfoRp body = response.body();
                if (body != null) {
                    if (body.isStatus()) {
                        if (body.getData() != null) {
                            mRp = response.body();
                            String phone = mRp.getData().getPhone();
                            // Mask the middle digits of an 11-digit number
                            if (phone.length() == 11) {
                                phone = phone.substring(0, 3) + "*****" + phone.substring(phone.length() - 3, phone.length());
                            }
                            mView.setPhoneTip("请输入" + phone + "收到的短信验证码");
                        }
                    } else {
                        // A failed status with no description shows nothing at all.
                        if (body.getDesc() != null) {
                            mView.showMessage(body.getDesc());
                        }
                    }
                } else {
                    mView.showMessage("服务器数据出错");
                }

            }

            @Override
            public void onFailure(Call<UserInfoRp> call, Throwable t) {
                mView.showMessage("服务器数据出错");
            }
        });
    }
    public void getCode() {
        // Until getUserInfo has succeeded there is no number to send to, so a generic error is
        // shown and no request is made.
        if (mRp == null) {
            mView.showMessage("程序出错了");
            return;
        }
        String phone = mRp.getData().getPhone();
        if (phone == null || phone.length() < 1) {
            mView.showMessage("手机号码格式错误");
        } else {
            mLoginRepository.sendYzCode(phone).enqueue(new CallbackBindView<BaseResponse>(mView) {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    super.onResponse(call, response);
                    BaseResponse body = response.body();
                    if (body != null) {
                        if (body.isStatus()) {
                            mView.setGetCodeEnable(false);
                            // A second tap's reply stops the first countdown; each starts at TIME_COUNT.
                            if (mTimer != null) mTimer.cancel();
                            mCount = TIME_COUNT;
                            mTimer = new Timer();
                            mTimerTask = new MyTimeTask();
                            // Zero delay and a one-second period: the label shows 60 at once and
                            // shows 1 after 59 seconds.
                            mTimer.schedule(mTimerTask, 0, 1000);
                        } else {
                            mView.showMessage(body.getDesc());
                        }
                    } else {
                        mView.showMessage("服务器数据错误");
                    }
                }
            });
        }
    }


    /**
     * Cancels and nulls the task and the timer. Each step checks for null, so a call with no
     * countdown running does nothing.
     */
    public void destory() {
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;

        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    // Counts down once per second on the "get code" button, then re-enables it
    class MyTimeTask extends TimerTask {

        @Override
        public void run() {
            // mCount reaches 0 after the sixtieth tick. This tick then resets it to TIME_COUNT and
            // shuts the timer, so the next getCode starts fresh.
            if (mCount < 1) {
                mCount = TIME_COUNT;
                this.cancel();
                if (mTimer != null) {
                    mTimer.cancel();
                    mTimer = null;
                }
                mView.setGetCodeEnable(true);
                mView.setGetCodeContent("重新获取");
            } else {
                if (mView != null) {
                    mView.setGetCodeContent(String.format(App.context.getResources().getString(R.string.tip_getcode), mCount));
                    mCount--;
                }
            }
        }
    }


    @Override
    public void afterTextChanged(Editable s) {
        // Only the code field matters on this screen, since the phone comes from mRp rather than
        // from input.
        if (mView.getGetCode().length() < 1) {
            mView.setCheckBtnenable(false);
        } else {
            mView.setCheckBtnenable(true);
        }
    }
}
