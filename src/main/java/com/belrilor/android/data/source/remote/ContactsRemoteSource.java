/*
 * Handles contact operations against the server: fetching a page of the verified contact list, and
 * toggling star and contact membership for a user id. getContactList converts the server's list
 * into UserInfo objects through ContactHelper. removeContact also deletes the user's local data
 * through DataRepository once the server reports status 1. The star and add calls return the
 * BelriLorApi observable untouched, so their results are not written locally here. Each toggle
 * sends wyid plus a switch value: 1 in setStarUser and addContact, 0 in unsetStarUser and
 * removeContact.
 */
package com.belrilor.android.data.source.remote;

import com.belrilor.android.data.DataRepository;
import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.contact.ContactListRequestBean;
import com.belrilor.android.data.bean.contact.ManageContactListResultInfo;
import com.belrilor.android.data.bean.contact.ManageStarUserResultInfo;
import com.belrilor.android.data.bean.contact.VryContactResultInfo;
import com.belrilor.android.data.bean.user.UserInfo;
import com.belrilor.android.data.format.ContactHelper;
import com.belrilor.android.data.source.base.ContactsDataSource;
import com.belrilor.android.http.api.BelriLorApi;
import com.belrilor.lib.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class ContactsRemoteSource implements ContactsDataSource {


    public ContactsRemoteSource() {
    }


    @Override
    public Observable<RequestResultInfo<List<UserInfo>>> getContactList(ContactListRequestBean contactListRequestBean) {

        HashMap<String, String> paramRequestMap = new HashMap<>();
        // start and limit are taken straight from the request bean and sent as text.
        paramRequestMap.put("start", String.valueOf(contactListRequestBean.getStart()));
        paramRequestMap.put("limit", String.valueOf(contactListRequestBean.getLimit()));

        return BelriLorApi.getInstance().fetchVryContacts(paramRequestMap).map(new Func1<RequestResultInfo<VryContactResultInfo>, RequestResultInfo<List<UserInfo>>>() {
            @Override
            public RequestResultInfo<List<UserInfo>> call(RequestResultInfo<VryContactResultInfo> resultInfo) {
                // Stays null when the response, its data or its list is null, so the observable
                // then emits null.
                RequestResultInfo<List<UserInfo>> resultContactInfo = null;
                if (resultInfo != null && resultInfo.getData() != null && resultInfo.getData().getList() != null) {
                    // An empty server list still yields a result holding an empty UserInfo list,
                    // whereas a missing list yields null.
                    List<UserInfo> userInfos = new ArrayList<>();
                    if (resultInfo.getData().getList().size() != 0) {

                        //转换成userInfos
                        userInfos = ContactHelper.getInstance().toVryContactUsers(resultInfo);


                    }

                    //保留返回的错误信息
                    resultContactInfo = new RequestResultInfo<>();
                    // The result is a new wrapper around the converted list, so errno and errmsg
                    // are copied from the server response here.
                    resultContactInfo.setErrno(resultInfo.getErrno());
                    resultContactInfo.setErrmsg(resultInfo.getErrmsg());
                    resultContactInfo.setData(userInfos);

                }
                return resultContactInfo;
            }
        });
    }


    @Override
    public Observable<RequestResultInfo<ManageStarUserResultInfo>> setStarUser(final String userId) {

        HashMap<String, String> paramRequestMap = new HashMap<>();
        // String.valueOf turns a null id into the text "null" rather than putting a null value in
        // the map.
        paramRequestMap.put("wyid", String.valueOf(userId));
        paramRequestMap.put("switch", String.valueOf(1));

        // There is no map step, so the star result goes straight to the caller and local storage
        // is not touched here.
        return BelriLorApi.getInstance().fetchStarUsers(paramRequestMap);
    }

    @Override
    public Observable<RequestResultInfo<ManageStarUserResultInfo>> unsetStarUser(String userId) {

        HashMap<String, String> paramRequestMap = new HashMap<>();
        paramRequestMap.put("wyid", userId);
        paramRequestMap.put("switch", String.valueOf(0));

        return BelriLorApi.getInstance().fetchStarUsers(paramRequestMap);
    }

    @Override
    public Observable<RequestResultInfo<ManageContactListResultInfo>> addContact(String userId) {

        HashMap<String, String> paramRequestMap = new HashMap<>();
        paramRequestMap.put("wyid", userId);
        paramRequestMap.put("switch", String.valueOf(1));
        // This uses the same endpoint as removeContact with switch 1. The response is not
        // inspected, so nothing is saved locally.
        return BelriLorApi.getInstance().fetchManagedContacts(paramRequestMap);

    }

    /**
     * 从网络删除联系人
     */
    @Override
    public Observable<RequestResultInfo<ManageContactListResultInfo>> removeContact(final String userId) {


        HashMap<String, String> paramRequestMap = new HashMap<>();
        paramRequestMap.put("wyid", userId);
        paramRequestMap.put("switch", String.valueOf(0));

        // Local data is deleted inside map, after the server has answered, so a failed request
        // leaves the user's local data in place.
        return BelriLorApi.getInstance().fetchManagedContacts(paramRequestMap).map(new Func1<RequestResultInfo<ManageContactListResultInfo>, RequestResultInfo<ManageContactListResultInfo>>() {
            @Override
            public RequestResultInfo<ManageContactListResultInfo> call(RequestResultInfo<ManageContactListResultInfo> resultInfo) {

                if (resultInfo != null) {
                    // Success here is judged by non-null data and status 1 alone; errno is not
                    // checked. Any other status is only logged.
                    if (resultInfo.getData() != null && resultInfo.getData().getStatus() == 1) {
                        //从本地数据库中删除该联系人的信息；
                        DataRepository.getInstance().deleteUserData(userId);
                        Log.b("harlow", "从网络删除联系人成功！");
                    } else {
                        Log.b("harlow", "从网络删除联系人失败！");
                    }
                } else {
                    Log.b("harlow", getClass().getSimpleName() + "netRequestResult == null");
                }

                // The response is passed on unchanged whichever branch ran.
                return resultInfo;
            }
        });
    }
}
