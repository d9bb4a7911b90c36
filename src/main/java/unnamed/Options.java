package unnamed;

/** The keyboard a text field asks for (an android.text.InputType value). */
public final class Options {
    public final int inputType;

    public Options(int inputType) {
        this.inputType = inputType;
    }
}
