// Stand-in for the pane item passed with its index to LineBreakSolver.
package unnamed;

public class LayoutItem {
}
