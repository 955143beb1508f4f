/*
 * Applies contact settings locally instead of over the network. Each method looks up a user with
 * DataRepository.queryUserObservable, changes one flag on its contact info, saves the user back
 * and emits a RequestResultInfo with errno "0" and a status that matches the flag. The save runs
 * inside map, so it happens only on subscription and once for each user the query emits. The flag
 * text and status pair up the same way every time, "0" with 0 and "1" with 1, but for
 * no-disturbing, star and blacklist setting writes "0" and cancelling writes "1", whereas for
 * stick-top setting writes "1" and cancelling writes "0".
 */
package com.belrilor.android.data.source.stub;

import com.belrilor.android.data.DataRepository;
import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.contact.ManageBlackListResultInfo;
import com.belrilor.android.data.bean.contact.ManageNoDisturbingResultInfo;
import com.belrilor.android.data.bean.contact.ManageStarUserResultInfo;
import com.belrilor.android.data.bean.contact.ManageStickTopResultInfo;
import com.belrilor.android.data.bean.user.UserInfo;
import com.belrilor.android.data.source.base.UserInfoSettingsDataSource;

import rx.Observable;

public class ContactSettingsDataSource implements UserInfoSettingsDataSource {

    public ContactSettingsDataSource() {

    }

    @Override
    public Observable<RequestResultInfo<ManageNoDisturbingResultInfo>> setNoDisturbing(String uid) {
        return DataRepository.getInstance().queryUserObservable(uid)
                .map(new rx.functions.Func1<UserInfo, RequestResultInfo<ManageNoDisturbingResultInfo>>() {
                    @Override
                    public RequestResultInfo<ManageNoDisturbingResultInfo> call(UserInfo userInfo) {
                        // The flag is changed before saving, so the stored copy holds the new
                        // value; a null contact info throws here and reaches the subscriber as
                        // onError.
                        userInfo.getContactInfo().setDisturb("0");
                        DataRepository.getInstance().saveUserInfo(userInfo);

                        // The reply is built locally with no server call; status 0 mirrors the
                        // disturb value "0" just written.
                        RequestResultInfo<ManageNoDisturbingResultInfo> result = new RequestResultInfo<>();
                        ManageNoDisturbingResultInfo data = new ManageNoDisturbingResultInfo();
                        data.setStatus(0);
                        result.setData(data);
                        // errno "0" is set on every path that returns; a failure can only show up
                        // as an exception.
                        result.setErrno("0");
                        return result;
                    }
                });
    }

    @Override
    public Observable<RequestResultInfo<ManageNoDisturbingResultInfo>> cancelNoDisturbing(String uid) {
        return DataRepository.getInstance().queryUserObservable(uid)
                .map(new rx.functions.Func1<UserInfo, RequestResultInfo<ManageNoDisturbingResultInfo>>() {
                    @Override
                    public RequestResultInfo<ManageNoDisturbingResultInfo> call(UserInfo userInfo) {
                        // Cancelling writes "1", the reverse of setNoDisturbing, and the status 1
                        // below follows it.
                        userInfo.getContactInfo().setDisturb("1");
                        DataRepository.getInstance().saveUserInfo(userInfo);

                        RequestResultInfo<ManageNoDisturbingResultInfo> result = new RequestResultInfo<>();
                        ManageNoDisturbingResultInfo data = new ManageNoDisturbingResultInfo();
                        data.setStatus(1);
                        result.setData(data);
                        result.setErrno("0");
                        return result;
                    }
                });
    }

    @Override
    public Observable<RequestResultInfo<ManageStarUserResultInfo>> setStarUser(String uid) {
        return DataRepository.getInstance().queryUserObservable(uid)
                .map(new rx.functions.Func1<UserInfo, RequestResultInfo<ManageStarUserResultInfo>>() {
                    @Override
                    public RequestResultInfo<ManageStarUserResultInfo> call(UserInfo userInfo) {
                        // Starring writes "0", following the same convention as setNoDisturbing.
                        userInfo.getContactInfo().setStar_status("0");
                        DataRepository.getInstance().saveUserInfo(userInfo);

                        RequestResultInfo<ManageStarUserResultInfo> result = new RequestResultInfo<>();
                        ManageStarUserResultInfo data = new ManageStarUserResultInfo();
                        data.setStatus(0);
                        result.setData(data);
                        result.setErrno("0");
                        return result;
                    }
                });
    }

    @Override
    public Observable<RequestResultInfo<ManageStarUserResultInfo>> cancelStarUser(String uid) {
        return DataRepository.getInstance().queryUserObservable(uid)
                .map(new rx.functions.Func1<UserInfo, RequestResultInfo<ManageStarUserResultInfo>>() {
                    @Override
                    public RequestResultInfo<ManageStarUserResultInfo> call(UserInfo userInfo) {
                        // Unstarring writes "1", and the status 1 below mirrors it.
                        userInfo.getContactInfo().setStar_status("1");
                        DataRepository.getInstance().saveUserInfo(userInfo);

                        RequestResultInfo<ManageStarUserResultInfo> result = new RequestResultInfo<>();
                        ManageStarUserResultInfo data = new ManageStarUserResultInfo();
                        data.setStatus(1);
                        result.setData(data);
                        result.setErrno("0");
                        return result;
                    }
                });
    }

    @Override
    public Observable<RequestResultInfo<ManageBlackListResultInfo>> setBlackList(String uid) {
        return DataRepository.getInstance().queryUserObservable(uid)
                .map(new rx.functions.Func1<UserInfo, RequestResultInfo<ManageBlackListResultInfo>>() {
                    @Override
                    public RequestResultInfo<ManageBlackListResultInfo> call(UserInfo userInfo) {
                        // Adding to the blacklist writes "0", and the status 0 below mirrors it.
                        userInfo.getContactInfo().setBlack_status("0");
                        DataRepository.getInstance().saveUserInfo(userInfo);

                        RequestResultInfo<ManageBlackListResultInfo> result = new RequestResultInfo<>();
                        ManageBlackListResultInfo data = new ManageBlackListResultInfo();
                        data.setStatus(0);
                        result.setData(data);
                        result.setErrno("0");
                        return result;
                    }
                });
    }

    @Override
    public Observable<RequestResultInfo<ManageBlackListResultInfo>> cancelBlackList(String uid) {
        return DataRepository.getInstance().queryUserObservable(uid)
                .map(new rx.functions.Func1<UserInfo, RequestResultInfo<ManageBlackListResultInfo>>() {
                    @Override
                    public RequestResultInfo<ManageBlackListResultInfo> call(UserInfo userInfo) {
                        // Removing from the blacklist writes "1", and the status 1 below mirrors
                        // it.
                        userInfo.getContactInfo().setBlack_status("1");
                        DataRepository.getInstance().saveUserInfo(userInfo);

                        RequestResultInfo<ManageBlackListResultInfo> result = new RequestResultInfo<>();
                        ManageBlackListResultInfo data = new ManageBlackListResultInfo();
                        data.setStatus(1);
                        result.setData(data);
                        result.setErrno("0");
                        return result;
                    }
                });
    }

    @Override
    public Observable<RequestResultInfo<ManageStickTopResultInfo>> setStickTopSetting(String uid) {
        return DataRepository.getInstance().queryUserObservable(uid)
                .map(new rx.functions.Func1<UserInfo, RequestResultInfo<ManageStickTopResultInfo>>() {
                    @Override
                    public RequestResultInfo<ManageStickTopResultInfo> call(UserInfo userInfo) {
                        // Stick-top uses the opposite convention from the other settings: setting
                        // writes "1", and the status is 1.
                        userInfo.getContactInfo().setSticktop("1");
                        DataRepository.getInstance().saveUserInfo(userInfo);

                        RequestResultInfo<ManageStickTopResultInfo> result = new RequestResultInfo<>();
                        ManageStickTopResultInfo data = new ManageStickTopResultInfo();
                        data.setStatus(1);
                        result.setData(data);
                        result.setErrno("0");
                        return result;
                    }
                });
    }

    @Override
    public Observable<RequestResultInfo<ManageStickTopResultInfo>> cancelStickTopSetting(String uid) {
        return DataRepository.getInstance().queryUserObservable(uid)
                .map(new rx.functions.Func1<UserInfo, RequestResultInfo<ManageStickTopResultInfo>>() {
                    @Override
                    public RequestResultInfo<ManageStickTopResultInfo> call(UserInfo userInfo) {
                        // Cancelling stick-top writes "0", and the status 0 below mirrors it.
                        userInfo.getContactInfo().setSticktop("0");
                        DataRepository.getInstance().saveUserInfo(userInfo);

                        RequestResultInfo<ManageStickTopResultInfo> result = new RequestResultInfo<>();
                        ManageStickTopResultInfo data = new ManageStickTopResultInfo();
                        data.setStatus(0);
                        result.setData(data);
                        result.setErrno("0");
                        return result;
                    }
                });
    }
}
