// Stand-in for the route a RangeVisitor passes on.
package unnamed;

public class Route {
}
