// Stand-in for the library interface AlwaysFalse implements: a yes/no `isDone()` check.
package unnamed;

public interface CompletionCheck {
    boolean isDone();
}
