/*
 * Converts each entry's name to uppercase pinyin, stores it as the iso2 key, derives a one-letter
 * tag from that key, and sorts the list by tag with "#" last. sortAndIndex runs fillIso2 and then
 * assignTags itself. collectTags reads the tags as they stand, so call it after sortAndIndex or
 * assignTags. Every method changes the given list or its beans in place, returns this, and returns
 * at once on a null or empty list.
 */
package com.belrilor.android.widget.indexbar.helper;

import com.belrilor.android.widget.indexbar.bean.AreaCodeBean;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 索引栏的数据助手
 */
public class IndexBarDataHelper implements IIndexBarDataHelper {

    @Override
    public IIndexBarDataHelper fillIso2(List<AreaCodeBean> sourceDatas) {
        AreaCodeBean areaCodeBean = null;
        if (sourceDatas == null || sourceDatas.isEmpty()) {
            return this;
        }
        int size = sourceDatas.size();
        // Each character is converted on its own and the pieces are joined, so a two-character
        // name yields both syllables run together. The name must be non-null.
        for (int i = 0; i < size; i++) {
            areaCodeBean = sourceDatas.get(i);
            StringBuilder engSb = new StringBuilder();

            String name = areaCodeBean.getName();
            for (int j = 0; j < name.length(); j++) {
                String aCharSpell = com.github.promeg.pinyinhelper.Pinyin.toPinyin(name.charAt(j)).toUpperCase();
                engSb.append(aCharSpell);
            }
            areaCodeBean.setIso2(engSb.toString());
        }
        return this;
    }

    @Override
    public IIndexBarDataHelper collectTags(List<AreaCodeBean> sourceDatas, List<String> tags) {
        if (sourceDatas == null || sourceDatas.isEmpty()) {
            return this;
        }
        final int size = sourceDatas.size();
        // Keeps first-seen order. A tag already in the list, including one the caller put there,
        // is not added again. tags must be non-null.
        for (int i = 0; i < size; i++) {
            String baseIndexTag = sourceDatas.get(i).getTag();
            if (!tags.contains(baseIndexTag)) {
                tags.add(baseIndexTag);
            }
        }
        return this;
    }

    @Override
    public IIndexBarDataHelper assignTags(List<AreaCodeBean> sourceDatas) {
        if (sourceDatas == null || sourceDatas.isEmpty()) {
            return this;
        }
        final int size = sourceDatas.size();
        for (int i = 0; i < size; i++) {
            AreaCodeBean baseIndexPinyinBean = sourceDatas.get(i);
            // Takes the first character of the pinyin key, so an empty key would make substring
            // throw. Only a single uppercase A-Z letter becomes the tag; anything else becomes
            // "#". For example, "BEIJING" gives "B" and "1ABC" gives "#".
            String indexField = baseIndexPinyinBean.getIso2().toString().substring(0, 1);
            if (indexField.matches("[A-Z]")) {
                baseIndexPinyinBean.setTag(indexField);
            } else {
                baseIndexPinyinBean.setTag("#");
            }
        }
        return this;
    }

    @Override
    public IIndexBarDataHelper sortAndIndex(List<AreaCodeBean> sourceDatas) {
        if (sourceDatas == null || sourceDatas.isEmpty()) {
            return this;
        }
        fillIso2(sourceDatas);
        assignTags(sourceDatas);
        //排序，"#" 排在最后
        Collections.sort(sourceDatas, new Comparator<AreaCodeBean>() {
            @Override
            public int compare(AreaCodeBean o1, AreaCodeBean o2) {
                if (o1.getTag().equals("#")) {
                    return o2.getTag().equals("#") ? 0 : 1;
                } else if (o2.getTag().equals("#")) {
                    return -1;
                } else {
                    return o1.getTag().compareTo(o2.getTag());
                }
            }
        });
        return this;
    }
}
