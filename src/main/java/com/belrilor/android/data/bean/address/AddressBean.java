/*
 * Models a two-level address tree: each AddressBean has a name and a list of CityBean entries, and
 * each CityBean has a name and a list of area strings. AddressBean implements the picker library's
 * IPickerViewData, so a picker can show its name as the row text.
 */
package com.belrilor.android.data.bean.address;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

public class AddressBean implements IPickerViewData {

    private String name;
    private List<CityBean> city;

    public List<CityBean> getCityList() {
        return city;
    }

    public String getName() {
        return name;
    }

    /**
     * The picker shows exactly the stored name; if the name was never set this returns null.
     */
    @Override
    public String getPickerViewText() {
        return this.name;
    }

    public void setCityList(List<CityBean> city) {
        this.city = city;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * CityBean does not implement IPickerViewData, so it does not supply picker row text itself.
     */
    public static class CityBean {

        private String name;
        private List<String> area;

        public List<String> getArea() {
            return area;
        }

        public String getName() {
            return name;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
