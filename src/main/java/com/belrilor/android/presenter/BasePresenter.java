/*
 * Empty marker interface that presenters implement to share one type.
 */
package com.belrilor.android.presenter;

public interface BasePresenter {
}
