/*
 * Decodes a message into nine fields, in a fixed sequence from the reader, but only when m() is
 * true. The single-letter getters return these fields. Three list reads and one string read are
 * made, but their results are not kept. i() builds an AVChatNotifyOption from field i, setting
 * each option whose key is reported present by f(key), with the value taken from c(key).
 */
package com.netease.nimlib.avchat.a.c.a;

import com.netease.nimlib.b.d.b_2;
import com.netease.nimlib.sdk.avchat.model.AVChatNotifyOption;

import java.util.Map;

@b_2(a = 9, b = "2")
public class b extends com.netease.nimlib.b.d.a_2 {

    private long b;
    private byte c;
    private long d_3;
    private String e;
    private long f;
    private Map<String, Long> g;
    private String h;
    private com.netease.nimlib.n.d.b.c i;
    private String j;

    @Override
    public final com.netease.nimlib.n.d.c.f a(
            com.netease.nimlib.n.d.c.f reader) {
        // When m() is false nothing is read and every field stays 0 or null. The getters then
        // return those values, and i() returns an option as constructed.
        if (m()) {
            this.b = reader.g();
            this.c = reader.c();
            this.d_3 = reader.g();
            this.e = reader.a("utf-8");
            this.f = reader.g();
            // The results of these three calls, and of the string read after h, are dropped, but
            // the calls still run on the reader in sequence with the kept reads.
            com.netease.nimlib.n.d.c.d.b(reader);
            com.netease.nimlib.n.d.c.d.b(reader);
            com.netease.nimlib.n.d.c.d.b(reader);
            // The map is read by passing a new d object to reader.a and then taking that object's
            // a field.
            com.netease.nimlib.n.d.b.d longMap = new com.netease.nimlib.n.d.b.d();
            reader.a(longMap);
            this.g = longMap.a;
            this.h = reader.a("utf-8");
            reader.a("utf-8");
            this.i = new com.netease.nimlib.n.d.b.c();
            reader.a(this.i);
            this.j = reader.a("utf-8");
        }
        return null;
    }

    public final String a() {
        return this.j;
    }

    public final String b() {
        return this.e;
    }

    public final byte c() {
        return this.c;
    }

    public final long d() {
        return this.d_3;
    }

    public final long e() {
        return this.b;
    }

    public final long f() {
        return this.f;
    }

    public final Map<String, Long> g() {
        return this.g;
    }

    public final String h() {
        return this.h;
    }

    public final AVChatNotifyOption i() {
        // Keys 1 to 3 are parsed as integers and give true only when the value equals 1, so "0" or
        // "2" give false. Keys 4 to 7 are copied as strings.
        AVChatNotifyOption aVChatNotifyOption = new AVChatNotifyOption();
        // Any exception, such as a non-numeric flag, is caught and the option is returned with
        // whatever was set before it. For example, if key 1 holds "1" and key 2 holds "x",
        // apnsInuse is true and the remaining options stay as constructed.
        try {
            if (this.i != null) {
                if (this.i.f(1)) {
                    aVChatNotifyOption.apnsInuse = Integer.parseInt(this.i.c(1)) == 1;
                }
                if (this.i.f(2)) {
                    aVChatNotifyOption.apnsBadge = Integer.parseInt(this.i.c(2)) == 1;
                }
                if (this.i.f(3)) {
                    aVChatNotifyOption.apnsWithPrefix = Integer.parseInt(this.i.c(3)) == 1 ? true : false;
                }
                if (this.i.f(5)) {
                    aVChatNotifyOption.extendMessage = this.i.c(5);
                }
                if (this.i.f(4)) {
                    aVChatNotifyOption.apnsContent = this.i.c(4);
                }
                if (this.i.f(6)) {
                    aVChatNotifyOption.apnsPayload = this.i.c(6);
                }
                if (this.i.f(7)) {
                    aVChatNotifyOption.pushSound = this.i.c(7);
                }
            }
        } catch (Exception e) {
        }
        return aVChatNotifyOption;
    }
}
