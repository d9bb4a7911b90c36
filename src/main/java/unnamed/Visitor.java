/*
 * An abstract base whose single method takes a DrawScope. Each subclass decides what visiting a
 * scope does.
 */
package unnamed;

public abstract class Visitor {
    public abstract void visit(DrawScope scope);
}
