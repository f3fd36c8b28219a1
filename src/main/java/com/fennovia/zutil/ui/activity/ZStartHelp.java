package com.fennovia.zutil.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Starts activities from any context (a non-Activity context gets a new task).
 */
public class ZStartHelp {
    public static void startActivity(Context context, Class<?> cls) {
        startActivity(context, new Intent(context, cls));
    }

    public static void startActivity(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The bundle holds extras for the started activity. */
    public static void startActivity(Context context, Intent intent, Bundle extras) {
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(context, intent);
    }
}
