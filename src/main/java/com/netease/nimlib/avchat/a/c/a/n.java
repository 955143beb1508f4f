/*
 * Reads three longs, four string lists, a String-to-Long map and two strings, and returns the kept
 * values through getters a() to g(). The results of the first three list reads are dropped, and
 * only the fourth list is stored, in e. Getter order differs from read order for the longs: a()
 * returns the first long, d() the second and b() the third.
 */
package com.netease.nimlib.avchat.a.c.a;

import com.netease.nimlib.b.d.b_2;

import java.util.List;
import java.util.Map;

@b_2(a = 9, b = "1")
public class n extends com.netease.nimlib.b.d.a_2 {

    private long b;
    private long c;
    private long d_3;
    private List<String> e;
    private Map<String, Long> f;
    private String g;
    private String h;

    public final long a() {
        return this.b;
    }

    @Override
    public final com.netease.nimlib.n.d.c.f a(com.netease.nimlib.n.d.c.f reader) {
        this.b = reader.g();
        this.c = reader.g();
        this.d_3 = reader.g();
        com.netease.nimlib.n.d.c.d.b(reader);
        com.netease.nimlib.n.d.c.d.b(reader);
        com.netease.nimlib.n.d.c.d.b(reader);
        this.e = com.netease.nimlib.n.d.c.d.b(reader);
        // The map is filled by passing a new d object to reader.a and then taking that object's a
        // field.
        com.netease.nimlib.n.d.b.d longMap = new com.netease.nimlib.n.d.b.d();
        reader.a(longMap);
        this.f = longMap.a;
        this.g = reader.a("utf-8");
        this.h = reader.a("utf-8");
        return null;
    }

    public final long b() {
        return this.d_3;
    }

    public final List<String> c() {
        return this.e;
    }

    public final long d() {
        return this.c;
    }

    public final Map<String, Long> e() {
        return this.f;
    }

    public final String f() {
        return this.g;
    }

    public final String g() {
        return this.h;
    }
}
