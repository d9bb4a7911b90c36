/*
 * A StagePolicy whose read, write, seek and flush operations all throw IllegalStateException
 * carrying the message given to the constructor.
 */
package unnamed;

import java.util.List;

public abstract class UnsupportedStage implements StagePolicy {
    public final String message;

    public UnsupportedStage(String message) {
        this.message = message;
    }

    @Override
    public final int readFrom(StageScope scope, List list, int i) {
        throw new IllegalStateException(this.message.toString());
    }

    @Override
    public final int writeTo(StageScope scope, List list, int i) {
        throw new IllegalStateException(this.message.toString());
    }

    @Override
    public final int seekTo(StageScope scope, List list, int i) {
        throw new IllegalStateException(this.message.toString());
    }

    @Override
    public final int flushTo(StageScope scope, List list, int i) {
        throw new IllegalStateException(this.message.toString());
    }
}
