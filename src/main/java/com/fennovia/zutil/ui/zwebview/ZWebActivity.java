/*
 * A reusable in-app browser screen configured only through intent extras: URL, header title,
 * whether the header shows, and whether page titles replace the given title. The static start
 * method writes those extras and the base activity's hooks read them, setting up the header and
 * WebView in initLayout and loading the URL in initData. The header's back arrow and the system
 * Back share one path that walks the page history before closing, and onDestroy tears down the
 * WebView.
 */
package com.fennovia.zutil.ui.zwebview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fennovia.zutil.R;
import com.fennovia.zutil.ui.activity.ZBaseAbsActivity;
import com.fennovia.zutil.ui.activity.ZStartHelp;
import com.fennovia.zutil.ui.wiget.simplehead.OnItemclicklistener;
import com.fennovia.zutil.ui.wiget.simplehead.SimpleHead;

/**
 * A web page under a SimpleHead. Links open in place; the back arrow and Back go back in the
 * page history, then close the screen.
 */
public class ZWebActivity extends ZBaseAbsActivity {
    /**
     * Private extra keys, so callers pass values only through start.
     */
    private static final String EXTRA_URL = "zutil.web.url";
    private static final String EXTRA_FIXED_TITLE = "zutil.web.fixedTitle";
    private static final String EXTRA_SHOW_HEAD = "zutil.web.showHead";
    private static final String EXTRA_TITLE = "zutil.web.title";

    protected SimpleHead mSimpleHead = null;
    private WebView mWebView = null;

    /**
     * @param fixedTitle true keeps title; false shows the page's own title
     * @param showHead   whether the header is shown
     */
    public static void start(Context context, Class<? extends ZWebActivity> cls, String url,
                             boolean fixedTitle, boolean showHead, String title) {
        // Taking the class lets subclasses reuse the same extras and launching.
        Intent intent = new Intent(context, cls);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_FIXED_TITLE, fixedTitle);
        intent.putExtra(EXTRA_SHOW_HEAD, showHead);
        intent.putExtra(EXTRA_TITLE, title);
        // Through ZStartHelp, a non-activity context gets a new task flag.
        ZStartHelp.startActivity(context, intent);
    }

    @Override
    protected Object initContentView() {
        return R.layout.zutil_activity_web;
    }

    @Override
    protected void beforeLoadContentView(Bundle savedInstanceState) {
    }

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // A missing extra counts as false, so page titles then replace the given title.
        final boolean fixedTitle = intent.getBooleanExtra(EXTRA_FIXED_TITLE, false);
        mSimpleHead = findViewById(R.id.zutil_web_head);
        // The header is shown when the extra is missing.
        mSimpleHead.setVisibility(intent.getBooleanExtra(EXTRA_SHOW_HEAD, true) ? View.VISIBLE : View.GONE);
        mSimpleHead.setTitle(intent.getStringExtra(EXTRA_TITLE));
        mSimpleHead.setOnItemclicklistener(new OnItemclicklistener() {
            @Override
            public void onLeftItemClick() {
                // Routes through onBackPressed, so the arrow walks the page history just like
                // Back.
                onBackPressed();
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
        mWebView = findViewById(R.id.zutil_web_view);
        WebSettings settings = mWebView.getSettings();
        // Scripts and DOM storage are turned on for pages that need them.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Setting a WebViewClient keeps followed links inside this WebView instead of handing them
        // to another app.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // With a fixed title the page's title is ignored and the extra's title stays.
                if (!fixedTitle) {
                    mSimpleHead.setTitle(title);
                }
            }
        });
    }

    @Override
    protected void initData() {
        String url = getIntent().getStringExtra(EXTRA_URL);
        // Without a URL extra the WebView stays blank.
        if (url != null) {
            mWebView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // The null check covers Back arriving after onDestroy has cleared the field.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is detached from its parent before destroy() so the layout keeps no
        // destroyed view; clearing the field afterward makes later null checks skip it.
        if (mWebView != null) {
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }
}
