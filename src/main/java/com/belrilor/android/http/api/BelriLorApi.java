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
     * The constructor is private so the holder is the only place an instance is made. Every caller
     * shares that one instance through getInstance.
     */
    private BelriLorApi() {
    }

    /**
     * The holder class is initialized only on the first getInstance call, so the instance is
     * created lazily without locking. The JVM runs class initialization once, even when several
     * threads make that first call at the same time.
     */
    private static class SingletonHolder {
        private static final BelriLorApi instance = new BelriLorApi();
    }

    /**
     * This always returns the same instance. The class has no fields, so concurrent callers share
     * nothing mutable through it.
     */
    public static BelriLorApi getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * The ad calls return RequestResultInfo2, not RequestResultInfo, so callers must read a
     * different wrapper type. Like every fetch method here, this applies no schedulers and
     * subscribes nothing. The caller chooses the threads, subscribes and keeps the Subscription.
     */
    public Observable<RequestResultInfo2<AdPutInInfoResult>> fetchAdPutInInfo(Map<String, String> map) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().getAdPutInInfo(params);
    }

    /**
     * Params are rebuilt from map on every call and never cached, so each request gets its own
     * map. The Subscriber is a raw type and compiles against any result type. A subscriber
     * expecting the wrong type fails only at runtime, when the value arrives. The returned
     * Subscription is the only handle for unsubscribing.
     */
    public Subscription submitAdPutIn(Map<String, String> map, Subscriber subscriber) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        // The shared schedulers are composed in before subscribe. Once subscribe is called the
        // pipeline is fixed, so any operator added after this point cannot affect this subscriber.
        return ApiClient.getInstance().getDefaultServer().sendAdPutIn(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    public Observable<RequestResultInfo<PeopleFollowMeResultInfo>> fetchPeopleFollowMe(Map<String, String> map) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().getPeopleFollowMe(params);
    }

    public Subscription submitPeopleFollow(Map<String, String> map, Subscriber subscriber) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().sendPeopleFollow(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    public Observable<RequestResultInfo<GetUserFeedResultInfo>> fetchUserFeed(Map<String, String> map) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().getUserFeed(params);
    }

    public Subscription submitUserFeed(Map<String, String> map, Subscriber subscriber) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().sendUserFeed(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * This uses getServer, while submitTextRequest below uses getDefaultServer. The fetch and
     * submit methods of this pair therefore do not share a client path.
     */
    public Observable<String> fetchTextResponse(Map<String, String> map) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getServer().getTextResponse(params);
    }

    /**
     * This goes through getDefaultServer, unlike fetchTextResponse above. A String result should
     * not be assumed here.
     */
    public Subscription submitTextRequest(Map<String, String> map, Subscriber subscriber) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().sendTextRequest(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    public Observable<RequestResultInfo<DeleteFeedResultInfo>> fetchDeleteFeed(Map<String, String> map) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().getDeleteFeed(params);
    }

    public Subscription submitFeedDelete(Map<String, String> map, Subscriber subscriber) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().sendFeedDelete(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    public Observable<RequestResultInfo<RetweetResultInfo>> fetchRetweet(Map<String, String> map) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().getRetweet(params);
    }

    public Subscription submitRetweet(Map<String, String> map, Subscriber subscriber) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().sendRetweet(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    public Observable<RequestResultInfo<ArticleInfoList>> fetchArticleList(Map<String, String> map) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().getArticleList(params);
    }

    public Subscription submitArticleList(Map<String, String> map, Subscriber subscriber) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().sendArticleList(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    public Observable<RequestResultInfo<Action1>> fetchActionResult(Map<String, String> map) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().getActionResult(params);
    }

    public Subscription submitAction(Map<String, String> map, Subscriber subscriber) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().sendAction(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * The raw RequestResultInfo leaves the payload type open. Callers get no compile-time check of
     * what the result carries.
     */
    public Observable<RequestResultInfo> fetchPlainResult(Map<String, String> map) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().getPlainResult(params);
    }

    public Subscription submitPlainRequest(Map<String, String> map, Subscriber subscriber) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().sendPlainRequest(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * The contact submits below differ only in the call they reach. Each one signs the given map
     * and applies the shared schedulers.
     */
    public Subscription submitContactAction(Map<String, String> map, Subscriber subscriber) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().sendContactAction(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    public Subscription submitContactRemark(Map<String, String> map, Subscriber subscriber) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().sendContactRemark(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * The map is signed as a whole, so every key the sync needs must be in map before this call.
     */
    public Subscription submitContactSync(Map<String, String> map, Subscriber subscriber) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().sendContactSync(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    public Subscription submitContactOrder(Map<String, String> map, Subscriber subscriber) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().sendContactOrder(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    public Subscription submitContactTag(Map<String, String> map, Subscriber subscriber) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().sendContactTag(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    public Subscription submitFollowStatus(Map<String, String> map, Subscriber subscriber) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().sendFollowStatus(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    public Subscription submitFollowAction(Map<String, String> map, Subscriber subscriber) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().sendFollowAction(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    public Subscription submitSimpleAction(Map<String, String> map, Subscriber subscriber) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().sendSimpleAction(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    public Subscription submitRequestAction(Map<String, String> map, Subscriber subscriber) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().sendRequestAction(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * The multipart parts are handed to the call as given and never pass through buildParams. Only
     * the common params, built from a null map, are produced by RequestSigner. Any value that must
     * be signed has to go in those params, not in the parts.
     */
    public Subscription submitAvatarUpload(Map<String, RequestBody> map, Subscriber subscriber) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), null);
        return ApiClient.getInstance().getDefaultServer().sendAvatarUpload(map, params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    public Subscription submitStarAction(Map<String, String> map, Subscriber subscriber) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().sendStarAction(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    public Subscription submitNoDisturbAction(Map<String, String> map, Subscriber subscriber) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().sendNoDisturbAction(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    public Subscription submitBlockAction(Map<String, String> map, Subscriber subscriber) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().sendBlockAction(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * This is the only submit among the action calls around it that goes through getServer instead
     * of getDefaultServer.
     */
    public Subscription submitStatsRequest(Map<String, String> map, Subscriber subscriber) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getServer().sendStatsRequest(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * This takes a HashMap instead of a Map, unlike every other fetch method. A caller holding
     * only a Map has to copy it into a HashMap first.
     */
    public Observable<RequestResultInfo<VryContactResultInfo>> fetchVryContacts(HashMap<String, String> map) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().getVryContacts(params);
    }

    /**
     * The list is passed next to the params, not merged into them. buildParams only gets an empty
     * map, so the list contents are outside the signed params.
     */
    public Observable<RequestResultInfo<AdUserInfoList>> fetchAdUserInfoList(List<String> list) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), new HashMap<String, String>());
        return ApiClient.getInstance().getDefaultServer().getAdUserInfoList(params, list);
    }

    /**
     * This goes through getServer and yields the body as a String with no result wrapper. Parsing
     * is left to whoever subscribes.
     */
    public Observable<String> fetchRawText(Map<String, String> map) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getServer().getRawText(params);
    }

    /**
     * Only map goes through buildParams. The entity list is passed as its own argument beside the
     * resulting params.
     */
    public Observable<RequestResultInfo> fetchBatchResult(Map<String, String> map, List<String> entity) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().getBatchResult(params, entity);
    }

    /**
     * The account id and list travel as separate arguments beside the params. buildParams sees
     * only an empty map, so neither value ends up in the signed params.
     */
    public Subscription submitSharedList(String accountId, List<String> list, Subscriber subscriber) {
        HashMap<String, String> params = new HashMap<>();
        // buildParams is evaluated as an argument, before sendSharedList runs. It always sees the
        // empty params map declared above.
        return ApiClient.getInstance().getDefaultServer().sendSharedList(RequestSigner.buildParams(BelriLorApp.getInstance(), params),
                accountId, list).compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * This goes through getServer, not getDefaultServer. The list is passed beside the params
     * built from map and does not enter buildParams.
     */
    public Subscription submitBatchUpdate(List<String> list, Map<String, String> map, Subscriber subscriber) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getServer().sendBatchUpdate(params, list)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    public Subscription submitSimpleRequest(Map<String, String> map, Subscriber subscriber) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().sendSimpleRequest(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * No caller params are taken, and buildParams receives null. That relies on buildParams
     * accepting a null map. The built params are passed inline rather than held in a local.
     */
    public Subscription submitDefaultRequest(Subscriber subscriber) {
        return ApiClient.getInstance().getDefaultServer().sendDefaultRequest(RequestSigner.buildParams(BelriLorApp.getInstance(), null))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * buildParams receives null because the call has no caller params. The Observable is returned
     * unsubscribed.
     */
    public Observable<RequestResultInfo<ContactsListResultInfo>> fetchContacts() {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), null);
        return ApiClient.getInstance().getDefaultServer().getContacts(params);
    }

    /**
     * Despite the fetch name, this uploads: the part map is sent as is, next to common params
     * built from null. Nothing subscribes here, so the upload waits for the caller to subscribe.
     */
    public Observable<RequestResultInfo<AvatarResultInfo>> fetchAvatar(Map<String, RequestBody> partMap) {
        HashMap<String, String> commonParams = RequestSigner.buildParams(BelriLorApp.getInstance(), null);
        return ApiClient.getInstance().getDefaultServer().uploadAvatar(partMap, commonParams);
    }

    public Subscription submitChatAction(Map<String, String> map, Subscriber subscriber) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().sendChatAction(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * This takes no caller params and builds from null, as the other default submits do.
     */
    public Subscription submitDefaultBill(Subscriber subscriber) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), null);
        return ApiClient.getInstance().getDefaultServer().sendDefaultBill(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * An empty map is passed here rather than null. Whether buildParams treats the two alike is
     * decided inside RequestSigner.
     */
    public Observable<RequestResultInfo<ChatStaticsResultInfo>> fetchChatStatistics() {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), new HashMap<String, String>());
        return ApiClient.getInstance().getDefaultServer().getChatStatistics(params);
    }

    public Observable<RequestResultInfo<ManageContactListResultInfo>> fetchManagedContacts(Map<String, String> map) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().getManagedContacts(params);
    }

    public Subscription submitChatReport(Map<String, String> map, Subscriber subscriber) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().sendChatReport(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * This takes no caller params, and buildParams receives null.
     */
    public Subscription submitDefaultStats(Subscriber subscriber) {
        HashMap<String, String> param = RequestSigner.buildParams(BelriLorApp.getInstance(), null);
        return ApiClient.getInstance().getDefaultServer().sendDefaultStats(param)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    public Observable<RequestResultInfo<ManageStarUserResultInfo>> fetchStarUsers(Map<String, String> map) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().getStarUsers(params);
    }

    /**
     * This does not use a dedicated report call. It sends through getRawText, the same call
     * fetchRawText returns, and then adds the schedulers and subscribes. Any change to getRawText
     * changes both methods.
     */
    public Subscription submitUserReport(Map<String, String> map, Subscriber subscriber) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getServer().getRawText(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * This takes no caller params, and buildParams receives null.
     */
    public Subscription submitDefaultContacts(Subscriber subscriber) {
        HashMap<String, String> param = RequestSigner.buildParams(BelriLorApp.getInstance(), null);
        return ApiClient.getInstance().getDefaultServer().sendDefaultContacts(param)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    public Observable<RequestResultInfo<ManageBlackListResultInfo>> fetchBlackList(Map<String, String> map) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().getBlackList(params);
    }

    /**
     * This goes through uploadAvatar, like fetchAvatar, not through sendAvatarUpload. The two
     * avatar submit methods therefore end in different calls even though their arguments match.
     */
    public Subscription submitAvatarChange(Map<String, RequestBody> map, Subscriber subscriber) {
        HashMap<String, String> commonParams = RequestSigner.buildParams(BelriLorApp.getInstance(), null);
        return ApiClient.getInstance().getDefaultServer().uploadAvatar(map, commonParams)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * This takes no caller params, and buildParams receives null.
     */
    public Subscription submitDefaultBlacklist(Subscriber subscriber) {
        HashMap<String, String> param = RequestSigner.buildParams(BelriLorApp.getInstance(), null);
        return ApiClient.getInstance().getDefaultServer().sendDefaultBlacklist(param)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * fetchChatBill and fetchChatBillList both return ChatBillResultInfo but go to different
     * calls, getChatBill and getChatBillList.
     */
    public Observable<RequestResultInfo<ChatBillResultInfo>> fetchChatBill(Map<String, String> map) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().getChatBill(params);
    }

    /**
     * submitBillDelete and submitBillRemoval further down reach different calls, sendBillDelete
     * and sendBillRemoval. Changing one leaves the other as it is.
     */
    public Subscription submitBillDelete(Map<String, String> map, Subscriber subscriber) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().sendBillDelete(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * This reuses getChatStatistics, the call behind fetchChatStatistics, so both reach the same
     * endpoint. The subscriber therefore receives a ChatStaticsResultInfo result. Unlike the other
     * default submits, it signs an empty map rather than null.
     */
    public Subscription submitDefaultChat(Subscriber subscriber) {
        HashMap<String, String> param = RequestSigner.buildParams(BelriLorApp.getInstance(), new HashMap<String, String>());
        return ApiClient.getInstance().getDefaultServer().getChatStatistics(param)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    public Observable<RequestResultInfo<ChatBillResultInfo>> fetchChatBillList(Map<String, String> map) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().getChatBillList(params);
    }

    public Subscription submitBillSync(Map<String, String> map, Subscriber subscriber) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().sendBillSync(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * This takes no caller params, and buildParams receives null.
     */
    public Subscription submitDefaultBillAction(Subscriber subscriber) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), null);
        return ApiClient.getInstance().getDefaultServer().sendDefaultBillAction(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    public Observable<RequestResultInfo<ManageStickTopResultInfo>> fetchStickTop(Map<String, String> map) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().getStickTop(params);
    }

    public Subscription submitStickTopChange(Map<String, String> map, Subscriber subscriber) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().sendStickTopChange(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    public Observable<RequestResultInfo<ManageRemarkResultInfo>> fetchRemark(Map<String, String> map) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().getRemark(params);
    }

    public Subscription submitRemarkChange(Map<String, String> map, Subscriber subscriber) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().sendRemarkChange(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    public Observable<RequestResultInfo<ManageNoDisturbingResultInfo>> fetchNoDisturbing(Map<String, String> map) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().getNoDisturbing(params);
    }

    public Subscription submitNoDisturbChange(Map<String, String> map, Subscriber subscriber) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().sendNoDisturbChange(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    public Observable<RequestResultInfo<DeleteBillResultInfo>> fetchDeleteBill(Map<String, String> map) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().getDeleteBill(params);
    }

    public Subscription submitBillRemoval(Map<String, String> map, Subscriber subscriber) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().sendBillRemoval(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * The three sticker fetch methods share StickerManagerActionResultInfo as their result type.
     * They differ only in the call they reach.
     */
    public Observable<RequestResultInfo<StickerManagerActionResultInfo>> fetchStickerManager(Map<String, String> map) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().getStickerManager(params);
    }

    public Subscription submitStickerChange(Map<String, String> map, Subscriber subscriber) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().sendStickerChange(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    public Observable<RequestResultInfo<StickerManagerActionResultInfo>> fetchStickerAction(Map<String, String> map) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().getStickerAction(params);
    }

    public Subscription submitStickerAction(Map<String, String> map, Subscriber subscriber) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().sendStickerAction(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    public Observable<RequestResultInfo<StickerManagerActionResultInfo>> fetchStickerStatus(Map<String, String> map) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().getStickerStatus(params);
    }

    public Subscription submitStickerUpdate(Map<String, String> map, Subscriber subscriber) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().sendStickerUpdate(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    public Observable<RequestResultInfo<ComplaintResultInfo>> fetchComplaint(Map<String, String> map) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().getComplaint(params);
    }

    public Subscription submitComplaintAction(Map<String, String> map, Subscriber subscriber) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().sendComplaintAction(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    public Observable<RequestResultInfo<MemberPlanDashBoardBean>> fetchMemberDashboard(Map<String, String> map) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().getMemberDashboard(params);
    }

    public Subscription submitMemberPlanAction(Map<String, String> map, Subscriber subscriber) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().sendMemberPlanAction(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    public Observable<RequestResultInfo<PurchaseInfoBean>> fetchPurchaseInfo(Map<String, String> map) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().getPurchaseInfo(params);
    }

    public Subscription submitPurchaseAction(Map<String, String> map, Subscriber subscriber) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().sendPurchaseAction(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    public Observable<RequestResultInfo<FollowersResultInfo>> fetchFollowers(Map<String, String> map) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().getFollowers(params);
    }

    public Subscription submitFollowerAction(Map<String, String> map, Subscriber subscriber) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().sendFollowerAction(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * This goes through getServer and returns a plain String rather than a RequestResultInfo
     * wrapper.
     */
    public Observable<String> fetchRawResponse(Map<String, String> map) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getServer().getRawResponse(params);
    }

    public Subscription submitTextAction(Map<String, String> map, Subscriber subscriber) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().sendTextAction(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    public Observable<RequestResultInfo<SendGiftPackResultInfo>> fetchGiftPack(Map<String, String> map) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().getGiftPack(params);
    }

    public Subscription submitGiftPackAction(Map<String, String> map, Subscriber subscriber) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().sendGiftPackAction(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    public Observable<RequestResultInfo<PreRefundResultInfo>> fetchPreRefund(Map<String, String> map) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().getPreRefund(params);
    }

    public Subscription submitPreRefundAction(Map<String, String> map, Subscriber subscriber) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().sendPreRefundAction(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * fetchRefund, fetchRefundRequest and fetchRejectRefund each have their own result type. A
     * subscriber written for one will not type-check against another.
     */
    public Observable<RequestResultInfo<RefundResultInfo>> fetchRefund(Map<String, String> map) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().getRefund(params);
    }

    /**
     * The Subscriber is raw, so nothing at compile time ties it to RefundResultInfo. A mismatch
     * shows up only when a value is delivered.
     */
    public Subscription submitRefundConfirm(Map<String, String> map, Subscriber subscriber) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().sendRefundConfirm(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    public Observable<RequestResultInfo<RefundRequestResultInfo>> fetchRefundRequest(Map<String, String> map) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().getRefundRequest(params);
    }

    public Subscription submitRefundRequest(Map<String, String> map, Subscriber subscriber) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().sendRefundRequest(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * This goes through getServer and returns a plain String. The paired submitTextUpdate below
     * uses getDefaultServer instead.
     */
    public Observable<String> fetchRawTextResult(Map<String, String> map) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getServer().getRawTextResult(params);
    }

    public Subscription submitTextUpdate(Map<String, String> map, Subscriber subscriber) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().sendTextUpdate(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    public Observable<RequestResultInfo<RejectRefundRequestResultInfo>> fetchRejectRefund(Map<String, String> map) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().getRejectRefund(params);
    }

    public Subscription submitRejectRefund(Map<String, String> map, Subscriber subscriber) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().sendRejectRefund(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * This returns RequestResultInfo2, like fetchAdPutInInfo, rather than the RequestResultInfo
     * used by the non-ad calls.
     */
    public Observable<RequestResultInfo2<AdInfo>> fetchAdInfo(Map<String, String> map) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().getAdInfo(params);
    }

    public Subscription submitAdOrder(Map<String, String> map, Subscriber subscriber) {
        HashMap<String, String> params = RequestSigner.buildParams(BelriLorApp.getInstance(), map);
        return ApiClient.getInstance().getDefaultServer().sendAdOrder(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(subscriber);
    }

}
