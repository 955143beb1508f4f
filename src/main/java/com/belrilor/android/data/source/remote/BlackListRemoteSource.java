/*
 * Fetches the blacklist from the server and sends blacklist removals, wrapping BelriLorApi calls
 * in RxJava observables. getBlackList reads the full contact list and turns it into a blacklist
 * result through ContactHelper, then copies the server's error code, message and time onto it.
 * updateBlackList posts the user id with switch 0. Only when the server answers with errno "0" and
 * status 1 does it write black_status "0" into the locally stored contact through DataRepository.
 * Both methods do their work inside map, so nothing is sent or stored until the returned
 * observable is subscribed.
 */
package com.belrilor.android.data.source.remote;

import com.belrilor.android.data.DataRepository;
import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.contact.ContactsListResultInfo;
import com.belrilor.android.data.bean.contact.ManageBlackListResultInfo;
import com.belrilor.android.data.bean.user.ContactInfo;
import com.belrilor.android.data.format.ContactHelper;
import com.belrilor.android.data.source.base.BlackListDataSource;
import com.belrilor.android.http.api.BelriLorApi;
import com.belrilor.lib.util.Log;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

public class BlackListRemoteSource implements BlackListDataSource {


    public BlackListRemoteSource() {
    }

    @Override
    public Observable<RequestResultInfo<ContactsListResultInfo>> getBlackList() {
        // The request is the general contacts fetch; the blacklist is picked out of its contact
        // list afterwards by ContactHelper.toBlackList.
        return BelriLorApi.getInstance().fetchContacts().map(new Func1<RequestResultInfo<ContactsListResultInfo>, RequestResultInfo<ContactsListResultInfo>>() {
            @Override
            public RequestResultInfo<ContactsListResultInfo> call(RequestResultInfo<ContactsListResultInfo> resultInfo) {
                // Stays null unless the response carries a non-empty contact list, so the
                // observable emits null for a null response, null data, a null list or an empty
                // list; for example, a response with zero contacts fails the negated size check
                // and yields null.
                RequestResultInfo<ContactsListResultInfo> resultContactInfo = null;
                if (resultInfo != null && !(resultInfo.getData() != null && resultInfo.getData().getContacts() != null && resultInfo.getData().getContacts().size() == 0) && resultInfo.getData() != null && resultInfo.getData().getContacts() != null) {
                    Log.b("harlow", "从网络请求回来的联系人数量为：" + resultInfo.getData().getContacts().size());
                    ContactHelper contactHelper = ContactHelper.getInstance();
                    resultContactInfo = contactHelper.toBlackList(resultInfo.getData().getContacts());

                    // toBlackList hands back its own result object, so errno, errmsg and time from
                    // the server response are copied onto it here or the caller would not see
                    // them.
                    resultContactInfo.setErrno(resultInfo.getErrno());
                    resultContactInfo.setErrmsg(resultInfo.getErrmsg());

                    resultContactInfo.setTime(resultInfo.getTime());
                }
                return resultContactInfo;
            }
        });
    }

    @Override
    public Observable<RequestResultInfo<ManageBlackListResultInfo>> updateBlackList(final String userId) {
        // The server reads wyid as the target user and switch as the value to apply; switch 0 here
        // matches the black_status "0" written locally on success.
        Map<String, String> params = new HashMap<String, String>();
        params.put("wyid", userId);
        params.put("switch", String.valueOf(0));
        return BelriLorApi.getInstance().fetchBlackList(params).map(new Func1<RequestResultInfo<ManageBlackListResultInfo>, RequestResultInfo<ManageBlackListResultInfo>>() {
            @Override
            public RequestResultInfo<ManageBlackListResultInfo> call(RequestResultInfo<ManageBlackListResultInfo> resultInfo) {
                if (resultInfo != null) {
                    // The local contact changes only on full success: errno exactly "0", data
                    // present and status 1. Every other outcome is only logged.
                    if (resultInfo.getErrno() != null && resultInfo.getErrno().equals("0") && resultInfo.getData() != null && resultInfo.getData().getStatus() == 1) {

                        //更新数据库中的联系人
                        ContactInfo contactInfo = DataRepository.getInstance().queryContactInfo(userId);
                        // The stored contact for userId is read, its black_status set, and the
                        // same object saved back through DataRepository.
                        contactInfo.setBlack_status(String.valueOf(0));
                        DataRepository.getInstance().saveContactInfo(contactInfo);
                    } else if (resultInfo.getErrno() != null && !resultInfo.getErrno().equals("0")) {
                        Log.b("harlow", "remove black status: ManageBlackListResultInfo: resultInfo.getData() == null");
                    } else if (resultInfo.getData() == null) {
                        Log.b("harlow", "remove black status: error no: " + resultInfo.getErrno() + "error msg:" + resultInfo.getErrmsg());
                    } else {
                        Log.b("harlow", "remove black status: other error");
                    }
                } else {
                    Log.b("harlow", "remove black status: ManageBlackListResultInfo resultInfo == null");
                }
                // The response goes back as is whichever branch ran, so callers still see the
                // server's errno and status.
                return resultInfo;
            }
        });
    }
}
