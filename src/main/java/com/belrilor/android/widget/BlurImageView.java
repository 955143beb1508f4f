/*
 * A view that draws a fixed bitmap resource, blurred with RenderScript, at its top-left corner.
 * init decodes the bitmap and puts a blur mask filter on the paint. Every onDraw runs blurBitmap
 * on the source with radius 25 and draws the result with that paint.
 */
package com.belrilor.android.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.iveryone.app.android.R;

public class BlurImageView extends View {

    private Paint paint;

    private Bitmap sourceBitmap;
    private Bitmap scaledBitmap;

    private Context context;
    public BlurImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    /**
     * Builds outBitmap from the input with Bitmap.createBitmap, runs the intrinsic blur from an
     * input allocation into an output allocation backed by outBitmap, and copies the result back.
     * A RenderScript context is created and destroyed on every call. Below API 17 no blur runs,
     * and outBitmap comes back as created. ScriptIntrinsicBlur accepts radii above 0 up to 25.
     */
    private Bitmap blurBitmap (Bitmap bitmap, float radius){
        Bitmap outBitmap = Bitmap.createBitmap(bitmap);
        RenderScript rs = RenderScript.create(context);
        ScriptIntrinsicBlur w = null;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            w = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        }
        Allocation input = Allocation.createFromBitmap(rs, bitmap);
        Allocation output = Allocation.createFromBitmap(rs, outBitmap);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            w.setRadius(radius);
            w.setInput(input);
            w.forEach(output);
        }
        output.copyTo(outBitmap);
        rs.destroy();
        return outBitmap;
    }

    private void init () {
        paint = new Paint();
        sourceBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ad);
        scaledBitmap = Bitmap.createScaledBitmap(sourceBitmap, 2, 2, false);
        // The mask filter radius equals the source width in pixels. The paint carries the filter
        // into the draw in onDraw.
        BlurMaskFilter bmf = new BlurMaskFilter(sourceBitmap.getWidth(), BlurMaskFilter.Blur.NORMAL);
        paint.setMaskFilter(bmf);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = 25;
        // The blur is recomputed, and a new bitmap allocated, on every draw.
        Bitmap bitmap = blurBitmap(sourceBitmap, radius);

        canvas.drawBitmap(bitmap, 0, 0, paint);
    }
}
