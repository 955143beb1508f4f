/*
 * Describes one feed entry as a flat set of strings, plus two UserInfo references and a list of
 * picture strings, each with its own getter and setter. Counts, times and flags such as
 * retweet_num, create_timestamp and retweeted are kept as raw text, so any parsing happens outside
 * this class. FeedList, GetFriendCircleFeedResultInfo and GetUserFeedResultInfo each hold lists of
 * these items.
 */
package com.belrilor.android.data.bean.iveryone;

import com.belrilor.android.data.bean.user.UserInfo;

import java.util.List;

public class FeedItemBean {

    /**
     * Written only through setPublisherUserInfo and read through getUserInfo; the two method names
     * do not match.
     */
    private UserInfo userInfo;
    private String app_webview_url;
    private String author_uid;
    private String authorized;
    private String content_id;
    private String content_type;
    /**
     * create_time, create_timestamp and publish_time are three independent strings, and no
     * conversion between them happens here.
     */
    private String create_time;
    private String create_timestamp;
    private String description;
    private String feed_type;
    private String feedid;
    /**
     * id and feedid are separate fields and are set independently of each other.
     */
    private String id;
    /**
     * multipics is a single string while pics is a List; the class keeps both and never derives
     * one from the other.
     */
    private String multipics;
    private String publish_time;
    private String publisher_avatar;
    private String publisher_name;
    private String recall;
    /**
     * retweet_num is a count held as text, so arithmetic needs parsing first, and Integer.parseInt
     * throws on a null or non-numeric value.
     */
    private String retweet_num;
    private String retweet_uid;
    private String retweeted;
    private String single_asset_type;
    private String title;
    /**
     * price is stored as text; a numeric comparison needs parsing by the caller.
     */
    private String price;
    /**
     * A second UserInfo reference, separate from userInfo; nothing here copies one into the other,
     * so they can differ or either can be null.
     */
    private UserInfo authorUserInfo;
    private List<String> pics;

    public String getApp_webview_url() {
        return app_webview_url;
    }

    public UserInfo getAuthorUserInfo() {
        return authorUserInfo;
    }

    public String getAuthor_uid() {
        return author_uid;
    }

    public String getAuthorized() {
        return authorized;
    }

    public String getContent_id() {
        return content_id;
    }

    public String getContent_type() {
        return content_type;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getCreate_timestamp() {
        return create_timestamp;
    }

    public String getDescription() {
        return description;
    }

    public String getFeed_type() {
        return feed_type;
    }

    public String getFeedid() {
        return feedid;
    }

    public String getId() {
        return id;
    }

    public String getMultipics() {
        return multipics;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show up in this
     * bean.
     */
    public List<String> getPics() {
        return pics;
    }

    public String getPrice() {
        return price;
    }

    public String getPublish_time() {
        return publish_time;
    }

    public String getPublisher_avatar() {
        return publisher_avatar;
    }

    public String getPublisher_name() {
        return publisher_name;
    }

    public String getRecall() {
        return recall;
    }

    public String getRetweet_num() {
        return retweet_num;
    }

    public String getRetweet_uid() {
        return retweet_uid;
    }

    public String getRetweeted() {
        return retweeted;
    }

    public String getSingle_asset_type() {
        return single_asset_type;
    }

    public String getTitle() {
        return title;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setApp_webview_url(String app_webview_url) {
        this.app_webview_url = app_webview_url;
    }

    public void setAuthorUserInfo(UserInfo authorUserInfo) {
        this.authorUserInfo = authorUserInfo;
    }

    public void setAuthor_uid(String author_uid) {
        this.author_uid = author_uid;
    }

    public void setAuthorized(String authorized) {
        this.authorized = authorized;
    }

    public void setContent_id(String content_id) {
        this.content_id = content_id;
    }

    public void setContent_type(String content_type) {
        this.content_type = content_type;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setCreate_timestamp(String create_timestamp) {
        this.create_timestamp = create_timestamp;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFeed_type(String feed_type) {
        this.feed_type = feed_type;
    }

    public void setFeedid(String feedid) {
        this.feedid = feedid;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMultipics(String multipics) {
        this.multipics = multipics;
    }

    /**
     * Stores the caller's list reference directly, so later edits to that list also change this
     * bean's pics.
     */
    public void setPics(List<String> pics) {
        this.pics = pics;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPublish_time(String publish_time) {
        this.publish_time = publish_time;
    }

    /**
     * Sets the field read back by getUserInfo, not authorUserInfo.
     */
    public void setPublisherUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public void setPublisher_avatar(String publisher_avatar) {
        this.publisher_avatar = publisher_avatar;
    }

    public void setPublisher_name(String publisher_name) {
        this.publisher_name = publisher_name;
    }

    public void setRecall(String recall) {
        this.recall = recall;
    }

    public void setRetweet_num(String retweet_num) {
        this.retweet_num = retweet_num;
    }

    public void setRetweet_uid(String retweet_uid) {
        this.retweet_uid = retweet_uid;
    }

    public void setRetweeted(String retweeted) {
        this.retweeted = retweeted;
    }

    public void setSingle_asset_type(String single_asset_type) {
        this.single_asset_type = single_asset_type;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
