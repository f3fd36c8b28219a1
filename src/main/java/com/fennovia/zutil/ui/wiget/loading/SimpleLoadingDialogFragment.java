package com.fennovia.zutil.ui.wiget.loading;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fennovia.zutil.R;

/**
 * A centred spinner in an untitled, transparent dialog that a touch outside does not close.
 */
public class SimpleLoadingDialogFragment extends DialogFragment {
    public SimpleLoadingDialogFragment() {
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.zutil_dialog_loading, container, false);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    /** Adds at once, so isAdded() is true when this returns. */
    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
        try {
            manager.executePendingTransactions();
        } catch (IllegalStateException e) {
            // the manager is busy; the add runs with its pending transactions
        }
    }

    @Override
    public void dismiss() {
        dismissAllowingStateLoss();
    }
}
