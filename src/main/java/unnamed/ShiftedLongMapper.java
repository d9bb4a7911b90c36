/*
 * Maps a PackedSize to a PackedOffset. It applies mapper to the high 32 bits of packed and puts
 * the int result back in the high 32 bits, leaving the low 32 bits zero. Both mode branches do the
 * same work.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ShiftedLongMapper extends Lambda implements Function1 {
    public final byte mode;

    public final Function1 mapper;

    public ShiftedLongMapper(Function1 mapper, byte mode) {
        super(1);
        this.mode = mode;
        this.mapper = mapper;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                PackedSize value = (PackedSize) obj;
                // Example: packed 0x0000000A_00000014 gives mapper the input 10, and a result of 3
                // produces 0x00000003_00000000. The mapper's result must be a Number or the cast
                // fails.
                return new PackedOffset(((long) ((Number) this.mapper.invoke((int) (value.packed >> 32))).intValue()) << 32);
            default:
                PackedSize otherValue = (PackedSize) obj;
                return new PackedOffset(((long) ((Number) this.mapper.invoke((int) (otherValue.packed >> 32))).intValue()) << 32);
        }
    }
}
