// Stand-in for androidx.window's DensityCompatHelper: the display density for a context.
package unnamed;

import android.content.Context;

public interface DensityReader {
    float density(Context context);
}
