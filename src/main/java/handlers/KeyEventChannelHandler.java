package handlers;

import android.util.Log;

import calls.MethodCallInfo;

import com.belteza.belteza_scanner.MainActivity;

import embedding.KeyEventReplyHandler;

import messaging.MethodCallListener;
import messaging.ReplyListener;

import org.json.JSONException;
import org.json.JSONObject;

import results.CallResult;

/**
 * The target field is cast differently per role: a MainActivity for method calls, and a
 * KeyEventChannelHandler wrapping a KeyEventReplyHandler for replies. Each instance must be built
 * for one role only.
 */
public final class KeyEventChannelHandler implements MethodCallListener, ReplyListener {

    public final Object target;

    public KeyEventChannelHandler(Object obj) {
        this.target = obj;
    }

    @Override // messaging.MethodCallListener
    public void onMethodCall(MethodCallInfo call, CallResult result) {
        switch (call.method) {
            case "playPopSound":
                ((MainActivity) this.target).playPopSound();
                result.success(Boolean.TRUE);
                break;
            case "vibrate":
                // A missing argument means 80 ms; a non-Integer argument throws
                // ClassCastException.
                Integer num = (Integer) call.arguments();
                ((MainActivity) this.target).vibrate(num != null ? num.intValue() : 80L);
                result.success(Boolean.TRUE);
                break;
            case "feedback":
                // Sound plays first, then vibration with the same 80 ms default.
                MainActivity mainActivity = (MainActivity) this.target;
                mainActivity.playPopSound();
                Integer num2 = (Integer) call.arguments();
                mainActivity.vibrate(num2 != null ? num2.intValue() : 80L);
                result.success(Boolean.TRUE);
                break;
            default:
                result.notImplemented();
                break;
        }
    }

    @Override // messaging.ReplyListener
    public void handleReply(Object reply) {
        KeyEventChannelHandler handler = (KeyEventChannelHandler) this.target;
        boolean handled = false;
        // A null reply, or a missing or non-boolean "handled" field, counts as not handled.
        if (reply != null) {
            try {
                handled = ((JSONObject) reply).getBoolean("handled");
            } catch (JSONException e) {
                Log.e("KeyEventChannel", "Unable to unpack JSON message: " + e);
            }
        }
        ((KeyEventReplyHandler) handler.target).onHandled(handled);
    }
}
