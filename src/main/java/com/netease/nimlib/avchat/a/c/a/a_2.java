/*
 * Reads a long into b, then a String-to-Long map into c, from the reader. a() returns the map. The
 * decode override returns null.
 */
package com.netease.nimlib.avchat.a.c.a;

import com.netease.nimlib.b.d.b_2;

import java.util.Map;

@b_2(a = 9, b = "15")
public class a_2 extends com.netease.nimlib.b.d.a_2 {

    private long b;
    private Map<String, Long> c;

    @Override
    public final com.netease.nimlib.n.d.c.f a(com.netease.nimlib.n.d.c.f reader) {
        this.b = reader.g();
        com.netease.nimlib.n.d.b.d longMap = new com.netease.nimlib.n.d.b.d();
        reader.a(longMap);
        this.c = longMap.a;
        return null;
    }

    public final Map<String, Long> a() {
        return c;
    }
}
