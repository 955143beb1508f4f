/*
 * Contract for a contact-search screen: the presenter reads its avatar, name, description and
 * container views directly and pushes a found contact through showSearchResult.
 */
package com.belrilor.android.ui.view;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrilor.android.data.bean.contact.SearchContactItemBean;
import com.belrilor.android.ui.base.BaseView;

/**
 * Description:查找好友
 */
public interface IAccountView extends BaseView {
    ImageView getAvatarView();

    TextView getNameView();

    TextView getDescView();

    void showSearchResult(SearchContactItemBean item);

    LinearLayout getContainer();
}
