// Stand-in for the NIM SDK (not usable here): the packet unpacker the avchat packets read with,
// under its obfuscated name. It reads values one after the other from a little-endian ByteBuffer,
// in the order they are asked for: g() a long, c() a byte, j() a boolean (one byte, non-zero is
// true), d() an int, a(charset) a string (int length, then that many bytes), a(b) a nested value.
package com.netease.nimlib.n.d.c;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;

public class f {

    private final ByteBuffer buffer;

    public f(byte[] data) {
        this.buffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
    }

    public long g() {
        return buffer.getLong();
    }

    public byte c() {
        return buffer.get();
    }

    public boolean j() {
        return buffer.get() != 0;
    }

    public int d() {
        return buffer.getInt();
    }

    public String a(String charset) {
        int length = buffer.getInt();
        byte[] bytes = new byte[length];
        buffer.get(bytes);
        return new String(bytes, Charset.forName(charset));
    }

    public b a(b value) {
        value.a(this);
        return value;
    }
}
