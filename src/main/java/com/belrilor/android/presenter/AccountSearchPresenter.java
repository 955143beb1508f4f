/*
 * Looks up one account by exact keyword and moves an IAccountView through its states: a no-network
 * placeholder, a searching hint, the found contact, an empty result or an error. Network
 * availability is checked before any request is sent. On success, ContactSearchHelper turns the
 * reply's data into a SearchContactItemBean for showSearchResult, and the placeholder views are
 * hidden.
 */
package com.belrilor.android.presenter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.iveryone.app.android.R;
import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.contact.QueryUserResultInfo;
import com.belrilor.android.data.bean.contact.SearchContactItemBean;
import com.belrilor.android.data.format.ContactSearchHelper;
import com.belrilor.android.http.api.ApiClient;
import com.belrilor.android.ui.view.IAccountView;
import com.belrilor.lib.net.NetUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

public class AccountSearchPresenter {

    private Activity activity;

    private IAccountView accountView;

    public AccountSearchPresenter(Activity activity, IAccountView accountView) {
        this.activity = activity;
        this.accountView = accountView;
    }

    public void searchAccount(String keyword) {
        // A null or empty keyword returns at once without touching any view.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        // When offline, only the placeholder image and text change and no request is sent;
        // visibility is left as it was.
        if (!NetUtil.getInstance().isNetworkAvailable(activity)) {
            accountView.getAvatarView().setImageResource(R.mipmap.ic_search_no_network);
            accountView.getDescView().setText(R.string.search_no_network);
        } else {
            accountView.getAvatarView().setImageResource(R.mipmap.ic_search_account);
            accountView.getDescView().setText(R.string.search_account_hint);

            Map<String, String> map = new HashMap<>();
            // The keyword is the only parameter and goes under the key wyid.
            map.put("wyid", keyword);
            ApiClient.getInstance().submitBillDelete(map, new Subscriber<RequestResultInfo<QueryUserResultInfo>>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    // Transport errors are only printed: the view is not told, and the name view
                    // is not hidden, because that hide runs only in onNext.
                    e.printStackTrace();
                }

                @Override
                public void onNext(RequestResultInfo<QueryUserResultInfo> resultInfo) {
                    if (resultInfo != null) {
                        if ("0".equals(resultInfo.getErrno())) {
                            // 搜索精准结果
                            SearchContactItemBean item = ContactSearchHelper.getInstance().toSearchContactItem(resultInfo.getData());
                            // If the converter returns null, nothing changes except the name view
                            // hidden at the end.
                            if (item != null) {
                                accountView.getAvatarView().setVisibility(View.GONE);
                                accountView.getDescView().setVisibility(View.GONE);
                                accountView.getContainer().setVisibility(View.GONE);
                                accountView.showSearchResult(item);
                            }
                        } else if ("2072".equals(resultInfo.getErrno())) {
                            // Errno 2072 passes null to showSearchResult and leaves the
                            // placeholders as they are.
                            accountView.showSearchResult(null);
                        } else if ("2001".equals(resultInfo.getErrno())) {
                            // Errno 2001 restores the searching hint and makes the image, text and
                            // container visible again, undoing the hide done by an earlier
                            // successful search.
                            accountView.getAvatarView().setImageResource(R.mipmap.ic_search_account);
                            accountView.getAvatarView().setVisibility(View.VISIBLE);
                            accountView.getDescView().setText(R.string.search_account_hint);
                            accountView.getDescView().setVisibility(View.VISIBLE);
                            accountView.getContainer().setVisibility(View.VISIBLE);
                        } else {
                            accountView.errorMsg(resultInfo.getErrno(), resultInfo.getErrmsg());
                        }
                    } else {
                        accountView.errorMsg("accurate search: resultInfo == null");
                    }
                    // Runs after every branch of onNext, including a null reply.
                    accountView.getNameView().setVisibility(View.GONE);
                }
            });
        }
    }

}
