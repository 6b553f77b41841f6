/* Stand-in for the Flutter engine's embedding API: a method call from the Dart side. */
package calls;

public final class MethodCallInfo {
    public final String method;
    /**
     * Private here, while Flutter's MethodCall also exposes arguments as a public field.
     */
    private final Object arguments;

    public MethodCallInfo(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    public Object arguments() {
        return arguments;
    }
}
