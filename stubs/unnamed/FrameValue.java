// Stand-in for the type of a local that SuspendSource.run keeps in SuspendContinuation.frame across a suspension;
// nothing of it is called.
package unnamed;

public interface FrameValue {
}
