/*
 * Reads a long, a long, a byte, a boolean and a byte, in that order, into fields b to f. The
 * getters a() to e() return them in the same order. The decode override returns null.
 */
package com.netease.nimlib.avchat.a.c.a;

import com.netease.nimlib.b.d.b_2;

@b_2(a = 9, b = "12")
public class k extends com.netease.nimlib.b.d.a_2 {

    private long b;
    private long c;
    private byte d;
    private boolean e;
    private byte f;

    public final long a() {
        return this.b;
    }

    @Override
    public final com.netease.nimlib.n.d.c.f a(
            com.netease.nimlib.n.d.c.f reader) {
        this.b = reader.g();
        this.c = reader.g();
        this.d = reader.c();
        this.e = reader.j();
        this.f = reader.c();
        return null;
    }

    public final long b() {
        return this.c;
    }

    public final byte c() {
        return this.d;
    }

    public final boolean d() {
        return this.e;
    }

    public final byte e() {
        return this.f;
    }
}
