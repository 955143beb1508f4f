/*
 * Shows a circular avatar for an account. loadAvatarDefault first shows the default icon, then
 * looks up cached user info. If that info has a valid avatar URI, the image loads as a cropped
 * thumbnail; otherwise the user info is requested from the server and its avatar is loaded. Both
 * paths load into a NonViewAware target and set the bitmap from the callback only if the view's
 * tag still matches that request, so a recycled view does not show a stale image. Teams always get
 * one fixed drawable.
 */
package com.belrilor.android.widget.letterindexview;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;

import com.iveryone.app.android.R;
import com.netease.nim.uikit.ImageLoaderKit;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nimlib.sdk.nos.model.NosThumbParam;
import com.netease.nimlib.sdk.nos.util.NosThumbImageUtil;
import com.netease.nimlib.sdk.team.model.Team;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.imageaware.NonViewAware;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.belrilor.android.data.DataRepository;
import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.user.UserInfo;
import com.belrilor.android.data.bean.user.UserResultInfo;
import com.belrilor.android.http.api.BelriLorApi;
import com.belrilor.android.widget.EnhancedCircleImageView;
import com.belrilor.lib.util.Log;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

/**
 * 圆形头像View，按账号加载头像，本地无有效头像时从服务器获取
 */
public class EnhancedHeadImageView extends EnhancedCircleImageView {
    /**
     * Pixel sizes are read once, at class load, from dimension resources through the NimUIKit
     * context. SMALL_SIZE is the size that loadAvatarDefault(String) uses.
     */
    public static final int SMALL_SIZE = (int) NimUIKit.getContext().getResources().getDimension(R.dimen.br);
    public static final int LARGE_SIZE = (int) NimUIKit.getContext().getResources().getDimension(R.dimen.bs);

    public EnhancedHeadImageView(Context context) {
        super(context);
    }

    public EnhancedHeadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EnhancedHeadImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setTeam(Team t){
        setImageResource(R.drawable.lh);
    }

    /**
     * Both loading and failure show the provider's default icon. Results are cached in memory and
     * on disk. RGB_565 uses 2 bytes per pixel instead of 4, at the cost of alpha.
     */
    private DisplayImageOptions displayOptions = defaultDisplayOptions();
    private static final DisplayImageOptions defaultDisplayOptions() {
        int defaultAvatarResId = NimUIKit.getUserInfoProvider().getDefaultIconResId();
        DisplayImageOptions.Builder b = new DisplayImageOptions.Builder()
                .showImageOnLoading(defaultAvatarResId)
                .showImageOnFail(defaultAvatarResId)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565);
        return b.build();
    }

    @Override
    public void loadAvatarDefault(String account) {
        loadAvatarDefault(account, SMALL_SIZE);
    }

    /**
     * The default icon is set first so an earlier avatar does not linger while loading. The local
     * path is chosen only when user info exists and its avatar URI passes ImageLoaderKit's check.
     * Otherwise avatarUrl is passed as null and the server is asked.
     */
    private void loadAvatarDefault(final String account, int size) {
        setImageResource(NimUIKit.getUserInfoProvider().getDefaultIconResId());
        UserInfo queryFullInfo = DataRepository.getInstance().queryFullUserInfo(account);
        loadAvatarImage((null != queryFullInfo) && ImageLoaderKit.isImageUriValid(queryFullInfo.getAvatar()), account, null==queryFullInfo?null:
                queryFullInfo.getAvatar(), size);
    }

    private void loadAvatarImage(boolean localValid, final String tag, final String avatarUrl, final int size) {
        if (localValid) {
            // The account string becomes the tag. The callback compares it with equals, so a later
            // load for the same account also accepts this result.
            setTag(tag);
            final String url = makeThumbUrl(avatarUrl, size);
            // With NonViewAware the loader never touches this view. The bitmap is applied only in
            // onLoadingComplete, which is what lets the tag check take effect.
            ImageLoader.getInstance().displayImage(url, new NonViewAware(new ImageSize(size, size), ViewScaleType.CROP), displayOptions, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String url, View view, Bitmap loadedBitmap) {
                    // 校验tag，防止Item复用时图片加载错乱
                    if (getTag() != null && getTag().equals(tag)) {

                        setImageBitmap(loadedBitmap);

                    }
                }

            });
        } else {
            // A new token as the tag makes the callback of any earlier load skip setting its bitmap
            // on this view.
            final Object requestToken = new Object();
            setTag(requestToken);
            // 本地无有效头像，向服务器查询用户信息
            Map<String, String> mValues = new HashMap<>();
            mValues.put("wyid", tag);
            mValues.put("public_switch","1");
            // Errors only print a stack trace, so the default icon set earlier stays in place.
            BelriLorApi.getInstance().submitChatReport(mValues,new Subscriber<RequestResultInfo<UserResultInfo>>(){
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                }

                @Override
                public void onNext(RequestResultInfo<UserResultInfo> infoRequestResultInfo) {
                    handleUserResult(infoRequestResultInfo);
                }

                public void handleUserResult(RequestResultInfo<UserResultInfo> result){

                    // Only errno "0" counts as success. Any other result, or a null data body,
                    // leaves the default icon.
                    if (null!= result && "0".equals(result.getErrno())){
                        UserResultInfo userResultInfo = result.getData();
                        if (null != userResultInfo) {
                            // The server's avatar URL is loaded as given, without makeThumbUrl,
                            // decoded at size by size with crop scaling.
                            ImageLoader.getInstance().displayImage(
                                    userResultInfo.getUserinfo().getAvatar(),
                                    new NonViewAware(new ImageSize(size, size),
                                            ViewScaleType.CROP),
                                    displayOptions, new SimpleImageLoadingListener() {
                                @Override
                                public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                                    // Compared by identity: any later load on this view replaces
                                    // the tag, so this older result is dropped.
                                    if (getTag() != requestToken) {
                                        return;
                                    }
                                    if (null != bitmap) {
                                        setImageBitmap(bitmap);
                                    } else {
                                        Log.e("headimage", "fetch stranger avatar failed!");
                                    }
                                }
                            });
                        }
                    }
                }
            });
        }
    }

    /**
     * Asks the NOS thumbnail helper for a cropped size-by-size URL. A size of zero or less returns
     * the original URL unchanged, so size 0 loads the full image.
     */
    private static String makeThumbUrl(String originUrl, int size) {
        return size > 0 ? NosThumbImageUtil.makeImageThumbUrl(originUrl, NosThumbParam.ThumbType.Crop, size, size) : originUrl;
    }
}
