/*
 * Account settings screen that shows the user's phone and whether a pay password exists, and
 * routes taps on its rows to a MineInfoPresenter. The presenter is built in beforeLoadContentView.
 * In initData it is asked to load local user data, fetch user info from the network and check
 * trader status, and results come back through setPhone and setPayPwdState. The account,
 * login-password and pay-password rows call presenter navigation methods, while clear-cache and
 * exit open confirmation dialogs.
 */
package com.fennovia.kanyouxia.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.TextView;

import com.fennovia.kanyouxia.R;
import com.fennovia.kanyouxia.presenter.MineInfoPresenter;
import com.fennovia.kanyouxia.presenter.view.MineInfoView;
import com.fennovia.kanyouxia.ui.wegit.tipdialog.TipDialogFragment;
import com.fennovia.zutil.ui.viewhelp.ZViewHelp;

public class MineInfoActivity extends SimpleLoadingActivity<MineInfoPresenter> implements View.OnClickListener,MineInfoView {
    private TextView mTxtPhone=null;
    private TextView mTxtSet=null;
    @Override
    protected Object initContentView() {
        return R.layout.actiity_mineinfo;
    }

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setStatusColor(Color.WHITE);
        toolgetherSimpleHead(R.id.sh);
        ZViewHelp.setOnClickListener(this, R.id.llAccount, this);
        ZViewHelp.setOnClickListener(this, R.id.llLoginPwd, this);
        ZViewHelp.setOnClickListener(this, R.id.llPayPwd, this);
        ZViewHelp.setOnClickListener(this, R.id.llClear, this);
        ZViewHelp.setOnClickListener(this, R.id.txtExit, this);
        // setPhone and setPayPwdState dereference these two views without checks, so those
        // callbacks are valid only after initLayout has assigned them.
        mTxtPhone=ZViewHelp.findById(this,R.id.txtPhone);
        mTxtSet=ZViewHelp.findById(this,R.id.txtSet);

    }

    @Override
    protected void initData() {
        // mPresenter is used here without a null check, so beforeLoadContentView must already have
        // created it.
        mPresenter.getLocalUserinfo();
        mPresenter.getNetUserInfo();
        mPresenter.checkTrader();
    }

    @Override
    protected void beforeLoadContentView(Bundle savedInstanceState) {
        mPresenter=new MineInfoPresenter(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.llAccount:
                mPresenter.toChangePhone();
                break;
            case R.id.llLoginPwd:
                mPresenter.toChangePwd();
                break;
            case R.id.llPayPwd:
                mPresenter.toChangePaypwd();
                break;
            case R.id.llClear:
                new TipDialogFragment().setTitle("清除缓存")
                        .setContent("清除缓存后将不会删除账号信息")
                        .setOnSureListener(DialogFragment::dismiss).show(getSupportFragmentManager(),"tip");
                break;
            case R.id.txtExit:
                // On confirm, the presenter's exit runs first, then the dialog is dismissed and
                // the activity finishes; cancel only dismisses.
                new TipDialogFragment().setTitle("退出")
                        .setContent("确定安全退出吗").setOnSureListener(fragment -> {
                            mPresenter.exit();
                            fragment.dismiss();
                            finish();
                }).setOnCancelListener(DialogFragment::dismiss)
                        .show(getSupportFragmentManager(),"tip");
                break;
            default:
                break;

        }
    }

    @Override
    public void setPhone(String phone) {
        mTxtPhone.setText(phone);
    }

    @Override
    public void setPayPwdState(boolean isHave) {
        // True picks the modify label and false the set label for the pay-password row.
        mTxtSet.setText(isHave?"修改":"设置");
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void getUserInfoSucceed() {

    }

    @Override
    public void getUserInfoFailed(String msg) {

    }
}
