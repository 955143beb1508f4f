// Stand-in for the NIM UIKit (not in the tree): a row of a popup list showing one text item, given
// as a Pair of the text and its colour resource.
package com.netease.nim.uikit.common.ui.dialog;

import android.content.Context;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.netease.nim.uikit.common.adapter.TViewHolder;

public class CustomDialogViewHolder extends TViewHolder {

    private TextView textView;

    @Override
    protected View inflate(Context context) {
        textView = new TextView(context);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14,
                context.getResources().getDisplayMetrics());
        textView.setPadding(padding, padding, padding, padding);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        return textView;
    }

    @Override
    protected void refresh(Object item) {
        Pair<?, ?> pair = (Pair<?, ?>) item;
        textView.setText(String.valueOf(pair.first));
        if (pair.second instanceof Integer && (Integer) pair.second != 0) {
            textView.setTextColor(context.getResources().getColor((Integer) pair.second));
        }
    }
}
