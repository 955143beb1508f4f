/*
 * Carries a status string and a toast_msg string back from a withdrawal call, parcelled as two
 * strings in status-then-toast_msg order, which the Parcel constructor mirrors.
 */
package com.belrilor.android.data.bean.wallet;

import android.os.Parcel;
import android.os.Parcelable;

public class PayWithDrawResultInfo  implements Parcelable {
    /**
     * status is kept as raw text; nothing here interprets or validates it.
     */
    private String status;
    private String toast_msg;

    public PayWithDrawResultInfo() {
    }

    /**
     * Swapping these two reads would put the message into status and the status into toast_msg,
     * with no error raised.
     */
    protected PayWithDrawResultInfo(Parcel in) {
        this.status = in.readString();
        this.toast_msg = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(status);
        dest.writeString(toast_msg);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PayWithDrawResultInfo> CREATOR = new Creator<PayWithDrawResultInfo>() {
        @Override
        public PayWithDrawResultInfo createFromParcel(Parcel in) {
            return new PayWithDrawResultInfo(in);
        }

        @Override
        public PayWithDrawResultInfo[] newArray(int size) {
            return new PayWithDrawResultInfo[size];
        }
    };

    public String getStatus() {
        return status;
    }

    public String getToast_msg() {
        return toast_msg;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setToast_msg(String toast_msg) {
        this.toast_msg = toast_msg;
    }
}
