// Stand-in for Compose foundation's BringIntoViewSpec companion (SwitchFunction case 28 touches it before taking the touch default).
package unnamed;

public final class StyleDefaults {
    public static final StyleDefaults INSTANCE = new StyleDefaults();
}
