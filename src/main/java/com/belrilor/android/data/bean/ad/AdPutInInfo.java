/*
 * Describes one ad placement with counts, a price, an asset list, a timestamp and a status, stored
 * in boxed types behind getters and setters. The class has no logic beyond a toString that joins
 * all ten fields into one line.
 */
package com.belrilor.android.data.bean.ad;

import java.util.List;

public class AdPutInInfo {
    private String id;
    /**
     * The counts and status use Integer and the price uses Float, so any of them can be null;
     * unboxing such a getter's result into an int or float throws a NullPointerException.
     */
    private Integer number;
    private Integer sold;
    private Integer plan;
    private String type;
    private String description;
    private Float price;
    /**
     * The list is stored and returned as the same reference, so changes made through getAssets()
     * show up in this object.
     */
    private List<String> assets;
    private String timestamp;
    private Integer status;

    public List<String> getAssets() {
        return assets;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public Integer getNumber() {
        return number;
    }

    public Integer getPlan() {
        return plan;
    }

    public Float getPrice() {
        return price;
    }

    public Integer getSold() {
        return sold;
    }

    public Integer getStatus() {
        return status;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getType() {
        return type;
    }

    public void setAssets(List<String> assets) {
        this.assets = assets;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public void setPlan(Integer plan) {
        this.plan = plan;
    }

    public void setPrice(Float price) {
        this.price = price;
    }

    public void setSold(Integer sold) {
        this.sold = sold;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Number fields print without quotes and text fields with them; assets prints the list's
        // own toString inside quotes, e.g. assets='[a.jpg, b.jpg]', and an unset list prints as
        // assets='null'.
        return "AdPutInInfo{" +
                "id='" + id + '\'' +
                ", number=" + number +
                ", sold=" + sold +
                ", plan=" + plan +
                ", type='" + type + '\'' +
                ", description='" + description + '\'' +
                ", price=" + price +
                ", assets='" + assets + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", status=" + status +
                '}';
    }
}
