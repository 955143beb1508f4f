/*
 * Sends one user-feed request by converting the bean's ivoid and lastid to text and returning
 * fetchUserFeed's Observable directly.
 */
package com.belrilor.android.data.source.remote;

import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.iveryone.GetUserFeedRequestBean;
import com.belrilor.android.data.bean.iveryone.GetUserFeedResultInfo;
import com.belrilor.android.data.source.base.UserFeedDataSource;
import com.belrilor.android.http.api.BelriLorApi;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class UserFeedHttpDataSource implements UserFeedDataSource {

    public UserFeedHttpDataSource() {

    }

    @Override
    public Observable<RequestResultInfo<GetUserFeedResultInfo>> getUserFeed(GetUserFeedRequestBean requestBean) {
        Map<String, String> params = new HashMap<>();
        params.put("ivoid", String.valueOf(requestBean.getIvoid()));
        // Both keys are put on every call; no value is left out when the bean holds a default.
        params.put("lastid", String.valueOf(requestBean.getLastid()));
        return BelriLorApi.getInstance().fetchUserFeed(params);
    }
}
