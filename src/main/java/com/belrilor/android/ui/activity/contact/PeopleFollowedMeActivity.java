/*
 * Shows the users who follow the current user, loaded in cursor-based pages through
 * PeopleFollowMePresenter and handled in onFollowersLoaded, onFollowResult, onUnfollowResult and
 * errorMsg. The users list keeps a blank UserInfo at index 0, which the click handlers skip. The
 * reloading flag and the lastId cursor decide whether a result replaces the list or is appended to
 * it. Pull-to-refresh, a local broadcast and follow or unfollow results restart from cursor 0,
 * while load-more continues from lastId. Once the adapter hands over a detail view through
 * onADDataFill, the activity queries, submits and stops a "follow" ad through AdRepository.
 */
package com.belrilor.android.ui.activity.contact;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.util.ArrayMap;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemLongClickListener;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.iveryone.app.android.R;
import com.belrilor.android.contract.PeopleFollowMeContract;
import com.belrilor.android.costant.AppConfig;
import com.belrilor.android.data.ads.AdRepository;
import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.RequestResultInfo2;
import com.belrilor.android.data.bean.ad.AdInfo;
import com.belrilor.android.data.bean.ad.AdPutInInfo;
import com.belrilor.android.data.bean.ad.AdPutInInfoResult;
import com.belrilor.android.data.bean.ad.AdQuery;
import com.belrilor.android.data.bean.contact.PeopleFollowMeRequestBean;
import com.belrilor.android.data.bean.contact.PeopleFollowMeResultInfo;
import com.belrilor.android.data.bean.singlechat.ChatStaticsResultInfo;
import com.belrilor.android.data.bean.user.UserInfo;
import com.belrilor.android.data.format.ContactSearchHelper;
import com.belrilor.android.im.activity.WebViewActivity;
import com.belrilor.android.presenter.PeopleFollowMePresenter;
import com.belrilor.android.ui.activity.ToolbarActivity;
import com.belrilor.android.ui.activity.iveryone.ADManageActivity;
import com.belrilor.android.ui.adapter.FollowersAdapter;
import com.belrilor.android.util.ActivityTransitionUtil;
import com.belrilor.android.util.PrefsUtil;
import com.belrilor.android.widget.AwesomePopupWindow;
import com.belrilor.android.widget.AwesomeToast;
import com.belrilor.android.widget.dialog.PopupDialog;
import com.belrilor.android.widget.letterindexview.LetterIndexView;
import com.belrilor.lib.rx.RxSchedulers;
import com.belrilor.lib.util.Log;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

/**
 * 关注我的人
 */

public class PeopleFollowedMeActivity extends ToolbarActivity implements BGAOnItemChildClickListener, BGAOnRVItemClickListener, BGAOnRVItemLongClickListener, BGARefreshLayout.BGARefreshLayoutDelegate, PeopleFollowMeContract.View, FollowersAdapter.OnADDataListener {

    private AwesomeToast toast;
    /**
     * Shared with the adapter's letter index wiring in initIndexBar, so it must exist before
     * initIndexBar runs.
     */
    private LinearLayoutManager layoutManager;
    @BindView(R.id.follower_recycler_view)
    RecyclerView mRecyclerView;
    private AwesomePopupWindow popupWindow;
    @BindView(R.id.follower_indexBar)
    LetterIndexView mIndexBar;
    /**
     * Rebuilt from users after every loaded result and handed to the adapter; its keys also become
     * the index bar's section titles.
     */
    private ArrayMap<String, Integer> letterPositions = new ArrayMap<>();
    private FollowersAdapter adapter;
    private PeopleFollowMePresenter presenter;
    /**
     * Holds the id of the user whose star state is being toggled; it is set just before the
     * presenter call in the popup.
     */
    private String selectedUserId;
    /**
     * Coordinates of the last ACTION_DOWN seen by dispatchTouchEvent, used to open the long-press
     * popup where the finger went down.
     */
    private int touchX, touchY;
    /**
     * Index 0 always holds an empty UserInfo, which is re-added on every replace in
     * onFollowersLoaded, so real users start at index 1.
     */
    private List<UserInfo> users = new ArrayList<>();
    /**
     * True means the next result replaces the list and false means it is appended. It starts true,
     * so the first result replaces the list.
     */
    private boolean reloading = true;
    /**
     * 空联系人列表
     */
    @BindView(R.id.ll_no_contacts)
    LinearLayout mLlNoContacts;
    /**
     * 如何勾搭？
     */
    @BindView(R.id.tv_how_to_recruit)
    TextView mTvHowToRecruit;
    /**
     * Looked up by id in setData rather than bound, so it is null until setData runs.
     */
    private BGARefreshLayout refreshLayout;
    /**
     * Kept so that onDestroy can unregister the same instance.
     */
    private BroadcastReceiver followReceiver;
    /**
     * Paging cursor sent as lastid. 0 asks for the start; otherwise it holds the contact timestamp
     * of the last row of the previous result.
     */
    private int lastId;

    /**
     * Turns null or zero-length text into null, so submitAd can treat a blank field as missing.
     * Text made only of spaces is still returned as is.
     */
    private String getTextOrNull(TextView tv) {
        CharSequence cs = tv.getText();
        if (TextUtils.isEmpty(cs)) {
            return null;
        }
        return cs.toString();
    }

    /**
     * Listens for the local action "type.100" and reloads from cursor 0, the same way
     * pull-to-refresh does. It is registered in setData and unregistered in onDestroy.
     */
    private void registerFollowReceiver() {
        LocalBroadcastManager mLocalBroadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction("type.100");
        mLocalBroadcastManager.registerReceiver(followReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Resetting the cursor before loading makes the request start from the beginning,
                // and reloading then makes the result replace the list.
                lastId = 0;
                loadFollowers(lastId);
                reloading = true;
            }
        }, mFilter);
    }

    /**
     * Strategy code sent with a submitted ad. The default of 2 matches the R.string.c3 label. The
     * dialog sets it to 1, 2 or 3, and stopping an ad resets it to 2.
     */
    int plan = 2;
    private PopupDialog strategyDialog;
    /**
     * These ad views come from the adapter's detail view in onADDataFill and stay null until it
     * runs, so submitAd and loadAdInfo depend on it having run first.
     */
    TextView strategyValue;
    View adDetailView;
    View adCreatedLayout;
    View adCreateLayout;
    EditText priceEdit;
    EditText numberEdit;
    EditText introEdit;

    /**
     * The view passed in is the clicked strategy selector row, so tv_strategy is looked up inside
     * it to show the chosen label. Each option writes its label and plan code as a pair
     * (seven→2/c3, three→1/c4, all→3/c2) and then dismisses. loadAdInfo uses the same
     * code-to-label pairing.
     */
    private void showStrategyDialog(View view) {
        final TextView strategyText = (TextView) view.findViewById(R.id.tv_strategy);
        // Kept in a field so that onDestroy can release it.
        strategyDialog = new PopupDialog.Builder(PeopleFollowedMeActivity.this)
                .setContentView(R.layout.m5)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setOnClickListener(R.id.popup_advertising_item_seven, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        strategyText.setText(getResources().getString(R.string.c3));
                        plan = 2;
                        strategyDialog.dismiss();
                    }
                })
                .setOnClickListener(R.id.popup_advertising_item_three, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        strategyText.setText(getResources().getString(R.string.c4));
                        plan = 1;
                        strategyDialog.dismiss();
                    }
                })
                .setOnClickListener(R.id.popup_advertising_item_all, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        strategyText.setText(getResources().getString(R.string.c2));
                        plan = 3;
                        strategyDialog.dismiss();
                    }
                })
                .show();
    }


    /**
     * Builds a one-item popup that stars or unstars the long-pressed user. It is skipped entirely
     * when that user's contact_status is 3. position indexes users, so it points at the same entry
     * as user.
     */
    private void showFollowPopup(final UserInfo user, final int position, View showView) {
        if (users != null && users.get(position).getContact_status() != 3) {
            View root = LayoutInflater.from(this).inflate(R.layout.m7, null);
            popupWindow = new AwesomePopupWindow(this, root,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, 2);
            String starStatus = "";
            // A star_status of "1" picks R.string.ep as the label; any other value picks
            // R.string.vs.
            if (users.get(position).getContactInfoForRam().getStar_status().equals("1")) {
                starStatus = getString(R.string.ep);
            } else {
                starStatus = getString(R.string.vs);
            }
            popupWindow.addItem(starStatus, new AwesomePopupWindow.onSeparateItemClickListener() {
                @Override
                public void onClick() {
                    selectedUserId = user.getId();
                    int hasStared;
                    // Re-reads the flag at click time. "1" leads to cancelManageContact, and any
                    // other value leads to setManageContact.
                    if (users.get(position).getContactInfoForRam().getStar_status().equals("1")) {
                        hasStared = 0;
                    } else {
                        hasStared = 1;
                    }
                    if (hasStared == 1) {
                        presenter.setManageContact(AppConfig.vibrationEnabled, selectedUserId);
                    } else {
                        presenter.cancelManageContact(AppConfig.vibrationEnabled, selectedUserId);
                    }
                }
            });

            // touchX and touchY are the event's getX/getY from the activity-level
            // dispatchTouchEvent, and they are applied from the top-start corner.
            popupWindow.showAtLocation(showView, Gravity.START | Gravity.TOP, touchX, touchY);
        }

    }

    /**
     * The local mIndexBar is looked up by the same id as the bound field. The adapter then links
     * the bar, the hint letter views and the layout manager to the recycler, so adapter and
     * layoutManager must already be set.
     */
    private void initIndexBar() {
        LetterIndexView mIndexBar = (LetterIndexView) findViewById(R.id.follower_indexBar);
        mIndexBar.setNormalColor(getResources().getColor(R.color.c6));
        //首字母浮现
        ImageView img_hit_letter = (ImageView) findViewById(R.id.img_hit_letter);
        TextView tv_hit_letter = (TextView) findViewById(R.id.tv_hit_letter);
        adapter.createLetterIndexView(mRecyclerView, mIndexBar, tv_hit_letter, layoutManager, adapter, img_hit_letter);
    }

    /**
     * With this activity as delegate, pull-down calls onBGARefreshLayoutBeginRefreshing and
     * reaching the end calls onBGARefreshLayoutBeginLoadingMore.
     */
    private void initRefreshLayout() {
        refreshLayout.setDelegate(this);
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshLayout.setIsShowLoadingMoreView(true);
        refreshViewHolder.setLoadingMoreText("加载中...");
        refreshViewHolder.setLoadMoreBackgroundColorRes(R.color.im);

    }

    /**
     * page is the lastid cursor, not a page number: 0 asks for the start, otherwise it is the last
     * loaded row's contact timestamp. initSubscriptions() runs each time because onPause unsubscribes.
     * With no presenter yet, nothing is requested.
     */
    private void loadFollowers(int page) {
        Log.d("devlog", "followers:---" + "page:" + page);
        final PeopleFollowMeRequestBean requestBean = new PeopleFollowMeRequestBean();
        requestBean.setLastid(page);
        if (presenter != null) {
            presenter.initSubscriptions();
            presenter.loadPeopleFollowMe(AppConfig.vibrationEnabled, requestBean);
        }
    }

    private void openAdManage() {

        ActivityTransitionUtil.startActivityWithAnim(this, new Intent(this, ADManageActivity.class));
    }

    /**
     * Validates the fields in order (price, then number, then description) and stops at the first
     * blank one with a toast. The form values, the current plan and the fixed type "follow" then
     * go to putInAd.
     */
    private void submitAd() {
        AdPutInInfo adPutInInfo = new AdPutInInfo();
        adPutInInfo.setPlan(plan);
        adPutInInfo.setType("follow");
        String priceStr = getTextOrNull(priceEdit);
        if (priceStr == null) {
            showAwesomeToast("价格不能为0");
            return;
        }
        adPutInInfo.setPrice(Float.parseFloat(priceStr));
        String numberStr = getTextOrNull(numberEdit);
        if (numberStr == null) {
            showAwesomeToast("人数不能为0");
            return;
        }
        adPutInInfo.setNumber(Integer.parseInt(numberStr));
        String introStr = getTextOrNull(introEdit);
        if (introStr == null) {
            showAwesomeToast("描述不能为空");
            return;
        }
        adPutInInfo.setDescription(introStr);
        AdRepository adRepository = new AdRepository();
        // onNext casts each item to RequestResultInfo. An errno of "0" counts as success, and any
        // other value shows the server's errmsg. onError only logs and shows a failure toast.
        rx.Subscriber adpub = new rx.Subscriber() {
            public void handleSubmitResult(RequestResultInfo submitResult) {

                if ("0".equals(submitResult.getErrno())) {
                    showAwesomeToast("投放成功");
                    // Posting with a 1000 ms delay on a view re-queries the ad, so the created-ad
                    // details replace the form once the query returns it.
                    mTitle.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadAdInfo();
                        }
                    }, 1000);
                } else {
                    showAwesomeToast(submitResult.getErrmsg());
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                showAwesomeToast("投放失败");
            }

            @Override
            public void onNext(Object submitResult) {

                handleSubmitResult((RequestResultInfo) submitResult);
            }
        };
        adRepository.putInAd(adPutInInfo)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(adpub);
    }

    /**
     * Asks for this user's "follow" ad with status "1". On errno "0" with data, only the first
     * item is shown in the details layout. On "4000" the create form is shown. Any other errno
     * shows errmsg. A null result or a null errno changes nothing.
     */
    private void loadAdInfo() {
        AdRepository adRepository = new AdRepository();
        AdQuery adQuery = new AdQuery();
        adQuery.setType("follow");
        adQuery.setStatus("1");
        rx.Subscriber adpi = new rx.Subscriber() {
            public void handleAdInfo(RequestResultInfo2<AdPutInInfoResult> adInfo) {

                if (adInfo != null && adInfo.getErrno() != null) {
                    if (adInfo.getErrno().equals("0")) {
                        List<AdPutInInfoResult> datas = adInfo.getData();
                        if (datas != null && datas.size() > 0) {
                            final AdPutInInfoResult item = datas.get(0);
                            adCreatedLayout.setVisibility(View.VISIBLE);
                            adCreateLayout.setVisibility(View.GONE);
                            String strategy = "";
                            // Uses the same code-to-label mapping as showStrategyDialog. A plan
                            // value other than 1, 2 or 3 leaves the strategy text empty.
                            switch (item.getPlan().toString()) {
                                case "1":
                                    strategy = getResources().getString(R.string.c4);
                                    break;
                                case "2":
                                    strategy = getResources().getString(R.string.c3);
                                    break;
                                case "3":
                                    strategy = getResources().getString(R.string.c2);
                                    break;
                            }
                            if (strategyValue != null) {
                                strategyValue.setText(strategy);
                            }
                            ((TextView) adDetailView.findViewById(R.id.tv_detail_follow_price_val)).setText(item.getPrice().toString() + "VRY");
                            ((TextView) adDetailView.findViewById(R.id.tv_detail_follow_process_current_val)).setText(item.getSold().toString());
                            ((TextView) adDetailView.findViewById(R.id.tv_detail_follow_process_total_val)).setText(item.getNumber().toString() + "人");
                            ((TextView) adDetailView.findViewById(R.id.tv_detail_follow_intro_val)).setText(item.getDescription().toString());

                            // The stop listener is set again on every successful query, and it
                            // captures that query's item so that only its id is sent through
                            // submitAd.
                            adDetailView.findViewById(R.id.tv_follow_stop).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    AdRepository adRepository = new AdRepository();
                                    AdInfo stopAd = new AdInfo();
                                    stopAd.setId(item.getId());
                                    rx.Subscriber adps = new rx.Subscriber() {

                                        // On errno "0" it switches back to the empty create form.
                                        // Because plan is set to 2 just before the switch, the
                                        // label always becomes R.string.c3, the same as the
                                        // dialog's default option. A null result is ignored.
                                        public void handleStopResult(RequestResultInfo stopResult) {
                                            if (stopResult != null) {
                                                if ("0".equals(stopResult.getErrno())) {
                                                    showAwesomeToast("已成功中止");
                                                    adCreatedLayout.setVisibility(View.GONE);
                                                    adCreateLayout.setVisibility(View.VISIBLE);
                                                    priceEdit.setText("");
                                                    numberEdit.setText("");
                                                    introEdit.setText("");
                                                    String strategy = "";
                                                    plan = 2;
                                                    switch (plan) {
                                                        case 1:
                                                            strategy = getResources().getString(R.string.c4);
                                                            break;
                                                        case 2:
                                                            strategy = getResources().getString(R.string.c3);
                                                            break;
                                                        case 3:
                                                            strategy = getResources().getString(R.string.c2);
                                                            break;
                                                    }
                                                    if (strategyValue != null) {
                                                        strategyValue.setText(strategy);
                                                    }
                                                } else {
                                                    showAwesomeToast(stopResult.getErrmsg());
                                                }
                                            }
                                        }

                                        @Override
                                        public void onCompleted() {

                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            e.printStackTrace();
                                        }

                                        @Override
                                        public void onNext(Object stopResult) {
                                            handleStopResult((RequestResultInfo) stopResult);
                                        }
                                    };
                                    adRepository.submitAd(stopAd)
                                            .compose(RxSchedulers.applySchedulers())
                                            .subscribe(adps);
                                }
                            });
                        }
                    } else if (adInfo.getErrno().equals("4000")) {

                        adCreatedLayout.setVisibility(View.GONE);
                        adCreateLayout.setVisibility(View.VISIBLE);
                    } else {

                        showAwesomeToast(adInfo.getErrmsg());
                    }
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(Object adInfo) {
                handleAdInfo((RequestResultInfo2<AdPutInInfoResult>) adInfo);
            }
        };
        adRepository.queryAdPutInResult(adQuery)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(adpi);
    }

    @Override
    public void onItemChildClick(ViewGroup parent, View childView, int position) {
        // Child clicks are routed by view id only; position is not used.
        switch (childView.getId()) {
            case R.id.tv_ad_action:
                openAdManage();
                break;
            case R.id.tv_confirm:
                submitAd();
                break;
            case R.id.ll_strategy_selector:
                showStrategyDialog(childView);
                break;
        }

    }

    /**
     * Any load started after this must call initSubscriptions() again. loadFollowers and onResume both do.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.clearSubscriptions();
        }
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        // Index 0 is the blank placeholder, so only real users open UserInfoActivity. The UserInfo
        // is passed as an extra keyed by the class's simple name, "UserInfo".
        if (position != 0) {
            Intent intent = new Intent(this, UserInfoActivity.class);
            intent.putExtra(UserInfo.class.getSimpleName(), users.get(position));
            ActivityTransitionUtil.startActivityWithAnim(this, intent);
        }
    }

    @Override
    public boolean onRVItemLongClick(ViewGroup parent, final View itemView, int position) {
        // The row is highlighted only when a popup is actually showing, and the dismiss listener
        // restores the normal color. Returning false leaves the long click not consumed.
        if (position != 0) {
            showFollowPopup(users.get(position), position, itemView);
            if (popupWindow != null && popupWindow.isShowing()) {
                itemView.setBackgroundColor(getResources().getColor(R.color.bk));
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        itemView.setBackgroundColor(getResources().getColor(R.color.h5));
                    }
                });
            }
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Whichever of setData and onResume runs first creates the presenter. initSubscriptions
        // here undoes the clearSubscriptions done in onPause. The "red.dot" local broadcast is
        // sent on every resume.
        if (presenter == null) {
            presenter = new PeopleFollowMePresenter(this);
        }
        presenter.initSubscriptions();
        Intent intent = new Intent("red.dot");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    protected void setData() {
        // The order matters here. The refresh layout and receiver come first, then the adapter and
        // its listeners. The placeholder goes in before setData(users). initIndexBar needs the
        // adapter and layoutManager. The first load uses lastId, which is still 0.
        refreshLayout = (BGARefreshLayout) findViewById(R.id.people_followed_me_refresh);
        initRefreshLayout();
        registerFollowReceiver();
        toast = new AwesomeToast(this);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new FollowersAdapter(mRecyclerView);
        adapter.setOnRVItemClickListener(this);
        adapter.setOnRVItemLongClickListener(this);
        adapter.setOnItemChildClickListener(this);
        adapter.setAdDataListener(this);
        //first empty item
        users.add(new UserInfo());
        adapter.setData(users);
        mRecyclerView.setAdapter(adapter);
        initIndexBar();
        // Underlines the help text that onClick opens as a web page.
        mTvHowToRecruit.getPaint().setUnderlineText(true);
        if (presenter == null) {
            presenter = new PeopleFollowMePresenter(this);
        }
        presenter.initSubscriptions();
        loadFollowers(lastId);
    }

    @Override
    protected void setToolbar() {
        mBack.setImageResource(R.mipmap.es);
        mTitle.setText(getString(R.string.ha));
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.bm;
    }

    @Override
    public void onFollowResult(int followResult) {

        // Any value other than 1 counts as a failure: it shows a toast and does not reload.
        if (followResult == 1) {
            toast.show("关注成功!");
            Intent intent = new Intent("add.as.friend");
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
            // After a successful follow, the list is reloaded from cursor 0 with a full replace.
            // Unlike loadFollowers, this path does not call initSubscriptions() and leaves lastId until
            // the result sets it.
            final PeopleFollowMeRequestBean requestBean = new PeopleFollowMeRequestBean();
            requestBean.setLastid(0);
            reloading = true;
            presenter.loadPeopleFollowMe(AppConfig.vibrationEnabled, requestBean);
        } else {
            toast.show("关注失败...");
        }
    }

    @Override
    public void onFollowersLoaded(PeopleFollowMeResultInfo resultInfo) {
        // Both refresh indicators end first, so a pull or load-more spinner stops even when the
        // result is empty.
        Log.d("devlog", "follow me---请求回来的关注我的人的人数量为：" + (resultInfo.getList() == null ? 0 : resultInfo.getList().size()));
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
        if (resultInfo.getList() != null && resultInfo.getList().size() >= 1) {
            // Advances the cursor to the last row's contact timestamp; for example, a last row
            // with timestamp "1500" gives lastId 1500. An empty or null list keeps the old cursor,
            // so the next load-more repeats the same request.
            lastId = Integer.parseInt(resultInfo.getList().get(resultInfo.getList().size() - 1).getContactInfo().getContact_timestamp());
        }
        // Replaces the list when only the placeholder is present or a reload was requested, for
        // example after a refresh. Otherwise a non-empty page is appended: with users [blank, A,
        // B] and a two-row page, users grows to five and is sorted again.
        if (users.size() == 1 || reloading) {
            users.clear();
            users.add(new UserInfo());//first empty item
            users.addAll(ContactSearchHelper.getInstance().toUserInfoList(resultInfo.getList()));
            ContactSearchHelper.getInstance().sortUsers(users);
            reloading = false;
        } else if (users.size() > 1 && resultInfo.getList() != null && resultInfo.getList().size() > 0 && !reloading) {
            List<UserInfo> loadMoreUsers = ContactSearchHelper.getInstance().toUserInfoList(resultInfo.getList());
            users.addAll(loadMoreUsers);
            ContactSearchHelper.getInstance().sortUsers(users);
        }

        // The index is rebuilt from the merged list on every result, including the append path.
        letterPositions = ContactSearchHelper.getInstance().buildUserIndex(users);
        //init indexBar
        String[] mSections = ContactSearchHelper.getInstance().toSectionTitles(letterPositions);
        if (mIndexBar != null) {
            mIndexBar.setLetters(mSections);
            // The bar gets the new section letters but is kept hidden.
            mIndexBar.setVisibility(View.GONE);
        }
        adapter.setLetterPositions(letterPositions);
        adapter.setData(users);
        // The empty-contacts view replaces the list only when users has no entries at all.
        if (users.size() == 0) {
            //show no friends image
            refreshLayout.setVisibility(View.GONE);
            mLlNoContacts.setVisibility(View.VISIBLE);
        } else {
            mLlNoContacts.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onUnfollowResult(int unfollowResult) {
        // Mirrors onFollowResult. On 1 it broadcasts "remove.friend" and reloads from cursor 0
        // with a full replace, leaving lastId unchanged until the result sets it. Any other value
        // only shows a failure toast.
        if (unfollowResult == 1) {
            toast.show("取消关注成功!");
            Intent intent = new Intent("remove.friend");
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
            final PeopleFollowMeRequestBean requestBean = new PeopleFollowMeRequestBean();
            requestBean.setLastid(0);
            reloading = true;
            presenter.loadPeopleFollowMe(AppConfig.vibrationEnabled, requestBean);
        } else {
            toast.show("取消关注失败...");
        }
    }

    @Override
    public void errorMsg(String msg) {
        // A failed load ends both indicators, as onFollowersLoaded does for a page.
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
        super.errorMsg(msg);
    }

    @Override
    public void errorMsg(String errorCode, String errorMsg) {
        // The two-argument error variant ends both indicators in the same way before delegating to
        // the superclass.
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
        super.errorMsg(errorCode, errorMsg);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Clearing reloading makes the page from lastId be appended. Returning true keeps the
        // loading-more view until endLoadingMore runs in a result or error callback.
        if (users != null) {
            reloading = false;
            loadFollowers(lastId);
        }
        return true;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Cursor 0 together with reloading set to true makes the result replace the whole list.
        lastId = 0;
        loadFollowers(lastId);
        reloading = true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is recorded, and every event still goes to super. This way the
        // coordinates are known before any long-press popup is built.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchX = (int) event.getX();
                touchY = (int) event.getY();
                break;

        }
        return super.dispatchTouchEvent(event);
    }

    @OnClick(R.id.tv_how_to_recruit)
    void onClick(View view) {
        // Needs a ChatStaticsResultInfo stored under "chat_basic_info"; without one the click does
        // nothing. Its help_url is passed to WebViewActivity under "webview_url".
        final ChatStaticsResultInfo chatStaticsResultInfo = (ChatStaticsResultInfo) PrefsUtil.getSerializable("chat_basic_info");
        if (chatStaticsResultInfo != null) {
            Intent intent = new Intent(PeopleFollowedMeActivity.this, WebViewActivity.class);
            intent.putExtra("webview_url", chatStaticsResultInfo.getHelp_url());
            ActivityTransitionUtil.startActivityWithAnim(this, intent);
        }
    }

    @Override
    protected void onDestroy() {
        // Frees the strategy dialog if one was ever shown and unregisters the broadcast receiver.
        // Presenter subscriptions were already cleared in onPause.
        super.onDestroy();
        if (strategyDialog != null) {
            strategyDialog.release();
        }
        if (followReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(followReceiver);
        }
    }

    @Override
    public void onADDataFill(View detailView) {
        // Caches the ad views that submitAd, loadAdInfo and the stop handler write to, then
        // immediately queries the current ad to choose between the form and the details.
        adDetailView = detailView;
        adCreatedLayout = detailView.findViewById(R.id.ll_ad_created);
        adCreateLayout = detailView.findViewById(R.id.rl_ad_create);
        strategyValue = (TextView) adDetailView.findViewById(R.id.tv_detail_follow_strategy_val);
        priceEdit = (EditText) detailView.findViewById(R.id.et_price);
        numberEdit = (EditText) detailView.findViewById(R.id.et_num);
        introEdit = (EditText) detailView.findViewById(R.id.et_intro);
        loadAdInfo();
    }
}
