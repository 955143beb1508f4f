/*
 * Feeds parseWalletDetails a reply whose data object holds two bills keyed by id, then checks the
 * errno, the number of bills, their order and that the returned list can be changed.
 */
package com.belrilor.android.util;

import static org.junit.Assert.assertEquals;

import com.belrilor.android.data.bean.RequestResultInfo2;
import com.belrilor.android.data.bean.wallet.WalletDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The bills Api/Wallet/Detail answers (keyed by id) come back as a list the bill screens can edit. */
@RunWith(RobolectricTestRunner.class)
public class JsonResultParserTest {

    @Test
    public void walletDetailsAreReadFromBillsKeyedById() {
        // The bills appear as "12" then "9"; the test expects that order in the list, not numeric
        // order of the keys.
        String reply = "{\"errno\":0,\"errmsg\":\"\",\"time\":\"1\",\"data\":{"
                + "\"12\":{\"id\":\"12\",\"title\":\"充值\",\"amount\":\"+50.00\",\"category\":\"recharge\",\"timestamp\":\"1\",\"detail\":true},"
                + "\"9\":{\"id\":\"9\",\"title\":\"提现\",\"amount\":\"-10.00\",\"category\":\"withdraw\",\"timestamp\":\"0\",\"detail\":true}}}";
        RequestResultInfo2<WalletDetails> result = JsonResultParser.getInstance().parseWalletDetails(reply);
        assertEquals("0", result.getErrno());
        assertEquals(2, result.getData().size());
        assertEquals("12", result.getData().get(0).getId());
        assertEquals("提现", result.getData().get(1).getTitle());
        // Succeeds only if getData returns a modifiable list; an unmodifiable one would throw
        // UnsupportedOperationException here.
        result.getData().remove(0); // a deleted bill leaves the list
        assertEquals(1, result.getData().size());
    }
}
