// Stand-in for Compose foundation's Arrangement.Vertical: places children along a column.
package unnamed;

public interface VerticalArrangement {
    float spacing();

    void arrange(Density density, int totalSize, int[] sizes, int[] outPositions);
}
