// Stand-in for Compose UI's OwnedLayer.
package unnamed;

public interface LayerHandle {
}
