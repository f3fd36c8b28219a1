package com.fennovia.zutil.retrofitabout;

import com.fennovia.zutil.mvp.ZBaseView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback bound to a view: onLazy runs once at the end of every call, first thing on
 * both paths; a failure also shows a generic message on the view.
 */
public abstract class CallbackBindView<T> implements Callback<T> {
    private final ZBaseView mBoundView;

    public CallbackBindView(ZBaseView view) {
        mBoundView = view;
    }

    /** "finally" hook, e.g. to hide a loading dialog. */
    public void onLazy() {
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        onLazy();
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        onLazy();
        if (mBoundView != null && (call == null || !call.isCanceled())) {
            mBoundView.showMessage("程序出错了");
        }
    }
}
