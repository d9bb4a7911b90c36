// Stand-in for Compose foundation's Selection.AnchorInfo (one end of a text selection).
package unnamed;

public final class SelectionPoint {
}
