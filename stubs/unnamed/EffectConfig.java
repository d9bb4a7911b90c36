// Stand-in for Compose foundation's OverscrollConfiguration (glow colour and draw padding).
package unnamed;

public final class EffectConfig {
    public final long color;
    public final PaddingSpec padding;

    public EffectConfig(long color, PaddingSpec padding) {
        this.color = color;
        this.padding = padding;
    }
}
