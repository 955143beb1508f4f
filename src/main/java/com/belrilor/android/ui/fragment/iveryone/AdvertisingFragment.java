/*
 * Presents a fixed two-column grid of ad placement options and reacts to taps on each card or on
 * its example label. initViews fills three hard-coded entries, and their order fixes the positions
 * that onItemClick and showLookUpPopup switch on. Tapping a card body for position 0 or 1 opens a
 * screen. Tapping the look-up label shows a centred popup whose icon depends on position. onAttach
 * takes the tab layout only from an ADManageActivity host, and onDestroy dismisses any open popup.
 */
package com.belrilor.android.ui.fragment.iveryone;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.iveryone.app.android.R;
import com.belrilor.android.data.bean.iveryone.AdvertisingBean;
import com.belrilor.android.ui.activity.contact.PeopleFollowedMeActivity;
import com.belrilor.android.ui.activity.iveryone.ADManageActivity;
import com.belrilor.android.ui.activity.iveryone.AdvertisingDynamicActivity;
import com.belrilor.android.ui.adapter.iveryone.AdvertisingAdapter;
import com.belrilor.android.ui.base.BaseFragment;
import com.belrilor.android.util.ActivityTransitionUtil;
import com.belrilor.android.util.PopupWindowHelper;
import com.belrilor.lib.decoration.SpaceItemDecoration;
import com.belrilor.lib.recyclerview.listener.ItemClickListener;
import com.belrilor.lib.util.AppInfoUtil;

import java.util.ArrayList;
import java.util.List;

public class AdvertisingFragment extends BaseFragment
        implements ItemClickListener {

    @BindView(R.id.fragment_advertising_recyclerview)
    RecyclerView mRecyclerView;
    /**
     * Holds the last popup opened by showLookUpPopup so that onDestroy can dismiss it.
     */
    protected PopupWindow popupWindow;
    private AdvertisingAdapter adapter;
    private List<AdvertisingBean> advertisingList;
    /**
     * Set only when the host activity is an ADManageActivity; under any other host it stays null.
     */
    private TabLayout tabLayout;
    private TextView lookUpView;
    /**
     * Receives the tapped label's x and y window coordinates from getLocationInWindow.
     */
    private int[] location = new int[2];

    private void showLookUpPopup(int position){
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.m6, null);
        LinearLayout llLayout = (LinearLayout) view.findViewById(R.id.look_up_layout);
        ImageView icon = (ImageView) llLayout.findViewById(R.id.look_up_icon);
        // Only positions 0 and 1 swap the icon; position 2 keeps whatever icon the inflated layout
        // defines.
        if (position == 0){
            icon.setImageResource(R.mipmap.g4);
        }else if (position == 1){
            icon.setImageResource(R.mipmap.g3);
        }
        // The popup is centred over the recycler view with zero offset.
        popupWindow = PopupWindowHelper.getInstance().showPopupWindowAt(view, mRecyclerView,
                Gravity.CENTER, 0, 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ek;
    }

    @Override
    public void onItemClick(View view, int position, Object data) {
        Intent intent = null;
        // Dispatch is on the id of the tapped view, so the whole card and its look-up label inside
        // it lead to different actions for the same position.
        switch (view.getId()){
            case R.id.item_advertising_layout:
                // Position 2 matches neither branch, so intent stays null and the null check below
                // skips launching.
                if (position == 0){
                    intent = new Intent(getContext(), AdvertisingDynamicActivity.class);
                }else if (position == 1){
                    intent = new Intent(getContext(), PeopleFollowedMeActivity.class);
                }
                break;
            case R.id.item_advertising_look_up:
                // Assumes the look-up view is a TextView; the cast throws otherwise.
                lookUpView = (TextView) view;
                lookUpView.getLocationInWindow(location);
                showLookUpPopup(position);
                break;
            default:break;
        }
        if (intent != null) {
            ActivityTransitionUtil.startActivityWithAnim(getActivity(), intent);
        }
    }

    @Override
    protected void initViews() {
        advertisingList = new ArrayList<>();
        // List order defines positions 0, 1 and 2. The third entry differs from the first two in
        // its text and in its boolean flag, which is false.
        advertisingList.add(new AdvertisingBean("在动态页投放", "查看示例", true, R.mipmap.m));
        advertisingList.add(new AdvertisingBean("在关注页投放", "查看示例", true, R.mipmap.l));
        advertisingList.add(new AdvertisingBean("信息广告", "敬请期待...", false, R.mipmap.n));
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(),
                2, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        // 20dp converted to pixels is reused for several of the decoration's spacing arguments.
        int spaceHeight = AppInfoUtil.dp2px(getActivity(), 20f);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(false,
                2,
                spaceHeight,
                0,
                0,
                spaceHeight,
                spaceHeight,
                0,
                spaceHeight,
                spaceHeight));
        adapter = new AdvertisingAdapter(getContext(), R.layout.fa, advertisingList);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The instanceof check keeps the cast and the id lookup to the one host that is expected
        // to contain the tab layout.
        if (activity instanceof ADManageActivity){
            tabLayout = (TabLayout) activity.findViewById(R.id.ad_manage_tab_layout);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The fragment's own popup is dismissed first, and then the shared helper is asked to
        // dismiss whatever popup it still holds.
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        PopupWindowHelper.getInstance().dismissPopupWindow();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
