// Stand-in for androidx.core's WindowInsetsControllerCompat.Impl: the light navigation bar and light status bar switches.
package unnamed;

public abstract class SystemBarStyler {
    public abstract void setLightNavigationBar(boolean lightNavigationBar);

    public abstract void setLightStatusBar(boolean lightStatusBar);
}
