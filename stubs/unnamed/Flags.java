// Stand-in for the library value type held in Fingerprint.version; Fingerprint only compares it
// (equals/hashCode), so no member of its own is called yet.
package unnamed;

public final class Flags {
}
