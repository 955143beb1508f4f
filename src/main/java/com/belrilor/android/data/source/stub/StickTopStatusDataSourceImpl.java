/*
 * Toggles a contact's pin-to-top flag locally. Each operation loads the target's ContactInfo from
 * the DataRepository singleton, writes sticktop as "1" or "0", saves it, and links it to the full
 * UserInfo row by copying that row's _id. Both operations return a fixed result with errno "0" and
 * status 1 for set or 0 for cancel. The status therefore echoes the requested state rather than
 * confirming the write.
 */
package com.belrilor.android.data.source.stub;

import com.belrilor.android.data.DataRepository;
import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.contact.ManageStickTopResultInfo;
import com.belrilor.android.data.bean.user.ContactInfo;
import com.belrilor.android.data.bean.user.UserInfo;
import com.belrilor.android.data.source.base.StickTopStatusDataSource;

import rx.Observable;
import rx.functions.Func1;

public class StickTopStatusDataSourceImpl implements StickTopStatusDataSource {
    @Override
    public Observable<RequestResultInfo<ManageStickTopResultInfo>> setStickTop(final String targetId) {
        return DataRepository.getInstance().queryContactInfoObservable(targetId).map(new Func1<ContactInfo, RequestResultInfo<ManageStickTopResultInfo>>() {
            @Override
            public RequestResultInfo<ManageStickTopResultInfo> call(ContactInfo contactInfo) {
                // The flag is stored as a string, with "1" meaning pinned; cancelStickTop below
                // writes "0" through the same steps.
                contactInfo.setSticktop("1");
                DataRepository.getInstance().saveContactInfo(contactInfo);
                // This lookup runs synchronously inside map, on whatever thread the contact query
                // emits on. If it returns null, get_id throws and the stream ends with onError
                // instead of emitting a result.
                UserInfo dbUserInfo = DataRepository.getInstance().queryFullUserInfo(targetId);
                // The contact takes the user row's _id before it is attached to that UserInfo.
                contactInfo.set_id(dbUserInfo.get_id());
                dbUserInfo.setContactInfo(contactInfo);
                RequestResultInfo<ManageStickTopResultInfo> resultInfo = new RequestResultInfo<>();
                ManageStickTopResultInfo data = new ManageStickTopResultInfo();
                // Status 1 reports the pinned state; errno "0" marks the call as successful
                // regardless of the save.
                data.setStatus(1);
                resultInfo.setData(data);
                resultInfo.setErrno("0");
                return resultInfo;
            }
        });
    }

    /**
     * Mirrors setStickTop step for step; only the flag value "0" and the reported status 0 differ.
     */
    @Override
    public Observable<RequestResultInfo<ManageStickTopResultInfo>> cancelStickTop(final String targetId) {
        return DataRepository.getInstance().queryContactInfoObservable(targetId).map(new Func1<ContactInfo, RequestResultInfo<ManageStickTopResultInfo>>() {
            @Override
            public RequestResultInfo<ManageStickTopResultInfo> call(ContactInfo contactInfo) {
                contactInfo.setSticktop("0");
                DataRepository.getInstance().saveContactInfo(contactInfo);
                UserInfo dbUserInfo = DataRepository.getInstance().queryFullUserInfo(targetId);
                contactInfo.set_id(dbUserInfo.get_id());
                dbUserInfo.setContactInfo(contactInfo);
                RequestResultInfo<ManageStickTopResultInfo> resultInfo = new RequestResultInfo<>();
                ManageStickTopResultInfo data = new ManageStickTopResultInfo();
                data.setStatus(0);
                resultInfo.setData(data);
                resultInfo.setErrno("0");
                return resultInfo;
            }
        });
    }
}
