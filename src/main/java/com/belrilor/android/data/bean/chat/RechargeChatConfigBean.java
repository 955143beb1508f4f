/*
 * Describes one recharge option: a numeric fee, display strings for the fee and message count, and
 * an isActive flag. The flag is independent state and is not worked out from the other fields.
 */
package com.belrilor.android.data.bean.chat;

public class RechargeChatConfigBean {
    /**
     * Held as a float, so amounts carry float precision; fee_string is stored separately and is
     * not derived from it.
     */
    private float fee;
    private String fee_string;
    private String sms_num_string;
    /**
     * Defaults to false. Its accessors are isActive and setActive, so the bean property name is
     * active while the field name is isActive.
     */
    private boolean isActive;

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public float getFee() {
        return fee;
    }

    public String getFee_string() {
        return fee_string;
    }

    public String getSms_num_string() {
        return sms_num_string;
    }

    public void setFee(float fee) {
        this.fee = fee;
    }

    public void setFee_string(String fee_string) {
        this.fee_string = fee_string;
    }

    public void setSms_num_string(String sms_num_string) {
        this.sms_num_string = sms_num_string;
    }
}
