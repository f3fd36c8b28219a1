package com.fennovia.zutil.mvp;

import android.widget.Toast;

import com.fennovia.zutil.ui.activity.ZBaseAbsActivity;

/**
 * Activity side of MVP: holds the presenter (created by the subclass in beforeLoadContentView)
 * and shows messages as a Toast.
 */
public abstract class ZBaseActivity<T> extends ZBaseAbsActivity implements ZBaseView {
    protected T mPresenter = null;

    @Override
    public void showMessage(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
