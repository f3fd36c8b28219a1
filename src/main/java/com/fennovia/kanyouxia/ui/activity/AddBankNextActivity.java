/*
 * Second step of adding a bank card. The card number arrives as an intent extra and is given to
 * the presenter when it is built. The presenter's initData can then show it with setBankNum. On a
 * button tap the presenter pulls the holder details through the getters and calls addSucceed to
 * close the screen.
 */
package com.fennovia.kanyouxia.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.fennovia.kanyouxia.R;
import com.fennovia.kanyouxia.presenter.AddBankNextPresenter;
import com.fennovia.kanyouxia.presenter.view.AddBankNextView;
import com.fennovia.zutil.ui.viewhelp.ZViewHelp;

public class AddBankNextActivity extends SimpleLoadingActivity<AddBankNextPresenter> implements AddBankNextView, View.OnClickListener {
    /**
     * This is the extra key that AddBankCardActivity writes the card number under.
     */
    public static final String TAG_DATA = "bank";


    private TextView mTxtNum = null;
    private EditText mEtName = null;
    private EditText mEtId = null;
    private EditText mEtPhone = null;
    private EditText mEtJob = null;
    private EditText mEtShare = null;
    private EditText mEtBankName = null;
    private Button mBtnAdd = null;

    @Override
    protected Object initContentView() {
        return R.layout.activity_addbankcardnext;
    }

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setStatusColor(Color.WHITE);
        mTxtNum = ZViewHelp.findById(this, R.id.txtNum);
        mEtName = ZViewHelp.findById(this, R.id.etName);
        mEtId = ZViewHelp.findById(this, R.id.etIdCard);
        mEtPhone = ZViewHelp.findById(this, R.id.etPhone);
        mEtJob = ZViewHelp.findById(this, R.id.etJob);
        mEtShare = ZViewHelp.findById(this, R.id.etShare);
        mEtBankName = ZViewHelp.findById(this, R.id.etBankName);
        mBtnAdd = ZViewHelp.setOnClickListener(this, R.id.btnAddBank, this);


    }

    @Override
    protected void initData() {
        // The presenter already holds the card number from its constructor, so this call needs no
        // arguments.
        mPresenter.initData();
    }

    @Override
    protected void beforeLoadContentView(Bundle savedInstanceState) {
        // The extra is read before the layout loads. If the screen is opened without it, the
        // presenter receives null.
        mPresenter = new AddBankNextPresenter(this, getIntent().getStringExtra(TAG_DATA));
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnAddBank:
                mPresenter.addCard();
                break;
        }
    }

    @Override
    public void setBankNum(String num) {
        mTxtNum.setText(num);
    }

    /**
     * The name, ID, phone, job and share values are trimmed. getBankName below returns its text
     * untrimmed.
     */
    @Override
    public String getName() {
        return mEtName.getText().toString().trim();
    }

    @Override
    public String getIdcard() {
        return mEtId.getText().toString().trim();
    }

    @Override
    public String getPhone() {
        return mEtPhone.getText().toString().trim();
    }

    @Override
    public String getJog() {
        return mEtJob.getText().toString().trim();
    }

    @Override
    public String getShare() {
        return mEtShare.getText().toString().trim();
    }

    @Override
    public String getBankName() {
        return mEtBankName.getText().toString();
    }

    /**
     * Finishing returns to whatever was below AddBankCardActivity, because that step already
     * finished itself.
     */
    @Override
    public void addSucceed() {
        finish();
    }
}
