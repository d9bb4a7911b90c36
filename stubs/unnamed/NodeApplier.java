// Stand-in for Compose runtime's Applier (applies node changes to the tree); a type only here.
package unnamed;

public interface NodeApplier {
}
