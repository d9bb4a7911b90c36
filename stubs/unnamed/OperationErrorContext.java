// Stand-in for Compose runtime's OperationErrorContext (describes where an operation failed); a type only here.
package unnamed;

public interface OperationErrorContext {
}
