/*
 * Builds a bottom dialog with three NumberPicker wheels for country, region and area. The wheels
 * are filled from an address tree that prepare reads from an asset into the shared addresses list.
 * show creates a fresh Picker each time; moving the first wheel refills the second and third, and
 * moving the second refills the third. A LocationPresenter can push a found location into the open
 * dialog, which moves the wheels to it. Call prepare before show; without it the first wheel holds
 * a single empty entry.
 */
package com.belrilor.android.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.belrilor.android.data.bean.address.AddressBean;
import com.belrilor.android.data.bean.address.AddressForDisplayBean;
import com.belrilor.android.data.bean.address.AddressBean.CityBean;
import com.belrilor.android.presenter.LocationPresenter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 地区选择器：三级联动（AddressBean → AddressBean.CityBean → 区域名），数据来自 assets/address.json，
 * e.g. [{"name":"中国","city":[{"name":"广东","area":["广州","深圳"]}]}].
 */
public class PickerViewUtil {

    private static final String ADDRESS_ASSET = "address.json";

    /**
     * Shared by every Picker the singleton builds, and replaced as a whole, only by prepare.
     */
    private List<AddressBean> addresses = new ArrayList<>();

    private PickerViewUtil() {
    }

    private static class SingletonHolder {
        private static final PickerViewUtil INSTANCE = new PickerViewUtil();
    }

    public static PickerViewUtil getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Reads the address tree once; later calls keep what was read. A missing or broken asset
     * leaves the picker empty.
     */
    public void prepare(Activity activity) {
        // An empty list also results from a read that failed or gave no entries, so the asset is
        // read again on the next call.
        if (!addresses.isEmpty()) {
            return;
        }
        String json = JsonResultParser.getInstance().readAssetFile(activity, ADDRESS_ASSET);
        try {
            // The TypeToken carries the element type, so Gson builds AddressBean objects rather
            // than maps.
            List<AddressBean> list = new Gson().fromJson(json, new TypeToken<List<AddressBean>>() {
            }.getType());
            // Gson gives null for null or empty input; the list then stays as it was.
            if (list != null) {
                addresses = list;
            }
        } catch (Exception e) {
            // A parse error is only logged, and the picker then opens empty.
            e.printStackTrace();
        }
    }

    /**
     * Shows the three wheels under title. While it is open, a location found by the presenter
     * becomes the title and is selected on the wheels when the names are in the tree. 确定 reports
     * the three selected names (empty when a level has none), 取消 or back reports a cancel.
     */
    public void show(LocationPresenter presenter, Activity activity, String title,
                     final OnPickerViewListener listener) {
        // Each call builds a new dialog, so wheel positions do not carry over from an earlier
        // show.
        new Picker(activity, title, listener).show(presenter);
    }

    /**
     * Set on the presenter by Picker.show, it receives the names that are matched against the
     * wheels.
     */
    public interface OnLocationListener {
        void onLocationResult(AddressForDisplayBean address);
    }

    /**
     * onCancel fires at most once per dialog, and not after 确定.
     */
    public interface OnPickerViewListener {
        void onCancel();

        void onSelected(String first, String second, String third);
    }

    /**
     * Represents one open dialog. The constructor builds the views, the refresh methods keep the
     * three wheels in step with addresses, and button presses and cancels become listener calls.
     */
    private class Picker {
        private final Dialog dialog;
        private final TextView titleView;
        private final NumberPicker firstPicker;
        private final NumberPicker secondPicker;
        private final NumberPicker thirdPicker;
        private final OnPickerViewListener listener;
        /**
         * Set once a result has gone out, so the cancel listener stays quiet after 确定 and a second
         * cancel is not reported.
         */
        private boolean reported;

        Picker(Activity activity, String title, OnPickerViewListener listener) {
            this.listener = listener;
            dialog = new Dialog(activity);
            dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);

            LinearLayout root = new LinearLayout(activity);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);

            LinearLayout bar = new LinearLayout(activity);
            bar.setGravity(Gravity.CENTER_VERTICAL);
            TextView cancel = button(activity, "取消");
            titleView = new TextView(activity);
            titleView.setGravity(Gravity.CENTER);
            titleView.setText(title);
            TextView sure = button(activity, "确定");
            bar.addView(cancel);
            // Weight 1 with zero width lets the title take all the space between the two buttons.
            bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            bar.addView(sure);
            root.addView(bar);

            LinearLayout wheels = new LinearLayout(activity);
            firstPicker = wheel(activity, wheels);
            secondPicker = wheel(activity, wheels);
            thirdPicker = wheel(activity, wheels);
            root.addView(wheels);
            dialog.setContentView(root);

            // Fills the first wheel and then cascades by hand: refreshCities fills the second
            // wheel for entry 0, and that call refills the third.
            setValues(firstPicker, names(addresses));
            refreshCities();
            // NumberPicker calls these only on user scrolls, not on setValue, so code that sets a
            // value must refresh the lower wheels itself, as showLocation does.
            firstPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    refreshCities();
                }
            });
            secondPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    refreshAreas();
                }
            });
            // Calling cancel rather than dismiss sends this button and the back key through the
            // same cancel listener.
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                }
            });
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface d) {
                    if (!reported) {
                        reported = true;
                        Picker.this.listener.onCancel();
                    }
                }
            });
            sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // reported is set before dismiss so no cancel report can follow this result;
                    // dismiss does not reset the wheels, so the names read afterwards are still
                    // the chosen ones.
                    reported = true;
                    dialog.dismiss();
                    Picker.this.listener.onSelected(selected(firstPicker), selected(secondPicker), selected(thirdPicker));
                }
            });
        }

        /**
         * With a null presenter the dialog is shown with no location updates.
         */
        void show(LocationPresenter presenter) {
            if (presenter != null) {
                presenter.setLocationListener(new OnLocationListener() {
                    @Override
                    public void onLocationResult(AddressForDisplayBean address) {
                        // A location that arrives after the dialog has closed is dropped.
                        if (dialog.isShowing()) {
                            showLocation(address);
                        }
                    }
                });
            }
            dialog.show();
            // Sized after show to full width, with a height that fits the content, and pinned to
            // the bottom of the screen.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
        }

        /**
         * Example: country 中国, province 广东 and an empty area give the title "中国 广东". The first
         * wheel moves to 中国 and the second to 广东, and the third stays at its first entry.
         */
        private void showLocation(AddressForDisplayBean address) {
            String first = address.getCountry();
            String second = address.getProvince();
            String third = address.getArea();
            StringBuilder text = new StringBuilder();
            for (String part : new String[]{first, second, third}) {
                if (!TextUtils.isEmpty(part)) {
                    text.append(text.length() > 0 ? " " : "").append(part);
                }
            }
            titleView.setText(text);
            // Each level is matched only when the level above was found, because the lower wheels
            // are refilled for the selected parent. A name missing from the tree stops the
            // matching there and leaves the rest at their first entries.
            if (select(firstPicker, first)) {
                refreshCities();
                if (select(secondPicker, second)) {
                    refreshAreas();
                    select(thirdPicker, third);
                }
            }
        }

        /**
         * Rebuilds the second wheel from the selected country, resets it to 0, and then refills
         * the third wheel to match.
         */
        private void refreshCities() {
            List<CityBean> cities = currentCities();
            List<String> cityNames = new ArrayList<>();
            for (CityBean city : cities) {
                cityNames.add(city.getName());
            }
            setValues(secondPicker, cityNames);
            refreshAreas();
        }

        private void refreshAreas() {
            List<CityBean> cities = currentCities();
            int index = secondPicker.getValue();
            // The index check covers the single empty entry shown when a country has no cities:
            // value 0 with an empty list yields no areas.
            List<String> areas = index < cities.size() && cities.get(index).getArea() != null
                    ? cities.get(index).getArea() : new ArrayList<String>();
            setValues(thirdPicker, areas);
        }

        private List<CityBean> currentCities() {
            int index = firstPicker.getValue();
            // With no addresses the first wheel still shows one empty entry at value 0, so the
            // index can be past the end of the list.
            if (index < addresses.size() && addresses.get(index).getCityList() != null) {
                return addresses.get(index).getCityList();
            }
            return new ArrayList<>();
        }
    }

    private static TextView button(Activity activity, String text) {
        TextView view = new TextView(activity);
        // 16 dp converted to pixels, e.g. 48 at density 3; the cast truncates any fraction.
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setText(text);
        return view;
    }

    private static NumberPicker wheel(Activity activity, LinearLayout parent) {
        NumberPicker picker = new NumberPicker(activity);
        // Keeps the wheel's text field from taking focus, so tapping it does not open the soft
        // keyboard.
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // The wheel stops at its first and last entries instead of wrapping around.
        picker.setWrapSelectorWheel(false);
        parent.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    private static List<String> names(List<AddressBean> list) {
        List<String> names = new ArrayList<>();
        for (AddressBean bean : list) {
            // Names are added in list order, so wheel index i is addresses index i, which
            // currentCities relies on.
            names.add(bean.getPickerViewText());
        }
        return names;
    }

    /**
     * An empty list shows a single empty entry.
     */
    private static void setValues(NumberPicker picker, List<String> values) {
        // A NumberPicker needs at least one entry; a single empty string keeps max at 0 and makes
        // selected return "".
        String[] shown = values.isEmpty() ? new String[]{""} : values.toArray(new String[0]);
        // Dropping the old names first lets the range shrink or grow without NumberPicker checking
        // it against the previous, possibly shorter, array.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(shown.length - 1);
        picker.setDisplayedValues(shown);
        // The selection goes back to the first entry whenever the names change, and this does not
        // call the change listener.
        picker.setValue(0);
    }

    private static String selected(NumberPicker picker) {
        String[] shown = picker.getDisplayedValues();
        // Returns the shown name at the current value, which is "" for an empty level.
        return shown == null ? "" : shown[picker.getValue()];
    }

    private static boolean select(NumberPicker picker, String name) {
        String[] shown = picker.getDisplayedValues();
        // Matching is by exact, case-sensitive equality with the shown name; on a miss the wheel
        // keeps its value.
        if (shown == null || name == null) {
            return false;
        }
        for (int i = 0; i < shown.length; i++) {
            if (name.equals(shown[i])) {
                picker.setValue(i);
                return true;
            }
        }
        return false;
    }
}
