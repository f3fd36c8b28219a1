/*
 * First step of adding a bank card. It checks that a card number was typed, then hands the trimmed
 * number to AddBankNextActivity and closes itself. No network work happens here.
 */
package com.fennovia.kanyouxia.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.fennovia.kanyouxia.R;
import com.fennovia.zutil.ui.activity.ZBaseAbsActivity;
import com.fennovia.zutil.ui.activity.ZStartHelp;
import com.fennovia.zutil.ui.viewhelp.ZViewHelp;

public class AddBankCardActivity extends ZBaseAbsActivity implements View.OnClickListener {


    private EditText mEtBankNum;


    @Override
    protected Object initContentView() {
        return R.layout.activity_addbankcard;
    }

    @Override
    protected void beforeLoadContentView(Bundle savedInstanceState) {

    }

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setStatusColor(Color.WHITE);
        toolgetherSimpleHead(R.id.sh);
        mEtBankNum = ZViewHelp.findById(this, R.id.etBankNum);
        ZViewHelp.setOnClickListener(this, R.id.btnAddBank, this);
    }

    @Override
    protected void initData() {

    }


    @Override
    public void onClick(View v) {
        // Only the add button is registered with this listener, so the switch has a single case.
        switch (v.getId()) {
            case R.id.btnAddBank:
                toNext();
                break;
        }
    }

    private void toNext() {
        //检测银行卡号是否填写
        if (mEtBankNum.getText().toString().trim().length() < 1) {
            showToast("请输入银行卡号");
            return;
        }


        Intent intent = new Intent(this, AddBankNextActivity.class);
        // The same trimmed text is passed on under AddBankNextActivity.TAG_DATA, the key that
        // screen reads in beforeLoadContentView.
        intent.putExtra(AddBankNextActivity.TAG_DATA, mEtBankNum.getText().toString().trim());
        ZStartHelp.startActivity(this, intent);
        // This screen finishes after starting the next one, so pressing back there skips the
        // number-entry step.
        finish();
    }
}
