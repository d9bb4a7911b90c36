// Stand-in for the type of a local that ReadOwner.read keeps in ReadContinuation.chain across a suspension;
// nothing of it is called.
package unnamed;

public interface ReadChain {
}
