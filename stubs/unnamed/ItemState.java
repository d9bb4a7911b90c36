// Stand-in for the library holder whose value SwitchFunction case 20 reads.
package unnamed;

public final class ItemState {
    public final Object value;

    public ItemState(Object value) {
        this.value = value;
    }
}
