/*
 * Loads and shows the red-packet bill between the user and one chat partner whose id arrives in
 * the "wyid" extra. onCreate reads the extras, fills the toolbar and creates the presenter. Each
 * onResume re-subscribes the presenter and requests the bill again with the stored "lastId", and
 * onPause releases it, so a request goes out every time the screen comes to the front. When the
 * presenter calls showChatBill, the activity fills the balance and totals and builds the pager:
 * the first tab receives the bill list and the second receives the partner id.
 */
package com.belrilor.android.ui.activity.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.iveryone.app.android.R;
import com.belrilor.android.contract.SingleChatBillBelrilorRedPacketContract;
import com.belrilor.android.costant.AppConfig;
import com.belrilor.android.data.bean.singlechat.Chating;
import com.belrilor.android.data.bean.singlechat.chatbill.Bill;
import com.belrilor.android.data.bean.singlechat.chatbill.ChatBillResultInfo;
import com.belrilor.android.data.bean.singlechat.chatbill.SingleChatBillRequestBean;
import com.belrilor.android.presenter.SingleChatBillBelrilorRedPacketPresenter;
import com.belrilor.android.ui.activity.ToolbarActivity;
import com.belrilor.android.ui.adapter.FragmentArrayPagerAdapter;
import com.belrilor.android.ui.fragment.SingleLuckyRedEnvolopeFragment;
import com.belrilor.android.ui.fragment.SingleBelrilorRedEnvolopeFragment;
import com.belrilor.android.util.PrefsUtil;
import com.belrilor.android.widget.ViewPagerIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Shows the bill with one chat partner: the balance, the sent and received totals, and a two-tab
 * pager. The presenter delivers the data through showChatBill().
 */
public class SingleBillActivity extends ToolbarActivity implements SingleChatBillBelrilorRedPacketContract.View {

    /**
     * Created in initArgs during onCreate; onResume and onPause call it without a null check, so
     * it must exist before either runs.
     */
    private SingleChatBillBelrilorRedPacketPresenter presenter;
    private FragmentArrayPagerAdapter pagerAdapter;

    @BindView(R.id.vpi)
    ViewPagerIndicator mIndicator;
    @BindView(R.id.vp)
    ViewPager mViewPager;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.toolbar_back)
    ImageView mToolbarBack;
    @BindView(R.id.tv_balance)
    TextView mTvBalance;
    @BindView(R.id.tv_send_total)
    TextView mTvSendTotal;
    @BindView(R.id.tv_receive_total)
    TextView mTvReceiveTotal;

    /**
     * Sized from tabItemLayouts, which gives two slots; index 0 is the bill-list tab and index 1
     * is the lucky-packet tab.
     */
    private Fragment[] fragments;
    /**
     * Read from the "wyid" extra and used both as the request's wyid and as the second tab's
     * argument.
     */
    private String wyId;//跟谁的账单

    /**
     * 初始化Activity展示需要的参数
     */
    private void initArgs() {
        // The activity must be started with extras that contain "wyid"; with no extras, bundle is
        // null and the next line throws.
        Bundle bundle = getIntent().getExtras();
        wyId = (String) bundle.get("wyid");
        setToolbar();
        presenter = new SingleChatBillBelrilorRedPacketPresenter(this);
    }

    @Override
    protected void setToolbar() {
        String displayCounterPart = getIntent().getStringExtra("displayCounterPart");
        // If "displayCounterPart" is absent, getStringExtra returns null and string concatenation
        // puts the text "null" in the title.
        mToolbarTitle.setText("与" + displayCounterPart + "的账单");
        mToolbarBack.setImageResource(R.mipmap.es);
        mToolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SingleBillActivity.this.finish();
            }
        });
    }

    /**
     * viewpager需要显示的fragment和indicator（两个界面）
     */
    private void setupViewPager(String wyid, ArrayList<Bill> bills) {
        List<Integer> tabItemLayouts = Arrays.asList(R.layout.fq,R.layout.fr);//两个tab的item布局
        fragments = new Fragment[tabItemLayouts.size()];
        fragments[0] = SingleBelrilorRedEnvolopeFragment.newInstance();
        fragments[1] = SingleLuckyRedEnvolopeFragment.newInstance();
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }
        };

        Bundle bundle = new Bundle();
        bundle.putString("uid_extra_name", wyId);
        Bundle bundle2 = new Bundle();
        // SingleBelrilorRedEnvolopeFragment receives the bill list. SingleLuckyRedEnvolopeFragment
        // receives only the partner id under "uid_extra_name".
        bundle2.putParcelableArrayList("single_chat_bill_list_extra_name", bills);
        fragments[0].setArguments(bundle2);
        fragments[1].setArguments(bundle);
        // The array order decides the tab order, matching the two item layouts given to the
        // indicator.
        pagerAdapter = new FragmentArrayPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(pagerAdapter);
        mIndicator.setDisplayMode(1);
        mIndicator.setTabItemLayouts(tabItemLayouts);
        mIndicator.setupWithViewPager(mViewPager, 0);
    }


    //账单数据返回
    @Override
    public void showChatBill(ChatBillResultInfo bill) {
        // A null result changes nothing on screen, and the pager is not built.
        if (bill != null) {
            if (bill.getWallet() != null) {
                mTvBalance.setText(String.valueOf(bill.getWallet().getBalance()));
            }

            // Only the first Chating entry is read; an empty or null list leaves both totals at
            // their previous text.
            if (bill.getChating() != null && bill.getChating().size() > 0) {
                mTvSendTotal.setText(String.valueOf(((Chating) bill.getChating().get(0)).getOutlay()));
                mTvReceiveTotal.setText(String.valueOf(((Chating) bill.getChating().get(0)).getIncome()));
            }

            // Runs on every response, and a request goes out on every resume, so each one builds
            // new fragments and a new adapter; the bill list is passed on as given, even if it is
            // null.
            setupViewPager(wyId, bill.getBilllist());
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.a_;
    }

    /**
     * Left empty; data arrives through onResume and showChatBill instead.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initArgs();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with initSubscriptions in onResume, so the presenter is subscribed only while the
        // screen is in the foreground.
        presenter.release();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Defaults to "" when no "lastId" has been stored.
        String lastId = PrefsUtil.getStringOrDefault("lastId", "");
        presenter.initSubscriptions();

        // A new request is built on each resume from the partner id and the stored lastId.
        SingleChatBillRequestBean singleChatBillRequestBean = new SingleChatBillRequestBean();
        singleChatBillRequestBean.setWyid(wyId);
        singleChatBillRequestBean.setLastid(lastId);
        presenter.loadBill(AppConfig.vibrationEnabled, singleChatBillRequestBean);
    }

    @Override
    protected void setData() {

    }
}
