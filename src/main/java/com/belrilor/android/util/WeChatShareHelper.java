/*
 * Shares a web page to WeChat. registerWithWeChat must run first: it creates the static IWXAPI
 * from the WECHAT_APPID metadata. shareWebpage then builds the message, loads the thumbnail
 * asynchronously and sends the request from the image callback.
 */
package com.belrilor.android.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.belrilor.lib.util.AppInfoUtil;

public class WeChatShareHelper {

    //实例化
    public static IWXAPI api = null;

    private WeChatShareHelper() {
    }

    private static class SingletonHolder {
        private static final WeChatShareHelper INSTANCE = new WeChatShareHelper();
    }

    public static WeChatShareHelper getInstance() {
        return WeChatShareHelper.SingletonHolder.INSTANCE;
    }

    private String appendTimestamp(String prefix) {
        // Appends the current milliseconds to the prefix so each request gets a distinct
        // transaction, such as webpage followed by the millisecond count.
        return prefix == null ? String.valueOf(System.currentTimeMillis()) : prefix + System.currentTimeMillis();
    }

    /**
     * 分享
     *
     * @param type 分享到1聊天，其他为朋友圈
     */
    public void shareWebpage(Context context, String webpageUrl, final int type, String title,
                             String content, String imgUrl) {
        //初始化
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webpageUrl;
        final WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = webpage;
        msg.title = title;
        msg.description = content;

        ImageUtil.getInstance().fetchBitmap(context, imgUrl, new ImageUtil.BitmapGetListener() {

            @Override
            public void onBitmapGet(Bitmap bmp) {
                // The thumbnail is scaled to 120 by 120 pixels without keeping the aspect ratio,
                // and the scaled bitmap is recycled once encoded.
                Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 120, 120, true);
                msg.thumbData = BitmapUtil.bitmapToPngBytes(thumbBmp, true);
                SendMessageToWX.Req req = new SendMessageToWX.Req();

                req.transaction = appendTimestamp("webpage");

                req.message = msg;
                // Type 1 sends to a chat session, and any other value posts to the timeline.
                req.scene = type == 1 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
                // The SDK answers false when it can't hand the request to WeChat (not installed).
                if (api != null && !api.sendReq(req))
                    Toast.makeText(context, "分享失败，请先安装微信", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * 注册到微信
     */
    public boolean registerWithWeChat(Context context) {
        String appid = AppInfoUtil.getMetaDataValue(context, "WECHAT_APPID");
        api = WXAPIFactory.createWXAPI(context, appid, true);
        api.registerApp(appid);
        // Returns false when WeChat is not installed, even though registration has already run.
        return api != null && api.isWXAppInstalled();
    }
}
