// Stand-in for the NIM SDK (not usable here): the future the in-memory services hand out. It is
// completed once (result, failure code or exception); the callback is told on the main thread, at
// once if the answer is already there. abort() drops a pending answer.
package com.netease.nimlib.local;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.RequestCallback;

public class Pending<T> implements AbortableFuture<T> {

    private boolean done;
    private boolean aborted;
    private T result;
    private int code;
    private Throwable exception;
    private RequestCallback<T> callback;

    public static <T> Pending<T> success(T result) {
        Pending<T> future = new Pending<>();
        future.succeed(result);
        return future;
    }

    public static <T> Pending<T> failure(int code) {
        Pending<T> future = new Pending<>();
        future.fail(code);
        return future;
    }

    public synchronized boolean isAborted() {
        return aborted;
    }

    public void succeed(T result) {
        finish(result, 200, null);
    }

    public void fail(int code) {
        finish(null, code, null);
    }

    public void error(Throwable exception) {
        finish(null, 0, exception);
    }

    private void finish(T result, int code, Throwable exception) {
        synchronized (this) {
            if (done || aborted) {
                return;
            }
            this.done = true;
            this.result = result;
            this.code = code;
            this.exception = exception;
        }
        deliver();
    }

    @Override
    public void setCallback(RequestCallback<T> callback) {
        synchronized (this) {
            this.callback = callback;
        }
        deliver();
    }

    @Override
    public synchronized boolean abort() {
        if (done || aborted) {
            return false;
        }
        aborted = true;
        return true;
    }

    private void deliver() {
        final RequestCallback<T> target;
        synchronized (this) {
            if (!done || callback == null) {
                return;
            }
            target = callback;
            callback = null;
        }
        ImStore.onMain(new Runnable() {
            @Override
            public void run() {
                if (exception != null) {
                    target.onException(exception);
                } else if (code == 200) {
                    target.onSuccess(result);
                } else {
                    target.onFailed(code);
                }
            }
        });
    }
}
