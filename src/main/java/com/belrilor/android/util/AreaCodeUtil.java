package com.belrilor.android.util;

import android.text.TextUtils;

import com.belrilor.android.widget.indexbar.bean.AreaCodeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 国际区号的排序标签与搜索
 */
public class AreaCodeUtil {

    private AreaCodeUtil() {
    }

    private static class SingletonHolder {
        private static final AreaCodeUtil INSTANCE = new AreaCodeUtil();
    }

    public static AreaCodeUtil getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The upper-case first letter of the pinyin of the name's first character, e.g. "中国" gives
     * "Z" and "Andorra" gives "A". Anything that does not start with A-Z, and an empty name, gives
     * "#", the same grouping IndexBarDataHelper uses.
     */
    public String getSortTag(String name) {
        if (TextUtils.isEmpty(name)) {
            return "#";
        }
        String tag = com.github.promeg.pinyinhelper.Pinyin.toPinyin(name.charAt(0)).substring(0, 1).toUpperCase();
        return tag.matches("[A-Z]") ? tag : "#";
    }

    /**
     * The codes whose name or shown dial code ("+" and the code) contains the key, in list order.
     * For example "86" and "+86" both find China, "中" finds every name holding it.
     */
    public List<AreaCodeBean> search(String key, List<AreaCodeBean> areaCodes) {
        List<AreaCodeBean> result = new ArrayList<>();
        if (TextUtils.isEmpty(key) || areaCodes == null) {
            return result;
        }
        for (AreaCodeBean bean : areaCodes) {
            String name = bean.getName();
            String dialCode = "+" + bean.getDialCode();
            if ((name != null && name.contains(key)) || dialCode.contains(key)) {
                result.add(bean);
            }
        }
        return result;
    }
}
