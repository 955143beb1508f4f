package com.belrilor.android.data.source.base;

import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.iveryone.DeleteFeedRequestBean;
import com.belrilor.android.data.bean.iveryone.DeleteFeedResultInfo;

import rx.d_2;

public interface DeleteUserFeedDataSource {

    /**
     * The feed to delete travels inside DeleteFeedRequestBean, not as a bare id.
     */
    d_2<RequestResultInfo<DeleteFeedResultInfo>> deleteUserFeed(DeleteFeedRequestBean requestBean);
}
