/*
 * Shows one ad placement from a serialized AdPutInInfoResult passed in the starting intent.
 * getContentViewLayoutID reads that object and chooses the layout type from its plan code, and
 * setToolbar and setData then branch on the same type, so it must be set before they run. Each
 * bind method looks up its layout's views and calls refreshViews, which fills price, description,
 * progress, strategy and the stop button's state, and for type 1 loads asset images. stopAd sends
 * the ad id through AdRepository, and handleResult shows a toast and closes the screen on success.
 */
package com.belrilor.android.ui.activity.iveryone;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.iveryone.app.android.R;
import com.belrilor.android.data.ads.AdRepository;
import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.ad.AdInfo;
import com.belrilor.android.data.bean.ad.AdPutInInfoResult;
import com.belrilor.android.ui.activity.ToolbarActivity;
import com.belrilor.lib.rx.RxSchedulers;

import rx.Subscriber;

public class AdDetailActivity extends ToolbarActivity {

    /**
     * Type 0 selects the follow layout and type 1 the dynamic layout. The value stays 0 when no
     * placement object was passed.
     */
    private int layoutType;
    private TextView priceView;
    private TextView strategyView;
    private TextView processCurrentView;
    private TextView processTotalView;
    private TextView introView;
    private TextView stopView;
    private LinearLayout assetsLayout;

    private AdPutInInfoResult putInInfo;

    @Override
    protected int getContentViewLayoutID() {

        // The intent must carry a bundle under key_bundle; the placement is read from it under
        // key_object.
        Bundle bundle = getIntent().getBundleExtra("key_bundle");
        putInInfo = (AdPutInInfoResult) bundle.getSerializable("key_object");
        if (putInInfo != null) {
            // Example: plan 2 gives type 0, and plan 10002 gives type 1.
            if (putInInfo.getPlan() < 10000) {
                layoutType = 0;
            } else {
                layoutType = 1;
            }
        }

        return layoutType == 0 ? R.layout.a2 : R.layout.a1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setToolbar() {
        if (layoutType == 0) {
            mTitle.setText(getString(R.string.bv));
        } else {
            mTitle.setText(getString(R.string.bu));
        }
    }

    @Override
    protected void setData() {
        if (layoutType == 0) {
            bindFollowViews();
        } else {
            bindDynamicViews();
        }
    }


    /**
     * Only the dynamic layout has an assets container, so assetsLayout stays null here.
     * refreshViews touches it only for type 1.
     */
    private void bindFollowViews() {
        priceView = (TextView) findViewById(R.id.tv_detail_follow_price_val);
        strategyView = (TextView) findViewById(R.id.tv_detail_follow_strategy_val);
        processCurrentView = (TextView) findViewById(R.id.tv_detail_follow_process_current_val);
        processTotalView = (TextView) findViewById(R.id.tv_detail_follow_process_total_val);
        introView = (TextView) findViewById(R.id.tv_detail_follow_intro_val);
        stopView = (TextView) findViewById(R.id.tv_follow_stop);

        refreshViews();
    }

    private void bindDynamicViews() {
        priceView = (TextView) findViewById(R.id.tv_detail_dynamic_price_val);
        strategyView = (TextView) findViewById(R.id.tv_detail_dynamic_strategy_val);
        processCurrentView = (TextView) findViewById(R.id.tv_detail_dynamic_process_current_val);
        processTotalView = (TextView) findViewById(R.id.tv_detail_dynamic_process_total_val);
        introView = (TextView) findViewById(R.id.tv_detail_dynamic_intro_val);
        stopView = (TextView) findViewById(R.id.tv_dynamic_stop);
        assetsLayout = (LinearLayout) findViewById(R.id.ll_assets);

        refreshViews();
    }

    private void refreshViews() {

        // Without a placement object, every view keeps its layout defaults and the stop button
        // gets no listener.
        if (putInInfo != null) {
            //价格
            priceView.setText(putInInfo.getPrice().toString() + getString(R.string.bt));

            //简介
            introView.setText(putInInfo.getDescription());

            //进度
            processCurrentView.setText(putInInfo.getSold().toString());
            // The sold count and the total are shown in separate views, with a suffix string
            // appended to the total.
            processTotalView.setText(putInInfo.getNumber().toString() + getString(R.string.bs));

            //策略
            switch (putInInfo.getPlan()) {
                // Codes 1 and 10001, 2 and 10002, and 3 and 10003 share a text, so one strategy
                // keeps its label in both layout ranges. Any other code leaves the layout's text
                // unchanged.
                case 1:
                case 10001:
                    strategyView.setText(getString(R.string.c4));
                    break;
                case 2:
                case 10002:
                    strategyView.setText(getString(R.string.c3));
                    break;
                case 3:
                case 10003:
                    strategyView.setText(getString(R.string.c2));
                    break;
            }

            //状态
            if (putInInfo.getStatus() == 1) {
                //可点击
                stopView.setClickable(true);
                // Only status 1 makes the stop button act. Statuses 2 and 3 disable and dim it,
                // differing only in the label. Any other status leaves it as laid out.
                stopView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        stopAd();
                    }
                });
            } else if (putInInfo.getStatus() == 2) {
                //不可点击
                processCurrentView.setTextColor(getResources().getColor(R.color.hr));
                stopView.setClickable(false);
                stopView.setText(getString(R.string.c1));
                stopView.setAlpha(0.7f);
                stopView.setBackgroundColor(getResources().getColor(R.color.m));
            } else if (putInInfo.getStatus() == 3) {
                //不可点击
                processCurrentView.setTextColor(getResources().getColor(R.color.hr));
                stopView.setClickable(false);
                stopView.setText(getString(R.string.c0));
                stopView.setAlpha(0.7f);
                stopView.setBackgroundColor(getResources().getColor(R.color.m));
            }

            //广告素材
            if (layoutType == 1) {
                // Each URL is loaded twice. The first load fills the view directly, and the second
                // adds the view to the container once its bitmap is ready. A load that never
                // delivers a bitmap adds no view.
                for (final String assetUrl : putInInfo.getAssets()) {

                    final ImageView imageView = new ImageView(this);

                    Glide.with(this).asBitmap().load(assetUrl).into(imageView);

                    Glide.with(this).asBitmap().load(assetUrl).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                            // These are raw pixels, not density-scaled units.
                            imageView.setPadding(0, 10, 0, 10);
                            imageView.setImageBitmap(resource);
                            assetsLayout.addView(imageView);

                        }
                    });

                }
            }
        }
    }

    private void stopAd() {

        AdRepository adRepository = new AdRepository();

        AdInfo adInfo = new AdInfo();
        adInfo.setId(putInInfo != null ? putInInfo.getId() : "");

        // The progress dialog is hidden in whichever of onCompleted or onError ends the request.
        showDialog();
        Subscriber subscriber = new Subscriber<RequestResultInfo>() {
            @Override
            public void onCompleted() {
                hideDialog();
            }

            @Override
            public void onError(Throwable e) {
                errorMsg(e.getMessage());
                hideDialog();
            }

            @Override
            public void onNext(RequestResultInfo resultInfo) {
                handleResult(resultInfo);
            }
        };

        // The request carries only the ad id, and each emitted result goes to handleResult.
        adRepository.submitAd(adInfo)
                .compose(RxSchedulers.<RequestResultInfo>applySchedulers())
                .subscribe(subscriber);
    }

    private void handleResult(RequestResultInfo resultInfo) {
        if (resultInfo != null) {
            // Only errno "0" counts as success, which shows a toast and closes the screen after a
            // delay. Other codes show the server's message, and a null result does nothing.
            if ("0".equals(resultInfo.getErrno())) {
                showAwesomeToast("已成功中止");
                finishWithDelay();
            } else {
                showAwesomeToast(resultInfo.getErrmsg());
            }
        }
    }

}
