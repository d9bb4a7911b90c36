/*
 * Passes a window-extensions WindowLayoutComponent and a ConsumerBridge straight to
 * WindowLayoutAdapter and adds no behavior of its own.
 */
package unnamed;

import androidx.window.extensions.layout.WindowLayoutComponent;

public class WindowLayoutComponentWrapper extends WindowLayoutAdapter {
    public WindowLayoutComponentWrapper(WindowLayoutComponent windowLayoutComponent, ConsumerBridge consumerBridge) {
        super(windowLayoutComponent, consumerBridge);
    }
}
