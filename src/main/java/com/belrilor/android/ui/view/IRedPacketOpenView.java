/*
 * Exposes the red-packet opening layout's text, image and record-list views so a caller can fill
 * them directly; unlike most contracts here, it does not extend BaseView.
 */
package com.belrilor.android.ui.view;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Description: 红包控件
 */
public interface IRedPacketOpenView {
    RelativeLayout getOpenLayout();

    TextView getSenderName();

    TextView getFooterText();

    TextView getTipText();

    TextView getStatusText();

    TextView getAmountText();

    TextView getBlessingText();

    ImageView getCoverImage();

    RecyclerView getRecordList();
}
