/*
 * A full-size overlay for a list that shows one of three states: a spinner, an empty image, or
 * text alone. Each public mode only picks an icon and a text and delegates to one routine that
 * makes the overlay visible, shows just the chosen icon and sets the text, so modes can be
 * switched in any order. Returning this lets callers chain the call.
 */
package com.fennovia.zutil.ui.wiget.listtipview;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fennovia.zutil.R;

/**
 * Stand-in content for a list: loading (spinner), empty (image) or a plain message, one at a
 * time, centred. Each mode makes the view visible and returns it.
 */
public class ListViewTipView extends FrameLayout {
    private final ProgressBar mProgress;
    private final ImageView mEmptyImg;
    private final TextView mText;

    public ListViewTipView(Context context) {
        super(context);
        // Fills its parent so the centred content sits in the middle of the list's area.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Inflates the tip layout directly into this frame; the three fields below exist only
        // after this call.
        inflate(context, R.layout.zutil_list_tip, this);
        mProgress = findViewById(R.id.zutil_tip_progress);
        mEmptyImg = findViewById(R.id.zutil_tip_img);
        mText = findViewById(R.id.zutil_tip_text);
    }

    public ListViewTipView loadingModel() {
        // Default text comes from a string resource; the overload with text replaces it.
        return loadingModel(getContext().getString(R.string.zutil_tip_loading));
    }

    public ListViewTipView loadingModel(String text) {
        return show(mProgress, text);
    }

    public ListViewTipView emptyModel() {
        return emptyModel(getContext().getString(R.string.zutil_tip_empty));
    }

    public ListViewTipView emptyModel(String text) {
        return show(mEmptyImg, text);
    }

    public ListViewTipView tipModel(String text) {
        // A null icon matches neither child, so both are hidden and only the text shows.
        return show(null, text);
    }

    private ListViewTipView show(View icon, String text) {
        setVisibility(VISIBLE);
        // Icons are picked by identity, so exactly the requested one is visible and the other is
        // gone.
        mProgress.setVisibility(icon == mProgress ? VISIBLE : GONE);
        mEmptyImg.setVisibility(icon == mEmptyImg ? VISIBLE : GONE);
        mText.setText(text);
        return this;
    }
}
