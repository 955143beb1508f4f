/*
 * Loads wallet bill lists into an IBillView and opens the detail screen for a chosen bill. The
 * paged load and the keyword search both build a string map and share loadBills, which shows a
 * progress dialog, sends the map through submitBlockAction and hands the parsed list to
 * showBillDetails. loadBillsByIds instead receives raw JSON and parses it with JsonResultParser.
 * Every request hides the dialog when it ends. A normal completion also calls successMsg, even
 * after onNext has reported an error reply.
 */
package com.belrilor.android.presenter;

import android.app.Activity;
import android.content.Intent;

import com.belrilor.android.data.bean.RequestResultInfo2;
import com.belrilor.android.data.bean.wallet.WalletDetails;
import com.belrilor.android.http.api.ApiClient;
import com.belrilor.android.ui.activity.mine.wallet.MineWalletBillDetailActivity;
import com.belrilor.android.ui.view.IBillView;
import com.belrilor.android.util.ActivityTransitionUtil;
import com.belrilor.android.util.JsonResultParser;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class BillPresenter implements BasePresenter {

    private Activity activity;

    private IBillView billView;

    public BillPresenter(Activity activity, IBillView billView) {
        this.activity = activity;
        this.billView = billView;
    }

    /**
     * Shared by loadBillsByLastId and searchBills, which set every request parameter. A null reply
     * is skipped in onNext, yet onCompleted still calls successMsg.
     */
    private void loadBills(Map<String, String> map) {
        this.billView.showDialog();
        ApiClient.getInstance().submitBlockAction(map, new Subscriber<RequestResultInfo2<WalletDetails>>() {
            @Override
            public void onNext(RequestResultInfo2<WalletDetails> resultInfo) {
                if (resultInfo != null) {
                    if ("0".equals(resultInfo.getErrno())) {
                        List<WalletDetails> detailsList = resultInfo.getData();
                        if (detailsList != null) {
                            billView.showBillDetails(detailsList);
                        } else {
                            billView.errorMsg(resultInfo.getErrno(), resultInfo.getErrmsg());
                        }
                    } else {
                        billView.errorMsg(resultInfo.getErrno(), resultInfo.getErrmsg());
                    }
                }
            }

            @Override
            public void onCompleted() {
                billView.hideDialog();
                billView.successMsg();
            }

            @Override
            public void onError(Throwable e) {
                billView.hideDialog();
                billView.errorMsg(e.getMessage());
            }
        });
    }

    /**
     * 加载账单
     */
    public void loadBillsByLastId(String billLastId, String billFilter, int billLimit) {
        Map<String, String> map = new HashMap<>();
        // String.valueOf turns null into the text "null" rather than dropping the key; for
        // example, a null billLastId sends lastid=null.
        map.put("lastid", String.valueOf(billLastId));
        map.put("filter", String.valueOf(billFilter));
        map.put("limit", String.valueOf(billLimit));

        loadBills(map);
    }

    public void filterBills(String billLastId, String billKeyword, String billFilter, String billTokenId) {
    }

    /**
     * 搜索账单
     */
    public void searchBills(String billLastId, String billKeyword, String billFilter, String billTokenId, int walletType) {
        Map<String, String> map = new HashMap<>();
        map.put("lastid", String.valueOf(billLastId));
        map.put("kw", String.valueOf(billKeyword));
        map.put("filter", String.valueOf(billFilter));
        // wyid is put without String.valueOf, so a null billTokenId is stored as a null value,
        // unlike the other keys.
        map.put("wyid", billTokenId);
        map.put("wallet_type", String.valueOf(walletType));

        loadBills(map);
    }

    /**
     * 加载账单
     */
    public void loadBillsByIds(List<String> ids) {
        this.billView.showDialog();
        // The ids list is sent as given, with null as the second argument. The reply arrives as a
        // JSON string and is parsed here, and a null parse result is ignored the same way as a
        // null reply.
        ApiClient.getInstance().submitBatchUpdate(ids, null, new Subscriber<String>() {
            @Override
            public void onNext(String json) {
                RequestResultInfo2<WalletDetails> resultInfo = JsonResultParser.getInstance().parseWalletDetails(json);
                if (resultInfo != null) {
                    if ("0".equals(resultInfo.getErrno())) {
                        List<WalletDetails> detailsList = resultInfo.getData();
                        if (detailsList != null) {
                            billView.showBillDetails(detailsList);
                        } else {
                            billView.errorMsg(resultInfo.getErrno(), resultInfo.getErrmsg());
                        }
                    } else {
                        billView.errorMsg(resultInfo.getErrno(), resultInfo.getErrmsg());
                    }
                }
            }

            @Override
            public void onCompleted() {
                billView.hideDialog();
                billView.successMsg();
            }

            @Override
            public void onError(Throwable e) {
                billView.hideDialog();
                billView.errorMsg(e.getMessage());
            }
        });
    }

    public void openBillDetail(List<WalletDetails> billInfos, int position) {
        // A position that is negative or at least the list size does nothing; for example,
        // position 3 with 3 bills is ignored. billInfos itself must not be null.
        if (position < billInfos.size() && position >= 0) {
            Intent intent = new Intent(activity, MineWalletBillDetailActivity.class);
            WalletDetails billInfo = billInfos.get(position);
            if (billInfo != null) {
                // The extra key is the simple class name, "WalletDetails". A null item still
                // opens the detail screen, just without the extra.
                intent.putExtra(WalletDetails.class.getSimpleName(), billInfo);
            }
            // 打开钱包详情; request code 1 brings back bill_del_status after a delete
            ActivityTransitionUtil.startActivityForResultWithAnim(activity, intent, 1);
        }
    }

}
