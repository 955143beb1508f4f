/*
 * Fills a TextView with plain prefix text followed by a blue tail that can be made clickable,
 * using one lazily created shared instance. The click span and the colour span cover the same
 * range, so the coloured text and the tap area match.
 */
package com.belrilor.android.util;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

/**
 * 可点击文本工具类
 */
public class ClickableTextHelper {
    private ClickableTextHelper(){}
    
    private static class SingletonHolder {
        private static final ClickableTextHelper INSTANCE = new ClickableTextHelper(); 
    }
    
    public static ClickableTextHelper getInstance() {
        return SingletonHolder.INSTANCE;
    }
    
    /**
     * 可点击文本工具类
     * @param textView 要显示的目标TextView
     * @param prefixText 普通文本前缀
     * @param clickableText 可点击文本标示
     * @param clickable 是否可点击
     * @param clickListener 点击监听器
     */
    public void setClickableText(TextView textView, String prefixText, String clickableText, final boolean clickable, final View.OnClickListener clickListener) {
        SpannableStringBuilder span = new SpannableStringBuilder();  
        span.append(prefixText);  
        span.append(clickableText);

        ClickableSpan clickableSpan = new ClickableSpan() {  
            public void onClick(View widget) {
                // The span is attached even when clickable is false, so the tail is still coloured
                // but taps do nothing; a null listener is ignored the same way.
                if (clickable && clickListener != null) {
                    clickListener.onClick(widget);
                }
            }
        };  
        
        // Example: prefix "Read " and tail "terms" give a span from 5 to 10; an empty prefix makes
        // the span start at 0.
        int spanStart = TextUtils.isEmpty(prefixText) ? 0 : prefixText.length();
        int spanEnd = span.length();
        // 设置点击事件
        span.setSpan(clickableSpan, spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // 设置文本颜色
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#649BFF")), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        textView.setText(span);

        // Without LinkMovementMethod the TextView does not pass touches on to ClickableSpan, so
        // only clickable text gets it.
        if (clickable)
            textView.setMovementMethod(LinkMovementMethod.getInstance());  
    }
}
