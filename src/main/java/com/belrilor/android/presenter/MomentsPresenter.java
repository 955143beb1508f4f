/*
 * Fetches the signed-in user's profile and pages of the friend circle feed for a moments screen,
 * then passes the results to the view. Each load builds a new subscriber, adds it to the shared
 * CompositeSubscription and subscribes it to a repository observable. For that reason
 * initSubscriptions must run before any load, and clearSubscriptions cancels everything still in
 * flight. Responses with errno "0" go to the view's show methods, and other codes go to errorMsg
 * with the errno and the message.
 */
package com.belrilor.android.presenter;

import com.belrilor.android.contract.MomentsContract;
import com.belrilor.android.data.ads.ContactsRepository;
import com.belrilor.android.data.ads.FriendCircleFeedRepository;
import com.belrilor.android.data.ads.PeopleFollowMeFetcher;
import com.belrilor.android.data.ads.UserInfoRepository;
import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.iveryone.GetFriendCircleFeedResultInfo;
import com.belrilor.android.data.bean.iveryone.GetUserInfoRequestBean;
import com.belrilor.android.data.bean.user.UserResultInfo;
import com.belrilor.android.util.JsonResultParser;
import com.belrilor.lib.rx.RxSchedulers;
import com.belrilor.lib.util.Log;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

/**
 * 朋友圈展示列表的逻辑层，主要获取并传递用于显示的数据。
 */

public class MomentsPresenter implements MomentsContract.Presenter {
    private MomentsContract.View view;
    private ContactsRepository userRepository;
    private PeopleFollowMeFetcher friendRepository;
    private FriendCircleFeedRepository friendCircleRepository;
    private UserInfoRepository userInfoRepository;
    /**
     * Null until initSubscriptions runs, and set back to null by clearSubscriptions; both load
     * methods call add on it, so it must be initialised first.
     */
    public CompositeSubscription subscriptions;

    public MomentsPresenter(MomentsContract.View view) {
        this.view = view;
        userRepository = new ContactsRepository();
        friendRepository = new PeopleFollowMeFetcher();
        friendCircleRepository = new FriendCircleFeedRepository();
        userInfoRepository = new UserInfoRepository();
    }

    /**
     * When this request fails, the error is only printed and the view is not told; a null result
     * is only logged.
     */
    private Subscriber<RequestResultInfo<UserResultInfo>> userInfoCallback() {
        return new Subscriber<RequestResultInfo<UserResultInfo>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(RequestResultInfo<UserResultInfo> resultInfo) {
                // Success needs errno to be exactly "0"; errno "1001", for example, falls through
                // to the last branch and shows that code with its message.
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
     * The feed arrives as a raw JSON string and is parsed here; unlike the user-info call, a
     * failure reaches the view as errorMsg with an empty message.
     */
    private Subscriber<String> friendCircleCallback() {
        return new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                view.errorMsg("");
            }

            @Override
            public void onNext(String s) {
                // A null string, or a string that the parser turns into null, produces no view
                // call.
                if(s!=null){
                    RequestResultInfo<GetFriendCircleFeedResultInfo> resultInfo= JsonResultParser.getInstance().parseFriendCircleFeed(s);
                    if(resultInfo!=null&&"0".equals(resultInfo.getErrno())){
                        view.showFriendCircleFeed(resultInfo.getData());
                    }else if(resultInfo!=null&&!"0".equals(resultInfo.getErrno())){
                        view.errorMsg(resultInfo.getErrno(),resultInfo.getErrmsg());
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
    public void loadUserInfo(boolean needRefresh) {
        Subscriber<RequestResultInfo<UserResultInfo>> subscriber=userInfoCallback();
        subscriptions.add(subscriber);
        // The request bean is sent as newly built, with no fields set here; needRefresh is
        // forwarded to the repository unchanged.
        GetUserInfoRequestBean userInfoRequestBean=new GetUserInfoRequestBean();
        userInfoRepository.getUserInfo(needRefresh,userInfoRequestBean)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    @Override
    public void loadFriendCircle(boolean needRefresh, int page) {

        Subscriber<String> subscriber=friendCircleCallback();
        subscriptions.add(subscriber);
        friendCircleRepository.getFriendCircleFeed(needRefresh,page)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    @Override
    public void clearSubscriptions() {
        if (subscriptions != null) {
            // The field is nulled because an unsubscribed CompositeSubscription also unsubscribes
            // anything added to it later, so the next initSubscriptions has to build a new one.
            subscriptions.unsubscribe();
            subscriptions = null;
        }
    }
}
