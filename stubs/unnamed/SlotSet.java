// Stand-in for androidx.collection's MutableScatterSet as its set wrapper's iterator uses it: elements in slots, of
// which removeKeyAt(slot) empties one.
package unnamed;

import java.util.Arrays;

public final class SlotSet {
    public final Object[] elements;
    public final boolean[] filled;

    public SlotSet(Object[] elements) {
        this.elements = elements;
        this.filled = new boolean[elements.length];
        Arrays.fill(this.filled, true);
    }

    public void removeKeyAt(int slot) {
        this.filled[slot] = false;
        this.elements[slot] = null;
    }
}
