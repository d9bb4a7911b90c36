// Stand-in for the delegate a ModifierHost refreshes.
package unnamed;

public interface HostDelegate {
    void refresh();
}
