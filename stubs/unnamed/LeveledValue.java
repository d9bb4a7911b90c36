// Stand-in for a value that carries its Level.
package unnamed;

public interface LeveledValue {
    Level level();
}
