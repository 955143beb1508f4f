/*
 * Declares the chain of steps that prepare area-code entries for a letter index: fill a sort key,
 * gather tags, assign tags and sort. Each step returns the helper so the calls can be chained.
 */
package com.belrilor.android.widget.indexbar.helper;

import com.belrilor.android.widget.indexbar.bean.AreaCodeBean;

import java.util.List;

public interface IIndexBarDataHelper {
    /**
     * 填充用于排序的字段
     *
     * @param sourceDatas 需要处理的数据源
     * @return IIndexBarDataHelper
     */
    IIndexBarDataHelper fillIso2(List<AreaCodeBean> sourceDatas);

    /**
     * 获得tag数据
     */
    IIndexBarDataHelper collectTags(List<AreaCodeBean> sourceDatas, List<String> tags);

    /**
     * 赋予tag数据
     */
    IIndexBarDataHelper assignTags(List<AreaCodeBean> sourceDatas);

    /**
     * 排序
     */
    IIndexBarDataHelper sortAndIndex(List<AreaCodeBean> sourceDatas);
}
