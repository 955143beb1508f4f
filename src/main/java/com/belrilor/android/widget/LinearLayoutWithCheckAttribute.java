/*
 * LinearLayout that carries a checked flag, false from construction, which callers read and write
 * through the getter and setter. The flag changes no drawing, drawable state or children; any
 * visible effect must come from the caller.
 */
package com.belrilor.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class LinearLayoutWithCheckAttribute extends LinearLayout {

    private boolean checked;

    public LinearLayoutWithCheckAttribute(Context context) {
        this(context, null);
    }

    public LinearLayoutWithCheckAttribute(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public LinearLayoutWithCheckAttribute(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        checked = false;
        initAttributes();
    }

    private void initAttributes() {

    }

    public boolean getIsChecked() {
        return checked;
    }

    public void setIsChecked(boolean checked) {
        this.checked = checked;
    }
}
