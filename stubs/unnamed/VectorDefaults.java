// Stand-in for Compose UI's vector defaults (VectorKt; DefaultFillType, NonZero = 0).
package unnamed;

public final class VectorDefaults {
    public static int defaultValue = 0;

    private VectorDefaults() {
    }
}
