// Stand-in for Compose UI's DrawModifierNode: draws into a draw scope.
package unnamed;

public interface DrawModifier {
    boolean isDrawConstrained();

    void draw(DrawScope scope);
}
