package com.belrilor.android;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** The start command's run (not a test: AppLauncher runs it): launcher, first screen's texts, a screenshot. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {

    @Test
    public void run() throws Exception {
        AppRun app = new AppRun();
        Activity screen = app.launch();
        System.out.println("Started " + screen.getClass().getName() + " in " + screen.getApplication().getClass().getName());
        for (String text : AppRun.texts(screen)) {
            System.out.println("  " + text);
        }
        View decor = screen.getWindow().getDecorView();
        // Both sizes are kept at 1 or more because createBitmap rejects a zero size, which a
        // window with no layout would give.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The folder can be set with the screenshot.dir system property; mkdirs creates it when it
        // is missing.
        File file = new File(System.getProperty("screenshot.dir", "target/screenshots"), "app.png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getPath());
        // The stop is reached only when every step above succeeded.
        app.server.stop();
    }
}
