// Stand-in for the library scope type SwitchFunction cases 12, 26 and 27 accept (they only cast it).
package unnamed;

public interface ScopeArg {
}
