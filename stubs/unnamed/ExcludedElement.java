// Stand-in for the library element kind SwitchFunction case 13 leaves out.
package unnamed;

public interface ExcludedElement extends BaseElement {
}
