/*
 * Grid adapter for the sticker manager. It shows one cell per StickerInfo plus a trailing add
 * button when not in edit mode, and a selection marker on each sticker when in edit mode.
 * setStickers and setEditMode change what is shown and redraw the grid. getView reuses cells
 * through a view holder stored in each cell's tag.
 */
package com.belrilor.android.im.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.iveryone.app.android.R;
import com.belrilor.android.im.session.sticker.StickerInfo;
import com.belrilor.android.util.ImageUtil;

import java.util.List;

public class StickerManagerAdapter extends BaseAdapter {

    Context 		context;
    // 表情资源列表
    List<StickerInfo> stickers;

    /**
     * Decides both the cell count and whether selection markers show.
     */
    boolean 		editMode = false;

    // 是否需要取消旧的选择状态
    boolean 		selectionChanged = false;

    public StickerManagerAdapter(Context context, List<StickerInfo> stickers) {
        this.context = context;
        this.stickers = stickers;
    }

    /**
     * A null list is ignored completely: edit mode, the selection flag and the data stay as they
     * were.
     */
    public void setStickers(List<StickerInfo> stickers, boolean editMode) {
        if (stickers != null) {
            this.editMode = editMode;
            // Once this flag is set, nothing shown here clears it, so every sticker cell bound in
            // edit mode is deselected from then on.
            selectionChanged = true;
            this.stickers = stickers;
            notifyDataSetChanged();
        }
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Worked example: 5 stickers outside edit mode give 6 cells, and the same 5 in edit mode
        // give 5. A null list gives 1 cell outside edit mode and 0 in it.
        int count = 0;
        if (stickers != null) {
            count =  stickers.size();
        }

        // 非编辑状态下末尾多出一个添加按钮
        if (!editMode) {
            ++ count;
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the StickerInfo, so callers must look the sticker up in
        // their own list.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        StickerViewHolder viewHolder;
        // A recycled cell already carries its holder in its tag. A new cell is inflated and gets
        // one.
        if (null != convertView) {
            viewHolder = (StickerViewHolder) convertView.getTag();
        } else {
            convertView = View.inflate(context, R.layout.ff, null);
            viewHolder = new StickerViewHolder(convertView);
            convertView.setTag(viewHolder);
        }

        // The cell one past the last sticker, or the only cell when the list is null, is the add
        // button. For example, with 5 stickers position 5 shows it. In edit mode this cell is not
        // counted, so the branch only shows the button outside edit mode.
        if (null == stickers || position == stickers.size()) {
            if (!editMode) {
                viewHolder.mSelectView.setVisibility(View.GONE);
                viewHolder.mStickerView.setImageResource(R.mipmap.at);
            }
            return convertView;
        }

        if (editMode) {
            viewHolder.mSelectView.setVisibility(View.VISIBLE);
            // Reused cells keep the selected state of the sticker they last showed, so it is reset
            // while the flag is set.
            if (selectionChanged) {
                viewHolder.mSelectView.setSelected(false);
            }
        } else {
            viewHolder.mSelectView.setVisibility(View.GONE);
        }
        // Guards the lookup so a position past the end never reaches get.
        if (stickers != null && stickers.size() > 0 && position < stickers.size()) {
            StickerInfo stickerInfo = stickers.get(position);
            if (stickerInfo != null) {
                // The same pixel size is passed as both width and height when the sticker URL is
                // loaded.
                int resource = convertView.getResources().getDimensionPixelSize(R.dimen.v9);
                ImageUtil.getInstance().loadUrl(context, stickerInfo.getUrl(), viewHolder.mStickerView, resource, resource, 0);
            }
        }
        return convertView;
    }

    /**
     * The holder's two image fields are filled from the cell view when it is created.
     */
    class StickerViewHolder {
        @BindView(R.id.chat_emoji_item_view)            ImageView 	mStickerView;
        @BindView(R.id.chat_emoji_item_select_view)     ImageView	mSelectView;

        public StickerViewHolder(View stickerItemView) {
            ButterKnife.bind(this, stickerItemView);
        }
    }
}
