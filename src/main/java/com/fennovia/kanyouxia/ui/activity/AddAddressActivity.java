/*
 * Form screen for an address in the MVP style. The presenter, created before the layout loads,
 * reads the trimmed name, phone and detail fields through the getters. It writes back through
 * setName, setPhone, setDetailAddress, setCity and setBtnTxt. Tapping the city text opens the
 * presenter's picker, and tapping the button submits. On success addSucceed closes the screen.
 * getMyIntent and getViewContxt give the presenter the launch intent and a Context.
 */
package com.fennovia.kanyouxia.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.fennovia.kanyouxia.R;
import com.fennovia.kanyouxia.presenter.AddAddressPresenter;
import com.fennovia.kanyouxia.presenter.view.AddAddressView;
import com.fennovia.zutil.ui.viewhelp.ZViewHelp;

public class AddAddressActivity extends SimpleLoadingActivity<AddAddressPresenter> implements AddAddressView, View.OnClickListener {

    public static final String TAG_MYADDRESS = "address";


    private EditText mEtName = null;
    private EditText mEtPhone = null;
    private EditText mEtDetailAddress = null;
    private TextView mTxtSelectCity = null;

    Button mbtnAdd;


    @Override
    protected Object initContentView() {
        return R.layout.activity_addaddress;
    }


    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setStatusColor(Color.WHITE);
        toolgetherSimpleHead(R.id.sh);
        mEtName = ZViewHelp.findById(this, R.id.etName);
        mEtPhone = ZViewHelp.findById(this, R.id.etPhone);
        mEtDetailAddress = ZViewHelp.findById(this, R.id.etDetailAddress);
        mTxtSelectCity = ZViewHelp.setOnClickListener(this, R.id.txtSelectCity, this);
        mbtnAdd = ZViewHelp.setOnClickListener(this, R.id.btnAdd, this);
    }

    @Override
    protected void initData() {
        // These three presenter calls start in this order. Their results come back only through
        // the setter callbacks, not as return values.
        mPresenter.getAddressAdata();
        mPresenter.intitLocalCity();
        mPresenter.getCity();
    }

    @Override
    protected void beforeLoadContentView(Bundle savedInstanceState) {
        // The presenter is built here, not in initData, so mPresenter is already set when initData
        // and the click handler use it.
        mPresenter = new AddAddressPresenter(this);
    }

    /**
     * The getters trim surrounding whitespace, so input made only of spaces reaches the presenter
     * as an empty string.
     */
    @Override
    public String getName() {
        return mEtName.getText().toString().trim();
    }

    @Override
    public String getPhone() {
        return mEtPhone.getText().toString().trim();
    }

    @Override
    public String getDetailAddress() {
        return mEtDetailAddress.getText().toString().trim();
    }

    @Override
    public void setCity(String cityname) {
        // The city is shown in the same view that opens the picker, so the chosen name replaces
        // the prompt text in place.
        mTxtSelectCity.setText(cityname);
    }

    @Override
    public void addSucceed() {
        finish();
    }

    @Override
    public void hideKey() {
        hideKeyBoard();
    }

    @Override
    public Intent getMyIntent() {
        return getIntent();
    }

    @Override
    public void setName(String name) {
        mEtName.setText(name);
    }

    @Override
    public void setPhone(String phone) {
        mEtPhone.setText(phone);
    }

    @Override
    public void setDetailAddress(String text) {
        mEtDetailAddress.setText(text);
    }

    /**
     * This lets the presenter relabel the submit button without the activity knowing why.
     */
    @Override
    public void setBtnTxt(String text) {
        mbtnAdd.setText(text);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txtSelectCity:
                //弹出选择城市框
                mPresenter.showPickerView();
                break;
            case R.id.btnAdd:
                mPresenter.addAddress();
                break;
        }
    }

    @Override
    public Context getViewContxt() {
        return this;
    }
}
