/*
 * Holds the text fields of one ad as plain strings with getters and setters, plus a toString that
 * prints all five fields.
 */
package com.belrilor.android.data.bean.ad;

public class AdInfo {

    private String id;
    private String uid;
    /**
     * The fee is kept as a String, so callers that need a number must parse it and handle text
     * that is not numeric.
     */
    private String fee;
    private String description;
    private String assets;

    public String getAssets() {
        return assets;
    }

    public String getDescription() {
        return description;
    }

    public String getFee() {
        return fee;
    }

    public String getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }

    public void setAssets(String assets) {
        this.assets = assets;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    @Override
    public String toString() {
        // Every field is printed inside single quotes; a field that was never set shows as 'null',
        // e.g. AdInfo{id='7', uid='null', ...}.
        return "AdInfo{" +
                "id='" + id + '\'' +
                ", uid='" + uid + '\'' +
                ", fee='" + fee + '\'' +
                ", description='" + description + '\'' +
                ", assets='" + assets + '\'' +
                '}';
    }
}
