/*
 * Toggles the light appearance of the navigation bar and the status bar on one Window. Turning a
 * bar light clears its translucent flag, enables drawing of system bar backgrounds, and then sets
 * the light bit on the decor view; turning it dark only clears that bit.
 */
package unnamed;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public final class WindowStyler extends SystemBarStyler {
    public final Window window;

    public WindowStyler(Window window) {
        this.window = window;
    }

    @Override
    public final void setLightNavigationBar(boolean z) {
        if (z) {
            Window window = this.window;
            // Android applies the light bar flag only when the window draws an opaque bar
            // background, so translucency is cleared and background drawing is enabled first.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            return;
        }
        Window window2 = this.window;
        View decorView2 = window2.getDecorView();
        // Masking with the complement clears only the light bit and leaves window flags set by an
        // earlier light call in place.
        decorView2.setSystemUiVisibility(decorView2.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
    }

    @Override
    public final void setLightStatusBar(boolean z) {
        if (z) {
            Window window = this.window;
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            return;
        }
        Window window2 = this.window;
        View decorView2 = window2.getDecorView();
        decorView2.setSystemUiVisibility(decorView2.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
