// Stand-in for the NIM SDK (not usable here): the pending answer of a request. The callback set
// here is told once the request is done (at once if it already is), on the main thread.
package com.netease.nimlib.sdk;

public interface InvocationFuture<T> {
    void setCallback(RequestCallback<T> callback);
}
