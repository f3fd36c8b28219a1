/*
 * Static helpers that find views or attach click listeners and return them cast to whatever view
 * type the caller assigns, plus layout inflation and dp-to-pixel conversion.
 */
package com.fennovia.zutil.ui.viewhelp;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * View look-ups that return the caller's view type.
 */
@SuppressWarnings("unchecked")
public class ZViewHelp {
    public static <T extends View> T findById(Activity activity, @IdRes int id) {
        // The cast is unchecked, so a wrong target type shows up as a ClassCastException at the
        // caller's assignment, and a missing id returns null.
        return (T) activity.findViewById(id);
    }

    public static <T extends View> T findById(View root, @IdRes int id) {
        return (T) root.findViewById(id);
    }

    public static <T extends View> T setOnClickListener(Activity activity, @IdRes int id, View.OnClickListener l) {
        // An id absent from the activity gives null and the next line throws.
        View v = activity.findViewById(id);
        v.setOnClickListener(l);
        return (T) v;
    }

    public static <T extends View> T setOnClickListener(View root, @IdRes int id, View.OnClickListener l) {
        View v = root.findViewById(id);
        v.setOnClickListener(l);
        return (T) v;
    }

    public static View inflate(Context context, ViewGroup root, @LayoutRes int layout, boolean attach) {
        // With attach true the result is root, not the inflated layout.
        return LayoutInflater.from(context).inflate(layout, root, attach);
    }

    public static int dpTopx(Context context, float dp) {
        // Adding 0.5 rounds to nearest: 1 dp at density 2.75 gives 3.25, cast to 3.
        return (int) (dp * context.getResources().getDisplayMetrics().density + .5f);
    }
}
