/*
 * Decodes a message whose body is one object returned by d.a(reader), copying keys 1 to 5 into
 * fields only when f(key) reports the key present. Keys 1, 2 and 5 come from c(key) as strings,
 * key 3 from d(key) as an int, and key 4 from e(key) as a long. A key that is absent leaves its
 * field at null or 0.
 */
package com.netease.nimlib.avchat.a.c.a;

import com.netease.nimlib.b.d.b_2;

@b_2(a = 6, b = "12")
public class j extends com.netease.nimlib.b.d.a_2 {

    private String b;
    private String c;
    private int d_3;
    private long e;
    private String f;

    @Override
    public final com.netease.nimlib.n.d.c.f a(com.netease.nimlib.n.d.c.f reader) {
        com.netease.nimlib.n.d.b.c props = com.netease.nimlib.n.d.c.d.a(reader);
        if (props.f(1)) {
            this.b = props.c(1);
        }
        if (props.f(4)) {
            this.e = props.e(4);
        }
        if (props.f(5)) {
            this.f = props.c(5);
        }
        if (props.f(3)) {
            this.d_3 = props.d(3);
        }
        if (props.f(2)) {
            this.c = props.c(2);
        }
        return null;
    }

    public final String a() {
        return this.b;
    }

    public final String b() {
        return this.c;
    }

    public final int c() {
        return this.d_3;
    }

    public final String d() {
        return this.f;
    }
}
