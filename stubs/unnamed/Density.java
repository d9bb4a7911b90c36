// Stand-in for Compose UI's Density; the arrangement and magnifier callers only pass it on, so no member is called.
package unnamed;

public interface Density {
}
