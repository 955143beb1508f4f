// Stand-in for the NIM UIKit (not in the tree): puts chat text into a TextView. The kit's emoji
// pictures are not part of this app, so emoji tags stay as written; identifyFaceExpressionAndATags
// also turns <a href="...">label</a> tags into tappable links.
package com.netease.nim.uikit.session.emoji;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MoonUtil {

    private static final Pattern A_TAG = Pattern.compile("<a\\s+href\\s*=\\s*[\"']([^\"']*)[\"'][^>]*>(.*?)</a>",
            Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

    public static void identifyFaceExpression(Context context, View textView, String value, int align) {
        if (textView instanceof TextView) {
            ((TextView) textView).setText(value);
        }
    }

    public static void identifyFaceExpressionAndATags(Context context, View textView, String value, int align) {
        if (!(textView instanceof TextView)) {
            return;
        }
        SpannableStringBuilder text = new SpannableStringBuilder();
        if (value != null) {
            Matcher matcher = A_TAG.matcher(value);
            int last = 0;
            while (matcher.find()) {
                text.append(value, last, matcher.start());
                int start = text.length();
                text.append(matcher.group(2));
                text.setSpan(new URLSpan(matcher.group(1)), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                last = matcher.end();
            }
            text.append(value, last, value.length());
        }
        ((TextView) textView).setText(text);
    }
}
