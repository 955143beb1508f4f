package com.belrilor.android.util;

import java.util.ArrayList;
import java.util.List;

/**
 * 汉字转拼音
 */
public class PinyinHelper {

    private PinyinHelper() {
    }

    private static class SingletonHolder {
        private static final PinyinHelper INSTANCE = new PinyinHelper();
    }

    public static PinyinHelper getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * One result per character of text, in order. A Chinese character gives its pinyin in upper
     * case without tone, e.g. "张" gives "ZHANG"; any other character gives itself, e.g. "a" gives
     * "a". Null or empty text gives an empty list.
     */
    public List<PinyinResult> getPinyinResults(String text) {
        List<PinyinResult> results = new ArrayList<>();
        if (text == null) {
            return results;
        }
        for (int i = 0; i < text.length(); i++) {
            results.add(new PinyinResult(com.github.promeg.pinyinhelper.Pinyin.toPinyin(text.charAt(i))));
        }
        return results;
    }

    public static class PinyinResult {
        public final String pinyin;

        PinyinResult(String pinyin) {
            this.pinyin = pinyin;
        }
    }
}
