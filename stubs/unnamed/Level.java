// Stand-in for the ordered level a RangeVisitor keeps the minimum of.
package unnamed;

public final class Level implements Comparable<Level> {
    public final int rank;

    public Level(int rank) {
        this.rank = rank;
    }

    @Override
    public int compareTo(Level other) {
        return Integer.compare(this.rank, other.rank);
    }
}
