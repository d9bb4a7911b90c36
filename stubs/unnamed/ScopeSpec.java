// Stand-in for one of the Compose UI argument types that BoundCall passes on (its scope argument); a type only here.
package unnamed;

public interface ScopeSpec {
}
