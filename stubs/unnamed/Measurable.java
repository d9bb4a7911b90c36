// Stand-in for Compose UI's Measurable: measured with packed constraints into a Placeable.
package unnamed;

public interface Measurable {
    Placeable measure(long constraints);
}
