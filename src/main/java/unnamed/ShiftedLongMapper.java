package unnamed;

/**
 * Both modes behave the same way. mapper receives the high 32 bits of packedValue as an int and
 * must return a Number.
 */
public final class ShiftedLongMapper extends ArityFunction implements OneArgFunction {
    public final byte mode;

    public final OneArgFunction mapper;

    public ShiftedLongMapper(OneArgFunction mapper, byte mode) {
        super(1);
        this.mode = mode;
        this.mapper = mapper;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                SizeValue value = (SizeValue) obj;
                // The mapped int fills the high half of the new packed value and the low half is
                // zero. Example: 5 maps to 5L << 32.
                return new OffsetValue(((long) ((Number) this.mapper.invoke((int) (value.packedValue >> 32))).intValue()) << 32);
            default:
                SizeValue otherValue = (SizeValue) obj;
                return new OffsetValue(((long) ((Number) this.mapper.invoke((int) (otherValue.packedValue >> 32))).intValue()) << 32);
        }
    }
}
