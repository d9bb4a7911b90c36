// Stand-in for Compose UI's MeasurePolicy intrinsics (min/max intrinsic width and height of the measurables in a
// scope, for a given height or width).
package unnamed;

import java.util.List;

public interface StagePolicy {
    int readFrom(StageScope scope, List list, int i);

    int writeTo(StageScope scope, List list, int i);

    int seekTo(StageScope scope, List list, int i);

    int flushTo(StageScope scope, List list, int i);
}
