/*
 * Reads a String, then a long, then a byte, then a boolean from the reader. The getters follow
 * field names rather than read order: a() returns the string, b() the byte read third, c() the
 * long read second, and d() the boolean.
 */
package com.netease.nimlib.avchat.a.c.a;

import com.netease.nimlib.b.d.b_2;

@b_2(a = 9, b = "5")
public class c extends com.netease.nimlib.b.d.a_2 {

    private String b;
    private byte c;
    private long d;
    private boolean e;

    @Override
    public final com.netease.nimlib.n.d.c.f a(com.netease.nimlib.n.d.c.f reader) {
        this.b = reader.a("utf-8");
        this.d = reader.g();
        this.c = reader.c();
        this.e = reader.j();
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

    public final boolean d() {
        return this.e;
    }
}
