// Stand-in for Compose foundation's Arrangement.placeCenter.
package unnamed;

public final class Placement {
    private Placement() {
    }

    /** Centres the run of sizes in totalSize; reversed, the first size is placed last. */
    public static void placeCenter(int totalSize, int[] sizes, int[] outPositions, boolean reverseInput) {
        int consumed = 0;
        for (int size : sizes) {
            consumed += size;
        }
        float current = (totalSize - consumed) / 2f;
        for (int i = 0; i < sizes.length; i++) {
            int index = reverseInput ? sizes.length - 1 - i : i;
            outPositions[index] = Math.round(current);
            current += sizes[index];
        }
    }
}
