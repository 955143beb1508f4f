/*
 * Sets an EditText hint whose whole text is drawn at a fixed size, in sp when isSp is true and in
 * pixels otherwise, whatever the field's own text size.
 */
package com.belrilor.android.util;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.widget.EditText;

public class HintTextUtil {

	/**
	 * 设置编辑框提示文字的字号
	 */
	public static void setHintWithSize(EditText editText, String hintText, int sizeInSp, boolean isSp) {
		SpannableString ss = new SpannableString(hintText);// 定义hint的值
		
		int textSize = sizeInSp;
		AbsoluteSizeSpan ass = new AbsoluteSizeSpan(textSize, isSp);
		ss.setSpan(ass, 0, ss.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		editText.setHint(new SpannedString(ss));
	}

}
