package unnamed;

/**
 * Lower-case hexadecimal text of bytes, two digits a byte.
 */
public final class Hex {
    public static String encode(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return sb.toString();
    }

    /** Applies the handle's pending work (SwitchFunction case 21). */
    public static void apply(Handle handle) {
        handle.apply();
    }

    /** Compose's DrawModifierNode.invalidateDraw: an attached node's layers are drawn again. */
    public static void invalidateDraw(ModifierNode node) {
        if (node.isAttached()) {
            NodeUtil.layoutNodeOf(node).invalidateLayers();
        }
    }
}
