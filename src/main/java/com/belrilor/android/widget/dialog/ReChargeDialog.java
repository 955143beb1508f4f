/*
 * Shows a recharge dialog where the user picks an amount and starts a payment for it. In common
 * mode, five preset buttons map to the values in moneyOptions, and an expandable panel accepts a
 * custom amount. In chat mode, two packages are filled from the reply that RechargePresenter
 * delivers to showRechargeResult. Every selection goes through updateSelection, which records
 * selectedIndex and sets the highlights and the confirm button, while the chosen amount is kept in
 * money. The confirm click reads the custom input when index 5 is active, and pay() then hands fee
 * and channel to ChargePresenter. Views are bound only in onCreate, so setChatMode and the chat
 * branch of setChatPrices must run after the dialog has been shown.
 */
package com.belrilor.android.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyboardShortcutGroup;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.iveryone.app.android.R;
import com.belrilor.android.data.bean.chat.RechargeChatBean;
import com.belrilor.android.data.bean.chat.RechargeChatConfigBean;
import com.belrilor.android.presenter.ChargePresenter;
import com.belrilor.android.presenter.RechargePresenter;
import com.belrilor.android.ui.view.IChargeView;
import com.belrilor.android.ui.view.IRechargeView;
import com.belrilor.android.widget.AwesomeToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Passed as the view to both presenters: ChargePresenter is created in pay() and RechargePresenter
 * in setChatMode(false, ...).
 */
public class ReChargeDialog extends Dialog implements IChargeView, IRechargeView {
    /**
     * Receives the close tap and the payment completion; it may be null, and every call site
     * checks for that.
     */
    public OnClickListener listener;
    @BindView(R.id.dialog_recharge_close)
    ImageView mClose;

    @BindView(R.id.dialog_recharge_money_other)
    RelativeLayout mOtherLayout2;
    @BindView(R.id.dialog_recharge_other_layout)
    LinearLayout mOtherLayout;
    @BindView(R.id.dialog_recharge_other_arrow)
    ImageView mOtherArrow;

    @BindView(R.id.dialog_recharge_other_money)
    EditText mOtherInputMoney;

    @BindView(R.id.dialog_recharge_common_layout)
    LinearLayout mRechargeCommonLayout;
    @BindView(R.id.dialog_recharge_chat_layout)
    LinearLayout mRechargeChatLayout;

    @BindView(R.id.dialog_recharge_money_one)
    TextView mMoneyOneIv;
    @BindView(R.id.dialog_recharge_money_two)
    TextView mMoneyTwoIv;
    @BindView(R.id.dialog_recharge_money_three)
    TextView mMoneyThreeIv;
    @BindView(R.id.dialog_recharge_money_four)
    TextView mMoneyFourIv;
    @BindView(R.id.dialog_recharge_money_five)
    TextView mMoneyFiveIv;

    @BindView(R.id.dialog_recharge_chat_pay_ten_layout)
    LinearLayout mRechargeChatTenLayout;
    @BindView(R.id.dialog_recharge_chat_pay_ten)
    TextView mRechargeChatTen;
    @BindView(R.id.dialog_recharge_chat_pay_ten_des)
    TextView mRechargeChatTenDes;

    @BindView(R.id.dialog_recharge_chat_pay_hundred_layout)
    LinearLayout mRechargeChatHundredLayout;
    @BindView(R.id.dialog_recharge_chat_pay_hundred)
    TextView mRechargeChatHundred;
    @BindView(R.id.dialog_recharge_chat_pay_hundred_des)
    TextView mRechargeChatHundredDes;

    @BindView(R.id.dialog_recharge_sure)
    TextView mPaySure;

    Activity activity;
    private View contentView;
    private ChargePresenter payPresenter;
    private RechargePresenter chatPresenter;
    private AwesomeToast toast;
    /**
     * Read by pay(): 0 sends the Alipay channel, 1 sends WeChat, and any other value sends no
     * channel key; it stays -1 until onCreate sets it to 1.
     */
    private int payChannel = -1;
    /**
     * Amount sent as the fee. Preset and package clicks set it, as do setChatPrices and the
     * confirm click for a custom amount. Typing alone never changes it, because the text watcher
     * works on its own local variable of the same name.
     */
    private float money = 0f;

    /**
     * Holds -1 before any choice. In common mode, 0 to 4 index the preset buttons; in chat mode, 0
     * and 1 index the ten and hundred packages; 5 always means the custom amount input.
     */
    private int selectedIndex = -1;
    /**
     * True shows the preset amounts; false shows the server-priced packages and is the only state
     * in which setChatPrices does anything.
     */
    private boolean commonMode = true;

    /**
     * Package prices taken from the first and second server config entries; they keep earlier
     * values when a reply lacks those entries.
     */
    float tenFee = 0f, hundredFee = 0f;
    /**
     * Index i matches preset button i and selectedIndex i; the text is parsed with Float.valueOf
     * when the button is clicked.
     */
    private String[] moneyOptions = {"1", "5", "10", "50", "100"};

    /**
     * Inflates the layout right away so contentView exists before onCreate, but the bound view
     * fields stay null until onCreate runs.
     */
    public ReChargeDialog(Activity activity) {
        super(activity, R.style.dm);
        this.activity = activity;
        contentView = View.inflate(activity, R.layout.du, null);
    }

    /**
     * Runs on the first show(). It binds the view fields to contentView, fixes the width to a
     * dimension resource with wrap-content height, and installs the custom-input filter and
     * listeners.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
        ButterKnife.bind(this, contentView);
        setCanceledOnTouchOutside(false);
        getWindow().setLayout(contentView.getResources().getDimensionPixelSize(R.dimen.amc),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Turns the arrow image half a turn from its drawn orientation.
        mOtherArrow.setRotation(180);

        // This instance is what errorMsg shows through and what cancelToast cancels.
        if (toast == null) {
            toast = new AwesomeToast(getContext());
        }

        setupOtherInput();

        // 1 selects the WeChat channel in pay()
        payChannel = 1;
    }

    /**
     * Highlights only the control matching index within the active mode's group. Any other index,
     * including 5, clears every highlight in that group. For 5, confirm is enabled only when the
     * custom field has text; for any other index, it is enabled unconditionally.
     */
    private void updateSelection(int index) {
        selectedIndex = index;
        if (commonMode) {
            mMoneyFiveIv.setSelected(index == 4);
            mMoneyFourIv.setSelected(index == 3);
            mMoneyThreeIv.setSelected(index == 2);
            mMoneyTwoIv.setSelected(index == 1);
            mMoneyOneIv.setSelected(index == 0);
        } else {
            mRechargeChatTenLayout.setSelected(index == 0);
            mRechargeChatHundredLayout.setSelected(index == 1);
        }

        if (index == 5) {
            setSureEnabled(!TextUtils.isEmpty(mOtherInputMoney.getText().toString()));
        } else {
            setSureEnabled(true);
        }
    }

    /**
     * Swaps the background drawable together with the enabled flag so the two always match.
     */
    private void setSureEnabled(boolean enabled) {
        mPaySure.setBackgroundResource(enabled ? R.drawable.av : R.drawable.aw);
        mPaySure.setEnabled(enabled);
    }

    /**
     * Slides the custom panel horizontally by one parent width over 300 ms. Showing moves it in
     * from the right; hiding moves it from its place out to the right. The visibility of
     * mOtherLayout and mOtherLayout2 is swapped when the animation starts, so one is visible and
     * the other gone from then on.
     */
    private void animateOtherPanel(final boolean show) {
        TranslateAnimation translateAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT, show ? 1.0f : 0.0f
                , TranslateAnimation.RELATIVE_TO_PARENT, show ? 0.0f : 1.0f
                , TranslateAnimation.RELATIVE_TO_SELF, 0.0f
                , TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
        translateAnimation.setDuration(300);
        // Without fill-after, the view returns to its laid-out position when the animation ends.
        translateAnimation.setFillAfter(false);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mOtherLayout.setVisibility(show ? View.VISIBLE : View.GONE);
                mOtherLayout2.setVisibility(!show ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        mOtherLayout.startAnimation(translateAnimation);
    }

    private void setupOtherInput() {
        // Limits the amount to five integer digits and two decimals
        mOtherInputMoney.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // A dot always passes. Any other insert is refused by returning an empty string
                // when it would break a limit.
                if (!".".equals(source)) {
                    if (dest.toString().contains(".")) {
                        int index = dest.toString().indexOf(".");
                        // Inserting after the dot: substring(index) includes the dot, so length 3
                        // means two decimals are already present. For example, "12.34" refuses
                        // another digit at the end.
                        if (index < dstart) {
                            if (dest.toString().substring(index).length() >= 3) {
                                return "";
                            }
                        } else {
                            // Inserting before the dot counts only the integer digits. For
                            // example, "12345.6" refuses a digit typed in front of the dot.
                            if (dest.toString().substring(0, index).length() >= 5) {
                                return "";
                            }
                        }
                    } else {
                        // With no dot yet, a sixth character is refused: "12345" plus "6" stays
                        // "12345", while a dot can still be added.
                        if (dest.toString().length() >= 5) {
                            return "";
                        }
                    }
                }
                return source;
            }
        }});
        mOtherInputMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Every edit, including clearing with setText(""), moves the selection to the custom
            // amount. That is why preset clicks clear the field before calling updateSelection.
            @Override
            public void afterTextChanged(Editable s) {
                updateSelection(5);
                String stringMoney = s.toString();
                // This local Float shadows the money field, so typing never changes the amount
                // that pay() sends.
                Float money;
                if (!TextUtils.isEmpty(stringMoney)) {
                    // A lone dot becomes "0." so that Float.valueOf gets a parsable number. The
                    // setText re-enters this watcher, which then sees "0." and leaves it as it is.
                    if (".".equals(stringMoney)) {
                        mOtherInputMoney.setText("0.");
                        mOtherInputMoney.setSelection(mOtherInputMoney.getText().length());
                        stringMoney = mOtherInputMoney.getText().toString();
                    }
                    money = Float.valueOf(stringMoney);
                    // Values above 1000 are clamped; for example, typing 1500 shows 1000. The
                    // nested watcher run sees 1000, which is not above the limit, so it makes no
                    // further change.
                    if (money > 1000) {
                        mOtherInputMoney.setText("1000");
                        mOtherInputMoney.setSelection(mOtherInputMoney.getText().length());
                        stringMoney = mOtherInputMoney.getText().toString();
                        if (!TextUtils.isEmpty(stringMoney)) {
                            money = Float.valueOf(stringMoney);
                        }
                    }
                    // Confirm is enabled only from 1 to 1000: "0.5" keeps it disabled, while "1"
                    // enables it.
                    setSureEnabled(money >= 1 && money <= 1000);
                    // Keeps the cursor at the end after any replacement of the text.
                    mOtherInputMoney.setSelection(mOtherInputMoney.getText().toString().length());
                } else {
                    // An empty field disables confirm.
                    setSureEnabled(false);
                }
            }
        });

        // Focusing the field selects the custom amount even before anything is typed; with an
        // empty field, this leaves confirm disabled.
        mOtherInputMoney.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    updateSelection(5);
                }
            }
        });
    }

    /**
     * Creates ChargePresenter on first use and sends money as text, so 50f becomes "50.0", plus
     * the channel name for channel 0 or 1. Error codes 0 and 1 both notify onRechargeSure; any
     * other code produces no callback here.
     */
    private void pay() {
        if (payPresenter == null) {
            payPresenter = new ChargePresenter(activity, this);
        }

        Map<String, String> params = new HashMap<>();
        params.put("fee", String.valueOf(money));
        if (payChannel == 0) {
            params.put("channel", "Alipay");
        } else if (payChannel == 1) {
            params.put("channel", "WeChat");
        }

        payPresenter.requestCharge(params, payChannel, new ChargePresenter.OnChargePayListener() {
            @Override
            public void onPayFinished(int errorCode) {
                if (errorCode == 0) {
                    if (listener != null) {
                        listener.onRechargeSure();
                    }
                } else if (errorCode == 1) {
                    if (listener != null) {
                        listener.onRechargeSure();
                    }
                }
            }
        });
    }

    /**
     * Calls show() first so that, on the first call, onCreate binds the views. Clearing the field
     * then runs the text watcher, and both panels are reset to the collapsed state without
     * animation.
     */
    public void reset() {
        show();
        if (mOtherInputMoney != null) {
            mOtherInputMoney.setText("");
            mOtherLayout.setVisibility(View.GONE);
            mOtherLayout2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each package shows its price text. When a description is given, the description is shown and
     * the price uses the regular weight; without one, the description is hidden and the price is
     * drawn bold. The ten package is then preselected, with fee as the amount.
     */
    public void setChatPrices(float fee, String fee10, String desc10, String fee100, String desc100) {
        if (commonMode) {
            return;
        }
        mRechargeChatTen.setText(String.valueOf(fee10));
        mRechargeChatTenDes.setText(desc10);
        if (!TextUtils.isEmpty(desc10)) {
            mRechargeChatTenDes.setVisibility(View.VISIBLE);
            mRechargeChatTen.getPaint().setTypeface(Typeface.DEFAULT);
        } else {
            mRechargeChatTenDes.setVisibility(View.GONE);
            mRechargeChatTen.getPaint().setTypeface(Typeface.DEFAULT_BOLD);
        }

        mRechargeChatHundred.setText(String.valueOf(fee100));
        mRechargeChatHundredDes.setText(desc100);
        if (!TextUtils.isEmpty(desc100)) {
            mRechargeChatHundredDes.setVisibility(View.VISIBLE);
            mRechargeChatHundred.getPaint().setTypeface(Typeface.DEFAULT);
        } else {
            mRechargeChatHundredDes.setVisibility(View.GONE);
            mRechargeChatHundred.getPaint().setTypeface(Typeface.DEFAULT_BOLD);
        }

        money = fee;
        updateSelection(0);
    }

    /**
     * Reads only the first two config entries: entry 0 fills the ten package and entry 1 the
     * hundred package, and further entries are ignored. A null entry leaves that package's fee
     * unchanged and its texts empty. A null bean changes nothing, while a null or empty list still
     * calls setChatPrices with empty texts and the previous tenFee.
     */
    @Override
    public void showRechargeResult(RechargeChatBean bean) {
        if (bean != null) {
            List<RechargeChatConfigBean> rechargeConfig = bean.getRecharge_conf();
            String fee10_s = "";
            String fee10_d = "";
            String fee100_s = "";
            String fee100_d = "";
            if (rechargeConfig != null && !rechargeConfig.isEmpty()) {
                for (int i = 0; i < rechargeConfig.size(); i++) {
                    RechargeChatConfigBean config = rechargeConfig.get(i);
                    if (config != null) {
                        if (i == 0) {
                            tenFee = config.getFee();
                            fee10_s = config.getFee_string();
                            fee10_d = config.getSms_num_string();
                        } else if (i == 1) {
                            hundredFee = config.getFee();
                            fee100_s = config.getFee_string();
                            fee100_d = config.getSms_num_string();
                        }
                    }
                }
            }
            setChatPrices(tenFee, fee10_s, fee10_d, fee100_s, fee100_d);
        }
    }

    /**
     * The charge progress callbacks do nothing; this dialog reacts to the outcome through the
     * OnChargePayListener passed in pay().
     */
    @Override
    public void onChargeStart() {
    }

    @Override
    public void onChargeSuccess() {

    }

    @Override
    public void onChargeFailed() {

    }

    /**
     * Returns null: this dialog offers no amount or balance view to its presenters.
     */
    @Override
    public EditText getAmountInput() {
        return null;
    }

    @Override
    public TextView getBalanceText() {
        return null;
    }

    @Override
    public void showDialog() {
    }

    @Override
    public void hideDialog() {

    }

    @Override
    public void successMsg() {
    }

    /**
     * Shows the message with the toast created in onCreate.
     */
    @Override
    public void errorMsg(String errorMsg) {
        toast.show(errorMsg);
    }

    @Override
    public void errorMsg(String code, String errorMsg) {

    }

    /**
     * Replaces any earlier listener; passing null stops the callbacks.
     */
    public void setOnRechargeListener(OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Common mode preselects the first preset, 1. Chat mode leaves the selection to setChatPrices,
     * which runs once RechargePresenter answers through showRechargeResult. userGender and
     * userOptions are only forwarded to that request.
     */
    public void setChatMode(boolean commonMode, String userGender, String userOptions) {
        this.commonMode = commonMode;
        mRechargeChatLayout.setVisibility(commonMode ? View.GONE : View.VISIBLE);
        mRechargeCommonLayout.setVisibility(commonMode ? View.VISIBLE : View.GONE);

        if (commonMode) {
            money = Float.valueOf(moneyOptions[0]);
            updateSelection(0);
        } else {
            if (chatPresenter == null) {
                chatPresenter = new RechargePresenter(getContext(), this);
            }
            chatPresenter.requestRecharge(userGender, userOptions);
        }
    }

    /**
     * Does nothing if the toast has not been created yet.
     */
    public void cancelToast() {
        if (toast != null) {
            toast.cancel();
        }
    }

    @Override
    public void onProvideKeyboardShortcuts(List<KeyboardShortcutGroup> data, @Nullable Menu menu, int deviceId) {
    }

    /**
     * One handler for all eleven bound clickable views, dispatched by view id.
     */
    @OnClick({R.id.dialog_recharge_close, R.id.dialog_recharge_money_one,
            R.id.dialog_recharge_money_two, R.id.dialog_recharge_money_three,
            R.id.dialog_recharge_money_four, R.id.dialog_recharge_money_five,
            R.id.dialog_recharge_chat_pay_ten_layout, R.id.dialog_recharge_chat_pay_hundred_layout,
            R.id.dialog_recharge_money_other, R.id.dialog_recharge_other_arrow, R.id.dialog_recharge_sure})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.dialog_recharge_close:
                if (listener != null) {
                    listener.onRechargeClose(v);
                }
                break;
            // Preset clicks clear the custom field first, because its watcher switches the
            // selection to 5. The updateSelection call afterwards makes the preset the selection
            // and re-enables confirm.
            case R.id.dialog_recharge_money_one:
                mOtherInputMoney.setText("");
                money = Float.valueOf(moneyOptions[0]);
                updateSelection(0);
                break;
            case R.id.dialog_recharge_money_two:
                mOtherInputMoney.setText("");
                money = Float.valueOf(moneyOptions[1]);
                updateSelection(1);
                break;
            case R.id.dialog_recharge_money_three:
                mOtherInputMoney.setText("");
                money = Float.valueOf(moneyOptions[2]);
                updateSelection(2);
                break;
            case R.id.dialog_recharge_money_four:
                mOtherInputMoney.setText("");
                money = Float.valueOf(moneyOptions[3]);
                updateSelection(3);
                break;
            case R.id.dialog_recharge_money_five:
                mOtherInputMoney.setText("");
                money = Float.valueOf(moneyOptions[4]);
                updateSelection(4);
                break;
            // Package clicks use the fee from the last server reply. Setting money before clearing
            // the field is harmless, because the watcher never writes the money field.
            case R.id.dialog_recharge_chat_pay_ten_layout:
                money = tenFee;
                mOtherInputMoney.setText("");
                updateSelection(0);
                break;
            case R.id.dialog_recharge_chat_pay_hundred_layout:
                money = hundredFee;
                mOtherInputMoney.setText("");
                updateSelection(1);
                break;
            // Collapses the custom panel; selectedIndex keeps its value.
            case R.id.dialog_recharge_other_arrow:
                animateOtherPanel(false);
                break;
            // Selects the custom amount before the panel slides in, so confirm reflects whether
            // the field already holds text.
            case R.id.dialog_recharge_money_other:
                updateSelection(5);
                animateOtherPanel(true);
                break;
            case R.id.dialog_recharge_sure:
                // With the custom amount selected, the typed value replaces money; otherwise the
                // stored preset or package amount is sent.
                if (selectedIndex == 5) {
                    String inputMoney = mOtherInputMoney.getText().toString();
                    if (!TextUtils.isEmpty(inputMoney)) {
                        money = Float.valueOf(inputMoney);
                    }
                }
                pay();
                break;
            default:
                break;
        }
    }

    /**
     * Callbacks to the host: onRechargeClose for the close tap, and onRechargeSure when pay() gets
     * error code 0 or 1.
     */
    public interface OnClickListener {
        void onRechargeClose(View view);

        void onRechargeSure();
    }

}
