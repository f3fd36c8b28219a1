/*
 * Starts an SDK payment on a new background thread and, once the SDK returns, posts the outcome to
 * the main looper, where a result dialog is shown in success or failure mode. The showing step
 * quietly gives up when the activity cannot host a support-library dialog fragment at that moment.
 */
package com.fennovia.kanyouxia.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import com.alipay.sdk.app.PayTask;
import com.fennovia.kanyouxia.ui.wegit.PayendWindow;

import java.util.Map;

/**
 * Hands the server's order string to the Alipay SDK. PayTask blocks, so it runs on a worker
 * thread; its answer is shown on the UI thread in a PayendWindow ("9000" means paid).
 */
public class Alipay {

    public void pay(Activity activity, String orderInfo) {
        // The short form passes 0 as the order id.
        pay(activity, orderInfo, 0);
    }

    public void pay(final Activity activity, final String orderInfo, int orderId) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                // Any status other than exactly "9000", including a missing key, counts as not
                // paid.
                final boolean paid = "9000".equals(result.get("resultStatus"));
                // The dialog must be shown on the UI thread, so the result is handed to the main
                // looper rather than shown from the worker.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        showResult(activity, paid);
                    }
                });
            }
        }).start();
    }

    private void showResult(Activity activity, boolean paid) {
        // A plain Activity has no support fragment manager to host the dialog, and a finishing one
        // would not show it.
        if (!(activity instanceof FragmentActivity) || activity.isFinishing()) {
            return;
        }
        FragmentActivity fragmentActivity = (FragmentActivity) activity;
        // Showing a dialog fragment after state is saved would throw IllegalStateException, so the
        // result is dropped instead.
        if (fragmentActivity.getSupportFragmentManager().isStateSaved()) {
            return;
        }
        PayendWindow window = new PayendWindow();
        if (paid) {
            window.succeedModel();
        } else {
            window.failModel();
        }
        window.show(fragmentActivity.getSupportFragmentManager(), "payend");
    }
}
