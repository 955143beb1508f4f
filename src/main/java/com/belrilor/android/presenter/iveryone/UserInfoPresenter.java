/*
 * Backs a user profile screen. It loads a user's info and feed, deletes a feed entry, and loads
 * contact lists in two variants, each through a repository created in the constructor. Every
 * request method builds a new subscriber, adds it to the shared CompositeSubscription, and
 * subscribes it after RxSchedulers.applySchedulers. So initSubscriptions must come before any
 * request, and clearSubscriptions cancels all of them. Only the two contact loads show and hide
 * the view's dialog. The other requests report through their show methods on errno "0" and through
 * errorMsg otherwise.
 */
package com.belrilor.android.presenter.iveryone;

import com.belrilor.android.contract.UserInfoContract;
import com.belrilor.android.data.ads.ContactsRepository;
import com.belrilor.android.data.ads.DeleteUserFeedRepository;
import com.belrilor.android.data.ads.UserFeedRepository;
import com.belrilor.android.data.ads.UserInfoRepository;
import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.contact.ManageContactListResultInfo;
import com.belrilor.android.data.bean.iveryone.DeleteFeedRequestBean;
import com.belrilor.android.data.bean.iveryone.DeleteFeedResultInfo;
import com.belrilor.android.data.bean.iveryone.GetUserFeedRequestBean;
import com.belrilor.android.data.bean.iveryone.GetUserFeedResultInfo;
import com.belrilor.android.data.bean.iveryone.GetUserInfoRequestBean;
import com.belrilor.android.data.bean.user.UserResultInfo;
import com.belrilor.lib.rx.RxSchedulers;
import com.belrilor.lib.util.Log;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class UserInfoPresenter implements UserInfoContract.Presenter {
    private UserInfoContract.View view;
    private ContactsRepository userRepository;
    private UserFeedRepository userFeedRepository;
    private DeleteUserFeedRepository feedRepository;
    private UserInfoRepository userInfoRepository;
    /**
     * Null before initSubscriptions and again after clearSubscriptions; every request method calls
     * add on it, so it must be initialised first.
     */
    private CompositeSubscription subscriptions;

    public UserInfoPresenter(UserInfoContract.View view) {
        this.view = view;
        userRepository = new ContactsRepository();
        userFeedRepository = new UserFeedRepository();
        feedRepository = new DeleteUserFeedRepository();
        userInfoRepository = new UserInfoRepository();
    }

    /**
     * Failures are printed and passed on to the view. A null result is only logged.
     */
    private Subscriber<RequestResultInfo<UserResultInfo>> userInfoCallback() {
        // The view gets showUserInfo only for errno "0", and the data is passed even when it is
        // null.
        return new Subscriber<RequestResultInfo<UserResultInfo>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                view.errorMsg(e.getMessage());
            }

            @Override
            public void onNext(RequestResultInfo<UserResultInfo> resultInfo) {
                if(resultInfo!=null&&resultInfo.getErrno().equals("0")) {
                    view.showUserInfo(resultInfo.getData());
                }
                else if(resultInfo==null){
                    Log.debug("devuser","get my userInfo : resultInfo == null");
                }
                else{
                    view.errorMsg(resultInfo.getErrno(),resultInfo.getErrmsg());
                }
            }
        };
    }

    /**
     * Feed failures in onError reach the view as errorMsg with an empty message, not the exception
     * text.
     */
    private Subscriber<RequestResultInfo<GetUserFeedResultInfo>> userFeedCallback() {
        return new Subscriber<RequestResultInfo<GetUserFeedResultInfo>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                view.errorMsg("");
            }

            @Override
            public void onNext(RequestResultInfo<GetUserFeedResultInfo> resultInfo) {
                if (resultInfo != null && "0".equals(resultInfo.getErrno())) {
                    GetUserFeedResultInfo data=resultInfo.getData();
                    // A success without data is reported as an error, using the result's own errno
                    // "0" and its errmsg.
                    if(data!=null){
                        view.showUserFeed(data);
                    }
                    else{
                        view.errorMsg(resultInfo.getErrno(),resultInfo.getErrmsg());
                    }

                } else if (resultInfo!=null){
                    // Any non-zero errno is shown to the view and logged; a null result produces
                    // no view call.
                    view.errorMsg(resultInfo.getErrno(),resultInfo.getErrmsg());
                    Log.debug("devuser", "you have no contacts by now");
                }
            }
        };
    }

    /**
     * Failures from onError are printed and passed on to the view, and no dialog is
     * touched.
     */
    private Subscriber<RequestResultInfo<DeleteFeedResultInfo>> deleteFeedCallback() {
        return new Subscriber<RequestResultInfo<DeleteFeedResultInfo>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                view.errorMsg(e.getMessage());
            }

            @Override
            public void onNext(RequestResultInfo<DeleteFeedResultInfo> resultInfo) {
                if (resultInfo!=null&&"0".equals(resultInfo.getErrno())) {
                    // On success the data goes to the view even when it is null.
                    view.showDeleteFeedResult(resultInfo.getData());
                } else if(resultInfo==null){
                    Log.debug("devuser","delete feed resultInfo == null");
                }
                else{
                    view.errorMsg(resultInfo.getErrno(),resultInfo.getErrmsg());
                    Log.debug("devuser", "delete feed resultInfo: errorNo"+resultInfo.getErrno());
                }
            }
        };
    }

    /**
     * Pairs with loadContacts, which shows the dialog; both terminal events hide it.
     */
    private Subscriber<RequestResultInfo<ManageContactListResultInfo>> manageContactsCallback() {
        return new Subscriber<RequestResultInfo<ManageContactListResultInfo>>() {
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
            public void onNext(RequestResultInfo<ManageContactListResultInfo> resultInfo) {
                if(resultInfo!=null){
                    if("0".equals(resultInfo.getErrno())){
                        ManageContactListResultInfo info=resultInfo.getData();
                        // A success with null data shows nothing, whereas
                        // manageContactsUpdateCallback forwards the data even when it is null.
                        if(info!=null){
                            view.showContacts(info);
                        }
                    }
                    else{
                        view.errorMsg(resultInfo.getErrno(),resultInfo.getErrmsg());
                    }
                }
                else{
                    Log.debug("devuser","resultInfo == null!");
                }
            }
        };
    }

    private Subscriber<RequestResultInfo<ManageContactListResultInfo>> manageContactsUpdateCallback() {
        return new Subscriber<RequestResultInfo<ManageContactListResultInfo>>() {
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
            public void onNext(RequestResultInfo<ManageContactListResultInfo> resultInfo) {
                if(resultInfo!=null){
                    if("0".equals(resultInfo.getErrno())){
                        ManageContactListResultInfo info=resultInfo.getData();
                        // The data is forwarded without a null check.
                        view.showManagedContacts(info);
                    }
                    else{
                        view.errorMsg(resultInfo.getErrno(),resultInfo.getErrmsg());
                    }
                }
                else{
                    Log.debug("devuser","resultInfo == null!");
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
    public void deleteFeed(boolean isRefresh, DeleteFeedRequestBean bean) {
        Subscriber<RequestResultInfo<DeleteFeedResultInfo>> subscriber = deleteFeedCallback();
        // The subscriber is added before subscribing, so clearSubscriptions can also cancel a
        // delete that is still running; isRefresh goes to the repository together with the bean.
        subscriptions.add(subscriber);
        feedRepository.deleteFeed(isRefresh, bean)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    @Override
    public void loadUserFeed(boolean isRefresh, GetUserFeedRequestBean userFeedRequestBean) {
        Subscriber<RequestResultInfo<GetUserFeedResultInfo>> subscriber = userFeedCallback();
        subscriptions.add(subscriber);
        userFeedRepository.getUserFeed(isRefresh, userFeedRequestBean)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    @Override
    public void loadUserInfo(boolean needRefresh,String userId) {
        Subscriber<RequestResultInfo<UserResultInfo>> subscriber=userInfoCallback();
        subscriptions.add(subscriber);
        GetUserInfoRequestBean userInfoRequestBean=new GetUserInfoRequestBean();
        // userId must be a decimal integer string; "42", for example, becomes ivoid 42. A null or
        // non-numeric value makes Integer.parseInt throw NumberFormatException here, before any
        // request is made.
        userInfoRequestBean.setIvoid(Integer.parseInt(userId));
        userInfoRepository.getUserInfo(needRefresh,userInfoRequestBean)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    @Override
    public void clearSubscriptions() {
        if (subscriptions != null) {
            subscriptions.unsubscribe();
            // The field is nulled because an unsubscribed CompositeSubscription immediately
            // unsubscribes anything added to it later, so initSubscriptions has to build a new one
            // before the next request.
            subscriptions = null;
        }
    }

    public void loadContacts(boolean needRefresh, String userId) {
        Subscriber<RequestResultInfo<ManageContactListResultInfo>> subscriber = manageContactsCallback();
        subscriptions.add(subscriber);
        // The dialog is shown after the subscriber is registered and before subscribing;
        // manageContactsCallback hides it on completion or error.
        view.showDialog();
        // setContactList receives needRefresh and the userId string as given, with no parsing,
        // unlike loadUserInfo.
        userRepository.setContactList(needRefresh, userId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * Same shape as loadContacts, but it calls cancelContactList and uses the callback that
     * forwards the data without a null check.
     */
    public void loadManagedContacts(boolean needRefresh, String userId) {
        Subscriber<RequestResultInfo<ManageContactListResultInfo>> subscriber = manageContactsUpdateCallback();
        subscriptions.add(subscriber);
        view.showDialog();
        userRepository.cancelContactList(needRefresh, userId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }
}
