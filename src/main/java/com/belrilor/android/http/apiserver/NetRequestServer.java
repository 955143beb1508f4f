/*
 * Declares the app's HTTP API as a Retrofit service interface: each method maps to one endpoint,
 * and calling it builds a request rather than sending one. Every method returns an RxJava 1
 * Observable, so the request runs when a subscriber attaches. Most methods take a String-to-String
 * map of parameters. GET methods put the map in the query string, and form POST methods put it in
 * a url-encoded body. Some methods add a domain request header with the value user, default or
 * app, and the rest send none. Results come back either wrapped in RequestResultInfo or
 * RequestResultInfo2 with a typed payload, or as a raw String that the caller parses.
 */
package com.belrilor.android.http.apiserver;

import com.belrilor.android.data.bean.Action1;
import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.RequestResultInfo2;
import com.belrilor.android.data.bean.UpdateAppInfoBean;
import com.belrilor.android.data.bean.BelriLorServiceIdBean;
import com.belrilor.android.data.bean.ad.AdInfo;
import com.belrilor.android.data.bean.ad.AdPutInInfoResult;
import com.belrilor.android.data.bean.ad.AdUserInfoList;
import com.belrilor.android.data.bean.avchat.AVChatCallResultInfo;
import com.belrilor.android.data.bean.chat.ChatStaticsResultInfo2;
import com.belrilor.android.data.bean.chat.RechargeChatBean;
import com.belrilor.android.data.bean.contact.ContactsListResultInfo;
import com.belrilor.android.data.bean.contact.ManageBlackListResultInfo;
import com.belrilor.android.data.bean.contact.ManageContactListResultInfo;
import com.belrilor.android.data.bean.contact.ManageNoDisturbingResultInfo;
import com.belrilor.android.data.bean.contact.ManageStarUserResultInfo;
import com.belrilor.android.data.bean.contact.ManageStickTopResultInfo;
import com.belrilor.android.data.bean.contact.PeopleFollowMeResultInfo;
import com.belrilor.android.data.bean.contact.QueryUserResultInfo;
import com.belrilor.android.data.bean.contact.VryContactResultInfo;
import com.belrilor.android.data.bean.iveryone.ArticleInfoList;
import com.belrilor.android.data.bean.iveryone.DeleteFeedResultInfo;
import com.belrilor.android.data.bean.iveryone.GetActionListResultInfo;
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
import com.belrilor.android.data.bean.shared.SharedInfoBean;
import com.belrilor.android.data.bean.singlechat.ChatCheckRedPacketResult;
import com.belrilor.android.data.bean.singlechat.ChatExtBean;
import com.belrilor.android.data.bean.singlechat.ChatRedPacketCollectResult;
import com.belrilor.android.data.bean.singlechat.ChatStaticsResultInfo;
import com.belrilor.android.data.bean.singlechat.StickerManagerActionResultInfo;
import com.belrilor.android.data.bean.singlechat.chatbill.ChatBillResultInfo;
import com.belrilor.android.data.bean.user.AvatarResultInfo;
import com.belrilor.android.data.bean.user.CertificationBean;
import com.belrilor.android.data.bean.user.ComplaintResultInfo;
import com.belrilor.android.data.bean.user.LocationResultInfo;
import com.belrilor.android.data.bean.user.ManageRemarkResultInfo;
import com.belrilor.android.data.bean.user.QRCodeResultInfo;
import com.belrilor.android.data.bean.user.ScanQRCodeResultInfo;
import com.belrilor.android.data.bean.user.StatusResultInfo;
import com.belrilor.android.data.bean.user.UserResultInfo;
import com.belrilor.android.data.bean.vip.MemberDetailInfoBean;
import com.belrilor.android.data.bean.vip.MineVIPBean;
import com.belrilor.android.data.bean.vip.MineVIPReviewBean;
import com.belrilor.android.data.bean.vip.PurchasePreInfoBean;
import com.belrilor.android.data.bean.wallet.DeleteBillResultInfo;
import com.belrilor.android.data.bean.wallet.PayWithDrawResultInfo;
import com.belrilor.android.data.bean.wallet.WalletDetails;
import com.belrilor.android.data.bean.wallet.WalletRechargeResultInfo;
import com.belrilor.android.data.bean.wallet.WalletRechargeWechatResultInfo;
import com.belrilor.android.data.bean.wallet.WalletResultInfo;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Retrofit builds the implementation of this interface from its annotations. Paths have no leading
 * slash, so each one is resolved relative to the base URL, including any path segment in it.
 * Parameter keys are not fixed here: the caller's map decides which query or form names are sent,
 * so a misspelled key reaches the server unchanged. Retrofit rejects a null key or value in a
 * QueryMap or FieldMap with an exception when the request is built.
 */
public interface NetRequestServer {

    /**
     * 管理通讯录联系人
     */
    @GET("Api/Contacts/ManageContact")
    @Headers("domain: user")
    Observable<RequestResultInfo<ManageContactListResultInfo>> manageContacts(@QueryMap Map<String, String> params);

    /**
     * Star-user changes are sent as a GET with the caller's map encoded into the query string. The
     * reply is parsed into a ManageStarUserResultInfo inside the common wrapper, like the other
     * contact-management calls here.
     */
    @GET("Api/Contacts/ManageStar")
    @Headers("domain: user")
    Observable<RequestResultInfo<ManageStarUserResultInfo>> manageStarUsers(@QueryMap Map<String, String> params);

    /**
     * Blacklist changes use the same GET-with-query-map pattern and the user domain header, and
     * the reply is parsed into ManageBlackListResultInfo.
     */
    @GET("Api/Contacts/ManageBlack")
    @Headers("domain: user")
    Observable<RequestResultInfo<ManageBlackListResultInfo>> manageBlackList(@QueryMap Map<String, String> params);

    /**
     * Unlike its neighbouring contact calls, this GET declares no domain header, so the request
     * goes out without one.
     */
    @GET("Api/Contacts/ManageSticktop")
    Observable<RequestResultInfo<ManageStickTopResultInfo>> manageStickTop(@QueryMap Map<String, String> params);

    /**
     * The interface comment sits between the annotation and the method, but the GET annotation
     * still applies to this method. No domain header is declared.
     */
    @GET("Api/Contacts/ManageDisturb")
        //设置消息免打扰接口
    Observable<RequestResultInfo<ManageNoDisturbingResultInfo>> manageNoDisturbing(@QueryMap Map<String, String> params);

    /**
     * Remarks on contacts are set through a GET, so whatever remark text the map carries travels
     * URL-encoded in the query string.
     */
    @GET("Api/Contacts/ManageRemark")
    @Headers("domain: user")
    Observable<RequestResultInfo<ManageRemarkResultInfo>> manageRemark(@QueryMap Map<String, String> params);

    /**
     * This method shares its path with getBeautifulFollows, but it adds the user domain header and
     * parses the reply into VryContactResultInfo instead of ContactsListResultInfo. Choose the one
     * whose result type the caller expects.
     */
    @FormUrlEncoded
    @Headers("domain: user")
    @POST("API/Contacts/GetBeautifulFollows")
    Observable<RequestResultInfo<VryContactResultInfo>> getVryBeautifulFollows(@FieldMap Map<String, String> params);

    /**
     * This is the same endpoint as getVryBeautifulFollows, sent without a domain header and parsed
     * into ContactsListResultInfo. The FieldMap entries form the url-encoded body.
     */
    @FormUrlEncoded
    @POST("API/Contacts/GetBeautifulFollows")
    Observable<RequestResultInfo<ContactsListResultInfo>> getBeautifulFollows(@FieldMap Map<String, String> params);

    /**
     * This is the typed variant of the GetInfo request: the body is converted into UserResultInfo
     * inside the RequestResultInfo wrapper.
     */
    @GET("Api/User/GetInfo")
    @Headers("domain: user")
    Observable<RequestResultInfo<UserResultInfo>> getUserInfo(@QueryMap Map<String, String> params);

    /**
     * This hits the same endpoint and header as getUserInfo but delivers the body as a String.
     * Callers that need fields the typed bean lacks can parse it themselves.
     */
    @GET("Api/User/GetInfo")
    @Headers("domain: user")
    Observable<String> getUserInfoString(@QueryMap Map<String, String> params);

    /**
     * The uids list goes out as one repeated form field, and the FieldMap entries share the same
     * body. For example, the list ["7","9"] adds uids[]=7&uids[]=9. An empty list adds no uids
     * pairs at all.
     */
    @FormUrlEncoded
    @Headers("domain: user")
    @POST("API/User/GetInfos")
    Observable<RequestResultInfo<AdUserInfoList>> getUserInfos(@FieldMap Map<String, String> params, @Field("uids[]") List<String> uidsList);

    /**
     * This is a form POST with no domain header, and the reply is parsed into LocationResultInfo.
     */
    @FormUrlEncoded
    @POST("Api/User/GetGeo")
    Observable<RequestResultInfo<LocationResultInfo>> getGeo(@FieldMap Map<String, String> params);

    /**
     * QR information is fetched by form POST with no domain header and parsed into
     * QRCodeResultInfo.
     */
    @FormUrlEncoded
    @POST("Api/User/GetQRInfo")
    Observable<RequestResultInfo<QRCodeResultInfo>> getQrInfo(@FieldMap Map<String, String> params);

    /**
     * A user report is sent as a form POST. The reply has only a StatusResultInfo payload, the
     * same type used by bindContact and the captcha calls.
     */
    @FormUrlEncoded
    @POST("Api/Belrilor/UserReport")
    Observable<RequestResultInfo<StatusResultInfo>> reportUser(@FieldMap Map<String, String> params);

    /**
     * Contact binding is a GET under the user domain, and any identifiers in the map appear in the
     * URL query string.
     */
    @GET("Api/User/BindContact")
    @Headers("domain: user")
    Observable<RequestResultInfo<StatusResultInfo>> bindContact(@QueryMap Map<String, String> params);

    /**
     * The logout payload type is Action1, as in the other calls here that only report completion.
     */
    @GET("Api/User/LogOut")
    @Headers("domain: user")
    Observable<RequestResultInfo<Action1>> logOut(@QueryMap Map<String, String> params);

    /**
     * Login is a GET, so whatever credentials the caller puts in the map are carried in the query
     * string of the URL. The reply is parsed into UserResultInfo, the same type register returns.
     */
    @GET("Api/User/Login")
    @Headers("domain: user")
    Observable<RequestResultInfo<UserResultInfo>> login(@QueryMap Map<String, String> params);

    /**
     * Captcha checking shares the StatusResultInfo payload with sendCaptcha, and both are GETs
     * under the user domain.
     */
    @GET("Api/User/VerifyCaptcha")
    @Headers("domain: user")
    Observable<RequestResultInfo<StatusResultInfo>> verifyCaptcha(@QueryMap Map<String, String> params);

    /**
     * Sending a captcha is a GET under the user domain, and the reply is parsed into
     * StatusResultInfo.
     */
    @GET("Api/User/SendCaptcha")
    @Headers("domain: user")
    Observable<RequestResultInfo<StatusResultInfo>> sendCaptcha(@QueryMap Map<String, String> params);

    /**
     * Registration is a GET whose map goes into the query string. Its reply type, UserResultInfo,
     * matches login.
     */
    @GET("Api/User/Register")
    @Headers("domain: user")
    Observable<RequestResultInfo<UserResultInfo>> register(@QueryMap Map<String, String> params);

    /**
     * This GET declares no domain header and is parsed into UserResultInfo like login and
     * register.
     */
    @GET("Api/User/TakeANap")
    Observable<RequestResultInfo<UserResultInfo>> takeANap(@QueryMap Map<String, String> params);

    /**
     * This is a form POST whose reply uses ScanQRCodeResultInfo, the same type as scanQrCode
     * further down.
     */
    @FormUrlEncoded
    @POST("Api/Belrilor/PreLoginScan")
    Observable<RequestResultInfo<ScanQRCodeResultInfo>> preLoginScanQrCode(@FieldMap Map<String, String> params);

    /**
     * Multipart request: each key of params becomes a part name, and its RequestBody supplies that
     * part's content and media type. The second map is not part of the body and goes into the
     * query string. The same shape appears in uploadImageAssets, and both parse the reply into
     * AvatarResultInfo.
     */
    @Headers("domain: user")
    @Multipart
    @POST("Api/User/UploadAvatar")
    Observable<RequestResultInfo<AvatarResultInfo>> uploadAvatar(@PartMap Map<String, RequestBody> params, @QueryMap Map<String, String> map);

    /**
     * 获取用户动态（即朋友圈）
     */
    @FormUrlEncoded
    @Headers("domain: default")
    @POST("Api/Feed/GetUser")
    Observable<RequestResultInfo<GetUserFeedResultInfo>> getUserFeed(@FieldMap Map<String, String> params);

    /**
     * 获取广场
     */
    @FormUrlEncoded
    @Headers("domain: default")
    @POST("Api/Feed/GetFeed")
    Observable<String> getFeed(@FieldMap Map<String, String> params);

    /**
     * 获取行为日志列表
     */
    @FormUrlEncoded
    @Headers("domain: default")
    @POST("DataCenter/BehaviorLogs/GetList")
    Observable<RequestResultInfo<GetActionListResultInfo>> getBehaviorLogs(@FieldMap Map<String, String> params);


    /**
     * Deletion is a GET under the default domain. Which log entry is removed depends entirely on
     * the query map, and the reply only carries an Action1 payload.
     */
    @GET("DataCenter/BehaviorLogs/Delete")
    @Headers("domain: default")
    Observable<RequestResultInfo<Action1>> deleteBehaviorLog(@QueryMap Map<String, String> params);


    /*
    *
    * 查询赞助用户的信息
     * */
    @GET("Api/Shadow/Query")
    @Headers("domain: user")
    Observable<RequestResultInfo2<AdInfo>> queryShadow(@QueryMap Map<String, String> params);

    /**
     * 玩法列表
     */
    @FormUrlEncoded
    @Headers("domain: default")
    @POST("DataCenter/Thread/Query")
    Observable<RequestResultInfo<ArticleInfoList>> queryThread(@FieldMap Map<String, String> params);

    /**
     * A feed is deleted through a GET rather than a POST, so the identifying keys in the map are
     * visible in the URL.
     */
    @GET("Api/Feed/Delete")
    @Headers("domain: default")
    Observable<RequestResultInfo<DeleteFeedResultInfo>> deleteFeed(@QueryMap Map<String, String> params);

    /**
     * 内容转发
     */
    @FormUrlEncoded
    @Headers("domain: default")
    @POST("API/Feed/Retweet")
    Observable<RequestResultInfo<RetweetResultInfo>> retweetFeed(@FieldMap Map<String, String> params);

    /**
     * 发布动态
     */
    @FormUrlEncoded
    @Headers("domain: default")
    @POST("Api/Feed/Tweet")
    Observable<RequestResultInfo<Action1>> tweet(@FieldMap Map<String, String> params, @Field("title") String title, @Field("assets[]") List<String> assetsList);


    /**
     * 钱包信息
     */
    @FormUrlEncoded
    @Headers("domain: user")
    @POST("Api/Wallet/GetInfo")
    Observable<RequestResultInfo<WalletResultInfo>> getWalletInfo(@FieldMap Map<String, String> params);

    /**
     * 获取钱包详情
     */
    @FormUrlEncoded
    @Headers("domain: user")
    @POST("Api/Wallet/Details")
    Observable<RequestResultInfo2<WalletDetails>> getWalletDetails(@FieldMap Map<String, String> params);

    /**
     * 按 id 获取钱包明细
     */
    @FormUrlEncoded
    @Headers("domain: user")
    @POST("Api/Wallet/Detail")
    Observable<String> getWalletDetail(@FieldMap Map<String, String> params, @Field("id[]") List<String> idList);

    /**
     * 获取系统信息
     */
    @GET("Api/System/Statics")
    @Headers("domain: app")
    Observable<RequestResultInfo<ChatStaticsResultInfo>> getSystemStatics(@QueryMap Map<String, String> params);

    /**
     * 查询订单
     */
    @FormUrlEncoded
    @Headers("domain: default")
    @POST("Api/Purchased/Query")
    Observable<String> queryPurchased(@FieldMap Map<String, String> params);


    /**
     * 查询魔方上的商品
     */
    @GET("Api/Product/Query")
    @Headers("domain: user")
    Observable<RequestResultInfo2<AdPutInInfoResult>> queryProduct(@QueryMap Map<String, String> params);

    /**
     * 取消  魔方上的商品
     */
    @GET("Api/Product/Cancel")
    @Headers("domain: user")
    Observable<RequestResultInfo> cancelProduct(@QueryMap Map<String, String> params);

    /**
     * 魔方提交
     */
    @FormUrlEncoded
    @Headers("domain: user")
    @POST("Api/Product/Create")
    Observable<RequestResultInfo> createProduct(@FieldMap Map<String, String> params, @Field("assets[]") List<String> assetsList);


    /**
     * 图片上传
     */
    @Headers("domain: default")
    @Multipart
    @POST("DataCenter/Image/Assets")
    Observable<RequestResultInfo<AvatarResultInfo>> uploadImageAssets(@PartMap Map<String, RequestBody> params, @QueryMap Map<String, String> map);


    /*
    * 提现
    * */
    @FormUrlEncoded
    @POST("Api/Wallet/WithDraw")
    Observable<RequestResultInfo<PayWithDrawResultInfo>> withdrawWallet(@FieldMap Map<String, String> params);


    /**
     * 获取微信的充值信息
     */
    @GET("Api/Wallet/Recharge")
    Observable<RequestResultInfo<WalletRechargeWechatResultInfo>> rechargeWalletWechat(@QueryMap Map<String, String> params);


    /**
     * 充值
     */
    @GET("Api/Wallet/Recharge")
    Observable<RequestResultInfo<WalletRechargeResultInfo>> rechargeWallet(@QueryMap Map<String, String> params);

    /**
     * Recharge configuration is read by GET with no domain header and parsed into
     * RechargeChatBean, a type from the chat package.
     */
    @GET("Api/Wallet/RechargeConf")
    Observable<RequestResultInfo<RechargeChatBean>> getRechargeConf(@QueryMap Map<String, String> params);

    /**
     * Chat bills and red-pack bills are both parsed into ChatBillResultInfo. Code that reads one
     * list can read the other with the same bean.
     */
    @GET("Api/Wallet/GetChatBill")
    Observable<RequestResultInfo<ChatBillResultInfo>> getChatBill(@QueryMap Map<String, String> params);

    /**
     * This uses the same result type as getChatBill but a different path, so only the endpoint
     * tells the two bill kinds apart.
     */
    @GET("Api/Wallet/GetRedPackBill")
    Observable<RequestResultInfo<ChatBillResultInfo>> getRedPackBill(@QueryMap Map<String, String> params);

    /**
     * 获取会员购买信息
     */
    @GET("Api/Member/PurchaseInfo")
    Observable<RequestResultInfo<PurchaseInfoBean>> getPurchaseInfo(@QueryMap Map<String, String> params);

    /*
     *
     * 会员专属  VIP首页
     * */
    @GET("Api/Member/Mine")
    Observable<RequestResultInfo<MineVIPBean>> getMineVip(@QueryMap Map<String, String> params);

    /*
     *
     * 会员专属  保存会员信息
     * */
    @GET("Api/Member/Save")
    Observable<RequestResultInfo<Action1>> saveMember(@QueryMap Map<String, String> params);

    /*
     *
     * 会员专属  点击保存 招募会信息
     * */
    @GET("Api/Member/SetRecruit")
    Observable<RequestResultInfo<Action1>> setRecruit(@QueryMap Map<String, String> params);


    /*
     *
     * 会员专属  VIP入会
     * */
    @GET("Api/Member/Review")
    Observable<RequestResultInfo<MineVIPReviewBean>> getVipReview(@QueryMap Map<String, String> params);

    /*
     *
     * 会员专属  招募会长(利益图表)
     * */
    @FormUrlEncoded
    @POST("Api/Member/DashBoard")
    Observable<RequestResultInfo<MemberPlanDashBoardBean>> getMemberDashBoard(@FieldMap Map<String, String> params);

    /*
     *
     * 会员适用  招募会长(成员列表)
     * */
    @FormUrlEncoded
    @POST("Api/Member/RecruitList")
    Observable<RequestResultInfo<MemberPlanDashBoardBean>> getRecruitList(@FieldMap Map<String, String> params);

    /*
     *
     * 会员适用  分享好友获取商品
     * */
    @GET("Api/User/GetMemberShareInfo")
    Observable<RequestResultInfo<SharedInfoBean>> getMemberShareInfo(@QueryMap Map<String, String> params);
    /*
     *
     * 会员专属  销售记录
     * */
    @GET("Api/Member/SellingDetail")
    Observable<String> getSellingDetail(@QueryMap Map<String, String> params);


    /*
     *
     * 会员专属  查询购买状态
     * */
    @GET("Api/Member/PurchaseList")
    Observable<String> getPurchaseList(@QueryMap Map<String, String> params);

    /*
    *
    * 会员专属  查询购买前商品信息
    * */
    @GET("Api/Member/PrePurchase")
    Observable<RequestResultInfo<PurchasePreInfoBean>> getPrePurchase(@QueryMap Map<String, String> params);

    /*
    *
    * 会员专属  购买会员
    * */
    @GET("Api/Member/Purchase")
    Observable<RequestResultInfo<PurchasePreInfoBean>> purchaseMember(@QueryMap Map<String, String> params);

    /*
    *
    * 会员专属  会员详情
    * */
    @GET("Api/Member/Detail")
    Observable<RequestResultInfo<MemberDetailInfoBean>> getMemberDetail(@QueryMap Map<String, String> params);


    /*
    *
    * 会员专属  招募会长 发送成员套餐和大礼包
    * */
    @GET("Api/Member/SendGiftPack")
    Observable<RequestResultInfo<SendGiftPackResultInfo>> sendGiftPack(@QueryMap Map<String, String> params);

    /*
    *
    * 会员专属  退款试算
    * */
    @GET("Api/Member/PreReFund")
    Observable<RequestResultInfo<PreRefundResultInfo>> getPreRefund(@QueryMap Map<String, String> params);

    /*
    *
    * 会员专属  退款
    * */
    @GET("Api/Member/ReFund")
    Observable<RequestResultInfo<RefundResultInfo>> refund(@QueryMap Map<String, String> params);

    /*
    *
    * 会员专属  退款请求
    * */
    @GET("Api/Member/RefundRequest")
    Observable<RequestResultInfo<RefundRequestResultInfo>> requestRefund(@QueryMap Map<String, String> params);

    /*
    *
    * 会员专属  驳回退款请求
    * */
    @GET("Api/Member/RejectRefundRequest")
    Observable<RequestResultInfo<RejectRefundRequestResultInfo>> rejectRefundRequest(@QueryMap Map<String, String> params);

    /**
     * 用户关注的人
     */
    @FormUrlEncoded
    @POST("Api/Contacts/GetFollows")
    Observable<RequestResultInfo<FollowersResultInfo>> getFollows(@FieldMap Map<String, String> params);

    /**
     * 用户的关注者
     */
    @FormUrlEncoded
    @Headers("domain: user")
    @POST("API/Contacts/GetFollower")
    Observable<RequestResultInfo<PeopleFollowMeResultInfo>> getFollowers(@FieldMap Map<String, String> params);

    /*
     *
     * 聊天统计信息
     * */
    @GET("Api/Chat/Statics")
    Observable<RequestResultInfo<ChatStaticsResultInfo2>> getChatStatics(@QueryMap Map<String, String> params);


    /**
     * app 更新
     */
    @GET("Api/System/SelfUpdate")
    @Headers("domain: app")
    Observable<RequestResultInfo<UpdateAppInfoBean>> getSelfUpdate(@QueryMap Map<String, String> params);


    /**
     * This is the only path here under the WebApi prefix rather than Api or DataCenter, and it has
     * no domain header.
     */
    @GET("WebApi/User/ScanLogin")
    Observable<RequestResultInfo<Action1>> scanLogin(@QueryMap Map<String, String> params);

    /**
     * The scan result is parsed into ScanQRCodeResultInfo, the same type as preLoginScanQrCode, so
     * one handler can read either reply.
     */
    @FormUrlEncoded
    @POST("Api/Belrilor/Scan")
    Observable<RequestResultInfo<ScanQRCodeResultInfo>> scanQrCode(@FieldMap Map<String, String> params);

    /**
     * GET without a domain header. The result is BelriLorServiceIdBean.
     */
    @GET("Api/Belrilor/GetServiceWyid")
    Observable<RequestResultInfo<BelriLorServiceIdBean>> getServiceWyid(@QueryMap Map<String, String> params);


    /**
     * The share info is parsed into SharedInfoBean, the type also returned by getMemberShareInfo
     * and getCandyBoxShare.
     */
    @GET("Api/User/GetIMTollShareInfo")
    Observable<RequestResultInfo<SharedInfoBean>> getImTollShareInfo(@QueryMap Map<String, String> params);

    /**
     * 客服系统接口
     */
    @GET("Belrilor/Complaints")
    Observable<RequestResultInfo<ComplaintResultInfo>> getComplaints(@QueryMap Map<String, String> params);

    /**
     * This GET returns SharedInfoBean like the other share-info calls, and the path alone selects
     * which share content comes back.
     */
    @GET("Api/IVeryOne/CandyBoxShare")
    Observable<RequestResultInfo<SharedInfoBean>> getCandyBoxShare(@QueryMap Map<String, String> params);

    /**
     * Deleting a bill is a GET with no domain header, and the reply is parsed into
     * DeleteBillResultInfo.
     */
    @GET("Api/Wallet/DeleteBill")
    Observable<RequestResultInfo<DeleteBillResultInfo>> deleteBill(@QueryMap Map<String, String> params);

    /**
     * This is one of four call endpoints (call, connect, heartbeat, disconnect) that all parse
     * into AVChatCallResultInfo. The interface itself enforces no order among them, so any
     * sequencing is up to the code that subscribes.
     */
    @FormUrlEncoded
    @POST("Api/Chat/Call")
    Observable<RequestResultInfo<AVChatCallResultInfo>> call(@FieldMap Map<String, String> params);

    /**
     * This endpoint has the same form-POST shape and result type as call, so the endpoint path
     * alone tells them apart.
     */
    @FormUrlEncoded
    @POST("Api/Chat/CallConnect")
    Observable<RequestResultInfo<AVChatCallResultInfo>> connectCall(@FieldMap Map<String, String> params);

    /**
     * Each subscription sends one heartbeat POST. Repeating it on a schedule is left to the
     * caller.
     */
    @FormUrlEncoded
    @POST("Api/Chat/CallHeartbeat")
    Observable<RequestResultInfo<AVChatCallResultInfo>> callHeartbeat(@FieldMap Map<String, String> params);

    /**
     * This closes the set of call endpoints and returns the same AVChatCallResultInfo payload as
     * the others.
     */
    @FormUrlEncoded
    @POST("Api/Chat/CallDisConnect")
    Observable<RequestResultInfo<AVChatCallResultInfo>> disconnectCall(@FieldMap Map<String, String> params);

    /**
     * A sent message and a sent red pack both come back as ChatExtBean, so the caller can handle
     * either result with the same bean.
     */
    @FormUrlEncoded
    @POST("Api/Chat/Send")
    Observable<RequestResultInfo<ChatExtBean>> sendChat(@FieldMap Map<String, String> params);

    /**
     * The three sticker calls (add, delete, move up) are GETs that share
     * StickerManagerActionResultInfo. Which sticker they act on comes only from the query map.
     */
    @GET("Api/Chat/AddUserPhiz")
    Observable<RequestResultInfo<StickerManagerActionResultInfo>> addUserPhiz(@QueryMap Map<String, String> params);

    /**
     * This is a GET with the same result type as addUserPhiz.
     */
    @GET("Api/Chat/DelUserPhiz")
    Observable<RequestResultInfo<StickerManagerActionResultInfo>> deleteUserPhiz(@QueryMap Map<String, String> params);

    /**
     * This reorders a sticker through a GET and parses the reply into
     * StickerManagerActionResultInfo.
     */
    @GET("Api/Chat/MoveUpUserPhiz")
    Observable<RequestResultInfo<StickerManagerActionResultInfo>> moveUpUserPhiz(@QueryMap Map<String, String> params);

    /**
     * Sending a red pack is a GET, unlike sendChat, which is a form POST. Both parse the reply
     * into ChatExtBean.
     */
    @GET("Api/Chat/SendRedPack")
    Observable<RequestResultInfo<ChatExtBean>> sendRedPack(@QueryMap Map<String, String> params);

    /**
     * The collect and check calls share ChatCheckRedPacketResult, while collectRedEnvelope below
     * uses ChatRedPacketCollectResult instead.
     */
    @GET("Api/Chat/CollectRedPack")
    Observable<RequestResultInfo<ChatCheckRedPacketResult>> collectRedPack(@QueryMap Map<String, String> params);

    /**
     * Checking a red pack is a GET whose reply is parsed into ChatCheckRedPacketResult, the same
     * type as collectRedPack.
     */
    @GET("Api/Chat/CheckRedPack")
    Observable<RequestResultInfo<ChatCheckRedPacketResult>> checkRedPack(@QueryMap Map<String, String> params);

    /**
     * This uses a different result type from collectRedPack, so the two collect paths are not
     * interchangeable for callers that read the payload.
     */
    @GET("Api/Chat/CollectRedEnvelope")
    Observable<RequestResultInfo<ChatRedPacketCollectResult>> collectRedEnvelope(@QueryMap Map<String, String> params);

    /**
     * A failed send is reported by form POST, and the reply carries only a StatusResultInfo
     * payload.
     */
    @FormUrlEncoded
    @POST("Api/Chat/SendFailed")
    Observable<RequestResultInfo<StatusResultInfo>> reportSendFailed(@FieldMap Map<String, String> params);

    /**
     * The certification URL comes back inside CertificationBean via a GET with no domain header.
     */
    @GET("Api/User/GetCertificationUrl")
    Observable<RequestResultInfo<CertificationBean>> getCertificationUrl(@QueryMap Map<String, String> params);

    /**
     * The contact query is a form POST under the user domain, and the reply is parsed into
     * QueryUserResultInfo.
     */
    @FormUrlEncoded
    @Headers("domain: user")
    @POST("API/Contacts/Query")
    Observable<RequestResultInfo<QueryUserResultInfo>> queryContacts(@FieldMap Map<String, String> params);

    /**
     * Whatever entries the map holds are posted as form fields, so the set of fields updated is
     * decided by the caller's keys. The reply only carries an Action1 payload.
     */
    @FormUrlEncoded
    @Headers("domain: user")
    @POST("Api/User/UpdateFields")
    Observable<RequestResultInfo<Action1>> updateUserFields(@FieldMap Map<String, String> params);

    /**
     * Unlike updateUserFields, this call returns the user as UserResultInfo, so the caller
     * receives the user data after the change.
     */
    @FormUrlEncoded
    @Headers("domain: user")
    @POST("Api/User/RemoveBind")
    Observable<RequestResultInfo<UserResultInfo>> removeBind(@FieldMap Map<String, String> params);

    /**
     * Third-party binding is a GET with no domain header, and its reply type matches removeBind.
     */
    @GET("Api/User/BindThird")
    Observable<RequestResultInfo<UserResultInfo>> bindThird(@QueryMap Map<String, String> params);

    /**
     * A username reset is a form POST with no domain header, and the reply carries only an Action1
     * payload.
     */
    @FormUrlEncoded
    @POST("Api/User/ResetUsername")
    Observable<RequestResultInfo<Action1>> resetUsername(@FieldMap Map<String, String> params);
}
