package com.fennovia.zutil.ui.wiget.simplehead;

/**
 * Clicks on the four regions of a SimpleHead.
 */
public interface OnItemclicklistener {
    void onLeftItemClick();

    void onTitleClick();

    void onRightTxtClick();

    void onRightItemClick();
}
