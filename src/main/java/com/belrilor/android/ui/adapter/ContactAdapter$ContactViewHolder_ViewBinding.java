/*
 * Finds the contact holder's avatar, name and profile views by id and stores them in its fields.
 * unbind clears those fields and may succeed only once per binding. The constructor must run
 * before unbind.
 */
package com.belrilor.android.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iveryone.app.android.R;

public class ContactAdapter$ContactViewHolder_ViewBinding implements Unbinder {
    private ContactAdapter.ContactViewHolder target;

    @UiThread
    public ContactAdapter$ContactViewHolder_ViewBinding(ContactAdapter.ContactViewHolder target, View source) {
        this.target = target;
        // Each lookup throws if the id is absent or is not of the requested type; the quoted field
        // name goes into that error message.
        target.mAvatar = Utils.findRequiredViewAsType(source, R.id.main_menu_find_account_item_avatar, "field 'mAvatar'", ImageView.class);
        target.mName = Utils.findRequiredViewAsType(source, R.id.main_menu_find_account_item_name, "field 'mName'", TextView.class);
        target.mProfile = Utils.findRequiredViewAsType(source, R.id.main_menu_find_account_item_profile, "field 'mProfile'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ContactAdapter.ContactViewHolder target = this.target;
        // Calling unbind a second time throws because target was set to null the first time.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mAvatar = null;
            target.mName = null;
            target.mProfile = null;
        }
    }
}
