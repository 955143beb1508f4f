package com.belrilor.android.costant;

/**
 * Fixed keys.
 */
public class Constants {

    /**
     * Key under which the current account's own member plan (MineVIPBean) is looked up.
     */
    public static final String MINE_VIP_KEY = "mine";
}
