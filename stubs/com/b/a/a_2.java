// Stand-in for RxPermissions' Permission (not served) under the obfuscated name the code reads:
// a = name, b = granted, c = shouldShowRequestPermissionRationale. It is a
// com.tbruyelle.rxpermissions.Permission, so callbacks typed either way receive it.
package com.b.a;

import com.tbruyelle.rxpermissions.Permission;

public class a_2 extends Permission {

    public final String a;
    public final boolean b;
    public final boolean c;

    public a_2(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        super(name, granted, shouldShowRequestPermissionRationale);
        this.a = name;
        this.b = granted;
        this.c = shouldShowRequestPermissionRationale;
    }
}
