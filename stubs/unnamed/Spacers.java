// Stand-in for Compose foundation's Spacer: Compose UI's layout is not served, so the spacer takes its modifier and emits no node.
package unnamed;

public final class Spacers {
    private Spacers() {
    }

    public static void spacer(UiModifier modifier) {
    }
}
