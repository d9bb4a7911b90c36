// Stand-in for Compose UI's SemanticsPropertiesKt: its delegated-property table and the role setter.
package unnamed;

import kotlin.reflect.KProperty;

public final class PropertyHelpers {
    /** The table of delegated semantics properties; SwitchFunction reads it and uses no entry. */
    public static final KProperty[] properties = new KProperty[0];

    private PropertyHelpers() {
    }

    /** Sets the role property (role 0 is a button). */
    public static void assign(PropertyReceiver receiver, int role) {
        receiver.set(PropertyKeys.roleKey, Integer.valueOf(role));
    }
}
