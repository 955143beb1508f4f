/*
 * Declares a class with no fields or methods, so its instances carry no data.
 */
package com.belrilor.android.data.bean.ad;

public class CreateAdResultInfo {

}
