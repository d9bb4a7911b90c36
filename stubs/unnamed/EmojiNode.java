// Stand-in for emoji2's MetadataRepo.Node (an emoji trie node and its data).
package unnamed;

public final class EmojiNode {
    public final EmojiMetadata data;

    public EmojiNode(EmojiMetadata data) {
        this.data = data;
    }
}
