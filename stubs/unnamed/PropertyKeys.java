// Stand-in for Compose UI's SemanticsProperties keys that SwitchFunction sets (two Unit markers, and the role).
package unnamed;

public final class PropertyKeys {
    public static final String markerKey = "markerKey";
    public static final String secondaryMarkerKey = "secondaryMarkerKey";
    public static final String roleKey = "Role";

    private PropertyKeys() {
    }
}
