/*
 * Java-serializable holder for a single float fee, which stays zero until set.
 */
package com.belrilor.android.data.bean.singlechat;

import java.io.Serializable;

public class ChatRedPacketCollectResult implements Serializable {

    private float fee;

    public float getFee() {
        return fee;
    }

    public void setFee(float fee) {
        this.fee = fee;
    }
}
