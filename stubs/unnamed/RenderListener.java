// Stand-in for the library listener type SwitchFunction case 5 returns unchanged.
package unnamed;

public interface RenderListener {
}
