/*
 * Holds one long taken from the reader by a(reader), which returns null, and returns that long
 * from a().
 */
package com.netease.nimlib.avchat.a.c.a;

import com.netease.nimlib.b.d.b_2;

@b_2(a = 9, b = "13")
public class f extends com.netease.nimlib.b.d.a_2 {

    private long b;

    public final long a() {
        return this.b;
    }

    @Override
    public final com.netease.nimlib.n.d.c.f a(com.netease.nimlib.n.d.c.f reader) {
        this.b = reader.g();
        return null;
    }
}
