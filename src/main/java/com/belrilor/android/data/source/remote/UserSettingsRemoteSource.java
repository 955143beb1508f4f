/*
 * Sends per-contact settings to the server and mirrors each confirmed change into local storage.
 * The settings are no-disturbing, star, blacklist and stick-top, each handled by a pair of
 * methods. Every method builds a wyid plus switch map, calls the matching BelriLorApi endpoint
 * and, inside map, checks for errno "0", non-null data and status 1. Only then does it load the
 * contact through DataRepository, write the same switch value into the matching field and save it;
 * the stick-top pair also updates the full UserInfo. All other results are logged and the response
 * is returned unchanged.
 */
package com.belrilor.android.data.source.remote;

import com.belrilor.android.data.DataRepository;
import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.contact.ManageBlackListResultInfo;
import com.belrilor.android.data.bean.contact.ManageNoDisturbingResultInfo;
import com.belrilor.android.data.bean.contact.ManageStarUserResultInfo;
import com.belrilor.android.data.bean.contact.ManageStickTopResultInfo;
import com.belrilor.android.data.bean.user.ContactInfo;
import com.belrilor.android.data.bean.user.UserInfo;
import com.belrilor.android.data.source.base.UserInfoSettingsDataSource;
import com.belrilor.android.http.api.BelriLorApi;
import com.belrilor.lib.util.Log;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

public class UserSettingsRemoteSource implements UserInfoSettingsDataSource{
    @Override
    public Observable<RequestResultInfo<ManageNoDisturbingResultInfo>> setNoDisturbing(final String userId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("wyid", userId);
        // switch 0 is sent, and on success the local disturb field is set to that same value, "0".
        params.put("switch", String.valueOf(0));
        return BelriLorApi.getInstance().fetchNoDisturbing(params).map(new Func1<RequestResultInfo<ManageNoDisturbingResultInfo>, RequestResultInfo<ManageNoDisturbingResultInfo>>() {
            @Override
            public RequestResultInfo<ManageNoDisturbingResultInfo> call(RequestResultInfo<ManageNoDisturbingResultInfo> resultInfo) {
                // the whole request result is ok, and the data is ok
                if (resultInfo != null) {
                    // Success needs all three: errno exactly "0", non-null data and status 1. The
                    // errno null check comes first so equals is never called on null, and the data
                    // null check guards getStatus.
                    if (resultInfo.getErrno() != null && resultInfo.getErrno().equals("0") && resultInfo.getData() != null && resultInfo.getData().getStatus() == 1) {
                        // The stored contact for userId is read, changed and saved back, and only
                        // a confirmed request reaches this point.
                        ContactInfo contactInfo = DataRepository.getInstance().queryContactInfo(userId);
                        contactInfo.setDisturb(String.valueOf(0));
                        DataRepository.getInstance().saveContactInfo(contactInfo);
                    } else if (resultInfo.getErrno() != null && !resultInfo.getErrno().equals("0")) {
                        Log.b("harlow", "cancel no disturbing: error no:" + resultInfo.getErrno() + "error msg:" + resultInfo.getErrmsg());
                    } else if (resultInfo.getData() == null) {
                        Log.b("harlow", "cancel no disturbing: ManageNoDisturbingReusltInfo: resultInfo.getData() == null");
                    } else {
                        // Reached when data is present but success still failed. For example,
                        // errno "0" with status 0 lands here, and so does errno null with status
                        // 1, because the first branch needs errno "0" and the second needs a
                        // non-null errno.
                        Log.b("harlow", "cancel no disturbing");
                    }
                } else {
                    Log.b("harlow", "cancel no disturbing: ManageNoDisturbingResultInfo resultInfo == null");
                }
                // The response is returned in every case, so subscribers get the raw server answer
                // and must judge success themselves.
                return resultInfo;
            }
        });

    }

    @Override
    public Observable<RequestResultInfo<ManageNoDisturbingResultInfo>> cancelNoDisturbing(final String userId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("wyid", userId);
        // switch 1 is sent, and on success disturb is stored as "1", the same value.
        params.put("switch", String.valueOf(1));
        return BelriLorApi.getInstance().fetchNoDisturbing(params).map(new Func1<RequestResultInfo<ManageNoDisturbingResultInfo>, RequestResultInfo<ManageNoDisturbingResultInfo>>() {
            @Override
            public RequestResultInfo<ManageNoDisturbingResultInfo> call(RequestResultInfo<ManageNoDisturbingResultInfo> resultInfo) {

                if (resultInfo != null) {
                    // These are the same three conditions as in setNoDisturbing in a different
                    // order. Because they are joined by && the outcome is identical, and data is
                    // still checked for null before getStatus.
                    if (resultInfo.getData() != null && resultInfo.getData().getStatus() == 1 && resultInfo.getErrno() != null && resultInfo.getErrno().equals("0")) {
                        ContactInfo contactInfo = DataRepository.getInstance().queryContactInfo(userId);
                        contactInfo.setDisturb(String.valueOf(1));
                        DataRepository.getInstance().saveContactInfo(contactInfo);
                    } else if (resultInfo.getErrno() != null && !resultInfo.getErrno().equals("0")) {
                        Log.b("harlow", "set no disturbing: error no: " + resultInfo.getErrno() + "error msg: " + resultInfo.getErrmsg());
                    } else if (resultInfo.getData() == null) {
                        Log.b("harlow", "set no disturbing: ManageNoDisturbingReusltInfo: resultInfo.getData() == null");
                    } else {
                        Log.b("harlow", "set no disturbing: other error");
                    }
                } else {
                    Log.b("harlow", "set no disturbing: ManageNoDisturbingResultInfo resultInfo == null");
                }
                return resultInfo;
            }
        });
    }

    @Override
    public Observable<RequestResultInfo<ManageStarUserResultInfo>> setStarUser(final String userId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("wyid", userId);
        // switch 0 is sent, and on success star_status is stored as "0".
        params.put("switch", String.valueOf(0));
        return BelriLorApi.getInstance().fetchStarUsers(params).map(new Func1<RequestResultInfo<ManageStarUserResultInfo>, RequestResultInfo<ManageStarUserResultInfo>>() {
            @Override
            public RequestResultInfo<ManageStarUserResultInfo> call(RequestResultInfo<ManageStarUserResultInfo> resultInfo) {

                if (resultInfo != null) {
                    // This uses the same success test and branch order as the no-disturbing pair,
                    // so a null errno with valid data falls to the last else.
                    if (resultInfo.getErrno() != null && resultInfo.getErrno().equals("0") && resultInfo.getData() != null && resultInfo.getData().getStatus() == 1) {
                        ContactInfo contactInfo = DataRepository.getInstance().queryContactInfo(userId);
                        // Only star_status changes; the other fields of the loaded contact are
                        // saved back as they were read.
                        contactInfo.setStar_status(String.valueOf(0));
                        DataRepository.getInstance().saveContactInfo(contactInfo);
                    } else if (resultInfo.getErrno() != null && !resultInfo.getErrno().equals("0")) {
                        Log.b("harlow", "cancel star user: error no: " + resultInfo.getErrno() + "error msg:" + resultInfo.getErrmsg());
                    } else if (resultInfo.getData() == null) {
                        Log.b("harlow", "cancel star user: ManageStarUserResultInfo: resultInfo.getData() == null");
                    } else {
                        Log.b("harlow", "cancel star user: other error");
                    }
                } else {
                    Log.b("harlow", "cancel star user: ManageStarUserResultInfo resultInfo == null");
                }
                return resultInfo;
            }
        });
    }

    @Override
    public Observable<RequestResultInfo<ManageStarUserResultInfo>> cancelStarUser(final String userId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("wyid", userId);
        // switch 1 is sent, and on success star_status is stored as "1".
        params.put("switch", String.valueOf(1));
        return BelriLorApi.getInstance().fetchStarUsers(params).map(new Func1<RequestResultInfo<ManageStarUserResultInfo>, RequestResultInfo<ManageStarUserResultInfo>>() {
            @Override
            public RequestResultInfo<ManageStarUserResultInfo> call(RequestResultInfo<ManageStarUserResultInfo> resultInfo) {
                if (resultInfo != null) {
                    // The local field changes only when the server confirms with errno "0" and
                    // status 1; a non-"0" errno is logged with its message.
                    if (resultInfo.getErrno() != null && resultInfo.getErrno().equals("0") && resultInfo.getData() != null && resultInfo.getData().getStatus() == 1) {
                        ContactInfo contactInfo = DataRepository.getInstance().queryContactInfo(userId);
                        contactInfo.setStar_status(String.valueOf(1));
                        DataRepository.getInstance().saveContactInfo(contactInfo);
                    } else if (resultInfo.getErrno() != null && !resultInfo.getErrno().equals("0")) {
                        Log.b("harlow", "set star user: error no: " + resultInfo.getErrno() + "error msg:" + resultInfo.getErrmsg());
                    } else if (resultInfo.getData() == null) {
                        Log.b("harlow", "set star user: ManageStarUserResultInfo: resultInfo.getData() == null");
                    } else {
                        Log.b("harlow", "set star user: other error");
                    }
                } else {
                    Log.b("harlow", "set star user: ManageStarUserResultInfo resultInfo == null");
                }
                return resultInfo;
            }
        });
    }

    @Override
    public Observable<RequestResultInfo<ManageBlackListResultInfo>> setBlackList(final String userId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("wyid", userId);
        // switch 0 is sent and black_status "0" is stored on success. This is the same request and
        // local update as BlackListRemoteSource.updateBlackList.
        params.put("switch", String.valueOf(0));
        return BelriLorApi.getInstance().fetchBlackList(params).map(new Func1<RequestResultInfo<ManageBlackListResultInfo>, RequestResultInfo<ManageBlackListResultInfo>>() {
            @Override
            public RequestResultInfo<ManageBlackListResultInfo> call(RequestResultInfo<ManageBlackListResultInfo> resultInfo) {
                if (resultInfo != null) {
                    // Contact data is only read and written after errno, data and status all pass,
                    // so a failed call leaves black_status as it was.
                    if (resultInfo.getErrno() != null && resultInfo.getErrno().equals("0") && resultInfo.getData() != null && resultInfo.getData().getStatus() == 1) {
                        ContactInfo contactInfo = DataRepository.getInstance().queryContactInfo(userId);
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
                return resultInfo;
            }
        });
    }

    @Override
    public Observable<RequestResultInfo<ManageBlackListResultInfo>> cancelBlackList(final String userId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("wyid", userId);
        // switch 1 is sent and black_status "1" is stored on success.
        params.put("switch", String.valueOf(1));
        return BelriLorApi.getInstance().fetchBlackList(params).map(new Func1<RequestResultInfo<ManageBlackListResultInfo>, RequestResultInfo<ManageBlackListResultInfo>>() {
            @Override
            public RequestResultInfo<ManageBlackListResultInfo> call(RequestResultInfo<ManageBlackListResultInfo> resultInfo) {
                if (resultInfo != null) {
                    // This is the same three-part success test; other outcomes fall through to the
                    // logging branches in the same order as the other settings calls.
                    if (resultInfo.getErrno() != null && resultInfo.getErrno().equals("0") && resultInfo.getData() != null && resultInfo.getData().getStatus() == 1) {
                        ContactInfo contactInfo = DataRepository.getInstance().queryContactInfo(userId);
                        contactInfo.setBlack_status(String.valueOf(1));
                        DataRepository.getInstance().saveContactInfo(contactInfo);
                    } else if (resultInfo.getErrno() != null && !resultInfo.getErrno().equals("0")) {
                        Log.b("harlow", "add black status: error no: " + resultInfo.getErrno() + "error msg: " + resultInfo.getErrmsg());
                    } else if (resultInfo.getData() == null) {
                        Log.b("harlow", "add black status: ManageBlackListResultInfo: resultInfo.getData() == null");
                    } else {
                        Log.b("harlow", "add black status: other error");
                    }
                } else {
                    Log.b("harlow", "add black status: ManageBlackListResultInfo resultInfo == null");
                }
                return resultInfo;
            }
        });
    }

    @Override
    public Observable<RequestResultInfo<ManageStickTopResultInfo>> setStickTopSetting(final String userId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("wyid", userId);
        // switch 1 is sent, and on success "1" is written in two places: the stored contact and
        // the contact info carried by the full user record.
        params.put("switch", String.valueOf(1));
        return BelriLorApi.getInstance().fetchStickTop(params).map(new Func1<RequestResultInfo<ManageStickTopResultInfo>, RequestResultInfo<ManageStickTopResultInfo>>() {
            @Override
            public RequestResultInfo<ManageStickTopResultInfo> call(RequestResultInfo<ManageStickTopResultInfo> resultInfo) {
                if(resultInfo != null) {
                    if (resultInfo.getErrno() != null && resultInfo.getErrno().equals("0") && resultInfo.getData() != null && resultInfo.getData().getStatus() == 1) {
                        ContactInfo contactInfo = DataRepository.getInstance().queryContactInfo(userId);
                        contactInfo.setSticktop(String.valueOf(1));
                        DataRepository.getInstance().saveContactInfo(contactInfo);
                        // The full UserInfo carries its own contact info object, which is set
                        // separately and saved through saveUserInfo, so both records end up
                        // holding the same sticktop value.
                        UserInfo userInfo = DataRepository.getInstance().queryFullUserInfo(userId);
                        userInfo.getContactInfoForRam().setSticktop(String.valueOf(1));
                        DataRepository.getInstance().saveUserInfo(userInfo);
                    } else if(resultInfo.getErrno() != null && !resultInfo.getErrno().equals("0")) {
                        Log.b("harlow", "set stick top: error no:" + resultInfo.getErrno() + "  error msg: " + resultInfo.getErrmsg());
                    } else if(resultInfo.getData() == null) {
                        Log.b("harlow", "set stick top: ManageStickTopResultInfo: resultInfo.getData() == null");
                    } else {
                        Log.b("harlow", "set stick top: other error");
                    }
                } else {
                    Log.b("harlow", "set stick top: ManageStickTopResultInfo resultInfo == null");
                }
                return resultInfo;
            }
        });
    }

    @Override
    public Observable<RequestResultInfo<ManageStickTopResultInfo>> cancelStickTopSetting(final String userId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("wyid", userId);
        // switch 0 is sent, and on success sticktop "0" is written to both the stored contact and
        // the user record's contact info.
        params.put("switch", String.valueOf(0));
        return BelriLorApi.getInstance().fetchStickTop(params).map(new Func1<RequestResultInfo<ManageStickTopResultInfo>, RequestResultInfo<ManageStickTopResultInfo>>() {
            @Override
            public RequestResultInfo<ManageStickTopResultInfo> call(RequestResultInfo<ManageStickTopResultInfo> resultInfo) {
                if (resultInfo != null) {
                    // This is the same success test as setStickTopSetting. Both saves happen only
                    // together inside this branch, so the two records are not updated one without
                    // the other here.
                    if (resultInfo.getErrno() != null && resultInfo.getErrno().equals("0") && resultInfo.getData() != null && resultInfo.getData().getStatus() == 1) {
                        ContactInfo contactInfo = DataRepository.getInstance().queryContactInfo(userId);
                        contactInfo.setSticktop(String.valueOf(0));
                        DataRepository.getInstance().saveContactInfo(contactInfo);
                        // The user record is reloaded after the contact save and updated on its
                        // own contact info object before saveUserInfo.
                        UserInfo userInfo = DataRepository.getInstance().queryFullUserInfo(userId);
                        userInfo.getContactInfoForRam().setSticktop(String.valueOf(0));
                        DataRepository.getInstance().saveUserInfo(userInfo);
                    } else if(resultInfo.getErrno() != null && !resultInfo.getErrno().equals("0")) {
                        Log.b("harlow", "cancel stick top: ManageStickTopResultInfo: resultInfo.getData() == null");
                    } else if(resultInfo.getData() == null) {
                        Log.b("harlow", "cancel stick top: ManageStickTopResultInfo: resultInfo.getData() == null");
                    } else {
                        Log.b("harlow", "cancel stick top: other error");
                    }
                } else {
                    Log.b("harlow", "cancel stick top: ManageStickTopResultInfo resultInfo == null");
                }
                // The response is returned unchanged whichever branch ran.
                return resultInfo;
            }
        });
    }
}
