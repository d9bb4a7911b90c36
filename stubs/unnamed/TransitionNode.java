// Stand-in for Compose animation's EnterExitTransitionModifierNode (the parts the offset functions read).
package unnamed;

public class TransitionNode {
    public TransitionSpec enter;
    public TransitionSpec exit;
    public OffsetHolder fallback;
    public BoxAlignment alignment;
    public boolean entering;

    /** Entering: the enter size change's alignment first, otherwise the exit's first. */
    public BoxAlignment targetAlignment() {
        SizeChange first = this.entering ? this.enter.data.sizeChange : this.exit.data.sizeChange;
        SizeChange second = this.entering ? this.exit.data.sizeChange : this.enter.data.sizeChange;
        if (first != null) {
            return first.alignment;
        }
        return second != null ? second.alignment : null;
    }
}
