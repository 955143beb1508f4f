/*
 * Base screen for composing a post with text and up to maxPicCount pictures shown in a
 * three-column grid. setData creates the picture list with one initial entry, hooks a character
 * counter to the input and wires the adapter so cell clicks come back to onItemClick. Tapping a
 * picture cell records its position and opens a camera/album dialog whose buttons ask the
 * AvatarPresenter for a permission. A picked image goes from onTakePhotoSuccess to the presenter,
 * and its result arrives in showAvatarResult, which inserts or replaces the image URL at the
 * recorded position. Deleting a cell removes its path, and both changes refresh the whole adapter.
 */
package com.belrilor.android.ui.activity.iveryone;

import android.Manifest;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.iveryone.app.android.R;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;
import com.belrilor.android.data.bean.user.AvatarResultInfo;
import com.belrilor.android.presenter.AvatarPresenter;
import com.belrilor.android.ui.activity.PhotoActivity;
import com.belrilor.android.ui.adapter.iveryone.PublishPicAdapter;
import com.belrilor.android.ui.view.IAvatarView;
import com.belrilor.android.widget.dialog.PopupDialog;
import com.belrilor.lib.decoration.SpaceItemDecoration;
import com.belrilor.lib.recyclerview.listener.ItemClickListener;
import com.belrilor.lib.util.AppInfoUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class UploadPicBaseActivity extends PhotoActivity implements IAvatarView, ItemClickListener {
    @BindView(R.id.publish_dynamic_statistics)
    TextView mStatisticsNum;
    @BindView(R.id.publish_dynamic_input)
    EditText mInput;
    @BindView(R.id.publish_dynamic_recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Kept as a field because isDeleteVisible looks up laid-out item views by adapter position
     * through it.
     */
    protected GridLayoutManager gridLayoutManager;
    protected PopupDialog photoDialog;
    private AvatarPresenter presenter;
    protected PublishPicAdapter picAdapter;
    /**
     * Mutated in place and followed by notifyDataSetChanged; this same list object is the one
     * passed to picAdapter.setData in setData.
     */
    protected List<String> picPaths;
    /**
     * Compared against mRecyclerView.getChildCount(), the number of cells currently laid out, not
     * against picPaths.size().
     */
    protected int maxPicCount = 9;
    /**
     * Index of the last tapped picture cell; set by showPicSelectDialog and used by
     * showAvatarResult as the insert or replace index.
     */
    private int currentPosition = 0;

    // 将指定位置的元素从RecycleView中移除
    private void removeItem(int pos, Object object) {
        // The path is removed before the count check, but the child count still reflects the grid
        // as drawn before this removal. Example with maxPicCount 9: nine cells shown, the ninth
        // shows its delete view, deleting index 3 leaves 8 entries and the initial add string is
        // re-inserted at index 8, giving 9 entries again.
        picPaths.remove(pos);
        int count = mRecyclerView.getChildCount();

        if (count == maxPicCount) {
            boolean deleteVisible = isDeleteVisible(count - 1);

            if (deleteVisible) {
                picPaths.add(count - 1, "R.mipmap.menu_publish_dynamic_add");
            }
        }

        picAdapter.notifyDataSetChanged();
    }

    private void showPicSelectDialog(int position, String filePath) {
        currentPosition = position;
        // Created lazily on the first tap and reused afterwards, so setAssetsMode(true) runs only
        // once.
        if (presenter == null) {
            presenter = new AvatarPresenter(this, this);
            presenter.setAssetsMode(true);
        }

        // Built anew on every tap and stored in the field so both click listeners can dismiss it.
        photoDialog = (new PopupDialog.Builder(this)).setContentView(R.layout.e5)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setOnClickListener(R.id.dialog_take_photo, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        photoDialog.dismiss();
                        // Which permission is requested is the only thing that tells the presenter
                        // which source was chosen; a denial comes back through onPermissionDenied.
                        presenter.requestPermissions(new String[]{Manifest.permission.CAMERA});
                    }
                })
                .setOnClickListener(R.id.dialog_select_pic_from_album, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        photoDialog.dismiss();
                        presenter.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
                    }
                })
                .show();

    }

    // 获取指定Item是否显示了删除按钮
    private boolean isDeleteVisible(int position) {
        // Precondition: position must be a cell that is currently laid out, because the item view
        // and its delete child are used without a null check.
        View itemView = gridLayoutManager.findViewByPosition(position);

        View deleteView = itemView.findViewById(R.id.item_publish_dynamic_pic_del);

        return deleteView.getVisibility() == View.VISIBLE;

    }

    /**
     * Takes effect at the next comparison in removeItem or showAvatarResult; cells already shown
     * are not trimmed.
     */
    public void setMaxPicCount(int maxPicCount) {
        this.maxPicCount = maxPicCount;
    }

    @Override
    public void onItemClick(View view, int index, Object item) {
        // Both ids are child views of the same item layout; clicks on any other id are ignored.
        switch (view.getId()) {
            case R.id.item_publish_dynamic_pic:
                showPicSelectDialog(index, (String) item);
                break;
            case R.id.item_publish_dynamic_pic_del:
                removeItem(index, item);
                break;
        }
    }

    @Override
    public void onTakePhotoSuccess(TResult tResult) {
        super.onTakePhotoSuccess(tResult);
        // Only a tap on a picture cell creates the presenter, so a result that arrives before that
        // is dropped.
        if (presenter != null) {
            presenter.handleSelectedImages(tResult.a(), false, 0);
        }
    }

    @Override
    public ImageView getAvatarImage() {
        // This screen has no single avatar view to hand to the presenter.
        return null;
    }

    @Override
    public TakePhoto getTakePhoto() {
        return obtainTakePhoto();
    }

    @Override
    public CropOptions getCropOptions() {
        return obtainCropOptions();
    }

    @Override
    public void showPermissionRationale(String permission) {

    }

    @Override
    public void onPermissionGranted(String permission) {

    }

    @Override
    public void onPermissionDenied(String permission) {
        // Only the two permissions this class requests get a message; any other denial is silent.
        if (Manifest.permission.CAMERA.equals(permission)) {
            showAwesomeToast("权限被禁止，无法打开相机");
        } else if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) {
            showAwesomeToast("权限被禁止，无法选择本地图片");
        }
    }

    @Override
    public void showAvatarResult(AvatarResultInfo resultInfo) {
        // A null result or an empty URL leaves the list and the grid unchanged.
        if (resultInfo != null) {
            String pic = resultInfo.getImage_url();
            if (!TextUtils.isEmpty(pic)) {

                // Below the limit the URL is inserted and the tapped cell moves right. Example:
                // two pictures plus the add cell at index 2, tapping index 2 gives picture,
                // picture, new, add. At the limit, the entry at the tapped index is replaced and
                // the size stays the same.
                if (mRecyclerView.getChildCount() < maxPicCount) {
                    picPaths.add(currentPosition, pic);
                } else {
                    picPaths.remove(currentPosition);

                    picPaths.add(currentPosition, pic);
                }

                picAdapter.notifyDataSetChanged();
            }
        }
    }

    protected boolean hasUnsavedContent() {
        // TextUtils.isEmpty checks only length, so text made only of spaces still counts as
        // unsaved.
        return !TextUtils.isEmpty(mInput.getText().toString()) ||
                picPaths.size() > 1;//放图片的集合大于值为1时才有未保存的数据
    }

    @Override
    protected void setData() {
        // Created here, so every method that touches picPaths depends on setData having run first.
        picPaths = new ArrayList<>();
        mInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Display only: "hello" shows 5/200; the counter does not limit what can be typed.
                String s = editable.toString();
                if (!TextUtils.isEmpty(s)) {
                    mStatisticsNum.setText(s.length() + "/200");
                } else {
                    mStatisticsNum.setText("0/200");
                }
            }
        });

        // Three columns; SpaceItemDecoration below is given the same span count, 3.
        gridLayoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        // Tells RecyclerView that adapter changes do not change the size of the list view itself.
        mRecyclerView.setHasFixedSize(true);

        // Sides and gaps are 10dp, the first row's top and the last row's bottom 20dp, all
        // converted to pixels for the decoration.
        int spanLeft = AppInfoUtil.dp2px(this, 10.0F);
        int spanRight = AppInfoUtil.dp2px(this, 10.0F);
        int spanTopDefault = AppInfoUtil.dp2px(this, 10.0F);
        int spanTopFirst = AppInfoUtil.dp2px(this, 20.0F);
        int spanBottomLast = AppInfoUtil.dp2px(this, 20.0F);
        int spanBottom = AppInfoUtil.dp2px(this, 10.0F);

        mRecyclerView.addItemDecoration(new SpaceItemDecoration(false, 3, spanLeft, 0, 0, spanRight,
                spanTopDefault, spanBottom, spanTopFirst, spanBottomLast));

        picAdapter = new PublishPicAdapter(this, R.layout.h2);
        mRecyclerView.setAdapter(picAdapter);

        //设置项点击事件
        picAdapter.setOnItemClickListener(this);

        // This one entry is the baseline that hasUnsavedContent measures against, and removeItem
        // re-inserts the same string.
        picPaths.add("R.mipmap.menu_publish_dynamic_add");
        picAdapter.setData(picPaths);

    }

}
