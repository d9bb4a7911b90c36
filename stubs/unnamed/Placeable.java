// Stand-in for Compose UI's Placeable: a measured size and where it was placed, with its layer block.
package unnamed;

import kotlin.jvm.functions.Function1;

public class Placeable {
    public int width;
    public int height;
    public int x;
    public int y;
    public Function1 layerBlock;

    public Placeable(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void placeWithLayer(int x, int y, Function1 layerBlock) {
        this.x = x;
        this.y = y;
        this.layerBlock = layerBlock;
    }
}
