package com.sydatra.xlgapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

import stubserver.Backend;

/**
 * The backend stand-in, started once per test JVM on a free local port; the app's API setting
 * (xlgapp.api.url), upload host (xlgapp.upload.url) and the IM stand-in's server (xlgapp.im.url) point at it.
 */
public final class TestBackend {
    private static Backend backend;

    private TestBackend() {
    }

    public static synchronized Backend get() {
        clicksEnabled();
        if (backend == null) {
            backend = Backend.start(0);
            System.setProperty("xlgapp.api.url", backend.baseUrl());
            System.setProperty("xlgapp.upload.url", backend.baseUrl() + "upload");
            System.setProperty("xlgapp.im.url", backend.baseUrl());
        }
        return backend;
    }

    /**
     * ButterKnife ignores clicks until a task it posted on the main looper runs; a test that ended
     * before that task ran would leave every click of the next tests dead.
     */
    private static void clicksEnabled() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Builds (created, started, resumed) the activity that {@code from} started last, with its intent. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) throw new AssertionError("no activity started by " + from.getClass().getSimpleName());
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets answers in flight arrive and their callbacks run (at least 300 ms, until the stand-in is quiet). */
    public static void settle() {
        long start = System.currentTimeMillis();
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            long now = System.currentTimeMillis();
            if (now - start >= 300 && (backend == null || backend.quietFor(150)) || now - start > 10_000)
                break;
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
