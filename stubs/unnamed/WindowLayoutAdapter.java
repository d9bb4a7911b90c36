// Stand-in for androidx.window's ExtensionWindowLayoutInfoBackendApi1: holds the extension component and its consumer adapter.
package unnamed;

import androidx.window.extensions.layout.WindowLayoutComponent;

public class WindowLayoutAdapter {
    public final WindowLayoutComponent component;
    public final ConsumerBridge consumerBridge;

    public WindowLayoutAdapter(WindowLayoutComponent component, ConsumerBridge consumerBridge) {
        this.component = component;
        this.consumerBridge = consumerBridge;
    }
}
