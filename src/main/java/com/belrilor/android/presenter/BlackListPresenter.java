/*
 * Loads the blacklist and manages its entries through BlackListRepository, reporting to an
 * IBlackListView. Each request gets a fresh subscriber, which is added to a CompositeSubscription
 * before subscribing and removed when it completes or fails, so detach can cancel whatever is
 * still pending. The composite starts null, so ensureSubscriptions must run before loadBlackList
 * or manageBlackList, and again after detach; otherwise add is called on null.
 */
package com.belrilor.android.presenter;

import com.belrilor.android.contract.BlackListContract;
import com.belrilor.android.data.ads.BlackListRepository;
import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.contact.ContactsListResultInfo;
import com.belrilor.android.data.bean.contact.ManageBlackListResultInfo;
import com.belrilor.android.ui.view.IBlackListView;
import com.belrilor.lib.rx.RxSchedulers;
import com.belrilor.lib.util.Log;

import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * 黑名单
 */

public class BlackListPresenter implements BlackListContract.Presenter {
    private IBlackListView view;
    private BlackListRepository repository;
    /**
     * Null until ensureSubscriptions runs, and null again after detach; it holds only requests
     * still in flight.
     */
    private CompositeSubscription blackListSubscriptions;

    public BlackListPresenter(IBlackListView view) {
        this.view = view;
        repository = new BlackListRepository();
    }

    private Subscriber<RequestResultInfo<ContactsListResultInfo>> contactsSubscriber() {
        return new Subscriber<RequestResultInfo<ContactsListResultInfo>>() {
            @Override
            public void onCompleted() {
                release(this);
            }

            @Override
            public void onError(Throwable e) {
                view.errorMsg(e.getMessage());
                release(this);
            }

            @Override
            public void onNext(RequestResultInfo<ContactsListResultInfo> resultInfo) {
                handleContactsResult(resultInfo);
            }
        };
    }

    private Subscriber<RequestResultInfo<ManageBlackListResultInfo>> manageBlackListSubscriber() {
        return new Subscriber<RequestResultInfo<ManageBlackListResultInfo>>() {
            @Override
            public void onCompleted() {
                release(this);
            }

            @Override
            public void onError(Throwable e) {
                view.errorMsg(e.getMessage());
                release(this);
            }

            @Override
            public void onNext(RequestResultInfo<ManageBlackListResultInfo> resultInfo) {
                handleManageResult(resultInfo);
            }
        };
    }

    /**
     * A non-zero errno or a null reply is treated as an empty list and only logged, so the view
     * hears nothing. errno "0" with null data is the one case that reaches errorMsg.
     */
    private void handleContactsResult(RequestResultInfo<ContactsListResultInfo> resultInfo) {
        if (resultInfo == null || !"0".equals(resultInfo.getErrno())) {
            Log.debug("presenter_log", "you have no contacts by now");
        } else {
            ContactsListResultInfo contactsListResultInfo = resultInfo.getData();
            if (contactsListResultInfo != null) {
                view.showBlackList(contactsListResultInfo.getContacts());
            } else {
                view.errorMsg(resultInfo.getErrmsg());
                Log.debug("presenter_log", "errorMsg");
            }
        }
    }

    /**
     * Every non-null reply yields a status: the data's status when present, otherwise errno parsed
     * as an int. For example, errno "1001" with no data gives showManageResult(1001). A
     * non-numeric errno makes parseInt throw NumberFormatException.
     */
    private void handleManageResult(RequestResultInfo<ManageBlackListResultInfo> resultInfo) {
        if (resultInfo != null) {
            if (resultInfo.getData() != null) {
                view.showManageResult(resultInfo.getData().getStatus());
            } else {
                view.showManageResult(Integer.parseInt(resultInfo.getErrno()));
            }
        } else {
            Log.debug("presenter_log", "resultInfo == null!");
        }
    }


    public void ensureSubscriptions() {
        if (blackListSubscriptions == null) {
            blackListSubscriptions = new CompositeSubscription();
        }
    }

    /**
     * Called by the view when it is destroyed: cancels pending requests so no callback reaches it.
     */
    public void detach() {
        if (blackListSubscriptions != null) {
            blackListSubscriptions.unsubscribe();
            // Dropping the composite matters because, in RxJava 1, anything added to an
            // unsubscribed CompositeSubscription is unsubscribed at once, so ensureSubscriptions
            // must build a new one.
            blackListSubscriptions = null;
        }
    }

    /**
     * CompositeSubscription.remove also unsubscribes the subscriber. After detach the composite is
     * null and nothing is done.
     */
    private void release(Subscription subscription) {
        if (blackListSubscriptions != null) {
            blackListSubscriptions.remove(subscription);
        }
    }

    /**
     * The subscriber joins the composite before subscribing, so a detach during the request
     * cancels it. manageBlackList follows the same order.
     */
    public void loadBlackList(boolean isCheckedSound) {
        Subscriber<RequestResultInfo<ContactsListResultInfo>> subscriber = contactsSubscriber();
        blackListSubscriptions.add(subscriber);
        repository.getBlackList(isCheckedSound)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);

    }

    public void manageBlackList(boolean isCheckedSound, String user_id) {
        Subscriber<RequestResultInfo<ManageBlackListResultInfo>> subscriber =
                manageBlackListSubscriber();
        blackListSubscriptions.add(subscriber);
        repository.manageBlackList(isCheckedSound, user_id)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }
}
