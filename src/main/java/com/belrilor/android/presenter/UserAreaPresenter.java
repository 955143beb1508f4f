/*
 * Lets a user pick a location and saves it to the profile. Building the presenter prepares the
 * location picker at once, and selectArea then starts locating. updateArea shows a shortened place
 * name on the profile view and passes the unshortened country, province and area to
 * UserInfoFieldPresenter for saving. formatArea decides which two parts appear and trims one
 * trailing character from each part, remembering the trimmed values in its fields.
 */
package com.belrilor.android.presenter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.belrilor.android.ui.view.IPersonalProfileView;
import com.belrilor.android.ui.view.IUserInfoFiledView;

import java.util.HashMap;
import java.util.Map;

public class UserAreaPresenter implements BasePresenter {

    private Activity activity;
    private LocationPresenter locationLoader;
    private IPersonalProfileView profileView;

    private String country = "";
    private String province = "";
    private String area = "";

    private UserInfoFieldPresenter userInfoFieldPresenter;

    public UserAreaPresenter(Activity activity, IPersonalProfileView view, IUserInfoFiledView infoFiledView) {
        this.activity = activity;
        this.profileView = view;

        locationLoader = new LocationPresenter(activity, view);
        // The picker is prepared here so that a later selectArea only has to start locating.
        locationLoader.showLocationPicker();

        userInfoFieldPresenter = new UserInfoFieldPresenter(activity, infoFiledView);
    }

    public void selectArea() {
        locationLoader.startLocating();
    }

    public void updateArea(String country, String province, String area) {
        //格式化地区
        String locationText = formatArea(country, province, area);
        profileView.getProfileText().setText(locationText);

        // Java passes strings by value, so the trimming inside formatArea does not change these
        // arguments. The saved map holds the original names.
        Map<String, String> userInfo = new HashMap<>();
        userInfo.put("country", country);
        userInfo.put("province", province);
        userInfo.put("area", area);

        userInfoFieldPresenter.updateUserInfoField(userInfo);
    }

    @NonNull
    public String formatArea(String country, String province, String area) {
        String locationText = "";
        if ("中国".equals(country)) {//中国
            if (!TextUtils.isEmpty(province) && (province.contains("省") || province.contains("市"))) {
                province = province.substring(0, province.length() - 1);
            }
            if (!TextUtils.isEmpty(area) && (area.contains("区") || area.contains("县") || area.contains("市"))) {
                area = area.substring(0, area.length() - 1);
            }
            locationText = province + " " + area;
        } else {
            if (!TextUtils.isEmpty(country) && (country.contains("省") || country.contains("市"))) {
                country = country.substring(0, country.length() - 1);
            }
            if (!TextUtils.isEmpty(province) && (province.contains("区") || province.contains("县") || province.contains("市"))) {
                province = province.substring(0, province.length() - 1);
            }
            locationText = country + " " + province;
        }

        this.country = country;
        this.province = province;
        this.area = area;
        return locationText;
    }
}
