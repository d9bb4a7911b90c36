/*
 * A ValueNode that also carries a mutable long timestamp.
 */
package unnamed;

public final class TimedValue extends ValueNode {
    public long timestamp;
}
