// Stand-in for the failure a PendingLoad records; a type only here.
package unnamed;

public interface LoadError {
}
