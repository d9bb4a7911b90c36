// Stand-in for Compose animation's TransitionData (the parts of an enter or exit transition read here).
package unnamed;

public final class TransitionData {
    public final SlideSpec slide;
    public final SizeChange sizeChange;

    public TransitionData(SlideSpec slide, SizeChange sizeChange) {
        this.slide = slide;
        this.sizeChange = sizeChange;
    }
}
