/*
 * Immutable serializable holder of two nullable values; two pairs are equal when both components
 * are equal under ObjectChecks.equal.
 */
package unnamed;

import java.io.Serializable;

public final class Pair implements Serializable {
    public final Object first;
    public final Object second;

    public Pair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Pair)) {
            return false;
        }
        Pair pair = (Pair) obj;
        return ObjectChecks.equal(this.first, pair.first) && ObjectChecks.equal(this.second, pair.second);
    }

    @Override
    public final int hashCode() {
        Object first = this.first;
        // A null component hashes as 0; for example, first=null and a second hashing to 7 give 7.
        int hashCode = (first == null ? 0 : first.hashCode()) * 31;
        Object second = this.second;
        return hashCode + (second != null ? second.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Renders as (first, second), with null components printed as null.
        return "(" + this.first + ", " + this.second + ")";
    }
}
