/* Stand-in for the Flutter engine's embedding API: the listener of a method channel. */
package messaging;

import calls.MethodCallInfo;

import results.CallResult;

public interface MethodCallListener {
    void onMethodCall(MethodCallInfo call, CallResult result);
}
