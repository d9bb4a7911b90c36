// Stand-in for androidx.emoji2's EmojiCompat.isConfigured(): whether an EmojiCompat set-up was made; nothing in this
// app makes one, so it stays false unless `configured` is set.
package unnamed;

public final class FeatureCheck {
    public static volatile boolean configured;

    private FeatureCheck() {
    }

    public static boolean isAvailable() {
        return configured;
    }
}
