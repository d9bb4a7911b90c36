/*
 * One iterator type that serves four kinds of source, chosen by the constructor: a generated
 * sequence, where each element is computed from the previous one until null, an IndexedList, an
 * IndexedSet, or a chain of linked map entries. For sequences, index is a small state machine: -2
 * means nothing produced yet, -1 means compute next, 1 means an element is waiting and 0 means
 * finished. For lists and sets, index names the builder position that remove() deletes, and -1
 * means nothing to remove. For linked entries it counts the elements returned.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Map;

import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.sequences.SequencesKt;

public final class MultiModeIterator implements Iterator, KMappedMarker {
    // 0: generated sequence, 1: indexed list, 2: indexed set, 3: linked entries of a map
    public final byte mode;
    public Object current;
    public int index;
    public final Object source;

    @Override
    public final boolean hasNext() {
        boolean bl;
        byte by = this.mode;
        switch (by) {
            case 0: {
                if (this.index < 0) {
                    this.advance();
                }
                // Repeated hasNext calls compute at most one element ahead, because advance runs
                // only while index is negative.
                bl = this.index == 1;
                break;
            }
            case 1: {
                bl = ((Iterator)this.current).hasNext();
                break;
            }
            case 2: {
                bl = ((Iterator)this.current).hasNext();
                break;
            }
            default: {
                // Mode 3 ends when the number of returned keys reaches the map's size, not when a
                // link runs out.
                bl = this.index < ((Map)this.source).size();
            }
        }
        return bl;
    }

    @Override
    public final Object next() {
        byte by = this.mode;
        Object object = null;
        switch (by) {
            case 0: {
                if (this.index < 0) {
                    this.advance();
                }
                // Handing out the element resets index to -1, so the next call derives its
                // successor from current.
                if (this.index != 0) {
                    object = this.current;
                    this.index = -1;
                } else {
                    Errors.noSuchElement();
                }
                return object;
            }
            case 1: {
                return ((Iterator)this.current).next();
            }
            case 2: {
                return ((Iterator)this.current).next();
            }
        }
        // current is a key, and its map value is a LinkedEntry naming the following key. For
        // example, with a→(next b) and b→(next none), starting at a returns a and then b. After
        // that index is 2, which equals the size, so hasNext is false.
        if (this.hasNext()) {
            object = this.current;
            int n = this.index;
            this.index = n + 1;
            Object object2 = ((Map)this.source).get(object);
            if (object2 == null) {
                throw new ConcurrentModificationException("Hash code of an element (" + object + ") has changed after it was added to the persistent set.");
            }
            this.current = ((LinkedEntry)object2).next;
        } else {
            Errors.noSuchElement();
        }
        return object;
    }

    @Override
    public final void remove() {
        byte by = this.mode;
        int n = -1;
        switch (by) {
            case 0: {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
            case 1: {
                int n2 = this.index;
                // remove works only after a position has been set. A second remove without a new
                // position does nothing, because index is then -1.
                if (n2 != n) {
                    ((IndexedList)this.source).builder.removeAt(n2);
                    this.index = n;
                }
                return;
            }
            case 2: {
                int n3 = this.index;
                if (n3 != n) {
                    ((IndexedSet)this.source).builder.removeKeyAt(n3);
                    this.index = n;
                }
                return;
            }
        }
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    // Computes the next element of a generated sequence; index -2 means no element was produced yet.
    public void advance() {
        int n = this.index;
        GeneratedSequence sequence = (GeneratedSequence)this.source;
        Object object;
        if (n == -2) {
            object = ((Producer)sequence.initialSupplier).produce();
        } else {
            object = sequence.nextFunction.invoke(this.current);
        }
        this.current = object;
        this.index = object == null ? 0 : 1;
    }

    public MultiModeIterator(IndexedSet source) {
        this.mode = 2;
        this.source = source;
        this.index = -1;
        // The sequence block gets this iterator, so it can share index and current with remove.
        this.current = SequencesKt.iterator(new IndexedSetIteratorBlock(source, this, null));
    }

    public MultiModeIterator(GeneratedSequence source) {
        this.mode = 0;
        this.source = source;
        // -2 makes the first hasNext or next call initialSupplier instead of nextFunction.
        this.index = -2;
    }

    /**
     * Mode 3 starts at the given first key, with index left at 0 as the returned count.
     */
    public MultiModeIterator(Object current, Map source) {
        this.mode = 3;
        this.current = current;
        this.source = source;
    }

    public MultiModeIterator(IndexedList source) {
        this.mode = 1;
        this.source = source;
        this.index = -1;
        this.current = SequencesKt.iterator(new IndexedListIteratorBlock(source, this, null));
    }
}
