/*
 * Holds one chat entry's values (ids, timestamp, income and outlay amounts, two int counters and
 * two party strings) and carries them between Android components through a Parcel. The protected
 * constructor reads the fields in the same order writeToParcel writes them, and CREATOR wraps that
 * constructor so Parcel helpers can rebuild instances or arrays. No public constructor is
 * declared.
 */
package com.belrilor.android.data.bean.singlechat;

import android.os.Parcel;
import android.os.Parcelable;

public class Chating implements Parcelable {
    private String chatid;
    private long timestamp;
    private double income;
    private double outlay;
    private int receive;
    private String to;
    private int send;
    private String from;

    /**
     * A Parcel keeps no field names, so the reads must follow writeToParcel exactly: String, long,
     * two doubles, int, String, int, String; swapping any two shifts every later value.
     */
    protected Chating(Parcel in) {
        chatid = in.readString();
        timestamp = in.readLong();
        income = in.readDouble();
        outlay = in.readDouble();
        receive = in.readInt();
        to = in.readString();
        send = in.readInt();
        from = in.readString();
    }

    /**
     * Parcelable requires this static CREATOR; ChatBillResultInfo passes it to
     * createTypedArrayList to rebuild its list of Chating entries.
     */
    public static final Creator<Chating> CREATOR = new Creator<Chating>() {
        @Override
        public Chating createFromParcel(Parcel in) {
            return new Chating(in);
        }

        @Override
        public Chating[] newArray(int size) {
            return new Chating[size];
        }
    };

    public String getChatid() {
        return chatid;
    }

    public void setChatid(String chatid) {
        this.chatid = chatid;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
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

    public int getReceive() {
        return receive;
    }

    public void setReceive(int receive) {
        this.receive = receive;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public int getSend() {
        return send;
    }

    public void setSend(int send) {
        this.send = send;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order mirrors the Parcel constructor above, so a field added here must also be
     * read there at the same position; flags are not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(chatid);
        dest.writeLong(timestamp);
        dest.writeDouble(income);
        dest.writeDouble(outlay);
        dest.writeInt(receive);
        dest.writeString(to);
        dest.writeInt(send);
        dest.writeString(from);
    }
}
