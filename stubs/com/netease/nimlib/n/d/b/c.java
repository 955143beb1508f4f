// Stand-in for the NIM SDK (not usable here): a property set keyed by int, under its obfuscated
// name. It unpacks as an int count, then (int key, utf-8 string value) pairs. f(key) tells whether
// a key is present; c(key) reads it as a string, d(key) as an int, e(key) as a long.
package com.netease.nimlib.n.d.b;

import com.netease.nimlib.n.d.c.b;
import com.netease.nimlib.n.d.c.f;

import java.util.HashMap;
import java.util.Map;

public class c implements b {

    private final Map<Integer, String> values = new HashMap<>();

    @Override
    public void a(f reader) {
        int count = reader.d();
        for (int i = 0; i < count; i++) {
            int key = reader.d();
            values.put(key, reader.a("utf-8"));
        }
    }

    public boolean f(int key) {
        return values.containsKey(key);
    }

    public String c(int key) {
        return values.get(key);
    }

    public int d(int key) {
        return Integer.parseInt(values.get(key));
    }

    public long e(int key) {
        return Long.parseLong(values.get(key));
    }
}
