/*
 * Lets a presenter deliver the result of a scanned QR code to the screen.
 */
package com.belrilor.android.ui.view;

import com.belrilor.android.data.bean.user.ScanQRCodeResultInfo;
import com.belrilor.android.ui.base.BaseView;

/**
 * Description:用于处理二维码的接口
 */
public interface IScanView extends BaseView {
    void showScanResult(ScanQRCodeResultInfo data);
}
