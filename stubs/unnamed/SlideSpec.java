// Stand-in for Compose animation's Slide (slide offset from the full size).
package unnamed;

import kotlin.jvm.functions.Function1;

public final class SlideSpec {
    public final Function1 slideOffset;

    public SlideSpec(Function1 slideOffset) {
        this.slideOffset = slideOffset;
    }
}
