/*
 * An image view that draws a stored bitmap, warped onto a fixed four-point shape, on top of its
 * normal content until a plain bitmap is set. setQrCodeBitmap stores the bitmap, clears the plain
 * flag and redraws. setImageBitmap sets the flag, which stops the warped drawing. onMeasure reads
 * from a dimension resource the square side length that onDraw uses.
 */
package com.belrilor.android.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.iveryone.app.android.R;

public class AwesomeImageViewForQRCode extends ImageView {

    private int imageSize;
    private Bitmap qrCodeBitmap;
    /**
     * True after setImageBitmap and false after setQrCodeBitmap. Whichever of the two was called
     * last decides whether onDraw adds the warped bitmap.
     */
    private boolean plainImageShown = false;

    public AwesomeImageViewForQRCode(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AwesomeImageViewForQRCode(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Bitmap getQrCodeBitmap() {
        return qrCodeBitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (qrCodeBitmap != null && plainImageShown == false) {
            Matrix matrix = new Matrix();
            // Corners of the imageSize square as x,y pairs. setPolyToPoly maps them onto the four
            // target points in a.
            float s[] = {0, 0, 0, imageSize, imageSize, imageSize, imageSize, 0};
            float a[] = {100, 200, 0, imageSize, imageSize + 40, imageSize - 10, imageSize - 10, 250};
            matrix.setPolyToPoly(s, 0 , a, 0, 4);
            canvas.drawBitmap(qrCodeBitmap, matrix, null);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Read on every measure, so the size is set before the first draw that follows layout.
        imageSize = getContext().getResources().getDimensionPixelSize(R.dimen.adz);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        plainImageShown = true;
        super.setImageBitmap(bm);
    }

    public void setQrCodeBitmap(Bitmap qrCodeBitmap) {
        this.qrCodeBitmap = qrCodeBitmap;
        plainImageShown = false;
        invalidate();
    }
}
