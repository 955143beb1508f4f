/*
 * Combines a UserInfo, a Detail, a Subscription and an int is_my_member into one Parcelable. Each
 * nested object is written with writeParcelable and read back with its own class loader, in the
 * same order, with the int last.
 */
package com.belrilor.android.data.bean.memberplan;

import android.os.Parcel;
import android.os.Parcelable;

import com.belrilor.android.data.bean.user.UserInfo;

public class PurchaseInfoBean implements Parcelable {

    private UserInfo userinfo;
    private Detail detail;
    private Subscription subscription;
    private int is_my_member;

    /**
     * This is the only constructor, so code outside this package and its subclasses gets instances
     * from CREATOR. The reads must match writeToParcel's order: userinfo, detail, subscription,
     * then the int. Swapping them would feed one object's bytes to another object's creator.
     */
    protected PurchaseInfoBean(Parcel in) {
        this.userinfo = in.readParcelable(UserInfo.class.getClassLoader());
        this.detail = in.readParcelable(Detail.class.getClassLoader());
        this.subscription = in.readParcelable(Subscription.class.getClassLoader());
        this.is_my_member=in.readInt();
    }

    public static final Creator<PurchaseInfoBean> CREATOR = new Creator<PurchaseInfoBean>() {
        @Override
        public PurchaseInfoBean createFromParcel(Parcel source) {
            return new PurchaseInfoBean(source);
        }

        @Override
        public PurchaseInfoBean[] newArray(int size) {
            return new PurchaseInfoBean[size];
        }
    };

    public Detail getDetail() {
        return detail;
    }

    public void setDetail(Detail detail) {
        this.detail = detail;
    }



    public int getIs_my_member() {
        return is_my_member;
    }

    public void setIs_my_member(int is_my_member) {
        this.is_my_member = is_my_member;
    }

    public Subscription getSubscription() {
        return subscription;
    }

    public void setSubscription(Subscription subscription) {
        this.subscription = subscription;
    }

    public UserInfo getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(UserInfo userinfo) {
        this.userinfo = userinfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Passes flags to each nested object; a null nested object is written as null and read back as
     * null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.userinfo, flags);
        dest.writeParcelable(this.detail, flags);
        dest.writeParcelable(this.subscription, flags);
        dest.writeInt(this.is_my_member);
    }
}
