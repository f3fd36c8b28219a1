package com.fennovia.zutil.mvp;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.widget.Toast;

/**
 * Fragment side of MVP: holds the presenter and shows messages as a Toast while attached.
 */
public class ZbaseFragment<T> extends Fragment implements ZBaseView {
    protected T mPresenter = null;

    @Override
    public void showMessage(String msg) {
        Context context = getContext();
        if (context != null) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
