// Stand-in for the NIM SDK (not usable here): unpacking helpers the avchat packets call, under
// their obfuscated names. a(reader) reads a property set (com.netease.nimlib.n.d.b.c); b(reader)
// reads a list of strings: an int count, then that many utf-8 strings.
package com.netease.nimlib.n.d.c;

import com.netease.nimlib.n.d.b.c;

import java.util.ArrayList;
import java.util.List;

public class d {

    public static c a(f reader) {
        c props = new c();
        reader.a(props);
        return props;
    }

    public static List<String> b(f reader) {
        int count = reader.d();
        List<String> list = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            list.add(reader.a("utf-8"));
        }
        return list;
    }
}
