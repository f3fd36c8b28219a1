package com.fennovia.kanyouxia.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fennovia.kanyouxia.TestServer;
import com.fennovia.kanyouxia.app.AppManager;
import com.fennovia.kanyouxia.ui.activity.MainActivity;
import com.fennovia.kanyouxia.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** What the main-screen tests share: the launcher, the bottom tabs, users and view lookups. */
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

    /** A new user with this phone, logged in; returns the token. */
    static String login(String phone) throws Exception {
        String token = TestServer.signUp(phone, "secret1");
        AppManager.login(token);
        return token;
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

    /** The row at an adapter position, scrolled to and laid out. */
    static View row(RecyclerView rv, int pos) {
        TestServer.await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > pos);
        rv.scrollToPosition(pos);
        TestServer.await(() -> rv.findViewHolderForAdapterPosition(pos) != null);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static void type(Activity a, int id, String s) {
        type(a.getWindow().getDecorView(), id, s);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void type(View root, int id, String s) {
        ((EditText) root.findViewById(id)).setText(s);
    }
}
