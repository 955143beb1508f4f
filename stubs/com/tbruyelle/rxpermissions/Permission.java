// Stand-in for RxPermissions' Permission (com.tbruyelle.rxpermissions, not served): the result for
// one requested permission.
package com.tbruyelle.rxpermissions;

/**
 * Unlike the RxPermissions class, equals and hashCode are not overridden here.
 */
public class Permission {

    public final String name;
    public final boolean granted;
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }

    @Override
    public String toString() {
        return "Permission{name='" + name + "', granted=" + granted
                + ", shouldShowRequestPermissionRationale=" + shouldShowRequestPermissionRationale + '}';
    }
}
