/*
 * Drives the sticker-manager screen. Each public request shows the view's dialog, builds a
 * one-shot subscriber for that action and subscribes it to a StickerManagerRepository observable
 * passed through RxSchedulers.applySchedulers. It then keeps the returned subscription in a shared
 * CompositeSubscription. Every subscriber hides the dialog on completion or error, treats errno
 * "0" as success and forwards the decoded data to the matching view callback; otherwise it passes
 * errno and errmsg to errorMsg. Each request calls initSubscriptions itself, so requests may
 * follow release, which unsubscribes whatever is in flight and drops the composite.
 */
package com.belrilor.android.presenter;

import android.app.Activity;

import com.belrilor.android.contract.StickerManagerContract;
import com.belrilor.android.data.ads.StickerManagerRepository;
import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.singlechat.StickerManagerActionResultInfo;
import com.belrilor.android.data.bean.user.AvatarResultInfo;
import com.belrilor.android.im.session.sticker.StickerHelper;
import com.belrilor.android.im.session.sticker.StickerInfo;
import com.belrilor.android.ui.view.IStickerManagerView;
import com.belrilor.lib.rx.RxSchedulers;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class StickerManagerPresenter implements StickerManagerContract.Presenter {
    private Activity activity;
    private IStickerManagerView view;
    private StickerManagerRepository stickerRepository;
    /**
     * Image picker helper built from the same activity; only clearStickerCache uses it.
     */
    private ImagePickPresenter stickerCache;
    /**
     * Null until initSubscriptions and again after release; holds the subscription of every
     * request started in between.
     */
    private CompositeSubscription subscriptions;

    public StickerManagerPresenter(Activity activity, IStickerManagerView view) {
        this.activity = activity;
        this.view = view;

        // One repository per presenter instance, shared by all sticker requests.
        stickerRepository = new StickerManagerRepository();
        stickerCache = new ImagePickPresenter(activity);
    }

    /**
     * Wraps the single sticker in a one-element list because StickerHelper.saveStickers takes a
     * list, and stores it under the "like" key; a null sticker is skipped.
     */
    private void likeSticker(StickerInfo stickerInfo) {
        if (stickerInfo != null) {
            List<StickerInfo> likeStickerInfos = new ArrayList<>();
            likeStickerInfos.add(stickerInfo);

            StickerHelper.getInstance().saveStickers("like", likeStickerInfos);
        }
    }

    /**
     * Result handler for addSticker. The raw return type lets it be passed to subscribe on the
     * typed observable. hideDialog runs on both terminal events, so the dialog opened by
     * addSticker closes even when onNext saw a null reply and did nothing.
     */
    private Subscriber createAddSubscriber() {
        return new Subscriber<RequestResultInfo<StickerManagerActionResultInfo>>() {
            @Override
            public void onCompleted() {
                view.hideDialog();
            }

            @Override
            public void onError(Throwable e) {
                view.hideDialog();
                view.errorMsg(e.getMessage());
            }

            @Override
            public void onNext(RequestResultInfo<StickerManagerActionResultInfo> resultInfo) {
                onAddResult(resultInfo);
            }

            private void onAddResult(RequestResultInfo<StickerManagerActionResultInfo> resultInfo) {
                if (resultInfo != null) {
                    // Only errno "0" counts as success; a null reply envelope is ignored, and a
                    // success with null data reports nothing to the view.
                    if ("0".equals(resultInfo.getErrno())) {
                        StickerManagerActionResultInfo stickerManageStickerActionResultInfo = resultInfo.getData();
                        if (stickerManageStickerActionResultInfo != null) {
                            // Status 1: keep the added sticker in the local "like" collection
                            if (1 == stickerManageStickerActionResultInfo.getStatus()) {
                                likeSticker(stickerManageStickerActionResultInfo.getPhiz());
                            }

                            // The view is told the status for every successful reply, not only
                            // status 1, so it must handle other status values itself.
                            view.addSticker(stickerManageStickerActionResultInfo.getStatus(), stickerManageStickerActionResultInfo.getPhiz());
                        }
                    } else {
                        view.errorMsg(resultInfo.getErrno(), resultInfo.getErrmsg());
                    }
                }
            }
        };
    }

    /**
     * Shared by both upload paths, uploadStickerByUrl and uploadStickerByBytes; a successful reply
     * hands the whole AvatarResultInfo to uploadNewSticker.
     */
    private Subscriber createUploadSubscriber() {
        return new Subscriber<RequestResultInfo<AvatarResultInfo>>() {
            @Override
            public void onCompleted() {
                view.hideDialog();
            }

            @Override
            public void onError(Throwable e) {
                view.hideDialog();
                view.errorMsg(e.getMessage());
            }

            @Override
            public void onNext(RequestResultInfo<AvatarResultInfo> resultInfo) {
                onUploadResult(resultInfo);
            }

            private void onUploadResult(RequestResultInfo<AvatarResultInfo> resultInfo) {
                if (resultInfo != null) {
                    if ("0".equals(resultInfo.getErrno())) {
                        AvatarResultInfo stickerManageAvatarResultInfo = resultInfo.getData();
                        if (stickerManageAvatarResultInfo != null) {
                            view.uploadNewSticker(stickerManageAvatarResultInfo);
                        }
                    } else {
                        view.errorMsg(resultInfo.getErrno(), resultInfo.getErrmsg());
                    }
                }
            }
        };
    }

    /**
     * Result handler for moveSticker: on success it forwards only the status number to the view.
     */
    private Subscriber createMoveSubscriber() {
        return new Subscriber<RequestResultInfo<StickerManagerActionResultInfo>>() {
            @Override
            public void onCompleted() {
                view.hideDialog();
            }

            @Override
            public void onError(Throwable e) {
                view.hideDialog();
                view.errorMsg(e.getMessage());
            }

            @Override
            public void onNext(RequestResultInfo<StickerManagerActionResultInfo> resultInfo) {
                onGetResult(resultInfo);
            }

            private void onGetResult(RequestResultInfo<StickerManagerActionResultInfo> resultInfo) {
                if (resultInfo != null) {
                    if ("0".equals(resultInfo.getErrno())) {
                        StickerManagerActionResultInfo stickerManageStickerActionResultInfo = resultInfo.getData();
                        if (stickerManageStickerActionResultInfo != null) {
                            view.moveSticker(stickerManageStickerActionResultInfo.getStatus());
                        }
                    } else {
                        view.errorMsg(resultInfo.getErrno(), resultInfo.getErrmsg());
                    }
                }
            }
        };
    }

    /**
     * Result handler for delSticker, same shape as the move handler but reporting through
     * view.delSticker.
     */
    private Subscriber createDelSubscriber() {
        return new Subscriber<RequestResultInfo<StickerManagerActionResultInfo>>() {
            @Override
            public void onCompleted() {
                view.hideDialog();
            }

            @Override
            public void onError(Throwable e) {
                view.hideDialog();
                view.errorMsg(e.getMessage());
            }

            @Override
            public void onNext(RequestResultInfo<StickerManagerActionResultInfo> resultInfo) {
                onGetResult(resultInfo);
            }

            private void onGetResult(RequestResultInfo<StickerManagerActionResultInfo> resultInfo) {
                if (resultInfo != null) {
                    if ("0".equals(resultInfo.getErrno())) {
                        StickerManagerActionResultInfo stickerManageStickerActionResultInfo = resultInfo.getData();
                        if (stickerManageStickerActionResultInfo != null) {
                            view.delSticker(stickerManageStickerActionResultInfo.getStatus());
                        }
                    } else {
                        view.errorMsg(resultInfo.getErrno(), resultInfo.getErrmsg());
                    }
                }
            }
        };
    }

    @Override
    public void initSubscriptions() {
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
    }

    @Override
    public void uploadStickerByUrl(boolean multipart, String url) {
        // Shown before the request starts; the upload subscriber hides it on completion or error.
        view.showDialog();

        Subscriber subscriber = createUploadSubscriber();
        // Needed because release may have nulled the composite; without it the add below would
        // throw NullPointerException.
        initSubscriptions();
        // The image at url is fetched through the repository's getAvatar request; the Subscription
        // returned by subscribe is what goes into the composite, so release can cancel it.
        subscriptions.add(stickerRepository.getAvatar(multipart, url)
                .compose(RxSchedulers.<RequestResultInfo<AvatarResultInfo>>applySchedulers())
                .subscribe(subscriber));
    }

    @Override
    public void addSticker(boolean multipart, String fileType, String fileName, String fileData, int l, int w) {
        view.showDialog();

        Subscriber subscriber = createAddSubscriber();
        initSubscriptions();
        // All six arguments are passed straight to manageSticker; the ints l and w are not checked
        // here.
        subscriptions.add(stickerRepository.manageSticker(multipart, fileType, fileName, fileData, l, w)
                .compose(RxSchedulers.<RequestResultInfo<StickerManagerActionResultInfo>>applySchedulers())
                .subscribe(subscriber));
    }

    @Override
    public void delSticker(boolean multipart, List<String> phizList) {
        view.showDialog();

        Subscriber subscriber = createDelSubscriber();
        initSubscriptions();
        // The phiz id list is sent through the repository's addStickers request, and the reply is
        // read by the delete subscriber, so it reaches view.delSticker.
        subscriptions.add(stickerRepository.addStickers(multipart, phizList)
                .compose(RxSchedulers.<RequestResultInfo<StickerManagerActionResultInfo>>applySchedulers())
                .subscribe(subscriber));
    }

    @Override
    public void uploadStickerByBytes(boolean multipart, byte[] fileBytes) {
        view.showDialog();

        Subscriber subscriber = createUploadSubscriber();
        initSubscriptions();
        // Raw bytes go through uploadAvatar; the result lands in the same upload subscriber as the
        // url path.
        subscriptions.add(stickerRepository.uploadAvatar(multipart, fileBytes)
                .compose(RxSchedulers.<RequestResultInfo<AvatarResultInfo>>applySchedulers())
                .subscribe(subscriber));
    }

    @Override
    public void release() {
        // The sticker requests are added to this set, so unsubscribing it stops them.
        if (subscriptions != null) {
            subscriptions.unsubscribe();
            // Nulled because an unsubscribed CompositeSubscription immediately unsubscribes
            // anything added to it later; the next request's initSubscriptions builds a fresh one.
            subscriptions = null;
        }
    }

    @Override
    public void moveSticker(boolean multipart, List<String> phizList) {
        view.showDialog();

        Subscriber subscriber = createMoveSubscriber();
        initSubscriptions();
        // The phiz list goes through the repository's removeStickers request, and the reply is
        // read by the move subscriber, so it reaches view.moveSticker.
        subscriptions.add(stickerRepository.removeStickers(multipart, phizList)
                .compose(RxSchedulers.<RequestResultInfo<StickerManagerActionResultInfo>>applySchedulers())
                .subscribe(subscriber));
    }

    @Override
    public void clearStickerCache() {
        // Delegates entirely to the image picker helper's pickImage; no request, dialog or
        // subscription is involved.
        stickerCache.pickImage();
    }
}
