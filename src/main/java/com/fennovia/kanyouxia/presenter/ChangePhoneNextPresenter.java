/*
 * Drives the second step of changing the bound phone number: the user enters a new number,
 * requests an SMS code for it and submits both. getCode sends the code to the number typed in the
 * view. On success it runs a one-second countdown through MyTimeTask and the shared mTimer,
 * mTimerTask and mCount fields. changePhone posts the token, code and new number through
 * UserRepository and shows the result. destory clears the view and stops the countdown, and every
 * callback here tests mView for null, so late replies and ticks do nothing.
 */
package com.fennovia.kanyouxia.presenter;

import android.text.Editable;
import android.text.TextWatcher;

import com.fennovia.kanyouxia.R;
import com.fennovia.kanyouxia.app.App;
import com.fennovia.kanyouxia.app.AppManager;
import com.fennovia.kanyouxia.net.api.repository.LoginRepository;
import com.fennovia.kanyouxia.net.api.repository.UserRepository;
import com.fennovia.kanyouxia.net.api.requestbody.ChangePhoneRq;
import com.fennovia.kanyouxia.net.api.responsebody.BaseResponse;
import com.fennovia.kanyouxia.presenter.view.ChangePhoneNextView;
import com.fennovia.zutil.mvp.ZBasePresenter;
import com.fennovia.zutil.retrofitabout.CallbackBindView;

import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePhoneNextPresenter extends ZBasePresenter<ChangePhoneNextView> implements TextWatcher {


    private final LoginRepository mLoginRepository;
    private final UserRepository mUserRepository;
    private final int TIME_COUNT = 60;
    private Timer mTimer = null;
    private TimerTask mTimerTask = null;
    private int mCount = TIME_COUNT;


    public ChangePhoneNextPresenter(ChangePhoneNextView view) {
        super(view);
        mLoginRepository = new LoginRepository();
        mUserRepository = new UserRepository();
    }


    /**
     * Login is checked first because the request carries AppManager's token; with no session the
     * user gets a prompt and nothing is sent. No emptiness check is made here.
     */
    public void changePhone() {
        if (!AppManager.isLogin()) {
            mView.showMessage("请先登录");
            return;
        }
        // The code and the phone are both read from this view, so the code must have been sent to
        // the same number that is now in the field.
        ChangePhoneRq rq = new ChangePhoneRq(AppManager.getToken(), mView.getGetCode(), mView.getphone());
        // This is a plain Callback rather than CallbackBindView, so failure is handled here too.
        // Both the failure path and a missing body show the same generic error.
        mUserRepository.changePhone(rq).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                // destory clears mView; a reply after that is dropped.
                if (mView == null) return;
                BaseResponse body = response.body();
                if (body != null) {
                    if (body.isStatus()) {
                        mView.showMessage("修改成功");
                    } else {
                        mView.showMessage(body.getDesc());
                    }
                } else {
                    mView.showMessage("程序出错误了");
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                if (mView == null) return;
                mView.showMessage("程序出错误了");
            }
        });
    }


    /**
     * The code goes to the number in the field, the same one changePhone later submits as the new
     * phone.
     */
    public void getCode() {
        String phone = mView.getphone();
        if (phone == null || phone.length() < 1) {
            mView.showMessage("手机号码格式错误");
        } else {
            mLoginRepository.sendYzCode(phone).enqueue(new CallbackBindView<BaseResponse>(mView) {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    super.onResponse(call, response);
                    // The null check comes after super.onResponse, so the base class still sees
                    // the reply even after destory.
                    if (mView == null) return;
                    BaseResponse body = response.body();
                    if (body != null) {
                        if (body.isStatus()) {
                            mView.setGetCodeEnable(false);
                            // A second tap's reply stops the first countdown; each starts at TIME_COUNT.
                            if (mTimer != null) mTimer.cancel();
                            mCount = TIME_COUNT;
                            mTimer = new Timer();
                            mTimerTask = new MyTimeTask();
                            // The first tick fires at once, and over 60 seconds the label counts
                            // down from 60 to 1.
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


    public void destory() {
        // The view is cleared first. Both branches of the countdown check for null, so a tick
        // already running skips the label update, as do replies that arrive later.
        mView = null;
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
            // Sixty ticks after a start mCount is 0, so this tick resets it and stops the timer; a
            // later getCode therefore starts again from TIME_COUNT.
            if (mCount < 1) {
                mCount = TIME_COUNT;
                this.cancel();
                if (mTimer != null) {
                    mTimer.cancel();
                    mTimer = null;
                }
                if (mView != null) {
                    mView.setGetCodeEnable(true);
                    mView.setGetCodeContent("重新获取");
                }
            } else {
                // While the view is null, mCount is not decremented, so the count pauses instead
                // of running on.
                if (mView != null) {
                    mView.setGetCodeContent(String.format(App.context.getResources().getString(R.string.tip_getcode), mCount));
                    mCount--;
                }
            }
        }
    }


    @Override
    public void afterTextChanged(Editable s) {
        // Both the code and the phone must be non-empty; for example, a typed phone with a blank
        // code keeps the button disabled.
        if (mView.getGetCode().length() < 1 || mView.getphone().length() < 1) {
            mView.setCheckBtnenable(false);
        } else {
            mView.setCheckBtnenable(true);
        }
    }
}
