/*
 * Shows the agreement text under a header bar whose clicks come back through OnItemclicklistener.
 * The left item closes the screen, and the right text opens AgreementRecordActivity.
 */
package com.fennovia.kanyouxia.ui.activity;

import android.graphics.Color;
import android.os.Bundle;

import com.fennovia.kanyouxia.R;
import com.fennovia.zutil.ui.activity.ZBaseAbsActivity;
import com.fennovia.zutil.ui.activity.ZStartHelp;
import com.fennovia.zutil.ui.viewhelp.ZViewHelp;
import com.fennovia.zutil.ui.wiget.simplehead.OnItemclicklistener;
import com.fennovia.zutil.ui.wiget.simplehead.SimpleHead;

public class AgreementActivity extends ZBaseAbsActivity implements OnItemclicklistener {

    private SimpleHead mSimpleHead = null;

    @Override
    protected Object initContentView() {
        return R.layout.activity_agreement;
    }

    @Override
    protected void beforeLoadContentView(Bundle savedInstanceState) {

    }

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setStatusColor(Color.WHITE);
        mSimpleHead = ZViewHelp.findById(this,R.id.sh);
        // The activity registers itself rather than calling toolgetherSimpleHead, so it handles
        // the header's right-text click itself.
        mSimpleHead.setOnItemclicklistener(this);
    }

    @Override
    protected void initData() {

    }

    /**
     * The right icon and the title have no action on this screen.
     */
    @Override
    public void onRightItemClick() {

    }

    @Override
    public void onTitleClick() {

    }

    @Override
    public void onRightTxtClick() {
        ZStartHelp.startActivity(this,AgreementRecordActivity.class);
    }

    @Override
    public void onLeftItemClick() {
        finish();
    }
}
