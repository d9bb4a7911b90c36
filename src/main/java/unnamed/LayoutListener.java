package unnamed;

public interface LayoutListener {

    /**
     * Receives a frame to apply and an int limit.
     */
    void onApply(ApplyTarget frame, int limit);
}
