// Stand-in for the NIM SDK (not usable here): an observer the services call back with each event.
package com.netease.nimlib.sdk;

import java.io.Serializable;

public interface Observer<T> extends Serializable {
    void onEvent(T t);
}
