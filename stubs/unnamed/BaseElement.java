// Stand-in for the library element type SwitchFunction case 13 tests.
package unnamed;

public interface BaseElement {
}
