/*
 * Abstract controller base over ControllerRoot that adds no members or behavior of its own.
 */
package unnamed;

public abstract class BaseController extends ControllerRoot {
}
