/*
 * Handles APK files for an installer screen: it reads the signing fingerprints and versions of
 * installed packages, downloads APKs into a private cache folder, inspects a downloaded file and
 * starts uninstalls. The constructor fixes the application context, package manager, cache folder
 * and preference stores once, and the methods share them. The Continuation-taking entry points
 * hand their work to the IO dispatcher through lambda objects, so a caller can await a package
 * lookup or a cache deletion without blocking its own thread. Checked exceptions from the blocking
 * steps are rethrown undeclared through sneakyThrow.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageInstaller;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Build;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import eu.elvotor.experimentapps.installer.MainActivity;
import eu.elvotor.experimentapps.installer.platform.InstallStatusReceiver;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.cert.CertificateFactory;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.security.MessageDigest;
import java.util.ArrayList;

public final class ApkInstaller implements HttpFetcher {
    public final Context context;
    public final PackageManager packageManager;
    /**
     * APKs are kept in an "apks" subfolder of the app cache, and download, clearCache and
     * deleteCachedApk act only on that folder.
     */
    public final File cacheDir;
    public final SharedPreferences trustedSignersPrefs;
    public final SharedPreferences settingsPrefs;
    public final int sdkVersion;
    public final CoroutineDispatcher dispatcher;

    public ApkInstaller(MainActivity activity) {
        this.context = activity.getApplicationContext();
        PackageManager packageManager = this.context.getPackageManager();
        this.packageManager = packageManager;
        this.cacheDir = new File(this.context.getCacheDir(), "apks");
        // Mode 0 is Context.MODE_PRIVATE, so only this app can read these preference files.
        this.trustedSignersPrefs = this.context.getSharedPreferences("trusted_signers", 0);
        this.settingsPrefs = this.context.getSharedPreferences("settings", 0);
        this.sdkVersion = android.os.Build.VERSION.SDK_INT;
        this.dispatcher = Dispatchers.getIO();
    }

    /**
     * Returns null only when the package is not installed. Otherwise it returns the version name,
     * the long version code and one hex-encoded SHA-256 digest for each APK content signer, in the
     * order Android reports them.
     */
    public final InstalledPackage readPackageInfo(String packageName) {
        try {
            Signature[] signatures;
            PackageInfo pkg;
            PackageManager pm;
            try {
                // From API 33 the flags come from PlatformApi.signingInfoFlags(). Older versions
                // pass the int flag GET_SIGNING_CERTIFICATES.
                if (Build.VERSION.SDK_INT >= 33) {
                    pm = packageManager;
                    pkg = pm.getPackageInfo(packageName, PlatformApi.signingInfoFlags());
                }
                else {
                    pm = packageManager;
                    pkg = pm.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES);
                }
            }
            catch (PackageManager.NameNotFoundException e) {
                return null;
            }
            SigningInfo signingInfo = pkg.signingInfo;
            if (signingInfo != null)
                signatures = signingInfo.getApkContentsSigners();
            else
                signatures = null;
            // A missing signingInfo or signer array gives an empty fingerprint list rather than
            // null, so callers can always iterate it.
            if (signatures == null)
                signatures = new Signature[0];
            ArrayList fingerprints = new ArrayList(signatures.length);
            for (Signature signature : signatures) {
                MessageDigest digest = MessageDigest.getInstance("SHA-256");
                byte[] sha256 = digest.digest(signature.toByteArray());
                fingerprints.add(Hex.encode(sha256));
            }
            return new InstalledPackage(packageName, pkg.versionName, pkg.getLongVersionCode(), fingerprints);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The result comes back through the continuation once the lookup in PackageLookupLambda has
     * run on the IO dispatcher.
     */
    public final Object fetchPackageDetails(String packageName, Continuation continuation) {
        return CommonFunctions.withContext(Dispatchers.getIO(), new PackageLookupLambda(packageName, this, null, (byte)0), continuation);
    }

    /**
     * Sizes are summed before anything is deleted, so the return value counts every listed entry,
     * including any whose delete later fails. For example, files of 1000 and 2500 bytes return
     * 3500. listFiles gives null when the folder does not exist, and the method then returns 0.
     */
    public final long clearCache() {
        File[] files = this.cacheDir.listFiles();
        if (files == null) {
            files = new File[0];
        }
        File[] fileArray2 = files;
        int n = fileArray2.length;
        long totalSize = 0;
        for (int i = 0; i < n; ++i) {
            File file = fileArray2[i];
            totalSize += file.length();
        }
        fileArray2 = files;
        n = fileArray2.length;
        for (int i = 0; i < n; ++i) {
            File file = fileArray2[i];
            file.delete();
        }
        return totalSize;
    }

    public final void deleteCachedApk(CachedApk cachedApk) {
        try {
            String cachedPath;
            // Canonical paths resolve symbolic links and ".." parts, so a path such as
            // apks/../other.apk is compared by where it really points. A bare file name has no
            // parent and yields a null path for the comparison.
            File file = new File(cachedApk.path);
            File parent = file.getParentFile();
            if (parent != null) {
                cachedPath = parent.getCanonicalPath();
            } else {
                cachedPath = null;
            }
            // Only files that live directly in the APK cache directory are removed.
            if (ObjectChecks.equal(cachedPath, this.cacheDir.getCanonicalPath())) {
                file.delete();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * This uses the same IO-dispatcher pattern as fetchPackageDetails, with the work held in
     * CachedApkLambda.
     */
    public final Object deleteCachedApkAsync(CachedApk cachedApk, Continuation continuation) {
        return CommonFunctions.withContext(Dispatchers.getIO(), new CachedApkLambda(cachedApk, this, null, (byte)0), continuation);
    }

    /**
     * Downloads an HTTPS URL into the cache folder, computing the SHA-256 while writing. The final
     * URL (after redirects) is kept as the source. Progress goes from 0 to 1 when the size is known.
     */
    public final CachedApk download(String url, Function1<? super Float, Unit> onProgress) throws IOException, java.security.GeneralSecurityException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Connecting may take at most 15 s and each read at most 30 s, so a stalled transfer ends
        // in a timeout instead of hanging.
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(30000);
        this.cacheDir.mkdirs();
        // createTempFile picks a unique name, so parallel downloads never share a file. mkdirs
        // runs first so the folder exists.
        File file = File.createTempFile("download", ".apk", this.cacheDir);
        try {
            int code = connection.getResponseCode();
            // Integer division accepts only 2xx codes. For example, 200 and 206 pass, while 304
            // gives 3 and 404 gives 4, and both throw.
            if (code / 100 != 2) {
                throw new IOException("The download failed (HTTP " + code + ").");
            }
            // This is -1 when the server sends no length, and the total > 0 check then suppresses
            // all progress calls.
            long total = connection.getContentLengthLong();
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[65536];
                long read = 0;
                int percent = -1;
                int n;
                while ((n = in.read(buffer)) >= 0) {
                    out.write(buffer, 0, n);
                    digest.update(buffer, 0, n);
                    read += n;
                    // Progress fires only when the whole percentage changes, so there are at most
                    // about 101 calls whatever the file size. For example, with total 1,000,000,
                    // the first 65,536 bytes give percent 6 and a call with about 0.066.
                    if (total > 0 && (int) (read * 100 / total) != percent) {
                        percent = (int) (read * 100 / total);
                        onProgress.invoke((float) read / total);
                    }
                }
            }
            return new CachedApk(file.getPath(), Hex.encode(digest.digest()), connection.getURL().toString());
        } catch (Throwable e) {
            file.delete();
            throw e;
        } finally {
            // The connection is disconnected on success and on failure, after the return value has
            // been built.
            connection.disconnect();
        }
    }

    /**
     * Reads a downloaded APK. Where Android gives no verified signer, the package is read without
     * certificates and the certificates are read from the file's signature blocks, unverified.
     */
    public final PackageIdentity inspect(CachedApk cachedApk) throws IOException, java.security.GeneralSecurityException, ApkParseException {
        PackageInfo info = this.packageManager.getPackageArchiveInfo(cachedApk.path, PackageManager.GET_SIGNING_CERTIFICATES | PackageManager.GET_PERMISSIONS);
        // Signers are taken only from this first attempt. The fallback call below does not ask for
        // certificates.
        Signature[] signers = info != null && info.signingInfo != null ? info.signingInfo.getApkContentsSigners() : null;
        if (info == null) {
            info = this.packageManager.getPackageArchiveInfo(cachedApk.path, PackageManager.GET_PERMISSIONS);
        }
        if (info == null) {
            throw new ApkParseException("Android could not read the APK.");
        }
        ArrayList certificates = new ArrayList();
        // verified is true only when Android returned at least one signer. It is passed unchanged
        // into the PackageIdentity.
        boolean verified = signers != null && signers.length > 0;
        if (verified) {
            for (Signature signer : signers) {
                certificates.add(CertificateInfo.parseCertificate(signer.toByteArray()));
            }
        } else {
            try (ZipFile zip = new ZipFile(cachedApk.path)) {
                Enumeration<? extends ZipEntry> entries = zip.entries();
                while (entries.hasMoreElements()) {
                    ZipEntry entry = entries.nextElement();
                    // Matches signature block files directly under META-INF, such as
                    // META-INF/CERT.RSA. It does not match META-INF/x/CERT.RSA or .SF files.
                    if (entry.getName().matches("META-INF/[^/]+\\.(RSA|DSA|EC)")) {
                        try (InputStream in = zip.getInputStream(entry)) {
                            // A block file can hold a chain, so each certificate in it is
                            // converted through SwitchFunction variant 14 into bytes and added.
                            for (Object certificate : CertificateFactory.getInstance("X.509").generateCertificates(in)) {
                                certificates.add(CertificateInfo.parseCertificate((byte[]) new SwitchFunction((byte) 14).invoke(certificate)));
                            }
                        }
                    }
                }
            }
        }
        // minSdk is null when applicationInfo is missing. Permissions become an empty list, not
        // null, when none are requested.
        Integer minSdk = info.applicationInfo != null ? Integer.valueOf(info.applicationInfo.minSdkVersion) : null;
        List permissions = info.requestedPermissions != null ? java.util.Arrays.asList(info.requestedPermissions) : EmptyList.INSTANCE;
        return new PackageIdentity(info.packageName, info.versionName, info.getLongVersionCode(), minSdk, permissions, certificates, verified);
    }

    public final void uninstallPackage(String packageName) {
        // The uninstall result arrives later as a broadcast to InstallStatusReceiver, carrying
        // this action and the target package extra. setPackage limits delivery to this app.
        Intent action = new Intent(this.context, InstallStatusReceiver.class).setAction("eu.elvotor.experimentapps.installer.UNINSTALL_STATUS");
        Context context = this.context;
        String pkg = context.getPackageName();
        Intent intent = action.setPackage(pkg).putExtra("eu.elvotor.experimentapps.installer.TARGET_PACKAGE", packageName);
        // From API 31 a PendingIntent must declare its mutability. FLAG_MUTABLE lets the installer
        // add its status extras.
        int mutabilityFlag = Build.VERSION.SDK_INT >= 31 ? PendingIntent.FLAG_MUTABLE : 0x0;
        // All calls use the same request code and an equal intent, so they share one
        // PendingIntent. FLAG_UPDATE_CURRENT overwrites its target-package extra with the latest
        // call's value.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, -1, intent, PendingIntent.FLAG_UPDATE_CURRENT | mutabilityFlag);
        PackageInstaller packageInstaller = this.packageManager.getPackageInstaller();
        packageInstaller.uninstall(packageName, pendingIntent.getIntentSender());
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
