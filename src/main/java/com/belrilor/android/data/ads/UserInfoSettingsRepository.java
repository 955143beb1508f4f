/*
 * Toggles per-user settings for one user id, as set and cancel pairs: no disturbing, star, black
 * list and stick top. Every method picks remoteSource when stub is true and localSource otherwise,
 * then returns that source's Observable unchanged.
 */
package com.belrilor.android.data.ads;

import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.contact.ManageBlackListResultInfo;
import com.belrilor.android.data.bean.contact.ManageNoDisturbingResultInfo;
import com.belrilor.android.data.bean.contact.ManageStarUserResultInfo;
import com.belrilor.android.data.bean.contact.ManageStickTopResultInfo;
import com.belrilor.android.data.source.base.UserInfoSettingsDataSource;
import com.belrilor.android.data.source.remote.UserSettingsRemoteSource;

import rx.Observable;

/**
 * Fields are declared in the opposite order to sibling repositories. Both are
 * UserSettingsRemoteSource: the stub-package ContactSettingsDataSource only changes the local copy
 * and reports success, so stub true asks the server too.
 */
public class UserInfoSettingsRepository {
    private UserInfoSettingsDataSource localSource = new UserSettingsRemoteSource();
    private UserInfoSettingsDataSource remoteSource = new UserSettingsRemoteSource();

    /**
     * The body is empty because the field initializers have already built both sources before it
     * runs.
     */
    public UserInfoSettingsRepository() {
    }

    public Observable<RequestResultInfo<ManageNoDisturbingResultInfo>> setNoDisturbing(boolean stub, String userId) {
        // Each set method has a cancel pair below that takes the same user id. The pair shares one
        // result type, so the reply alone does not tell which one ran.
        return stub ? remoteSource.setNoDisturbing(userId) : localSource.setNoDisturbing(userId) ;
    }

    public Observable<RequestResultInfo<ManageNoDisturbingResultInfo>> cancelNoDisturbing(boolean stub, String userId) {
        return stub ? remoteSource.cancelNoDisturbing(userId) : localSource.cancelNoDisturbing(userId) ;
    }

    public Observable<RequestResultInfo<ManageStarUserResultInfo>> setStarUser(boolean stub, String userId) {
        // The star and black-list toggles here cover the same actions as
        // ContactsRepository.starUser and BlackListRepository.manageBlackList, but they call a
        // different data source type, UserInfoSettingsDataSource.
        return stub ? remoteSource.setStarUser(userId) : localSource.setStarUser(userId) ;
    }

    public Observable<RequestResultInfo<ManageStarUserResultInfo>> cancelStarUser(boolean stub, String userId) {
        return stub ? remoteSource.cancelStarUser(userId) : localSource.cancelStarUser(userId) ;
    }

    public Observable<RequestResultInfo<ManageBlackListResultInfo>> setBlackList(boolean stub, String userId) {
        return stub ? remoteSource.setBlackList(userId) : localSource.setBlackList(userId) ;
    }

    public Observable<RequestResultInfo<ManageBlackListResultInfo>> cancelBlackList(boolean stub, String userId) {
        return stub ? remoteSource.cancelBlackList(userId) : localSource.cancelBlackList(userId) ;
    }

    public Observable<RequestResultInfo<ManageStickTopResultInfo>> setStickTop(boolean stub, String userId){
        // The repository methods setStickTop and cancelStickTop forward to setStickTopSetting and
        // cancelStickTopSetting on the source.
        return stub ? remoteSource.setStickTopSetting(userId) : localSource.setStickTopSetting(userId) ;
    }

    public Observable<RequestResultInfo<ManageStickTopResultInfo>> cancelStickTop(boolean stub, String userId){
        return stub ? remoteSource.cancelStickTopSetting(userId) : localSource.cancelStickTopSetting(userId) ;
    }

}
