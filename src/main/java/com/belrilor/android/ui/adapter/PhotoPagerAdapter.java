/*
 * Shows a swipeable gallery of pictures loaded from URLs, with a row of radio-button dots marking
 * the current page. The constructor builds one PhotoView for each URL up front, then one dot for
 * each view. The views, dots and pages share one index: page i shows photoViews.get(i), loaded
 * from urls.get(i), and is marked by the dot with id i. Each bitmap is fetched with Glide when its
 * page is instantiated. A long press opens the bottom dialog. Its top item asks for storage
 * permission and then saves the current picture; its bottom item only closes the dialog.
 */
package com.belrilor.android.ui.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.iveryone.app.android.R;
import com.belrilor.android.presenter.PermissionPresenter;
import com.belrilor.android.util.ImageUtil;
import com.belrilor.android.widget.AwesomeToast;
import com.belrilor.android.widget.dialog.BottomDialog;
import com.belrilor.lib.util.Log;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class PhotoPagerAdapter extends PagerAdapter implements BottomDialog.OnClickListener {
    private ViewPager viewPager;
    /**
     * Holds one view for each URL at the same index. The views live as long as the adapter and are
     * only added to or removed from the container as pages come and go.
     */
    private List<ImageView> photoViews;
    private List<String> urls = new ArrayList<String>();
    private Context context;
    private RadioGroup indicatorGroup;
    private BottomDialog bottomDialog;
    private PermissionPresenter presenter;
    private AwesomeToast toast;

    public PhotoPagerAdapter(Context context, ViewPager viewPager, RadioGroup indicatorGroup, List<String> urls, BottomDialog bottomDialog, PermissionPresenter presenter, AwesomeToast toast) {
        this.context = context;
        this.viewPager = viewPager;
        this.indicatorGroup = indicatorGroup;
        this.urls = urls;
        this.bottomDialog = bottomDialog;
        this.presenter = presenter;
        this.toast = toast;
        // Registers this adapter for the dialog's item clicks. The long-press handlers set up
        // below only show the dialog.
        this.bottomDialog.setOnClickListener(this);
        // Must run after urls is assigned, because the number of views comes from urls.size().
        initPhotos();
    }

    private void initPhotos() {
        photoViews = new ArrayList<ImageView>();
        for (int i = 0; i < urls.size(); i++) {
            final PhotoView photoView = new PhotoView(context);
            photoView.a();
            photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            photoView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Returning true consumes the long press, so no further click handling follows it.
            photoView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    bottomDialog.show();
                    return true;
                }
            });
            photoViews.add(photoView);
        }
        // The dots are built last because their count is taken from photoViews.
        initIndicators();
    }

    private void initIndicators() {
        // With a single picture there is nothing to page through, so the dot row is hidden but
        // still takes its layout space.
        if (urls != null && urls.size() == 1) {
            indicatorGroup.setVisibility(View.INVISIBLE);
        }
        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
        // The margin applies from the second dot on; the first dot is added with default params,
        // so the row starts flush.
        params.leftMargin = 5;
        RadioButton indicator;
        for (int i = 0; i < photoViews.size(); i++) {
            indicator = new RadioButton(context);
            // Disabled, so taps cannot change the selection; only page changes move it.
            indicator.setEnabled(false);
            // The dot's id equals its page index, which lets check(position) select the matching
            // dot.
            indicator.setId(i);
            indicator.setButtonDrawable(R.drawable.ea);
            if (i == 0) {
                indicatorGroup.addView(indicator);
            } else {
                indicatorGroup.addView(indicator, params);
            }
        }
        indicatorGroup.check(0);
        // This setter holds a single listener, so it replaces any listener set earlier on the same
        // ViewPager.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions here are always below the picture count, so the modulo leaves them
                // unchanged, for example 2 % 3 = 2.
                indicatorGroup.check(position % photoViews.size());
            }
        });
    }

    public View createPage(android.view.ViewGroup container, final int position) {
        // A new load starts each time the page is instantiated. The raw SimpleTarget hands back an
        // Object, which is cast to Bitmap because of asBitmap(). The bitmap is set on the view at
        // the captured index.
        Glide.with(context).asBitmap().load(urls.get(position)).into(new SimpleTarget() {
            public void showBitmap(Bitmap bitmap, Transition<? super Bitmap> transition) {
                ImageView photoView = photoViews.get(position);
                photoView.setImageBitmap(bitmap);
            }

            @Override
            public void onResourceReady(Object resource, Transition transition) {
                showBitmap((Bitmap) resource, transition);
            }
        });
        // The same view object is added and returned, so the identity check in isViewFromObject
        // matches it.
        container.addView(photoViews.get(position));
        return photoViews.get(position);
    }



    @Override
    public void destroyItem(android.view.ViewGroup container, int position, Object object) {
        // Removes only the view from the container; the view and its bitmap stay in photoViews for
        // when the page returns.
        container.removeView(photoViews.get(position));
    }

    @Override
    public int getCount() {
        // The page count is fixed when photoViews is built in the constructor.
        return photoViews.size();
    }

    @Override
    public Object instantiateItem(android.view.ViewGroup container, int position) {
        return createPage(container, position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void onBottomItemClick(View view) {
        if (bottomDialog != null) {
            bottomDialog.dismiss();
        }
    }

    @Override
    public void onTopItemClick(View view) {
        if (bottomDialog != null) {
            bottomDialog.dismiss();
        }
        // Each outcome of the request is logged. A grant saves the shown picture; the last branch
        // shows a toast only when the storage permission was the one denied.
        presenter.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new Action1<com.tbruyelle.rxpermissions.Permission>() {
            @Override
            public void call(com.tbruyelle.rxpermissions.Permission permission) {
                if (permission.granted) {
                    Log.print("Permission : " + permission.name + " is granted!");
                    if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission.name)) {
                        // Saves the picture shown on the current page; one not loaded yet fails.
                        int page = viewPager.getCurrentItem();
                        Drawable shown = photoViews.get(page).getDrawable();
                        // Casting context to Activity requires the adapter to be built with an
                        // Activity context. The current page's URL is passed along with its
                        // bitmap.
                        ImageUtil.getInstance().saveBitmap((Activity) context,
                                shown instanceof BitmapDrawable ? ((BitmapDrawable) shown).getBitmap() : null,
                                urls.get(page), true, "图片已保存", null);
                    }

                } else if (permission.shouldShowRequestPermissionRationale) {
                    Log.print(permission.name + " is denied. More info should be provided.");
                } else {
                    Log.print(permission.name + " is denied.");
                    if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission.name)) {
                        toast.show("权限被禁止，无法保存图片到本地");
                    }
                }
            }
        });
    }
}
