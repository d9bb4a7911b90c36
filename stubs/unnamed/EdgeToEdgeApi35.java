// Stand-in for androidx.activity's EdgeToEdgeApi35: Android 15 draws edge to edge and ignores bar colours, so only layout and appearance are set.
package unnamed;

import android.view.View;
import android.view.Window;

public class EdgeToEdgeApi35 extends EdgeToEdgeApi30 {
    @Override
    public void setUp(BarStyle statusBarStyle, BarStyle navigationBarStyle, Window window, View view, boolean statusBarIsDark, boolean navigationBarIsDark) {
        window.setDecorFitsSystemWindows(false);
        window.setStatusBarContrastEnforced(false);
        window.setNavigationBarContrastEnforced(false);
        setAppearance(window, statusBarIsDark, navigationBarIsDark);
    }
}
