// Stand-in for emoji2's MetadataItem (a flatbuffers Table): a buffer, the table's position and its vtable.
package unnamed;

import java.nio.ByteBuffer;

public final class MetadataTable {
    public final ByteBuffer buffer;
    public final int position;

    public MetadataTable(ByteBuffer buffer, int position) {
        this.buffer = buffer;
        this.position = position;
    }

    /** The field's offset from the table start, or 0 when the vtable has no such field. */
    public int fieldOffset(int vtableOffset) {
        int vtableStart = this.position - this.buffer.getInt(this.position);
        return vtableOffset < this.buffer.getShort(vtableStart) ? this.buffer.getShort(vtableStart + vtableOffset) : 0;
    }
}
