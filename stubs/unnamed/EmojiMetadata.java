// Stand-in for emoji2's TypefaceEmojiRasterizer: the emoji's metadata item.
package unnamed;

public final class EmojiMetadata {
    public final MetadataTable table;

    public EmojiMetadata(MetadataTable table) {
        this.table = table;
    }

    public MetadataTable metadata() {
        return this.table;
    }
}
