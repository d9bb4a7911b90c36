package unnamed;

/**
 * One download link of an app: its URL, label, file name and variant, what the site publishes for
 * it (notes, package name, requirements, version) and the checksums to verify it against: the app
 * page's SHA-256, and apps.json's SHA-256 and signer.
 */
public final class DownloadLink {
    public final String url;
    public final String label;
    public final String fileName;
    public final String variant;
    public final String notes;
    public final String packageName;
    public final String requirements;
    public final String version;
    public final String pageSha256;
    public final String listedSha256;
    public final String signerSha256;

    public DownloadLink(String url, String label, String fileName, String variant, String notes, String packageName,
            String requirements, String version, String pageSha256, String listedSha256, String signerSha256) {
        this.url = url;
        this.label = label;
        this.fileName = fileName;
        this.variant = variant;
        this.notes = notes;
        this.packageName = packageName;
        this.requirements = requirements;
        this.version = version;
        this.pageSha256 = pageSha256;
        this.listedSha256 = listedSha256;
        this.signerSha256 = signerSha256;
    }
}
