/*
 * Takes a single list of strings from d.b(reader) and returns it from a(). The same call supplies
 * the string lists in the other decoders here.
 */
package com.netease.nimlib.avchat.a.c.a;

import com.netease.nimlib.b.d.b_2;

import java.util.List;

@b_2(a = 9, b = "3")
public class i extends com.netease.nimlib.b.d.a_2 {

    private List<String> b;

    @Override
    public final com.netease.nimlib.n.d.c.f a(com.netease.nimlib.n.d.c.f reader) {
        this.b = com.netease.nimlib.n.d.c.d.b(reader);
        return null;
    }

    public final List<String> a() {
        return this.b;
    }
}
