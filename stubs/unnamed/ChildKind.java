// Stand-in for kotlinx.coroutines' Flow, the source a ChildNodeFactory operator reads; a type only here.
package unnamed;

public interface ChildKind {
}
