/*
 * News detail screen that shows a title, an image and an HTML body supplied by
 * NewsContentPresenter. The presenter is created in beforeLoadContentView, and getNews is called
 * on it right away. initData then records a visit and requests the detail, which arrives through
 * setTitle and setContent. The image view is handed out through getImageView, so image loading
 * happens outside this class.
 */
package com.fennovia.kanyouxia.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennovia.kanyouxia.R;
import com.fennovia.kanyouxia.presenter.NewsContentPresenter;
import com.fennovia.kanyouxia.presenter.view.NewsContentView;
import com.fennovia.zutil.mvp.ZBaseActivity;
import com.fennovia.zutil.ui.viewhelp.ZViewHelp;

public class NewsContentActivity extends ZBaseActivity<NewsContentPresenter> implements NewsContentView {

    public static final String TAG_NEWS = "new_content";
    private TextView mTxtTitle = null;
    private ImageView mIvImg = null;
    private TextView mTxtContent = null;

    @Override
    protected Object initContentView() {
        return R.layout.activity_newscontent;
    }

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setStatusColor(Color.WHITE);
        toolgetherSimpleHead(R.id.sh);
        mTxtTitle = ZViewHelp.findById(this, R.id.txtNewsTitle);
        mIvImg = ZViewHelp.findById(this, R.id.ivImg);
        mTxtContent = ZViewHelp.findById(this, R.id.txtContent);
    }

    @Override
    protected void initData() {
        mPresenter.addVisit();
        mPresenter.getNewsDetail();
    }

    @Override
    protected void beforeLoadContentView(Bundle savedInstanceState) {
        mPresenter = new NewsContentPresenter(this);
        mPresenter.getNews();

    }

    @Override
    public Intent getViewIntent() {
        return getIntent();
    }

    @Override
    public void setTitle(String title) {
        mTxtTitle.setText(title);
    }

    @Override
    public ImageView getImageView() {
        return mIvImg;
    }

    @Override
    public void setContent(String content) {
        // The content string is parsed as HTML, so its tags render as formatting instead of
        // appearing as text.
        mTxtContent.setText(Html.fromHtml(content));
    }

    @Override
    public Context getViewContext() {
        return this;
    }
}
