/*
 * Lists extra search results for one category, or the message hits inside one chat session, and
 * opens a profile or chat when a row is tapped. setToolbar reads the intent extras into fields.
 * setData then either uses the passed result list or, when none came, runs a full-text message
 * search in the session named by moreChatRecordInfo and converts the hits with
 * ContactSearchHelper. The list and keyword go to a FindMoreAdapter.
 */
package com.belrilor.android.ui.activity.home;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.iveryone.app.android.R;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.contact.core.query.TextQuery;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.lucene.LuceneService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.search.model.MsgIndexRecord;
import com.belrilor.android.data.bean.contact.MoreChatRecordInfoBean;
import com.belrilor.android.data.bean.contact.SearchContactItemBean;
import com.belrilor.android.data.bean.user.UserInfo;
import com.belrilor.android.data.format.ContactSearchHelper;
import com.belrilor.android.ui.activity.ToolbarActivity;
import com.belrilor.android.ui.activity.contact.UserInfoActivity;
import com.belrilor.android.ui.adapter.FindMoreAdapter;
import com.belrilor.android.util.ActivityTransitionUtil;

import java.util.ArrayList;
import java.util.List;

public class FindMoreActivity extends ToolbarActivity implements FindMoreAdapter.OnItemClickListener {

    @BindView(R.id.rv_more)
    RecyclerView mRvMore;
    @BindView(R.id.tv_subtitle)
    TextView mTvSubtitle;

    private ArrayList<SearchContactItemBean> searchList;
    private MoreChatRecordInfoBean moreChatRecordInfo;
    private String keyword;

    private List<MsgIndexRecord> searchMessages() {
        TextQuery query = new TextQuery(keyword);
        // The search uses the session id from moreChatRecordInfo, which must have arrived in the
        // intent or this throws. The session type passed is the record's own.
        query.extra = new Object[]{moreChatRecordInfo.getSessionType(), moreChatRecordInfo.getSessionId(), null};
        SessionTypeEnum sessionTypeEnum = (SessionTypeEnum) query.extra[0];
        String sessionId = (String) query.extra[1];
        // Returns the message index records of that session that match the keyword.
        return NIMClient.getService(LuceneService.class).searchSessionBlock(keyword, sessionTypeEnum, sessionId);
    }

    @Override
    public void onItemClick(View view, int position) {

        SearchContactItemBean bean = searchList.get(position);
        // display types 16, 17 and 18 open the chat session, all others the user's profile
        if (bean.getDisplayType() != 16 && bean.getDisplayType() != 17 && bean.getDisplayType() != 18) {
            Intent intent = new Intent(FindMoreActivity.this, UserInfoActivity.class);
            // The profile screen gets a UserInfo holding only id and username, keyed by the
            // class's simple name.
            UserInfo userInfo = new UserInfo();
            userInfo.setId(bean.getId());
            userInfo.setUsername(bean.getUsername());
            intent.putExtra(UserInfo.class.getSimpleName(), userInfo);
            ActivityTransitionUtil.startActivityWithAnim(FindMoreActivity.this, intent);
        } else {
            NimUIKit.startP2PSession(this, bean.getId());
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.an;
    }

    @Override
    protected void setData() {
        // keyword and moreChatRecordInfo are assigned only in setToolbar, so this fallback relies
        // on that method having run first.
        if (searchList == null) {
            // search messages.
            searchList = (ArrayList<SearchContactItemBean>) ContactSearchHelper.getInstance().buildMessageResults(searchMessages());
        }
        mRvMore.setLayoutManager(new LinearLayoutManager(FindMoreActivity.this));
        FindMoreAdapter adapter = new FindMoreAdapter(FindMoreActivity.this);
        adapter.setOnItemClickListener(FindMoreActivity.this);
        // The keyword goes to the adapter along with the list.
        adapter.setData(searchList, keyword);
        mRvMore.setAdapter(adapter);
    }

    @Override
    protected void setToolbar() {

        mBack.setImageResource(R.mipmap.es);

        // A missing list leaves searchList null, which makes setData run the message search
        // instead.
        searchList = getIntent().getParcelableArrayListExtra("find_more_list_extra_name");
        keyword = getIntent().getStringExtra("find_more_keyword_extra_name");
        moreChatRecordInfo = getIntent().getParcelableExtra("search_more_info_extra_name");
        // A missing type extra falls back to category 1.
        String title =
                ContactSearchHelper.getInstance().getCategoryName(getIntent().getIntExtra("find_more_type_extra_name",
                        1));
        boolean multipleChatRecord = getIntent().getBooleanExtra("multiple_chat_record_extra_name", false);

        mTitle.setText(title);
        // With multiple chat records the subtitle is a tip built from moreChatRecordInfo;
        // otherwise it repeats the title.
        if (multipleChatRecord) {
            mTvSubtitle.setText(ContactSearchHelper.getInstance().buildMoreChatRecordTip(moreChatRecordInfo));
        } else {
            mTvSubtitle.setText(title);
        }

        // The right toolbar button opens a new account search screen.
        mRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FindMoreActivity.this, MainFindAccountActivity.class);
                ActivityTransitionUtil.startActivityWithAnim(FindMoreActivity.this, intent);
            }
        });
    }
}
