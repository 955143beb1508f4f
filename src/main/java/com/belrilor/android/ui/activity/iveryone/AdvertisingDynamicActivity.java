/*
 * Collects a description, pictures, a unit price, a count and a plan for an ad, checks them, and
 * posts them as a "feed" ad. setData sets the picture limit and the default strategy text, and
 * attaches input limits to the price and count fields. The strategy dialog changes planType, and
 * the confirm button runs submitAd, which validates in order, drops the placeholder image entry
 * and subscribes to the repository call. strategyPopup and the inherited photoDialog are shared
 * between the click handlers and onDestroy, which dismisses whatever is still open.
 */
package com.belrilor.android.ui.activity.iveryone;

import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.iveryone.app.android.R;
import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.ad.AdPutInInfo;
import com.belrilor.android.data.ads.AdRepository;
import com.belrilor.android.util.PopupWindowHelper;
import com.belrilor.android.widget.dialog.PopupDialog;
import com.belrilor.lib.rx.RxSchedulers;
import com.belrilor.lib.util.ScreenUtil;

import rx.Subscriber;

/**
 * 广告的动态类
 */
public class AdvertisingDynamicActivity extends UploadPicBaseActivity {

    @BindView(R.id.advertising_dynamic_sure)
    TextView mSure;
    @BindView(R.id.advertising_dynamic_number)
    EditText mInputNumber;
    @BindView(R.id.advertising_dynamic_price)
    EditText mInputPrice;
    @BindView(R.id.advertising_dynamic_strategy)
    TextView mStrategy; //策略选择
    /**
     * Plan code sent with the ad. The default 10002 matches the c3 strategy text set in setData
     * and the item_seven choice in showStrategyDialog.
     */
    private int planType = 10002;

    private AdRepository adApi;
    /**
     * Popup opened from the toolbar's right button. It is kept here so onDestroy can dismiss it.
     */
    protected PopupWindow strategyPopup;

    /**
     * The repository is created with the activity, so submitAd can use adApi without a null check.
     */
    public AdvertisingDynamicActivity() {
        adApi = new AdRepository();
    }

    /**
     * 当toolbar右侧被点击的时候的弹出信息
     */
    private void isDeleteVisible(int isVisiable) {
        // Builds the toolbar popup from layout m6. A value of 0 shows icon g4, 1 shows g3, and any
        // other value leaves the layout's own icon; click always passes 0.
        View view = LayoutInflater.from(this).inflate(R.layout.m6, null);
        LinearLayout llLookUp = (LinearLayout) view.findViewById(R.id.look_up_layout);
        ImageView look_up_icon = (ImageView) llLookUp.findViewById(R.id.look_up_icon);

        if (isVisiable == 0) {
            look_up_icon.setImageResource(R.mipmap.g4);
        } else if (isVisiable == 1) {
            look_up_icon.setImageResource(R.mipmap.g3);
        }
        // Anchored at the top-right of the window. The y offset is the toolbar height plus the
        // status bar height, so the popup opens just under the toolbar; each call replaces
        // strategyPopup with the new window.
        strategyPopup = PopupWindowHelper.getInstance().showPopupWindowAt(view,
                mToolbar, Gravity.TOP | Gravity.RIGHT,
                getResources().getDimensionPixelOffset(R.dimen.a9i),
                mToolbar.getHeight() + ScreenUtil.getInstance().getStatusBarHeight(this));
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.a5;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses what this screen opened so no window outlives the activity. photoDialog is an
        // inherited field that showStrategyDialog also assigns.
        if (strategyPopup != null) {
            strategyPopup.dismiss();
            strategyPopup = null;
        }
        PopupWindowHelper.getInstance().dismissPopupWindow();

        if (photoDialog != null) {
            photoDialog.release();
        }
    }

    /**
     * 限制EditText输入的范围
     */
    private void initInputFilters() {
        // 0.50~10.00
        mInputPrice.setFilters(new InputFilter[]{new InputFilter() {

            // Runs before each edit to the price field: returning source keeps the edit, and
            // returning "" drops it. A lone "." always passes. When a point is already present,
            // typing after it is blocked once the point plus its decimals reach four characters,
            // and typing before it is blocked once three digits precede it. Without a point, input
            // stops at three characters. Deletions still go through because their empty source
            // stays empty.
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                                       int dstart, int dend) {

                // 新输入为小数点
                if (".".equals(source)) {
                    return source;
                }

                // 若存在小数点，并且欲插入的位置在小数点之后，则只允许三位小数
                if (dest.toString().contains(".")) {
                    int pointIndex = dest.toString().indexOf(".");

                    // 在小数点之后插入
                    if (pointIndex < dstart) {
                        // Example: dest "1.23" gives pointIndex 1 and dstart 4, and substring
                        // ".23" has length 3, so one more digit fits. At "1.234" the length is 4,
                        // so further decimals are rejected.
                        if (dest.toString().substring(pointIndex).length() >= 4) {
                            source = "";
                        }
                    } else { // 在小数点之前插入
                        if (dest.toString().substring(0, pointIndex).length() >= 3) {
                            source = "";
                        }
                    }
                }
                // 不存在小数点，则限制整数位三位
                else {
                    // For example, "100" already fills three characters, so a fourth digit is
                    // dropped until a point is typed.
                    if (dest.toString().length() >= 3) {
                        source = "";
                    }
                }
                return source;
            }
        }});
        mInputPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {

                // 只输入了"."时自动补成"0."
                String content = editable.toString();
                // A lone "." is rewritten to "0." so that Float.valueOf below gets a parseable
                // number. setText re-enters this watcher, which then sees "0.".
                if (!TextUtils.isEmpty(content)) {
                    if (".".equals(content)) {
                        mInputPrice.setText("0.");
                        mInputPrice.setSelection(mInputPrice.getText().length());
                        content = mInputPrice.getText().toString();
                    }

                    //判断editText中的输入的数值

                    Float priceValue = Float.valueOf(content);
                    // Values above 10.0 are replaced by "10.0". That setText fires this watcher
                    // again, and since 10.0 is in range the second pass only moves the cursor. The
                    // 0.5 minimum is enforced later, in submitAd.
                    if (priceValue > 10.0) {
                        mInputPrice.setText("10.0");
                    } else if (priceValue < 0.0) {
                        mInputPrice.setText("0.5");
                    }
                    // Keeps the cursor at the end after any rewrite.
                    mInputPrice.setSelection(mInputPrice.getText().length());
                }
            }
        });

        mInputNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // 只输入了"."时自动补成"1."
                String content = editable.toString();
                if (!TextUtils.isEmpty(content)) {
                    // Same rewrite for the count, but a lone "." becomes "1.". Float.valueOf
                    // accepts "1.", while Integer.parseInt in submitAd rejects it, so such a count
                    // is refused there.
                    if (".".equals(content)) {
                        mInputNumber.setText("1.");
                        mInputNumber.setSelection(mInputNumber.getText().length());
                        content = mInputNumber.getText().toString();
                    }

                    //判断editText中的输入的数值

                    Float priceValue = Float.valueOf(content);
                    // Clamps the count into 1..100000: "250000" becomes "100000" and "0" becomes
                    // "1". The rewritten text re-enters the watcher inside the range and is left
                    // alone.
                    if (priceValue > 100000) {
                        mInputNumber.setText("100000");
                    } else if (priceValue < 1.0) {
                        mInputNumber.setText("1");
                    }
                    mInputNumber.setSelection(mInputNumber.getText().length());
                }
            }
        });
    }

    /**
     * 显示弹窗选择策略
     */
    private void showStrategyDialog() {
        //做一个弹窗，选择种类
        photoDialog = new PopupDialog.Builder(this)
                .setContentView(R.layout.m5)
                .setCanceledOnTouchOutside(true)
                .setCancelable(true)
                .setOnClickListener(R.id.popup_advertising_item_seven, new View.OnClickListener() {
                    // Each choice closes the dialog, shows its label and sets planType: item_seven
                    // gives 10002 (c3), item_three gives 10001 (c4), and item_all gives 10003
                    // (c2). Cancelling by tapping outside or pressing back leaves planType
                    // unchanged.
                    @Override
                    public void onClick(View v) {
                        AdvertisingDynamicActivity.this.photoDialog.dismiss();
                        mStrategy.setText(getString(R.string.c3));
                        planType = 10002;
                    }
                }).setOnClickListener(R.id.popup_advertising_item_three, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AdvertisingDynamicActivity.this.photoDialog.dismiss();
                        mStrategy.setText(getString(R.string.c4));
                        planType = 10001;
                    }
                }).setOnClickListener(R.id.popup_advertising_item_all, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AdvertisingDynamicActivity.this.photoDialog.dismiss();
                        mStrategy.setText(getString(R.string.c2));
                        planType = 10003;
                    }
                }).show();
    }

    /**
     * 提交广告
     */
    private void submitAd() {
        // Checks run in a fixed order (description, pictures, price, count) and stop at the first
        // failure, each with its own toast. mInput and picPaths are inherited.
        String descri = mInput.getText().toString();
        if (TextUtils.isEmpty(descri)) {
            showAwesomeToast(getString(R.string.c5));
            return;
        }
        // At least two entries are required. The loop below removes one entry starting with
        // "R.mipmap.", which the code treats as a placeholder image.
        if (picPaths.size() <= 1) {
            showAwesomeToast(getString(R.string.c7));
            return;
        }

        String price = mInputPrice.getText().toString();
        if (TextUtils.isEmpty(price)) {
            showAwesomeToast(getString(R.string.c9));
            return;
        }
        try {
            float myPrice = Float.parseFloat(price);
            // Any price below 0.5, such as "0.3", or any text that fails to parse is rejected with
            // the same c9 message.
            if (myPrice < 0.5) {
                showAwesomeToast(getString(R.string.c9));
                return;
            }

        } catch (Exception e) {
            showAwesomeToast(getString(R.string.c9));
            return;
        }

        String number = mInputNumber.getText().toString();
        if (TextUtils.isEmpty(number)) {
            showAwesomeToast(getString(R.string.c8));
            return;
        }
        try {
            // The count is parsed here only to validate it; a value such as "1." left by the count
            // watcher fails here and shows c8.
            Integer.parseInt(number);
        } catch (NumberFormatException e) {
            showAwesomeToast(getString(R.string.c8));
            return;
        }
        // 去掉占位的资源图片
        for (int i = 0; i < picPaths.size(); i++) {
            // Removes only the first entry starting with "R.mipmap." and stops at once, so the
            // loop never keeps iterating over shifted indices.
            String path = picPaths.get(i);
            if (!TextUtils.isEmpty(path) && path.startsWith("R.mipmap.")) {
                picPaths.remove(path);
                break;
            }
        }
        AdPutInInfo info = new AdPutInInfo();
        info.setDescription(descri);
        info.setPrice(Float.parseFloat(price));
        // The ad is always sent with type "feed". Price and count are parsed again, which cannot
        // fail after the checks above.
        info.setType("feed");
        info.setPlan(planType);
        info.setNumber(Integer.parseInt(number));
        info.setAssets(picPaths);
        // Errors are only printed, so a failed request leaves the screen open with no message.
        Subscriber<RequestResultInfo> subscriber = new Subscriber<RequestResultInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(RequestResultInfo baseBean) {
                handleResult(baseBean);
            }

            public void handleResult(RequestResultInfo baseBean) {
                if (baseBean != null) {
                    // Errno "0" means success: the c a toast is shown and the screen closes after
                    // a delay. Otherwise the server's errmsg is shown, and a null result is
                    // ignored.
                    if ("0".equals(baseBean.getErrno())) {
                        showAwesomeToast(getString(R.string.ca));
                        finishWithDelay();
                    } else {
                        showAwesomeToast(baseBean.getErrmsg());
                    }
                }
            }
        };
        // The request starts only when subscribed here, and its result reaches handleResult
        // through onNext.
        adApi.putInAd(info).compose(RxSchedulers.<RequestResultInfo>applySchedulers()).subscribe(subscriber);
    }

    @OnClick({R.id.toolbar_layout_left, R.id.toolbar_back, R.id.toolbar_tv_right, R.id.advertising_dynamic_strategy_layout, R.id.advertising_dynamic_sure})
    public void click(View view) {
        // Both back ids close the screen, the right toolbar text opens the info popup, the
        // strategy row opens the plan dialog, and the confirm button submits.
        switch (view.getId()) {
            case R.id.toolbar_layout_left:
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.toolbar_tv_right:
                //弹出提示信息
                isDeleteVisible(0);
                break;
            case R.id.advertising_dynamic_strategy_layout:
                //展示选择的弹出框
                showStrategyDialog();
                break;
            case R.id.advertising_dynamic_sure:
                //提交广告
                submitAd();
                break;
            default:
                break;
        }
    }

    @Override
    protected void setData() {
        super.setData();
        // At most five pictures may be picked. The strategy label starts at c3 to match the
        // default planType 10002, and the input limits are attached once here.
        setMaxPicCount(5);
        mStrategy.setText(getString(R.string.c3));
        initInputFilters();
    }

    @Override
    protected void setToolbar() {
        mTitle.setText(getString(R.string.bw));
        mRight.setText(getString(R.string.br));
    }


}
