/*
 * Runs a wallet payment: input rules on the amount field, a confirmation dialog, and payment
 * through Alipay or WeChat. setupInputListeners limits what can be typed and toggles the submit
 * view. showConfirmDialog checks that the amount is between 1 and 1000 and opens ChargeDialog; its
 * confirm click calls submitCharge with the chosen method, which sends fee and channel to the
 * server through requestCharge. For Alipay, the returned trade data is paid on a worker thread and
 * the result comes back through handler, which calls the stored payListener on success. The WeChat
 * path ends at handleWechatInfo.
 */
package com.belrilor.android.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.iveryone.app.android.R;
import com.belrilor.android.costant.AppConfig;
import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.wallet.PayAliSafeResult;
import com.belrilor.android.data.bean.wallet.WalletRechargeResultInfo;
import com.belrilor.android.data.bean.wallet.WalletRechargeWechatInfo;
import com.belrilor.android.data.bean.wallet.WalletRechargeWechatResultInfo;
import com.belrilor.android.data.format.ContactSearchHelper;
import com.belrilor.android.http.api.ApiClient;
import com.belrilor.android.ui.view.IChargeView;
import com.belrilor.android.widget.dialog.ChargeDialog;
import com.iveryone.pay.PayApp;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

public class ChargePresenter implements BasePresenter, ChargeDialog.OnClickListener{

    /**
     * Server channel values for payMode 0 and 1. payMode is also the dialog's checked index.
     */
    private static final String channel_alipay = "Alipay";
    private static final String channel_wechat = "WeChat";

    private Activity activity;
    private IChargeView chargeView;

    /**
     * Created once in the constructor and reused. release, onCloseClick and dismissDialog all
     * close this same instance.
     */
    private ChargeDialog dialog;

    private final int mode = 1;

    /**
     * Built with the no-argument Handler constructor, so it binds to the Looper of the thread that
     * constructs the presenter, and that thread must have one. The Alipay worker thread posts here
     * so that the view and activity are touched on that thread.
     */
    private Handler handler;

    public ChargePresenter(Activity activity, IChargeView chargeView){
        this.activity = activity;
        this.chargeView = chargeView;

        dialog = new ChargeDialog(activity);
        dialog.setOnChargeClickListener(this);

        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        // msg.obj is the String returned by PayApp.payWithAlipay and posted with
                        // what 1 by startTradeThread. It is wrapped in PayAliSafeResult to read
                        // resultStatus.
                        PayAliSafeResult payAliSafeResult = new PayAliSafeResult((String) msg.obj);
                        // 支付宝支付结果 resultStatus
                        if (payAliSafeResult.getResultStatus() != null) {
                        // Integer.valueOf throws on a non-numeric status inside handleMessage.
                        // Only 9000 reaches payListener; every other code just shows a message.
                        switch (Integer.valueOf(payAliSafeResult.getResultStatus())) {
                            case 9000:   //支付成功
                                // payListener is the last non-null listener given to
                                // requestCharge. If none was ever given, a successful payment
                                // produces no callback.
                                if (payListener != null){
                                    payListener.onPayFinished(0);
                                }
                                break;
                            case 8000: //正在处理中
                                if (chargeView != null) chargeView.errorMsg("正在处理中...");
                                break;
                            case 4000: //订单支付失败
                                if (chargeView != null) chargeView.errorMsg("支付失败");
                                break;
                            case 6001: //用户中途取消
                                if (chargeView != null) chargeView.errorMsg("支付取消");
                                break;
                            case 6002: //网络连接出错
                                if (chargeView != null) chargeView.errorMsg("网络连接出错");
                                break;
                            default:
                                if (chargeView != null) chargeView.errorMsg("支付失败");
                                break;
                        }
                        }
                        break;

                }
            }
        };
    }

    /**
     * Set only by requestCharge; passing a null listener there keeps the previous one.
     */
    private OnChargePayListener payListener;

    /**
     * Receives a status code. This class only ever sends 0, after Alipay reports 9000.
     */
    public interface OnChargePayListener{
        void onPayFinished(int statusCode);
    }

    /**
     * Repeats the checks of showConfirmDialog on the current text. Empty input goes to
     * onChargeStart and an amount outside 1..1000 goes to onChargeSuccess; neither sends a
     * request.
     */
    private void submitCharge(int payMode) {
        String amount = chargeView.getAmountInput().getText().toString();
        if (TextUtils.isEmpty(amount)) {
            chargeView.onChargeStart();
        } else {
            if (!isValidAmount(amount)) {
                chargeView.onChargeSuccess();
                return;
            }
            Map<String, String> params = new HashMap<>();
            params.put("fee", amount);
            // Any payMode other than 0 or 1 leaves channel unset, and requestCharge then sends
            // nothing for it.
            if (payMode == 0){
                params.put("channel", channel_alipay);
            } else if (payMode == 1) {
                params.put("channel", channel_wechat);
            }
            // Only code 0 cancels the dialog and finishes the activity with RESULT_OK and a
            // charge_success extra; other codes are ignored.
            requestCharge(params, payMode, new OnChargePayListener() {
                @Override
                public void onPayFinished(int code) {
                    if (code == 0) {
                        dialog.cancel();
                        Intent intent = new Intent();
                        intent.putExtra("charge_success", "charge_success");
                        activity.setResult(Activity.RESULT_OK, intent);
                        activity.finish();
                    }
                }
            });

        }
    }

    /**
     * The WeChat result does not pass through handler or payListener. String.valueOf turns the
     * payWithWeChat return value into text, which is stored in the static AppConfig.pushToken.
     */
    private void handleWechatInfo(WalletRechargeWechatInfo payInfo) {
        // WeChat Pay answers with its errCode ("0" paid, "-1" failed, "-2" cancelled), read in onResume
        AppConfig.pushToken = String.valueOf(PayApp.payWithWeChat(payInfo));
    }

    /**
     * Enables the submit view with one style for amounts in 1..1000, and disables it with the
     * other style for empty or out-of-range text. The isEmpty test short-circuits, so
     * isValidAmount is never given empty text.
     */
    private void updateSubmitButton(String amount, TextView tv_amount_balance) {
        if (TextUtils.isEmpty(amount) || !isValidAmount(amount)) {
            tv_amount_balance.setEnabled(false);
            tv_amount_balance.setBackgroundResource(R.drawable.aw);
            tv_amount_balance.setTextColor(activity.getResources().getColor(R.color.kf));
        } else {
            tv_amount_balance.setEnabled(true);
            tv_amount_balance.setBackgroundResource(R.drawable.av);
            tv_amount_balance.setTextColor(activity.getResources().getColor(R.color.ka));
        }
    }

    /**
     * The range is inclusive, so 1 and 1000 pass while 0.99 and 1000.01 fail. Double.valueOf
     * throws on unparsable text, and every caller tests TextUtils.isEmpty before calling.
     */
    private boolean isValidAmount(String amount) {
        double amountValue = Double.valueOf(amount);
        if (amountValue > 1000 || amountValue < 1) {
            return false;
        }
        return true;
    }

    /**
     * PayApp.payWithAlipay runs on a new plain Thread rather than the handler's thread. Its String
     * result is posted as message 1 and processed by handler.
     */
    private void startTradeThread(final String tradeData) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                handler.sendMessage(handler.obtainMessage(1, PayApp.payWithAlipay(tradeData)));
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }

    /**
     * Hides the dialog's toast before cancelling the dialog itself.
     */
    public void release(){
        if (dialog != null) {
            dialog.dismissToast();
            dialog.cancel();
        }
    }

    @Override
    public void onCloseClick(View v) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Picks the endpoint by payMode: 0 requests Alipay trade data and starts the Alipay thread,
     * and 1 requests WeChat pay info. Any other value sends nothing. The listener is stored before
     * the request, so handler can find it when the Alipay result arrives.
     */
    public void requestCharge(Map<String, String> params, int payMode, OnChargePayListener listener){
        if (listener != null){
            this.payListener = listener;
        }
        if (payMode == 0) {
            ApiClient.getInstance().submitMemberPlanAction(params, new Subscriber<RequestResultInfo<WalletRechargeResultInfo>>() {

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    // A network failure shows a fixed message and never calls payListener, so the
                    // activity stays open.
                    if (chargeView != null) chargeView.errorMsg("网络连接出错");
                }

                @Override
                public void onNext(RequestResultInfo<WalletRechargeResultInfo> t) {
                    handleResult(t);
                }

                public void handleResult(RequestResultInfo<WalletRechargeResultInfo> resultInfo) {
                    if (resultInfo != null) {
                        if ("0".equals(resultInfo.getErrno())) {
                            WalletRechargeResultInfo info = resultInfo.getData();
                            if (info != null) {
                                String trade_data = info.getTrade_data();
                                // Missing data or empty trade data is dropped with no message to
                                // the view.
                                if (!TextUtils.isEmpty(trade_data)) {
                                    startTradeThread(trade_data);
                                }
                            }
                        } else {
                            if (chargeView != null) {
                                chargeView.errorMsg(resultInfo.getErrmsg());
                            }
                        }
                    }
                }

            });
        } else if (payMode == 1) {
            ApiClient.getInstance().submitPurchaseAction(params, new Subscriber<RequestResultInfo<WalletRechargeWechatResultInfo>>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    if (chargeView != null) chargeView.errorMsg("网络连接出错");
                }

                @Override
                public void onNext(RequestResultInfo<WalletRechargeWechatResultInfo> t) {
                    handleResult(t);
                }

                public void handleResult(RequestResultInfo<WalletRechargeWechatResultInfo> resultInfo) {
                    if (resultInfo != null) {
                        if ("0".equals(resultInfo.getErrno())) {
                            WalletRechargeWechatResultInfo info = resultInfo.getData();
                            if (info != null) {
                                handleWechatInfo(info.getTrade_data());
                            }
                        } else {
                            if (chargeView != null) {
                                chargeView.errorMsg(resultInfo.getErrmsg());
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Uses the same empty and range checks as submitCharge. Only a valid amount shows the dialog,
     * which is then given the amount parsed as a float and formatted by formatTwoDecimals.
     */
    public void showConfirmDialog(){

        String amount = chargeView.getAmountInput().getText().toString();

        if (TextUtils.isEmpty(amount)) {
            chargeView.onChargeStart();
        } else {
            if (!isValidAmount(amount)){
                chargeView.onChargeSuccess();
                return;
            }
            dialog.show();
            float amountF = Float.valueOf(amount);
            String amountStr =
                    ContactSearchHelper.getInstance().formatTwoDecimals(amountF);
            dialog.setMoney(amountStr);
        }

    }

    @Override
    public void onSureClick(View v) {
        // The checked index is used as payMode. -1 means no method is picked and calls
        // onChargeFailed; any other index does nothing.
        switch (dialog.getCheckedIndex()){
            case 0:
                submitCharge(0);
                break;
            case 1:
                submitCharge(1);
                break;
            case -1:
                chargeView.onChargeFailed();
                break;
        }

    }

    /**
     * 充值文本输入和按钮处理
     */
    public void setupInputListeners(){
        final EditText tv_charge_amount_input = chargeView.getAmountInput();
        final TextView tv_amount_balance = chargeView.getBalanceText();

        //过滤器过滤充值输入值
        InputFilter inputFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start,
                                       int end, Spanned dest, int dstart, int dend) {
                if (!".".equals(source)) {
                    if (dest.toString().contains(".")) {// 当字符串包含"."

                        int index = dest.toString().indexOf(".");

                        if (index < dstart) {  // 小数点后最多两位
                            if (dest.toString().substring(index).length() >= 3) {
                                source = "";
                            }
                        } else { // 小数点前最多5位数
                            if (dest.toString().substring(0,index).length() >= 5) {
                                source = "";
                            }
                        }
                    } else {
                        if (dest.toString().length() >= 5) {
                            source = "";
                        }
                    }
                }
                return source;
            }
        };
        tv_charge_amount_input.setFilters(new InputFilter[]{inputFilter});
        tv_charge_amount_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            /**
             * 当只输入"."时，在前面拼接零
             * 当数值大于1000时，显示为1000
             */
            @Override
            public void afterTextChanged(Editable s) {
                // setText in this method triggers the watcher again before the outer call
                // continues. For that reason, amount is read back from the field after each
                // replacement instead of assuming the new text.
                String amount = s.toString();

                if (".".equals(amount)) {
                    tv_charge_amount_input.setText("0.");
                    tv_charge_amount_input.setSelection(tv_charge_amount_input.getText().length());
                    amount = tv_charge_amount_input.getText().toString();
                }

                if (!TextUtils.isEmpty(amount)) {
                    float amountF = Float.valueOf(amount);
                    // Values over 1000 are replaced, so "1500" or "1000.5" is set to "1000". This
                    // path parses with Float, while isValidAmount uses Double.
                    if (amountF > 1000) {
                        tv_charge_amount_input.setText("1000");
                        tv_charge_amount_input.setSelection(tv_charge_amount_input.getText().length());
                        amount = tv_charge_amount_input.getText().toString();
                    }
                    updateSubmitButton(amount, tv_amount_balance);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        // On gaining focus, turns "." into "0." the same way and refreshes the button, including
        // for empty text, which updateSubmitButton treats as disabled.
        tv_charge_amount_input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String amount;
                if (hasFocus) {
                    amount = tv_charge_amount_input.getText().toString();
                    if (".".equals(amount)) {
                        tv_charge_amount_input.setText("0.");
                        tv_charge_amount_input.setSelection(tv_charge_amount_input.getText().length());
                        amount = tv_charge_amount_input.getText().toString();
                    }
                    updateSubmitButton(amount, tv_amount_balance);
                }
            }
        });

    }

    /**
     * Unlike release, this cancels only a showing dialog and leaves the toast alone.
     */
    public void dismissDialog(){
        if (dialog != null && dialog.isShowing()) {
            dialog.cancel();
        }
    }

}
