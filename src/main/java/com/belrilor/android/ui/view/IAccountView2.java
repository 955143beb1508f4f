/*
 * Marker contract adding nothing beyond BaseView; implementers need only satisfy BaseView.
 */
package com.belrilor.android.ui.view;

import com.belrilor.android.ui.base.BaseView;

public interface IAccountView2 extends BaseView {
}
