/*
 * Reads a String, a byte and a long from the reader in that order, returned by a(), b() and c()
 * respectively. The decode override returns null.
 */
package com.netease.nimlib.avchat.a.c.a;

import com.netease.nimlib.b.d.b_2;

@b_2(a = 9, b = "9")
public class e extends com.netease.nimlib.b.d.a_2 {

    private String b;
    private byte c;
    private long d;

    @Override
    public final com.netease.nimlib.n.d.c.f a(
            com.netease.nimlib.n.d.c.f reader) {
        this.b = reader.a("utf-8");
        this.c = reader.c();
        this.d = reader.g();
        return null;
    }

    public final String a() {
        return this.b;
    }

    public final byte b() {
        return this.c;
    }

    public final long c() {
        return this.d;
    }
}
