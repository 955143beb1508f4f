/*
 * Form for placing a "follow" ad: the user picks a delivery plan in a popup dialog, enters price,
 * quantity and description, and confirms. submitAd validates the three fields in order, builds an
 * AdPutInInfo and sends it through AdRepository as an Rx stream. On a response with errno "0",
 * closing the success toast opens ADManageActivity and finishes the host activity. Any other errno
 * shows the server's message, and the ad list link opens ADManageActivity directly.
 */
package com.belrilor.android.ui.fragment.iveryone;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.iveryone.app.android.R;
import com.belrilor.android.data.ads.AdRepository;
import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.ad.AdPutInInfo;
import com.belrilor.android.ui.activity.iveryone.ADManageActivity;
import com.belrilor.android.ui.base.BaseFragment;
import com.belrilor.android.util.ActivityTransitionUtil;
import com.belrilor.android.widget.dialog.PopupDialog;
import com.belrilor.lib.rx.RxSchedulers;
import com.belrilor.lib.util.Log;

import rx.Subscriber;

public class AdCreatorFragment extends BaseFragment {

    @BindView(R.id.tv_ad_action)
    TextView mShowAdListTv;
    @BindView(R.id.tv_confirm)
    TextView mConfirmTv;
    @BindView(R.id.ll_strategy_selector)
    View mStrategySelector;
    @BindView(R.id.et_price)
    EditText mPriceEt;
    @BindView(R.id.et_num)
    EditText mNumEt;
    @BindView(R.id.et_intro)
    EditText mIntroEt;
    @BindView(R.id.tv_strategy)
    TextView mStrategyTv;

    private PopupDialog strategyDialog;

    /**
     * The plan code sent with the ad is 1, 2 or 3 after a choice in the dialog. It stays 0, the
     * int default, if the user confirms without picking one.
     */
    private int adPlan;

    @Override
    protected int getLayoutId() {
        return R.layout.fl;
    }

    @Override
    protected void initViews() {

    }

    @OnClick({R.id.tv_ad_action, R.id.ll_strategy_selector, R.id.tv_confirm,
            R.id.et_price, R.id.et_num, R.id.et_intro})
    public void onViewClick(View v) {
        // Compares against the bound views' ids. Taps on the three edit texts fall into empty
        // branches and do nothing.
        if (v.getId() == mShowAdListTv.getId()) {
            openAdManage();
        } else if (v.getId() == mConfirmTv.getId()) {
            submitAd();
        } else if (v.getId() == mStrategySelector.getId()) {
            showStrategyDialog();
        } else if (v.getId() == mPriceEt.getId()) {

        } else if (v.getId() == mNumEt.getId()) {

        } else if (v.getId() == mIntroEt.getId()) {

        }
    }

    private void openAdManage() {
        Intent intent = new Intent(getActivity(), ADManageActivity.class);
        ActivityTransitionUtil.startActivityWithAnim(getActivity(), intent);
    }

    /**
     * Empty text becomes null, but whitespace is kept: "  " in the intro passes the null check and
     * is sent as the description.
     */
    private String getTextOrNull(TextView v) {
        CharSequence txt = v.getText();
        return TextUtils.isEmpty(txt) ? null : txt.toString();
    }

    /**
     * Checks price, then number, then intro. The first missing one shows a toast and stops. Bad
     * number text also shows a toast and stops: "9.5" parses as price 9.5f, but "1.5" in the number
     * field is rejected.
     */
    private void submitAd() {
        AdPutInInfo adPutInInfo = new AdPutInInfo();
        adPutInInfo.setPlan(adPlan);
        // Every ad from this form is sent with the type "follow".
        adPutInInfo.setType("follow");

        String price = getTextOrNull(mPriceEt);
        Log.print("price : " + price);

        if (price != null) {
            try {
                // Float.parseFloat trims spaces and accepts forms like "1e2" (100.0) or "-3"
                // (-3.0). Only text it cannot parse, such as "abc" or nothing but spaces, reaches
                // the format toast.
                adPutInInfo.setPrice(Float.parseFloat(price));
            } catch (NumberFormatException e) {
                toast.show("价格格式不正确！");
                return;
            }

            String num = getTextOrNull(mNumEt);

            if (num != null) {
                try {
                    // Integer.parseInt rejects decimals and values above Integer.MAX_VALUE, such
                    // as "3000000000", and both reach the format toast. A leading zero, as in
                    // "007", gives 7.
                    adPutInInfo.setNumber(Integer.parseInt(num));
                } catch (NumberFormatException e) {
                    toast.show("投放量格式不正确！");
                    return;
                }

                String intro = getTextOrNull(mIntroEt);
                if (intro != null) {
                    adPutInInfo.setDescription(intro);

                    // Each submit makes a new repository and subscriber, and nothing here keeps
                    // the subscription, so every confirmed tap sends its own request.
                    AdRepository adRepository = new AdRepository();
                    Subscriber<RequestResultInfo> observer = new Subscriber<RequestResultInfo>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            toast.show("广告投放失败！");
                        }

                        @Override
                        public void onNext(RequestResultInfo response) {
                            // errno is compared as a string, and only "0" counts as success.
                            if (response.getErrno().equals("0")) {
                                toast.show("广告投放成功！");
                                // The listener is set after show and fires when the success toast
                                // closes. The user sees the message before ADManageActivity opens
                                // and the current activity finishes.
                                toast.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        openAdManage();
                                        getActivity().finish();
                                    }
                                });
                            } else {
                                toast.show(response.getErrmsg());
                            }
                        }
                    };
                    adRepository.putInAd(adPutInInfo)
                            .compose(RxSchedulers.applySchedulers())
                            .subscribe(observer);

                } else {
                    toast.show("介绍不能为空！");
                }
            } else {
                toast.show("投放量不能为空！");
            }
        } else {
            toast.show("价格不能为空！");
        }
    }

    private void showStrategyDialog() {
        // Builds a new dialog on each tap of the selector. strategyDialog is a field because each
        // option's listener reads it at click time to dismiss the dialog it belongs to.
        PopupDialog.Builder builder = new PopupDialog.Builder(getContext());
        // Each option sets its label and plan, then dismisses the dialog: item_seven sets 2,
        // item_three sets 1, item_all sets 3.
        strategyDialog = builder.setLayout(R.layout.m5)
                .setCancelable(true)
                .addClickListener(R.id.popup_advertising_item_seven,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mStrategyTv.setText(getString(R.string.c3));
                                adPlan = 2;
                                strategyDialog.dismiss();
                            }
                        })
                .addClickListener(R.id.popup_advertising_item_three,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mStrategyTv.setText(getString(R.string.c4));
                                adPlan = 1;
                                strategyDialog.dismiss();
                            }
                        })
                .addClickListener(R.id.popup_advertising_item_all,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mStrategyTv.setText(getString(R.string.c2));
                                adPlan = 3;
                                strategyDialog.dismiss();
                            }
                        })
                .build();
    }
}
