/*
 * Collects a complaint's text and evidence images and sends them through ComplaintPresenter. The
 * launching intent supplies the complaint target as a ComplaintPrepareDataBean. The text box
 * drives a character counter. Tapping a grid cell asks the presenter for a photo dialog, and new
 * image paths come back through addImage and are prepended to picPaths. Submitting builds a
 * ComplaintRequestBean from the text, the target fields and a JSON array of image paths; the
 * presenter answers through showComplaintResult, which closes the screen once its toast is
 * dismissed. The presenter's subscriptions follow onResume and onPause.
 */
package com.belrilor.android.ui.activity.home;

import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.iveryone.app.android.R;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;
import com.belrilor.android.contract.ComplaintContract;
import com.belrilor.android.costant.AppConfig;
import com.belrilor.android.data.bean.user.AvatarResultInfo;
import com.belrilor.android.data.bean.user.ComplaintPrepareDataBean;
import com.belrilor.android.data.bean.user.ComplaintRequestBean;
import com.belrilor.android.presenter.ComplaintPresenter;
import com.belrilor.android.ui.activity.PhotoActivity;
import com.belrilor.android.ui.adapter.ComplaintImageAdapter;
import com.belrilor.android.widget.AwesomeEditText;
import com.belrilor.android.widget.InScrollViewGv;

import java.util.ArrayList;
import java.util.List;

public class ComplaintContentActivity extends PhotoActivity implements ComplaintContract.View, ComplaintImageAdapter.OnItemClickListener {

    @BindView(R.id.et_complaint_txt_content)
    AwesomeEditText mEtComplaintTextContent;

    @BindView(R.id.tv_content_num)
    TextView mTvContentNum;

    @BindView(R.id.gv_evidence)
    InScrollViewGv mGvEvidence;

    @BindView(R.id.complaint_submit)
    TextView mSubmit;

    private ImageView photoView;
    private ComplaintImageAdapter imageAdapter;
    private List<String> picPaths;

    private ComplaintPresenter presenter;
    private ComplaintPrepareDataBean prepareData;

    /**
     * 将图片集合换成json类型
     */
    private String toPicsJson(List<String> imagePaths) {
        // Copies each path in order into a fastjson array, so a list of "/a.jpg" and "" becomes a
        // two-element JSON array of strings; an empty list gives "[]" and a null list throws.
        JSONArray array = new JSONArray();
        int i = 0;
        while (i < imagePaths.size()) {
            array.add(imagePaths.get(i));
            i++;
        }
        return array.toString();
    }

    private List<String> initPicPaths() {
        // The list starts with a single empty entry. addImage always inserts at index 0, so that
        // entry stays last, and toPicsJson(picPaths) includes it.
        picPaths = new ArrayList<>();
        picPaths.add("");
        return picPaths;
    }

    @Override
    public void showComplaintResult(int result) {
        // Only a result of 1 counts as success, and any other value shows the failure message;
        // either way the listener below finishes the activity when the toast is dismissed, so the
        // screen stays open until then.
        if (result == 1) {
            mToast.show("投诉提交成功!");
        } else {
            mToast.show("投诉提交失败!");
        }
        mToast.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                finish();
            }
        });
    }

    /**
     * Used by the toolbar's back button, with pics taken from picPaths. Both build methods parse
     * the type fields with Integer.parseInt, so a non-numeric value throws NumberFormatException,
     * and prepareData must have come in the intent.
     */
    private ComplaintRequestBean buildComplaintRequest() {
        ComplaintRequestBean request = new ComplaintRequestBean();
        request.setContent(mEtComplaintTextContent.getText().toString().trim());
        request.setPics(toPicsJson(picPaths));
        request.setComplaint_id(prepareData.getComplaintId());
        request.setComplaint_type(Integer.parseInt(prepareData.getComplaintType()));
        request.setComplaint_id_type(Integer.parseInt(prepareData.getComplaintIdType()));
        return request;
    }

    /**
     * Used by the submit button; the image list comes from presenter.getSelectedImages() instead
     * of picPaths.
     */
    private ComplaintRequestBean buildComplaintRequestFromPics() {
        ComplaintRequestBean request = new ComplaintRequestBean();
        request.setComplaint_type(Integer.parseInt(prepareData.getComplaintType()));
        request.setComplaint_id_type(Integer.parseInt(prepareData.getComplaintIdType()));
        request.setComplaint_id(prepareData.getComplaintId());
        request.setContent(mEtComplaintTextContent.getText().toString().trim());
        request.setPics(toPicsJson(presenter.getSelectedImages()));
        return request;
    }

    @Override
    public void onItemClick(int position, ImageView img) {
        presenter.showPhotoDialog();
        // Kept so that getAvatarImage returns the cell that was tapped.
        this.photoView = img;
    }

    @Override
    public void onPermissionGranted(String path) {
    }

    @Override
    public void onTakePhotoSuccess(TResult result) {
        // The base class sees the result before the presenter does.
        super.onTakePhotoSuccess(result);
        presenter.onTakePhotoSuccess(result);
    }

    @Override
    public void showAvatarResult(AvatarResultInfo avatarResultInfo) {

    }

    @Override
    public void addImage(String picUrl) {
        // Inserting at index 0 puts the newest image first in the grid; the adapter is handed the
        // same list object again and then told to redraw.
        picPaths.add(0, picUrl);
        imageAdapter.setImageUrls(picPaths);
        imageAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPermissionDenied(String pic) {

    }

    @Override
    public void showPermissionRationale(String pic) {

    }

    @Override
    public ImageView getAvatarImage() {
        return photoView;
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
    protected int getContentViewLayoutID() {
        return R.layout.ae;
    }

    @OnClick(R.id.complaint_submit)
    void onClick(View view) {
        ComplaintRequestBean request = null;
        switch (view.getId()) {
            case R.id.complaint_submit:
                request = buildComplaintRequestFromPics();
                // Both calls send the same request, each paired with a different AppConfig flag.
                presenter.submitComplaintFlagged(AppConfig.soundEnabled, request);
                presenter.submitComplaintFlagged(AppConfig.vibrationEnabled, request);
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Subscriptions are dropped while paused and restored in onResume, so the two calls must
        // stay paired.
        presenter.releaseSubscriptions();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.ensureSubscriptions();
    }

    @Override
    protected void setData() {
        // The presenter is created before any listener that uses it, and the text is cleared
        // before the watcher is attached, so this setText does not touch the counter.
        presenter = new ComplaintPresenter(this, this);
        mEtComplaintTextContent.setText("");
        mEtComplaintTextContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length over 500, e.g. 12 characters give "12/500"; the watcher
                // only displays the count.
                mTvContentNum.setText(s.length() + "/500");
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        imageAdapter = new ComplaintImageAdapter(this);
        // The adapter gets the list from initPicPaths, the same object addImage later prepends to.
        imageAdapter.setImageUrls(initPicPaths());
        imageAdapter.setOnItemClickListener(this);
        mGvEvidence.setAdapter(imageAdapter);
        // prepareData is only read at submit time, by the two build methods.
        prepareData = getIntent().getParcelableExtra("complaint_prepare_data_extra_name");
    }

    @Override
    protected void setToolbar() {
        mTitle.setText(getResources().getString(R.string.fs));
        mTitle.setTextColor(Color.WHITE);
        mBack.setImageResource(R.mipmap.es);
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the request from picPaths, hands it to submitComplaint and finishes at
                // once, without waiting for showComplaintResult.
                ComplaintRequestBean request = buildComplaintRequest();
                presenter.submitComplaint(request);
                finish();
            }
        });
    }
}
