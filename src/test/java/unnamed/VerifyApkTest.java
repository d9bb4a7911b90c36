/*
 * Runs the APK verification coroutine under Robolectric against APKs served by the local
 * SiteServer stub and checks titled results in the Verification report. Each verify call builds a
 * DownloadLink carrying the page checksum, the apps.json checksum and the published signer hash,
 * wraps it in AppDetails, runs verifyApk to completion with runBlocking, and reads the report from
 * the view model's Verified state. The site starts once per class, since it binds a fixed port,
 * and serves files from target/site, which must exist before the tests run.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import eu.elvotor.experimentapps.installer.MainActivity;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.Collections;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.JobKt;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import site.SiteServer;

@RunWith(RobolectricTestRunner.class)
public class VerifyApkTest {
    /**
     * APKs are read from the folder the server serves, so the expected checksums are those of the
     * bytes that get downloaded.
     */
    private static final Path SITE = Paths.get("target/site");
    private static final String HELLO = "hello-1.2.apk";
    private static final String NOTES = "notes-2.0.apk";
    private ApkInstaller host;
    private InstallViewModel vm;

    @BeforeClass
    public static void startSite() throws Exception {
        SiteServer.start();
    }

    @AfterClass
    public static void stopSite() {
        SiteServer.stop();
    }

    @Before
    public void setUp() {
        host = new ApkInstaller(Robolectric.buildActivity(MainActivity.class).get());
        // The view model gets a scope whose job is already cancelled, so anything it launches on
        // its own is cancelled at once; the tests call verifyApk directly instead.
        CompletableJob stopped = JobKt.Job(null);
        stopped.cancel(null);
        vm = new InstallViewModel(host, CoroutineScopeKt.CoroutineScope(stopped));
    }

    static String sha256(Path file) throws Exception {
        return Hex.encode(MessageDigest.getInstance("SHA-256").digest(Files.readAllBytes(file)));
    }

    private static String apkSha(String apk) throws Exception {
        return sha256(SITE.resolve("www/apk/" + apk));
    }

    private Verification verify(String apk, String pageSha, String listedSha, String signerSha) throws Exception {
        // The download URL names the sample-store host, which SiteServer answers from the same
        // folder; the last three arguments are the page checksum, the apps.json checksum and the
        // signer hash.
        DownloadLink link = new DownloadLink("https://www.sample-store.example/apk/" + apk, apk, apk, null, null, null, null, null,
                pageSha, listedSha, signerSha);
        AppDetails request = new AppDetails(link.url, "App", null, Collections.singletonList(link), Collections.emptyList(), null, null);
        // runBlocking waits for verifyApk to finish, so the state read next is final; it must then
        // be Verified, or the cast throws.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> ApkVerifyCoroutineKt.verifyApk(vm, link, request, (Continuation) c));
        return ((Verified) vm.getInstallState()).verification;
    }

    private static VerificationCheck check(Verification report, String title) {
        for (VerificationCheck check : report.checks) {
            if (check.title.equals(title)) {
                return check;
            }
        }
        // Listing every produced check in the message shows which titles exist when the expected
        // one is missing.
        throw new AssertionError("no check " + title + " in " + report.checks);
    }

    private static void assertCheck(Verification report, String title, CheckStatus status, String detailStart) {
        VerificationCheck check = check(report, title);
        // The detail is the assertion message, so a wrong status also shows the reason given.
        assertEquals(check.detail, status, check.status);
        assertTrue(check.detail, check.detail.startsWith(detailStart));
    }

    @Test
    public void checksumMustMatchAndPageAndAppsJsonMustAgree() throws Exception {
        String actual = apkSha(HELLO);
        // 64 zero hex digits: a well-formed checksum that matches no real file.
        String other = String.join("", Collections.nCopies(32, "00"));

        Verification mismatch = verify(HELLO, other, null, null);
        assertCheck(mismatch, "SHA-256 checksum", CheckStatus.FAILED, "Does not match the published checksum.");
        // A failed checksum must leave no downloaded file behind, while a match keeps it.
        assertFalse(new File(mismatch.apkPath.path).exists());

        // The page agrees with the file but apps.json does not, and that disagreement alone fails
        // the check.
        Verification disagree = verify(HELLO, actual, other, null);
        assertCheck(disagree, "SHA-256 checksum", CheckStatus.FAILED, "The app page and apps.json publish different checksums");

        // An uppercase apps.json value still counts as the same checksum, so the comparison
        // ignores case.
        Verification match = verify(HELLO, actual, actual.toUpperCase(), null);
        assertCheck(match, "SHA-256 checksum", CheckStatus.PASSED, "Matches the checksum published on the app page and in apps.json.");
        assertTrue(match.isValid());
        assertTrue(new File(match.apkPath.path).exists());
    }

    @Test
    public void signerMustNameTheDomainAndMatchThePublishedSigner() throws Exception {
        // notes has a valid signature but a signer whose subject lacks the vendor's e-mail domain.
        Verification notes = verify(NOTES, apkSha(NOTES), null, null);
        assertCheck(notes, "APK signature", CheckStatus.PASSED, "Signature verified by Android.");
        assertCheck(notes, "Signer e-mail", CheckStatus.FAILED, "Certificate subject does not contain \"@vendor.example\".");

        // The hash of other.cer is passed as the published signer, so hello's real signer passes
        // the e-mail check yet fails the signer match.
        Verification hello = verify(HELLO, apkSha(HELLO), null, sha256(SITE.resolve("build/other.cer")));
        assertCheck(hello, "Signer e-mail", CheckStatus.PASSED, "Certificate subject contains \"@vendor.example\".");
        assertCheck(hello, "Published signer", CheckStatus.FAILED, "Does not match the signer published in apps.json.");
    }

    @Test
    public void olderVersionAndTooNewMinSdkAreChecked() throws Exception {
        PackageInfo installed = new PackageInfo();
        installed.packageName = "example.vendor.hello";
        installed.versionName = "5.0";
        installed.setLongVersionCode(5);
        installed.applicationInfo = new ApplicationInfo();
        installed.applicationInfo.packageName = installed.packageName;
        // Registers version 5.0 of hello's package with the shadow package manager, so the 1.2 APK
        // is seen as a downgrade.
        shadowOf(host.packageManager).installPackage(installed);

        // The second flag decides whether a downgrade is blocked (FAILED) or only warned about
        // (WARNING); both runs keep the first flag true.
        vm.settings.setValue(new InstallSettings(true, true));
        assertCheck(verify(HELLO, apkSha(HELLO), null, null), "Installed version", CheckStatus.FAILED,
                "This is an older version (1.2) than the installed one (5.0). Older versions are blocked.");
        vm.settings.setValue(new InstallSettings(true, false));
        assertCheck(verify(HELLO, apkSha(HELLO), null, null), "Installed version", CheckStatus.WARNING,
                "This is an older version (1.2) than the installed one (5.0). Android does not let");

        // sdkVersion is set by reflection to 23, one below the APK's required level of 24, to make
        // the compatibility check fail.
        ReflectionHelpers.setField(host, "sdkVersion", 23);
        assertCheck(verify(HELLO, apkSha(HELLO), null, null), "Device compatibility", CheckStatus.FAILED,
                "Requires Android API level 24; this device has API level 23.");
    }
}
