/*
 * Starts the app under Robolectric with native graphics and reports what the first real screen
 * shows. It asks the package manager for the launcher intent and builds that activity. While the
 * current screen is finishing and has started another, it builds the next one in the chain. After
 * the backend answers settle, it prints every visible non-empty text and draws the decor view into
 * target/screens/start.png.
 */
package com.sydatra.xlgapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (mvn -B test -Pstart): the app in Robolectric, its host, against the backend
 * stand-in. Launches the manifest's launcher activity, follows what it opens, prints the texts the
 * screen shows and writes target/screens/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // TestBackend.get starts the backend and sets the URL properties before any activity is
        // built, so the app's requests go to it.
        System.out.println("backend stand-in: " + TestBackend.get().baseUrl());
        android.content.Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup runs create, start, resume and visible on the launcher activity.
        Activity screen = Robolectric.buildActivity(classOf(launch), launch).setup().get();
        Intent next = shadowOf(screen).getNextStartedActivity();
        // Only a finishing screen is left behind. A screen that started another but stays open is
        // the one reported.
        while (next != null && screen.isFinishing()) {
            screen = Robolectric.buildActivity(classOf(next), next).setup().get();
            next = shadowOf(screen).getNextStartedActivity();
        }
        // Lets network answers arrive and their main-looper callbacks run before the screen is
        // read.
        TestBackend.settle();
        System.out.println("screen: " + screen.getClass().getName());
        printTexts(screen.getWindow().getDecorView());
        View decor = screen.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File out = new File("target/screens/start.png");
        // Creates target/screens if needed so the FileOutputStream can open the file.
        out.getParentFile().mkdirs();
        try (OutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality argument 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("picture: " + out.getAbsolutePath());
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) throws ClassNotFoundException {
        // Needs an explicit component in the intent; its class name is loaded by reflection.
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    private static void printTexts(View view) {
        // A view that is not VISIBLE is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE)
            return;
        // Empty TextViews are not printed.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println("  text: " + ((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                printTexts(((ViewGroup) view).getChildAt(i));
    }
}
