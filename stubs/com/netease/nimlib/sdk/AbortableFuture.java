// Stand-in for the NIM SDK (not usable here): a pending answer whose work can be stopped; abort()
// returns whether it was still running.
package com.netease.nimlib.sdk;

public interface AbortableFuture<T> extends InvocationFuture<T> {
    boolean abort();
}
