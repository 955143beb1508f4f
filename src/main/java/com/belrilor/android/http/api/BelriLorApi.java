/*
 * Each request goes out in one of two shapes. A fetch method signs the caller's map with
 * RequestSigner.buildParams and the application instance, then returns the Observable from a
 * server interface reached through ApiClient. A submit method does the same signing and call, then
 * composes RxSchedulers.applySchedulers(), subscribes the caller's raw Subscriber on the spot and
 * returns the Subscription. Most calls use ApiClient.getInstance().getDefaultServer(), but every
 * method yielding Observable<String> and three submits use getServer(). Apart from the lazily
 * built singleton no state is held, and each method signs fresh parameters just before its call,
 * sometimes passing a list, an account id or multipart bodies as separate arguments beside the
 * signed map.
 */
package com.belrilor.android.http.api;

import com.belrilor.android.BelriLorApp;
import com.belrilor.android.data.bean.Action1;
import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.RequestResultInfo2;
import com.belrilor.android.data.bean.ad.AdInfo;
import com.belrilor.android.data.bean.ad.AdPutInInfoResult;
import com.belrilor.android.data.bean.ad.AdUserInfoList;
import com.belrilor.android.data.bean.contact.ContactsListResultInfo;
import com.belrilor.android.data.bean.contact.ManageBlackListResultInfo;
import com.belrilor.android.data.bean.contact.ManageContactListResultInfo;
import com.belrilor.android.data.bean.contact.ManageNoDisturbingResultInfo;
import com.belrilor.android.data.bean.contact.ManageStarUserResultInfo;
import com.belrilor.android.data.bean.contact.ManageStickTopResultInfo;
import com.belrilor.android.data.bean.contact.PeopleFollowMeResultInfo;
import com.belrilor.android.data.bean.contact.VryContactResultInfo;
import com.belrilor.android.data.bean.iveryone.ArticleInfoList;
import com.belrilor.android.data.bean.iveryone.DeleteFeedResultInfo;
import com.belrilor.android.data.bean.iveryone.GetUserFeedResultInfo;
import com.belrilor.android.data.bean.iveryone.RetweetResultInfo;
import com.belrilor.android.data.bean.memberplan.FollowersResultInfo;
import com.belrilor.android.data.bean.memberplan.MemberPlanDashBoardBean;
import com.belrilor.android.data.bean.memberplan.PreRefundResultInfo;
import com.belrilor.android.data.bean.memberplan.PurchaseInfoBean;
import com.belrilor.android.data.bean.memberplan.RefundRequestResultInfo;
import com.belrilor.android.data.bean.memberplan.RefundResultInfo;
import com.belrilor.android.data.bean.memberplan.RejectRefundRequestResultInfo;
import com.belrilor.android.data.bean.memberplan.SendGiftPackResultInfo;
import com.belrilor.android.data.bean.singlechat.ChatStaticsResultInfo;
import com.belrilor.android.data.bean.singlechat.StickerManagerActionResultInfo;
import com.belrilor.android.data.bean.singlechat.chatbill.ChatBillResultInfo;
import com.belrilor.android.data.bean.user.AvatarResultInfo;
import com.belrilor.android.data.bean.user.ComplaintResultInfo;
import com.belrilor.android.data.bean.user.ManageRemarkResultInfo;
import com.belrilor.android.data.bean.wallet.DeleteBillResultInfo;
import com.belrilor.android.http.security.RequestSigner;
import com.belrilor.lib.rx.RxSchedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

/**
 * Singleton entry point for the API requests; the submit methods apply the shared schedulers
 * and subscribe the given subscriber.
 */
public class BelriLorApi {

    /**
     * The constructor is package-private: the holder makes the shared instance, and ApiClient
     * extends this class, so the calls made on ApiClient.getInstance() reach these methods.
     */
    BelriLorApi() {
    }

    /**
     * Keeping the instance in a nested class defers building it until getInstance first touches
     * SingletonHolder. The JVM runs that class initialization once, so every later call returns
     * the same object.
     */
    private static class SingletonHolder {
        private static final BelriLorApi instance = new BelriLorApi();
    }

    /**
     * Returns the shared BelriLorApi built by the holder. The request methods below do not use
     * this object to reach the server: each one calls ApiClient.getInstance() itself.
     */
    public static BelriLorApi getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * The Observable comes back without schedulers or a subscription. The caller picks threads and
     * subscribes, and can add operators first. The result is wrapped in RequestResultInfo2, not
     * RequestResultInfo, as in fetchAdInfo.
     */
    public Observable<RequestResultInfo2<AdPutInInfoResult>> fetchAdPutInInfo(Map<String, String> map) {
        // Signing runs before any Observable exists. If buildParams throws here or in any other
        // method, the exception leaves the method directly and never reaches a subscriber's
        // onError.
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().queryProduct(params);
    }

    /**
     * The subscription is made inside this method, so no operator can be inserted between the
     * disconnectCall result and the subscriber. Use the fetch form when that is needed. The
     * Subscriber is raw, so the compiler does not check it against the result type.
     */
    public Subscription submitAdPutIn(Map<String, String> map, Subscriber subscriber) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().disconnectCall(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * Reaches getFollowers. fetchFollowers further down reaches getFollows, a different call whose
     * result type is FollowersResultInfo.
     */
    public Observable<RequestResultInfo<PeopleFollowMeResultInfo>> fetchPeopleFollowMe(Map<String, String> map) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().getFollowers(params);
    }

    /**
     * Ends in getChatStatics. That is not getSystemStatics, the call that fetchChatStatistics and
     * submitDefaultChat share.
     */
    public Subscription submitPeopleFollow(Map<String, String> map, Subscriber subscriber) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().getChatStatics(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * The map the caller passes is signed and sent as the only argument to getUserFeed. No extra
     * list or id travels beside it.
     */
    public Observable<RequestResultInfo<GetUserFeedResultInfo>> fetchUserFeed(Map<String, String> map) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().getUserFeed(params);
    }

    /**
     * Subscribes the subscriber to getMineVip, not to getUserFeed. Code paired by name with
     * fetchUserFeed therefore talks to a different call.
     */
    public Subscription submitUserFeed(Map<String, String> map, Subscriber subscriber) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().getMineVip(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * Uses getServer() rather than getDefaultServer(). The body arrives as a String, so the caller
     * parses it.
     */
    public Observable<String> fetchTextResponse(Map<String, String> map) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getServer().getFeed(params);
    }

    /**
     * Unlike fetchTextResponse, this goes through getDefaultServer() and saveMember. A change to
     * the getServer() side does not affect it.
     */
    public Subscription submitTextRequest(Map<String, String> map, Subscriber subscriber) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().saveMember(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * The deleteFeed result is typed as DeleteFeedResultInfo, so the caller reads the outcome from
     * that bean inside the RequestResultInfo wrapper.
     */
    public Observable<RequestResultInfo<DeleteFeedResultInfo>> fetchDeleteFeed(Map<String, String> map) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().deleteFeed(params);
    }

    /**
     * Reaches setRecruit with the signed map. The Subscription it returns is the caller's handle
     * for unsubscribing, which stops further delivery to the subscriber.
     */
    public Subscription submitFeedDelete(Map<String, String> map, Subscriber subscriber) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().setRecruit(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * Returns the retweetFeed Observable untouched, so threading is left entirely to the caller.
     */
    public Observable<RequestResultInfo<RetweetResultInfo>> fetchRetweet(Map<String, String> map) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().retweetFeed(params);
    }

    /**
     * Reaches getVipReview rather than retweetFeed.
     */
    public Subscription submitRetweet(Map<String, String> map, Subscriber subscriber) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().getVipReview(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * The queryThread result is typed as ArticleInfoList inside RequestResultInfo.
     */
    public Observable<RequestResultInfo<ArticleInfoList>> fetchArticleList(Map<String, String> map) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().queryThread(params);
    }

    /**
     * Sends the signed map to getPrePurchase and subscribes at once.
     */
    public Subscription submitArticleList(Map<String, String> map, Subscriber subscriber) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().getPrePurchase(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * The result type is RequestResultInfo<Action1>, from updateUserFields.
     */
    public Observable<RequestResultInfo<Action1>> fetchActionResult(Map<String, String> map) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().updateUserFields(params);
    }

    /**
     * Goes to purchaseMember. Since the subscriber is raw, its expected data type must match what
     * purchaseMember emits, and nothing here checks that.
     */
    public Subscription submitAction(Map<String, String> map, Subscriber subscriber) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().purchaseMember(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * RequestResultInfo is returned without a type argument, so any data inside the cancelProduct
     * result reaches the caller unchecked and must be cast.
     */
    public Observable<RequestResultInfo> fetchPlainResult(Map<String, String> map) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().cancelProduct(params);
    }

    /**
     * Reaches getMemberDetail with the signed map.
     */
    public Subscription submitPlainRequest(Map<String, String> map, Subscriber subscriber) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().getMemberDetail(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    public Subscription submitContactAction(Map<String, String> map, Subscriber subscriber) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        // {lastid} pages the member list (Api/Member/RecruitList), not the dashboard
        return ApiClient.getInstance().getDefaultServer().getRecruitList(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * Signs the map and subscribes to getMemberShareInfo.
     */
    public Subscription submitContactRemark(Map<String, String> map, Subscriber subscriber) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().getMemberShareInfo(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * Reaches takeANap. As with every submit, the request is wired to the subscriber before this
     * method returns.
     */
    public Subscription submitContactSync(Map<String, String> map, Subscriber subscriber) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().takeANap(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * Sends the signed map to getRechargeConf.
     */
    public Subscription submitContactOrder(Map<String, String> map, Subscriber subscriber) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().getRechargeConf(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * Reaches scanLogin.
     */
    public Subscription submitContactTag(Map<String, String> map, Subscriber subscriber) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().scanLogin(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * Reaches getCandyBoxShare.
     */
    public Subscription submitFollowStatus(Map<String, String> map, Subscriber subscriber) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().getCandyBoxShare(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * Sends the signed map to login and subscribes the given subscriber.
     */
    public Subscription submitFollowAction(Map<String, String> map, Subscriber subscriber) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().login(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * Sends the signed map to register.
     */
    public Subscription submitSimpleAction(Map<String, String> map, Subscriber subscriber) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().register(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * Reaches sendCaptcha, the same call submitVerifyCheck uses. Both methods change together if
     * that call changes.
     */
    public Subscription requestMsgCode(Map<String, String> map, Subscriber subscriber) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().sendCaptcha(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * Only the multipart map carries the request content. The signed parameters are built from
     * null, so nothing in the parts enters the signing, and both maps go to uploadImageAssets as
     * separate arguments.
     */
    public Subscription submitAvatarUpload(Map<String, RequestBody> map, Subscriber subscriber) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), null);
        return ApiClient.getInstance().getDefaultServer().uploadImageAssets(map, params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * Reaches getBehaviorLogs.
     */
    public Subscription submitStarAction(Map<String, String> map, Subscriber subscriber) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().getBehaviorLogs(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * Reaches deleteBehaviorLog.
     */
    public Subscription submitNoDisturbAction(Map<String, String> map, Subscriber subscriber) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().deleteBehaviorLog(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * Reaches getWalletDetails on the default server. submitBatchUpdate reaches getWalletDetail,
     * singular, on getServer().
     */
    public Subscription submitBlockAction(Map<String, String> map, Subscriber subscriber) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().getWalletDetails(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * One of the three submits that use getServer() instead of getDefaultServer(). The result goes
     * through queryPurchased.
     */
    public Subscription submitStatsRequest(Map<String, String> map, Subscriber subscriber) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getServer().queryPurchased(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * The only method here whose parameter is declared as HashMap rather than Map, so callers
     * holding another Map type must copy it first.
     */
    public Observable<RequestResultInfo<VryContactResultInfo>> fetchVryContacts(HashMap<String, String> map) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        // Goes to getVryBeautifulFollows. fetchContacts goes to getBeautifulFollows and signs null
        // instead of a caller map.
        return ApiClient.getInstance().getDefaultServer().getVryBeautifulFollows(params);
    }

    /**
     * An empty map is signed and the list goes beside it to getUserInfos. The list values are
     * therefore not part of the signed parameters.
     */
    public Observable<RequestResultInfo<AdUserInfoList>> fetchAdUserInfoList(List<String> list) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), new HashMap<String, String>());
        return ApiClient.getInstance().getDefaultServer().getUserInfos(params, list);
    }

    /**
     * The same getServer().getUserInfoString call that submitUserReport subscribes to. Here the
     * String Observable is returned unscheduled.
     */
    public Observable<String> fetchRawText(Map<String, String> map) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getServer().getUserInfoString(params);
    }

    /**
     * The map is signed, and the entity list goes to createProduct as a second argument outside
     * the signed parameters. The raw RequestResultInfo gives no typed data.
     */
    public Observable<RequestResultInfo> fetchBatchResult(Map<String, String> map, List<String> entity) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().createProduct(params, entity);
    }

    /**
     * Only the empty params map is signed. accountId and the list are separate arguments to tweet,
     * so buildParams never sees them.
     */
    public Subscription submitSharedList(String accountId, List<String> list, Subscriber subscriber) {
        HashMap<String, String> params = new HashMap<>();
        return ApiClient.getInstance().getDefaultServer().tweet(RequestSigner.buildParams(BelriLorApp.getInstance(), params),
                accountId, list).compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * Goes through getServer(), with the list passed beside the signed map to getWalletDetail.
     */
    public Subscription submitBatchUpdate(List<String> list, Map<String, String> map, Subscriber subscriber) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getServer().getWalletDetail(params, list)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * Reaches verifyCaptcha, while requestMsgCode and submitVerifyCheck both reach sendCaptcha.
     */
    public Subscription submitSimpleRequest(Map<String, String> map, Subscriber subscriber) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().verifyCaptcha(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * Takes no map. The parameters are signed from null inline and go to getWalletInfo.
     */
    public Subscription submitDefaultRequest(Subscriber subscriber) {
        return ApiClient.getInstance().getDefaultServer().getWalletInfo(RequestSigner.buildParams(BelriLorApp.getInstance(), null))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * Signs null instead of a caller map, so whatever buildParams produces from nothing is the
     * only input to getBeautifulFollows.
     */
    public Observable<RequestResultInfo<ContactsListResultInfo>> fetchContacts() {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), null);
        return ApiClient.getInstance().getDefaultServer().getBeautifulFollows(params);
    }

    /**
     * The multipart parts and the parameters signed from null go to uploadAvatar as two arguments.
     * submitAvatarChange makes the same call and subscribes to it.
     */
    public Observable<RequestResultInfo<AvatarResultInfo>> fetchAvatar(Map<String, RequestBody> partMap) {
        HashMap<String, String> commonParams = RequestSigner.buildParams(BelriLorApp.getInstance(), null);
        return ApiClient.getInstance().getDefaultServer().uploadAvatar(partMap, commonParams);
    }

    /**
     * Reaches bindContact with the signed map.
     */
    public Subscription submitChatAction(Map<String, String> map, Subscriber subscriber) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().bindContact(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * Signs null and subscribes to getCertificationUrl.
     */
    public Subscription submitDefaultBill(Subscriber subscriber) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), null);
        return ApiClient.getInstance().getDefaultServer().getCertificationUrl(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * Signs a new empty HashMap rather than null. Null-taking methods such as fetchContacts rely
     * on buildParams coping with null, but this one does not.
     */
    public Observable<RequestResultInfo<ChatStaticsResultInfo>> fetchChatStatistics() {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), new HashMap<String, String>());
        return ApiClient.getInstance().getDefaultServer().getSystemStatics(params);
    }

    /**
     * Returns the manageContacts Observable, typed as ManageContactListResultInfo.
     */
    public Observable<RequestResultInfo<ManageContactListResultInfo>> fetchManagedContacts(Map<String, String> map) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().manageContacts(params);
    }

    /**
     * Reaches getUserInfo, not a report call, with the signed map.
     */
    public Subscription submitChatReport(Map<String, String> map, Subscriber subscriber) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().getUserInfo(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * Signs null and subscribes to logOut.
     */
    public Subscription submitDefaultStats(Subscriber subscriber) {
        HashMap<String, String> param = RequestSigner.buildParams(BelriLorApp.getInstance(), null);
        return ApiClient.getInstance().getDefaultServer().logOut(param)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * Returns the manageStarUsers Observable for the caller to schedule.
     */
    public Observable<RequestResultInfo<ManageStarUserResultInfo>> fetchStarUsers(Map<String, String> map) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().manageStarUsers(params);
    }

    /**
     * This does not use a dedicated report call. It sends through getUserInfoString, the same call
     * fetchRawText returns, and then adds the schedulers and subscribes. Any change to getUserInfoString
     * changes both methods.
     */
    public Subscription submitUserReport(Map<String, String> map, Subscriber subscriber) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getServer().getUserInfoString(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * Signs null and subscribes to getImTollShareInfo.
     */
    public Subscription submitDefaultContacts(Subscriber subscriber) {
        HashMap<String, String> param = RequestSigner.buildParams(BelriLorApp.getInstance(), null);
        return ApiClient.getInstance().getDefaultServer().getImTollShareInfo(param)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * Returns the manageBlackList Observable. submitBlockAction goes to getWalletDetails and does
     * not touch this call.
     */
    public Observable<RequestResultInfo<ManageBlackListResultInfo>> fetchBlackList(Map<String, String> map) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().manageBlackList(params);
    }

    /**
     * This goes through uploadAvatar, like fetchAvatar, not through uploadImageAssets. The two
     * avatar submit methods therefore end in different calls even though their arguments match.
     */
    public Subscription submitAvatarChange(Map<String, RequestBody> map, Subscriber subscriber) {
        HashMap<String, String> commonParams = RequestSigner.buildParams(BelriLorApp.getInstance(), null);
        return ApiClient.getInstance().getDefaultServer().uploadAvatar(map, commonParams)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * Signs null and subscribes to getServiceWyid.
     */
    public Subscription submitDefaultBlacklist(Subscriber subscriber) {
        HashMap<String, String> param = RequestSigner.buildParams(BelriLorApp.getInstance(), null);
        return ApiClient.getInstance().getDefaultServer().getServiceWyid(param)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * fetchChatBill and fetchChatBillList both return ChatBillResultInfo but go to different
     * calls, getChatBill and getRedPackBill.
     */
    public Observable<RequestResultInfo<ChatBillResultInfo>> fetchChatBill(Map<String, String> map) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().getChatBill(params);
    }

    /**
     * submitBillDelete and submitBillRemoval further down reach different calls, queryContacts
     * and reportSendFailed. Changing one leaves the other as it is.
     */
    public Subscription submitBillDelete(Map<String, String> map, Subscriber subscriber) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().queryContacts(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * This reuses getSystemStatics, the call behind fetchChatStatistics, so both reach the same
     * endpoint. The subscriber therefore receives a ChatStaticsResultInfo result. Unlike the other
     * default submits, it signs an empty map rather than null.
     */
    public Subscription submitDefaultChat(Subscriber subscriber) {
        HashMap<String, String> param = RequestSigner.buildParams(BelriLorApp.getInstance(), new HashMap<String, String>());
        return ApiClient.getInstance().getDefaultServer().getSystemStatics(param)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    public Observable<RequestResultInfo<ChatBillResultInfo>> fetchChatBillList(Map<String, String> map) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().getRedPackBill(params);
    }

    /**
     * Reaches getQrInfo with the signed map.
     */
    public Subscription submitBillSync(Map<String, String> map, Subscriber subscriber) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().getQrInfo(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * Signs null and subscribes to getSelfUpdate.
     */
    public Subscription submitDefaultBillAction(Subscriber subscriber) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), null);
        return ApiClient.getInstance().getDefaultServer().getSelfUpdate(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * Returns the manageStickTop Observable, typed as ManageStickTopResultInfo.
     */
    public Observable<RequestResultInfo<ManageStickTopResultInfo>> fetchStickTop(Map<String, String> map) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().manageStickTop(params);
    }

    /**
     * Reaches reportUser, not manageStickTop.
     */
    public Subscription submitStickTopChange(Map<String, String> map, Subscriber subscriber) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().reportUser(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * Returns the manageRemark Observable, typed as ManageRemarkResultInfo.
     */
    public Observable<RequestResultInfo<ManageRemarkResultInfo>> fetchRemark(Map<String, String> map) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().manageRemark(params);
    }

    /**
     * Shares sendCaptcha with requestMsgCode. The two differ only in name, so they send identical
     * requests for identical maps.
     */
    public Subscription submitVerifyCheck(Map<String, String> map, Subscriber subscriber) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().sendCaptcha(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * Returns the manageNoDisturbing Observable.
     */
    public Observable<RequestResultInfo<ManageNoDisturbingResultInfo>> fetchNoDisturbing(Map<String, String> map) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().manageNoDisturbing(params);
    }

    /**
     * Reaches sendChat with the signed map.
     */
    public Subscription submitNoDisturbChange(Map<String, String> map, Subscriber subscriber) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().sendChat(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * Returns the deleteBill Observable, typed as DeleteBillResultInfo.
     */
    public Observable<RequestResultInfo<DeleteBillResultInfo>> fetchDeleteBill(Map<String, String> map) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().deleteBill(params);
    }

    public Subscription submitBillRemoval(Map<String, String> map, Subscriber subscriber) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().reportSendFailed(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * fetchStickerManager, fetchStickerAction and fetchStickerStatus all yield
     * StickerManagerActionResultInfo, but they go to three different calls: moveUpUserPhiz,
     * addUserPhiz and deleteUserPhiz.
     */
    public Observable<RequestResultInfo<StickerManagerActionResultInfo>> fetchStickerManager(Map<String, String> map) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().moveUpUserPhiz(params);
    }

    /**
     * Reaches sendRedPack.
     */
    public Subscription submitStickerChange(Map<String, String> map, Subscriber subscriber) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().sendRedPack(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * Goes to addUserPhiz and shares its result type with the other two sticker fetches.
     */
    public Observable<RequestResultInfo<StickerManagerActionResultInfo>> fetchStickerAction(Map<String, String> map) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().addUserPhiz(params);
    }

    /**
     * Reaches collectRedPack. submitComplaintAction reaches collectRedEnvelope, a separate call.
     */
    public Subscription submitStickerAction(Map<String, String> map, Subscriber subscriber) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().collectRedPack(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * Goes to deleteUserPhiz, with the same result type as the other two sticker fetches.
     */
    public Observable<RequestResultInfo<StickerManagerActionResultInfo>> fetchStickerStatus(Map<String, String> map) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().deleteUserPhiz(params);
    }

    /**
     * Reaches checkRedPack.
     */
    public Subscription submitStickerUpdate(Map<String, String> map, Subscriber subscriber) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().checkRedPack(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * Returns the getComplaints Observable, typed as ComplaintResultInfo.
     */
    public Observable<RequestResultInfo<ComplaintResultInfo>> fetchComplaint(Map<String, String> map) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().getComplaints(params);
    }

    /**
     * Reaches collectRedEnvelope, not collectRedPack.
     */
    public Subscription submitComplaintAction(Map<String, String> map, Subscriber subscriber) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().collectRedEnvelope(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * Returns the getMemberDashBoard Observable. submitContactAction uses getRecruitList, not this
     * call.
     */
    public Observable<RequestResultInfo<MemberPlanDashBoardBean>> fetchMemberDashboard(Map<String, String> map) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().getMemberDashBoard(params);
    }

    /**
     * Reaches rechargeWallet. submitPurchaseAction reaches rechargeWalletWechat, a separate call.
     */
    public Subscription submitMemberPlanAction(Map<String, String> map, Subscriber subscriber) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().rechargeWallet(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * Returns the getPurchaseInfo Observable, typed as PurchaseInfoBean.
     */
    public Observable<RequestResultInfo<PurchaseInfoBean>> fetchPurchaseInfo(Map<String, String> map) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().getPurchaseInfo(params);
    }

    /**
     * Reaches rechargeWalletWechat.
     */
    public Subscription submitPurchaseAction(Map<String, String> map, Subscriber subscriber) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().rechargeWalletWechat(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * Reaches getFollows, which is distinct from getFollowers behind fetchPeopleFollowMe.
     */
    public Observable<RequestResultInfo<FollowersResultInfo>> fetchFollowers(Map<String, String> map) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().getFollows(params);
    }

    /**
     * Reaches withdrawWallet.
     */
    public Subscription submitFollowerAction(Map<String, String> map, Subscriber subscriber) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().withdrawWallet(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * Uses getServer(). getPurchaseList yields the body as a String.
     */
    public Observable<String> fetchRawResponse(Map<String, String> map) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getServer().getPurchaseList(params);
    }

    /**
     * Reaches resetUsername on the default server.
     */
    public Subscription submitTextAction(Map<String, String> map, Subscriber subscriber) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().resetUsername(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * Returns the sendGiftPack Observable, typed as SendGiftPackResultInfo.
     */
    public Observable<RequestResultInfo<SendGiftPackResultInfo>> fetchGiftPack(Map<String, String> map) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().sendGiftPack(params);
    }

    /**
     * Reaches removeBind.
     */
    public Subscription submitGiftPackAction(Map<String, String> map, Subscriber subscriber) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().removeBind(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * Returns the getPreRefund Observable, typed as PreRefundResultInfo.
     */
    public Observable<RequestResultInfo<PreRefundResultInfo>> fetchPreRefund(Map<String, String> map) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().getPreRefund(params);
    }

    /**
     * Reaches bindThird.
     */
    public Subscription submitPreRefundAction(Map<String, String> map, Subscriber subscriber) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().bindThird(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * Returns the refund Observable, typed as RefundResultInfo.
     */
    public Observable<RequestResultInfo<RefundResultInfo>> fetchRefund(Map<String, String> map) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().refund(params);
    }

    /**
     * Reaches preLoginScanQrCode.
     */
    public Subscription submitRefundConfirm(Map<String, String> map, Subscriber subscriber) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().preLoginScanQrCode(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * Returns the requestRefund Observable, typed as RefundRequestResultInfo.
     */
    public Observable<RequestResultInfo<RefundRequestResultInfo>> fetchRefundRequest(Map<String, String> map) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().requestRefund(params);
    }

    /**
     * Reaches scanQrCode, while submitRefundConfirm reaches preLoginScanQrCode.
     */
    public Subscription submitRefundRequest(Map<String, String> map, Subscriber subscriber) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().scanQrCode(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * The last of the four String-returning fetches, all of which use getServer(). This one goes
     * to getSellingDetail.
     */
    public Observable<String> fetchRawTextResult(Map<String, String> map) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getServer().getSellingDetail(params);
    }

    /**
     * Reaches the server method named call, which is unrelated to Subscriber callbacks.
     */
    public Subscription submitTextUpdate(Map<String, String> map, Subscriber subscriber) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().call(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * Returns the rejectRefundRequest Observable, typed as RejectRefundRequestResultInfo.
     */
    public Observable<RequestResultInfo<RejectRefundRequestResultInfo>> fetchRejectRefund(Map<String, String> map) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().rejectRefundRequest(params);
    }

    /**
     * Reaches connectCall. submitAdPutIn reaches disconnectCall and submitAdOrder reaches
     * callHeartbeat.
     */
    public Subscription submitRejectRefund(Map<String, String> map, Subscriber subscriber) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().connectCall(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * Like fetchAdPutInInfo, the result is wrapped in RequestResultInfo2. queryShadow is the call
     * behind it.
     */
    public Observable<RequestResultInfo2<AdInfo>> fetchAdInfo(Map<String, String> map) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().queryShadow(params);
    }

    /**
     * Reaches callHeartbeat with the signed map.
     */
    public Subscription submitAdOrder(Map<String, String> map, Subscriber subscriber) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().callHeartbeat(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * Reaches getGeo. The location values come only from the caller's map, since nothing here adds
     * them.
     */
    public Subscription submitLocationQuery(Map<String, String> map, Subscriber subscriber) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().getGeo(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

}
