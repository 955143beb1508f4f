/*
 * Keeps the whole object returned by d.a(reader) and returns it from a(), so any per-key lookups
 * are left to the caller. Decoding returns null.
 */
package com.netease.nimlib.avchat.a.c.a;

import com.netease.nimlib.b.d.b_2;

@b_2(a = 9, b = "11")
public class l extends com.netease.nimlib.b.d.a_2 {

    private com.netease.nimlib.n.d.b.c b;

    public final com.netease.nimlib.n.d.b.c a() {
        return this.b;
    }

    @Override
    public final com.netease.nimlib.n.d.c.f a(com.netease.nimlib.n.d.c.f reader) {
        this.b = com.netease.nimlib.n.d.c.d.a(reader);
        return null;
    }
}
