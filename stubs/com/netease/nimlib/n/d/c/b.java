// Stand-in for the NIM SDK (not usable here): a value that fills itself from a packet reader
// (com.netease.nimlib.n.d.c.f.a(b) hands the reader to it).
package com.netease.nimlib.n.d.c;

public interface b {
    void a(f reader);
}
