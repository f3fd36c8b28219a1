/*
 * Shows an about page. An asynchronous request fills the WeChat and phone text views and keeps an
 * introduction text in desc. A tap on the company-info row later passes desc to CompanyActivity,
 * and a separate button opens a fixed web page in WebViewActivity. The network callback and the
 * click handler share only desc.
 */
package com.fennovia.kanyouxia.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennovia.kanyouxia.R;
import com.fennovia.kanyouxia.net.api.repository.UserRepository;
import com.fennovia.kanyouxia.net.api.responsebody.AboutRp;
import com.fennovia.zutil.ui.activity.ZBaseAbsActivity;
import com.fennovia.zutil.ui.viewhelp.ZViewHelp;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AboutUsActivity extends ZBaseAbsActivity implements View.OnClickListener {


    UserRepository userRepository = new UserRepository();


    private LinearLayout mLlCompanyInfo = null;

    private TextView mTvWechat = null;
    private TextView mTvPhone = null;


    @Override
    protected Object initContentView() {
        return R.layout.activity_aboutus;
    }

    @Override
    protected void beforeLoadContentView(Bundle savedInstanceState) {

    }

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setStatusColor(Color.WHITE);
        toolgetherSimpleHead(R.id.sh);
        mLlCompanyInfo = ZViewHelp.setOnClickListener(this, R.id.llCompanyInfo, this);
        mTvWechat = ZViewHelp.findById(this, R.id.tvWechat);
        mTvPhone = ZViewHelp.findById(this, R.id.txtPhone);
        // This inline listener is separate from onClick below, so the web link does not go through
        // the company-info handler.
        findViewById(R.id.tvGo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewActivity.start(AboutUsActivity.this, WebViewActivity.class, "http://www.company-site.example/", false, true, "");
            }
        });

    }

    @Override
    protected void initData() {
        // enqueue runs the request off the main thread, and Retrofit delivers the callback on the
        // main thread, so the views can be set directly here.
        userRepository.about().enqueue(new Callback<AboutRp>() {
            @Override
            public void onResponse(Call<AboutRp> call, Response<AboutRp> response) {
                // Retrofit gives a null body for non-2xx replies, so only a successful reply that
                // also carries a data object touches the views.
                if (response.body() != null) {
                    AboutRp.DataBean data = response.body().getData();
                    if (data != null) {

                        String wechat = data.getWechat();
                        String telephone = data.getTelephone();
                        desc = data.getIntroduce();
                        mTvWechat.setText(wechat);
                        mTvPhone.setText(telephone);
                    }
                }
            }

            // Failures are ignored: the text views keep their layout text and desc stays null.
            @Override
            public void onFailure(Call<AboutRp> call, Throwable t) {

            }
        });

    }

    /**
     * desc is null until onResponse runs, so a tap before then, or after a failed request, sends a
     * null "DESC" extra.
     */
    private String desc;
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this, CompanyActivity.class);
        intent.putExtra("DESC", desc);
        startActivity(intent);
    }
}
