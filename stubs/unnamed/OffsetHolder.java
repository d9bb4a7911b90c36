// Stand-in for the holder of the packed offset used for PostExit when the exit has no slide.
package unnamed;

public final class OffsetHolder {
    public long offset;
}
