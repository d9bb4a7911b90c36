package unnamed;

public final class Fingerprints {
    private Fingerprints() {
    }

    /** A hex fingerprint in groups of four, as shown to the user. */
    public static String display(String hex) {
        return (String) new SwitchFunction((byte) 17).invoke(hex);
    }
}
