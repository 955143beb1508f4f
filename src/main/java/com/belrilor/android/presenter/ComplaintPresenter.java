/*
 * Drives a complaint form: picking or taking a photo, uploading it, tracking the chosen images and
 * submitting the complaint. The constructor sets up a TakePhotoDialog whose two buttons ask for
 * camera or storage permission through an AvatarPresenter. A photo result arrives through
 * onTakePhotoSuccess, which shows it, adds its local path to selectedImages and uploads it;
 * handleAvatarResult then swaps that path for the server URL. Submissions go through
 * ComplaintRepository and are held in a CompositeSubscription that releaseSubscriptions cancels.
 */
package com.belrilor.android.presenter;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.iveryone.app.android.R;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.belrilor.android.contract.ComplaintContract;
import com.belrilor.android.costant.AppConfig;
import com.belrilor.android.data.ads.ComplaintRepository;
import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.user.AvatarResultInfo;
import com.belrilor.android.data.bean.user.ComplaintRequestBean;
import com.belrilor.android.data.bean.user.ComplaintResultInfo;
import com.belrilor.android.http.api.ApiClient;
import com.belrilor.android.util.ImageUtil;
import com.belrilor.android.widget.dialog.TakePhotoDialog;
import com.belrilor.lib.glide.transform.RoundedCornersTransformation;
import com.belrilor.lib.rx.RxSchedulers;
import com.belrilor.lib.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

/**
 * 投诉中心
 */
public class ComplaintPresenter implements ComplaintContract.Presenter, TakePhotoDialog.OnClickListener {
    private ComplaintContract.View view;
    private ComplaintRepository complaintRepository;
    private CompositeSubscription subscriptions;
    private Activity activity;
    /**
     * Paths or URLs of the images picked so far, in the order they were added. Callers of
     * getSelectedImages share this list.
     */
    private List<String> selectedImages = new ArrayList<>();
    /**
     * Path of the most recent photo: the local compressed path until its upload succeeds, then the
     * server URL.
     */
    private String avatarPath;
    private TakePhotoDialog photoDialog;
    private AvatarPresenter permissionHelper;

    public ComplaintPresenter(final Activity activity, ComplaintContract.View view) {
        this.view = view;
        this.activity = activity;
        subscriptions = new CompositeSubscription();
        complaintRepository = new ComplaintRepository();
        // Permission requests from the photo dialog are delegated to this AvatarPresenter, which
        // is built on the same view.
        permissionHelper = new AvatarPresenter(activity, this.view);
        photoDialog = new TakePhotoDialog(activity);
        photoDialog.setOnClickListener(this);
        photoDialog.setCameraText(activity.getResources().getString(R.string.vl));
        photoDialog.setAlbumText(activity.getResources().getString(R.string.w7));
        // Undoes the dimming from showPhotoDialog by restoring the window alpha to 1.0 whenever
        // the dialog closes, however it is closed.
        photoDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.alpha = 1.0f;
                activity.getWindow().setAttributes(lp);
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        });
    }

    /**
     * Returns without a request or a view call when file is null or does not exist.
     */
    private void uploadAvatar(File file) {
        if (file == null || !file.exists()) {
            return;
        }

        RequestBody body = RequestBody.create(MediaType.parse("image/png"), file);
        Map<String, RequestBody> reportFiles = new HashMap<>();
        // The key carries its own filename, so the multipart header becomes name="avatar";
        // filename="avatar.png" and the server receives the picture as a file named avatar.png.
        reportFiles.put("avatar\"; filename=\"avatar.png\"", body);
        ApiClient.getInstance().submitAvatarChange(reportFiles, new Subscriber<RequestResultInfo<AvatarResultInfo>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                view.errorMsg(e.getMessage());
            }

            @Override
            public void onNext(RequestResultInfo<AvatarResultInfo> resultInfo) {
                handleAvatarResult(resultInfo);
            }
        });
    }

    /**
     * A null reply does nothing, and a non-zero errno shows errmsg. errno "0" shows successMsg
     * even when the data or the URL is missing.
     */
    private void handleAvatarResult(RequestResultInfo<AvatarResultInfo> resultInfo) {
        if (resultInfo != null && "0".equals(resultInfo.getErrno())) {
            AvatarResultInfo avatarResultInfo = resultInfo.getData();
            if (avatarResultInfo != null) {
                String tempAvatarUrl = avatarResultInfo.getAvatar();
                if (!TextUtils.isEmpty(tempAvatarUrl)) {
                    // The server URL replaces the local path only when it is non-empty. Otherwise
                    // avatarPath keeps the local compressed path. The complaint sends the
                    // uploaded picture's URL, not the path on this device.
                    int index = selectedImages.indexOf(avatarPath);
                    if (index >= 0) {
                        selectedImages.set(index, tempAvatarUrl);
                    }
                    avatarPath = tempAvatarUrl;
                }
            }
            view.successMsg();
        } else if (resultInfo != null) {
            view.errorMsg(resultInfo.getErrmsg());
        }
    }

    private Subscriber<RequestResultInfo<ComplaintResultInfo>> complaintSubscriber() {
        return new Subscriber<RequestResultInfo<ComplaintResultInfo>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                view.errorMsg(e.getMessage());
            }

            @Override
            public void onNext(RequestResultInfo<ComplaintResultInfo> complaintResultInfoRequestResultInfo) {
                handleComplaintResult(complaintResultInfoRequestResultInfo);
            }
        };
    }

    /**
     * errno "0" with data shows its status, a null reply is only logged, and any other errno shows
     * errmsg. errno "0" with null data matches no branch that acts, so it stays silent.
     */
    private void handleComplaintResult(RequestResultInfo<ComplaintResultInfo> resultInfo) {
        if (resultInfo != null && "0".equals(resultInfo.getErrno())) {
            if (resultInfo.getData() != null) {
                view.showComplaintResult(resultInfo.getData().getStatus());
            }
        } else if (resultInfo == null) {
            Log.debug("presenter_log", "complaint resultInfo == null");
        } else if (!"0".equals(resultInfo.getErrno())) {
            view.errorMsg(resultInfo.getErrmsg());
        }
    }

    public void ensureSubscriptions() {
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
    }

    /**
     * Only asks AvatarPresenter for camera permission and closes the dialog; this method takes no
     * photo.
     */
    @Override
    public void onTakePhotoClicked(View v) {
        permissionHelper.requestPermissions(new String[]{Manifest.permission.CAMERA});
        photoDialog.dismiss();
    }

    @Override
    public void onPickPhotoClicked(View v) {
        // Works like onTakePhotoClicked but asks for external-storage write permission.
        permissionHelper.requestPermissions(new String[]
                {Manifest.permission.WRITE_EXTERNAL_STORAGE});
        photoDialog.dismiss();
    }

    /**
     * Dims the activity's window to alpha 0.6 while the dialog is up; the dismiss listener set in
     * the constructor restores it.
     */
    public void showPhotoDialog() {
        photoDialog.show();
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.6f;
        activity.getWindow().setAttributes(lp);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * A null result does nothing. If the result has no image, the previous avatarPath is shown,
     * added and uploaded again; with no previous path, new File(null) throws NullPointerException.
     */
    public void onTakePhotoSuccess(TResult result) {
        if (result == null) {
            return;
        }
        TImage image = result.getImage();
        if (image != null) {
            avatarPath = image.getCompressPath();
            // The local path stands in the list until handleAvatarResult puts the server URL in
            // its place.
            selectedImages.add(avatarPath);
        }
        File selectedFileBitmap = new File(avatarPath);
        view.getAvatarImage().setVisibility(View.VISIBLE);
        ImageUtil.getInstance().loadUrl(activity, avatarPath, view.getAvatarImage(), 0,
                new RoundedCornersTransformation(activity));
        // The view receives the local path; a later server URL replaces the entry only in
        // selectedImages.
        view.addImage(avatarPath);
        uploadAvatar(selectedFileBitmap);
    }


    /**
     * Uses the shared AppConfig.soundEnabled value as the repository flag, whereas
     * submitComplaintFlagged lets the caller choose it.
     */
    public void submitComplaint(ComplaintRequestBean params) {
        Subscriber<RequestResultInfo<ComplaintResultInfo>> complaintResultSubscriber =
                complaintSubscriber();
        // subscriptions must not be null here. The constructor creates it, releaseSubscriptions
        // sets it to null and ensureSubscriptions rebuilds it. Subscribers stay in it after they
        // finish.
        subscriptions.add(complaintResultSubscriber);
        complaintRepository.submitComplaint(AppConfig.soundEnabled, params)
                .compose(RxSchedulers.<RequestResultInfo<ComplaintResultInfo>>applySchedulers())
                .subscribe(complaintResultSubscriber);
    }

    public void submitComplaintFlagged(boolean flagged, ComplaintRequestBean params) {
        Subscriber<RequestResultInfo<ComplaintResultInfo>> complaintResultSubscriber =
                complaintSubscriber();
        subscriptions.add(complaintResultSubscriber);
        complaintRepository.submitComplaint(flagged, params)
                .compose(RxSchedulers.<RequestResultInfo<ComplaintResultInfo>>applySchedulers())
                .subscribe(complaintResultSubscriber);
    }

    /**
     * Cancels every pending submission, so ensureSubscriptions must run before submitting again.
     */
    public void releaseSubscriptions() {
        if (subscriptions != null) {
            subscriptions.unsubscribe();
            subscriptions = null;
        }
    }

    /**
     * Returns the live list, not a copy, so changes made by the caller alter what
     * handleAvatarResult searches.
     */
    public List<String> getSelectedImages() {
        return selectedImages;
    }
}
