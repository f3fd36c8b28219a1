/*
 * A header bar built from an inflated layout of four child views whose content, colours and
 * visibility are read once from XML attributes in the constructor. All four children share one
 * click listener that tells them apart by identity and forwards to the single registered
 * OnItemclicklistener. After construction only the listener, the left image and the title can be
 * changed in code.
 */
package com.fennovia.zutil.ui.wiget.simplehead;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fennovia.zutil.R;

/**
 * Title bar: left image (a back arrow by default), centred title, right text and right image.
 * Texts and images come from the sh_* XML attributes; an absent right text or image is hidden.
 */
public class SimpleHead extends RelativeLayout {
    private final ImageView mLeftImg;
    private final TextView mTitle;
    private final TextView mRightTxt;
    private final ImageView mRightImg;
    /**
     * Null until set; clicks are ignored until then.
     */
    private OnItemclicklistener mListener = null;

    public SimpleHead(Context context) {
        this(context, null);
    }

    public SimpleHead(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleHead(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The children exist only after this inflate, so the lookups must come after it.
        inflate(context, R.layout.zutil_simple_head, this);
        mLeftImg = findViewById(R.id.zutil_sh_left);
        mTitle = findViewById(R.id.zutil_sh_title);
        mRightTxt = findViewById(R.id.zutil_sh_right_txt);
        mRightImg = findViewById(R.id.zutil_sh_right_img);
        // With attrs null, as from the one-argument constructor, every attribute falls back to its
        // default below.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SimpleHead, defStyleAttr, 0);
        mTitle.setText(a.getString(R.styleable.SimpleHead_sh_title));
        // Unset title and right-text colours default to opaque dark grey.
        mTitle.setTextColor(a.getColor(R.styleable.SimpleHead_sh_titleColor, 0xFF333333));
        if (a.hasValue(R.styleable.SimpleHead_sh_titleSize)) {
            // getDimension already converts dp or sp to pixels, so the size is applied in pixels;
            // when unset the layout's own size stays.
            mTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(R.styleable.SimpleHead_sh_titleSize, 0));
        }
        Drawable left = a.getDrawable(R.styleable.SimpleHead_sh_leftImg);
        // No sh_leftImg keeps the image the layout gives the left view.
        if (left != null) {
            mLeftImg.setImageDrawable(left);
        }
        // The left image shows unless sh_showLeft is false.
        mLeftImg.setVisibility(a.getBoolean(R.styleable.SimpleHead_sh_showLeft, true) ? VISIBLE : GONE);
        String right = a.getString(R.styleable.SimpleHead_sh_rightText);
        mRightTxt.setText(right);
        mRightTxt.setTextColor(a.getColor(R.styleable.SimpleHead_sh_rightTextColor, 0xFF333333));
        // Only a missing attribute hides the right text; an empty string keeps it visible.
        mRightTxt.setVisibility(right != null ? VISIBLE : GONE);
        Drawable rightImg = a.getDrawable(R.styleable.SimpleHead_sh_rightImg);
        mRightImg.setImageDrawable(rightImg);
        mRightImg.setVisibility(rightImg != null ? VISIBLE : GONE);
        // The TypedArray must be recycled once its values are read.
        a.recycle();
        OnClickListener click = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener == null) {
                    return;
                }
                if (v == mLeftImg) {
                    mListener.onLeftItemClick();
                } else if (v == mTitle) {
                    mListener.onTitleClick();
                } else if (v == mRightTxt) {
                    mListener.onRightTxtClick();
                } else {
                    // Anything else must be the right image, since only the four children get this
                    // listener.
                    mListener.onRightItemClick();
                }
            }
        };
        mLeftImg.setOnClickListener(click);
        mTitle.setOnClickListener(click);
        mRightTxt.setOnClickListener(click);
        mRightImg.setOnClickListener(click);
    }

    /**
     * Replaces any earlier listener; null makes every click do nothing again.
     */
    public void setOnItemclicklistener(OnItemclicklistener listener) {
        mListener = listener;
    }

    public void setLeftImgRec(@DrawableRes int res) {
        mLeftImg.setImageResource(res);
    }

    public void setTitle(CharSequence title) {
        mTitle.setText(title);
    }
}
