/*
 * Stand-in for com.hjq.toast.Toaster (the Toaster library, not served by a registry reachable here): only the
 * members this app calls, over android.widget.Toast. Not the library's code.
 */
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class Toaster {
    private static Application sApplication;
    private static Integer sGravity;
    private static int sXOffset;
    private static int sYOffset;

    private Toaster() {
    }

    public static void init(Application application) {
        sApplication = application;
    }

    public static void setGravity(int gravity, int xOffset, int yOffset) {
        sGravity = gravity;
        sXOffset = xOffset;
        sYOffset = yOffset;
    }

    public static void show(int id) {
        show(sApplication.getString(id));
    }

    /** Shows {@code text} as a short toast, on the main thread. */
    public static void show(final CharSequence text) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> show(text));
            return;
        }
        Toast toast = Toast.makeText(sApplication, text, Toast.LENGTH_SHORT);
        if (sGravity != null) {
            // Android ignores gravity on plain text toasts for apps targeting API 30 or later,
            // whereas the library shows its own view, where gravity applies.
            toast.setGravity(sGravity, sXOffset, sYOffset);
        }
        toast.show();
    }
}
