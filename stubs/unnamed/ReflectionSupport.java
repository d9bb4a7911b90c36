// Stand-in for kotlin.jvm.internal.Reflection: holds the factory that renders callables as text.
package unnamed;

public final class ReflectionSupport {
    public static final CallableRenderer FACTORY = new CallableRenderer();

    private ReflectionSupport() {
    }
}
