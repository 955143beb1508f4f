package com.belrilor.core.res;

import com.belrilor.common.res.R;

/**
 * Attribute sets of the core library's custom views.
 */
public final class ViewFactory {
    private ViewFactory() {
    }

    public static final class Styleables {
        /**
         * [0] animation duration (int), [1] stroke width (dimension), [2] tick colour, [3] checked
         * colour, [4] unchecked colour, [5] border colour.
         */
        public static final int[] SmoothCheckBox = R.styleable.SmoothCheckBox;

        private Styleables() {
        }
    }
}
