/*
 * Sends a complaint to the server and, once the server confirms it, removes the same complaint
 * from local storage. submitComplaint copies the bean's fields into a form map and calls
 * BelriLorApi.fetchComplaint. Inside map, it deletes the bean through DataRepository when errno is
 * "0", data is present and status is 1.
 */
package com.belrilor.android.data.source.remote;

import com.belrilor.android.data.DataRepository;
import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.user.ComplaintRequestBean;
import com.belrilor.android.data.bean.user.ComplaintResultInfo;
import com.belrilor.android.data.source.base.ComplaintDataSource;
import com.belrilor.android.http.api.BelriLorApi;

import java.util.HashMap;

import rx.Observable;
import rx.functions.Func1;

public class ComplaintRemoteSource implements ComplaintDataSource {


    public ComplaintRemoteSource() {
    }

    @Override
    public Observable<RequestResultInfo<ComplaintResultInfo>> submitComplaint(final ComplaintRequestBean bean) {
        HashMap<String, String> params = new HashMap<>();

        // The numeric type fields are sent as text via String.valueOf; the id, content and pics
        // strings go in as they are.
        params.put("complaint_type", String.valueOf(bean.getComplaint_type()));

        params.put("complaint_id_type", String.valueOf(bean.getComplaint_id_type()));

        params.put("complaint_id", bean.getComplaint_id());

        params.put("content", bean.getContent());

        params.put("pics", bean.getPics());

        return BelriLorApi.getInstance().fetchComplaint(params).map(new Func1<RequestResultInfo<ComplaintResultInfo>, RequestResultInfo<ComplaintResultInfo>>() {
            @Override
            public RequestResultInfo<ComplaintResultInfo> call(RequestResultInfo<ComplaintResultInfo> resultInfo) {
                // Writing "0".equals keeps a null errno from throwing. A failed or null response
                // leaves the local copy in place.
                if (resultInfo != null && "0".equals(resultInfo.getErrno()) && resultInfo.getData() != null) {

                    if (resultInfo.getData().getStatus() == 1) {
                        //成功存入网络服务器

                        //在本地删除数据
                        DataRepository.getInstance().deleteComplaint(bean);

                    }

                }
                // The server response is returned unchanged, so the subscriber judges success from
                // it.
                return resultInfo;
            }
        });
    }
}
