/*
 * Downloads an APK on the IO dispatcher, inspects it through the repository, and builds an ordered
 * list of checks that reaches the view model inside a Verified install state. The checks run in
 * this order: download source, SHA-256 checksum, then (only when inspection yields a package)
 * package name, signature, signer domain, pinned certificate, published signer, signer history,
 * installed version, minimum API level and permissions. Cancellation during download or inspection
 * resets the state to InstallIdle and rethrows. Any other download error ends in a Failed state
 * with no checks. A failed inspection still yields a report.
 */
package unnamed

import java.util.Locale
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.VerificationCheck as CheckResult

// Every signing certificate is expected to name an address in this domain.
private const val SIGNER_DOMAIN = "@vendor.example"

private fun isAddressInDomain(address: String, domain: String): Boolean {
    val value = address.trim { it.isWhitespace() || it == '<' || it == '>' || it == '"' }.lowercase(Locale.ROOT)
    return value.length > domain.length && value.endsWith(domain)
}

private fun subjectNamesDomain(subject: String, domain: String): Boolean =
    subject.split(',', ';', '+', '=', ' ', '<', '>', '"', '\\', '/', '\t', '\n')
        .any { isAddressInDomain(it, domain) }

/**
 * Returns nothing; it reports every outcome through vm.setInstallState. On the normal path the
 * state moves to Installing after the download and to Verified at the end.
 */
internal suspend fun verifyApk(
    vm: InstallViewModel,
    link: DownloadLink,
    request: AppDetails,
) {
    val repository = vm.host

    val download: CachedApk = try {
        val url = link.url
        // Binds request and link into the callback so that progress reports reach the view model
        // for this particular download.
        val onProgress = { progress: Float -> vm.onDownloadProgress(request, link, progress) }
        withContext(Dispatchers.IO) {
            repository.download(url, onProgress)
        }
    } catch (e: CancellationException) {
        vm.setInstallState(InstallIdle)
        throw e
    } catch (e: Throwable) {
        vm.setInstallState(Failed(link, null, request.app, InstallViewModel.describeError(e)))
        // Returns before any check runs, so a failed download never produces a Verified state.
        return
    }

    vm.setInstallState(Installing(request.app, link))

    // Holds the message shown later in the "APK signature" check when inspection throws.
    var failure: String? = null
    val apk: PackageIdentity? = try {
        repository.inspect(download)
    } catch (e: CancellationException) {
        // Unlike cancellation during the download, a cached file now exists, so it is removed
        // before the state is reset.
        repository.deleteCachedApk(download)
        vm.setInstallState(InstallIdle)
        throw e
    } catch (e: ApkParseException) {
        // The parse exception's own message is shown as is; other errors go through describeError.
        // In both cases apk becomes null and the source and checksum checks still run.
        failure = e.message
        null
    } catch (e: Throwable) {
        failure = InstallViewModel.describeError(e)
        null
    }

    // Looks up the stored signer by package name; it is null when there is no apk or nothing was
    // stored.
    val previousSigner = apk?.let { repository.trustedSignersPrefs.getString(it.packageName, null) }
    val installed = apk?.let { repository.readPackageInfo(it.packageName) }
    val deviceApi = repository.sdkVersion
    val settings = vm.settings.value as InstallSettings
    val pinned = PinnedCertificates.byPackage
    val downloadedHash = download.sha256
    val checks = ArrayList<CheckResult>()

    val source = download.sourceUrl
    if (AppCatalogRules.isAllowedUrl(source)) {
        checks.add(
            CheckResult(
                "Download source",
                CheckStatus.PASSED,
                "Downloaded over HTTPS from ${source.substringAfter("://").substringBefore('/')}.",
            )
        )
    } else {
        checks.add(
            CheckResult(
                "Download source",
                CheckStatus.FAILED,
                "The APK did not come from an allowed Acme address.",
            )
        )
    }

    // Both published hashes are normalized before comparison. The app page value takes precedence,
    // and apps.json is used only when the page has none.
    val pageHash = link.pageSha256?.let { ApkChecks.normalizeSha256(it) }
    val listedHash = link.listedSha256?.let { ApkChecks.normalizeSha256(it) }
    val published = pageHash ?: listedHash
    val actual = ApkChecks.normalizeSha256(downloadedHash)
    // The final else describes apps.json alone. It is only reached with listedHash set, because
    // the passing branch requires a published hash.
    val where = if (pageHash != null && listedHash != null) {
        "on the app page and in apps.json"
    } else if (pageHash != null) {
        "on the app page"
    } else {
        "in apps.json"
    }
    // Order matters: a missing hash fails first, then any disagreement between page and apps.json
    // fails even if one of them matches the file. For example, page "AA", listed "BB" and download
    // "AA" give the inconsistency failure.
    checks.add(
        when {
            published == null -> CheckResult(
                "SHA-256 checksum",
                CheckStatus.FAILED,
                "No SHA-256 checksum was found on the app page, so the download cannot be verified.",
            )
            pageHash != null && listedHash != null && pageHash != listedHash -> CheckResult(
                "SHA-256 checksum",
                CheckStatus.FAILED,
                "The app page and apps.json publish different checksums, so the site is inconsistent.\nApp page: " +
                    Fingerprints.display(pageHash) + "\napps.json: " + Fingerprints.display(listedHash),
            )
            // If the downloaded hash does not normalize, actual is null, this branch cannot match,
            // and the mismatch message falls back to the raw hash.
            published == actual -> CheckResult(
                "SHA-256 checksum",
                CheckStatus.PASSED,
                "Matches the checksum published " + where + ".\n" + Fingerprints.display(actual),
            )
            else -> CheckResult(
                "SHA-256 checksum",
                CheckStatus.FAILED,
                "Does not match the published checksum.\nPublished: " + Fingerprints.display(published) +
                    "\nDownloaded: " + Fingerprints.display(actual ?: downloadedHash),
            )
        }
    )

    val report: Verification
    // Without a parsed package only one signature failure is added, and the report carries no
    // package identity.
    if (apk == null) {
        checks.add(
            CheckResult(
                "APK signature",
                CheckStatus.FAILED,
                failure ?: "Android could not read the APK or its signature.",
            )
        )
        report = Verification(checks, null, download)
    } else {
        val permissions = apk.permissions
        val versionName = apk.versionName
        val versionCode = apk.versionCode
        val verified = apk.signatureVerified
        val packageName = apk.packageName

        val publishedPackage = link.packageName
        // The package check is skipped entirely when the link publishes no package name.
        if (publishedPackage != null) {
            if (publishedPackage == packageName) {
                checks.add(CheckResult("Package name", CheckStatus.PASSED, "$packageName, as published on the site."))
            } else {
                checks.add(
                    CheckResult(
                        "Package name",
                        CheckStatus.FAILED,
                        "The APK is $packageName, but the site publishes $publishedPackage for this app.",
                    )
                )
            }
        }

        val certificates = apk.certificates
        // A missing certificate fails first; otherwise Android's verification decides. Only when
        // that fails does requireVerifiedSignature choose between FAILED and WARNING.
        checks.add(
            when {
                certificates.isEmpty() -> CheckResult(
                    "APK signature",
                    CheckStatus.FAILED,
                    "The APK has no signing certificate.",
                )
                verified -> CheckResult(
                    "APK signature",
                    CheckStatus.PASSED,
                    "Signature verified by Android. ${certificates.size} signing certificate(s).",
                )
                settings.requireVerifiedSignature -> CheckResult(
                    "APK signature",
                    CheckStatus.FAILED,
                    "Android did not accept the APK signature. To try anyway, turn off \"Require a signature Android accepts\" in Settings.",
                )
                else -> CheckResult(
                    "APK signature",
                    CheckStatus.WARNING,
                    "Android did not accept the APK signature (allowed by your Settings). The certificate below was read from the file without verification, so it does not prove who made the APK; only the SHA-256 checksum does. Android itself may still refuse to install it.",
                )
            }
        )

        // Every certificate must match, either through a subject token or through one of its
        // listed addresses. The domain is lowercased to match what isAddressInDomain compares
        // against.
        if (SIGNER_DOMAIN.isNotBlank() && certificates.isNotEmpty()) {
            val domain = SIGNER_DOMAIN.lowercase(Locale.ROOT)
            // Each certificate must name an address in the domain in its subject or among its addresses.
            val allMatch = certificates.all { cert ->
                subjectNamesDomain(cert.subject, domain) ||
                    cert.emails.any { isAddressInDomain(it, domain) }
            }
            if (allMatch) {
                // Both outcomes list each certificate subject on its own line after the summary.
                checks.add(
                    CheckResult(
                        "Signer e-mail",
                        CheckStatus.PASSED,
                        "Certificate subject contains \"$SIGNER_DOMAIN\"" +
                            (if (verified) "." else " (read without signature verification).") + "\n" +
                            certificates.joinToString("\n") { it.subject },
                    )
                )
            } else {
                checks.add(
                    CheckResult(
                        "Signer e-mail",
                        CheckStatus.FAILED,
                        "Certificate subject does not contain \"$SIGNER_DOMAIN\".\n"
                            .plus(certificates.joinToString("\n") { it.subject }),
                    )
                )
            }
        }

        // Hashes that do not normalize are dropped, so this list can be shorter than certificates.
        val signerHashes = certificates.mapNotNull { ApkChecks.normalizeSha256(it.sha256) }
        // A package with no pinned entry gets an empty set, which leads to the informational
        // branch below.
        val pinnedHashes = (pinned[packageName] ?: emptySet()).mapNotNull { ApkChecks.normalizeSha256(it) }.toSet()
        val signerText = signerHashes.joinToString("\n") { Fingerprints.display(it) }
        if (certificates.isNotEmpty()) {
            checks.add(
                when {
                    pinnedHashes.isEmpty() -> CheckResult(
                        "Pinned certificate",
                        CheckStatus.INFO,
                        "This build has no pinned certificate for $packageName. Signer fingerprint:\n$signerText",
                    )
                    // Passes only when every signer is pinned. With two signers and only one of
                    // them pinned, the check fails.
                    signerHashes.all { it in pinnedHashes } -> CheckResult(
                        "Pinned certificate",
                        CheckStatus.PASSED,
                        "Matches the certificate pinned in this app for $packageName.",
                    )
                    else -> CheckResult(
                        "Pinned certificate",
                        CheckStatus.FAILED,
                        "Not the certificate pinned in this app for $packageName.\n$signerText",
                    )
                }
            )
        }

        val publishedSigner = link.signerSha256?.let { ApkChecks.normalizeSha256(it) }
        if (publishedSigner != null && certificates.isNotEmpty()) {
            // Unlike the pinned check, a match with any one of the signers is enough.
            if (publishedSigner in signerHashes) {
                checks.add(
                    CheckResult("Published signer", CheckStatus.PASSED, "Matches the signer published in apps.json.")
                )
            } else {
                checks.add(
                    CheckResult(
                        "Published signer",
                        CheckStatus.FAILED,
                        "Does not match the signer published in apps.json.\nPublished: " +
                            Fingerprints.display(publishedSigner) + "\nAPK: " + signerText,
                    )
                )
            }
        }

        val rememberedSigner = previousSigner?.let { ApkChecks.normalizeSha256(it) }
        if (certificates.isNotEmpty()) {
            checks.add(
                when {
                    // A null means nothing was stored for this package, which is reported as INFO
                    // rather than as a failure.
                    rememberedSigner == null -> CheckResult(
                        "Signer history",
                        CheckStatus.INFO,
                        "First install of $packageName through this app. The signer will be remembered.",
                    )
                    rememberedSigner in signerHashes -> CheckResult(
                        "Signer history",
                        CheckStatus.PASSED,
                        "Same signer as the previous install through this app.",
                    )
                    else -> CheckResult(
                        "Signer history",
                        CheckStatus.FAILED,
                        "The signer changed since the previous install through this app.",
                    )
                }
            )
        }

        if (installed != null) {
            val installedName = installed.versionName
            val installedCode = installed.versionCode
            val installedSigners = installed.signerHashes.mapNotNull { ApkChecks.normalizeSha256(it) }
            // Fails only if the installed copy reports signers and none of them appears among the
            // APK's signers. An empty installed list skips straight to the version comparison.
            if (installedSigners.isNotEmpty() && installedSigners.none { it in signerHashes }) {
                checks.add(
                    CheckResult(
                        "Installed version",
                        CheckStatus.FAILED,
                        "The installed copy is signed with a different certificate. Android will not update it.",
                    )
                )
            } else if (versionCode < installedCode) {
                // Version names are preferred, and codes are used when a name is null. For
                // example, code 40 against an installed 42 reads "older version (40) than the
                // installed one (42)".
                val message = "This is an older version (" + (versionName ?: versionCode) +
                    ") than the installed one (" + (installedName ?: installedCode) + ")."
                // The blockDowngrades setting decides whether a downgrade fails or only warns.
                if (settings.blockDowngrades) {
                    checks.add(
                        CheckResult(
                            "Installed version",
                            CheckStatus.FAILED,
                            message + " Older versions are blocked. To allow them, turn off \"Block older versions\" in Settings.",
                        )
                    )
                } else {
                    checks.add(
                        CheckResult(
                            "Installed version",
                            CheckStatus.WARNING,
                            message + " Android does not let apps install an older version over a newer one, so the installed version must be uninstalled first. That deletes its data on this device.",
                        )
                    )
                }
            } else if (versionCode == installedCode) {
                // Equal version codes warn instead of failing, so a reinstall stays possible.
                checks.add(
                    CheckResult(
                        "Installed version",
                        CheckStatus.WARNING,
                        "This version is already installed. Installing again will reinstall it.",
                    )
                )
            } else {
                checks.add(
                    CheckResult(
                        "Installed version",
                        CheckStatus.PASSED,
                        "Update from " + (installedName ?: installedCode) + " to " + (versionName ?: versionCode) + ".",
                    )
                )
            }
        }

        val minSdk = apk.minSdk
        // A null minSdk skips the check. For example, minSdk 30 on a device at API level 29 fails,
        // while equal levels add no check at all.
        if (minSdk != null && minSdk > deviceApi) {
            checks.add(
                CheckResult(
                    "Device compatibility",
                    CheckStatus.FAILED,
                    "Requires Android API level $minSdk; this device has API level $deviceApi.",
                )
            )
        }

        if (permissions.isNotEmpty()) {
            // Only the part after the last dot is shown, so "android.permission.CAMERA" appears as
            // "CAMERA".
            checks.add(
                CheckResult(
                    "Requested permissions",
                    CheckStatus.INFO,
                    permissions.joinToString("\n") { it.substringAfterLast('.') },
                )
            )
        }

        report = Verification(checks, apk, download)
    }

    // A download that cannot be installed is not kept.
    if (!report.isValid()) {
        repository.deleteCachedApk(download)
    }
    // Verified is published whether or not the report is valid, and it carries the checks along
    // with the apk, which may be null, and the download.
    vm.setInstallState(Verified(request.app, link, report))
}
