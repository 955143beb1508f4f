/*
 * Draws an image clipped to a circle, optionally surrounded by a progress ring. In loading mode
 * onDraw strokes a background circle and then an arc from the top whose sweep is progress over
 * maxProgress; it then rebuilds a bitmap shader from the current image, scales it and paints it
 * into an oval inset 5dp from the edges. Colours, stroke width, maximum and mode come from styled
 * attributes read once at construction; setImage and setLoadingMode take effect on the next draw,
 * while setProgress also requests one.
 */
package com.belrilor.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.iveryone.app.android.R;
import com.belrilor.android.util.DensityUtil;

/**
 * Description: 带进度条的图片
 */

public class ProgressBarImageView extends View {
    private int progressColor, backgroundColor;
    private float strokeWidth;
    private int progress, maxProgress, imageHeight, imageWidth;
    private int unusedValue = 0;

    private Paint paint;
    private Bitmap image;
    private RectF arcRect;
    private Context context;
    private BitmapShader shader;
    private Matrix shaderMatrix;
    private OvalShape ovalShape;
    private ShapeDrawable shapeDrawable;

    private boolean loadingMode = true;

    public ProgressBarImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        paint = new Paint();
        arcRect = new RectF();
        shaderMatrix = new Matrix();
        ovalShape = new OvalShape();
        shapeDrawable = new ShapeDrawable(ovalShape);
        // Falls back to a mipmap so the size and shader can be computed before any setImage call;
        // a drawable that is not a BitmapDrawable would fail the cast.
        if (image == null)
            image = ((BitmapDrawable) (getResources().getDrawable(R.mipmap.ft))).getBitmap();
        paint.reset();
        imageWidth = image.getWidth();
        imageHeight = image.getHeight();
        shader = new BitmapShader(image, Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomProgressBar);

        // Indexes into the styleable array: 0 progress colour, 1 background colour, 2 stroke width
        // (default 8 px), 3 maximum (default 1000), 4 loading mode (default true).
        maxProgress = a.getInteger(3, 1000);
        backgroundColor = a.getColor(1, getResources().getColor(R.color.im));
        progressColor = a.getColor(0, getResources().getColor(R.color.km));
        strokeWidth = a.getDimension(2, 8);
        loadingMode = a.getBoolean(4, true);
        a.recycle();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (image == null)
            image = ((BitmapDrawable) (getResources().getDrawable(R.mipmap.app_launcher))).getBitmap();
        paint.reset();
        imageWidth = image.getWidth();
        imageHeight = image.getHeight();
        shader = new BitmapShader(image, Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
        paint.reset();
        //画圆弧之前重置paint颜色
        paint.reset();
        if (loadingMode) {
            // Both the x and y centre come from the width, so the ring fits a square view; in a
            // taller view it sits at the top.
            int centerCircle = getWidth() / 2;//定义中心圆点
            // Pulling the radius in by half the stroke keeps the whole stroke inside the view.
            float radiusCircle = centerCircle - strokeWidth / 2f;//圆的半径
            //设置背景色
            paint.setColor(backgroundColor);
            paint.setStyle(Paint.Style.STROKE);//设置绘制的图形为空心圆
            paint.setStrokeWidth(strokeWidth);
            paint.setAntiAlias(true);//抗锯齿
            //画圆
            canvas.drawCircle(centerCircle, centerCircle, radiusCircle, paint);
            //画圆弧
            arcRect.set(centerCircle - radiusCircle, centerCircle - radiusCircle, centerCircle + radiusCircle, centerCircle + radiusCircle);
            paint.setColor(progressColor);
            paint.setStrokeWidth(strokeWidth);
            paint.setStyle(Paint.Style.STROKE); //设置个空心圆弧
            paint.setStrokeCap(Paint.Cap.ROUND);
            //从顶部（270度）开始按进度比例画圆弧
            canvas.drawArc(arcRect, 270, 360 * progress / maxProgress, false, paint);
        }

        paint.reset();
        paint.setShader(shader);
        // The ratio and prior are both computed in float division, so 300×200 gives 1.5 and a
        // short side under 45dp in px gives a fraction.
        float subsequent = (float) Math.max(imageWidth, imageHeight) / Math.min(imageWidth, imageHeight);
        float prior = ((float) Math.min(imageWidth, imageHeight) / DensityUtil.dip2px(context, 45));
        // Continuing the 300×200 case where 45dp is 90 px: prior is 200 / 90 ≈ 2.22 and scale is
        // 1.5 / 2.22 ≈ 0.675, so the bitmap is drawn at about 202×135 and MIRROR tiling fills any
        // area beyond it.
        float scale = subsequent / prior;
        shaderMatrix.setScale(scale, scale);
        shader.setLocalMatrix(shaderMatrix);
        shapeDrawable.getPaint().setShader(shader);
        // The bottom also uses the width, so the oval is a circle only in a square view.
        shapeDrawable.setBounds(DensityUtil.dip2px(context, 5), DensityUtil.dip2px(context, 5), getWidth() - DensityUtil.dip2px(context, 5), getWidth() - DensityUtil.dip2px(context, 5));
        shapeDrawable.draw(canvas);
    }

    public void setImage(int rid) {
        this.image = ((BitmapDrawable) (getResources().getDrawable(rid))).getBitmap();
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }

    public void setLoadingMode(boolean isLoadingMode) {
        this.loadingMode = isLoadingMode;
    }

    /**
     * 设置进度，超过最大值时按最大值处理
     * 刷新界面调用postInvalidate()能在非UI线程刷新
     */
    public void setProgress(int progress) {
        if (progress < 0) {
            // Negative values throw instead of being clamped to zero.
            throw new IllegalArgumentException("进度Progress不能小于0");
        }
        if (progress > maxProgress) {
            progress = maxProgress;
        }
        if (progress <= maxProgress) {
            this.progress = progress;
            postInvalidate();
        }
    }

}
