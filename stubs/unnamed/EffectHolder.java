// Stand-in for Compose runtime's DisposableEffectImpl: the result whose dispose runs when it is forgotten.
package unnamed;

import androidx.compose.runtime.DisposableEffectResult;

public class EffectHolder {
    public DisposableEffectResult effect;
}
