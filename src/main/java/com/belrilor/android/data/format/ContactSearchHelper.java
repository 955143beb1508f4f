/*
 * Shapes data for the contact and search screens. Search matches from the user store and from
 * full-text chat indexes become SearchContactItemBean rows tagged with integer display types,
 * split into collapsed and expanded lists per section; buildResultController and toGroupIndex
 * later read those types back. Contacts and users get the uppercase pinyin initial of their
 * display name as a first char, and per-letter position indexes are built from it for a letter
 * side bar, which toSectionTitles turns into a title array. Feed lists are joined with the profile
 * map that arrives with them, and small helpers build display strings. letterIndexMap is shared
 * state that buildLetterIndexMap refills before the first-char lookups; sortContacts and sortUsers
 * call it themselves.
 */
package com.belrilor.android.data.format;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.lucene.LuceneService;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.search.model.MsgIndexRecord;
import com.belrilor.android.BelriLorApp;
import com.belrilor.android.costant.AppConfig;
import com.belrilor.android.data.DataRepository;
import com.belrilor.android.data.bean.contact.ContactAndUserInfo;
import com.belrilor.android.data.bean.contact.MoreChatRecordInfoBean;
import com.belrilor.android.data.bean.contact.QueryUserResultInfo;
import com.belrilor.android.data.bean.contact.SearchContactItemBean;
import com.belrilor.android.data.bean.contact.SearchDisplayBean;
import com.belrilor.android.data.bean.contact.SearchResultControllerBean;
import com.belrilor.android.data.bean.iveryone.FeedItemBean;
import com.belrilor.android.data.bean.iveryone.GetFriendCircleFeedResultInfo;
import com.belrilor.android.data.bean.iveryone.GetUserFeedResultInfo;
import com.belrilor.android.data.bean.memberplan.PurchaseListBean;
import com.belrilor.android.data.bean.singlechat.chatrecord.SingleChatRecord;
import com.belrilor.android.data.bean.user.ContactInfo;
import com.belrilor.android.data.bean.user.UserInfo;
import com.belrilor.android.util.DisplayTextFormatter;
import com.belrilor.android.util.PinyinHelper;
import com.belrilor.lib.util.Log;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stateless apart from letterIndexMap, so one shared instance serves all callers.
 */
public class ContactSearchHelper {
    /**
     * Created eagerly when the class loads, so the null check in getInstance only matters if this
     * field is reset.
     */
    private static ContactSearchHelper instance = new ContactSearchHelper();
    /**
     * Only its keys are consulted in this class, as the set of allowed section letters: A to Z
     * plus "#".
     */
    private HashMap<String, Integer> letterIndexMap = new HashMap<>();

    public static ContactSearchHelper getInstance() {
        if (instance == null) {
            instance = new ContactSearchHelper();
        }
        return instance;
    }

    private ContactSearchHelper() {
    }

    /**
     * Clears and refills the shared field, then returns that same map rather than a copy, so
     * callers see any later refill.
     */
    private Map<String, Integer> buildLetterIndexMap() {
        letterIndexMap.clear();
        letterIndexMap.put("A", 0);
        letterIndexMap.put("B", 1);
        letterIndexMap.put("C", 2);
        letterIndexMap.put("D", 3);
        letterIndexMap.put("E", 4);
        letterIndexMap.put("F", 5);
        letterIndexMap.put("G", 6);
        letterIndexMap.put("H", 7);
        letterIndexMap.put("I", 8);
        letterIndexMap.put("J", 9);
        letterIndexMap.put("K", 10);
        letterIndexMap.put("L", 11);
        letterIndexMap.put("M", 12);
        letterIndexMap.put("N", 13);
        letterIndexMap.put("O", 14);
        letterIndexMap.put("P", 15);
        letterIndexMap.put("Q", 16);
        letterIndexMap.put("R", 17);
        letterIndexMap.put("S", 18);
        letterIndexMap.put("T", 19);
        letterIndexMap.put("U", 20);
        letterIndexMap.put("V", 21);
        letterIndexMap.put("W", 22);
        letterIndexMap.put("X", 23);
        letterIndexMap.put("Y", 24);
        letterIndexMap.put("Z", 25);
        letterIndexMap.put("#", 26);
        return letterIndexMap;
    }

    /**
     * Returns null when the query result or its user is null; otherwise copies only avatar,
     * nickname and id.
     */
    public SearchContactItemBean toSearchContactItem(QueryUserResultInfo queryUserResultInfo) {
        SearchContactItemBean secondaryItem = null;
        if (queryUserResultInfo != null && queryUserResultInfo.getUserInfo() != null) {
            UserInfo userInfo = queryUserResultInfo.getUserInfo();
            secondaryItem = new SearchContactItemBean();
            secondaryItem.setAvatar(userInfo.getAvatar());
            secondaryItem.setNickname(userInfo.getNickname());
            secondaryItem.setId(userInfo.getId());
        }

        return secondaryItem;
    }

    /**
     * Builds all three result sections in one pass: the exact-ID hit, contacts matching the key,
     * and chat-record hits per contact. The chat part runs one index search and one user lookup
     * for every stored contact, so its cost grows with the contact count.
     */
    public SearchDisplayBean buildSearchDisplay(String key, SearchContactItemBean searchContactItem) {
        List<SearchContactItemBean> accurateResultListUnexp = new ArrayList<>();
        if (searchContactItem != null) {
            // A fresh copy is made so that setting display type 4 and the "ID：" content leaves the
            // caller's item unchanged.
            SearchContactItemBean accurateItemBean = new SearchContactItemBean();
            accurateItemBean.setId(searchContactItem.getId());
            accurateItemBean.setDisplayType(4);
            accurateItemBean.setAvatar(searchContactItem.getAvatar());
            accurateItemBean.setNickname(searchContactItem.getNickname());
            accurateItemBean.setContent("ID：" + searchContactItem.getId());
            accurateResultListUnexp.add(accurateItemBean);
        }

        List<UserInfo> originalResultlist = DataRepository.getInstance().searchUsers(key);
        List<SearchContactItemBean> contactResultListExp = new ArrayList<>();
        List<SearchContactItemBean> contactResultListUnexp = new ArrayList<>();
        if (originalResultlist != null && originalResultlist.size() > 0) {
            for (UserInfo originalResult :
                    originalResultlist) {
                // For the first two results, this same object goes into both the collapsed and the
                // expanded list, so a later change to one shows in the other.
                SearchContactItemBean secondaryItem = new SearchContactItemBean();
                secondaryItem.setAvatar(originalResult.getAvatar());
                secondaryItem.setNickname(originalResult.getNickname());
                if (originalResult.getContactInfoForRam() != null) {
                    secondaryItem.setContent(originalResult.getContactInfoForRam().getRemark());
                }
                secondaryItem.setId(originalResult.getId());
                // The collapsed list shows two contacts followed by a "more" entry
                if (contactResultListUnexp.size() == 0) {
                    secondaryItem.setDisplayType(10);
                    contactResultListUnexp.add(secondaryItem);
                } else if (contactResultListUnexp.size() == 1) {
                    secondaryItem.setDisplayType(11);
                    contactResultListUnexp.add(secondaryItem);
                } else if (contactResultListUnexp.size() == 2) {
                    // The third result gets its own object for the "more" row, so type 12 and the
                    // divider stay out of the expanded list; results after the third are left out
                    // of the collapsed list.
                    SearchContactItemBean searchMore = new SearchContactItemBean();
                    searchMore.setAvatar(originalResult.getAvatar());
                    searchMore.setNickname(originalResult.getNickname());
                    searchMore.setId(originalResult.getId());
                    searchMore.setDisplayType(12);
                    searchMore.setIsDividerVisible(true);
                    contactResultListUnexp.add(searchMore);
                }
                // Trace with four results: collapsed becomes [10, 11, 12], and expanded becomes
                // [10, 11, 11, 11], because the third and fourth items only get a type here.
                if (contactResultListExp.size() < 2) {
                    contactResultListExp.add(secondaryItem);
                } else {
                    secondaryItem.setDisplayType(11);
                    contactResultListExp.add(secondaryItem);
                }
            }
        }
        // Chat records: one row for each contact whose session holds messages containing the key,
        // carrying what MainFindAccountActivity and FindMoreActivity need to search that session.
        // Types as for contacts: collapsed [16, 17, 18 (more)], expanded [16, 17, 17, ...].
        List<SearchContactItemBean> chatRecordResultListExp = new ArrayList<>();
        List<SearchContactItemBean> chatRecordResultListUnexp = new ArrayList<>();
        for (ContactInfo contactInfo : DataRepository.getInstance().queryAllContactInfos()) {
            List<MsgIndexRecord> records = NIMClient.getService(LuceneService.class)
                    .searchSessionBlock(key, SessionTypeEnum.P2P, contactInfo.getContact_uid());
            UserInfo user = DataRepository.getInstance().queryFullUserInfo(contactInfo.getContact_uid());
            // Contacts with no hits, or whose profile can't be resolved, get no row at all.
            if (records == null || records.size() == 0 || user == null) {
                continue;
            }
            // This bean carries the query, session and hit count, so the row can open a search
            // scoped to that one conversation.
            MoreChatRecordInfoBean moreChatRecordInfo = new MoreChatRecordInfoBean();
            moreChatRecordInfo.setQuery(key);
            moreChatRecordInfo.setResultCount(records.size());
            moreChatRecordInfo.setSessionType(SessionTypeEnum.P2P);
            moreChatRecordInfo.setSessionId(contactInfo.getContact_uid());
            moreChatRecordInfo.setRemark(DisplayTextFormatter.getInstance().getUserDisplayName(user));
            SearchContactItemBean chatRecordItem = new SearchContactItemBean();
            chatRecordItem.setId(user.getId());
            chatRecordItem.setAvatar(user.getAvatar());
            chatRecordItem.setNickname(moreChatRecordInfo.getRemark());
            // With exactly one hit the row shows that message's text; with more it shows the count
            // followed by a fixed label, for example 5 hits give "5" plus that label.
            chatRecordItem.setContent(records.size() == 1 ? records.get(0).getText() : records.size() + "条相关聊天记录");
            chatRecordItem.setMoreChatRecordInfoBean(moreChatRecordInfo);
            chatRecordItem.setDisplayType(chatRecordResultListExp.size() == 0 ? 16 : 17);
            // As with contacts, the first two items are shared between the collapsed and expanded
            // lists, and the third becomes a separate type-18 "more" copy.
            if (chatRecordResultListUnexp.size() < 2) {
                chatRecordResultListUnexp.add(chatRecordItem);
            } else if (chatRecordResultListUnexp.size() == 2) {
                SearchContactItemBean searchMore = new SearchContactItemBean();
                searchMore.setId(user.getId());
                searchMore.setAvatar(user.getAvatar());
                searchMore.setNickname(chatRecordItem.getNickname());
                searchMore.setContent(chatRecordItem.getContent());
                searchMore.setMoreChatRecordInfoBean(moreChatRecordInfo);
                searchMore.setDisplayType(18);
                searchMore.setIsDividerVisible(true);
                chatRecordResultListUnexp.add(searchMore);
            }
            chatRecordResultListExp.add(chatRecordItem);
        }
        SearchDisplayBean searchDisplay = new SearchDisplayBean();
        searchDisplay.setAccurateResultListUnexp(accurateResultListUnexp);
        searchDisplay.setContactResultListUnexp(contactResultListUnexp);
        searchDisplay.setContactResultListExp(contactResultListExp);
        searchDisplay.setChatRecordResultListUnexp(chatRecordResultListUnexp);
        searchDisplay.setChatRecordResultListExp(chatRecordResultListExp);
        return searchDisplay;
    }

    /**
     * Chooses which section to expand from the type of the tapped row: 12 expands contacts, 18
     * chat records and 24 the presentation section, and each of these clears the other two flags.
     * For any other type no setter is called, so the controller keeps its defaults. A position
     * outside the list throws from List.get.
     */
    public SearchResultControllerBean buildResultController(List<SearchContactItemBean> currentDisplayList,
                                                            int position) {
        int type = currentDisplayList.get(position).getDisplayType();
        SearchResultControllerBean resultController = new SearchResultControllerBean();
        if (type == 12) {
            resultController.setContactIsExp(true);
            resultController.setChatRecordIsExp(false);
            resultController.setPresentationIsExp(false);
        } else if (type == 18) {
            resultController.setChatRecordIsExp(true);
            resultController.setContactIsExp(false);
            resultController.setPresentationIsExp(false);
        } else if (type == 24) {
            resultController.setPresentationIsExp(true);
            resultController.setContactIsExp(false);
            resultController.setChatRecordIsExp(false);
        }
        return resultController;
    }

    /**
     * Turns an IM message into a SingleChatRecord for the current account, with the time stored as
     * the decimal string of getTime().
     */
    public SingleChatRecord buildSingleChatRecord(IMMessage message) {
        SingleChatRecord chatRecord = new SingleChatRecord();
        chatRecord.setAccountId(AppConfig.accountId);
        chatRecord.setCharaContent(message.getContent());
        chatRecord.setSentTime(String.valueOf(message.getTime()));
        chatRecord.setFromWhomWyId(message.getFromAccount());
        UserInfo with;
        // Incoming messages are marked 0 and look up the peer through the session id; outgoing
        // messages are marked 1 and look up the sender, which is the local account.
        if (message.getDirect() == MsgDirectionEnum.In) {
            chatRecord.setMessageDirection(0);
            with = DataRepository.getInstance().queryFullUserInfo(message.getSessionId());
        } else {
            chatRecord.setMessageDirection(1);
            with = DataRepository.getInstance().queryFullUserInfo(message.getFromAccount());
        }
        // If the profile lookup finds nothing, the nickname is left unset instead of failing.
        if (with != null) chatRecord.setFromWhomNickname(with.getNickname());
        chatRecord.setWithWhom(message.getSessionId());
        Log.d("chatrecord", "fuck message: from account:" + message.getFromAccount() + "sessionid:--" + message.getSessionId() + "uuid:--" + message.getUuid());
        return chatRecord;
    }

    /**
     * Thin pass-through to the repository's full-profile lookup; null when the session id is
     * unknown there.
     */
    public UserInfo findUserInfo(String sessionId) {
        UserInfo userinfo = DataRepository.getInstance().queryFullUserInfo(sessionId);
        return userinfo;
    }

    /**
     * Always two fraction digits under the default locale's symbols and DecimalFormat's default
     * half-even rounding, so 2 gives "2.00" and 1.5 gives "1.50".
     */
    public String formatTwoDecimals(double quotedAmount) {
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        return decimalFormat.format(quotedAmount);
    }

    /**
     * Only 1, 3 and 4 have labels; -1 and any other value return the empty string.
     */
    public String getCategoryName(int search_param) {
        String tip = "";
        switch (search_param) {
            case 3:
                tip = "聊天记录";
                break;
            case 1:
                tip = "联系人";
                break;
            case 4:
                tip = "个人介绍";
                break;
            case -1:
                tip = "";
                break;
        }
        return tip;
    }

    /**
     * Puts the hit count and the contact's remark into a fixed sentence; both getters are used as
     * they are, so a null remark shows up as "null".
     */
    public String buildMoreChatRecordTip(MoreChatRecordInfoBean moreChatRecordResultInfo) {
        String tip = "共" + moreChatRecordResultInfo.getResultCount() + "条与" + moreChatRecordResultInfo.getRemark() + "相关的聊天记录";
        return tip;
    }

    /**
     * Keeps the rows of one display type for the chosen category and stamps their search type in
     * place on the caller's objects. Mapping: 0 keeps type 11 and stamps 1; 1 keeps 14 and stamps
     * 2; 2 keeps 8 with no stamp; 3 keeps 17 or 20 and stamps 3; 4 keeps 23 and stamps 4; 5 keeps
     * 26 and stamps 5. Any other category yields an empty list.
     */
    public ArrayList<SearchContactItemBean> filterByDisplayType(ArrayList<SearchContactItemBean> rawList, int new_my_friends) {
        ArrayList<SearchContactItemBean> result = new ArrayList<>();
        switch (new_my_friends) {
            case 4: {
                for (SearchContactItemBean item :
                        rawList) {
                    if (item.getDisplayType() == 23) {
                        item.setSearchType(4);
                        result.add(item);
                    }
                }
                break;
            }
            case 2: {
                for (SearchContactItemBean item :
                        rawList) {
                    if (item.getDisplayType() == 8) {
                        result.add(item);
                    }
                }
                break;
            }
            case 5: {
                for (SearchContactItemBean item :
                        rawList) {
                    if (item.getDisplayType() == 26) {
                        item.setSearchType(5);
                        result.add(item);
                    }
                }
                break;
            }
            case 1: {
                for (SearchContactItemBean item :
                        rawList) {
                    if (item.getDisplayType() == 14) {
                        item.setSearchType(2);
                        result.add(item);
                    }
                }
                break;
            }
            case 3: {
                for (SearchContactItemBean item :
                        rawList) {
                    // Both 17 and 20 are kept here, so chat rows from buildSearchDisplay and from
                    // buildMessageResults can both be filtered this way.
                    if (item.getDisplayType() == 17 || item.getDisplayType() == 20) {
                        item.setSearchType(3);
                        result.add(item);
                    }
                }
                break;
            }
            case 0: {
                for (SearchContactItemBean item :
                        rawList) {
                    if (item.getDisplayType() == 11) {
                        item.setSearchType(1);
                        result.add(item);
                    }
                }
                break;
            }
        }
        return result;
    }

    /**
     * Writes the flag into every item's purchase and returns the same list; a null list is
     * returned as null, and an item whose getPurchase() is null would throw.
     */
    public List<PurchaseListBean> applyJoinOrRecruit(int joinOrRecruit, List<PurchaseListBean> purchaseList) {
        if (purchaseList != null) {
            for (PurchaseListBean purchaseListBean :
                    purchaseList) {
                purchaseListBean.getPurchase().setJoinOrRecruit(joinOrRecruit);
            }
        }
        return purchaseList;
    }

    /**
     * Attaches profiles to each feed by scanning the whole user map once per feed: a match on the
     * retweet uid sets the publisher avatar, name and profile, and a match on the author uid sets
     * the author profile. Both checks run for every entry, so one user can fill both roles. When
     * feeds exist, the map and both uids must be non-null. The work is feeds times users.
     */
    public List<FeedItemBean> fillFriendCircleFeeds(GetFriendCircleFeedResultInfo getFriendCircleFeedResultInfo) {
        Map<String, UserInfo> publisherInfos = getFriendCircleFeedResultInfo.getUserinfos();
        List<FeedItemBean> feedItems = getFriendCircleFeedResultInfo.getFeeds();
        if (feedItems == null || feedItems.size() == 0) {
            // An empty or missing feed list gives null here, while fillUserFeeds gives an empty
            // list for the same input, so callers must handle null.
            feedItems = null;
        } else for (int i = 0; i < feedItems.size(); i++) {
            FeedItemBean feedItem = feedItems.get(i);
            String publisherUid = feedItem.getRetweet_uid();
            String authorUid = feedItem.getAuthor_uid();
            for (Map.Entry<String, UserInfo> stringUserInfoEntry : publisherInfos.entrySet()) {
                String id = stringUserInfoEntry.getKey();
                UserInfo info = stringUserInfoEntry.getValue();
                if (publisherUid.equals(id)) {
                    feedItem.setPublisher_avatar(info.getAvatar());
                    feedItem.setPublisher_name(info.getNickname());
                    feedItem.setPublisherUserInfo(info);
                }
                if (authorUid.equals(id)) {
                    feedItem.setAuthorUserInfo(info);
                }
            }
        }
        return feedItems;
    }

    /**
     * Same join as fillFriendCircleFeeds, except that an empty or missing feed list returns a new
     * empty list, never null.
     */
    public List<FeedItemBean> fillUserFeeds(GetUserFeedResultInfo getUserFeedResultInfo) {
        Map<String, UserInfo> publisherInfos = getUserFeedResultInfo.getUserinfos();
        List<FeedItemBean> feedItems = getUserFeedResultInfo.getFeeds();
        if (feedItems == null || feedItems.size() == 0) {
            feedItems = new ArrayList<>();
        } else for (int i = 0; i < feedItems.size(); i++) {
            FeedItemBean feedItem = feedItems.get(i);
            String publisherUid = feedItem.getRetweet_uid();
            String authorUid = feedItem.getAuthor_uid();
            for (Map.Entry<String, UserInfo> stringUserInfoEntry : publisherInfos.entrySet()) {
                String id = stringUserInfoEntry.getKey();
                UserInfo info = stringUserInfoEntry.getValue();
                if (publisherUid.equals(id)) {
                    feedItem.setPublisher_avatar(info.getAvatar());
                    feedItem.setPublisher_name(info.getNickname());
                    feedItem.setPublisherUserInfo(info);
                }
                if (authorUid.equals(id)) {
                    feedItem.setAuthorUserInfo(info);
                }
            }
        }
        return feedItems;
    }

    /**
     * Flattens contact pairs into UserInfo objects that hold their ContactInfo, copying the
     * member, contact-status and new flags onto them. Entries that are null or lack contact info
     * are skipped, but kept entries must have a non-null user.
     */
    public List<UserInfo> toUserInfoList(List<ContactAndUserInfo> contacts) {
        List<UserInfo> result;
        if (contacts == null || contacts.size() == 0) {
            result = new ArrayList<>();
        } else {
            result = new ArrayList<>();
            // j counts only kept entries, so ids stay gapless even when some are skipped: for [A,
            // null, B], A and its contact get 0 and B gets 1.
            int j = 0;
            for (int i = 0; i < contacts.size(); i++) {
                ContactAndUserInfo item = contacts.get(i);
                if (item == null || item.getContactInfo() == null) {
                    continue;
                }
                item.getUserInfo().setIs_my_member(item.getIs_my_member());
                item.getUserInfo().setContact_status(item.getContact_status());
                result.add(item.getUserInfo());
                result.get(j).set_id((long) j);
                // Attaches the app's DAO session to each returned user object.
                result.get(j).__setDaoSession(BelriLorApp.getDaoSession());
                ContactInfo contactInfo = item.getContactInfo();
                contactInfo.set_id((long) j);
                contactInfo.setIsnew(item.getIsnew());
                result.get(j).setContactInfo(contactInfo);
                j++;
            }
        }
        return result;
    }

    /**
     * A null letterIndex returns null. If present, "#" is written back into letterIndex before returning.
     */
    public String[] toSectionTitles(ArrayMap<String, Integer> letterIndex) {
        // For input keys A, "#" and B the array has length 3, with "#" in the last slot and A and
        // B copied in keyAt order into slots 0 and 1.
        String[] sectionTitles = null;
        if (letterIndex != null) {
            sectionTitles = new String[letterIndex.size()];
            int index = 0;
            // "#" is always placed last; it is taken out while the other keys are copied and put back afterwards
            if (letterIndex.containsKey("#")) {
                sectionTitles[letterIndex.size() - 1] = "#";
                // Saves the stored position of "#" so it can be put back unchanged; the default 0
                // is never written back, because without "#" the put below is skipped.
                index = letterIndex.get("#");
                letterIndex.remove("#");
            }
            for (int i = 0; i < letterIndex.size(); i++) {
                sectionTitles[i] = letterIndex.keyAt(i);
            }
            // The array is longer than the map only when "#" was removed above, so this restores
            // the caller's map to its original contents.
            if (sectionTitles.length > letterIndex.size()) letterIndex.put("#", index);
        }
        return sectionTitles;
    }

    /**
     * Maps a row's display type to its section number: 10 to 12 give 1, 16 to 18 give 3, 22 to 24
     * give 4, 4 to 6 give -1, and any other type falls back to 12.
     */
    public int toGroupIndex(int to_display_type) {
        int groupIndex = 12;
        switch (to_display_type) {
            case 12:
            case 11:
            case 10:
                groupIndex = 1;
                break;
            case 18:
            case 17:
            case 16:
                groupIndex = 3;
                break;
            case 24:
            case 23:
            case 22:
                groupIndex = 4;
                break;
            case 6:
            case 5:
            case 4:
                groupIndex = -1;
                break;
        }
        return groupIndex;
    }

    /**
     * Sets every entry's head index to its list position. It records the first position of each
     * first char, but only for entries that are groups or whose contact black status is "1".
     * Positions are only first occurrences if the list is already sorted by first char. The
     * contact info is read only for entries that aren't groups.
     */
    public ArrayMap<String, Integer> buildLetterIndex(List<ContactAndUserInfo> sortedContacts) {
        ArrayMap<String, Integer> indexMap = new ArrayMap<>();
        if (sortedContacts != null) {
            for (int i = 0; i < sortedContacts.size(); i++) {
                sortedContacts.get(i).getUserInfo().setHeadIndex(i);
                if (!indexMap.containsKey(sortedContacts.get(i).getUserInfo().getFirstChar())
                        && (sortedContacts.get(i).getUserInfo().getIsGroup() || sortedContacts.get(i).getContactInfo().getBlack_status().equals("1"))) {
                    indexMap.put(sortedContacts.get(i).getUserInfo().getFirstChar(), i);
                }
            }
        }
        return indexMap;
    }

    public String buildAdPaidTip(String paidAmout) {
        String tip = "本条广告已向您支付" + paidAmout + "VRY";
        return tip;
    }

    /**
     * For users already grouped by first char, records where each letter starts: first chars [A,
     * A, B] give {A: 0, B: 2} and head indexes 0, 1 and 2. A null or empty list gives an empty
     * map.
     */
    public ArrayMap<String, Integer> buildUserIndex(List<UserInfo> sortedList) {
        ArrayMap<String, Integer> indexMap = new ArrayMap<>();
        if (sortedList != null && sortedList.size() != 0) {
            for (int i = 0; i < sortedList.size(); i++) {
                sortedList.get(i).setHeadIndex(i);
                if (!indexMap.containsKey(sortedList.get(i).getFirstChar())) {
                    indexMap.put(sortedList.get(i).getFirstChar(), i);
                }
            }
        }
        return indexMap;
    }

    /**
     * Values 0 to 4 have their own labels; any other value, negative ones included, gets the
     * default label.
     */
    public String getTypeName(int type) {
        String typeName = "";
        switch (type){
            case 0:{
                typeName = "联系人";
                break;
            }
            case 1:{
                typeName = "群聊";
                break;
            }
            case 2: {
                typeName = "认证";
                break;
            }
            case 3: {
                typeName = "聊天记录";
                break;
            }
            case 4: {
                typeName = "个人介绍";
                break;
            }
            default:
                typeName = "群介绍";
                break;
        }
        return typeName;
    }

    /**
     * Prefixes the id with a fixed label; a null id appears as "null".
     */
    public String buildContractNumberText(String contractId) {
        String text = "合约编号：" + contractId;
        return text;
    }

    /**
     * Only the exact strings "0" to "3" have labels; null and every other value give the empty
     * string.
     */
    public String getPostTypeName(String type) {
        String typeName = "";
        if(type == null){
            typeName = "";
        }else if(type.equals("0")){
            typeName = "转发";
        }else if(type.equals("1")){
            typeName = "首发";
        }else if(type.equals("2")){
            typeName = "广告";
        }else if(type.equals("3")){
            typeName = "游戏";
        }
        return typeName;
    }

    /**
     * Gives each contact a first char from its display name, sorts the list in place by that char
     * and returns the same list. The name is trimmed and its first character run through
     * PinyinHelper, and the uppercased first letter of the first pinyin result is kept. An empty
     * name, or a letter outside A to Z, gives "#". The helper must return at least one result for
     * any non-blank name.
     */
    public List<ContactAndUserInfo> sortContacts(List<ContactAndUserInfo> contactList) {
        ArrayMap<String, Integer> indexMap = new ArrayMap<>();
        buildLetterIndexMap();
        for (ContactAndUserInfo contactAndUserInfo : contactList) {
            String display = DisplayTextFormatter.getInstance().getUserDisplayName(contactAndUserInfo.getUserInfo());
            display = display.trim();
            String c = "#";
            if (display.length() >= 1) {
                display = display.substring(0, 1);
                // First letter of the pinyin of the first character
                c = PinyinHelper.getInstance().getPinyinResults(display).get(0).pinyin.substring(0, 1).toUpperCase();
            }
            if (letterIndexMap.containsKey(c)) {
                contactAndUserInfo.getUserInfo().setFirstChar(c);
            } else {
                contactAndUserInfo.getUserInfo().setFirstChar("#");
            }
            // Blank avatars become the empty string, so a null avatar is turned into "".
            if (TextUtils.isEmpty(contactAndUserInfo.getUserInfo().getAvatar())) {
                contactAndUserInfo.getUserInfo().setAvatar("");
            }
        }
        if (contactList.size() > 0) {
            // First chars are compared as strings, so "#" (0x23) sorts before "A" (0x41) and its
            // group comes first. Collections.sort is stable, so contacts sharing a letter keep
            // their input order.
            Collections.sort(contactList, new Comparator() {
                private int compareFirstChar(ContactAndUserInfo o1, ContactAndUserInfo o2) {
                    return ((ContactAndUserInfo) o1).getUserInfo().getFirstChar().compareTo(((ContactAndUserInfo) o2).getUserInfo().getFirstChar());
                }

                @Override
                public int compare(Object object1, Object object2) {
                    return compareFirstChar((ContactAndUserInfo) object1, (ContactAndUserInfo) object2);
                }
            });
        }
        // Head indexes are given after sorting, so each one equals the contact's final position.
        for (int i = 0; i < contactList.size(); i++) {
            contactList.get(i).getUserInfo().setHeadIndex(i);
            if (!indexMap.containsKey(contactList.get(i).getUserInfo().getFirstChar()) && !contactList.get(i).getUserInfo().getIsStarUser()) {
                indexMap.put(contactList.get(i).getUserInfo().getFirstChar(), i);
            }
        }
        return contactList;
    }


    /**
     * Gives each user a first char and a head index in the list's current order, without
     * reordering, using the same pinyin rule as sortContacts. Blank avatars become "#" here, where
     * sortContacts uses "". A null or empty input returns a new empty list.
     */
    public List<UserInfo> sortUsers(List<UserInfo> rawUserList) {
        if (rawUserList == null || rawUserList.size() == 0) {
            rawUserList = new ArrayList<>();
        } else {
            ArrayMap<String, Integer> indexMap = new ArrayMap<>();
            buildLetterIndexMap();
            for (UserInfo userInfo : rawUserList) {
                String display = DisplayTextFormatter.getInstance().getUserDisplayName(userInfo);
                display = display.trim();
                String c = "#";
                if (display.length() >= 1) {
                    display = display.substring(0, 1);
                    c = PinyinHelper.getInstance().getPinyinResults(display).get(0).pinyin.substring(0, 1).toUpperCase();
                }
                if (letterIndexMap.containsKey(c)) {
                    userInfo.setFirstChar(c);
                } else {
                    userInfo.setFirstChar("#");
                }
                if (TextUtils.isEmpty(userInfo.getAvatar())) {
                    userInfo.setAvatar("#");
                }
            }
            for (UserInfo userInfo : rawUserList) {
                String display = DisplayTextFormatter.getInstance().getUserDisplayName(userInfo);
                display = display.trim();
                String c = "#";
                if (display.length() >= 1) {
                    display = display.substring(0, 1);
                    c = PinyinHelper.getInstance().getPinyinResults(display).get(0).pinyin.substring(0, 1).toUpperCase();
                }
                if (letterIndexMap.containsKey(c)) {
                    userInfo.setFirstChar(c);
                } else {
                    userInfo.setFirstChar("#");
                }
            }
            // Head indexes follow input order, so a caller that wants letter-grouped positions
            // must pass a list that is already sorted.
            for (int i = 0; i < rawUserList.size(); i++) {
                UserInfo userInfo = rawUserList.get(i);
                userInfo.setHeadIndex(i);
                if (!indexMap.containsKey(userInfo.getFirstChar()) && !userInfo.getIsStarUser()) {
                    indexMap.put(userInfo.getFirstChar(), i);
                }
            }
        }
        return rawUserList;
    }


    /**
     * One type-17 row per index record whose session id resolves to a stored user, showing that
     * user's nickname and the matched text. Unresolved records are dropped, and the record list
     * must not be null.
     */
    public List<SearchContactItemBean> buildMessageResults(List<MsgIndexRecord> recordList) {
        List<SearchContactItemBean> result = new ArrayList<>();
        for (MsgIndexRecord record :
                recordList) {
            UserInfo info = DataRepository.getInstance().queryFullUserInfo(record.getSessionId());
            if (info != null) {
                SearchContactItemBean item = new SearchContactItemBean();
                item.setAvatar(info.getAvatar());
                item.setNickname(info.getNickname());
                item.setId(record.getSessionId());
                item.setContent(record.getText());
                item.setDisplayType(17);
                result.add(item);
            }
        }
        return result;
    }

}
