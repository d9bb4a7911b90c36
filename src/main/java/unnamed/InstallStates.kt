package unnamed

import android.content.pm.PackageManager

/** A step of the install flow, held in InstallViewModel.installState. */
abstract class InstallState

object InstallIdle : InstallState()

/** The download runs; progress is null until the first report. */
class Downloading(@JvmField val appName: String, @JvmField val callback: DownloadLink, @JvmField val bytesRead: Long, @JvmField val progress: Float?) : InstallState()

/** The downloaded APK is being verified (still inside the download job). */
class Installing(@JvmField val appName: String, @JvmField val callback: DownloadLink) : InstallState()

class Verified(@JvmField val appName: String, @JvmField val callback: DownloadLink, @JvmField val verification: Verification) : InstallState()

class PermissionRequired(@JvmField val appName: String, @JvmField val callback: DownloadLink, @JvmField val verification: Verification) : InstallState()

/** A newer version is installed and downgrades are allowed: it has to be uninstalled first. */
class UpdateFound(@JvmField val callback: DownloadLink, @JvmField val verification: Verification, @JvmField val appName: String, @JvmField val installedVersion: String) : InstallState()

/** The install job runs. */
class Authorized(@JvmField val appName: String, @JvmField val callback: DownloadLink, @JvmField val verification: Verification) : InstallState()

class Failed(@JvmField val callback: DownloadLink?, @JvmField val verification: Verification?, @JvmField val appName: String, @JvmField val message: String) : InstallState()

data class InstallSettings(@JvmField val requireVerifiedSignature: Boolean, @JvmField val blockDowngrades: Boolean)

/** A setting change waiting for the user's confirmation. */
class Confirmation(@JvmField val text: String, @JvmField val settings: InstallSettings)

enum class CheckStatus { PASSED, FAILED, WARNING, INFO }

/** The report of checks on a downloaded APK. */
class Verification(@JvmField val checks: List<VerificationCheck>, @JvmField val identity: PackageIdentity?, @JvmField val apkPath: CachedApk) {
    fun isValid(): Boolean = checks.none { it.status == CheckStatus.FAILED }
}

/** What verifyApk reads of a downloaded APK. */
class PackageIdentity(
    @JvmField val packageName: String,
    @JvmField val versionName: String?,
    @JvmField val versionCode: Long,
    @JvmField val minSdk: Int?,
    @JvmField val permissions: List<String>,
    @JvmField val certificates: List<SignerInfo>,
    @JvmField val signatureVerified: Boolean,
)

/** A downloaded file in the "apks" cache folder. */
data class CachedApk(@JvmField val path: String, @JvmField val sha256: String, @JvmField val sourceUrl: String)

/** An installed package: its version and signer fingerprints (SHA-256 hex). */
data class InstalledPackage(@JvmField val packageName: String, @JvmField val versionName: String?, @JvmField val versionCode: Long, @JvmField val signerHashes: List<String>)

class ApkParseException(message: String) : Exception(message)

abstract class CatalogState

object CatalogLoading : CatalogState()

class CatalogLoaded(@JvmField val value: Any?) : CatalogState()

class CatalogFailed(@JvmField val message: String) : CatalogState()

object PlatformApi {
    @JvmStatic
    fun signingInfoFlags(): PackageManager.PackageInfoFlags = PackageManager.PackageInfoFlags.of(PackageManager.GET_SIGNING_CERTIFICATES.toLong())
}
