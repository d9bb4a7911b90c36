// Stand-in for Compose UI's FontWeight (1..1000), equal by weight.
package unnamed;

public final class TextWeight {
    public final int weight;

    /**
     * Accepts any weight in this stub, unlike Compose's FontWeight, which throws
     * IllegalArgumentException for a weight outside 1..1000.
     */
    public TextWeight(int weight) {
        this.weight = weight;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TextWeight && ((TextWeight) other).weight == this.weight;
    }

    @Override
    public int hashCode() {
        return this.weight;
    }

    @Override
    public String toString() {
        return "FontWeight(weight=" + this.weight + ")";
    }
}
