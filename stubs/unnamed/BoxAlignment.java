// Stand-in for Compose UI's Alignment: the offset of a packed size within a packed space.
package unnamed;

public interface BoxAlignment {
    long align(long size, long space, LayoutDirection layoutDirection);
}
