package com.belrilor.android.data.bean.contact;

import android.os.Parcel;
import android.os.Parcelable;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.io.Serializable;

/**
 * Describes a message search in one session: session, query text, result count and a remark. It is
 * passed as a Parcelable, or serialized with the search row that holds it.
 */
public class MoreChatRecordInfoBean implements Parcelable, Serializable {
    private SessionTypeEnum sessionType;
    private String sessionId;
    private String query;
    private int resultCount;
    private String remark;

    public MoreChatRecordInfoBean(){}
    /**
     * Reads in the same order writeToParcel writes: sessionId, query, resultCount, remark, sessionType.
     * Changing one side alone misaligns every later value.
     */
    protected MoreChatRecordInfoBean(Parcel in) {
        sessionId = in.readString();
        query = in.readString();
        resultCount = in.readInt();
        remark = in.readString();
        sessionType = (SessionTypeEnum) in.readSerializable();
    }

    /**
     * Android looks this up by name; keep it public, static and named CREATOR.
     */
    public static final Creator<MoreChatRecordInfoBean> CREATOR = new Creator<MoreChatRecordInfoBean>() {
        @Override
        public MoreChatRecordInfoBean createFromParcel(Parcel in) {
            return new MoreChatRecordInfoBean(in);
        }

        @Override
        public MoreChatRecordInfoBean[] newArray(int size) {
            return new MoreChatRecordInfoBean[size];
        }
    };

    public String getQuery() {
        return query;
    }

    public String getRemark() {
        return remark;
    }

    public int getResultCount() {
        return resultCount;
    }

    public String getSessionId() {
        return sessionId;
    }

    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setResultCount(int resultCount) {
        this.resultCount = resultCount;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setSessionType(SessionTypeEnum sessionType) {
        this.sessionType = sessionType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sessionId);
        dest.writeString(query);
        dest.writeInt(resultCount);
        dest.writeString(remark);
        dest.writeSerializable(sessionType);
    }
}
