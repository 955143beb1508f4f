/*
 * Holds nine string-to-string maps that Gson fills from a JSON object whose keys are the amount
 * strings "0", "0.01", "0.05", "0.1", "0.2", "0.5", "1", "2" and "5". A key missing from the JSON
 * leaves its field null, and Gson skips keys not listed here by default. The class has no logic;
 * each getter and setter hands over the stored map reference as is.
 */
package com.belrilor.android.data.bean.singlechat;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;

public class RedEnvelopeBasic implements Serializable {
    @SerializedName("0")
    private HashMap<String, String> oRedPacket;

    @SerializedName("0.01")
    private HashMap<String, String> oo1RedPacket;

    @SerializedName("0.05")
    private HashMap<String, String> oo5RedPacket;

    @SerializedName("0.1")
    private HashMap<String, String> o1RedPacket;

    @SerializedName("0.2")
    private HashMap<String, String> o2RedPacket;

    @SerializedName("0.5")
    private HashMap<String, String> o5RedPacket;

    @SerializedName("1")
    private HashMap<String, String> oneRedPacket;

    @SerializedName("2")
    private HashMap<String, String> twoRedPacket;

    @SerializedName("5")
    private HashMap<String, String> fiveRedPacket;

    /**
     * Getters return the stored map itself, so a caller that changes the returned map changes this
     * object too.
     */
    public HashMap<String, String> getFiveRedPacket() {
        return fiveRedPacket;
    }

    public void setFiveRedPacket(HashMap<String, String> fiveRedPacket) {
        this.fiveRedPacket = fiveRedPacket;
    }

    public HashMap<String, String> getO1RedPacket() {
        return o1RedPacket;
    }

    public void setO1RedPacket(HashMap<String, String> o1RedPacket) {
        this.o1RedPacket = o1RedPacket;
    }

    public HashMap<String, String> getO2RedPacket() {
        return o2RedPacket;
    }

    public void setO2RedPacket(HashMap<String, String> o2RedPacket) {
        this.o2RedPacket = o2RedPacket;
    }

    public HashMap<String, String> getO5RedPacket() {
        return o5RedPacket;
    }

    public void setO5RedPacket(HashMap<String, String> o5RedPacket) {
        this.o5RedPacket = o5RedPacket;
    }

    public HashMap<String, String> getOneRedPacket() {
        return oneRedPacket;
    }

    public void setOneRedPacket(HashMap<String, String> oneRedPacket) {
        this.oneRedPacket = oneRedPacket;
    }

    public HashMap<String, String> getOo1RedPacket() {
        return oo1RedPacket;
    }

    public void setOo1RedPacket(HashMap<String, String> oo1RedPacket) {
        this.oo1RedPacket = oo1RedPacket;
    }

    public HashMap<String, String> getOo5RedPacket() {
        return oo5RedPacket;
    }

    public void setOo5RedPacket(HashMap<String, String> oo5RedPacket) {
        this.oo5RedPacket = oo5RedPacket;
    }

    public HashMap<String, String> getTwoRedPacket() {
        return twoRedPacket;
    }

    public void setTwoRedPacket(HashMap<String, String> twoRedPacket) {
        this.twoRedPacket = twoRedPacket;
    }

    /**
     * The accessor names for the "0" map keep the field's lowercase second letter, as in
     * getoRedPacket and setoRedPacket.
     */
    public HashMap<String, String> getoRedPacket() {
        return oRedPacket;
    }

    public void setoRedPacket(HashMap<String, String> oRedPacket) {
        this.oRedPacket = oRedPacket;
    }
}
