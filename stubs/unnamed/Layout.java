// Stand-in for the measured layout a ModifierHandler produces.
package unnamed;

public class Layout {
}
