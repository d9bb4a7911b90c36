// Stand-in for Compose foundation's default BringIntoViewSpec, used on touch devices.
package unnamed;

public final class TouchStyle {
    public static final TouchStyle DEFAULT = new TouchStyle();
}
