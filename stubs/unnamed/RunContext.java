// Stand-in for Compose runtime's PersistentCompositionLocalMap, which a ValueSource reads from; a type only here.
package unnamed;

public interface RunContext {
}
