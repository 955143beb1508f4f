/*
 * Holds one bill entry and carries it through a Parcel, much like Chating, but with timestamp,
 * receive and send kept as Strings and an extra billid. The protected constructor and
 * writeToParcel must list the fields in the same order, and CREATOR wraps that constructor for
 * Parcel helpers.
 */
package com.belrilor.android.data.bean.singlechat.chatbill;

import android.os.Parcel;
import android.os.Parcelable;

public class Bill implements Parcelable {
    private String chatid;
    /**
     * Unlike Chating's long timestamp, this one is a String, so any time arithmetic needs the
     * caller to parse it first.
     */
    private String timestamp;
    private String billid;
    private double income;
    private double outlay;
    private String receive;
    private String to;
    private String send;
    private String from;

    /**
     * The read order is chatid, timestamp, billid, income, outlay, receive, to, send, from, which
     * is seven Strings and two doubles; it must match writeToParcel one for one, or values land in
     * the wrong fields.
     */
    protected Bill(Parcel in) {
        chatid = in.readString();
        timestamp = in.readString();
        billid = in.readString();
        income = in.readDouble();
        outlay = in.readDouble();
        receive = in.readString();
        to = in.readString();
        send = in.readString();
        from = in.readString();
    }

    /**
     * ChatBillResultInfo hands this CREATOR to createTypedArrayList, which calls createFromParcel
     * once per list element.
     */
    public static final Creator<Bill> CREATOR = new Creator<Bill>() {
        @Override
        public Bill createFromParcel(Parcel in) {
            return new Bill(in);
        }

        @Override
        public Bill[] newArray(int size) {
            return new Bill[size];
        }
    };

    public String getChatid() {
        return chatid;
    }

    public void setChatid(String chatid) {
        this.chatid = chatid;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getBillid() {
        return billid;
    }

    public void setBillid(String billid) {
        this.billid = billid;
    }

    public double getIncome() {
        return income;
    }

    public void setIncome(double income) {
        this.income = income;
    }

    public double getOutlay() {
        return outlay;
    }

    public void setOutlay(double outlay) {
        this.outlay = outlay;
    }

    public String getReceive() {
        return receive;
    }

    public void setReceive(String receive) {
        this.receive = receive;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getSend() {
        return send;
    }

    public void setSend(String send) {
        this.send = send;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A field added or moved here must change the constructor at the same position; flags are not
     * used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(chatid);
        dest.writeString(timestamp);
        dest.writeString(billid);
        dest.writeDouble(income);
        dest.writeDouble(outlay);
        dest.writeString(receive);
        dest.writeString(to);
        dest.writeString(send);
        dest.writeString(from);
    }
}
