/*
 * Binds feed items to multi-type rows; an ItemTypeDelegate is handed to the base class, and
 * convert fills views according to the item's content type. Author names are looked up in the
 * inherited extraData, which is expected to map user ids to UserInfo. Items of type "1" fill the
 * game views and all others fill the article views. Both branches show a repost marker, load the
 * first picture as the cover and send row taps to the inherited onItemClickListener.
 */
package com.belrilor.android.ui.adapter.iveryone;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.iveryone.app.android.R;
import com.belrilor.android.data.bean.iveryone.FeedItemBean;
import com.belrilor.android.data.bean.user.UserInfo;
import com.belrilor.android.util.ImageUtil;
import com.belrilor.lib.recyclerview.base.ItemTypeDelegate;
import com.belrilor.lib.recyclerview.base.MultiItemTypeAdapter;
import com.belrilor.lib.recyclerview.base.ViewHolder;

import java.util.List;
import java.util.Map;

public class FeedAdapter extends MultiItemTypeAdapter<FeedItemBean> {

    public FeedAdapter(Context context, List<FeedItemBean> datas, ItemTypeDelegate delegate) {
        super(context, datas, delegate);
    }

    @Override
    protected void convert(ViewHolder holder, final int position, final FeedItemBean item) {
        // The label starts as the bare prefix and gains the nickname only when extraData is a Map,
        // the author id is non-empty and the map holds a non-null UserInfo for it; an author id
        // missing from the map keeps just the prefix.
        String authorName = "作者：";
        if (extraData instanceof Map) {               //判断是否为Map
            // The cast is unchecked, so a Map with other value types passes instanceof and fails
            // only when an entry is read as UserInfo.
            Map<String, UserInfo> userList = (Map<String, UserInfo>) extraData;
            String authorUid = item.getAuthor_uid();
            if (!TextUtils.isEmpty(authorUid) && userList != null && userList.containsKey(authorUid)) {
                UserInfo authorInfo = userList.get(authorUid);
                if (authorInfo!=null)
                authorName = "作者："+ authorInfo.getNickname();
            }
        }
        if ("1".equals(item.getContent_type())) {                      //游戏
            holder.setText(R.id.item_purchase_game_title, item.getTitle());   //标题
            holder.setText(R.id.item_purchase_game_content, item.getDescription());  //描述
            holder.setText(R.id.item_purchase_game_author,authorName);  //作者
            if ("1".equals(item.getRetweeted())){        //是转发
                holder.setVisibility(R.id.item_purchase_content_forwarded,View.VISIBLE);
            }
            ImageView imageView = (ImageView) holder.getView(R.id.item_purchase_content_game_pic);    //封面图片

            String coverPic = "";
            List<String> pics = item.getPics();
            // getPics must return a non-null list; when it is empty the cover URL stays an empty
            // string and loadUrl receives app_launcher as its placeholder resource.
            if (pics.size()>0) {                                 //暂时展示第一张
                coverPic  = pics.get(0);
            }
            ImageUtil.getInstance().loadUrl(context,coverPic,imageView,R.mipmap.app_launcher);
            holder.setOnClickListener(R.id.item_purchase_content_game_layout, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(view, position, item);
                    }
                }
            });

        } else {
            // Article rows show the publish time string as given and use the content-layout ids,
            // so their taps come from a different view than in the game branch.
            holder.setText(R.id.item_purchase_content_title,item.getTitle());
            holder.setText(R.id.item_purchase_content_time,item.getPublish_time());
            holder.setText(R.id.item_purchase_content_author,authorName);  //作者
            if ("1".equals(item.getRetweeted())){        //是转发
                holder.setVisibility(R.id.item_purchase_content_forwarded,View.VISIBLE);
            }
            if ("1".equals(item.getContent_type())){
                holder.setVisibility(R.id.item_purchase_content_game_pic,View.VISIBLE);
                holder.setVisibility(R.id.item_purchase_content_pic,View.GONE);
            }else {     // 文章  展示图片
                // The game picture view is hidden and the article picture view shown, and the
                // cover is then loaded into the article view.
                holder.setVisibility(R.id.item_purchase_content_game_pic,View.GONE);
                holder.setVisibility(R.id.item_purchase_content_pic,View.VISIBLE);
            }

            ImageView imageView = (ImageView) holder.getView(R.id.item_purchase_content_pic);    //文章的封面图片
            String coverPic = "";
            List<String> pics = item.getPics();
            if (pics.size()>0) {                             //暂时展示第一张
                coverPic  = pics.get(0);
            }
            ImageUtil.getInstance().loadUrl(context,coverPic,imageView,R.mipmap.app_launcher);
            holder.setOnClickListener(R.id.item_purchase_content_layout, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(view, position, item);
                    }
                }
            });
        }

    }
}
