// Stand-in for Compose UI's SemanticsNode as the text iterator uses it: its bounds (throws
// IllegalStateException when it is not laid out).
package unnamed;

import android.graphics.RectF;

public interface TextNode {
    RectF getBounds();
}
