/*
 * A full-screen dialog with no title bar that loads address data over four chained asynchronous
 * requests once its view exists. onViewCreated starts the chain with getProvince. Each response
 * callback starts the next request with the id of the first item. The names are only written to
 * the log, so the inflated layout shows none of the loaded data. The repository field is the only
 * state the requests share.
 */
package com.fennovia.kanyouxia.ui.wegit.citypick;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.fennovia.kanyouxia.R;
import com.fennovia.kanyouxia.net.api.repository.AddressRepository;
import com.fennovia.kanyouxia.net.api.responsebody.AddressContentRp;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @Description: 选择地理位置
 */
public class CityPickDialog extends DialogFragment {

    /**
     * One repository per dialog, and every level's request goes through it.
     */
    private AddressRepository mAddressRepository=new AddressRepository();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Must run before the dialog sets its content, which DialogFragment does after this method
        // returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return inflater.inflate(R.layout.dialog_city_pick, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window exists only once the dialog is started, so it is styled here: a transparent
        // background and full-screen size let the inflated layout draw its own frame.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The chain starts only after the view exists, so no request is made for a dialog that
        // never builds its view.
        getProvince();
    }

    //获取省
    public void getProvince(){
        // Each level takes the first entry of its response and passes that id to the next request,
        // so one call walks down the hierarchy along the first item. A failed request, an error
        // status or an empty list ends the chain with nothing shown or logged.
        Call<AddressContentRp> call=mAddressRepository.province();
        call.enqueue(new Callback<AddressContentRp>() {
            @Override
            public void onResponse(Call<AddressContentRp> call, Response<AddressContentRp> response) {
                // body() is null for a non-2xx HTTP reply, and the guard treats that the same as
                // an empty list.
                AddressContentRp rp = response.body();
                if (rp == null || rp.getData() == null || rp.getData().isEmpty()) return;
                AddressContentRp.DataBean dataBean= rp.getData().get(0);
                Log.e("zlz","省"+dataBean.getName());
                // The numeric id is sent as its decimal string, so an id of 11 is passed as "11".
                getCity(String.valueOf( dataBean.getId()));
            }

            @Override
            public void onFailure(Call<AddressContentRp> call, Throwable t) {

            }
        });
    }
    //获取市
    public void getCity(String provinceId){
        // provinceId is the id of the first province returned by getProvince.
        Call<AddressContentRp> call=mAddressRepository.city(provinceId);
        call.enqueue(new Callback<AddressContentRp>() {
            @Override
            public void onResponse(Call<AddressContentRp> call, Response<AddressContentRp> response) {
                AddressContentRp rp = response.body();
                if (rp == null || rp.getData() == null || rp.getData().isEmpty()) return;
                AddressContentRp.DataBean dataBean= rp.getData().get(0);
                Log.e("zlz","市"+dataBean.getName());
                getArea(String.valueOf( dataBean.getId()));
            }

            @Override
            public void onFailure(Call<AddressContentRp> call, Throwable t) {

            }
        });
    }
    //获取区域
    public void getArea(String cityId){
        // Sends the city id through the repository's city request, and the first entry's id feeds
        // getBorough.
        Call<AddressContentRp> call=mAddressRepository.city(cityId);
        call.enqueue(new Callback<AddressContentRp>() {
            @Override
            public void onResponse(Call<AddressContentRp> call, Response<AddressContentRp> response) {
                AddressContentRp rp = response.body();
                if (rp == null || rp.getData() == null || rp.getData().isEmpty()) return;
                AddressContentRp.DataBean dataBean= rp.getData().get(0);
                getBorough(String.valueOf( dataBean.getId()));
            }
            @Override
            public void onFailure(Call<AddressContentRp> call, Throwable t) { }
        });
    }

    //获取街道
    public void getBorough(String areaId){
        // This is the last level: the first entry is only logged and no further request is made.
        Call<AddressContentRp> call=mAddressRepository.city(areaId);
        call.enqueue(new Callback<AddressContentRp>() {
            @Override
            public void onResponse(Call<AddressContentRp> call, Response<AddressContentRp> response) {
                AddressContentRp rp = response.body();
                if (rp == null || rp.getData() == null || rp.getData().isEmpty()) return;
                AddressContentRp.DataBean dataBean= rp.getData().get(0);
                Log.e("zlz","街道"+dataBean.getName());
            }
            @Override
            public void onFailure(Call<AddressContentRp> call, Throwable t) { }
        });
    }
}
