/*
 * Abstract handler holding a fixed priority and a cached Layout result; subclasses supply
 * measuring and constraint modification, while the attach and detach hooks do nothing by default.
 */
package unnamed;

import java.util.List;

public abstract class ModifierHandler {
    public final int priority;
    public Layout result;

    public ModifierHandler(int i) {
        this.priority = i;
    }

    public void onAttach(Attachment attachment) {
    }

    public void onDetach(Attachment attachment) {
    }

    public abstract Layout measure(Layout layout, List list);

    public abstract Constraints modifyConstraints(Attachment attachment, Constraints constraints);
}
