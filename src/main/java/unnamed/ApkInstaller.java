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

import eu.elvotor.experimentapps.installer.MainActivity;
import eu.elvotor.experimentapps.installer.platform.InstallStatusReceiver;

import java.io.File;
import java.security.MessageDigest;
import java.util.ArrayList;

/**
 * Reads signer fingerprints of installed packages, manages the "apks" cache directory and starts
 * uninstalls whose result arrives as a broadcast to InstallStatusReceiver.
 */
public final class ApkInstaller {
    public final Context context;
    public final PackageManager packageManager;
    public final File cacheDir;
    public final SharedPreferences trustedSignersPrefs;
    public final SharedPreferences settingsPrefs;
    public final int sdkVersion;
    public final Dispatcher dispatcher;

    public ApkInstaller(MainActivity activity) {
        this.context = activity.getApplicationContext();
        PackageManager packageManager = this.context.getPackageManager();
        this.packageManager = packageManager;
        this.cacheDir = new File(this.context.getCacheDir(), "apks");
        this.trustedSignersPrefs = this.context.getSharedPreferences("trusted_signers", 0);
        this.settingsPrefs = this.context.getSharedPreferences("settings", 0);
        this.sdkVersion = android.os.Build.VERSION.SDK_INT;
        this.dispatcher = DispatcherProvider.current;
    }

    public final Fingerprintless readPackageInfo(String packageName) {
        try {
            Signature[] signatures;
            PackageInfo pkg;
            PackageManager pm;
            try {
                if (Build.VERSION.SDK_INT >= 33) {
                    pm = packageManager;
                    pkg = pm.getPackageInfo(packageName, PlatformApi.signingInfoFlags());
                }
                else {
                    pm = packageManager;
                    // Releases before API 33 lack the flags-object overload of getPackageInfo, so
                    // the flags go in as a plain int.
                    pkg = pm.getPackageInfo(packageName, 134217728);
                }
            }
            catch (PackageManager.NameNotFoundException e) {
                // A package that is not installed yields null rather than an exception.
                return null;
            }
            SigningInfo signingInfo = pkg.signingInfo;
            if (signingInfo != null)
                signatures = signingInfo.getApkContentsSigners();
            else
                signatures = null;
            // Missing signing info gives an empty fingerprint list, never a null one.
            if (signatures == null)
                signatures = new Signature[0];
            ArrayList fingerprints = new ArrayList(signatures.length);
            for (Signature signature : signatures) {
                // Each fingerprint is the hex of the SHA-256 over one signer certificate's bytes,
                // in signer order.
                MessageDigest digest = MessageDigest.getInstance("SHA-256");
                byte[] sha256 = digest.digest(signature.toByteArray());
                fingerprints.add(Hex.encode(sha256));
            }
            return new Fingerprintless(packageName, pkg.versionName, pkg.getLongVersionCode(), fingerprints);
        } catch (Throwable throwable) {
            // Checked exceptions such as an unknown digest algorithm leave this method unchecked.
            throw sneakyThrow(throwable);
        }
    }

    public static Object fetchPackageDetails(String packageName, PackageDetailsContinuation continuation) {
        IoDispatcher ioDispatcher = DispatcherRegistry.io;
        return CommonFunctions.withContext(SchedulerRegistry.io, new PackageLookupLambda(packageName, null, (byte)0), continuation);
    }

    /**
     * Returns the bytes held before deletion; sizes are summed first, so a file whose delete fails
     * is still counted.
     */
    public final long clearCache() {
        File[] files = this.cacheDir.listFiles();
        // listFiles gives null when the directory does not exist, so an absent cache clears
        // nothing and returns 0.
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
            File file = new File(cachedApk.path);
            // Canonical paths resolve ".." and links before comparing, and a path with no parent
            // never matches, so nothing is deleted.
            File parent = file.getParentFile();
            if (parent != null) {
                cachedPath = parent.getCanonicalPath();
            } else {
                cachedPath = null;
            }
            // Only files that live directly in the APK cache directory are removed.
            if (Equality.areEqual(cachedPath, this.cacheDir.getCanonicalPath())) {
                file.delete();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Runs the deletion on the IO dispatcher.
     */
    public final Object deleteCachedApkAsync(CachedApk cachedApk, ApkVerifyCoroutine continuation) {
        IoDispatcher ioDispatcher = DispatcherRegistry.io;
        return CommonFunctions.withContext(SchedulerRegistry.io, new CachedApkLambda(cachedApk, this, null, (byte)0), continuation);
    }

    public final void uninstallPackage(String packageName) {
        Intent action = new Intent(this.context, InstallStatusReceiver.class).setAction("eu.elvotor.experimentapps.installer.UNINSTALL_STATUS");
        Context context = this.context;
        String pkg = context.getPackageName();
        // The target package extra tells the status receiver which package the result belongs to.
        Intent intent = action.setPackage(pkg).putExtra("eu.elvotor.experimentapps.installer.TARGET_PACKAGE", packageName);
        // From API 31, a PendingIntent must state its mutability explicitly.
        int mutabilityFlag = Build.VERSION.SDK_INT >= 31 ? 33554432 : 0x0;
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, -1, intent, 134217728 | mutabilityFlag);
        PackageInstaller packageInstaller = this.packageManager.getPackageInstaller();
        packageInstaller.uninstall(packageName, pendingIntent.getIntentSender());
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
