/*
 * Form for adding a fuel card. The presenter is created before the layout. On the add button it
 * reads the card number, name and phone through the getters and calls addCardSucceed to close the
 * screen. There is no data to load, so initData is empty.
 */
package com.fennovia.kanyouxia.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.fennovia.kanyouxia.R;
import com.fennovia.kanyouxia.presenter.AddMyOilCardPresenter;
import com.fennovia.kanyouxia.presenter.view.AddMyOilCardView;
import com.fennovia.zutil.ui.viewhelp.ZViewHelp;

public class AddMyOilCardActivity extends SimpleLoadingActivity<AddMyOilCardPresenter> implements AddMyOilCardView, View.OnClickListener {


    private EditText mEtCardNum = null;
    private EditText mEtName = null;
    private EditText mEtphone = null;


    @Override
    protected Object initContentView() {
        return R.layout.activity_addmyoilcard;
    }


    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setStatusColor(Color.WHITE);
        toolgetherSimpleHead(R.id.sh);
        mEtCardNum = ZViewHelp.findById(this,R.id.etCardNum);
        mEtName = ZViewHelp.findById(this,R.id.etInputName);
        mEtphone = ZViewHelp.findById(this,R.id.etInputPhone);
        ZViewHelp.setOnClickListener(this,R.id.btnAdd,this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btnAdd:
                mPresenter.addCard();
                break;
        }
    }

    @Override
    protected void beforeLoadContentView(Bundle savedInstanceState) {
        // The presenter is created here so it exists before any click reaches onClick.
        mPresenter = new AddMyOilCardPresenter(this);
    }

    @Override
    protected void initData() {

    }

    /**
     * The card number and name are trimmed, while getPhone returns the raw text, so spaces there
     * reach the presenter unchanged.
     */
    @Override
    public String getCardNum() {
        return mEtCardNum.getText().toString().trim();
    }

    @Override
    public String getName() {
        return mEtName.getText().toString().trim();
    }

    @Override
    public String getPhone() {
        return mEtphone.getText().toString();
    }

    /**
     * The only exit after a successful add is closing this screen. Nothing is returned to the
     * caller.
     */
    @Override
    public void addCardSucceed() {
        finish();
    }
}
