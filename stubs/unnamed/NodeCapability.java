// Stand-in for Compose UI's DelegatableNode marker: a node kind a modifier node declares.
package unnamed;

public interface NodeCapability {
}
