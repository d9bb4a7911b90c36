// Stand-in for the request a PendingLoad records; a type only here.
package unnamed;

public interface LoadRequest {
}
