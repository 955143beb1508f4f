/*
 * Serves contact operations from the local database through the DataRepository singleton, wrapping
 * each result in a RequestResultInfo emitted by an RxJava Observable. Reading contacts maps the
 * repository's visible-user query. Removing a contact maps the repository's delete result into a
 * status. The star, unstar and add operations return null instead of a stream, so a caller must
 * check the value before subscribing.
 */
package com.belrilor.android.data.source.stub;

import com.belrilor.android.data.DataRepository;
import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.contact.ContactListRequestBean;
import com.belrilor.android.data.bean.contact.ManageContactListResultInfo;
import com.belrilor.android.data.bean.contact.ManageStarUserResultInfo;
import com.belrilor.android.data.bean.user.UserInfo;
import com.belrilor.android.data.source.base.ContactsDataSource;
import com.belrilor.lib.util.Log;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class ContactsDataSourceImpl implements ContactsDataSource {
    @Override
    public Observable<RequestResultInfo<List<UserInfo>>> getContactList(ContactListRequestBean bean) {
        // The request bean is never read, so every call runs the same visible-user query. The
        // mapping runs once for each list the repository emits.
        return DataRepository.getInstance().queryVisibleUsers().map(new Func1<List<UserInfo>, RequestResultInfo<List<UserInfo>>>() {
            @Override
            public RequestResultInfo<List<UserInfo>> call(List<UserInfo> result) {
                RequestResultInfo<List<UserInfo>> resultInfo = new RequestResultInfo<>();
                // A null list still yields a RequestResultInfo, just without setData being called,
                // so subscribers must check getData rather than expect an error signal.
                if (result != null) {
                    Log.b("kestrel", "从数据库中取出联系人的个数为：" + result.size());
                    resultInfo = new RequestResultInfo<List<UserInfo>>();
                    resultInfo.setData(result);
                }
                return resultInfo;
            }
        });
    }

    @Override
    public Observable<RequestResultInfo<ManageStarUserResultInfo>> setStarUser(String targetId) {
        return null;
    }

    @Override
    public Observable<RequestResultInfo<ManageStarUserResultInfo>> unsetStarUser(String targetId) {
        return null;
    }

    @Override
    public Observable<RequestResultInfo<ManageContactListResultInfo>> addContact(String targetId) {
        return null;
    }

    @Override
    public Observable<RequestResultInfo<ManageContactListResultInfo>> removeContact(final String targetId) {
        // Only the Integer that the repository emits reaches the result; the target id is not
        // echoed back to the caller.
        Observable<Integer> deleteObservable = DataRepository.getInstance().deleteUserData(targetId);
        return deleteObservable.map(new Func1<Integer, RequestResultInfo<ManageContactListResultInfo>>() {
            @Override
            public RequestResultInfo<ManageContactListResultInfo> call(Integer deleteResult) {
                ManageContactListResultInfo manageContactListResultInfo = new ManageContactListResultInfo();
                // Only a value of exactly 1 is logged as success, and 0 or any other number, such
                // as 2, takes the failed branch. Either way the value is passed on unchanged. If
                // the repository emitted null, unboxing for this comparison would throw and the
                // stream would end with onError.
                if (deleteResult == 1) {
                    Log.b("kestrel", "db delete succeed!");
                } else {
                    Log.b("kestrel", "db delete failed");
                }
                // the status is the raw result of the database delete
                manageContactListResultInfo.setStatus(deleteResult);
                // Errno is left unset on this result, unlike the complaint and stick-top results,
                // so callers reading errno get whatever RequestResultInfo holds by default.
                RequestResultInfo<ManageContactListResultInfo> resultInfo = new RequestResultInfo<>();
                resultInfo.setData(manageContactListResultInfo);
                return resultInfo;
            }
        });
    }
}
