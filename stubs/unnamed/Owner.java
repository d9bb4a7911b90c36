// Stand-in for the coroutine context a ChildNodeFactory operator runs in; a type only here.
package unnamed;

public interface Owner {
}
