// Stand-in for Compose runtime's CompositionErrorContext key (SharedConstants kind 26); no member is called.
package unnamed;

public interface ErrorContextKey {
}
