/*
 * Starts the app under Robolectric from a main method and prints the text on screen. main runs the
 * nested Screen class through JUnit, prints each failure's trace and exits with 0 on success or 1
 * otherwise. Screen builds the launcher activity, reads the intent it started, builds that
 * activity from it, and prints its visible texts and any showing dialog once right away and once
 * after two seconds of looper time.
 */
package app.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import startup.module.wifi.ui.splash.SplashRedirectActivity;

/**
 * Starts the app in its host, Robolectric: launches the launcher activity, follows it to the splash screen,
 * runs the main looper through the splash delay and prints what the screen shows.
 * Run: mvn -B -q test-compile exec:java
 */
public class RunApp {
    public static void main(String[] args) {
        Result result = new JUnitCore().run(Screen.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Screen {
        @Test
        public void run() {
            Activity launcher = Robolectric.buildActivity(SplashRedirectActivity.class).setup().get();
            // If the launcher started nothing, next is null and activityClass fails with
            // NullPointerException.
            Intent next = shadowOf(launcher).getNextStartedActivity();
            Activity splash = Robolectric.buildActivity(activityClass(next), next).setup().get();
            print("started", splash);
            // Runs every main-looper task due within two seconds of the virtual clock, which is
            // what lets a delayed splash step take place.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            print("after 2 s", splash);
        }

        @SuppressWarnings("unchecked")
        private static Class<? extends Activity> activityClass(Intent intent) {
            try {
                // The unchecked cast holds as long as the intent names an activity class;
                // ClassNotFoundException becomes an IllegalStateException below.
                return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }

        private static void print(String when, Activity activity) {
            System.out.println("== " + when + ": " + activity.getClass().getName()
                    + (activity.isFinishing() ? " (finishing)" : ""));
            printTexts(activity.getWindow().getDecorView(), "   ");
            // Only the most recently created dialog is checked, and only if it is still showing.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("   dialog " + dialog.getClass().getName() + ":");
                printTexts(dialog.getWindow().getDecorView(), "     ");
            }
        }

        private static void printTexts(View view, String indent) {
            // isShown is false when the view or any ancestor is not visible, so a whole hidden
            // subtree is skipped at its root.
            if (!view.isShown()) {
                return;
            }
            // Buttons and edit fields extend TextView, so their texts print too; empty texts are
            // left out.
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                System.out.println(indent + ((TextView) view).getText());
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    // Depth-first, with one indent for every level, so the output lists texts in
                    // layout order without showing nesting.
                    printTexts(group.getChildAt(i), indent);
                }
            }
        }
    }
}
