package unnamed;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/** The signer SHA-256 fingerprints this build pins, by package name. */
public final class PinnedCertificates {
    private PinnedCertificates() {
    }

    /** This build pins none. */
    public static final Map<String, Set<String>> byPackage = Collections.emptyMap();
}
