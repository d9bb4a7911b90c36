// Stand-in for kotlin.sequences.GeneratorSequence (generateSequence(seed supplier, next function)).
package unnamed;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

public final class GeneratedSequence implements Sequence {
    /** A Producer giving the first value, or null for an empty sequence. */
    public final Object initialSupplier;
    /** Gives the value after the one passed in, or null to end the sequence. */
    public final Function1 nextFunction;

    public GeneratedSequence(Object initialSupplier, Function1 nextFunction) {
        this.initialSupplier = initialSupplier;
        this.nextFunction = nextFunction;
    }

    @Override
    public Iterator iterator() {
        return new MultiModeIterator(this);
    }
}
