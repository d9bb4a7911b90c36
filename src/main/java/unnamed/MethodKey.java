/*
 * Pairs a reflected Method with an index for use as a map or set key, and makes the method
 * accessible when the key is built.
 */
package unnamed;

import java.lang.reflect.Method;

public final class MethodKey {
    public final int index;
    public final Method method;

    public MethodKey(int methodIndex, Method method) {
        this.index = methodIndex;
        this.method = method;
        method.setAccessible(true);
    }


    @Override
    public final boolean equals(Object other) {
        // Equality compares only the index and the method name, so two overloads with the same
        // name and index count as equal; hashCode uses the same two parts.
        if (this != other) {
            if (other instanceof MethodKey) {
                MethodKey mykey = (MethodKey) other;
                return this.index == mykey.index && this.method.getName().equals(mykey.method.getName());
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return (this.index * 31) + this.method.getName().hashCode();
    }
}
