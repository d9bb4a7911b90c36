// Stand-in for androidx.activity.compose's ComponentActivity.setContent helpers: the layout params of the content view.
package unnamed;

import android.view.ViewGroup;

public final class ActivityContent {
    public static final ViewGroup.LayoutParams DEFAULT_LAYOUT_PARAMS = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    private ActivityContent() {
    }
}
