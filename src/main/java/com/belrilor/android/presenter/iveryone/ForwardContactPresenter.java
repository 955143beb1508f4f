/*
 * Loads the contact list for a forward-target picker and hands it to the view. loadContacts
 * registers a new subscriber in the composite and subscribes it to ContactsRepository.getContacts
 * on the schedulers from RxSchedulers. initSubscriptions must run first, and clearSubscriptions
 * cancels any pending request and drops the composite.
 */
package com.belrilor.android.presenter.iveryone;

import com.belrilor.android.contract.ForwardContactContract;
import com.belrilor.android.data.ads.ContactsRepository;
import com.belrilor.android.data.ads.PeopleFollowMeInfoFetcher;
import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.contact.ContactListRequestBean;
import com.belrilor.android.data.bean.user.UserInfo;
import com.belrilor.lib.rx.RxSchedulers;
import com.belrilor.lib.util.Log;

import java.util.List;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

/**
 * 选择转发联系人的Presenter.
 */
public class ForwardContactPresenter implements ForwardContactContract.Presenter {
    private ForwardContactContract.View view;

    private PeopleFollowMeInfoFetcher peopleFollowMeInfoFetcher;

    private ContactsRepository contactsRepository;

    private CompositeSubscription subscriptions;

    /**
     * 构造方法, 返回Presenter实例.
     */
    public ForwardContactPresenter(ForwardContactContract.View view) {
        this.view = view;

        contactsRepository = new ContactsRepository();
        peopleFollowMeInfoFetcher = new PeopleFollowMeInfoFetcher();
    }


    /**
     * 注册一个回调对象用来通知获取联系人列表结果
     */
    private Subscriber<RequestResultInfo<List<UserInfo>>> contactListCallback() {
        // No dialog is shown or hidden anywhere in this presenter, so onCompleted has nothing to
        // do.
        return new Subscriber<RequestResultInfo<List<UserInfo>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {
                // Errors are printed and their message is passed to the view.
                throwable.printStackTrace();
                view.errorMsg(throwable.getMessage());
            }

            @Override
            public void onNext(RequestResultInfo<List<UserInfo>> resultInfo) {
                if (resultInfo != null && "0".equals(resultInfo.getErrno())) {
                    //信息处理　update view
                    List<UserInfo> contactList = resultInfo.getData();
                    // Even with errno "0", null data is reported as an error using the server's
                    // errmsg, not passed to showContacts.
                    if (contactList != null) {
                        view.showContacts(contactList);
                    } else {
                        view.errorMsg(resultInfo.getErrmsg());
                        Log.debug("tracer", "errorMsg");
                    }
                } else {
                    // A non-zero errno passes the server message to the view; null responses are
                    // only logged.
                    if (resultInfo != null) {
                        view.errorMsg(resultInfo.getErrmsg());
                    }
                    Log.debug("tracer", "you have no contacts by now");
                }
            }
        };
    }

    @Override
    public void initSubscriptions() {
        // Repeated calls keep the same composite and any requests already registered in it.
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
    }

    @Override
    public void loadContacts(boolean force, ContactListRequestBean contactListRequestBean) {
        Subscriber<RequestResultInfo<List<UserInfo>>> subscriber = contactListCallback();
        // Registered before subscribing so clearSubscriptions can cancel a load that is still
        // running.
        subscriptions.add(subscriber);

        contactsRepository.getContacts(force, contactListRequestBean)
                .compose(RxSchedulers.<RequestResultInfo<List<UserInfo>>>applySchedulers())
                .subscribe(subscriber);
    }

    @Override
    public void clearSubscriptions() {
        if (subscriptions != null) {
            subscriptions.unsubscribe();
        }
        // The field is nulled unconditionally, so initSubscriptions must run again before the next
        // loadContacts.
        subscriptions = null;
    }
}
