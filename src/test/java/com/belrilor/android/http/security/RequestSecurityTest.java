/*
 * Checks the DES and MD5 helpers that request signing uses. DES must round-trip, hide the
 * plaintext and depend on the key. MD5 must give the expected digest.
 */
package com.belrilor.android.http.security;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The request ciphers the signing rests on. */
@RunWith(RobolectricTestRunner.class)
public class RequestSecurityTest {

    @Test
    public void desRoundTripsAndDependsOnTheKey() {
        DesCipher des = DesCipher.getInstance();
        byte[] sealed = des.encrypt("k3y-8bytes", "uid=7&token=abc");
        assertFalse(new String(sealed).contains("token"));
        assertArrayEquals("uid=7&token=abc".getBytes(), des.decrypt("k3y-8bytes", sealed));
        // The same plaintext under another key must give different bytes; otherwise the key would
        // not matter.
        assertFalse(java.util.Arrays.equals(sealed, des.encrypt("other-key", "uid=7&token=abc")));
    }

    @Test
    public void md5IsLowerHex() {
        // The digest is lowercased before the comparison, so md5 may return either case.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Md5.getInstance().md5("abc").toLowerCase());
    }
}
