/*
 * Template base activity: onCreate calls four hooks in a fixed order, so subclasses fill in set-up
 * steps rather than overriding onCreate. It also provides status bar colouring, a back-arrow
 * header binding, an optional press-Back-twice-to-exit guard, and toast and keyboard helpers. The
 * status bar methods share one private routine that rewrites only the system UI bits it owns, so
 * colour and transparent modes can be switched back and forth.
 */
package com.fennovia.zutil.ui.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.IdRes;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.fennovia.zutil.R;
import com.fennovia.zutil.ui.wiget.simplehead.OnItemclicklistener;
import com.fennovia.zutil.ui.wiget.simplehead.SimpleHead;

/**
 * Base screen. onCreate runs beforeLoadContentView, sets the content from initContentView
 * (a layout id or a View), then initLayout and initData.
 */
public abstract class ZBaseAbsActivity extends AppCompatActivity {
    /**
     * Set by consumeBack; off by default, so Back leaves at once.
     */
    private boolean mConsumeBack = false;
    /**
     * Uptime of the last Back press that was swallowed; 0 means none yet.
     */
    private long mLastBackTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate but before any view exists, so findViewById here returns null.
        beforeLoadContentView(savedInstanceState);
        Object content = initContentView();
        // Any other value, such as null, sets no content, and the hooks that follow will then find
        // no views.
        if (content instanceof Integer) {
            setContentView((Integer) content);
        } else if (content instanceof View) {
            setContentView((View) content);
        }
        initLayout(savedInstanceState);
        initData();
    }

    /** A layout id (Integer) or a View. */
    protected abstract Object initContentView();

    /** Runs before the content view exists: presenter, extras, adapters. */
    protected abstract void beforeLoadContentView(Bundle savedInstanceState);

    /** Finds the views. */
    protected abstract void initLayout(Bundle savedInstanceState);

    /** Starts loading. */
    protected abstract void initData();

    /** Status bar colour; dark icons when the colour is light. */
    protected void setStatusColor(int color) {
        // Standard luma weights; white (255,255,255) gives 255, above 186, so dark icons; pure red
        // gives about 76, so light icons.
        double luminance = 0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color);
        setStatusColor(color, luminance > 186);
    }

    protected void setStatusColor(int color, boolean darkIcons) {
        setStatusBar(color, 0, darkIcons);
    }

    /** Transparent status bar with the content drawn under it. */
    protected void setStatusBarTransparent() {
        setStatusBarTransparent(false);
    }

    protected void setStatusBarTransparent(boolean darkIcons) {
        setStatusBar(Color.TRANSPARENT, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE, darkIcons);
    }

    private void setStatusBar(int color, int layoutFlags, boolean darkIcons) {
        // The status bar colour API exists only from Lollipop; older versions keep their default
        // bar.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = getWindow();
        // Without clearing translucency and asking the window to draw system bar backgrounds,
        // setStatusBarColor has no visible effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        View decor = window.getDecorView();
        // The bits this method owns; they are cleared and then replaced by layoutFlags, so other
        // system UI bits survive and a later solid colour undoes a transparent layout. The
        // light-icon bit exists only from Marshmallow, so icon colour cannot be changed below it.
        int mask = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mask |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            if (darkIcons) {
                layoutFlags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
        }
        // E.g. transparent with dark icons on Marshmallow sets fullscreen, stable and light status
        // bar; a later setStatusColor with light icons clears all three.
        decor.setSystemUiVisibility((decor.getSystemUiVisibility() & ~mask) | layoutFlags);
    }

    /** Binds the header's left item to finish(); its other items do nothing. */
    protected SimpleHead toolgetherSimpleHead(@IdRes int id) {
        // The id must name a SimpleHead in the content already set, or findViewById returns null
        // and the next line throws.
        SimpleHead head = findViewById(id);
        head.setOnItemclicklistener(new OnItemclicklistener() {
            @Override
            public void onLeftItemClick() {
                finish();
            }

            @Override
            public void onTitleClick() {
            }

            @Override
            public void onRightTxtClick() {
            }

            @Override
            public void onRightItemClick() {
            }
        });
        return head;
    }

    /** When true, Back must be pressed twice within 2 s to leave. */
    protected void consumeBack(boolean consume) {
        mConsumeBack = consume;
    }

    @Override
    public void onBackPressed() {
        if (mConsumeBack) {
            long now = SystemClock.uptimeMillis();
            // Presses at 10000 and 11500 ms are 1500 apart, within 2000, so the second leaves; at
            // 10000 and 12500 the gap is 2500, so the toast shows again and 12500 becomes the new
            // mark.
            if (mLastBackTime == 0 || now - mLastBackTime > 2000) {
                mLastBackTime = now;
                showToast(getString(R.string.zutil_press_again_exit));
                return;
            }
        }
        // Reached when the guard is off or on the second press within the window.
        super.onBackPressed();
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    protected void hideKeyBoard() {
        View focus = getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            // With nothing focused, the decor view's window token still lets the keyboard be
            // hidden.
            imm.hideSoftInputFromWindow((focus != null ? focus : getWindow().getDecorView()).getWindowToken(), 0);
        }
    }
}
