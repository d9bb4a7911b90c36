// Stand-in for androidx.core's GradientColorInflaterCompat.ColorStops (the colours and offsets of a gradient).
package unnamed;

public final class GradientColors {
    public int[] colors;
    public float[] offsets;
}
