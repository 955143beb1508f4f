/*
 * Screen shown for a created VIP package. It reads the package id from the launch intent, asks
 * VipPresenter for its review data on every resume, and loads the returned poster image into
 * mPicView. The loaded bitmap is kept in posterBitmap, which both the save button and
 * getQRCodeBitmap hand to QRCodePresenter, and it stays null until the first poster arrives.
 * setData must create the presenters before onResume uses vipPresenter.
 */
package com.belrilor.android.ui.activity.mine.vip;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.iveryone.app.android.R;
import com.belrilor.android.costant.AppConfig;
import com.belrilor.android.data.bean.Action1;
import com.belrilor.android.data.bean.user.QRCodeResultInfo;
import com.belrilor.android.data.bean.vip.MineVIPBean;
import com.belrilor.android.data.bean.vip.MineVIPReviewBean;
import com.belrilor.android.presenter.QRCodePresenter;
import com.belrilor.android.presenter.VipPresenter;
import com.belrilor.android.ui.activity.ToolbarActivity;
import com.belrilor.android.ui.view.IQRCodeView;
import com.belrilor.android.ui.view.IVIPView;
import com.belrilor.android.util.ImageUtil;
import com.belrilor.lib.util.AppInfoUtil;

public class MineVIPCreatedActivity extends ToolbarActivity implements IQRCodeView, IVIPView {

    /**
     * Kept as a String because loadVipReview takes one. String.valueOf of an int is never empty,
     * so the check in onResume skips loading only while this is still null.
     */
    private String vipCreateId;
    private QRCodePresenter posterPresenter;
    private VipPresenter vipPresenter;
    /**
     * Set only in showMineVipReview once Glide delivers the poster. onNewIntent clears the image
     * view but leaves this field, so until the next poster arrives it still holds the previous
     * one.
     */
    private Bitmap posterBitmap;

    @BindView(R.id.mine_vip_created_pic_view)
    ImageView mPicView;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.is;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // getInt yields 0 when the key is absent, which gives the id "0".
        int id = extras.getInt("vip_create_id");
        vipCreateId = String.valueOf(id);
    }

    /**
     * Here the id is read as an int, as in getBundleExtras, and onResume loads it.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        vipCreateId = String.valueOf(intent.getIntExtra("vip_create_id", 0));
        //清空原先缓存
        mPicView.setImageResource(0);
    }

    @Override
    protected void setToolbar() {
        mBack.setImageResource(R.mipmap.es);
        mTitle.setText("咨询套餐");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading on each resume refreshes the poster after returning from another screen. This
        // needs setData to have run first, or vipPresenter is null.
        if (!TextUtils.isEmpty(vipCreateId)) {
            vipPresenter.loadVipReview(vipCreateId);
        }
    }

    @Override
    protected void setData() {
        if (posterPresenter == null) posterPresenter = new QRCodePresenter(this, this);
        if (vipPresenter == null) vipPresenter = new VipPresenter(this, this);
        adjustPicViewSize();
    }

    /**
     * Sizes the poster to the full screen width and allows up to twice the screen height: on a
     * 1080×1920 screen the view is 1080 wide and at most 3840 tall. The cast requires mPicView's
     * parent to be a FrameLayout.
     */
    private void adjustPicViewSize() {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mPicView.getLayoutParams();
        layoutParams.width = AppInfoUtil.getScreenWidth(this);
        mPicView.setLayoutParams(layoutParams);
        mPicView.setMaxWidth(layoutParams.width);
        mPicView.setMaxHeight(AppInfoUtil.getScreenHeight(this) * 2);
    }

    @Override
    public void showQRCode(QRCodeResultInfo result) {

    }

    @Override
    public Bitmap getQRCodeBitmap() {
        return posterBitmap;
    }

    @OnClick({2131756431, 2131756432})
    public void click(View v) {
        // Only the save-picture and share ids are handled; any other id passes through the switch
        // with no effect.
        switch (v.getId()) {

            case R.id.mine_vip_created_save_pic:
                // The save name is a fixed prefix plus the user's nickname, so every save by the
                // same user uses the same name.
                String imageUrl = "BelriLorMineVIPPic" + AppConfig.nickname;
                posterPresenter.saveImage(imageUrl, posterBitmap, false, "", new ImageUtil.ImageSaveListener() {
                    @Override
                    public void onSaveSuccess() {
                        showAwesomeToast("保存成功");
                    }

                    @Override
                    public void onSaveFailure() {

                    }
                });
                break;

            case R.id.mine_vip_created_share:
                posterPresenter.showShareDialog("");
                break;

        }
    }

    @Override
    public void showMineVip(MineVIPBean Data) {

    }

    @Override
    public void showVipActionResult(Action1 actionData) {

    }

    @Override
    public void showMineVipReview(MineVIPReviewBean data) {
        if (data != null) {
            String poster_url = data.getPoster_url();
            // Glide.with(this) ties the request to the activity's lifecycle, and asBitmap makes
            // the target receive a Bitmap that can be both shown and kept for saving.
            Glide.with(this)
                    .asBitmap()
                    .load(poster_url)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            mPicView.setImageBitmap(resource);
                            posterBitmap = resource;
                        }
                    });
        }
    }
}
