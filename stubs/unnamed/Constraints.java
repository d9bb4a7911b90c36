// Stand-in for the layout constraints a ModifierHandler may change.
package unnamed;

public class Constraints {
}
