/*
 * Builds a preference screen from an XML resource and keeps each listed preference's summary
 * showing its current value. onCreate binds nine preferences by key. Binding registers the
 * fragment as their change listener and at once calls onPreferenceChange with the stored string,
 * so summaries are already filled in on first display. onPreferenceChange shows the selected
 * entry's label for list preferences and the raw value for every other type.
 */
package com.netease.nim.uikit.avchat.activity;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;

import com.iveryone.app.android.R;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)

public class AVChatSettingsFragment extends PreferenceFragment implements Preference.OnPreferenceChangeListener {

    // 将状态绑定到偏好设置的值上
    private void bindPreferenceSummaryToValue(Preference preference) {
        // 在偏好设置改变时：设置一个偏好管理器的改变的监听器
        preference.setOnPreferenceChangeListener(this);
        // 触发偏好改变事件，以显示偏好描述
        onPreferenceChange(
                preference,
                PreferenceManager
                        .getDefaultSharedPreferences(preference.getContext())
                        .getString(preference.getKey(), ""));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the findPreference calls below, because those look up keys defined in
        // this resource.
        addPreferencesFromResource(R.xml.b);

        bindPreferenceSummaryToValue(findPreference(getString(R.string.qw)));
        bindPreferenceSummaryToValue(findPreference(getString(R.string.r_)));
        bindPreferenceSummaryToValue(findPreference(getString(R.string.r4)));
        bindPreferenceSummaryToValue(findPreference(getString(R.string.r2)));
        bindPreferenceSummaryToValue(findPreference(getString(R.string.re)));
        bindPreferenceSummaryToValue(findPreference(getString(R.string.rg)));
        bindPreferenceSummaryToValue(findPreference(getString(R.string.r6)));
        bindPreferenceSummaryToValue(findPreference(getString(R.string.ql)));
        bindPreferenceSummaryToValue(findPreference(getString(R.string.qn)));


    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object value) {
        String stringValue = value.toString();

        if (preference instanceof ListPreference) {
            // list preference的值要进行特殊处理，然后显示被选中描述
            ListPreference listPreference = (ListPreference) preference;
            // findIndexOfValue returns -1 when no entry value matches, for example the "" default
            // for an unsaved key, and the summary is then left as it was.
            int prefIndex = listPreference.findIndexOfValue(stringValue);
            if (prefIndex >= 0) {
                preference.setSummary(listPreference.getEntries()[prefIndex]);
            }
        } else {
            // 对于其它偏好，设置其描述为最新值
            preference.setSummary(stringValue);
        }
        // Returning true accepts every change, so the new value is saved with no validation.
        return true;
    }
}
