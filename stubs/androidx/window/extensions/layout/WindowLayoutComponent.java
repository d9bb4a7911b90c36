// Stand-in for the window extensions' androidx.window.extensions.layout.WindowLayoutComponent (only the type is used).
package androidx.window.extensions.layout;

public interface WindowLayoutComponent {
}
