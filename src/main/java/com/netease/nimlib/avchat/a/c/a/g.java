/*
 * Reads a long into c, then a String into b, then a long into d. The getters follow field names,
 * so a() returns the string read second and b() returns the long read first.
 */
package com.netease.nimlib.avchat.a.c.a;

import com.netease.nimlib.b.d.b_2;

@b_2(a = 9, b = "7")
public class g extends com.netease.nimlib.b.d.a_2 {

    private String b;
    private long c;
    private long d;

    @Override
    public final com.netease.nimlib.n.d.c.f a(
            com.netease.nimlib.n.d.c.f reader) {
        this.c = reader.g();
        this.b = reader.a("utf-8");
        this.d = reader.g();
        return null;
    }

    public final String a() {
        return this.b;
    }

    public final long b() {
        return this.c;
    }

    public final long c() {
        return this.d;
    }
}
