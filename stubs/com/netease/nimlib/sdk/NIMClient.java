// Stand-in for the NIM SDK (not usable here): the entry point. getService(X.class) gives the one
// in-memory service of that kind (they work on com.netease.nimlib.local.ImStore, on this machine,
// with no IM server). The status-bar settings are kept; messages reach an account here only
// through its mailbox, read when it logs in, so nothing is announced in the status bar.
package com.netease.nimlib.sdk;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

public final class NIMClient {

    private static final Map<Class<?>, Object> services = new HashMap<>();
    private static StatusBarNotificationConfig notificationConfig;
    private static boolean notificationEnabled = true;
    private static NimStrings strings = new NimStrings();

    private NIMClient() {
    }

    public static synchronized <T> T getService(Class<T> serviceClass) {
        Object service = services.get(serviceClass);
        if (service == null) {
            try {
                Constructor<T> constructor = serviceClass.getDeclaredConstructor();
                constructor.setAccessible(true);
                service = constructor.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("no such NIM service: " + serviceClass.getName(), e);
            }
            services.put(serviceClass, service);
        }
        return serviceClass.cast(service);
    }

    public static synchronized void updateStatusBarNotificationConfig(StatusBarNotificationConfig config) {
        notificationConfig = config;
    }

    public static synchronized void toggleNotification(boolean on) {
        notificationEnabled = on;
    }

    public static synchronized void updateStrings(NimStrings nimStrings) {
        strings = nimStrings;
    }
}
