package com.belrilor.android.ui.fragment.moments;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrilor.android.AppRun;
import com.belrilor.android.ui.activity.MainActivity;
import com.iveryone.app.android.R;


import java.util.ArrayList;
import java.util.List;

/** The app started with a stored login, on its feed tab; finds rows and opens what they open. */
public class FeedScreen {

    public final AppRun app;
    public Activity main;

    public FeedScreen() {
        app = AppRun.fresh();
    }

    /** Stores uid's login the way a successful login does, then starts the app from its launcher. */
    public Activity launchAs(String uid) {
        app.login(uid);
        main = app.launch();
        assertEquals(MainActivity.class, main.getClass());
        AppRun.idle(1000);
        return main;
    }

    public View feed() {
        for (Fragment f : ((MainActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof MomentsFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no feed tab");
    }

    public RecyclerView list() {
        return (RecyclerView) feed().findViewById(R.id.moments_rv);
    }

    /** The row of list showing text, with the list scrolled to it. */
    public static View row(RecyclerView rv, String text) {
        for (int p = 0; p < rv.getAdapter().getItemCount(); p++) {
            rv.scrollToPosition(p);
            AppRun.idle(100);
            for (int i = 0; i < rv.getChildCount(); i++) {
                if (texts(rv.getChildAt(i)).contains(text)) {
                    return rv.getChildAt(i);
                }
            }
        }
        throw new AssertionError("no row with " + text);
    }

    public View row(String text) {
        return row(list(), text);
    }

    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }

    /** Clicks v (on a screen started from `from`) and returns the screen it opens. */
    public Activity open(Activity from, View v) {
        v.performClick();
        AppRun.idle(300);
        return app.follow(from);
    }

    public Activity open(View v) {
        return open(main, v);
    }
}
