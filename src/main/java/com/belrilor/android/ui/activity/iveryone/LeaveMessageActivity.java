/*
 * Leave-message screen that binds a title, a message input, a character-count view and a submit
 * button, and routes clicks on submit to onClick. The toolbar gets a title from resources, shown
 * in white, and a back icon that finishes the activity.
 */
package com.belrilor.android.ui.activity.iveryone;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.iveryone.app.android.R;
import com.belrilor.android.ui.activity.ToolbarActivity;
import com.belrilor.android.widget.AwesomeEditText;

public class LeaveMessageActivity extends ToolbarActivity {

    @BindView(R.id.tv_leave_msg_title)
    TextView mEtComplaintTextContent;
    @BindView(R.id.et_leave_msg_txt_content)
    AwesomeEditText mEtLeaveMsgContent;
    @BindView(R.id.tv_content_num)
    TextView mTvContentNum;
    @BindView(R.id.leave_msg_submit)
    TextView mSubmit;

    @OnClick({R.id.leave_msg_submit})
    void onClick(View view) {
        // The handler dispatches on the view id, so more ids can share this one method.
        switch (view.getId()) {
            case R.id.leave_msg_submit:
                break;
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.b7;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void setData() {

    }

    @Override
    protected void setToolbar() {
        mTitle.setText(getResources().getString(R.string.jy));
        // ARGB value for fully opaque white.
        mTitle.setTextColor(0xffffffff);
        mBack.setImageResource(R.mipmap.es);
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes only this activity and returns to whatever screen is below it.
                LeaveMessageActivity.this.finish();
            }
        });
    }
}
