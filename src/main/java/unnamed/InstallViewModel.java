/*
 * Drives an app-install screen. It holds observable state for the catalog, search query, selected
 * app, install flow, settings and messages, and it launches coroutines on the given scope for
 * loading, downloading, verifying and installing. The install flow moves through states such as
 * Downloading, Verified, PermissionRequired, UpdateFound, Authorized, Installing and Failed.
 * isBusy guards the steps that start new work, and deletePendingApk removes the cached APK held by
 * a verified but unfinished flow whenever that flow is dropped or replaced. Settings are mirrored
 * into shared preferences, and changing them discards any pending result.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlin.jvm.internal.Reflection;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;

import java.util.List;

public final class InstallViewModel {
    public final CoroutineScope scope;
    public final SharedConstants catalogRepository;
    public final ParcelableMutableState message;
    public final ApkInstaller host;
    public final ParcelableMutableState catalog;
    public final StateMap loadingStates;
    public final StateMap installedPackages;
    public final ParcelableMutableState query;
    public final ParcelableMutableState canInstallPackages;
    public final ParcelableMutableState selectedApp;
    public final ParcelableMutableState installState;
    public final ParcelableMutableState settings;
    /**
     * reset cancels loadJob before it starts a new load; startDownload and continueInstall
     * overwrite installJob.
     */
    public Job installJob;
    public Job loadJob;

    public InstallViewModel(ApkInstaller apkInstaller, CoroutineScope coroutineScope) {
        coroutineScope.getClass();
        this.host = apkInstaller;
        this.scope = coroutineScope;
        this.catalogRepository = new SharedConstants(apkInstaller);
        this.catalog = StateFactory.create(CatalogLoading.INSTANCE);
        this.query = StateFactory.create("");
        this.selectedApp = StateFactory.create(null);
        this.installState = StateFactory.create(InstallIdle.INSTANCE);
        // Starts from the package manager's answer; continueInstall reads it again before each
        // install.
        this.canInstallPackages = StateFactory.create(Boolean.valueOf(apkInstaller.packageManager.canRequestPackageInstalls()));
        // Both flags default to true when the preferences hold no value for them.
        this.settings = StateFactory.create(new InstallSettings(apkInstaller.settingsPrefs.getBoolean("require_verified_signature", true), apkInstaller.settingsPrefs.getBoolean("block_downgrades", true)));
        this.message = StateFactory.create(null);
        this.loadingStates = new StateMap();
        this.installedPackages = new StateMap();
        // Clears the installer cache and starts the event collector, then starts the first catalog
        // load through reset.
        apkInstaller.clearCache();
        CoroutineLaunch.launch(coroutineScope, null, new InstallEventCollector(this, null, (byte) 2), 3);
        reset();
    }

    public static String describeError(Throwable th) {
        // Security errors keep their own message and fall back to a fixed text when they have
        // none.
        if (th instanceof SecurityException) {
            String message = th.getMessage();
            return message == null ? "The request was blocked for security reasons." : message;
        }
        String message2 = th.getMessage();
        // A null or blank message gives a generic text with the simple class name, e.g. "Something
        // went wrong (IOException).".
        if (message2 == null || StringFormat.isBlank(message2)) {
            return StringFormat.concat("Something went wrong (", Reflection.getOrCreateKotlinClass(th.getClass()).getSimpleName(), ").");
        }
        // Matched by simple class name, so a class with this name in any package gets the same
        // text.
        if (ObjectChecks.equal(Reflection.getOrCreateKotlinClass(th.getClass()).getSimpleName(), "UnknownHostException")) {
            return "No internet connection, or the site could not be reached.";
        }
        if (ObjectChecks.equal(Reflection.getOrCreateKotlinClass(th.getClass()).getSimpleName(), "SocketTimeoutException")) {
            return "The site took too long to answer. Try again.";
        }
        String simpleName = Reflection.getOrCreateKotlinClass(th.getClass()).getSimpleName();
        // Any class whose simple name starts with SSL, such as SSLHandshakeException, gets the
        // secure-connection text.
        if (simpleName != null && simpleName.startsWith("SSL")) {
            return "A secure connection to the site could not be made.";
        }
        // In all other cases the message, already known to be non-blank, is returned as it is.
        String message3 = th.getMessage();
        message3.getClass();
        return message3;
    }

    public final void copyToClipboard(String label, String text) {
        ClipboardManager clipboardManager = (ClipboardManager) this.host.context.getSystemService(ClipboardManager.class);
        // The confirmation message is set whether or not a clipboard service was found.
        if (clipboardManager != null) {
            clipboardManager.setPrimaryClip(ClipData.newPlainText(label, text));
        }
        setMessage("Copied to the clipboard.");
    }

    public final void deletePendingApk() {
        // Only these three states hold a finished verification with an APK path; in any other
        // state nothing is deleted.
        InstallState installState = getInstallState();
        ApkInstaller apkInstaller = this.host;
        if (installState instanceof Verified) {
            apkInstaller.deleteCachedApk(((Verified) installState).verification.apkPath);
        } else if (installState instanceof PermissionRequired) {
            apkInstaller.deleteCachedApk(((PermissionRequired) installState).verification.apkPath);
        } else if (installState instanceof UpdateFound) {
            apkInstaller.deleteCachedApk(((UpdateFound) installState).verification.apkPath);
        }
    }

    public final void cancelCurrent() {
        // While a download or install is running this does nothing: no job is cancelled and the
        // state stays as it is.
        if (isBusy()) {
            return;
        }
        deletePendingApk();
        setInstallState(InstallIdle.INSTANCE);
    }

    public final void startDownload(AppDetails request, DownloadLink callback) {
        request.getClass();
        // Ignored while busy. Otherwise any earlier pending APK is deleted first, the state
        // becomes Downloading with no progress yet, and the verify coroutine is launched.
        if (!isBusy()) {
            deletePendingApk();
            setInstallState(new Downloading(request.app, callback, 0L, null));
            this.installJob = CoroutineLaunch.launch(this.scope, null, new ApkVerifyCoroutine(this, callback, request, null), 3);
        }
    }

    /**
     * Called by the download (on its IO thread). A report after a cancel or after the download
     * ended leaves the state alone.
     */
    public final void onDownloadProgress(AppDetails request, DownloadLink callback, float progress) {
        if (getInstallState() instanceof Downloading) {
            // Each report replaces the state with a new Downloading value carrying the latest
            // progress.
            setInstallState(new Downloading(request.app, callback, 0L, Float.valueOf(progress)));
        }
    }

    public final AppInfo findItemByPackage(String str) {
        str.getClass();
        CatalogState catalogState = (CatalogState) this.catalog.getValue();
        // Only a loaded catalog is searched, so while the catalog is loading or has failed the
        // result is null. Otherwise the first item whose package name matches is returned.
        if (!(catalogState instanceof CatalogLoaded)) {
            catalogState = null;
        }
        if (catalogState != null) {
            List value = (List) ((CatalogLoaded) catalogState).value;
            if (value != null) {
                for (Object obj : value) {
                    if (((AppInfo) obj).packageName.equals(str)) {
                        return (AppInfo) obj;
                    }
                }
                return null;
            }
        }
        return null;
    }

    public final boolean isBusy() {
        // Authorized is set just before the install job is launched, so it blocks new work
        // together with Downloading and Installing.
        return getInstallState() instanceof Downloading || getInstallState() instanceof Installing || getInstallState() instanceof Authorized;
    }

    public final InstallState getInstallState() {
        return (InstallState) this.installState.getValue();
    }

    public final void continueInstall() {
        String appName;
        DownloadLink callback;
        Verification verification;
        InstallState installState = getInstallState();
        // Only the three states waiting on the user carry the app name, link and verification
        // needed to go on; any other state returns with no effect.
        if (installState instanceof Verified) {
            Verified verified = (Verified) installState;
            appName = verified.appName;
            callback = verified.callback;
            verification = verified.verification;
        } else if (installState instanceof PermissionRequired) {
            PermissionRequired permissionRequired = (PermissionRequired) installState;
            appName = permissionRequired.appName;
            callback = permissionRequired.callback;
            verification = permissionRequired.verification;
        } else if (installState instanceof UpdateFound) {
            UpdateFound updateFound = (UpdateFound) installState;
            appName = updateFound.appName;
            callback = updateFound.callback;
            verification = updateFound.verification;
        } else {
            return;
        }
        PackageIdentity packageIdentity = verification.identity;
        // A verification that is not valid, or that has no package identity, stops here and leaves
        // the state unchanged.
        if (verification.isValid()) {
            if (packageIdentity != null) {
                String packageName = packageIdentity.packageName;
                ApkInstaller apkInstaller = this.host;
                InstalledPackage readPackageInfo = apkInstaller.readPackageInfo(packageName);
                // An installed version code higher than the APK's counts as a downgrade, e.g.
                // installed 12 against APK 10; equal codes go on to install.
                if (readPackageInfo != null && readPackageInfo.versionCode > packageIdentity.versionCode) {
                    // With downgrades blocked the method returns and the state stays as it was.
                    if (((InstallSettings) this.settings.getValue()).blockDowngrades) {
                        return;
                    }
                    // The installed version name is shown, or its version code as text when the
                    // name is null, e.g. "12".
                    String versionName = readPackageInfo.versionName;
                    if (versionName == null) {
                        versionName = String.valueOf(readPackageInfo.versionCode);
                    }
                    setInstallState(new UpdateFound(callback, verification, appName, versionName));
                    return;
                }
                // The permission is read again on each attempt and stored in canInstallPackages;
                // without it the state becomes PermissionRequired instead of starting the install.
                Boolean canRequestPackageInstalls = apkInstaller.packageManager.canRequestPackageInstalls();
                ParcelableMutableState parcelableMutableState = this.canInstallPackages;
                parcelableMutableState.setValue(canRequestPackageInstalls);
                if (!((Boolean) parcelableMutableState.getValue()).booleanValue()) {
                    setInstallState(new PermissionRequired(appName, callback, verification));
                    return;
                }
                // Authorized is set before the install job starts, so isBusy already reports true
                // while the job is launched.
                setInstallState(new Authorized(appName, callback, verification));
                this.installJob = CoroutineLaunch.launch(this.scope, null, new VerifyAndInstall(this, verification, packageIdentity, appName, callback, null, (byte) 3), 3);
                return;
            }
            return;
        }
    }

    public final InstalledPackage findInstalledPackage(AppInfo appInfo) {
        String packageName = getPackageName(appInfo);
        // With no known package name there is nothing to look up, so the result is null.
        if (packageName != null) {
            return (InstalledPackage) this.installedPackages.get(packageName);
        }
        return null;
    }

    public final void openApp(String packageName) {
        packageName.getClass();
        ApkInstaller apkInstaller = this.host;
        boolean started = false;
        Intent launchIntentForPackage = apkInstaller.packageManager.getLaunchIntentForPackage(packageName);
        // A package without a launch intent and an activity that cannot be started both end in the
        // same message.
        if (launchIntentForPackage != null) {
            try {
                apkInstaller.context.startActivity(launchIntentForPackage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                started = true;
            } catch (android.content.ActivityNotFoundException unused) {
            }
        }
        if (!started) {
            setMessage("The app could not be opened.");
        }
    }

    public final void refreshAppInfo(AppInfo appInfo, boolean force) {
        String key = appInfo.packageName;
        StateMap stateMap = this.loadingStates;
        // Skips the reload when details for this package are already loaded, unless force is set;
        // a loading or failed entry is reloaded. The entry is marked as loading before the
        // coroutine starts.
        if (force || !(stateMap.get(key) instanceof CatalogLoaded)) {
            stateMap.put(key, CatalogLoading.INSTANCE);
            CoroutineLaunch.launch(this.scope, null, new RefreshAppInfoCoroutine(this, appInfo, null, (byte) 6), 3);
        }
    }

    public final void openAppSettings(String packageName) {
        packageName.getClass();
        ApkInstaller apkInstaller = this.host;
        Intent addFlags = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:".concat(packageName))).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        addFlags.getClass();
        // If no activity handles the settings intent, the exception is caught and no message is
        // shown.
        try {
            apkInstaller.context.startActivity(addFlags);
        } catch (ActivityNotFoundException unused) {
        }
    }

    /**
     * Prefers the catalog key. Otherwise it uses the key of the loaded AppDetails, or null if neither
     * exists.
     */
    public final String getPackageName(AppInfo appInfo) {
        appInfo.getClass();
        AppMeta appMeta = appInfo.meta;
        if (appMeta != null) {
            String key = appMeta.packageName;
            if (key != null) {
                return key;
            }
        }
        Object obj = this.loadingStates.get(appInfo.packageName);
        String str = null;
        // A loading or failed details entry counts as missing here.
        if (!(obj instanceof CatalogLoaded)) {
            obj = null;
        }
        CatalogLoaded catalogLoaded = (CatalogLoaded) obj;
        if (catalogLoaded != null) {
            Object obj2 = catalogLoaded.value;
            if (obj2 != null) {
                str = ((AppDetails) obj2).packageName;
            }
        }
        return str;
    }

    public final void reset() {
        Job job = this.loadJob;
        // Cancels any earlier load, shows the catalog as loading, clears every per-app details
        // state, and then starts a fresh load.
        if (job != null) {
            job.cancel(null);
        }
        this.catalog.setValue(CatalogLoading.INSTANCE);
        this.loadingStates.clear();
        this.loadJob = CoroutineLaunch.launch(this.scope, null, new ResetCoroutine(this, null, (byte) 9), 3);
    }

    /**
     * Keeps installedPackages in line with readPackageInfo. A null result removes the entry.
     */
    public final void updateInstalledPackage(String packageName) {
        InstalledPackage readPackageInfo = this.host.readPackageInfo(packageName);
        StateMap stateMap = this.installedPackages;
        if (readPackageInfo != null) {
            stateMap.put(packageName, readPackageInfo);
        } else {
            stateMap.remove(packageName);
        }
    }

    public final void setMessage(String str) {
        this.message.setValue(str);
    }

    public final void setInstallState(InstallState installState) {
        this.installState.setValue(installState);
    }

    public final boolean isUpdateAvailable(AppInfo appInfo) {
        InstalledPackage findInstalledPackage = findInstalledPackage(appInfo);
        if (findInstalledPackage != null) {
            AppMeta appMeta = appInfo.meta;
            if (appMeta != null) {
                Long l = appMeta.latestVersion;
                // True only when the package is installed and the catalog's latest version is
                // strictly higher, e.g. latest 15 over installed 14; a missing latest version
                // gives false.
                if (l != null && l.longValue() > findInstalledPackage.versionCode) {
                    return true;
                }
            }
        }
        return false;
    }

    public final void applySettings(InstallSettings installSettings) {
        installSettings.getClass();
        this.settings.setValue(installSettings);
        // apply writes the preferences in the background; the in-memory settings state was updated
        // just before.
        this.host.settingsPrefs.edit().putBoolean("require_verified_signature", installSettings.requireVerifiedSignature).putBoolean("block_downgrades", installSettings.blockDowngrades).apply();
        // A result verified under the old settings, or a failure, is dropped: none of these states
        // is busy, so cancelCurrent deletes any pending APK and sets the state back to idle.
        if ((getInstallState() instanceof Verified) || (getInstallState() instanceof PermissionRequired) || (getInstallState() instanceof UpdateFound) || (getInstallState() instanceof Failed)) {
            cancelCurrent();
            setMessage("Settings changed. Download and verify again to apply them.");
        }
    }
}
