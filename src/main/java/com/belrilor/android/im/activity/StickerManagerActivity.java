/*
 * Shows the stickers of one category in a four-column grid and lets the user reorder or delete a
 * multi-selection through a presenter. getBundleExtras loads the list and its count, setToolbar
 * shows that count, and setData creates the presenter and the adapter. The toolbar's right text
 * toggles edit mode, taps in edit mode fill selectedIds, and the bottom buttons send the selected
 * ids to the presenter. When a view callback reports result 1, the code rebuilds stickers from
 * StickerHelper, updates the title count and adapter, then clears the selection. A picked gallery
 * image goes through upload and then addSticker.
 */
package com.belrilor.android.im.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.iveryone.app.android.R;
import com.belrilor.android.costant.AppConfig;
import com.belrilor.android.data.DataRepository;
import com.belrilor.android.data.bean.user.AvatarResultInfo;
import com.belrilor.android.im.adapter.StickerManagerAdapter;
import com.belrilor.android.im.session.sticker.StickerCategory;
import com.belrilor.android.im.session.sticker.StickerHelper;
import com.belrilor.android.im.session.sticker.StickerInfo;
import com.belrilor.android.presenter.StickerManagerPresenter;
import com.belrilor.android.ui.activity.ToolbarActivity;
import com.belrilor.android.ui.view.IStickerManagerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * @Description: 贴纸管理 Activity
 */
public class StickerManagerActivity extends ToolbarActivity implements
        AdapterView.OnItemClickListener,
        IStickerManagerView
{

    @BindView(R.id.chat_emoji_gridview) GridView            mGridView;
    @BindView(R.id.chat_emoji_bottom_layout) LinearLayout   mBottomLayout;
    @BindView(R.id.chat_emoji_move_ahead) TextView          mMoveAhead;
    @BindView(R.id.chat_emoji_del) TextView                 mDel;

    /**
     * Created in setData, so it is null until then; onResume and onDestroy check for that.
     */
    StickerManagerPresenter presenter;

    private StickerManagerAdapter adapter;

    private StickerCategory    category; //从Bundle传过来的category

    /**
     * May be null when the category is missing or the query returns nothing; it is replaced
     * wholesale after an add, move or delete succeeds.
     */
    List<StickerInfo> stickers; //和category关联的表情Info列表
    /**
     * Kept in step with stickers.size(); the title text and the tap bounds in onItemClick read it.
     */
    private int stickerCount = 0; //和category关联的表情的个数

    private boolean editing = false; //是否是编辑模式

    /**
     * Keyed by sticker id with the id also as value, so tapping a sticker twice toggles it rather
     * than adding a duplicate; it is emptied when leaving edit mode and after each successful
     * change.
     */
    private Map<String, String> selectedIds;//被选中的贴纸

    @Override protected int getContentViewLayoutID()
    {
        return R.layout.ac;
    }

    @Override protected void getBundleExtras(Bundle extras)
    {
        super.getBundleExtras(extras);
        // The category is stored under its class's simple name as key; without it stickers stays
        // null and stickerCount stays 0.
        category = (StickerCategory) extras.getSerializable(StickerCategory.class.getSimpleName());
        if (category != null)
        {
            stickers = DataRepository.getInstance().queryStickers(category.getUid(),category.getName());
            stickerCount = stickers != null ? stickers.size() : 0;
        }
    }

    @Override protected void setToolbar()
    {
        mBack.setImageResource(R.mipmap.es);
        // Shows the count computed in getBundleExtras, e.g. "添加的表情(5)" for five stickers.
        mTitle.setText("添加的表情(" + stickerCount + ")");
        mRight.setText("整理");
    }

    @Override protected void setData()
    {
        presenter = new StickerManagerPresenter(this,this);
        presenter.initSubscriptions();

        adapter = new StickerManagerAdapter(this,stickers);
        mGridView.setAdapter(adapter);
        mGridView.setVerticalSpacing(
                getResources().getDimensionPixelOffset(R.dimen.apx));
        mGridView.setHorizontalSpacing(
                getResources().getDimensionPixelOffset(R.dimen.apx));
        mGridView.setNumColumns(4);
        mGridView.setOnItemClickListener(this);

        // Created last in setData, so clicks and callbacks find an empty map ready.
        selectedIds = new HashMap<String, String>();
    }

    @Override public void onItemClick(AdapterView<?> parent,View view,int position,long id)
    {
        // Accepts positions 0 through stickerCount inclusive; with 5 stickers, 0–4 are sticker
        // cells and 5 is the extra position handled in the non-edit branch.
        if (position >= 0 && position <= stickerCount)
        {
            if (editing)
            {
                //编辑模式时多选操作
                ImageView select = (ImageView)view.findViewById(R.id.chat_emoji_item_select_view);
                if (stickers != null && stickers.size() > 0)
                {
                    StickerInfo stickerInfo = stickers.get(position);
                    if (stickerInfo != null)
                    {
                        if (select.isSelected())
                        {
                            select.setSelected(false);
                            selectedIds.remove(stickerInfo.getId());
                        }
                        else
                        {
                            select.setSelected(true);
                            selectedIds.put(stickerInfo.getId(),stickerInfo.getId());
                        }
                    }
                }
            }
            else
            {
                // Outside edit mode only the position equal to stickerCount acts, asking the
                // presenter to clear the sticker cache; taps on sticker cells do nothing.
                if (position == stickerCount)
                {
                    presenter.clearStickerCache();
                }
            }
        }
    }

    @Override protected void onActivityResult(int requestCode,int resultCode,Intent data)
    {
        super.onActivityResult(requestCode,resultCode,data);
        // Request code 1 is the gallery pick; other codes are ignored here.
        if (requestCode == 1)//相册取图
        {
            if (resultCode == Activity.RESULT_OK && data != null)
            {
                try
                {
                    Uri selectedImage = data.getData();
                    String[] filePathColumns = {MediaStore.Images.Media.DATA};
                    // Reads the file path from the MediaStore DATA column of the returned content
                    // Uri; the finally block closes the cursor even when reading fails.
                    Cursor c = getContentResolver().query(selectedImage,filePathColumns,null,null,null);
                    String imagePath;
                    try
                    {
                        c.moveToFirst();
                        int columnIndex = c.getColumnIndex(filePathColumns[0]);
                        imagePath = c.getString(columnIndex);
                    }
                    finally
                    {
                        c.close();
                    }

                    uploadStickerFile(imagePath);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override public void errorMsg(String url,String message)
    {
        super.errorMsg(url,message);
    }

    @OnClick({R.id.chat_emoji_move_ahead,R.id.chat_emoji_del, R.id.toolbar_tv_right, R.id.toolbar_layout_right})
    public void click(View view)
    {
        switch (view.getId())
        {
            case R.id.toolbar_tv_right:
            case R.id.toolbar_layout_right:
                // Edit mode is tracked by the toolbar's right text: "整理" enters edit mode and
                // shows the bottom bar, and "完成" leaves it and drops the selection.
                if ("整理".equals(mRight.getText().toString()))
                {
                    mBottomLayout.setVisibility(View.VISIBLE);
                    editing = true;
                    adapter.setEditMode(editing);
                    mRight.setText("完成");
                }
                else if ("完成".equals(mRight.getText().toString()))
                {
                    mBottomLayout.setVisibility(View.GONE);
                    mRight.setText("整理");
                    editing = false;
                    adapter.setEditMode(editing);

                    if (selectedIds != null)
                    {
                        selectedIds.clear();
                    }
                }

                break;
            case R.id.chat_emoji_move_ahead://上移
                List<String> ids = getSelectedStickerIds();
                if (ids != null && ids.size() > 0)
                {
                    // Move and delete each send only when at least one sticker is selected,
                    // because getSelectedStickerIds returns null for an empty selection.
                    presenter.moveSticker(AppConfig.userKey,ids);
                }
                break;
            case R.id.chat_emoji_del://删除
                List<String> delIds = getSelectedStickerIds();
                if (delIds != null && delIds.size() > 0)
                {
                    presenter.delSticker(AppConfig.userKey,delIds);
                }
                break;

        }
    }

    /**
     * Returns null rather than an empty list when nothing is selected; the order follows HashMap
     * iteration, not the order of taps.
     */
    private List<String> getSelectedStickerIds()
    {
        List<String> ids = null;
        if (selectedIds != null && selectedIds.size() > 0)
        {
            ids = new ArrayList<String>();
            Iterator<Map.Entry<String,String>> iterator = selectedIds.entrySet().iterator();
            while (iterator.hasNext())
            {
                Map.Entry<String,String> entry = iterator.next();
                ids.add(entry.getValue());
            }
        }
        return ids;
    }

    private void uploadStickerFile(String imgPath)
    {
        presenter.uploadStickerByUrl(AppConfig.userKey ,imgPath);
    }

    /**
     * The move and delete callbacks call this before they clear selectedIds, because it needs the
     * ids that are still selected. true deletes those ids through deleteLikeStickers, false
     * reorders them through updateLikeOrder, and either way the returned list becomes the new
     * stickers.
     */
    private void refreshStickers(boolean ascending)
    {
        List<String> ids = getSelectedStickerIds();
        if (ids != null && ids.size() > 0)
        {
            if (ascending)
            {
                stickers = StickerHelper.getInstance().deleteLikeStickers(ids);
            }
            else
            {
                stickers = StickerHelper.getInstance().updateLikeOrder(ids);
            }

            stickerCount = stickers.size();
            mTitle.setText("添加的表情(" + stickerCount + ")");
            adapter.setStickers(stickers,editing);
        }
    }

    /**
     * Reloads the "like" list after an add; if the query returns null the previous list is kept,
     * and the adapter is set on the grid again.
     */
    private void refreshLikeStickers()
    {
        List<StickerInfo> infoList = StickerHelper.getInstance().queryStickers("like");
        if (infoList != null)
        {
            stickers = infoList;
        }
        stickerCount = stickers != null ? stickers.size() : 0;
        mTitle.setText("添加的表情(" + stickerCount + ")");
        adapter.setStickers(stickers,editing);
        mGridView.setAdapter(adapter);
    }

    @Override public void uploadNewSticker(AvatarResultInfo resultInfo)
    {
        // The image uid is sent as an empty string; the url, md5 and size come from the upload
        // result.
        String imageUId = "",url = resultInfo.getUrl(),checkMd5 = resultInfo.getMd5();
        int width = resultInfo.getW(),height = resultInfo.getH();
        presenter.addSticker(AppConfig.userKey ,imageUId,url,checkMd5,width,height);
    }

    @Override public void addSticker(int result,StickerInfo stickerInfo)
    {
        // A result of 1 counts as success; any other value leaves the grid and the selection
        // unchanged.
        if (1 == result)
        {
            refreshLikeStickers();
            if (selectedIds != null)
            {
                selectedIds.clear();
            }
        }
    }

    @Override public void moveSticker(int result)
    {
        if (1 == result)
        {
            // false selects the reorder path of refreshStickers.
            refreshStickers(false);
            if (selectedIds != null)
            {
                selectedIds.clear();
            }
        }
    }

    @Override public void delSticker(int result)
    {
        if (1 == result)
        {
            // true selects the delete path of refreshStickers.
            refreshStickers(true);
            if (selectedIds != null)
            {
                selectedIds.clear();
            }
        }
    }

    @Override protected void onResume()
    {
        // Registers the presenter's subscriptions again on every resume, paired with release in
        // onDestroy.
        if (presenter != null)
        {
            presenter.initSubscriptions();
        }
        super.onResume();
    }

    @Override protected void onDestroy()
    {
        if (presenter != null)
        {
            presenter.release();
        }
        super.onDestroy();
    }
}
