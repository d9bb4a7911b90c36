package unnamed;

/** Told each new text of a text field. */
public interface Listener {
    void onValueChange(String value);
}
