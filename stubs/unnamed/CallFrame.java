// Stand-in for the type of a local that SuspendingCall.execute keeps in SuspendingCallContinuation.parent across a suspension;
// nothing of it is called.
package unnamed;

public interface CallFrame {
}
