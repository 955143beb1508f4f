/*
 * Implements the follower-list presenter contract over ContactsRepository, handling removal,
 * starring and unstarring requests for PeopleFollowMeInfoContractor.View. Each request builds a
 * fresh subscriber, adds it to the CompositeSubscription created by start(), shows the dialog, and
 * then subscribes through the RxSchedulers transformer. stop() cancels all registered requests at
 * once. loadContacts has an empty body, so this presenter does not load the list. Errors print
 * their stack trace and hide the dialog without passing any message to the view.
 */
package com.belrilor.android.presenter;

import com.belrilor.android.contract.PeopleFollowMeInfoContractor;
import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.contact.ContactListRequestBean;
import com.belrilor.android.data.bean.contact.ManageContactListResultInfo;
import com.belrilor.android.data.bean.contact.ManageStarUserResultInfo;
import com.belrilor.android.data.ads.ContactsRepository;
import com.belrilor.android.data.ads.PeopleFollowMeInfoFetcher;
import com.belrilor.lib.rx.RxSchedulers;
import com.belrilor.lib.util.Log;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class PeopleFollowMePresenter2 implements PeopleFollowMeInfoContractor.Presenter {

    private PeopleFollowMeInfoContractor.View view;
    private PeopleFollowMeInfoFetcher peopleFollowRepository;
    private ContactsRepository contactRepository;
    /**
     * Null before start() and after stop(); every request method adds to it without a check.
     */
    private CompositeSubscription subscriptions;

    public PeopleFollowMePresenter2(PeopleFollowMeInfoContractor.View view) {
        this.view = view;
        peopleFollowRepository = new PeopleFollowMeInfoFetcher();
        contactRepository = new ContactsRepository();
    }

    @Override
    public void start() {
        // A repeated start() keeps the existing container. stop() nulls it so the next start()
        // creates one that accepts subscribers again, since an unsubscribed CompositeSubscription
        // would cancel later additions.
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
    }

    @Override
    public void stop() {
        if (subscriptions != null) {
            subscriptions.unsubscribe();
            subscriptions = null;
        }
    }

    @Override
    public void loadContacts(boolean pullToRefresh, ContactListRequestBean bodyJson) {
    }

    @Override
    public void manageContacts(boolean pullToRefresh, String userId) {
        // Requires start() first, because subscriptions is null before it and after stop().
        Subscriber<RequestResultInfo<ManageContactListResultInfo>> subscriber = manageContactSubscriber();
        subscriptions.add(subscriber);
        // Shown after registration and before subscribing; the subscriber hides it on completion
        // or error.
        view.showDialog();
        contactRepository.cancelContactList(pullToRefresh, userId)
                .compose(RxSchedulers.<RequestResultInfo<ManageContactListResultInfo>>applySchedulers())
                .subscribe(subscriber);
    }

    @Override
    public void setStarUser(boolean pullToRefresh, String userId) {
        // Same order as manageContacts: register the subscriber, show the dialog, then subscribe
        // to the star request.
        Subscriber<RequestResultInfo<ManageStarUserResultInfo>> subscriber = starUserSubscriber();
        subscriptions.add(subscriber);
        view.showDialog();
        contactRepository.starUser(pullToRefresh, userId)
                .compose(RxSchedulers.<RequestResultInfo<ManageStarUserResultInfo>>applySchedulers())
                .subscribe(subscriber);
    }

    @Override
    public void unsetStarUser(boolean pullToRefresh, String userId) {
        // Same order again, with the unstar request and its own subscriber.
        Subscriber<RequestResultInfo<ManageStarUserResultInfo>> subscriber = unstarUserSubscriber();
        subscriptions.add(subscriber);
        view.showDialog();
        contactRepository.unstarUser(pullToRefresh, userId)
                .compose(RxSchedulers.<RequestResultInfo<ManageStarUserResultInfo>>applySchedulers())
                .subscribe(subscriber);
    }

    private Subscriber<RequestResultInfo<ManageContactListResultInfo>> manageContactSubscriber() {
        return new Subscriber<RequestResultInfo<ManageContactListResultInfo>>() {
            @Override
            public void onCompleted() {
                view.hideDialog();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // The failure reaches the view only as a hidden dialog; no error text is passed
                // on.
                view.hideDialog();
            }

            @Override
            public void onNext(RequestResultInfo<ManageContactListResultInfo> result) {
                handleResult(result);
            }

            private void handleResult(RequestResultInfo<ManageContactListResultInfo> resultInfo) {
                if (resultInfo == null) {
                    Log.d("debugtag", "resultInfo == null!");
                    return;
                }
                String errno = resultInfo.getErrno();
                // Errno exactly "0" passes the data, possibly null, to showContactList; other
                // errnos go to errorMsg with errmsg, and a null result is only logged.
                if ("0".equals(errno)) {
                    view.showContactList(resultInfo.getData());
                    return;
                }
                view.errorMsg(resultInfo.getErrno(), resultInfo.getErrmsg());
            }
        };
    }

    /**
     * The dialog is hidden in onCompleted and in onError. onError also prints the stack trace.
     */
    private Subscriber<RequestResultInfo<ManageStarUserResultInfo>> starUserSubscriber() {
        return new Subscriber<RequestResultInfo<ManageStarUserResultInfo>>() {
            @Override
            public void onCompleted() {
                view.hideDialog();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                view.hideDialog();
            }

            @Override
            public void onNext(RequestResultInfo<ManageStarUserResultInfo> result) {
                handleResult(result);
            }

            private void handleResult(RequestResultInfo<ManageStarUserResultInfo> resultInfo) {
                if (resultInfo == null) {
                    Log.d("debugtag", "resultInfo == null!");
                    return;
                } else {
                    // Errno is not checked. Present data sends its status to removeContactAt.
                    // Otherwise the errno string is parsed, e.g. errno "5" calls
                    // removeContactAt(5); a null or non-numeric errno makes parseInt throw
                    // NumberFormatException.
                    ManageStarUserResultInfo data = resultInfo.getData();
                    if (data != null) {
                        view.removeContactAt(data.getStatus());
                    } else {
                        view.removeContactAt(Integer.parseInt(resultInfo.getErrno()));
                    }
                }
                // Runs for every non-null result, after either route, because the null branch
                // returns early.
                Log.d("debugtag", "errmsg:" + resultInfo.getErrmsg());
            }
        };
    }

    private Subscriber<RequestResultInfo<ManageStarUserResultInfo>> unstarUserSubscriber() {
        return new Subscriber<RequestResultInfo<ManageStarUserResultInfo>>() {
            @Override
            public void onCompleted() {
                view.hideDialog();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // As in the star subscriber, the view only has its dialog hidden.
                view.hideDialog();
            }

            @Override
            public void onNext(RequestResultInfo<ManageStarUserResultInfo> result) {
                handleResult(result);
            }

            private void handleResult(RequestResultInfo<ManageStarUserResultInfo> resultInfo) {
                if (resultInfo == null) {
                    Log.d("debugtag", "resultInfo == null!");
                } else {
                    // Same routing as the star handler but through updateContactAt, e.g. null data
                    // with errno "4" calls updateContactAt(4), and nothing is logged after it.
                    ManageStarUserResultInfo data = resultInfo.getData();
                    if (data != null) {
                        view.updateContactAt(data.getStatus());
                    } else {
                        view.updateContactAt(Integer.parseInt(resultInfo.getErrno()));
                    }
                }
            }
        };
    }
}
