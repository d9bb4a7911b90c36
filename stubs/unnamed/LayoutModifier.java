// Stand-in for Compose UI's LayoutModifierNode: measures its child.
package unnamed;

public interface LayoutModifier {
    boolean isLayoutConstrained();

    MeasureResult measure(MeasureScope measureScope, Measurable measurable, long constraints);
}
