// Stand-in for Compose foundation's pivot BringIntoViewSpec, used on TV (leanback) devices.
package unnamed;

public final class TvStyle {
    public static final TvStyle DEFAULT = new TvStyle();
}
