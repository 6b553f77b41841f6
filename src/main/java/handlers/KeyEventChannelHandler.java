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
        String str = (String) call.method;
        Object obj = this.target;
        // Matching on hashCode is backed by equals, so a colliding unknown name still falls to
        // notImplemented.
        switch (str.hashCode()) {
            case -59347822:
                if (str.equals("playPopSound")) {
                    MainActivity mainActivity = (MainActivity) obj;
                    mainActivity.playPopSound();
                    result.success(Boolean.TRUE);
                    break;
                }
                result.notImplemented();
                break;
            case 451310959:
                if (str.equals("vibrate")) {
                    // A missing argument means 80 ms; a non-Integer argument throws
                    // ClassCastException.
                    Integer num = (Integer) call.arguments();
                    ((MainActivity) obj).vibrate(num != null ? num.intValue() : 80L);
                    result.success(Boolean.TRUE);
                    break;
                }
                result.notImplemented();
                break;
            case -191501435:
                // Sound plays first, then vibration with the same 80 ms default.
                if (str.equals("feedback")) {
                    MainActivity mainActivity2 = (MainActivity) obj;
                    mainActivity2.playPopSound();
                    Integer num2 = (Integer) call.arguments();
                    mainActivity2.vibrate(num2 != null ? num2.intValue() : 80L);
                    result.success(Boolean.TRUE);
                    break;
                }
                result.notImplemented();
                break;
            default:
                result.notImplemented();
                break;
        }
    }

    @Override // messaging.ReplyListener
    public void handleReply(Object obj) {
        KeyEventChannelHandler handler = (KeyEventChannelHandler) this.target;
        boolean handled = false;
        // A null reply, or a missing or non-boolean "handled" field, counts as not handled.
        if (obj != null) {
            try {
                handled = ((JSONObject) obj).getBoolean("handled");
            } catch (JSONException e) {
                Log.e("KeyEventChannel", "Unable to unpack JSON message: " + e);
            }
        }
        ((KeyEventReplyHandler) handler.target).onHandled(handled);
    }
}
