package com.belrilor.android.data.bean.address;

/**
 * Country, province and area of a looked-up location, as shown in the area picker.
 */
public class AddressForDisplayBean {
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
