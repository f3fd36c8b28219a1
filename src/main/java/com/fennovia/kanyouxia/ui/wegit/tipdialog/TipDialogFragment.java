/*
 * A confirm dialog whose title, text and two optional buttons are set before it is shown, through
 * chained setters or the Build class. onViewCreated copies the strings to the views. It shows the
 * cancel button and its divider only when a cancel listener is set, and the sure button only when
 * a sure listener is set. onClick passes the fragment to the matching listener and does not
 * dismiss the dialog itself, so listeners must do that. The root view is inflated once and reused
 * when the fragment is shown again.
 */
package com.fennovia.kanyouxia.ui.wegit.tipdialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.fennovia.kanyouxia.R;
import com.fennovia.zutil.ui.viewhelp.ZViewHelp;

public class TipDialogFragment extends DialogFragment implements View.OnClickListener {
    /**
     * Kept across view creations so that onCreateView can return the same view.
     */
    View mRootView = null;
    private TextView mTxtTitle = null;
    private TextView mTxtContent = null;
    private TextView mTxtCancel = null;
    private TextView mTxtSure = null;
    private View mLineTwo = null;
    /**
     * Both strings default to empty. They must be set before the view is created, because later
     * calls do not update the views.
     */
    private String title = "";
    private String content = "";
    private OnCancelListener onCancelListener = null;
    private OnSureListener onSureListener = null;

    public TipDialogFragment setTitle(String title) {
        this.title = title;
        return this;
    }

    public TipDialogFragment setContent(String content) {
        this.content = content;
        return this;
    }

    public TipDialogFragment setOnCancelListener(OnCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
        return this;
    }

    public TipDialogFragment setOnSureListener(OnSureListener onSureListener) {
        this.onSureListener = onSureListener;
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates only on the first creation; later creations return the same view with whatever
        // it already shows.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.dialog_tip, container, false);
        } else if (mRootView.getParent() != null) {
            // Shown again: the view leaves the earlier dialog before the new one takes it.
            ((ViewGroup) mRootView.getParent()).removeView(mRootView);
        }
        // Must run before the dialog's content is set, which DialogFragment does after this method
        // returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return mRootView;
    }

    @Override
    public void onStart() {
        super.onStart();

        Window window = getDialog().getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.mTxtTitle = ZViewHelp.findById(view, R.id.txtTitle);
        this.mTxtContent = ZViewHelp.findById(view, R.id.txtContent);
        this.mTxtCancel = ZViewHelp.setOnClickListener(view, R.id.txtCancel, this);
        this.mTxtSure = ZViewHelp.setOnClickListener(view, R.id.txtSure, this);
        // lineTwo also gets this dialog as its click listener, but onClick has no case for its id,
        // so a click on it calls no listener.
        this.mLineTwo =ZViewHelp.setOnClickListener(view, R.id.lineTwo, this);
        this.mTxtTitle.setText(title);
        this.mTxtContent.setText(content);
        // Visibility is decided once here, so a listener set after the view exists does not show
        // its button.
        if (onCancelListener != null) {
            this.mTxtCancel.setVisibility(View.VISIBLE);
            this.mTxtCancel.setOnClickListener(this);
            this.mLineTwo.setVisibility(View.VISIBLE);
        } else {
            this.mLineTwo.setVisibility(View.GONE);
            this.mTxtCancel.setVisibility(View.GONE);
        }
        if (onSureListener != null) {
            this.mTxtSure.setVisibility(View.VISIBLE);
            this.mTxtSure.setOnClickListener(this);
        } else {
            this.mTxtSure.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the two button ids are handled, and each listener is checked again because the
        // field may be null.
        switch (v.getId()) {
            case R.id.txtCancel:
                if (onCancelListener != null) {
                    onCancelListener.onCancel(this);
                }
                break;
            case R.id.txtSure:
                if (onSureListener != null) {
                    onSureListener.onSure(this);
                }
                break;
        }
    }

    /**
     * Receives the fragment so that the caller can dismiss it.
     */
    public interface OnCancelListener {
        void onCancel(TipDialogFragment dialogFragment);
    }

    public interface OnSureListener {
        void onSure(TipDialogFragment dialogFragment);
    }

    /**
     * Collects the same four values and applies them to a new fragment in build. Any value left
     * unset is passed on as null.
     */
    public static class Build {
        private String title;
        private String content;
        private OnCancelListener onCancelListener;
        private OnSureListener onSureListener;

        public Build setTitle(String title) {
            this.title = title;
            return this;
        }

        public Build setContent(String content) {
            this.content = content;
            return this;
        }

        public Build setOnCancelListener(OnCancelListener onCancelListener) {
            this.onCancelListener = onCancelListener;
            return this;
        }

        public Build setOnSureListener(OnSureListener onSureListener) {
            this.onSureListener = onSureListener;
            return this;
        }

        /**
         * Each call creates a new fragment, so one Build can produce several dialogs with the same
         * settings.
         */
        public TipDialogFragment build() {
            TipDialogFragment tipDialogFragment = new TipDialogFragment();
            tipDialogFragment
                    .setTitle(title)
                    .setContent(content)
                    .setOnCancelListener(onCancelListener)
                    .setOnSureListener(onSureListener);
            return tipDialogFragment;
        }
    }

}
