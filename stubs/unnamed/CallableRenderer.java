// Stand-in for kotlin.jvm.internal.ReflectionFactory.renderLambdaToString: a callable's text is its first
// (generic) interface, without the "kotlin.jvm.functions." prefix.
package unnamed;

import java.lang.reflect.Type;

public final class CallableRenderer {
    private static final String FUNCTIONS_PREFIX = "kotlin.jvm.functions.";

    public static String render(Object callable) {
        Type[] interfaces = callable.getClass().getGenericInterfaces();
        String text = interfaces.length > 0 ? interfaces[0].toString() : callable.getClass().getName();
        return text.startsWith(FUNCTIONS_PREFIX) ? text.substring(FUNCTIONS_PREFIX.length()) : text;
    }
}
