/* Stand-in for the Flutter engine's embedding API: the answer to a method call from the Dart side. */
package results;

/**
 * Unlike Flutter's MethodChannel.Result, this has no error method, so a call can only succeed or
 * be not implemented.
 */
public interface CallResult {
    void success(Object result);

    void notImplemented();
}
