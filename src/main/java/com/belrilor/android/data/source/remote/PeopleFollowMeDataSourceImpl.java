/*
 * Fetches the list of people following the user for a given lastid and persists each response
 * locally as it passes through, before handing it on. Persisting happens in two steps on the
 * DataRepository singleton, first user infos and then contact infos, both converted by the
 * ContactHelper singleton.
 */
package com.belrilor.android.data.source.remote;

import com.belrilor.android.data.DataRepository;
import com.belrilor.android.data.bean.RequestResultInfo;
import com.belrilor.android.data.bean.contact.PeopleFollowMeRequestBean;
import com.belrilor.android.data.bean.contact.PeopleFollowMeResultInfo;
import com.belrilor.android.data.format.ContactHelper;
import com.belrilor.android.data.source.base.PeopleFollowMeDataSource;
import com.belrilor.android.http.api.ApiClient;

import java.util.HashMap;

import rx.Observable;
import rx.functions.Func1;

public class PeopleFollowMeDataSourceImpl implements PeopleFollowMeDataSource {

    @Override
    public Observable<RequestResultInfo<PeopleFollowMeResultInfo>> getPeopleFollowMe(PeopleFollowMeRequestBean requestBean) {
        HashMap<String, String> params = new HashMap<>();
        params.put("lastid", String.valueOf(requestBean.getLastid()));
        // The map step runs once for each emitted result, so storage happens only when a result is
        // actually delivered; an upstream error skips it entirely.
        return ApiClient.getInstance().fetchPeopleFollowMe(params)
                .map(new Func1<RequestResultInfo<PeopleFollowMeResultInfo>, RequestResultInfo<PeopleFollowMeResultInfo>>() {
                    @Override
                    public RequestResultInfo<PeopleFollowMeResultInfo> call(RequestResultInfo<PeopleFollowMeResultInfo> info) {
                        // info.getData() must be non-null; otherwise the exception thrown here is
                        // passed downstream by map as an error and nothing is saved.
                        DataRepository.getInstance().saveUserInfoList(ContactHelper.getInstance().toUserInfos(info.getData().getList()));
                        // Contacts are saved after users, and toFollowMeContacts is given the
                        // whole result rather than just the list.
                        DataRepository.getInstance().saveContactInfoList(ContactHelper.getInstance().toFollowMeContacts(info));
                        // Returns the same object, so subscribers see the response unchanged but
                        // only after it has been saved.
                        return info;
                    }
                });
    }
}
