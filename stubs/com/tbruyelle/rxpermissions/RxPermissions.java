// Stand-in for RxPermissions (com.tbruyelle.rxpermissions, RxJava 1, not served). It asks Android: permissions already held are reported at once;
// the others are requested with Activity.requestPermissions through a headless fragment, and each
// is reported with what the user answered.
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class RxPermissions {

    private static final String TAG = "RxPermissionsStandIn";

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /** One result per permission, in the order asked. */
    public Observable<Permission> requestEach(final String... permissions) {
        // With no permissions given, this stream completes with no results and request emits true,
        // where RxPermissions itself throws IllegalArgumentException for an empty list.
        return Observable.create(new Observable.OnSubscribe<Permission>() {
            @Override
            public void call(final Subscriber<? super Permission> subscriber) {
                ask(permissions, new Callback() {
                    @Override
                    public void onResults(List<Permission> results) {
                        for (Permission result : results) {
                            if (subscriber.isUnsubscribed()) {
                                return;
                            }
                            subscriber.onNext(result);
                        }
                        subscriber.onCompleted();
                    }
                });
            }
        });
    }

    /** True when every permission is granted. */
    public Observable<Boolean> request(String... permissions) {
        return requestEach(permissions).toList().map(new Func1<List<Permission>, Boolean>() {
            @Override
            public Boolean call(List<Permission> results) {
                for (Permission result : results) {
                    if (!result.granted) {
                        return false;
                    }
                }
                return true;
            }
        });
    }

    private boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private Permission check(String permission) {
        return new Permission(permission, isGranted(permission),
                ActivityCompat.shouldShowRequestPermissionRationale(activity, permission));
    }

    private void ask(final String[] permissions, final Callback callback) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!isGranted(permission)) {
                missing.add(permission);
            }
        }
        // Below Android 6, each permission is reported as checkSelfPermission finds it, where
        // RxPermissions reports every one granted without checking.
        if (missing.isEmpty() || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            List<Permission> results = new ArrayList<>();
            for (String permission : permissions) {
                results.add(check(permission));
            }
            callback.onResults(results);
            return;
        }
        FragmentManager fm = activity.getFragmentManager();
        RequestFragment fragment = (RequestFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            fm.beginTransaction().add(fragment, TAG).commitNow();
        }
        fragment.request(missing.toArray(new String[0]), new Runnable() {
            @Override
            public void run() {
                List<Permission> results = new ArrayList<>();
                for (String permission : permissions) {
                    results.add(check(permission));
                }
                callback.onResults(results);
            }
        });
    }

    interface Callback {
        void onResults(List<Permission> results);
    }

    /** Receives the answer to Activity.requestPermissions for the stand-in. */
    public static class RequestFragment extends Fragment {

        private final SparseArray<Runnable> pending = new SparseArray<>();
        private int nextCode = 1;

        public RequestFragment() {
            setRetainInstance(true);
        }

        void request(String[] permissions, Runnable onAnswered) {
            int code = nextCode++;
            pending.put(code, onAnswered);
            requestPermissions(permissions, code);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            Runnable onAnswered = pending.get(requestCode);
            if (onAnswered != null) {
                pending.remove(requestCode);
                onAnswered.run();
            }
        }
    }
}
