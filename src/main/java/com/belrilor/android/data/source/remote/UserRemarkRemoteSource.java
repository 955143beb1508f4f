/*
 * Sends a remark text for a user to the server, with wyid naming the user and remark holding the
 * text. The response comes back through a map step that passes it on as is.
 */
package com.belrilor.android.data.source.remote;

import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.user.ManageRemarkResultInfo;
import com.belrilor.android.data.source.base.UserRemarkDataSource;
import com.belrilor.android.http.api.BelriLorApi;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

public class UserRemarkRemoteSource implements UserRemarkDataSource {


    public UserRemarkRemoteSource() {
    }

    @Override
    public Observable<RequestResultInfo<ManageRemarkResultInfo>> updateRemark(final String userId, final String remark) {

        Map<String, String> paramRequestMap = new HashMap<>();
        paramRequestMap.put("wyid", userId);
        // A null remark is stored in the map as a null value, since HashMap accepts null values.
        paramRequestMap.put("remark", remark);


        return BelriLorApi.getInstance().fetchRemark(paramRequestMap).map(new Func1<RequestResultInfo<ManageRemarkResultInfo>, RequestResultInfo<ManageRemarkResultInfo>>() {
            @Override
            public RequestResultInfo<ManageRemarkResultInfo> call(RequestResultInfo<ManageRemarkResultInfo> resultInfo) {

                if (resultInfo != null && resultInfo.getData() != null && resultInfo.getData().getStatus() == 1) {
                }
                // The same response object goes back to the caller, so its errno and status decide
                // success for the subscriber.
                return resultInfo;
            }
        });
    }
}
