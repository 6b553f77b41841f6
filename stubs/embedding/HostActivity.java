/*
 * Stand-in for the Flutter engine's embedding activity, in which the engine runs the app's Dart UI.
 * The engine is not part of this project: this only keeps the method-call listeners by channel name
 * and delivers a call from the Dart side to the listener of its channel.
 */
package embedding;

import android.app.Activity;

import calls.MethodCallInfo;

import java.util.HashMap;
import java.util.Map;

import messaging.MethodCallListener;

import results.CallResult;

public class HostActivity extends Activity {
    private final Map<String, MethodCallListener> listeners = new HashMap<>();

    public void setMethodCallListener(String channel, MethodCallListener listener) {
        listeners.put(channel, listener);
    }

    /** A call from the Dart side; a channel with no listener answers notImplemented. */
    public void deliverMethodCall(String channel, MethodCallInfo call, CallResult result) {
        MethodCallListener listener = listeners.get(channel);
        if (listener == null) {
            result.notImplemented();
        } else {
            listener.onMethodCall(call, result);
        }
    }
}
