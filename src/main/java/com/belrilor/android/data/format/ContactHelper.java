/*
 * Turns server contact responses into lists of UserInfo and ContactInfo and builds string keys
 * scoped to the current account. Each key starts with AppConfig.accountId and "@". The follow-me
 * and verified-contact conversions store a contactUniqueId result on each ContactInfo they hand
 * back. Those conversions work on the ContactInfo and UserInfo objects from the response and
 * change them in place rather than building new ones. The verified-contact conversion also saves
 * its user and contact lists through DataRepository before returning.
 */
package com.belrilor.android.data.format;

import android.text.TextUtils;

import com.belrilor.android.costant.AppConfig;
import com.belrilor.android.data.DataRepository;
import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.contact.ContactAndUserInfo;
import com.belrilor.android.data.bean.contact.ContactAndUserInfoBunch;
import com.belrilor.android.data.bean.contact.ContactsListResultInfo;
import com.belrilor.android.data.bean.contact.PeopleFollowMeResultInfo;
import com.belrilor.android.data.bean.contact.VryContactResultInfo;
import com.belrilor.android.data.bean.user.ComplaintRequestBean;
import com.belrilor.android.data.bean.user.ContactInfo;
import com.belrilor.android.data.bean.user.UserInfo;
import com.belrilor.lib.util.Log;

import java.util.ArrayList;
import java.util.List;

public class ContactHelper {
    /**
     * The instance is created when the class loads, so every getInstance call returns this one
     * object.
     */
    private static ContactHelper instance = new ContactHelper();

    public static ContactHelper getInstance() {
        if (instance == null) {
            instance = new ContactHelper();
        }

        return instance;
    }

    private ContactHelper() {
    }

    /**
     * Keeps the entries whose contact has black_status "1". Null or empty input gives null, not an
     * empty result. If nothing matches, the result holds an empty list. Each element must have a
     * ContactInfo with a non-null black_status.
     */
    public RequestResultInfo<ContactsListResultInfo> toBlackList(List<ContactAndUserInfo> contactAndUserInfoList) {
        RequestResultInfo<ContactsListResultInfo> blackListResultInfo = new RequestResultInfo<>();
        ContactsListResultInfo contactsListResultInfo = new ContactsListResultInfo();
        if (contactAndUserInfoList != null && contactAndUserInfoList.size() > 0) {
            List<ContactAndUserInfo> blackList = new ArrayList<>();
            for (int i = 0; i < contactAndUserInfoList.size(); i++) {
                if (contactAndUserInfoList.get(i).getContactInfo().getBlack_status().equals("1")) {
                    // The new wrapper shares the same UserInfo and ContactInfo objects as the
                    // input entry, so later changes to them show in both.
                    ContactAndUserInfo blackContact = new ContactAndUserInfo();
                    blackContact.setUserInfo(contactAndUserInfoList.get(i).getUserInfo());
                    blackContact.setContactInfo(contactAndUserInfoList.get(i).getContactInfo());
                    blackList.add(blackContact);
                }
            }
            Log.b("devtag", "size of black list is:" + blackList.size());
            contactsListResultInfo.setContacts(blackList);
            blackListResultInfo.setData(contactsListResultInfo);
        } else {
            Log.b("devtag", "toBlackListResultInfo中给的集合为空或大小为0");
            blackListResultInfo = null;
        }
        return blackListResultInfo;
    }

    /**
     * Key format is accountId@type@id. For example, account "7", type "2" and id "99" give
     * "7@2@99". A null bean or an empty complaint id gives only "7@".
     */
    public String complaintUniqueId(final ComplaintRequestBean complaintRequestBean) {
        String uniqueId;
        if (complaintRequestBean != null
                && !TextUtils.isEmpty(complaintRequestBean.getComplaint_id())) {
            uniqueId = AppConfig.accountId
                    + "@" + complaintRequestBean.getComplaint_id_type()
                    + "@" + complaintRequestBean.getComplaint_id();
        } else {
            uniqueId = AppConfig.accountId + "@";
        }
        return uniqueId;
    }

    /**
     * Gives accountId@contactUid, or just accountId@ when the contact or its uid is missing, so
     * every contact without a uid shares one key.
     */
    public String contactUniqueId(final ContactInfo contactInfo) {
        String uniqueId;
        if (contactInfo != null
                && !TextUtils.isEmpty(contactInfo.getContact_uid())) {
            uniqueId = AppConfig.accountId
                    + "@" + contactInfo.getContact_uid();
        } else {
            uniqueId = AppConfig.accountId + "@";
        }
        return uniqueId;
    }

    /**
     * Same pattern as contactUniqueId, keyed by the user id.
     */
    public String userUniqueId(final UserInfo userInfo) {
        String uniqueId;
        if (userInfo != null
                && !TextUtils.isEmpty(userInfo.getId())) {
            uniqueId = AppConfig.accountId
                    + "@" + userInfo.getId();
        } else {
            uniqueId = AppConfig.accountId + "@";
        }
        return uniqueId;
    }


    /**
     * 返回关注我的人列表的数据类型
     */
    public List<ContactInfo> toFollowMeContacts(RequestResultInfo<PeopleFollowMeResultInfo> peopleFollowMeResultInfoRequestResultInfo) {
        // The argument, its data and its list must all be non-null. An empty list returns null
        // instead of an empty list.
        List<ContactInfo> contactInfoList = new ArrayList<>();
        List<ContactAndUserInfo> contactAndUserInfoList = peopleFollowMeResultInfoRequestResultInfo.getData().getList();
        if (contactAndUserInfoList.size() > 0) {
            for (int i = 0; i < contactAndUserInfoList.size(); i++) {
                ContactAndUserInfo contactAndUserInfo = peopleFollowMeResultInfoRequestResultInfo.getData().getList().get(i);
                ContactInfo contactInfo = contactAndUserInfo.getContactInfo();
                // Sets the key and the opposite status on the response's own ContactInfo object,
                // not on a copy.
                contactInfo.setUniqueId(getInstance().contactUniqueId(contactInfo));
                contactInfo.setOppositeContactStatus(String.valueOf(contactAndUserInfo.getOppositeContactStatus()));
                contactInfoList.add(contactInfo);
            }
        } else {
            contactInfoList = null;
        }
        return contactInfoList;
    }

    /**
     * Returns null if the wrapper, its data or its bunch list is null. With no bunches it returns
     * an empty list, which is still saved.
     */
    public List<UserInfo> toVryContactUsers(RequestResultInfo<VryContactResultInfo> vRgtResultInfoRequestResultInfo) {
        List<UserInfo> userInfoList = null;
        if (vRgtResultInfoRequestResultInfo != null
                && vRgtResultInfoRequestResultInfo.getData() != null
                && vRgtResultInfoRequestResultInfo.getData().getList() != null) {
            VryContactResultInfo vRgtResultInfo = vRgtResultInfoRequestResultInfo.getData();
            userInfoList = new ArrayList<>();
            List<ContactInfo> contactInfoList = new ArrayList<>();
            for (ContactAndUserInfoBunch bunch : vRgtResultInfo.getList()) {
                List<ContactAndUserInfo> contactAndUserInfoList = bunch.getList();
                // The bunch name picks the group. "1" marks mutual users, "2" marks star users,
                // and any other name marks normal users. Only the user at index 0 of each bunch
                // gets the matching first-in-group flag.
                String oRder = String.valueOf(bunch.getName());
                for (int i = 0; i < contactAndUserInfoList.size(); i++) {
                    ContactAndUserInfo contactAndUserInfo = contactAndUserInfoList.get(i);
                    UserInfo userInfo = contactAndUserInfo.getUserInfo();
                    ContactInfo contactInfo = contactAndUserInfo.getContactInfo();
                    if (i == 0
                            && oRder.equals("1")) {
                        userInfo.setisFirstInMutualUsers(true);
                    } else if (i == 0
                            && oRder.equals("2")) {
                        userInfo.setIsFirstInStarUsers(true);
                    } else if (i == 0) {
                        userInfo.setIsFirstInNormalUsers(true);
                    }
                    contactInfo.setUniqueId(getInstance().contactUniqueId(contactInfo));
                    contactInfo.setOppositeContactStatus(String.valueOf(contactAndUserInfo.getOppositeContactStatus()));
                    contactInfoList.add(contactInfo);
                    userInfo.setContact_status(contactAndUserInfo.getContact_status());
                    userInfo.setContactInfoForRam(contactInfo);
                    userInfoList.add(userInfo);
                }
            }
            // Both lists are saved after every bunch is processed, so the stored contacts carry
            // the keys and statuses set above.
            DataRepository.getInstance().saveUserInfoList(userInfoList);
            DataRepository.getInstance().saveContactInfoList(contactInfoList);
        }
        return userInfoList;
    }

    /**
     * The input must be non-null. Each UserInfo from the input gets its ContactInfo attached in
     * memory and is returned as the same object.
     */
    public List<UserInfo> toUserInfos(List<ContactAndUserInfo> contactAndUserInfos) {
        List<UserInfo> userInfos = new ArrayList<>();
        for (ContactAndUserInfo contactAndUserInfo : contactAndUserInfos) {
            UserInfo userInfo = contactAndUserInfo.getUserInfo();
            userInfo.setContactInfoForRam(contactAndUserInfo.getContactInfo());
            userInfos.add(userInfo);
        }
        return userInfos;
    }
}
