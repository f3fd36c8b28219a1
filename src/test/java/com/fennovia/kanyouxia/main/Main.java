package com.fennovia.kanyouxia.main;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fennovia.kanyouxia.TestServer;
import com.fennovia.kanyouxia.ui.activity.MainActivity;
import com.fennovia.kanyouxia.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** What the main-screen tests share: the launcher, the bottom tabs and their lists. */
final class Main {

    /** The launcher activity, started with the intent Android's launcher uses. */
    static ActivityController<MainActivity> launch() {
        TestServer.get();
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(MainActivity.class, launch).setup();
    }

    /** Taps a bottom tab and returns its page's view once the page is shown. */
    static View tab(MainActivity a, int tabId, String page) {
        ((View) a.findViewById(R.id.llHome).getParent()).findViewById(tabId).performClick();
        TestServer.await(() -> {
            Fragment f = a.getSupportFragmentManager().findFragmentByTag(page);
            return f != null && f.getView() != null && !f.isHidden();
        });
        return a.getSupportFragmentManager().findFragmentByTag(page).getView();
    }

    /**
     * The list with this id under root once it is back in the view tree (screens swap it for a
     * loading or tip view while they wait) and its adapter holds this many rows.
     */
    static RecyclerView list(View root, int id, int rows) {
        TestServer.await(() -> {
            RecyclerView rv = root.findViewById(id);
            return rv != null && rv.getAdapter() != null && rv.getAdapter().getItemCount() == rows;
        });
        return root.findViewById(id);
    }
}
