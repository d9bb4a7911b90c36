/*
 * Produces a value from a Compose State chosen by kind. Kinds 0 and 1 return the packed-size value
 * itself, kinds 2 to 4 return the state's number as a Float, and every other kind returns whether
 * that number is above zero.
 */
package unnamed;

import androidx.compose.runtime.State;

public final class StateValueProvider implements Producer {
    public final State stateValue;
    public final byte kind;

    public StateValueProvider(State valueHolder, byte b) {
        this.kind = b;
        this.stateValue = valueHolder;
    }

    @Override
    public final Object produce() {
        byte b = this.kind;
        State valueHolder = this.stateValue;
        switch (b) {
            case 0: {
                PackedSize value = (PackedSize) valueHolder.getValue();
                // reading the field fails fast on a missing value
                long packed = value.packed;
                return value;
            }
            case 1: {
                // Same as kind 0: the field read makes a missing value fail here instead of in the
                // caller.
                PackedSize value = (PackedSize) valueHolder.getValue();
                long packed = value.packed;
                return value;
            }
            // With a null holder, kind 2 gives 1.0, and kinds 3 and 4 give 0.0.
            case 2:
                return valueHolder != null ? Float.valueOf(((Number) valueHolder.getValue()).floatValue()) : Float.valueOf(1.0f);
            case 3:
                return valueHolder != null ? Float.valueOf(((Number) valueHolder.getValue()).floatValue()) : Float.valueOf(0.0f);
            case 4:
                return valueHolder != null ? Float.valueOf(((Number) valueHolder.getValue()).floatValue()) : Float.valueOf(0.0f);
            // A null holder counts as 0 and so gives false; e.g. 0.5 gives true, while 0 or -1
            // gives false.
            case 5:
                return Boolean.valueOf((valueHolder != null ? ((Number) valueHolder.getValue()).floatValue() : 0.0f) > 0.0f);
            default:
                return Boolean.valueOf((valueHolder != null ? ((Number) valueHolder.getValue()).floatValue() : 0.0f) > 0.0f);
        }
    }
}
