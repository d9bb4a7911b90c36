/*
 * A Compose State whose value is always the boolean given at construction, boxed on each read.
 */
package unnamed;

import androidx.compose.runtime.State;

public final class ConstantBooleanValue implements State {
    public final boolean value;

    public ConstantBooleanValue(boolean bl) {
        this.value = bl;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }
}
