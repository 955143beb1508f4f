/*
 * Draws four horizontal bars and five ring outlines into an offscreen layer, then lays a white
 * 1440×300 bitmap over them with SRC_OUT. The white survives only where nothing was drawn, so the
 * bars and rings become see-through cutouts. Each onDraw sizes the shapes from the screen width
 * and the view's measured width. One paint serves every step, switching from filled strokes to
 * thin outlines, then to the transfer mode, and back again.
 */
package com.belrilor.android.widget.minimumredpacketview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.belrilor.android.util.DensityUtil;

public class HollowWindowView extends View {
    private Context context;
    private Paint yellowPaint;
    private Paint maskPaint;
    private Rect maskRect;
    private Bitmap maskBitmap;
    private PorterDuffXfermode xfermode;


    public HollowWindowView(Context context) {
        this(context, null);
    }

    public HollowWindowView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public HollowWindowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        yellowPaint = new Paint();
        yellowPaint.setColor(Color.YELLOW);
        yellowPaint.setAntiAlias(true);
        yellowPaint.setStyle(Paint.Style.FILL);
        yellowPaint.setStrokeCap(Paint.Cap.ROUND);//线条两边呈圆弧
        yellowPaint.setStrokeWidth(12);

        maskPaint = new Paint();
        maskPaint.setColor(Color.WHITE);
        maskPaint.setAntiAlias(true);
        maskPaint.setStyle(Paint.Style.FILL);

        // The mask is built once as a fixed 1440×300 pixel opaque white rectangle and is not
        // rescaled to the view.
        maskRect = new Rect(0, 0, 1440, 300);
        maskBitmap = Bitmap.createBitmap(1440, 300, Bitmap.Config.ARGB_8888);
        Canvas canvas1 = new Canvas(maskBitmap);
        canvas1.drawRect(maskRect, maskPaint);
        // SRC_OUT keeps the source (the mask) only where the destination (shapes already in the
        // layer) is transparent, so mask pixels over a bar or ring are removed.
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT);
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //得到手机屏幕的宽度
        int screenWidth = DensityUtil.getInstance().getScreenWidth(context);
        int viewWidth = getMeasuredWidth();
        //定义小原点的半径、圆心位置、直线y坐标
        int circleRadius = (int) (screenWidth * 0.010);
        int circleCentreY = (int) (screenWidth * 0.03225);
        int lineY = (int) (screenWidth * 0.03225);
        //定义5小圆开始左右位置
        int circleMode1 = (int) (viewWidth * 0.5);
        int circleMode0 = circleMode1 / 2;
        int circleMode2 = viewWidth - circleMode1 / 2;
        int circleMode3 = (int) (viewWidth * ((8f + 12.5f) / 566f));
        int circleMode4 = viewWidth - circleMode3;
        //定义每个翅的长度
        int wingWitdth = (int) (screenWidth * ((406 - 2 * (10 + 2.5f)) / 650f) / 4);
        //定义第一个翅的初始位置
        int rawRedStartX = (int) ((12.5f + 26f) / 650f * (screenWidth * (1 - (26f + 12.5f) / 650f)));
        int rawRedEndX = rawRedStartX + wingWitdth;
        int yellowStartX = (int) (rawRedEndX + (screenWidth * 32 / 650f));
        int yellowEndX = (int) (yellowStartX + wingWitdth * 1.17);
        int greenStartX = (int) (yellowEndX + (screenWidth * 32 / 650f));
        int greenEndX = (int) (greenStartX + wingWitdth * 1.17);
        int beatRedStartX = (int) (greenEndX + (screenWidth * 32 / 650f));
        int beatRedEndX = beatRedStartX + wingWitdth;
        // The separate layer makes SRC_OUT compare the mask only against shapes drawn after this
        // call, not against what the canvas already holds.
        canvas.saveLayer(0, 0, 1500, 1500, null, Canvas.MATRIX_SAVE_FLAG |
                Canvas.CLIP_SAVE_FLAG |
                Canvas.HAS_ALPHA_LAYER_SAVE_FLAG |
                Canvas.FULL_COLOR_LAYER_SAVE_FLAG |
                Canvas.CLIP_TO_LAYER_SAVE_FLAG);
        canvas.drawLine(rawRedStartX, lineY, rawRedEndX, lineY, yellowPaint);
        canvas.drawLine(yellowStartX, lineY, yellowEndX, lineY, yellowPaint);
        canvas.drawLine(greenStartX, lineY, greenEndX, lineY, yellowPaint);
        canvas.drawLine(beatRedStartX, lineY, beatRedEndX, lineY, yellowPaint);
        yellowPaint.setStyle(Paint.Style.STROKE);
        yellowPaint.setStrokeWidth(3f);
        canvas.drawCircle(circleMode3, circleCentreY, circleRadius, yellowPaint);
        canvas.drawCircle(circleMode0, circleCentreY, circleRadius, yellowPaint);
        canvas.drawCircle(circleMode1, circleCentreY, circleRadius, yellowPaint);
        canvas.drawCircle(circleMode2, circleCentreY, circleRadius, yellowPaint);
        canvas.drawCircle(circleMode4, circleCentreY, circleRadius, yellowPaint);
        // Drawing the mask last is what turns the shapes into holes; drawn earlier it would sit
        // under them.
        yellowPaint.setXfermode(xfermode);
        canvas.drawBitmap(maskBitmap, 0, 0, yellowPaint);
        // Restoring the paint lets the next onDraw start again with filled 12-pixel strokes and no
        // transfer mode.
        yellowPaint.setXfermode(null);
        yellowPaint.setStyle(Paint.Style.FILL);
        yellowPaint.setStrokeWidth(12);
    }

}
