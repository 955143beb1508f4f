/*
 * Bottom sheet built in code around a three-column grid of share entries. The caller sets a
 * listener and the share type, then setShareContent stores the text and shows the dialog. A tap at
 * position 2 copies that text and notifies the listener. Other positions ask the listener for a
 * bitmap and send it to WeChat through the shared WeChatShareHelper api.
 */
package com.belrilor.android.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.iveryone.app.android.R;
import com.belrilor.android.ui.adapter.ShareGridAdapter;
import com.belrilor.android.util.BitmapUtil;
import com.belrilor.android.util.ClipboardUtil;
import com.belrilor.android.util.WeChatShareHelper;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

/**
 * Bottom share grid (ShareGridAdapter): 朋友圈 and 微信 send the listener's bitmap to WeChat as a
 * picture, 复制链接 copies the share content. Share type 2 (nothing to link) drops the copy entry.
 */
public class SharedDialog extends Dialog implements AdapterView.OnItemClickListener {

    private final Context context;
    private final GridView gridView;
    private final ShareGridAdapter adapter = new ShareGridAdapter();
    private OnClickListener listener;
    /**
     * Empty until setShareContent is called; a null content is also stored as empty.
     */
    private String shareContent = "";

    public interface OnClickListener {
        void onCopyLink(View v);

        /**
         * The picture to send.
         */
        Bitmap getShareBitmap(View v);
    }

    public SharedDialog(Activity activity) {
        super(activity, R.style.dm);
        context = activity;
        gridView = new GridView(activity);
        gridView.setNumColumns(3);
        gridView.setGravity(Gravity.CENTER);
        gridView.setBackgroundColor(Color.WHITE);
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        gridView.setPadding(padding, padding, padding, padding);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the content for 复制链接 and shows the dialog.
     */
    public void setShareContent(Activity activity, String content) {
        shareContent = content == null ? "" : content;
        // Does not show the dialog again while it is visible, nor for an activity that is
        // finishing.
        if (!isShowing() && !activity.isFinishing()) {
            show();
        }
    }

    /**
     * 2 shares a picture only (two entries); any other type also offers the link.
     */
    public void setShareType(int type) {
        // Type 2 passes 2 to the adapter and any other type passes 3; the grid itself keeps three
        // columns.
        adapter.setColumnCount(type == 2 ? 2 : 3);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Without a listener a tap does nothing, not even the copy.
        if (listener == null) {
            return;
        }
        // Position 2 is the third entry, the copy item.
        if (position == 2) {
            ClipboardUtil.copyToClipboard(context, shareContent);
            listener.onCopyLink(view);
        } else {
            // A null bitmap means nothing is sent.
            Bitmap bitmap = listener.getShareBitmap(view);
            if (bitmap != null) {
                // 1 is a WeChat chat, 0 the timeline (WeChatShareHelper's numbering).
                shareImage(bitmap, position == 1 ? 1 : 0);
            }
        }
    }

    private void shareImage(Bitmap bitmap, int type) {
        // Registers with WeChat on first use; if api is still null afterwards, the request is
        // built but not sent.
        if (WeChatShareHelper.api == null) {
            WeChatShareHelper.getInstance().registerWithWeChat(context);
        }
        WXMediaMessage msg = new WXMediaMessage(new WXImageObject(bitmap));
        // The thumbnail is always 120 x 120, whatever the aspect ratio of the source.
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 120, 120, true);
        // The second argument tells whether thumb is a separate bitmap, because createScaledBitmap
        // returns the source itself when it is already 120 x 120.
        msg.thumbData = BitmapUtil.bitmapToPngBytes(thumb, thumb != bitmap);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // A time-based transaction id: img followed by the current millisecond count.
        req.transaction = "img" + System.currentTimeMillis();
        req.message = msg;
        req.scene = type == 1 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        if (WeChatShareHelper.api != null) {
            WeChatShareHelper.api.sendReq(req);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(gridView);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // Set after setContentView, so the window spans the screen width and sits at the bottom.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
    }
}
