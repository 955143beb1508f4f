/*
 * Observable transformer that subscribes on RxJava's io scheduler and observes on a scheduler
 * backed by the Android main looper. That scheduler is built lazily once and then shared.
 */
package com.belrilor.lib.rx;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import rx.Observable;
import rx.Scheduler;
import rx.schedulers.Schedulers;

/**
 * Runs a request on the io scheduler and delivers its results on the Android main thread.
 */
public final class RxSchedulers {
    private static Scheduler mainThread;

    private RxSchedulers() {
    }

    /**
     * Synchronized so that concurrent first calls build only one scheduler; each task is posted to
     * the main thread's message queue.
     */
    private static synchronized Scheduler mainThread() {
        if (mainThread == null) {
            final Handler handler = new Handler(Looper.getMainLooper());
            mainThread = Schedulers.from(new Executor() {
                @Override
                public void execute(Runnable command) {
                    handler.post(command);
                }
            });
        }
        return mainThread;
    }

    public static <T> Observable.Transformer<T, T> applySchedulers() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                // Applied with compose, so upstream work starts on io and every notification
                // reaches subscribers on the main thread.
                return observable.subscribeOn(Schedulers.io()).observeOn(mainThread());
            }
        };
    }
}
