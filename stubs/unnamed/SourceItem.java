// Stand-in for the library value SwitchFunction cases 4 and 7 hand to Converters.convert (nothing else is read from it).
package unnamed;

public interface SourceItem {
}
