// Stand-in for kotlin's no-argument function type (Function0), under the name these files use.
package unnamed;

public interface Producer {
    Object produce();
}
