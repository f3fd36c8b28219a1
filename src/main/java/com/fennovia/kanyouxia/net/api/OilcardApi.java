package com.fennovia.kanyouxia.net.api;

import com.fennovia.kanyouxia.net.api.requestbody.BindOilCardRq;
import com.fennovia.kanyouxia.net.api.responsebody.BaseResponse;
import com.fennovia.kanyouxia.net.api.responsebody.OilCardRp;
import com.fennovia.kanyouxia.net.api.responsebody.OilCouponInfo;
import com.fennovia.kanyouxia.net.api.responsebody.OilDescRp;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 加油卡 相关
 */
public interface OilcardApi {

    /**
     * 我所拥有的加油卡
     */
    @GET("oilcard/queryOilCardList")
    Call<OilCardRp> queryOilCardList(
            @Query("token") String token
    );

    /**
     * 绑定我的加油卡
     */
    @POST("oilcard/BindOilCard")
    Call<BaseResponse> bindOilCard(@Body BindOilCardRq body);

    /**
     * 绑定我的加油卡
     */
    @FormUrlEncoded
    @POST("oilcard/BindOilCard")
    Call<BaseResponse> bindOilCard(
            @Field("token") String token,
            @Field("cardNo") String cardNo,
            @Field("type") String type,
            @Field("passWord") String passWord,
            @Field("realname") String realname,
            @Field("phone") String phone
    );

    /**
     * 删除我的加油卡
     */
    @GET("oilcard/deleteOilCard")
    Call<BaseResponse> deleteOilCard(
            @Query("oilCardId") String oilCardId
    );

    /**
     * 获取加油卡优惠卷
     */
    @GET("order/selectOilStrategy")
    Call<OilCouponInfo> selectOilStrategy();

    /**
     * 可加油卡描述
     */
    @GET("oilcard/oilDescribeList")
    Call<OilDescRp> oilDescribeList();
}
