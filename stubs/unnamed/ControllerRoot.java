// Stand-in for the base class of BaseController; it adds no members.
package unnamed;

public abstract class ControllerRoot {
}
