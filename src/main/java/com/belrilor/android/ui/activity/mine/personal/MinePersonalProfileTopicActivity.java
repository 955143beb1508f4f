/*
 * Lets the user edit a list of at most five topic rows and save them to the profile. setData()
 * loads the saved topics, builds one editable row for each non-blank entry, and sets up the row
 * maps and newTopics. New rows go on top and are removed with their minus icons. Every change
 * checks again whether the list differs from the original, which enables or disables the save
 * button. Leaving through the toolbar or Back asks in a dialog when there are unsaved changes.
 * Saving reads the rows back into newTopics in their original order and submits them as JSON.
 */
package com.belrilor.android.ui.activity.mine.personal;

import android.animation.LayoutTransition;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.iveryone.app.android.R;
import com.belrilor.android.util.JsonResultParser;
import com.belrilor.lib.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MinePersonalProfileTopicActivity extends MinePersonalProfileBaseActivity {
    @BindView(R.id.personal_profile_topic_lookup)
    TextView mTopicLookUp;

    @BindView(R.id.personal_profile_topic_list)
    LinearLayout mTopicListLayout;

    @BindView(R.id.personal_profile_topic_create)
    LinearLayout mTopicCreateLayout;

    @BindView(R.id.personal_profile_topic_mask)
    ImageButton mTopicMask;

    /**
     * Original topics from the profile, which may include blank entries; nothing changes this list
     * after setData().
     */
    List<String> topics;
    /**
     * Non-blank texts read from the rows; collectTopics() refills it before each comparison and
     * each submit.
     */
    List<String> newTopics;
    /**
     * Row views keyed by the row's hashCode(). The same key is stored as the tag on the row's
     * minus icon and on its edit field.
     */
    HashMap<Integer, View> topicViews;
    HashMap<Integer, String> topicTexts;

    private void removeTopic(final View view) {
        // The tag is the hashCode key that addTopic() set on the icon.
        int tag = (int) view.getTag();
        if (mTopicListLayout != null) {
            View viewGroup = topicViews.get(tag);
            TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
            animation.setDuration(800);
            animation.setFillAfter(true);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            // Dropping the row from the maps keeps topicViews.size() equal to the number of rows,
            // which isCountChanged() relies on.
            topicViews.remove(tag);
            topicTexts.remove(tag);
            mTopicListLayout.removeView(viewGroup);

            // The transition is set on the list, so later additions and removals animate over 800
            // ms.
            LayoutTransition layoutTransition = new LayoutTransition();
            layoutTransition.setDuration(800);
            mTopicListLayout.setLayoutTransition(layoutTransition);
            refreshCreateButton();
            changeSaveBtnStatus(hasChanges());
        }
    }

    private void addTopic(String content) {
        // Inflated with no parent; addView below attaches it to the list.
        View view = LayoutInflater.from(this).inflate(R.layout.h1, null, false);
        ImageView minusIcon = view.findViewById(R.id.item_personal_profile_topic_minus);
        // The icon and the edit field both carry the row's hashCode, so a click can find the row
        // in topicViews.
        minusIcon.setTag(view.hashCode());
        minusIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeTopic(v);
            }
        });
        final EditText contentEdit = view.findViewById(R.id.item_personal_profile_topic_content);
        contentEdit.setTag(view.hashCode());
        // A filled row aligns its text to the top, and an empty one centres the hint vertically.
        // The watcher below keeps this in step while the user types.
        if (!TextUtils.isEmpty(content)) {
            contentEdit.setGravity(Gravity.TOP | Gravity.START);
            contentEdit.setText(content);
        } else {
            contentEdit.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
            contentEdit.setHint(contentEdit.getHint());
        }

        topicViews.put(view.hashCode(), view);
        topicTexts.put(view.hashCode(), content);
        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    contentEdit.setGravity(Gravity.TOP | Gravity.START);
                } else {
                    contentEdit.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
                }
                // Every edit updates the save button. That check runs collectTopics() whenever the
                // row count matches.
                changeSaveBtnStatus(hasChanges());
            }
        });

        AlphaAnimation animation = new AlphaAnimation(0, 1);
        animation.setDuration(800);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(animation);
        // Index 0 puts each new row on top, so the screen shows rows in reverse order of
        // insertion; collectTopics() reads backwards to undo this.
        mTopicListLayout.addView(view, 0);
        LayoutTransition layoutTransition = new LayoutTransition();
        layoutTransition.setDuration(800);
        mTopicListLayout.setLayoutTransition(layoutTransition);
        refreshCreateButton();
        changeSaveBtnStatus(hasChanges());
    }

    private void fillTopics() {
        // Blank entries are skipped, so a profile list of ["A", "", "B"] gives two rows.
        if (topics == null || topics.isEmpty()) {
            return;
        }

        for (int i = 0; i < topics.size(); i++) {
            String item = topics.get(i);
            if (TextUtils.isEmpty(item)) {
                continue;
            }

            addTopic(item);
        }
    }

    /**
     * Compares the number of rows with the non-blank entries of the original list. When it has
     * none, any row at all counts as a change.
     */
    private boolean isCountChanged() {
        List<String> filled = nonBlankTopics();
        if (!filled.isEmpty()) {
            // Blank rows still count in topicViews. With an original of ["A", "B"], adding an
            // empty row gives 3 != 2, which reports a change even though nothing new would be
            // saved.
            return filled.size() != topicViews.size();
        }
        return topicViews != null && topicViews.size() > 0;
    }

    private List<String> nonBlankTopics() {
        List<String> filled = new ArrayList<>();
        if (topics != null) {
            for (String item : topics) {
                if (!TextUtils.isEmpty(item)) {
                    filled.add(item);
                }
            }
        }
        return filled;
    }

    private boolean hasChanges() {
        // Content is compared only when the counts agree, since a count mismatch already means a
        // change. Calling collectTopics() here also refreshes newTopics as a side effect.
        if (!isCountChanged()) {
            collectTopics();
            return !isSameContent(nonBlankTopics(), newTopics);
        }
        return true;
    }

    private void refreshCreateButton() {
        // Limit of five rows: at five or more children the create row is disabled and the mask is
        // shown over it.
        mTopicCreateLayout.setEnabled(mTopicListLayout.getChildCount() < 5);
        mTopicCreateLayout.setClickable(mTopicListLayout.getChildCount() < 5);
        mTopicMask.setVisibility(mTopicListLayout.getChildCount() < 5 ? View.GONE : View.VISIBLE);
    }

    private void collectTopics() {
        newTopics.clear();
        if (mTopicListLayout != null) {
            int count = mTopicListLayout.getChildCount();
            if (count > 0) {
                // Reading backwards restores the original order. fillTopics() with ["A", "B"]
                // leaves the children as [B, A], and reading index 1 and then index 0 gives ["A",
                // "B"].
                for (int i = count - 1; i >= 0; i--) {
                    // The cast assumes each row's root view is a RelativeLayout whose first child
                    // contains the content field.
                    RelativeLayout layout = (RelativeLayout) mTopicListLayout.getChildAt(i);
                    if (layout != null && layout.getChildCount() > 0) {
                        Log.c(layout.toString());
                        View subLayout = layout.getChildAt(0);
                        Log.c(subLayout.toString());
                        EditText editText = subLayout.findViewById(R.id.item_personal_profile_topic_content);
                        String content = editText.getText().toString();
                        // Empty rows are left out, so they never reach the submitted list.
                        if (!TextUtils.isEmpty(content)) {
                            newTopics.add(content);
                        }
                    }
                }
            }
        }
    }

    @OnClick({
            R.id.toolbar_layout_left,
            R.id.toolbar_back,
            R.id.personal_profile_topic_lookup,
            R.id.personal_profile_topic_create,
            R.id.toolbar_layout_right
    })
    void click(View view) {
        switch (view.getId()) {
            case R.id.toolbar_layout_left:
            case R.id.toolbar_back:
                // With unsaved changes, the dialog decides between saving and discarding;
                // otherwise the screen closes at once.
                if (hasChanges()) {
                    showDataChangeDialog();
                } else {
                    finish();
                }
                break;

            case R.id.personal_profile_topic_lookup:
                // examples comes from the base activity; when it is null, the tap does nothing.
                if (examples != null) {
                    showConsultProtocol(examples.getUser_topics());
                }
                break;

            case R.id.personal_profile_topic_create:
                // An empty string creates a row that shows only the hint.
                addTopic("");
                break;

            case R.id.toolbar_layout_right:
                submitTopics();
                break;
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.ia;
    }

    @Override
    protected void setToolbar() {
        super.setToolbar();

        mTitle.setText("擅长话题");
    }

    @Override
    public void onAndroidCommonDialogCancel() {
        // Cancel in the unsaved-changes dialog discards the edits and leaves.
        super.onAndroidCommonDialogCancel();

        finish();
    }

    @Override
    public void onAndroidCommonDialogSure() {
        // Confirm submits the edited topics instead of leaving.
        super.onAndroidCommonDialogSure();

        submitTopics();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back with changes returns true, which consumes the event so the activity stays open
        // behind the dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK && hasChanges()) {
            showDataChangeDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void setData() {
        mTopicLookUp.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mTopicLookUp.getPaint().setAntiAlias(true);
        // When userInfo has no topics, an empty list is used so the later comparisons need no null
        // checks.
        topics = userInfo.getTopics();
        if (topics == null) {
            topics = new ArrayList<>();
        }

        // The collections must exist before fillTopics(), because addTopic() writes to topicViews
        // and calls hasChanges().
        if (newTopics == null) {
            newTopics = new ArrayList<>();
        }

        if (topicViews == null) {
            topicViews = new HashMap<>();
        }

        if (topicTexts == null) {
            topicTexts = new HashMap<>();
        }

        // newTopics starts as a copy of the original, blanks included, until the first
        // collectTopics() replaces it.
        newTopics.addAll(topics);
        fillTopics();
        refreshCreateButton();
        // Filling the rows calls changeSaveBtnStatus() once per row, and a partly filled list can
        // enable saving. This final call starts the screen with saving disabled.
        changeSaveBtnStatus(false);
    }

    public void submitTopics() {
        // The rows are read again so the submission matches the current text, with blank rows
        // dropped.
        collectTopics();
        Map<String, String> data = new HashMap<>();
        // The list is sent as a JSON string under the "topics" key.
        data.put("topics", JsonResultParser.getInstance().toPrettyJson(newTopics));
        submitProfile(data);
    }
}
