package com.fennovia.zutil.mvp;

/**
 * Base presenter: keeps the view it drives.
 */
public abstract class ZBasePresenter<V extends ZBaseView> {
    protected V mView;

    public ZBasePresenter(V view) {
        mView = view;
    }
}
