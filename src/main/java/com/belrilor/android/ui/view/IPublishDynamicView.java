/*
 * Lets a presenter report the outcome of publishing a post.
 */
package com.belrilor.android.ui.view;

import com.belrilor.android.data.bean.Action1;
import com.belrilor.android.ui.base.BaseView;

public interface IPublishDynamicView extends BaseView {
    void showPublishResult(Action1 body);
}
