/*
 * Robolectric tests of MainActivity's feedback channel. Each call goes through the host activity's
 * delivery to the activity's listener. The tests check the answers, the pop sound played on the
 * activity's SoundPool and the vibration length, both before and after the activity is destroyed.
 */
package com.belteza.belteza_scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;
import android.os.Vibrator;

import calls.MethodCallInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import results.CallResult;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Built and resumed anew for each test, since JUnit creates a new test object for each test
     * method.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    private final MainActivity activity = controller.get();
    private final List<Object> answers = new ArrayList<>();

    // The Dart side's call on the feedback channel, delivered through the engine's activity.
    private void call(String method, Object argument) {
        // The channel name must match the one the activity registers; otherwise the call answers
        // notImplemented without reaching the activity.
        activity.deliverMethodCall("com.belteza.scanner/feedback", new MethodCallInfo(method, argument), new CallResult() {
            @Override
            public void success(Object result) {
                answers.add(result);
            }

            @Override
            public void notImplemented() {
                answers.add("notImplemented");
            }
        });
    }

    private long vibratedMilliseconds() {
        // The duration of the last vibration, read from Robolectric's vibrator shadow.
        return shadowOf(activity.getSystemService(Vibrator.class)).getMilliseconds();
    }

    @Test
    public void feedbackChannelPlaysThePopSoundAndVibrates() {
        call("feedback", 120);
        assertTrue(shadowOf(activity.soundPool).wasResourcePlayed(R.raw.pop));
        assertEquals(120, vibratedMilliseconds());
        call("vibrate", null);
        // With no argument, the vibration lasts 80 ms.
        assertEquals(80, vibratedMilliseconds());
        call("scan", null);
        // feedback and vibrate answer true, and an unknown method answers notImplemented.
        assertEquals(List.of(true, true, "notImplemented"), answers);
    }

    @Test
    public void afterDestroyThePopSoundPlaysNothing() {
        // Kept before destroy, since destroying the activity clears the field checked below.
        SoundPool pool = activity.soundPool;
        controller.pause().stop().destroy();
        call("playPopSound", null);
        assertNull(activity.soundPool);
        assertFalse(shadowOf(pool).wasResourcePlayed(R.raw.pop));
        // The call is still answered true, even though no sound plays.
        assertEquals(List.of(true), answers);
    }
}
