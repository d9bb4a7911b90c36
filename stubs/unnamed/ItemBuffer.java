// Stand-in for the library growable buffer SharedConstants' no-argument constructor makes.
package unnamed;

import java.util.ArrayList;

public final class ItemBuffer extends ArrayList<Object> {
}
