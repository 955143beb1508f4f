/*
 * Finds the device location, turns it into country, province and area through a server query, and
 * shows a location picker whose choice is written back to a view. startLocating asks
 * LocationHelper for coordinates, shows a placeholder text and opens the picker. Found coordinates
 * go to queryAddress, whose result updates the shared country, province and area fields and
 * reaches the listener set by setLocationListener. The picker reads those fields again when it is
 * cancelled, so a cancel shows whatever the last lookup or selection stored.
 */
package com.belrilor.android.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.belrilor.android.costant.AppConfig;
import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.address.AddressForDisplayBean;
import com.belrilor.android.data.bean.user.LocationResultInfo;
import com.belrilor.android.http.api.ApiClient;
import com.belrilor.android.ui.view.IBasicInfoView;
import com.belrilor.android.ui.view.ICreateGroupView;
import com.belrilor.android.ui.view.IPersonalProfileView;
import com.belrilor.android.util.PickerViewUtil;
import com.belrilor.android.util.location.LocationHelper;
import com.belrilor.android.util.location.OnLocationListener;
import com.belrilor.lib.util.Log;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

/**
 * 定位
 */
public class LocationPresenter {

    private Activity activity;

    /**
     * Each use tests these views for null. The picker callbacks update only the first non-null
     * one, in the order basic info, profile, create group.
     */
    private IBasicInfoView basicInfoView;
    private IPersonalProfileView profileView;
    private ICreateGroupView createGroupView;

    private PickerViewUtil.OnLocationListener locationListener;

    /**
     * Last known location parts, written by queryAddress and by onSelected. Until either runs they
     * are null, so an early cancel passes nulls to the view.
     */
    String country;
    String province;
    String area;

    public LocationPresenter(Activity activity, IPersonalProfileView profileView) {
        this.activity = activity;
        this.profileView = profileView;
    }


    /**
     * location is the "latitude,longitude" string built in startLocating, for example
     * "31.2,121.4".
     */
    private void queryAddress(String location) {
        Map<String, String> map = new HashMap<>();
        map.put("location", location);
        ApiClient.getInstance().submitLocationQuery(map, new Subscriber<RequestResultInfo<LocationResultInfo>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(RequestResultInfo<LocationResultInfo> resultInfo) {
                // 得到地址的国家、省份、城市
                Log.info(resultInfo.toString());
                // A successful reply stores the parts before notifying the listener, so a later
                // cancel shows the looked-up address. Without a listener the fields are still
                // updated.
                if (resultInfo != null && "0".equals(resultInfo.getErrno())) {
                    LocationResultInfo result = resultInfo.getData();
                    if (result != null) {
                        country = result.getCountry();
                        province = result.getProvince();
                        area = result.getArea();
                        AddressForDisplayBean addr = new AddressForDisplayBean();
                        addr.setCountry(country);
                        addr.setProvince(province);
                        addr.setArea(area);
                        if (locationListener != null) {
                            locationListener.onLocationResult(addr);
                        }
                    }
                } else {
                    // A failed reply goes to both basicInfoView and profileView when both are
                    // present, not only to the first.
                    if (basicInfoView != null) {
                        basicInfoView.errorMsg(resultInfo.getErrno(), resultInfo.getErrmsg());
                    }
                    if (profileView != null) {
                        profileView.errorMsg(resultInfo.getErrno(), resultInfo.getErrmsg());
                    }
                }
            }
        });

    }

    public void showLocationPicker() {
        PickerViewUtil.getInstance().prepare(activity);
        // Only when the basic-info view and its input field exist is the field set to
        // AppConfig.avatarUrl.
        if (basicInfoView != null && basicInfoView.getInputField() != null) {
            basicInfoView.getInputField().setText(AppConfig.avatarUrl);
        }
    }

    public void setLocationListener(PickerViewUtil.OnLocationListener listener) {
        this.locationListener = listener;
    }

    /**
     * 开始定位
     */
    public void startLocating() {
        LocationHelper.getInstance().requestLocation(activity, new OnLocationListener() {

            @Override
            public void onLocationFound(String latitude, String longitude) {
                // Both parts must be non-empty; they are joined with a comma, so 31.2 and 121.4
                // give "31.2,121.4". Otherwise no query is sent.
                if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
                    String location = latitude + "," + longitude;
                    queryAddress(location);
                }
            }
        });
        // Only one view shows the placeholder: the basic-info view if present, otherwise the
        // profile view. The create-group view gets none.
        if (basicInfoView != null) {
            basicInfoView.showProfileValue("定位中...");
        } else if (profileView != null) {
            profileView.showProfileValue("定位中...");
        }
        PickerViewUtil.OnPickerViewListener listener = new PickerViewUtil.OnPickerViewListener() {
            @Override
            public void onCancel() {
                // Cancel shows the last stored parts again rather than clearing them.
                if (basicInfoView != null) {
                    basicInfoView.showProfileFields(country, province, area);
                } else if (profileView != null) {
                    profileView.showProfileFields(country, province, area);
                } else if (createGroupView != null) {
                    createGroupView.showGroupFields(country, province, area);
                }
            }

            @Override
            public void onSelected(String c, String p, String a) {
                // The chosen parts are stored first, so a later cancel shows this choice.
                country = c;
                province = p;
                area = a;
                if (basicInfoView != null) {
                    basicInfoView.showProfileFields(c, p, a);
                } else if (profileView != null) {
                    profileView.showProfileFields(c, p, a);
                } else if (createGroupView != null) {
                    createGroupView.showGroupFields(c, p, a);
                }
            }
        };
        // The presenter itself is passed to the picker along with the placeholder text and the
        // listener.
        PickerViewUtil.getInstance().show(this, activity, "定位中...", listener);
    }
}
