// Stand-in for Compose animation's Easing (maps a time fraction to a progress fraction).
package unnamed;

public interface NodeSource {
    float transform(float fraction);
}
