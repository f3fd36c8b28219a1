/*
 * Drives a screen that sets a new payment password after SMS verification. getCode asks
 * LoginRepository to text a code to the phone the view reports. On a successful reply it starts a
 * one-second Timer whose MyTimeTask rewrites the "get code" button label until mCount runs out.
 * submit checks the three inputs locally, then sends the token, code and password through
 * UserRepository and shows the server's verdict. As a TextWatcher, afterTextChanged keeps the
 * submit button enabled only while all three fields have text, and destory stops any running
 * countdown.
 */
package com.fennovia.kanyouxia.presenter;

import android.text.Editable;
import android.text.TextWatcher;

import com.fennovia.kanyouxia.R;
import com.fennovia.kanyouxia.app.App;
import com.fennovia.kanyouxia.app.AppManager;
import com.fennovia.kanyouxia.net.api.repository.LoginRepository;
import com.fennovia.kanyouxia.net.api.repository.UserRepository;
import com.fennovia.kanyouxia.net.api.requestbody.SetTraderRq;
import com.fennovia.kanyouxia.net.api.responsebody.BaseResponse;
import com.fennovia.kanyouxia.presenter.view.ChangePayPwdView;
import com.fennovia.zutil.mvp.ZBasePresenter;
import com.fennovia.zutil.retrofitabout.CallbackBindView;

import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Response;

public class ChangePaypwdPresenter extends ZBasePresenter<ChangePayPwdView> implements TextWatcher {

    private final UserRepository mUserRepository;
    private final LoginRepository mLoginRepository;
    /**
     * Counted in seconds, because MyTimeTask ticks once per second.
     */
    private final int TIME_COUNT = 60;
    private Timer mTimer = null;
    private TimerTask mTimerTask = null;
    /**
     * Seconds left on the countdown. getCode resets it, and MyTimeTask decrements it on the
     * Timer's own thread.
     */
    private int mCount = TIME_COUNT;


    public ChangePaypwdPresenter(ChangePayPwdView view) {
        super(view);
        mUserRepository = new UserRepository();
        mLoginRepository = new LoginRepository();
    }


    /**
     * Only a null or empty phone is rejected locally; any other value goes to the server. The
     * countdown starts only on a status-true reply, so a failed send leaves the button usable.
     */
    public void getCode() {
        String phone = mView.getPhone();
        if (phone == null || phone.length() < 1) {
            mView.showMessage("手机号码格式错误");
        } else {
            mLoginRepository.sendYzCode(phone).enqueue(new CallbackBindView<BaseResponse>(mView) {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    super.onResponse(call, response);
                    // A reply with no parsed body shows a generic server-data message instead of
                    // starting the countdown.
                    BaseResponse body = response.body();
                    if (body != null) {
                        if (body.isStatus()) {
                            // The button stays off until the countdown turns it back on.
                            mView.setGetCodeEnable(false);
                            // A second tap's reply stops the first countdown; each starts at TIME_COUNT.
                            if (mTimer != null) mTimer.cancel();
                            mCount = TIME_COUNT;
                            mTimer = new Timer();
                            mTimerTask = new MyTimeTask();
                            // With a delay of 0 the first tick fires at once, so the label shows
                            // 60 immediately, then 59, 58 and so on, one per second.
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
     * Checks run in order: any empty field first, then an exact match of the two passwords, and
     * only then is the request sent. The getters must return non-null strings, since length() is
     * called on them directly.
     */
    public void submit() {
        String code = mView.getCode();
        String pwd = mView.getPwd();
        String pwdAgian = mView.getPwdAgian();

        if (pwd.length() < 1 || pwdAgian.length() < 1 || code.length() < 1) {
            mView.showMessage("请检查输入是否正确");
        } else if (!pwd.equals(pwdAgian)) {
            mView.showMessage("两次输入密码不一致");
        } else {
            mView.showLoading();
            // The token is read from AppManager when submit runs, so the request carries whichever
            // session is current at that moment.
            SetTraderRq rq = new SetTraderRq(AppManager.getToken(), code, pwd, "0");
            mUserRepository.setTrader(rq).enqueue(new CallbackBindView<BaseResponse>(mView) {

                @Override
                public void onLazy() {
                    // The loading indicator shown before enqueue is hidden in this hook, not in
                    // onResponse.
                    super.onLazy();
                    mView.dissmissLoading();
                }

                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    super.onResponse(call, response);
                    BaseResponse body = response.body();
                    if (body != null) {
                        if (body.isStatus()) {
                            mView.showMessage("设置成功");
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


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after any watched field changes. It tests only for empty fields and leaves the
        // password match to submit.
        if (mView.getPwd().length() < 1 || mView.getPwdAgian().length() < 1 || mView.getCode().length() < 1) {
            mView.setSubmitEnable(false);
        } else {
            mView.setSubmitEnable(true);
        }
    }


    /**
     * Cancels and nulls both the task and the timer, so no further tick reaches the view. Each
     * step checks for null, so a call with no countdown running does nothing.
     */
    public void destory(){
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;

        }
    }

    // Counts down once per second on the "get code" button, then re-enables it
    class MyTimeTask extends TimerTask {

        @Override
        public void run() {
            // Trace: getCode sets 60, and the ticks at 0 to 59 s show 60 down to 1, leaving mCount
            // at 0. The tick at 60 s takes this branch, resets the count, stops the timer and
            // re-enables the button.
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
                    // tip_getcode is a format string that receives the remaining seconds.
                    mView.setGetCodeContent(String.format(App.context.getResources().getString(R.string.tip_getcode), mCount));
                    mCount--;
                }
            }
        }
    }
}
