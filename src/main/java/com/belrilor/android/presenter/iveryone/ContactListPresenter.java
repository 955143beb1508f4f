/*
 * Connects a contacts screen's view to the user-info and contacts repositories. Each public
 * request method builds a fresh RxJava subscriber from a private factory and registers it in the
 * shared CompositeSubscription. It then subscribes that subscriber to a repository Observable
 * composed with RxSchedulers.applySchedulers(). In the load and manage paths, an errno of "0"
 * sends the payload to a view method and other errnos go to view.errorMsg. The star and unstar
 * paths pass a number taken from the response instead. start() must run before any request, and
 * stop() cancels every registered request at once.
 */
package com.belrilor.android.presenter.iveryone;

import com.belrilor.android.contract.PeopleFollowMeInfoContractor;
import com.belrilor.android.data.ads.ContactsRepository;
import com.belrilor.android.data.ads.PeopleFollowMeInfoFetcher;
import com.belrilor.android.data.ads.UserInfoRepository;
import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.contact.ContactListRequestBean;
import com.belrilor.android.data.bean.contact.ManageContactListResultInfo;
import com.belrilor.android.data.bean.contact.ManageStarUserResultInfo;
import com.belrilor.android.data.bean.iveryone.GetUserInfoRequestBean;
import com.belrilor.android.data.bean.user.UserInfo;
import com.belrilor.android.data.bean.user.UserResultInfo;
import com.belrilor.lib.rx.RxSchedulers;
import com.belrilor.lib.util.Log;

import java.util.List;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

/**
 * 获取用户信息、联系人列表及关注操作的Presenter类.
 */
public class ContactListPresenter implements PeopleFollowMeInfoContractor.Presenter {
    /**
     * Set once in the constructor and called directly by every subscriber callback below.
     */
    private PeopleFollowMeInfoContractor.View view;

    private PeopleFollowMeInfoFetcher peopleFollowMeInfoFetcher;
    private UserInfoRepository userInfoRepository;

    private ContactsRepository contactsRepository;

    /**
     * Null until start() runs and null again after stop(). Every request
     * method adds to it without a null check, so start() must be called before any
     * load, cancel, star or unstar call.
     */
    private CompositeSubscription subscriptions;

    /**
     * 构造方法, 返回Presenter实例.
     */
    public ContactListPresenter(PeopleFollowMeInfoContractor.View view) {
        this.view = view;

        // Each presenter builds its own repository instances here; no request is made until
        // start() and a request method are called.
        peopleFollowMeInfoFetcher = new PeopleFollowMeInfoFetcher();
        contactsRepository = new ContactsRepository();
        userInfoRepository = new UserInfoRepository();
    }

    /**
     * 回调对象：获取用户的信息的 UserInfo对象
     */
    private Subscriber<RequestResultInfo<UserResultInfo>> userInfoCallback() {
        // onError only prints the stack trace and touches no dialog, which matches loadUserInfo
        // never showing one.
        return new Subscriber<RequestResultInfo<UserResultInfo>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable throwable) {
                throwable.printStackTrace();
            }

            @Override
            public void onNext(RequestResultInfo<UserResultInfo> resultInfo) {
                // Here errno is tested with errno.equals("0") on the returned value, unlike the
                // "0".equals form used elsewhere. A null response is only logged and never reaches
                // the view, while a non-zero errno goes to errorMsg with the server message.
                if (resultInfo != null && resultInfo.getErrno().equals("0")) {
                    view.onUserInfoLoaded(resultInfo.getData());
                } else {
                    if (resultInfo == null) {
                        Log.debug("tracer", "get my userInfo : resultInfo == null");
                    } else {
                        view.errorMsg(resultInfo.getErrno(), resultInfo.getErrmsg());
                    }
                }
            }
        };
    }

    /**
     * 注册一个回调对象用来通知获取联系人列表结果
     */
    private Subscriber<RequestResultInfo<List<UserInfo>>> contactListCallback() {
        // onCompleted hides the dialog but onError does not; onError passes only the throwable's
        // message to errorMsg.
        return new Subscriber<RequestResultInfo<List<UserInfo>>>() {
            @Override
            public void onCompleted() {
                view.hideDialog();
            }

            @Override
            public void onError(Throwable throwable) {
                throwable.printStackTrace();
                view.errorMsg(throwable.getMessage());
            }

            @Override
            public void onNext(RequestResultInfo<List<UserInfo>> resultInfo) {
                // With errno "0" the list is passed on exactly as returned, so the view may
                // receive a null or empty list.
                if (resultInfo != null && "0".equals(resultInfo.getErrno())) {
                    //信息处理　update view
                    List<UserInfo> contactList = resultInfo.getData();
                    view.onContactListLoaded(contactList);
                } else {
                    if (resultInfo != null) {
                        view.errorMsg(resultInfo.getErrno(), resultInfo.getErrmsg());
                    } else {
                        // A null response gets this fixed text instead of a server errno and
                        // message.
                        view.errorMsg("get contacts: resultInfo == null");
                    }
                    // Logged on both failure branches, whether or not the response was null.
                    Log.debug("tracer", "you have no contacts by now");
                }
            }
        };
    }



    /**
     * Used by manageContacts. The dialog shown there is hidden both on completion and on error.
     */
    private Subscriber<RequestResultInfo<ManageContactListResultInfo>> manageContactsCallback() {
        // A non-zero errno is reported through errorMsg, but a null response is only logged and
        // the view gets no message.
        return new Subscriber<RequestResultInfo<ManageContactListResultInfo>>() {
            @Override
            public void onCompleted() {
                view.hideDialog();
            }

            @Override
            public void onError(Throwable throwable) {
                throwable.printStackTrace();
                view.hideDialog();
            }

            @Override
            public void onNext(RequestResultInfo<ManageContactListResultInfo> result) {
                if (result != null) {
                    if ("0".equals(result.getErrno())) {
                        view.showContactList(result.getData());
                    } else {
                        view.errorMsg(result.getErrno(), result.getErrmsg());
                    }
                } else {
                    Log.debug("tracer", "resultInfo == null!");
                }
            }
        };
    }

    private Subscriber<RequestResultInfo<ManageStarUserResultInfo>> starUserCallback () {
        // The number passed to removeContactAt comes from the response. It is the data's status
        // when data is present, otherwise the errno parsed as an int; for example, errno "2" with
        // null data calls removeContactAt(2). errno is never compared with "0" here, and
        // Integer.parseInt throws NumberFormatException for a non-numeric errno.
        return new Subscriber<RequestResultInfo<ManageStarUserResultInfo>>() {
            @Override
            public void onCompleted() {
                view.hideDialog();
            }

            @Override
            public void onError(Throwable throwable) {
                throwable.printStackTrace();
                view.hideDialog();
            }

            @Override
            public void onNext(RequestResultInfo<ManageStarUserResultInfo> starUserResultInfoRequestResultInfo) {
                if (starUserResultInfoRequestResultInfo != null) {
                    if (starUserResultInfoRequestResultInfo.getData() != null) {
                        view.removeContactAt(starUserResultInfoRequestResultInfo.getData().getStatus());
                    } else {
                        view.removeContactAt(Integer.parseInt(starUserResultInfoRequestResultInfo.getErrno()));
                    }
                } else {
                    Log.debug("tracer", "resultInfo == null!");
                }
                // The server message is logged for any non-null response, whether or not it
                // succeeded.
                if (starUserResultInfoRequestResultInfo != null) {
                    Log.debug("tracer", "errmsg:" + starUserResultInfoRequestResultInfo.getErrmsg());
                }
            }
        };
    }

    private Subscriber<RequestResultInfo<ManageStarUserResultInfo>> unstarUserCallback () {
        // The number is chosen the same way as in starUserCallback, status first and then the
        // parsed errno, but it goes to updateContactAt and errmsg is not logged.
        return new Subscriber<RequestResultInfo<ManageStarUserResultInfo>>() {
            @Override
            public void onCompleted() {
                view.hideDialog();
            }

            @Override
            public void onError(Throwable throwable) {
                throwable.printStackTrace();
                view.hideDialog();
            }

            @Override
            public void onNext(RequestResultInfo<ManageStarUserResultInfo> starUserResultInfoRequestResultInfo) {
                if (starUserResultInfoRequestResultInfo != null) {
                    if (starUserResultInfoRequestResultInfo.getData() != null) {
                        view.updateContactAt(starUserResultInfoRequestResultInfo.getData().getStatus());
                    } else {
                        view.updateContactAt(Integer.parseInt(starUserResultInfoRequestResultInfo.getErrno()));
                    }
                } else {
                    Log.debug("tracer", "resultInfo == null!");
                }
            }
        };
    }

    @Override
    public void start() {
        // Repeated calls keep the existing composite and the requests already registered in it.
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
    }

    public void loadUserInfo(boolean force) {
        Subscriber<RequestResultInfo<UserResultInfo>> subscriber = userInfoCallback();
        // Added before subscribing, so stop() can unsubscribe a request still in
        // flight.
        subscriptions.add(subscriber);

        // An empty request bean is sent, and force is passed to the repository unchanged.
        GetUserInfoRequestBean userInfoRequestBean = new GetUserInfoRequestBean();
        userInfoRepository.getUserInfo(force, userInfoRequestBean)
                .compose(RxSchedulers.<RequestResultInfo<UserResultInfo>>applySchedulers())
                .subscribe(subscriber);
    }

    @Override
    public void loadContacts(boolean force, ContactListRequestBean contactListRequestBean) {
        Subscriber<RequestResultInfo<List<UserInfo>>> subscriber = contactListCallback();
        // No dialog is shown here, though contactListCallback hides one on completion.
        subscriptions.add(subscriber);

        contactsRepository.getContacts(force, contactListRequestBean)
                .compose(RxSchedulers.<RequestResultInfo<List<UserInfo>>>applySchedulers())
                .subscribe(subscriber);
    }


    @Override
    public void manageContacts(boolean isRefresh, String uid) {
        Subscriber<RequestResultInfo<ManageContactListResultInfo>> subscriber = manageContactsCallback();
        subscriptions.add(subscriber);

        // Shown before subscribing, so the callback's hideDialog on completion or error closes it.
        this.view.showDialog();
        // The uid goes to the repository's cancelContactList, and a successful result is passed to
        // view.showContactList.
        contactsRepository.cancelContactList(isRefresh, uid)
                .compose(RxSchedulers.<RequestResultInfo<ManageContactListResultInfo>>applySchedulers())
                .subscribe(subscriber);
    }

    @Override
    public void stop() {
        // The null check makes repeated calls harmless. Because the field is then set to null,
        // start() must run again before the next request.
        if (subscriptions != null) {
            // Unsubscribing the composite cancels every subscriber added since start(), so replies
            // to requests still in flight no longer reach the view.
            subscriptions.unsubscribe();
            subscriptions = null;
        }
    }

    @Override
    public void setStarUser(boolean isRefresh, String uid) {
        Subscriber<RequestResultInfo<ManageStarUserResultInfo>> subscriber = starUserCallback();
        // Same order as manageContacts: register the subscriber, show the dialog, then subscribe
        // to the repository call.
        subscriptions.add(subscriber);

        this.view.showDialog();
        contactsRepository.starUser(isRefresh,uid)
                .compose(RxSchedulers.<RequestResultInfo<ManageStarUserResultInfo>>applySchedulers())
                .subscribe(subscriber);
    }

    @Override
    public void unsetStarUser(boolean isRefresh, String uid) {
        Subscriber<RequestResultInfo<ManageStarUserResultInfo>> subscriber = unstarUserCallback();
        subscriptions.add(subscriber);

        // Shown before the request, like setStarUser.
        this.view.showDialog();
        contactsRepository.unstarUser(isRefresh,uid)
                .compose(RxSchedulers.<RequestResultInfo<ManageStarUserResultInfo>>applySchedulers())
                .subscribe(subscriber);
    }
}
