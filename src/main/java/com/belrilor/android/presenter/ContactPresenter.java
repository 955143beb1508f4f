/*
 * Turns contact-screen requests into ContactsRepository observables and routes each emitted
 * RequestResultInfo back to IContactView. start() creates the CompositeSubscription that every
 * request method adds its subscriber to. start() must therefore run before any request, and again
 * after stop(), which unsubscribes all pending requests and nulls the field. Each request builds a
 * fresh subscriber from a private factory, registers it, then subscribes it through the shared
 * RxSchedulers transformer. The three managing requests show the dialog first and rely on
 * onCompleted or onError to hide it; the list load shows no dialog.
 */
package com.belrilor.android.presenter;

import com.belrilor.android.contract.BelrilorContactContract;
import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.contact.ContactListRequestBean;
import com.belrilor.android.data.bean.contact.ManageContactListResultInfo;
import com.belrilor.android.data.bean.contact.ManageStarUserResultInfo;
import com.belrilor.android.data.ads.ContactsRepository;
import com.belrilor.android.data.bean.user.UserInfo;
import com.belrilor.android.ui.view.IContactView;
import com.belrilor.lib.rx.RxSchedulers;
import com.belrilor.lib.util.Log;

import java.util.List;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class ContactPresenter implements BelrilorContactContract.Presenter {

    private IContactView view;
    private ContactsRepository contactRepository;
    /**
     * Null before start() and after stop(); the request methods dereference it without a check, so
     * calling them at those times throws NullPointerException.
     */
    private CompositeSubscription subscriptions;

    public ContactPresenter(IContactView view) {
        this.view = view;
        contactRepository = new ContactsRepository();
    }

    @Override
    public void start() {
        // The guard makes a repeated start() keep the existing container and its still-running
        // subscribers.
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
    }

    @Override
    public void stop() {
        if (subscriptions != null) {
            // Unsubscribing cancels every subscriber added since start(). An unsubscribed
            // CompositeSubscription also unsubscribes anything added later, so the field is nulled
            // and recreated by start() rather than reused.
            subscriptions.unsubscribe();
        }
        subscriptions = null;
    }

    @Override
    public void loadContacts(boolean pullToRefresh, ContactListRequestBean bodyContent) {
        Subscriber<RequestResultInfo<List<UserInfo>>> subscriber = contactListSubscriber();
        // Registering before subscribe lets stop() cancel the request even if it has not emitted
        // yet.
        subscriptions.add(subscriber);
        contactRepository.getContacts(pullToRefresh, bodyContent)
                .compose(RxSchedulers.<RequestResultInfo<List<UserInfo>>>applySchedulers())
                .subscribe(subscriber);
    }

    @Override
    public void manageContacts(boolean pullToRefresh, String userId) {
        Subscriber<RequestResultInfo<ManageContactListResultInfo>> subscriber = manageContactSubscriber();
        subscriptions.add(subscriber);
        // Shown before the request starts; manageContactSubscriber hides it in both onCompleted
        // and onError, so either terminal path closes it.
        view.showDialog();
        contactRepository.cancelContactList(pullToRefresh, userId)
                .compose(RxSchedulers.<RequestResultInfo<ManageContactListResultInfo>>applySchedulers())
                .subscribe(subscriber);
    }

    @Override
    public void setStarUser(boolean pullToRefresh, String userId) {
        // Same order as manageContacts: register the subscriber, show the dialog, then subscribe.
        Subscriber<RequestResultInfo<ManageStarUserResultInfo>> subscriber = starUserSubscriber();
        subscriptions.add(subscriber);
        view.showDialog();
        contactRepository.starUser(pullToRefresh, userId)
                .compose(RxSchedulers.<RequestResultInfo<ManageStarUserResultInfo>>applySchedulers())
                .subscribe(subscriber);
    }

    @Override
    public void unsetStarUser(boolean pullToRefresh, String userId) {
        Subscriber<RequestResultInfo<ManageStarUserResultInfo>> subscriber = unstarUserSubscriber();
        subscriptions.add(subscriber);
        view.showDialog();
        contactRepository.unstarUser(pullToRefresh, userId)
                .compose(RxSchedulers.<RequestResultInfo<ManageStarUserResultInfo>>applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * Subscriber for the list load; it never touches the dialog.
     */
    private Subscriber<RequestResultInfo<List<UserInfo>>> contactListSubscriber() {
        return new Subscriber<RequestResultInfo<List<UserInfo>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // The throwable's message is forwarded through the one-argument errorMsg after the
                // stack trace is printed.
                view.errorMsg(e.getMessage());
            }

            @Override
            public void onNext(RequestResultInfo<List<UserInfo>> result) {
                handleResult(result);
            }

            private void handleResult(RequestResultInfo<List<UserInfo>> resultInfo) {
                // A null result or any errno other than the string "0", including a null errno, is
                // only logged and never reaches the view; for example errno "1" ends here.
                if (resultInfo == null || !"0".equals(resultInfo.getErrno())) {
                    Log.d("debugtag", "you have no contacts by now");
                    return;
                }
                List<UserInfo> resultData = resultInfo.getData();
                // With errno "0", the view hears only about a missing data list, through the
                // server errmsg; a non-null list reaches no view method here.
                if (resultData == null) {
                    view.errorMsg(resultInfo.getErrmsg());
                    Log.d("debugtag", "errorMsg");
                    return;
                }
            }
        };
    }

    private Subscriber<RequestResultInfo<ManageContactListResultInfo>> manageContactSubscriber() {
        return new Subscriber<RequestResultInfo<ManageContactListResultInfo>>() {
            @Override
            public void onCompleted() {
                view.hideDialog();
            }

            @Override
            public void onError(Throwable e) {
                // The dialog is hidden before the error is reported, so the view never shows both
                // at once from this path.
                view.hideDialog();
                view.errorMsg(e.getMessage());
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
                // Success means errno is exactly "0". The data, which may be null, goes to
                // showContactList; any other errno goes to the two-argument errorMsg together with
                // errmsg.
                if ("0".equals(errno)) {
                    ManageContactListResultInfo resultData = resultInfo.getData();
                    view.showContactList(resultData);
                    return;
                }
                view.errorMsg(resultInfo.getErrno(), resultInfo.getErrmsg());
            }
        };
    }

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
                view.errorMsg(e.getMessage());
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
                    // Without data, the errno string is parsed instead, e.g. errno "2" calls
                    // removeContactAt(2); a null or non-numeric errno makes Integer.parseInt throw
                    // NumberFormatException.
                    ManageStarUserResultInfo data = resultInfo.getData();
                    if (data != null) {
                        view.removeContactAt(data.getStatus());
                    } else {
                        view.removeContactAt(Integer.parseInt(resultInfo.getErrno()));
                    }
                }
                // Reached only for a non-null result, because the null branch returns; it logs
                // errmsg after either route.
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
                view.hideDialog();
                view.errorMsg(e.getMessage());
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
                    // with errno "3" calls updateContactAt(3), and nothing is logged afterwards.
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
