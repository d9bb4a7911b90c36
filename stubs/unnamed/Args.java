// Stand-in for kotlinx.coroutines' BufferOverflow, the overflow handling of a ChildNodeFactory operator; a type only here.
package unnamed;

public interface Args {
}
