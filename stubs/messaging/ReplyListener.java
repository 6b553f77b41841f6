/* Stand-in for the Flutter engine's embedding API: takes the reply to a message sent to the Dart side. */
package messaging;

public interface ReplyListener {
    void handleReply(Object reply);
}
