// Stand-in for Compose foundation's Arrangement.Horizontal: places children along a row.
package unnamed;

public interface HorizontalArrangement {
    float spacing();

    void arrange(Density density, int totalSize, int[] sizes, LayoutDirection layoutDirection, int[] outPositions);
}
