// Stand-in for the NIM SDK (not usable here): the annotation that tags an avchat protocol packet
// with its service id (a) and the command ids it answers (b), under the obfuscated name the
// com.netease.nimlib.avchat.a.c.a packets use.
package com.netease.nimlib.b.d;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface b_2 {
    byte a();

    String[] b();
}
