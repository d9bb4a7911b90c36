// Stand-in for Compose UI's ViewConfiguration interface.
package unnamed;

public interface ViewConfigurationProvider {
    long doubleTapTimeout();

    long longPressTimeout();

    float maximumFlingVelocity();

    float touchSlop();

    float handwritingSlop();

    float handwritingGestureLineMargin();
}
