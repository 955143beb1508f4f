/*
 * Wraps a Subscription, a UserInfo, an int is_my_member and an int id as one Parcelable list
 * entry. writeToParcel nests the two objects with writeParcelable and then writes the ints; the
 * Parcel constructor, called through CREATOR, reads them back in the same order using each class's
 * loader.
 */
package com.belrilor.android.data.bean.memberplan;

import android.os.Parcel;
import android.os.Parcelable;

import com.belrilor.android.data.bean.user.UserInfo;

public class SubscriptionListBean implements Parcelable {

    private Subscription subscription;
    private UserInfo userinfo;
    private int is_my_member;
    private int id;

    public SubscriptionListBean() {
    }

    protected SubscriptionListBean(Parcel in) {
        // readParcelable needs a class loader that can see the nested type, and it returns null if
        // null was written, so either object may come back null.
        subscription = in.readParcelable(Subscription.class.getClassLoader());
        userinfo = in.readParcelable(UserInfo.class.getClassLoader());
        is_my_member = in.readInt();
        id = in.readInt();
    }

    public static final Creator<SubscriptionListBean> CREATOR = new Creator<SubscriptionListBean>() {
        @Override
        public SubscriptionListBean createFromParcel(Parcel in) {
            return new SubscriptionListBean(in);
        }

        @Override
        public SubscriptionListBean[] newArray(int size) {
            return new SubscriptionListBean[size];
        }
    };

    public int getId() {
        return id;
    }

    public int getIs_my_member() {
        return is_my_member;
    }

    public Subscription getSubscription() {
        return subscription;
    }

    public UserInfo getUserinfo() {
        return userinfo;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_my_member(int is_my_member) {
        this.is_my_member = is_my_member;
    }

    public void setSubscription(Subscription subscription) {
        this.subscription = subscription;
    }

    public void setUserinfo(UserInfo userinfo) {
        this.userinfo = userinfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the object's class name before its data, which lets
        // readParcelable pick the matching CREATOR; the ints follow and must stay in this order.
        dest.writeParcelable(subscription, flags);
        dest.writeParcelable(userinfo, flags);
        dest.writeInt(is_my_member);
        dest.writeInt(id);
    }
}
