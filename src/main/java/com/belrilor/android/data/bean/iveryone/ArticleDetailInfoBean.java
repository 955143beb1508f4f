/*
 * Carries a web URL string and a feed id through an Android Parcel; the parcel constructor and
 * writeToParcel must move the two fields in the same order.
 */
package com.belrilor.android.data.bean.iveryone;

import android.os.Parcel;
import android.os.Parcelable;

public class ArticleDetailInfoBean implements Parcelable {
    private String appWebUrl;
    private String feedId;

    /**
     * Reads appWebUrl then feedId, mirroring writeToParcel; swapping either side would put the URL
     * into feedId and the id into appWebUrl.
     */
    protected ArticleDetailInfoBean(Parcel in) {
        appWebUrl = in.readString();
        feedId = in.readString();
    }

    public ArticleDetailInfoBean() {
    }

    /**
     * Lets Parcel rebuild instances through the protected constructor.
     */
    public static final Creator<ArticleDetailInfoBean> CREATOR = new Creator<ArticleDetailInfoBean>() {
        @Override
        public ArticleDetailInfoBean createFromParcel(Parcel in) {
            return new ArticleDetailInfoBean(in);
        }

        @Override
        public ArticleDetailInfoBean[] newArray(int size) {
            return new ArticleDetailInfoBean[size];
        }
    };

    public String getAppWebUrl() {
        return appWebUrl;
    }

    public String getFeedId() {
        return feedId;
    }

    public void setAppWebUrl(String appWebUrl) {
        this.appWebUrl = appWebUrl;
    }

    public void setFeedId(String feedId) {
        this.feedId = feedId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appWebUrl);
        dest.writeString(feedId);
    }
}
