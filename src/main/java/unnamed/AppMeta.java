package unnamed;

import java.util.Locale;

/** The release apps.json gives for an entry: the APK's URL and checksum, and the optional size, package, version, minimum SDK and signer. */
public final class AppMeta {
    public final String downloadUrl;
    public final String sha256;
    public final Long size;
    /** The package name, or null. */
    public final String packageName;
    public final String versionName;
    /** The version code, or null. */
    public final Long latestVersion;
    public final Integer minSdk;
    public final String signerSha256;
    /** The size as shown with a download link, or null. */
    public final String notes;
    /** The minimum Android version as shown with a download link, or null. */
    public final String requirements;

    public AppMeta(String downloadUrl, String sha256, Long size, String packageName, String versionName, Long latestVersion,
            Integer minSdk, String signerSha256) {
        this.downloadUrl = downloadUrl;
        this.sha256 = sha256;
        this.size = size;
        this.packageName = packageName;
        this.versionName = versionName;
        this.latestVersion = latestVersion;
        this.minSdk = minSdk;
        this.signerSha256 = signerSha256;
        this.notes = size != null ? String.format(Locale.ROOT, "Size: %.1f MB", size / 1048576.0) : null;
        this.requirements = minSdk != null ? "Android API level " + minSdk + " or newer" : null;
    }
}
