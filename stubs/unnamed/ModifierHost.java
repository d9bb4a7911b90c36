// Stand-in for a modifier node that refreshes its delegate while attached.
package unnamed;

public class ModifierHost extends ModifierNode {
    public HostDelegate delegate;
}
