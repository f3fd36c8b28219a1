package com.fennovia.zutil.mvp;

/**
 * What every MVP view offers its presenter.
 */
public interface ZBaseView {
    void showMessage(String msg);
}
