// Stand-in for Compose text's EmojiCompatStatus default delegate (kind 7 of a merged class): `cached` holds the emoji
// font load state that create() gives. The stand-in has no emoji font to load, so the state reads loaded (true).
package unnamed;

import androidx.compose.runtime.State;

public final class ConfigBlock {
    public final byte kind;
    public final boolean flag;
    public State cached;

    public ConfigBlock(byte kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    public State create() {
        return new ConstantBooleanValue(true);
    }
}
