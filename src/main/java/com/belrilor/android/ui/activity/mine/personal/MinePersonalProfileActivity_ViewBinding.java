/*
 * Attaches MinePersonalProfileActivity to its inflated layout. The constructor looks up the avatar
 * image and nickname text as typed fields. It then finds the two toolbar controls and the six
 * profile rows and routes their clicks to the activity's click method. Only the avatar and
 * nickname are stored in the activity; the clickable views are held here so unbind can remove
 * their listeners, and unbind may run only once.
 */
package com.belrilor.android.ui.activity.mine.personal;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iveryone.app.android.R;
import com.belrilor.android.ui.activity.ToolbarActivity_ViewBinding;

public class MinePersonalProfileActivity_ViewBinding extends ToolbarActivity_ViewBinding {
    /**
     * Cleared in unbind; a null value marks the binding as already released.
     */
    private MinePersonalProfileActivity mTarget;

    private View mToolbarLeftView;
    private View mToolbarBackView;
    private View mAvatarLayoutView;
    private View mNicknameLayoutView;
    private View mAddressLayoutView;
    private View mTopicLayoutView;
    private View mExperienceLayoutView;
    private View mIntroductionLayoutView;

    @UiThread
    public MinePersonalProfileActivity_ViewBinding(MinePersonalProfileActivity target, View source) {
        super(target, source);

        mTarget = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view is not of the given class,
        // so the layout must have an ImageView and a TextView under these ids.
        target.mAvatar = Utils.findRequiredViewAsType(source, R.id.mine_personal_profile_avatar, "field 'mAvatar'", ImageView.class);
        target.mNickname = Utils.findRequiredViewAsType(source, R.id.mine_personal_profile_nickname, "field 'mNickname'", TextView.class);

        // Both toolbar controls go to the same click case, which finishes the activity, so either
        // tap closes the screen.
        view = Utils.findRequiredView(source, R.id.toolbar_layout_left, "method 'click'");
        mToolbarLeftView = view;
        // Debounced listeners drop a click that follows another too closely, keeping one tap from
        // starting two editor screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.click(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'click'");
        mToolbarBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.click(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.mine_personal_profile_avatar_layout, "method 'click'");
        mAvatarLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.click(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.mine_personal_profile_rl_nickname, "method 'click'");
        mNicknameLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.click(clickedView);
            }
        });

        // The address row is bound only as a View here; getProfileText looks the same id up again
        // and casts it to TextView, which throws ClassCastException if the view is not one.
        view = Utils.findRequiredView(source, R.id.mine_personal_profile_rl_address, "method 'click'");
        mAddressLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.click(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.mine_personal_profile_rl_topic, "method 'click'");
        mTopicLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.click(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.mine_personal_profile_rl_experience, "method 'click'");
        mExperienceLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.click(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.mine_personal_profile_rl_introduction, "method 'click'");
        mIntroductionLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.click(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        MinePersonalProfileActivity target = mTarget;
        // Running unbind twice throws here, because the first call cleared mTarget.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        mTarget = null;

        // Nulling the fields and listeners breaks the links between the views and the activity
        // after unbinding.
        target.mAvatar = null;
        target.mNickname = null;

        mToolbarLeftView.setOnClickListener(null);
        mToolbarLeftView = null;
        mToolbarBackView.setOnClickListener(null);
        mToolbarBackView = null;
        mAvatarLayoutView.setOnClickListener(null);
        mAvatarLayoutView = null;
        mNicknameLayoutView.setOnClickListener(null);
        mNicknameLayoutView = null;
        mAddressLayoutView.setOnClickListener(null);
        mAddressLayoutView = null;
        mTopicLayoutView.setOnClickListener(null);
        mTopicLayoutView = null;
        mExperienceLayoutView.setOnClickListener(null);
        mExperienceLayoutView = null;
        mIntroductionLayoutView.setOnClickListener(null);
        mIntroductionLayoutView = null;

        // The parent binding is released after this class's own views.
        super.unbind();
    }
}
