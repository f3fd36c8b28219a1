package com.fennovia.kanyouxia.net.api;

import com.fennovia.kanyouxia.net.api.responsebody.BaseResponse;
import com.fennovia.kanyouxia.net.api.responsebody.LoginRp;
import com.fennovia.kanyouxia.net.api.responsebody.SignRp;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 登录 相关
 */
public interface LoginApi {

    /**
     * 验证码
     */
    @GET("login/sendYzCode")
    Call<BaseResponse> sendYzCode(
            @Query("telephone") String telephone
    );

    /**
     * 注册
     */
    @GET("login/createAccount")
    Call<SignRp> createAccount(
            @Query("phone") String phone,
            @Query("yzCode") String yzCode
    );

    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("login/login")
    Call<LoginRp> login(
            @Field("phone") String phone,
            @Field("password") String password
    );
}
