package com.belrilor.android;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** The start command (README): runs RunApp under Robolectric; exits 0 when the app started. */
public class AppLauncher {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(RunApp.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.out.println(result.wasSuccessful() ? "App ran OK" : "App did not start");
        // Robolectric leaves non-daemon threads behind: exec:java would wait for them.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
