/*
 * Searches accounts, contacts and chat records by a typed keyword and routes taps on the results.
 * The keyboard's search action hands the trimmed keyword to AccountSearchPresenter. Results return
 * through showSearchResult, which builds a SearchDisplayBean, keeps its initial result list in
 * searchResults and shows either that list or the empty-state layout. Row taps open a profile, a
 * chat or FindMoreActivity depending on the display type, and view-more taps open FindMoreActivity
 * with the list for that group. The empty-state views are also handed out through the IAccountView
 * getters.
 */
package com.belrilor.android.ui.activity.home;

import android.content.Intent;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.iveryone.app.android.R;
import com.netease.nim.uikit.NimUIKit;
import com.belrilor.android.data.bean.contact.MoreChatRecordInfoBean;
import com.belrilor.android.data.bean.contact.SearchContactItemBean;
import com.belrilor.android.data.bean.contact.SearchDisplayBean;
import com.belrilor.android.data.bean.contact.SearchResultControllerBean;
import com.belrilor.android.data.bean.user.UserInfo;
import com.belrilor.android.data.format.ContactSearchHelper;
import com.belrilor.android.presenter.AccountSearchPresenter;
import com.belrilor.android.ui.activity.contact.UserInfoActivity;
import com.belrilor.android.ui.adapter.AccountAdapter;
import com.belrilor.android.ui.base.BaseActivity;
import com.belrilor.android.ui.view.IAccountView;
import com.belrilor.android.util.ActivityTransitionUtil;

import java.util.ArrayList;
import java.util.List;

public class MainFindAccountActivity extends BaseActivity implements AccountAdapter.OnItemClickListener, AccountAdapter.OnRefreshItemClickListener, IAccountView {
    @BindView(R.id.main_menu_find_account_input)
    EditText mInput;
    @BindView(R.id.main_menu_find_account_empty)
    LinearLayout mEmptyLL;
    @BindView(R.id.main_menu_find_account_empty_icon)
    ImageView mEmptyIconIV;
    @BindView(R.id.main_menu_find_account_empty_des)
    TextView mEmptyDesTV;
    @BindView(R.id.tv_search_tip)
    TextView mTvSearchTip;
    @BindView(R.id.main_menu_find_account_recyclerView)
    RecyclerView mRecyclerView;
    private AccountAdapter adapter;
    private String keyword;
    /**
     * Starts empty and is replaced by each search; onItemClick and onViewMoreClick index into it
     * by adapter position.
     */
    private ArrayList<SearchContactItemBean> searchResults = new ArrayList<>();
    /**
     * Kept from the last search so onViewMoreClick can build the list for one group from it.
     */
    private SearchDisplayBean searchDisplay;
    private AccountSearchPresenter presenter;

    @Override
    protected void initData() {
        // The presenter and adapter are built before setupListeners, which registers on the
        // adapter.
        presenter = new AccountSearchPresenter(this, this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AccountAdapter(this, this);
        mRecyclerView.setAdapter(adapter);
        setupListeners();
    }

    @Override
    protected boolean isNoTitle() {
        return true;
    }

    /**
     * 添加listener
     */
    private void setupListeners() {
        adapter.setOnItemClickListener(this);
        adapter.setOnRefreshItemClickListener(this);
        // The text watcher does nothing; searches start only from the editor action below.
        mInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });
        mInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action starts a query; keyword is stored so results and the
                // detail screens use the same text. Returning false leaves the action unconsumed,
                // so the editor's default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = mInput.getText().toString().trim();
                    presenter.searchAccount(keyword);
                }
                return false;
            }
        });

    }

    /**
     * 显示查询数据
     *
     * @param searchData 查询数据
     */
    @Override
    public void showSearchResult(SearchContactItemBean searchData) {

        // The tip is hidden as soon as any result arrives.
        mTvSearchTip.setVisibility(View.GONE);

        // build display data.
        searchDisplay = ContactSearchHelper.getInstance().buildSearchDisplay(keyword, searchData);
        // The cast needs getInitialResultInfo to return an ArrayList. An empty list then shows the
        // empty layout, a non-empty one goes to the adapter with the keyword, and a null list
        // matches neither branch and leaves the views as they were.
        searchResults = (ArrayList<SearchContactItemBean>) searchDisplay.getInitialResultInfo();

        // display data.
        if (searchResults != null
                && searchResults.size() == 0) {
            mEmptyLL.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else if (searchResults != null
                && searchResults.size() != 0) {
            mEmptyLL.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            adapter.setSearchData(keyword, searchResults);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onViewMoreClick(int position, List<SearchContactItemBean> searchResults2) {
        Intent intent = new Intent(MainFindAccountActivity.this, FindMoreActivity.class);

        // The group index of the tapped row's display type becomes FindMoreActivity's category,
        // which picks its title.
        intent.putExtra("find_more_type_extra_name", ContactSearchHelper.getInstance().toGroupIndex(searchResults.get(position).getDisplayType()));
        // Group 3 also passes the keyword, result count and session taken from the tapped entry.
        if (ContactSearchHelper.getInstance().toGroupIndex((searchResults.get(position)).getDisplayType()) == 3) {
            MoreChatRecordInfoBean moreChatRecordInfo = new MoreChatRecordInfoBean();
            moreChatRecordInfo.setQuery(keyword);
            moreChatRecordInfo.setResultCount(searchResults2.get(position).getMoreChatRecordInfoBean().getResultCount());
            moreChatRecordInfo.setSessionType(searchResults2.get(position).getMoreChatRecordInfoBean().getSessionType());
            moreChatRecordInfo.setSessionId(searchResults2.get(position).getMoreChatRecordInfoBean().getSessionId());
            intent.putExtra("search_more_info_extra_name", (Parcelable) moreChatRecordInfo);
        }
        // The list built for this controller is passed as the result list, so FindMoreActivity
        // shows it rather than running its own message search when it is not null.
        SearchResultControllerBean resultController = ContactSearchHelper.getInstance().buildResultController(searchResults2, position);
        ArrayList<SearchContactItemBean> data2 = (ArrayList<SearchContactItemBean>) searchDisplay.getResultListAfterMore2(resultController);

        intent.putParcelableArrayListExtra("find_more_list_extra_name", data2);
        // With the flag false, FindMoreActivity's subtitle repeats its title.
        intent.putExtra("multiple_chat_record_extra_name", false);
        intent.putExtra("find_more_keyword_extra_name", keyword);
        ActivityTransitionUtil.startActivityWithAnim(MainFindAccountActivity.this, intent);
    }

    @OnClick({R.id.cancel_search})
    void cancel() {
        finish();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.hp;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Taps before any results, or after an empty search, are ignored.
        if (searchResults == null || searchResults.size() <= 0) {
            return;
        }

        SearchContactItemBean item = searchResults.get(position);

        switch (view.getId()) {
            case R.id.main_menu_find_account_item_ll:
                if (item == null) {
                    return;
                }
                // display types 10-12 and 16-18 lead to a chat, all others to the user's profile
                if (item.getDisplayType() != 16 && item.getDisplayType() != 17 && item.getDisplayType() != 18
                        && item.getDisplayType() != 10 && item.getDisplayType() != 11
                        && item.getDisplayType() != 12) {
                    Intent intent = new Intent(MainFindAccountActivity.this, UserInfoActivity.class);
                    UserInfo userInfo = new UserInfo();
                    userInfo.setId(item.getId());
                    userInfo.setAvatar(item.getAvatar());
                    userInfo.setUsername(item.getUsername());
                    intent.putExtra(UserInfo.class.getSimpleName(), userInfo);
                    ActivityTransitionUtil.startActivityWithAnim(this, intent);
                } else if (item.getDisplayType() != 10 && item.getDisplayType() != 11 && item.getDisplayType() != 12) {
                    // Several records in one session open FindMoreActivity in chat-record mode
                    // with no result list, so it runs the message search itself; e.g. display type
                    // 17 with 3 records opens that screen, while with 1 record it opens the chat.
                    if (item.getMoreChatRecordInfoBean().getResultCount() > 1) {// 消息记录
                        Intent intent2 = new Intent(MainFindAccountActivity.this, FindMoreActivity.class);
                        intent2.putExtra("find_more_type_extra_name", 3);
                        intent2.putExtra("multiple_chat_record_extra_name", true);

                        MoreChatRecordInfoBean moreChatRecordInfo2 = new MoreChatRecordInfoBean();
                        moreChatRecordInfo2.setQuery(keyword);
                        moreChatRecordInfo2.setResultCount(searchResults.get(position).getMoreChatRecordInfoBean().getResultCount());
                        moreChatRecordInfo2.setSessionType(searchResults.get(position).getMoreChatRecordInfoBean().getSessionType());
                        moreChatRecordInfo2.setSessionId(searchResults.get(position).getMoreChatRecordInfoBean().getSessionId());
                        moreChatRecordInfo2.setRemark(searchResults.get(position).getNickname());
                        intent2.putExtra("search_more_info_extra_name", (Parcelable) moreChatRecordInfo2);
                        intent2.putExtra("find_more_keyword_extra_name", keyword);
                        ActivityTransitionUtil.startActivityWithAnim(MainFindAccountActivity.this, intent2);
                    } else {
                        NimUIKit.startP2PSession(this, item.getId());
                    }
                } else {
                    // Display types 10, 11 and 12 open the chat directly, whatever the record
                    // count.
                    NimUIKit.startP2PSession(this, item.getId());
                }
                break;
            default:
                break;
        }
    }

    /**
     * These IAccountView getters hand out the empty-state views; getNameView returns the search
     * tip.
     */
    @Override
    public LinearLayout getContainer() {
        return mEmptyLL;
    }

    @Override
    public ImageView getAvatarView() {
        return mEmptyIconIV;
    }

    @Override
    public TextView getNameView() {
        return mTvSearchTip;
    }

    @Override
    public TextView getDescView() {
        return mEmptyDesTV;
    }

}
