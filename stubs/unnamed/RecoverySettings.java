// Stand-in for kotlinx.coroutines' stack-trace recovery switch (DebugKt.RECOVER_STACK_TRACES); 0 = off,
// so exceptions are rethrown as they are.
package unnamed;

public final class RecoverySettings {
    public static int mode;

    private RecoverySettings() {
    }
}
