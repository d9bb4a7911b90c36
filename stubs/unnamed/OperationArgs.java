// Stand-in for Compose runtime's OperationArgContainer: the recorded arguments of one operation.
package unnamed;

public interface OperationArgs {
    Object getObject(int index);
}
