/*
 * Defers a fragment's first data load until its view exists and it is actually shown. Three
 * lifecycle callbacks each ask one check routine, which fires lazyLoad only when all conditions
 * hold and remembers that it did until the view is destroyed.
 */
package com.fennovia.zutil.ui.fragment;

import android.os.Bundle;

import com.fennovia.zutil.mvp.ZbaseFragment;

/**
 * Calls lazyLoad once per created view, when the view is ready and the fragment is visible
 * (user-visible hint set and not hidden).
 */
public abstract class ZLazyFragment<T> extends ZbaseFragment<T> {
    private boolean mViewReady = false;
    /**
     * Stops repeat loads when visibility toggles while the same view lives.
     */
    private boolean mLoaded = false;

    protected abstract void lazyLoad();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Setting this before the check lets a fragment that is already visible load right away.
        mViewReady = true;
        tryLazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        tryLazyLoad();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        tryLazyLoad();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mViewReady = false;
        // Clearing both means a recreated view loads again when it is next shown.
        mLoaded = false;
    }

    private void tryLazyLoad() {
        if (mViewReady && !mLoaded && getUserVisibleHint() && !isHidden()) {
            mLoaded = true;
            lazyLoad();
        }
    }
}
