/*
 * An immutable value of four parts, whose equality and hash both cover every part. None of the
 * fields may be null, since equals and hashCode call methods on them without checks.
 */
package unnamed;

public final class Fingerprint {
    public final Identity signer;
    public final Hex digest;
    public final Flags version;
    public final Version packageName;

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof Fingerprint) {
            Fingerprint other = (Fingerprint)object;
            if (this.signer.equals(other.signer) && this.digest.equals(other.digest) && this.version.equals(other.version) && this.packageName.equals(other.packageName)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int n = this.signer.hashCode();
        // Folds the field hashes with multiplier 31 in the order signer, digest, version,
        // packageName. For example, hashes 1, 2, 3 and 4 give ((1*31+2)*31+3)*31+4 = 31810.
        return this.packageName.hashCode() + (this.version.hashCode() + (this.digest.hashCode() + n * 31) * 31) * 31;
    }

    public Fingerprint(Identity identity, Hex hex, Flags flags, Version version) {
        this.signer = identity;
        this.digest = hex;
        this.version = flags;
        this.packageName = version;
    }
}
