// Stand-in for the NIM SDK (not usable here): a string-to-long map, under its obfuscated name. It
// unpacks as an int count, then (utf-8 string key, long value) pairs, into the field a.
package com.netease.nimlib.n.d.b;

import com.netease.nimlib.n.d.c.b;
import com.netease.nimlib.n.d.c.f;

import java.util.HashMap;
import java.util.Map;

public class d implements b {

    public Map<String, Long> a = new HashMap<>();

    @Override
    public void a(f reader) {
        int count = reader.d();
        for (int i = 0; i < count; i++) {
            String key = reader.a("utf-8");
            a.put(key, reader.g());
        }
    }
}
