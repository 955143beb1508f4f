/*
 * Loads a follower list and sends follow and cancel-follow requests for a wyid, reporting the
 * results to the contract view. Each public request builds a fresh Subscriber, adds it to a shared
 * CompositeSubscription, and subscribes it to an Observable from PeopleFollowMeFetcher or
 * ContactsRepository after RxSchedulers.applySchedulers. initSubscriptions must run before any
 * request, because the request methods add to subscriptions without a null check.
 * clearSubscriptions unsubscribes everything in flight and nulls the composite, so later requests
 * need initSubscriptions again.
 */
package com.belrilor.android.presenter;

import com.belrilor.android.contract.PeopleFollowMeContract;
import com.belrilor.android.data.ads.ContactsRepository;
import com.belrilor.android.data.ads.PeopleFollowMeFetcher;
import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.contact.ManageContactListResultInfo;
import com.belrilor.android.data.bean.contact.PeopleFollowMeRequestBean;
import com.belrilor.android.data.bean.contact.PeopleFollowMeResultInfo;
import com.belrilor.lib.rx.RxSchedulers;
import com.belrilor.lib.util.Log;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class PeopleFollowMePresenter implements PeopleFollowMeContract.Presenter {

    private PeopleFollowMeContract.View view;
    /**
     * Null until initSubscriptions runs and again after clearSubscriptions. Nulling it lets
     * initSubscriptions build a new composite, since an unsubscribed CompositeSubscription would
     * immediately unsubscribe anything added to it.
     */
    private CompositeSubscription subscriptions;


    private PeopleFollowMeFetcher followRepository;
    private ContactsRepository contactRepository;

    public PeopleFollowMePresenter(PeopleFollowMeContract.View view){
        this.view = view;
        followRepository = new PeopleFollowMeFetcher();
        contactRepository = new ContactsRepository();
    }

    /**
     * A new subscriber is built per request because an RxJava 1 Subscriber cannot be used again
     * once unsubscribed. A network error passes e.getMessage to the single-argument errorMsg.
     */
    private Subscriber<RequestResultInfo<PeopleFollowMeResultInfo>> followMeSubscriber() {
        return new Subscriber<RequestResultInfo<PeopleFollowMeResultInfo>>() {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                view.errorMsg(e.getMessage());
            }

            @Override
            public void onNext(RequestResultInfo<PeopleFollowMeResultInfo> resultInfo) {
                handleResult(resultInfo);
            }

            public void handleResult(RequestResultInfo<PeopleFollowMeResultInfo> resultInfo) {
                // errno is null-checked before equals here, so a missing errno reaches the
                // two-argument errorMsg with a null errno.
                if (resultInfo != null && resultInfo.getErrno() != null && resultInfo.getErrno().equals("0")) {
                    view.onFollowersLoaded(resultInfo.getData());
                } else {
                    if (resultInfo == null) {
                        Log.print("devtrace", "people follow me: resultInfo == null");
                    }else {

                        view.errorMsg(resultInfo.getErrno(),resultInfo.getErrmsg());
                    }
                }
            }
        };
    }

    /**
     * Used by setManageContact. It checks for data before errno, so a result with null data is
     * reported as an error even when errno is "0". Network errors are only printed.
     */
    private Subscriber<RequestResultInfo<ManageContactListResultInfo>> manageListSubscriber() {
        return new Subscriber<RequestResultInfo<ManageContactListResultInfo>>() {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(RequestResultInfo<ManageContactListResultInfo> resultInfo) {
                handleResult(resultInfo);
            }

            public void handleResult(RequestResultInfo<ManageContactListResultInfo> resultInfo) {
                if (resultInfo != null){
                    if (resultInfo.getData() != null){
                        // Success passes data.getStatus() to onFollowResult; any other errno
                        // reports errno and errmsg.
                        if (resultInfo.getErrno().equals("0")){
                            view.onFollowResult(resultInfo.getData().getStatus());
                        }else {
                            view.errorMsg(resultInfo.getErrno(),resultInfo.getErrmsg());
                        }
                    }else {
                        view.errorMsg(resultInfo.getErrno(),resultInfo.getErrmsg());
                    }
                }else {
                    Log.print("devtrace", "resultInfo == null!");
                }
            }
        };
    }

    /**
     * Used by cancelManageContact. Unlike manageListSubscriber it ignores errno and passes the
     * status to onUnfollowResult whenever data is present.
     */
    private Subscriber<RequestResultInfo<ManageContactListResultInfo>> contactStatusSubscriber() {
        return new Subscriber<RequestResultInfo<ManageContactListResultInfo>>() {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(RequestResultInfo<ManageContactListResultInfo> resultInfo) {
                handleResult(resultInfo);
            }

            public void handleResult(RequestResultInfo<ManageContactListResultInfo> resultInfo) {
                if (resultInfo != null){
                    if (resultInfo.getData() != null){
                        view.onUnfollowResult(resultInfo.getData().getStatus());
                    }else {
                        view.errorMsg(resultInfo.getErrno(),resultInfo.getErrmsg());
                    }
                }else {
                    Log.print("devtrace", "resultInfo == null!");
                }
            }
        };
    }

    @Override
    public void loadPeopleFollowMe(boolean pull, PeopleFollowMeRequestBean followMeBean) {
        Subscriber<RequestResultInfo<PeopleFollowMeResultInfo>> subscriber = followMeSubscriber();
        subscriptions.add(subscriber);
        followRepository
                .fetchPeopleFollowMe(pull, followMeBean)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    @Override
    public void setManageContact(boolean pull, String wyid) {
        Subscriber<RequestResultInfo<ManageContactListResultInfo>> subscriber = manageListSubscriber();
        subscriptions.add(subscriber);
        contactRepository
                .setContactList(pull, wyid)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    @Override
    public void initSubscriptions() {
        // A second call keeps the existing composite and everything already added to it.
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
    }

    @Override
    public void clearSubscriptions() {
        if (subscriptions != null) {
            // Unsubscribing stops any pending responses from reaching the view.
            subscriptions.unsubscribe();
            subscriptions = null;
        }
    }

    @Override
    public void cancelManageContact(boolean pull, String wyid) {
        // Same flow as setManageContact, using cancelContactList and the status-only subscriber.
        Subscriber<RequestResultInfo<ManageContactListResultInfo>> subscriber = contactStatusSubscriber();
        subscriptions.add(subscriber);
        contactRepository
                .cancelContactList(pull, wyid)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }


}
