// Stand-in for Compose foundation's ScrollScope fling step: how far a velocity scrolls.
package unnamed;

public interface FlingAnimation {
    float flingDistance(float velocity);
}
