/* Stand-in for the Flutter engine's embedding API: the host's side of a key event's reply. */
package embedding;

public interface KeyEventReplyHandler {
    void onHandled(boolean handled);
}
