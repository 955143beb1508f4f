// Stand-in for the NIM SDK (not usable here): the base of a received protocol packet, under the
// obfuscated name the com.netease.nimlib.avchat.a.c.a packets extend. a(reader) unpacks the body
// from the reader; m() tells whether the packet came with a success result code, in which case
// its body carries the fields.
package com.netease.nimlib.b.d;

import com.netease.nimlib.n.d.c.f;

public abstract class a_2 {

    /** Result code of the response; packets decoded here carry no header, so it stays 200 (OK). */
    private short resCode = 200;

    public abstract f a(f reader);

    public boolean m() {
        return resCode == 200;
    }
}
