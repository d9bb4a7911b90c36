/*
 * Coroutine bodies for InstallViewModel's background work: verifying a download, writing the
 * verified APK into a PackageInstaller session, loading the catalog and one entry's details,
 * reacting to install and uninstall results, and two ApkInstaller lookups. The install, details
 * and catalog jobs turn any failure other than cancellation into a Failed install state or a
 * CatalogFailed value through InstallViewModel.describeError. They rethrow CancellationException
 * so that the launching scope still cancels them. The install job only commits the session. Its
 * outcome arrives later as an InstallEvents event, which InstallEventCollector maps back onto the
 * VM using the Authorized state it finds at that moment.
 */
package unnamed

import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageInstaller
import android.os.Build
import eu.elvotor.experimentapps.installer.platform.InstallStatusReceiver
import java.io.File
import java.security.MessageDigest
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// The jobs InstallViewModel launches. The continuation and kind arguments of the callers' shape are unused.

/** The download job: download, then verifyApk. */
class ApkVerifyCoroutine(private val vm: InstallViewModel, private val callback: DownloadLink, private val request: AppDetails, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    /**
     * All the work and any state changes happen inside verifyApk; this class only binds the VM,
     * the chosen link and the app's details to it.
     */
    override suspend fun invoke(scope: CoroutineScope) = verifyApk(vm, callback, request)
}

/** The install job: the cached file must still be the verified one; it goes into a PackageInstaller session. */
class VerifyAndInstall(
    private val vm: InstallViewModel,
    private val verification: Verification,
    private val identity: PackageIdentity,
    private val appName: String,
    private val callback: DownloadLink,
    continuation: Continuation<*>?,
    kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Nothing is returned. Success is known only when InstallStatusReceiver later broadcasts a
     * result, so here only a failure changes the install state.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // Reading and hashing the file and the installer calls block, so they run on the IO
            // dispatcher.
            withContext(Dispatchers.IO) {
                val file = File(verification.apkPath.path)
                // The whole file is read into memory and hashed again. Hex.encode yields
                // lower-case hex, so the stored sha256 must be lower-case too, or even an
                // unchanged file would fail this comparison.
                if (Hex.encode(MessageDigest.getInstance("SHA-256").digest(file.readBytes())) != verification.apkPath.sha256) {
                    // This falls into the Throwable handler below and becomes a Failed state
                    // carrying this message.
                    throw SecurityException("The downloaded file changed after it was verified. Download it again.")
                }
                val context = vm.host.context
                val installer = vm.host.packageManager.packageInstaller
                val params = PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL)
                // Declaring the expected package makes the platform fail the session if the APK
                // declares a different one.
                params.setAppPackageName(identity.packageName)
                val sessionId = installer.createSession(params)
                installer.openSession(sessionId).use { session ->
                    session.openWrite("base.apk", 0, file.length()).use { out ->
                        file.inputStream().use { it.copyTo(out) }
                        // The written bytes are synced to storage before the stream closes and the
                        // session is committed.
                        session.fsync(out)
                    }
                    // The explicit receiver class and setPackage keep the status broadcast within
                    // this app.
                    val intent = Intent(context, InstallStatusReceiver::class.java)
                        .setAction("eu.elvotor.experimentapps.installer.INSTALL_STATUS")
                        .setPackage(context.packageName)
                    // From API 31 a PendingIntent must state its mutability. FLAG_MUTABLE lets the
                    // installer add its status extras to the intent.
                    val mutable = if (Build.VERSION.SDK_INT >= 31) PendingIntent.FLAG_MUTABLE else 0
                    // Using sessionId as the request code gives each session its own
                    // PendingIntent, so FLAG_UPDATE_CURRENT cannot overwrite another session's
                    // intent.
                    session.commit(PendingIntent.getBroadcast(context, sessionId, intent, PendingIntent.FLAG_UPDATE_CURRENT or mutable).intentSender)
                }
            }
        } catch (e: CancellationException) {
            // Rethrown so that a cancelled install is not reported as Failed.
            throw e
        } catch (e: Throwable) {
            // Keeping the link as callback lets the screen offer "Download again" on exactly this
            // link.
            vm.setInstallState(Failed(callback, verification, appName, InstallViewModel.describeError(e)))
        }
    }
}

/** Loads one catalog entry's details into loadingStates, then refreshes its installed version. */
class RefreshAppInfoCoroutine(private val vm: InstallViewModel, private val app: AppInfo, continuation: Continuation<*>?, kind: Byte) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = try {
            CatalogLoaded(vm.catalogRepository.loadDetails(app))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            CatalogFailed(InstallViewModel.describeError(e))
        }
        // The key is the entry's page URL, because AppInfo sets packageName to it; showDetails
        // reads the same key.
        vm.loadingStates.put(app.packageName, result)
        // This runs even when loading the details failed. It is skipped when no package name is
        // known for the entry.
        vm.getPackageName(app)?.let { vm.updateInstalledPackage(it) }
    }
}

/** Loads the catalog into vm.catalog, then refreshes each entry's installed version. */
class ResetCoroutine(private val vm: InstallViewModel, continuation: Continuation<*>?, kind: Byte) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val apps = try {
            vm.catalogRepository.loadCatalog()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            vm.catalog.setValue(CatalogFailed(InstallViewModel.describeError(e)))
            // On failure the job stops here, so no installed versions are refreshed.
            return
        }
        vm.catalog.setValue(CatalogLoaded(apps))
        // The entries are refreshed one after another within this single coroutine.
        for (app in apps) {
            vm.getPackageName(app)?.let { vm.updateInstalledPackage(it) }
        }
    }
}

/** Started once by the VM: handles InstallStatusReceiver's events for as long as the VM's scope lives. */
class InstallEventCollector(private val vm: InstallViewModel, continuation: Continuation<*>?, kind: Byte) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Collecting a SharedFlow never completes, so this job ends only when the VM's scope is
        // cancelled.
        InstallEvents.events.flow.collect { event ->
            val authorized = vm.getInstallState() as? Authorized
            when (event) {
                is InstallSucceeded -> {
                    // The verified signer, else the installed copy's, is remembered for the "Signer history" check.
                    val signer = authorized?.verification?.identity?.certificates?.firstOrNull()?.sha256
                        ?: vm.host.readPackageInfo(event.packageName)?.signerHashes?.firstOrNull()
                    // If neither source yields a signer, nothing is stored and any earlier entry
                    // stays.
                    if (signer != null) {
                        vm.host.trustedSignersPrefs.edit().putString(event.packageName, signer).apply()
                    }
                    vm.setInstallState(InstallIdle)
                    vm.updateInstalledPackage(event.packageName)
                    vm.setMessage("${authorized?.appName ?: event.packageName} was installed.")
                }
                is InstallFailed -> vm.setInstallState(
                    Failed(authorized?.callback, authorized?.verification, authorized?.appName ?: event.packageName.orEmpty(), event.message)
                )
                is InstallCanceled -> if (authorized != null) {
                    // A cancelled confirmation returns to Verified so that the Install button
                    // shows again. Without an Authorized state the event is ignored.
                    vm.setInstallState(Verified(authorized.appName, authorized.callback, authorized.verification))
                }
                is UninstallSucceeded -> {
                    vm.updateInstalledPackage(event.packageName)
                    vm.setMessage("${event.packageName} was uninstalled.")
                }
                is UninstallFailed -> {
                    // The package name may be absent, in which case only the message is shown.
                    event.packageName?.let { vm.updateInstalledPackage(it) }
                    vm.setMessage(event.message)
                }
            }
        }
    }
}

/** Deletes a cached APK (ApkInstaller.deleteCachedApkAsync runs it on the IO dispatcher). */
class CachedApkLambda(private val cachedApk: CachedApk, private val installer: ApkInstaller, continuation: Continuation<*>?, kind: Byte) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = installer.deleteCachedApk(cachedApk)
}

/** Reads an installed package (ApkInstaller.fetchPackageDetails runs it on the IO dispatcher). */
class PackageLookupLambda(private val packageName: String, private val installer: ApkInstaller, continuation: Continuation<*>?, kind: Byte) :
    suspend (CoroutineScope) -> InstalledPackage? {
    override suspend fun invoke(scope: CoroutineScope): InstalledPackage? = installer.readPackageInfo(packageName)
}
