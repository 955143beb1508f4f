/*
 * Holds the country, province and area names of one lookup result as a plain bean. Each field is
 * null when the reply leaves it out, and nothing here joins or checks them.
 */
package com.belrilor.android.data.bean.user;

/**
 * Address of a location, as returned by the geo lookup.
 */
public class LocationResultInfo {
    private String country;
    private String province;
    private String area;

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }
}
