package com.belrilor.common.res;

/**
 * Attribute sets of the library's custom views, from the generated R of this package.
 */
public final class ViewFactory {
    private ViewFactory() {
    }

    public static final class Styleables {
        /** [0] visible tab count (int), [1] divisor of the indicator width (float). */
        public static final int[] ViewPagerIndicator = R.styleable.ViewPagerIndicator;

        private Styleables() {
        }
    }
}
