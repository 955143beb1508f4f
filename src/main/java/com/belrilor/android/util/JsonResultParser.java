/*
 * Turns server JSON responses into result beans for wallet bills, purchase records, selling
 * details, user data and friend-circle feeds, and also reads asset text and pretty-prints string
 * lists. Each parse method checks errno, walks the data object with org.json and hands nested
 * objects to the shared Gson through fromJson2 or parseList. Exceptions are caught inside each
 * parse method, so callers get a partly filled result instead of an exception, and an empty or
 * null response makes them return null. The class is a lazily created singleton reached through
 * getInstance.
 */
package com.belrilor.android.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.RequestResultInfo2;
import com.belrilor.android.data.bean.iveryone.FeedItemBean;
import com.belrilor.android.data.bean.iveryone.GetFriendCircleFeedResultInfo;
import com.belrilor.android.data.bean.memberplan.Detail;
import com.belrilor.android.data.bean.memberplan.Purchase;
import com.belrilor.android.data.bean.memberplan.PurchaseListBean;
import com.belrilor.android.data.bean.memberplan.PurchaseRecordResultInfo;
import com.belrilor.android.data.bean.memberplan.Refund_Request;
import com.belrilor.android.data.bean.memberplan.SellingDetailResultInfo;
import com.belrilor.android.data.bean.memberplan.SnapShot;
import com.belrilor.android.data.bean.memberplan.Subscription;
import com.belrilor.android.data.bean.user.ContactInfo;
import com.belrilor.android.data.bean.user.UserInfo;
import com.belrilor.android.data.bean.user.UserResultInfo;
import com.belrilor.android.data.bean.wallet.WalletDetails;
import com.belrilor.android.data.bean.wallet.WalletInfo;
import com.belrilor.lib.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonResultParser {
    /**
     * One Gson instance is used by fromJson2, parseList and the feed parser; sharing it through
     * the singleton is possible because Gson instances are thread-safe.
     */
    private Gson gson = new Gson();

    private JsonResultParser() {

    }

    /**
     * The holder class is loaded only when getInstance first reads it, so the instance is built
     * lazily, and class loading makes sure it is created once.
     */
    private static class JsonResultParserHolder {
        private static final JsonResultParser INSTANCE = new JsonResultParser();
    }

    public static JsonResultParser getInstance() {

        return JsonResultParserHolder.INSTANCE;
    }

    /**
     * Maps one JSON object text onto the given bean class; Gson returns null for empty text and
     * throws on malformed text, which the callers' catch blocks absorb.
     */
    private <T> T fromJson2(String jsonContent, Class<T> clazz) {
        T obj = gson.fromJson(jsonContent, clazz);
        return obj;
    }

    /**
     * Gson parses the text as a JSON array using arrayClass, and Arrays.asList wraps the result as
     * a fixed-size view over that array.
     */
    private <T> List<T> parseList(String jsonContent, Class<T> clazz, Class<T[]> arrayClass, boolean removeFirstLine) {
        return Arrays.asList(gson.fromJson(jsonContent, arrayClass));
    }

    /**
     * Returns null for an empty response. Otherwise errno is stored as a string, so a numeric 0
     * becomes "0", and when errno is missing nothing else is read and the list stays empty.
     */
    public RequestResultInfo2<WalletDetails> parseWalletDetails(String responseJson) {
        RequestResultInfo2<WalletDetails> requestResultInfo2 = null;
        List<WalletDetails> walletDetailsList = new ArrayList<WalletDetails>();
        if (!TextUtils.isEmpty(responseJson)) {
            requestResultInfo2 = new RequestResultInfo2<WalletDetails>();
            JSONObject root = null;
            try {
                root = new JSONObject(responseJson);
                if (root.has("errno")) {
                    requestResultInfo2.setErrno(String.valueOf(root.getInt("errno")));
                    if (root.has("errmsg")) {
                        requestResultInfo2.setErrmsg(root.getString("errmsg"));
                    }
                    if (root.has("data")) {
                        // getJSONObject throws if data is not an object, and the catch then leaves
                        // the list empty.
                        JSONObject data = root.getJSONObject("data");
                        // An empty data object has no names, so toJSONArray returns null and the
                        // toString call throws; the catch swallows it and the finally still stores
                        // the empty list.
                        if (data != null) {
                            // data holds the bills keyed by id; their values make the list
                            String details = data.toJSONArray(data.names()).toString();
                            // a list the bill screens can remove deleted bills from
                            walletDetailsList = new ArrayList<>(parseList(details, WalletDetails.class, WalletDetails[].class, false));
                        }
                    }
                }
            } catch (Exception e) {

            } finally {
                // Runs after an exception too, so a non-empty response always yields a result
                // whose data list is non-null.
                requestResultInfo2.setData(walletDetailsList);
            }
        }
        return requestResultInfo2;
    }

    /**
     * Reads the asset line by line with the platform default charset and joins the lines with no
     * separator, so line breaks are lost. On an IOException, such as a missing asset, it returns
     * whatever was read before the failure, possibly an empty string.
     */
    public String readAssetFile(Context context, String fileName) {
        BufferedReader reader = null;
        StringBuilder builder = new StringBuilder();
        try {
            AssetManager manager = context.getAssets();
            reader = new BufferedReader(new InputStreamReader(manager.open(fileName)));
            String line = null;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing in finally releases the asset stream on both the success and the failure
            // path; a failure to close is only printed.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return builder.toString();
    }

    /**
     * Builds a new pretty-printing Gson on each call, leaving the shared compact instance
     * untouched, and returns the strings as an indented JSON array.
     */
    public String toPrettyJson(List<String> list) {
        return new GsonBuilder().setPrettyPrinting().create().toJson(list);
    }

    /**
     * Returns null for an empty response. Only errno 0 leads to parsing; any other errno leaves
     * errno unset and data an empty PurchaseRecordResultInfo with no list. Items are gathered in a
     * local list that is stored only after the loop finishes, so an exception on any item drops
     * every item, while the finally block still stores the data object.
     */
    public RequestResultInfo<PurchaseRecordResultInfo> parsePurchaseRecord(String responseString) {
        Log.c(responseString);
        RequestResultInfo<PurchaseRecordResultInfo> requestResultInfo = new RequestResultInfo<PurchaseRecordResultInfo>();
        PurchaseRecordResultInfo data = new PurchaseRecordResultInfo();
        PurchaseListBean bean;
        if (!TextUtils.isEmpty(responseString)) {
            JSONObject root;
            try {
                root = new JSONObject(responseString);
                if (root.has("errno") && root.getInt("errno") == 0) {
                    requestResultInfo.setErrno("0");
                    if (root.has("data")) {
                        JSONObject jsonData = root.getJSONObject("data");
                        if (jsonData != null && jsonData.has("list")) {
                            JSONArray arrayData = jsonData.getJSONArray("list");
                            List<PurchaseListBean> list = new ArrayList<PurchaseListBean>();

                            for (int i = 0; i < arrayData.length(); ++i) {
                                bean = new PurchaseListBean();
                                Purchase purchase = new Purchase();
                                // Each list element must be a JSON object; anything else raises
                                // ClassCastException and ends parsing through the catch.
                                JSONObject item = (JSONObject) arrayData.get(i);

                                if (item != null && item.has("detail")) {
                                    JSONObject detailJson = item.getJSONObject("detail");
                                    String detailContent = detailJson.toString();
                                    Detail detail = fromJson2(detailContent, Detail.class);
                                    bean.setDetail(detail);
                                }

                                SnapShot snapshot;

                                if (item != null && item.has("purchase")) {
                                    JSONObject purchaseJson = item.getJSONObject("purchase");

                                    if (purchaseJson != null && purchaseJson.has("snapshot")) {
                                        // getString also returns the JSON text of a nested object,
                                        // so a snapshot sent either as an object or as a string
                                        // holding JSON starts with "{" and is parsed.
                                        String snapshotValue = purchaseJson.getString("snapshot");
                                        if (snapshotValue != null && snapshotValue.startsWith("{")) {
                                            snapshot = fromJson2(snapshotValue, SnapShot.class);

                                        } else {
                                            // Any other value, including a JSON null read back as
                                            // text, gets a placeholder snapshot with zero SMS and
                                            // empty audio and video minutes, so the purchase still
                                            // carries a snapshot object.
                                            snapshot = new SnapShot();
                                            snapshot.setSms_num(0);
                                            snapshot.setAudio_minutes("");
                                            snapshot.setVideo_minutes("");

                                        }
                                        purchase.setSnapshot(snapshot);
                                    }

                                    // These fields are read with get and a String cast, so each
                                    // must arrive as a JSON string; a number or null makes the
                                    // cast fail, and the catch abandons the whole list.
                                    if (purchaseJson != null && purchaseJson.has("id")) {
                                        purchase.setId((String) purchaseJson.get("id"));
                                    }

                                    if (purchaseJson != null && purchaseJson.has("uid")) {
                                        purchase.setUid((String) purchaseJson.get("uid"));
                                    }

                                    if (purchaseJson != null && purchaseJson.has("wyid")) {
                                        purchase.setWyid((String) purchaseJson.get("wyid"));
                                    }

                                    if (purchaseJson != null && purchaseJson.has("member_id")) {
                                        purchase.setMember_id((String) purchaseJson.get("member_id"));
                                    }

                                    if (purchaseJson != null && purchaseJson.has("type")) {
                                        purchase.setType((String) purchaseJson.get("type"));
                                    }

                                    if (purchaseJson != null && purchaseJson.has("purchase_timestamp")) {
                                        purchase.setPurchase_timestamp((String) purchaseJson.get("purchase_timestamp"));
                                    }

                                    if (purchaseJson != null && purchaseJson.has("expired_timestamp")) {
                                        purchase.setExpired_timestamp((String) purchaseJson.get("expired_timestamp"));
                                    }

                                    if (purchaseJson != null && purchaseJson.has("status")) {
                                        purchase.setStatus((String) purchaseJson.get("status"));
                                    }

                                    if (purchaseJson != null && purchaseJson.has("refund_redenvelope")) {
                                        purchase.setRefunds_redenvelope((String) purchaseJson.get("refund_redenvelope"));
                                    }

                                    if (purchaseJson != null && purchaseJson.has("purchase_redenvelope")) {
                                        purchase.setPurchase_redenvelope((String) purchaseJson.get("purchase_redenvelope"));
                                    }

                                    if (purchaseJson != null && purchaseJson.has("related_purchase_id")) {
                                        purchase.setRelated_purchase_id((String) purchaseJson.get("related_purchase_id"));
                                    }

                                    if (purchaseJson != null && purchaseJson.has("giftnum")) {
                                        purchase.setGiftnum((String) purchaseJson.get("giftnum"));
                                    }

                                    if (purchaseJson != null && purchaseJson.has("update_timestamp")) {
                                        purchase.setUpdate_timestamp((String) purchaseJson.get("update_timestamp"));
                                    }

                                    bean.setPurchase(purchase);
                                }

                                // Only an object value is mapped onto UserInfo; an array or any
                                // other value leaves the bean's userinfo unset.
                                if (item != null && item.has("userinfo")) {
                                    String data_other_userinfo = item.getString("userinfo");
                                    if (data_other_userinfo != null && data_other_userinfo.startsWith("{")) {
                                        UserInfo other_userinfo = fromJson2(data_other_userinfo, UserInfo.class);
                                        bean.setUserinfo(other_userinfo);
                                    } else if (data_other_userinfo != null && data_other_userinfo.startsWith("[")) {

                                    }
                                }
                                // detail_entrance must be a JSON whole number that fits an int; a
                                // string or a decimal makes the Integer cast fail.
                                if (item != null && item.has("detail_entrance")) {
                                    bean.setDetail_entrance((Integer) item.get("detail_entrance"));
                                }

                                if (item != null && item.has("no_entrance_notice_string")) {
                                    bean.setNo_entrance_notice_string((String) item.get("no_entrance_notice_string"));
                                }
                                list.add(bean);
                            }
                            data.setList(list);
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            } finally {

                // Runs on success and on failure, so a non-empty response always yields a result
                // with non-null data.
                requestResultInfo.setData(data);
            }

        } else {
            requestResultInfo = null;
        }
        return requestResultInfo;
    }

    /**
     * Follows the same rules as parsePurchaseRecord: null for an empty response, parsing only
     * under errno 0, and data always set in the finally block. Each key is optional, and fields
     * assigned before an exception keep their values, so a failure midway gives a partly filled
     * SellingDetailResultInfo.
     */
    public RequestResultInfo<SellingDetailResultInfo> parseSellingDetail(String responseString) {
        Log.c(responseString);
        RequestResultInfo<SellingDetailResultInfo> requestResultInfo = new RequestResultInfo<SellingDetailResultInfo>();
        SellingDetailResultInfo sellingDetailResultInfo = new SellingDetailResultInfo();
        if (!TextUtils.isEmpty(responseString)) {
            try {
                JSONObject rootJson = new JSONObject(responseString);
                if (rootJson.has("errno") && rootJson.getInt("errno") == 0) {
                    requestResultInfo.setErrno("0");
                    if (rootJson.has("data")) {
                        JSONObject dataJson = rootJson.getJSONObject("data");
                        if (dataJson != null) {
                            // userinfo, detail, latest_detail and subscription must be JSON
                            // objects; getJSONObject throws otherwise, and every later key is
                            // skipped.
                            if (dataJson.has("userinfo")) {
                                JSONObject userinfo = dataJson.getJSONObject("userinfo");
                                sellingDetailResultInfo.setUserinfo(fromJson2(userinfo.toString(), UserInfo.class));
                            }

                            if (dataJson.has("is_my_member")) {
                                sellingDetailResultInfo.setIs_my_member(dataJson.getInt("is_my_member"));
                            }

                            if (dataJson.has("detail")) {
                                JSONObject detail = dataJson.getJSONObject("detail");
                                sellingDetailResultInfo.setDetail(fromJson2(detail.toString(), Detail.class));
                            }

                            if (dataJson.has("latest_detail")) {
                                JSONObject detail = dataJson.getJSONObject("latest_detail");
                                sellingDetailResultInfo.setLatest_detail(fromJson2(detail.toString(), Detail.class));
                            }

                            if (dataJson.has("showPurchaseButton")) {
                                sellingDetailResultInfo.setShowPurchaseButton(dataJson.getInt("showPurchaseButton"));
                            }

                            if (dataJson.has("purchase_status")) {
                                sellingDetailResultInfo.setPurchase_status(dataJson.getInt("purchase_status"));
                            }

                            if (dataJson.has("subscription")) {
                                JSONObject detail = dataJson.getJSONObject("subscription");
                                sellingDetailResultInfo.setSubscription(fromJson2(detail.toString(), Subscription.class));
                            }

                            if (dataJson.has("button_string")) {
                                sellingDetailResultInfo.setButton_string(dataJson.getString("button_string"));
                            }


                            if (dataJson.has("refund_request")) {
                                // get(...).toString() gives JSON text for an object and the raw
                                // text for a string, so either form is parsed when it starts with
                                // "{"; arrays, numbers and other strings leave refund_request
                                // unset.
                                String refund_request = dataJson.get("refund_request").toString();
                                if (refund_request != null && refund_request.startsWith("{")) {
                                    Refund_Request request = new Refund_Request();
                                    request = fromJson2(refund_request, Refund_Request.class);
                                    sellingDetailResultInfo.setRefund_request(request);
                                }
                            }

                            if (dataJson.has("agreement_url")) {
                                sellingDetailResultInfo.setAgreement_url(dataJson.getString("agreement_url"));
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                requestResultInfo.setData(sellingDetailResultInfo);
            }
        } else {
            requestResultInfo = null;
        }

        return requestResultInfo;
    }

    /**
     * Same rules for empty input, errno and the finally block as the other parsers; keys are
     * optional, and an exception keeps the fields already set.
     */
    public RequestResultInfo<UserResultInfo> parseUserResult(String responseString) {
        RequestResultInfo<UserResultInfo> requestResultInfo = new RequestResultInfo<UserResultInfo>();
        UserResultInfo userResultInfo = new UserResultInfo();
        if (!TextUtils.isEmpty(responseString)) {
            try {
                JSONObject rootJson = new JSONObject(responseString);
                if (rootJson.has("errno") && rootJson.getInt("errno") == 0) {
                    requestResultInfo.setErrno("0");
                    if (rootJson.has("data")) {
                        JSONObject dataJson = rootJson.getJSONObject("data");
                        if (dataJson != null) {
                            if (dataJson.has("uid")) {
                                userResultInfo.setUid(dataJson.getString("uid"));
                            }
                            if (dataJson.has("token")) {
                                userResultInfo.setToken(dataJson.getString("token"));
                            }
                            if (dataJson.has("userinfo")) {
                                // The cast needs userinfo to be an object; any other value throws
                                // ClassCastException, and the remaining keys are skipped.
                                JSONObject userinfoJson = (JSONObject) dataJson.get("userinfo");
                                userResultInfo.setUserinfo(fromJson2(userinfoJson.toString(), UserInfo.class));
                            }
                            // ivoUserinfo and contactInfo each become a one-element list: an
                            // object is mapped by Gson, and any other value, such as an array,
                            // yields a default-constructed bean, so the list is never empty once
                            // the key is present.
                            if (dataJson.has("ivoUserinfo")) {
                                String ivoUserInfoStr = dataJson.get("ivoUserinfo").toString();
                                UserInfo ivoUserInfo = new UserInfo();
                                if (ivoUserInfoStr != null && ivoUserInfoStr.length() > 0 && ivoUserInfoStr.startsWith("{")) {
                                    ivoUserInfo = fromJson2(ivoUserInfoStr, UserInfo.class);
                                }

                                List<UserInfo> ivoUserinfo = new ArrayList<>();
                                ivoUserinfo.add(ivoUserInfo);
                                userResultInfo.setIvoUserinfo(ivoUserinfo);
                            }
                            // wallet must be an object, or getJSONObject throws and the later keys
                            // are skipped.
                            if (dataJson.has("wallet")) {
                                JSONObject walletInfoJson = dataJson.getJSONObject("wallet");
                                userResultInfo.setWallet(fromJson2(walletInfoJson.toString(), WalletInfo.class));
                            }

                            if (dataJson.has("contactInfo")) {
                                String contactInfoStr = dataJson.get("contactInfo").toString();
                                ContactInfo contactInfo = new ContactInfo();
                                if (contactInfoStr != null && contactInfoStr.length() > 0 && contactInfoStr.startsWith("{")) {
                                    contactInfo = fromJson2(contactInfoStr, ContactInfo.class);
                                }
                                List<ContactInfo> contactInfoList = new ArrayList<>();
                                contactInfoList.add(contactInfo);
                                userResultInfo.setContactInfo(contactInfoList);
                            }

                            if (dataJson.has("contact_status")) {
                                userResultInfo.setContact_status(dataJson.getInt("contact_status"));
                            }

                            if (dataJson.has("status")) {
                                userResultInfo.setStatus(dataJson.getString("status"));
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                requestResultInfo.setData(userResultInfo);
            }
        } else {
            requestResultInfo = null;
        }

        return requestResultInfo;
    }

    /**
     * Unlike the other parsers, this one stores errno and errmsg whatever errno is, and reads data
     * only when errno is 0. Null is returned for an empty response, and data is set in the finally
     * block even after an exception.
     */
    public RequestResultInfo<GetFriendCircleFeedResultInfo> parseFriendCircleFeed(String responseString) {
        com.belrilor.lib.util.Log.c(responseString);
        RequestResultInfo<GetFriendCircleFeedResultInfo> requestResultInfo = null;
        if (!TextUtils.isEmpty(responseString)) {
            requestResultInfo = new RequestResultInfo<>();
            GetFriendCircleFeedResultInfo getFriendCircleFeedResultInfo = new GetFriendCircleFeedResultInfo();
            try {
                JSONObject rootJson = new JSONObject(responseString);
                if (rootJson.has("errno")) {
                    int errno = rootJson.getInt("errno");
                    requestResultInfo.setErrno(String.valueOf(errno));
                    if (rootJson.has("errmsg")) {
                        requestResultInfo.setErrmsg(rootJson.getString("errmsg"));
                    }
                    if (errno == 0) {
                        requestResultInfo.setErrno("0");
                        if (rootJson.has("data")) {
                            JSONObject dataJson = rootJson.getJSONObject("data");
                            if (dataJson != null) {
                                if (dataJson.has("uids")) {
                                    JSONArray arrayData = dataJson.getJSONArray("uids");
                                    // The uids array is parsed again from its JSON text by Gson
                                    // into a String[]; arr only supplies that array class.
                                    // Arrays.asList then gives a fixed-size list.
                                    String uids = dataJson.get("uids").toString();
                                    String[] arr = new String[arrayData.length()];
                                    List<String> uidsList;
                                    uidsList = Arrays.asList(gson.fromJson(uids, arr.getClass()));
                                    getFriendCircleFeedResultInfo.setUids(uidsList);
                                }

                                if (dataJson.has("feeds")) {
                                    JSONArray feedsJsonArray = dataJson.getJSONArray("feeds");
                                    List<FeedItemBean> feeds = new ArrayList<>();
                                    for (int i = 0; i < feedsJsonArray.length(); ++i) {
                                        // Each feed element must be an object; its text is mapped
                                        // with the shared Gson, so one bad element ends parsing
                                        // and the feed list is never stored.
                                        JSONObject item = (JSONObject) feedsJsonArray.get(i);
                                        FeedItemBean feedItemBean = gson.fromJson(item.toString(), FeedItemBean.class);
                                        feeds.add(feedItemBean);
                                    }
                                    getFriendCircleFeedResultInfo.setFeeds(feeds);
                                }

                                if (dataJson.has("userinfos")) {
                                    String userinfosJson = dataJson.get("userinfos").toString();
                                    // userinfos is an object keyed by string and is mapped to
                                    // UserInfo values through a TypeToken for Map<String,
                                    // UserInfo>; this local Gson shadows the shared field.
                                    Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                                    Type type = new TypeToken<Map<String, UserInfo>>() {
                                    }.getType();
                                    Map<String, UserInfo> userinfos = gson.fromJson(userinfosJson, type);

                                    getFriendCircleFeedResultInfo.setUserinfos(userinfos);
                                }
                            }
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                requestResultInfo.setData(getFriendCircleFeedResultInfo);
            }
        }

        return requestResultInfo;
    }

}
