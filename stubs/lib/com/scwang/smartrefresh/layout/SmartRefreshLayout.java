// Stand-in for SmartRefreshLayout 1.x: one content view with a header pulled down from above it to refresh.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Keeps one content view and an optional ClassicsHeader, and takes over vertical drags in
 * dispatchTouchEvent only while a listener is set and no refresh is running. A pull past the touch
 * slop, with the content at its top, cancels the children's gesture and moves the header and
 * content by half the finger travel. Releasing beyond the header height enters Refreshing and
 * calls the listener, and finishRefresh closes the header again.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private View mContent;
    private ClassicsHeader mHeader;
    private OnRefreshListener mListener;
    private RefreshState mState = RefreshState.None;
    private final int mTouchSlop;
    private float mDownY;
    private boolean mDragging;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof ClassicsHeader) {
                mHeader = (ClassicsHeader) child;
            } else if (mContent == null) {
                mContent = child;
            }
        }
        if (mHeader != null) {
            bringChildToFront(mHeader);
        }
        moveTo(0);
    }

    public void setRefreshHeader(ClassicsHeader header) {
        if (header == mHeader) {
            return;
        }
        if (mHeader != null) {
            removeView(mHeader);
        }
        mHeader = header;
        if (header.getParent() != this) {
            detach(header);
            addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        moveTo(0);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    public void setRefreshContent(View content) {
        if (content == mContent && content.getParent() == this) {
            return;
        }
        if (mContent != null && mContent.getParent() == this) {
            mContent.setTranslationY(0);
            removeView(mContent);
        }
        detach(content);
        mContent = content;
        addView(content, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        moveTo(mState.isOpening ? headerHeight() : 0);
    }

    public RefreshState getState() {
        return mState;
    }

    public void finishRefresh() {
        setState(RefreshState.None);
        moveTo(0);
    }

    /**
     * The success flag is ignored here, whereas the library uses it to show a success or failure
     * finish state before the header closes.
     */
    public void finishRefresh(boolean success) {
        finishRefresh();
    }

    private static void detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    private int headerHeight() {
        return mHeader.getHeight() > 0 ? mHeader.getHeight() : mHeader.getMinimumHeight();
    }

    private void setState(RefreshState state) {
        mState = state;
        if (mHeader != null) {
            mHeader.onStateChanged(state);
        }
    }

    // Shows the header's lower `offset` pixels and pushes the content down by as much.
    private void moveTo(float offset) {
        if (mHeader != null) {
            mHeader.setTranslationY(offset - headerHeight());
            mHeader.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
        }
        if (mContent != null) {
            mContent.setTranslationY(offset);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (mListener == null || mState.isOpening) {
            return super.dispatchTouchEvent(e);
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = e.getY();
                mDragging = false;
                super.dispatchTouchEvent(e);
                return true; // keep the gesture even over content that takes no touches
            case MotionEvent.ACTION_MOVE:
                float dy = e.getY() - mDownY;
                if (!mDragging && dy > mTouchSlop && (mContent == null || !mContent.canScrollVertically(-1))) {
                    mDragging = true;
                    mDownY = e.getY();
                    if (mHeader == null) {
                        setRefreshHeader(new ClassicsHeader(getContext()));
                    }
                    MotionEvent cancel = MotionEvent.obtain(e);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                if (mDragging) {
                    float offset = Math.max(0, (e.getY() - mDownY) / 2);
                    setState(offset >= headerHeight() ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                    moveTo(offset);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    if (mState == RefreshState.ReleaseToRefresh && e.getActionMasked() == MotionEvent.ACTION_UP) {
                        setState(RefreshState.Refreshing);
                        moveTo(headerHeight());
                        mListener.onRefresh(this);
                    } else {
                        setState(RefreshState.None);
                        moveTo(0);
                    }
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(e);
    }

    public enum RefreshState {
        None(false), PullDownToRefresh(false), ReleaseToRefresh(false), Refreshing(true);

        public final boolean isOpening;

        RefreshState(boolean opening) {
            isOpening = opening;
        }
    }
}
