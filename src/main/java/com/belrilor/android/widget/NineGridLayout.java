/*
 * Lays out up to nine images in a three-column grid and sizes its own height to the rows used.
 * onLayout derives the cell size from its width; on the first layout it posts a rebuild, which
 * removes all children, takes image views from a pool, places each one directly, adds it and
 * starts a Glide load. setData only replaces the URL list, so scheduleRelayout must be called
 * afterwards for the grid to rebuild. Clicks are reported through ClickImageViewListener with the
 * position and URL.
 */
package com.belrilor.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.iveryone.app.android.R;

import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

public class NineGridLayout extends ViewGroup {
    /**
     * Side of a square cell in pixels, recomputed on every onLayout from the current width.
     */
    private float cellSize;
    private float spacing;
    /**
     * True until the first onLayout; it blocks rebuilds that would otherwise run before cellSize
     * is known.
     */
    private boolean firstLayout = true;
    private float offsetX;
    private int width;

    private List<String> imageUrls = new ArrayList<>();

    /**
     * The listener reads imageUrls when the click happens, so it reports the URL at that position
     * in the list as it stands at click time.
     */
    private AutoRectImageView createImageView(final int position) {
        final AutoRectImageView imageView = AutoRectImageViewPool.obtainView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.onImageClick(position, imageUrls.get(position), imageUrls);
                }
            }
        });
        return imageView;
    }

    public NineGridLayout(Context context) {
        this(context, null);
    }

    public NineGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NineGridLayout);
        // Horizontal inset applied on both sides, default 0; spacing between cells defaults to 10
        // px.
        offsetX = typedArray.getDimension(0, 0);
        spacing = typedArray.getDimension(1, 10);
        typedArray.recycle();
    }

    /**
     * Loads the URL as a bitmap; the callback compares it with the tag that layoutImages sets
     * before calling this.
     */
    private void loadImage(final AutoRectImageView imageView, final String url) {
        Glide.with(getContext())
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        onBitmapReady(resource, transition);
                    }

                    public void onBitmapReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        // 只在视图仍对应该地址时设置图片
                        if (imageView.getTag().equals(url)) {
                            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            imageView.setImageBitmap(bitmap);
                        }
                    }
                });

    }

    private void layoutImages() {

        if (imageUrls == null || imageUrls.size() == 0) return;


        for (int i = 0; i < imageUrls.size(); i++) {
            AutoRectImageView imageView = createImageView(i);
            imageView.setTag(imageUrls.get(i));
            int[] grid = indexToGrid(i);
            // With width 300, offsetX 0 and spacing 10 the cell is 93.33 px; index 4 lands in row
            // 1, column 1 at left 103, top 103, right 196, bottom 196.
            int left = (int) (offsetX + grid[1] * (cellSize + spacing));
            int top = (int) (grid[0] * (cellSize + spacing));
            int right = (int) (left + cellSize);
            int bottom = (int) (top + cellSize);
            imageView.layout(left, top, right, bottom);
            addView(imageView);
            loadImage(imageView, imageUrls.get(i));
        }

        LayoutParams layoutParams = getLayoutParams();
        // One to three images need one row, four to six two, seven or more three. For five images
        // with the cell above the height is 2 × 93.33 + 10, truncated to 196. The single-row cases
        // add one spacing below the row as well.
        if (imageUrls.size() > 3 && imageUrls.size() <= 6) {
            layoutParams.height = (int) (cellSize * 2 + spacing);
        } else if (imageUrls.size() > 6) {
            layoutParams.height = (int) (cellSize * 3 + spacing * 2);
        } else if (imageUrls.size() <= 3 && imageUrls.size() > 1) {
            layoutParams.height = (int) (cellSize + spacing);
        } else if (imageUrls.size() == 1) {
            layoutParams.height = (int) (cellSize + spacing);
        } else if (imageUrls.size() == 0) {
            layoutParams.height = 0;
        }

        setLayoutParams(layoutParams);
    }

    /**
     * Row is index / 3 and column is index % 3; an index of 9 or more matches no cell and yields
     * row 0, column 0.
     */
    private int[] indexToGrid(int index) {
        int[] grid = new int[2];
        loop:
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                if (i * 3 + j == index) {
                    grid[0] = i;
                    grid[1] = j;
                    break loop;
                }
            }
        }
        return grid;
    }

    public void scheduleRelayout() {
        // TimerTask serves only as a Runnable here; post runs it after the current layout pass, by
        // which time firstLayout is already false, so the first rebuild goes through.
        post(new TimerTask() {
            @Override
            public void run() {
                removeAllViews();
                if (imageUrls != null && !firstLayout)
                    layoutImages();
            }
        });
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children are not laid out here; their positions are set in layoutImages, which the
        // posted rebuild runs.
        width = r - l;
        cellSize = (width - offsetX * 2 - spacing * 2) / 3;
        if (firstLayout) {
            scheduleRelayout();
            firstLayout = false;
        }
    }

    /**
     * Copies into the existing list, so passing null throws. Nothing is redrawn until
     * scheduleRelayout.
     */
    public void setData(List<String> datas) {
        imageUrls.clear();
        imageUrls.addAll(datas);
    }

    public ClickImageViewListener clickListener;

    public void setOnClickImageViewListener(ClickImageViewListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickImageViewListener {
        void onImageClick(int position, String text, List<String> imageUrls);
    }


}
