/*
 * Reads two longs, a String-to-Long map and three strings, in that order, into fields b to g. a()
 * and b() return the two longs in read order, and c() returns the map. d(), e() and f() return the
 * three strings as read. The map is read the same way as in the other decoders here: a new d
 * object is passed to reader.a and its a field is kept.
 */
package com.netease.nimlib.avchat.a.c.a;

import com.netease.nimlib.b.d.b_2;

import java.util.Map;

@b_2(a = 9, b = "14")
public class h extends com.netease.nimlib.b.d.a_2 {

    private long b;
    private long c;
    private Map<String, Long> d;
    private String e;
    private String f;
    private String g;

    public final long a() {
        return this.b;
    }

    @Override
    public final com.netease.nimlib.n.d.c.f a(com.netease.nimlib.n.d.c.f reader) {
        this.b = reader.g();
        this.c = reader.g();
        com.netease.nimlib.n.d.b.d longMap = new com.netease.nimlib.n.d.b.d();
        reader.a(longMap);
        this.d = longMap.a;
        this.e = reader.a("utf-8");
        this.f = reader.a("utf-8");
        this.g = reader.a("utf-8");
        return null;
    }

    public final long b() {
        return this.c;
    }

    public final Map<String, Long> c() {
        return this.d;
    }

    public final String d() {
        return this.e;
    }

    public final String e() {
        return this.f;
    }

    public final String f() {
        return this.g;
    }
}
