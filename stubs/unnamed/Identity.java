// Stand-in for the library value type held in Fingerprint.signer; Fingerprint only compares it
// (equals/hashCode), so no member of its own is called.
package unnamed;

public final class Identity {
}
