/*
 * Shows the current user's ad placement results in a pull-to-refresh list and opens a detail
 * screen when a row is tapped. initViews sets up the recycler view and adapter once views are
 * bound. loadAdList then runs on first visibility, on each later return to visibility, on a swipe
 * refresh, and when the detail screen finishes with result code 2. Each load shows a dialog and
 * queries with a fresh AdQuery. A response with errno "0" is handed to showAdList; any other errno
 * is toasted. Completion or error stops the spinner and hides the dialog.
 */
package com.belrilor.android.ui.fragment.iveryone;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.iveryone.app.android.R;
import com.belrilor.android.data.ads.AdRepository;
import com.belrilor.android.data.bean.RequestResultInfo2;
import com.belrilor.android.data.bean.ad.AdPutInInfoResult;
import com.belrilor.android.data.bean.ad.AdQuery;
import com.belrilor.android.ui.activity.iveryone.AdDetailActivity;
import com.belrilor.android.ui.adapter.iveryone.AdPutInAdapter;
import com.belrilor.android.ui.base.BaseFragment;
import com.belrilor.android.util.ActivityTransitionUtil;
import com.belrilor.lib.recyclerview.decoration.DividerItemDecoration;
import com.belrilor.lib.recyclerview.listener.ItemClickListener;
import com.belrilor.lib.rx.RxSchedulers;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class AdvertisedFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        ItemClickListener {

    /**
     * Both views are assigned by AdvertisedFragment_ViewBinding and set back to null on unbind,
     * which is why the load callbacks null-check mRefreshLayout.
     */
    @BindView(R.id.fragment_advertised_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mRefreshLayout;
    /**
     * Begins as the empty list the adapter is built with, and is replaced by each non-null
     * successful result.
     */
    private List<AdPutInInfoResult> adList;
    private AdPutInAdapter adapter;

    /**
     * A null result leaves the previously shown list in place. Otherwise the adapter is
     * given this new list instance.
     */
    private void showAdList(List<AdPutInInfoResult> adList) {
        if (adList == null){
            return;
        }
        this.adList = adList;
        adapter.setData(this.adList);
    }

    /**
     * Each call builds a new repository and an unfilled query and subscribes again, so every
     * trigger (refresh, visibility, activity result) issues a separate request.
     */
    private void loadAdList(){
        AdRepository repository = new AdRepository();
        AdQuery query = new AdQuery();
        // The dialog is shown before subscribing, and both terminal callbacks hide it, so success
        // and failure alike end with hideDialog.
        showDialog();
        repository.queryAdPutInResult(query)
                .compose(RxSchedulers.<RequestResultInfo2<AdPutInInfoResult>>applySchedulers())
                .subscribe(new Subscriber<RequestResultInfo2<AdPutInInfoResult>>() {
                    @Override
                    public void onCompleted() {
                        // The response can arrive after unbind has nulled the view, so the spinner
                        // is only stopped while the layout is still bound.
                        if (mRefreshLayout != null) {
                            mRefreshLayout.setRefreshing(false);
                        }
                        hideDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mRefreshLayout != null) {
                            mRefreshLayout.setRefreshing(false);
                        }
                        hideDialog();
                    }

                    @Override
                    public void onNext(RequestResultInfo2<AdPutInInfoResult> requestResultInfo2) {
                        if (requestResultInfo2 != null){
                            // errno is compared as a string with the literal on the left, so a
                            // null errno is treated as an error and its errmsg is toasted rather
                            // than throwing. A null result object is ignored entirely.
                            if ("0".equals(requestResultInfo2.getErrno())) {
                                showAdList(requestResultInfo2.getData());
                            }else {
                                showAwesomeToast(requestResultInfo2.getErrmsg());
                            }
                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ej;
    }

    @Override
    public void onItemClick(View view, int position, Object data) {
        // Clicks carrying any other data type do nothing.
        if (data instanceof AdPutInInfoResult){
            Intent intent = new Intent(getContext(), AdDetailActivity.class);
            Bundle bundle = new Bundle();
            // The item goes into a nested bundle under "key_object", and the bundle goes into the
            // intent under "key_bundle"; the detail screen has to read both keys to get the item
            // back.
            bundle.putSerializable("key_object", (AdPutInInfoResult) data);
            intent.putExtra("key_bundle", bundle);
            // Request code 1 is sent, but onActivityResult checks only the result code.
            ActivityTransitionUtil.startActivityForResultWithAnim(getActivity(), intent, 1);
        }
    }

    @Override
    protected void initViews() {
        // A new empty list on every initViews, so a rebuilt view starts blank until the next load.
        adList = new ArrayList<>();
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setColorSchemeResources(R.color.hr, R.color.fy,
                R.color.c);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        // Divider height and colour come from resources and are passed to the decoration along
        // with its other fixed arguments.
        int spaceHeight = getResources().getDimensionPixelOffset(R.dimen.a2y);
        int sapceBg = getResources().getColor(R.color.ji);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(
                getContext(), 1,
                0, 0, spaceHeight, sapceBg
        ));
        adapter = new AdPutInAdapter(getContext(), R.layout.f_, adList);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    /**
     * A swipe triggers a full reload; the spinner is cleared in onCompleted or onError.
     */
    @Override
    public void onRefresh() {
        loadAdList();
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        loadAdList();
    }

    @Override
    protected void onVisibleAgain() {
        super.onVisibleAgain();
        // Reloads every time BaseFragment reports the fragment visible again, not only on first
        // show.
        loadAdList();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code returning result code 2 triggers a reload.
        if (resultCode == 2) {
            loadAdList();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
