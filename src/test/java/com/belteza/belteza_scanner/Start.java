/*
 * The harness prints instead of asserting, so the run fails only when a step throws. That happens
 * when there is no launch intent, when the launcher class cannot be loaded or is not MainActivity,
 * or when the listener throws.
 */
package com.belteza.belteza_scanner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Vibrator;

import calls.MethodCallInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import results.CallResult;

/**
 * Starts the app in its host, Robolectric, as the README says: Robolectric creates the manifest's
 * Application, this launches the manifest's launcher activity, then sends the Dart side's
 * "feedback" call on the feedback channel and prints what came back. Not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws ClassNotFoundException {
        Application application = RuntimeEnvironment.getApplication();
        // Resolved from the manifest's launcher entry; without one this is null and the next line
        // throws.
        Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives the activity to the resumed state; the cast assumes the launcher is
        // MainActivity and throws ClassCastException otherwise.
        MainActivity activity = (MainActivity) Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("Started " + application.getClass().getName() + " and " + activity.getClass().getName());
        // Uses the activity's own channel field, so the name cannot drift from the one the
        // activity registers.
        activity.deliverMethodCall(activity.channel, new MethodCallInfo("feedback", 120), new CallResult() {
            @Override
            public void success(Object result) {
                System.out.println("\"feedback\" answered success(" + result + ")");
            }

            @Override
            public void notImplemented() {
                System.out.println("\"feedback\" answered notImplemented");
            }
        });
        // Read while the activity is still resumed; after destroy this field is null and the line
        // would throw.
        System.out.println("Pop sound played: " + shadowOf(activity.soundPool).wasResourcePlayed(R.raw.pop));
        System.out.println("Vibrated for " + shadowOf(activity.getSystemService(Vibrator.class)).getMilliseconds() + " ms");
    }
}
