// Stand-in for the library default registry object that SharedConstants' companion holds; no member is called.
package unnamed;

public final class DefaultRegistry {
}
