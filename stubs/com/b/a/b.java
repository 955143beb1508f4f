// Stand-in for RxPermissions (com.tbruyelle.rxpermissions, RxJava 1, not served) under the
// obfuscated name the code calls. It asks Android: permissions already held are reported at once;
// the others are requested with Activity.requestPermissions through a headless fragment, and each
// is reported with what the user answered.
package com.b.a;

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

public class b {

    private static final String TAG = "RxPermissionsStandIn";

    private final Activity activity;

    public b(Activity activity) {
        this.activity = activity;
    }

    /** requestEach: one result per permission, in the order asked. */
    public Observable<a_2> d(final String... permissions) {
        return Observable.create(new Observable.OnSubscribe<a_2>() {
            @Override
            public void call(final Subscriber<? super a_2> subscriber) {
                ask(permissions, new Callback() {
                    @Override
                    public void onResults(List<a_2> results) {
                        for (a_2 result : results) {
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

    /** request: true when every permission is granted. */
    public Observable<Boolean> c(String... permissions) {
        return d(permissions).toList().map(new Func1<List<a_2>, Boolean>() {
            @Override
            public Boolean call(List<a_2> results) {
                for (a_2 result : results) {
                    if (!result.b) {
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

    private a_2 check(String permission) {
        return new a_2(permission, isGranted(permission),
                ActivityCompat.shouldShowRequestPermissionRationale(activity, permission));
    }

    private void ask(final String[] permissions, final Callback callback) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!isGranted(permission)) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty() || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            List<a_2> results = new ArrayList<>();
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
                List<a_2> results = new ArrayList<>();
                for (String permission : permissions) {
                    results.add(check(permission));
                }
                callback.onResults(results);
            }
        });
    }

    interface Callback {
        void onResults(List<a_2> results);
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
