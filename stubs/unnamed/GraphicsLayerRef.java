// Stand-in for Compose UI's GraphicsLayer (a recorded drawing layer).
package unnamed;

public class GraphicsLayerRef {
}
