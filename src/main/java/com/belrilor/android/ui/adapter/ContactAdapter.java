/*
 * Shows a fixed list of users, given at construction, in a RecyclerView. Each row shows the user's
 * nickname and an avatar that ImageUtil loads with a circle-crop transformation. A null entry in
 * the list binds as an empty name and an empty avatar URL.
 */
package com.belrilor.android.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.iveryone.app.android.R;
import com.belrilor.android.data.bean.user.UserInfo;
import com.belrilor.android.util.ImageUtil;
import com.belrilor.lib.glide.transform.CircleCropTransformation;

import java.util.List;

public class ContactAdapter extends RecyclerView.Adapter {
    private Activity activity;
    /**
     * The list is held by reference and has no setter, so changes must be made on the caller's
     * list and followed by a notify call.
     */
    private List<UserInfo> users;

    public ContactAdapter(Activity activity, List<UserInfo> users) {
        this.activity = activity;
        this.users = users;
    }

    public ContactAdapter.ContactViewHolder createHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the layout root's layout_ attributes are not applied.
        View itemView = View.inflate(parent.getContext(), R.layout.f9, null);
        ContactAdapter.ContactViewHolder holder = new ContactAdapter.ContactViewHolder(itemView);
        return holder;
    }

    public void bindHolder(ContactAdapter.ContactViewHolder holder, int position) {
        // Both values start as empty strings, and they stay that way for a null user.
        String avatarUrl = "";
        UserInfo user = this.users.get(position);
        String nickname;
        if (user != null) {
            avatarUrl = user.getAvatar();
            nickname = user.getNickname();
        } else {
            nickname = "";
        }

        holder.mName.setText(nickname);
        ImageUtil imageUtil = ImageUtil.getInstance();
        Activity hostActivity = this.activity;
        ImageView avatarView = holder.mAvatar;
        // A new transformation is built on every bind, using the activity as its context.
        CircleCropTransformation transformation = new CircleCropTransformation(this.activity);
        imageUtil.loadUrl(hostActivity, avatarUrl, avatarView, 0, transformation);
    }

    public int getItemCount() {
        return this.users.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindHolder((ContactAdapter.ContactViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createHolder(parent, viewType);
    }

    public class ContactViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.main_menu_find_account_item_profile)
        TextView mProfile;
        @BindView(R.id.main_menu_find_account_item_avatar)
        ImageView mAvatar;
        @BindView(R.id.main_menu_find_account_item_name)
        TextView mName;

        public ContactViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
