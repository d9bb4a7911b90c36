package unnamed;

/** A variant named on an app page: its normalised name, its position in the page, and whether download wording comes just before it. */
public final class VariantHit {
    public final String name;
    public final int position;
    public final boolean nearDownload;

    public VariantHit(String name, int position, boolean nearDownload) {
        this.name = name;
        this.position = position;
        this.nearDownload = nearDownload;
    }
}
