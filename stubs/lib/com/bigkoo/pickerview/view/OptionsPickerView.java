// Stand-in for com.bigkoo.pickerview: a bottom dialog with cancel/confirm and three linked wheels (NumberPickers).
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.Collections;
import java.util.List;

/**
 * The library draws its own WheelView wheels; here three platform NumberPickers are used, so the
 * wheels look and scroll differently.
 */
public class OptionsPickerView<T> {
    private final Dialog mDialog;
    private final NumberPicker[] mWheels = new NumberPicker[3];
    private List<T> mOptions1 = Collections.emptyList();
    private List<List<T>> mOptions2;
    private List<List<List<T>>> mOptions3;

    public OptionsPickerView(Context context, final OnOptionsSelectListener listener, String title,
                             int dividerColor, int textColor, int textSizeSp) {
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        LinearLayout bar = new LinearLayout(context);
        TextView cancel = button(context, "取消", pad);
        TextView titleView = button(context, title, pad);
        titleView.setTextColor(Color.BLACK);
        titleView.setGravity(Gravity.CENTER);
        final TextView confirm = button(context, "确定", pad);
        bar.addView(cancel);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm);
        View divider = new View(context);
        divider.setBackgroundColor(dividerColor);
        LinearLayout wheels = new LinearLayout(context);
        for (int i = 0; i < 3; i++) {
            final int level = i;
            mWheels[i] = new NumberPicker(context);
            mWheels[i].setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            mWheels[i].setWrapSelectorWheel(false);
            // Colour and size are set only on Android 10 (API 29) and later, where NumberPicker
            // gained these setters; the library's wheels apply them on every version.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                mWheels[i].setTextColor(textColor);
                mWheels[i].setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp,
                        context.getResources().getDisplayMetrics()));
            }
            mWheels[i].setOnValueChangedListener((picker, oldVal, newVal) -> reload(level + 1));
            wheels.addView(mWheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(bar);
        root.addView(divider, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        root.addView(wheels);

        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        cancel.setOnClickListener(v -> mDialog.dismiss());
        confirm.setOnClickListener(v -> {
            mDialog.dismiss();
            listener.onOptionsSelect(mWheels[0].getValue(), mWheels[1].getValue(), mWheels[2].getValue(), confirm);
        });
    }

    private static TextView button(Context context, String text, int pad) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(0xFF057DFF);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        mOptions1 = options1;
        mOptions2 = options2;
        mOptions3 = options3;
        mWheels[0].setValue(0);
        reload(0);
    }

    // Refills the wheel at `level` and the ones after it from the outer wheels' current indices.
    private void reload(int level) {
        for (int i = level; i < 3; i++) {
            fill(mWheels[i], levelItems(i));
        }
    }

    private List<?> levelItems(int level) {
        int i1 = mWheels[0].getValue();
        int i2 = mWheels[1].getValue();
        if (level == 0) {
            return mOptions1;
        } else if (level == 1) {
            return mOptions2 != null && i1 < mOptions2.size() ? mOptions2.get(i1) : null;
        }
        return mOptions3 != null && i1 < mOptions3.size() && i2 < mOptions3.get(i1).size()
                ? mOptions3.get(i1).get(i2) : null;
    }

    // Shows each item's toString(); an empty level shows one blank entry and gives index 0.
    private static void fill(NumberPicker wheel, List<?> items) {
        // A missing or empty level still shows a wheel with one blank entry, whereas the library
        // hides the second and third wheels when their option lists are null.
        int n = items == null ? 0 : items.size();
        String[] labels = new String[Math.max(n, 1)];
        labels[0] = "";
        for (int i = 0; i < n; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        int value = Math.min(wheel.getValue(), labels.length - 1);
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setValue(value);
    }

    public void show() {
        mDialog.show();
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
