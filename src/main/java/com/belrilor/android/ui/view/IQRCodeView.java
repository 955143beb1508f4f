/*
 * QR-code screen contract: the presenter can read the current bitmap and delivers fetched QR code
 * data.
 */
package com.belrilor.android.ui.view;

import android.graphics.Bitmap;

import com.belrilor.android.data.bean.user.QRCodeResultInfo;
import com.belrilor.android.ui.base.BaseView;

/**
 * Description:用于处理二维码的接口
 */
public interface IQRCodeView extends BaseView {
    Bitmap getQRCodeBitmap();

    void showQRCode(QRCodeResultInfo data);
}
