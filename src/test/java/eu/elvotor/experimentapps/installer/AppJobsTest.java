/*
 * Robolectric tests that drive the installer's main activity through its screen, tapping labelled
 * buttons and reading the rendered text, while a site server started once for the class serves the
 * catalog and APKs. Each test opens a fresh activity with open(), which also takes its
 * InstallViewModel and calls Host.settle before tapping. Install results are simulated by sending
 * status intents through the IntentSender the recording session shadow last received, and package
 * state is set on the shadow PackageManager. Static state such as that receiver, pending
 * confirmations and the install-permission flag is reset before each test so nothing carries over
 * between tests.
 */
package eu.elvotor.experimentapps.installer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.*;
import android.os.Looper;
import android.view.ViewGroup;
import eu.elvotor.experimentapps.installer.host.Host;
import eu.elvotor.experimentapps.installer.host.ShadowRecordingSession;
import java.io.File;
import java.io.IOException;
import java.net.*;
import java.nio.file.*;
import java.security.MessageDigest;
import java.util.*;
import java.util.concurrent.CountDownLatch;
import kotlinx.coroutines.CoroutineScopeKt;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import site.SiteServer;
import unnamed.*;

/** One test for each job of the program, through MainActivity against the stand-in site. */
@RunWith(RobolectricTestRunner.class)
public class AppJobsTest {
    /**
     * Package name of the site's Hello APK, matched against sessions, status intents, saved
     * signers and launcher entries.
     */
    private static final String HELLO = "example.vendor.hello";
    /**
     * The application's PackageManager; shadowOf(pm) lets tests install, remove and permit
     * packages.
     */
    private final PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    /**
     * Set by open() to the activity's installer, so state assertions see the same model the screen
     * renders.
     */
    private InstallViewModel vm;

    /**
     * The server stays up for every test; catalog() stops it on purpose and restarts it in a
     * finally block.
     */
    @BeforeClass public static void startSite() throws Exception { SiteServer.start(); }

    @AfterClass public static void stopSite() { SiteServer.stop(); }

    @Before
    public void clearSystem() {
        // Cleared so a test that reads it gets only the session its own install created.
        ShadowRecordingSession.lastStatusReceiver = null;
        // Drops a confirmation left by an earlier test, so statusBroadcasts can check that none
        // was queued.
        InstallEvents.confirmations.setValue(null);
        shadowOf(pm).setCanRequestPackageInstalls(false); // kept across tests otherwise
    }

    @After
    public void close() {
        // Skips tests that never opened an activity and activities a test already destroyed
        // itself, as start() does.
        if (activity != null && !activity.isDestroyed()) {
            controller.pause().stop().destroy();
        }
    }

    /**
     * Builds and starts the activity, takes its view model, calls Host.settle, then taps each
     * label in order.
     */
    private void open(String... taps) throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        vm = activity.installer;
        Host.settle(activity);
        tap(taps);
    }

    /**
     * Taps run in order, so a later label can rely on a screen an earlier tap opened.
     */
    private void tap(String... labels) throws Exception {
        for (String label : labels) Host.tap(activity, label);
    }

    private void assertShows(String text) {
        // The screen dump is the failure message, so a failed match prints what was shown.
        assertTrue(Host.screen(activity), Host.screen(activity).contains(text));
    }

    private static String sha256(String siteFile) throws Exception {
        // Hex SHA-256 of a file of the built site under target/site, compared with what the report
        // records.
        return Hex.encode(MessageDigest.getInstance("SHA-256").digest(Files.readAllBytes(Paths.get("target/site", siteFile))));
    }

    private Verification report() {
        // Throws ClassCastException when the flow is in any step other than Verified.
        return ((Verified) vm.getInstallState()).verification;
    }

    private CheckStatus check(String title) {
        // Matches the exact check title; get() throws if the report has no such check.
        return report().checks.stream().filter(c -> c.title.equals(title)).findFirst().get().status;
    }

    /** The site's Hello APK installed on the device before. */
    private void installHello() {
        // Reads the archive with its signing certificates so the installed package carries the
        // APK's signer.
        shadowOf(pm).installPackage(pm.getPackageArchiveInfo("target/site/www/apk/hello-1.2.apk", PackageManager.GET_SIGNING_CERTIFICATES));
    }

    private Intent nextStarted() {
        // Takes the next started activity intent in order; Robolectric returns null when none is
        // left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void start() throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        assertTrue(EdgeToEdgeSupport.impl instanceof EdgeToEdgeApi35);
        assertEquals(3, activity.getWindow().getAttributes().layoutInDisplayCutoutMode); // ALWAYS
        assertTrue(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0) instanceof ComposeHostView);
        // The catalog load has already started during setup, before settle runs.
        assertNotNull(activity.installer.loadJob);
        Host.settle(activity);
        assertTrue(activity.installer.catalog.getValue() instanceof CatalogLoaded);
        assertTrue(CoroutineScopeKt.isActive(activity.installer.scope));
        controller.pause().stop().destroy();
        // Destroying the activity cancels the model's scope, so no work outlives it.
        assertFalse(CoroutineScopeKt.isActive(activity.installer.scope));
    }

    @Test
    public void catalog() throws Exception {
        // With the server down the first load fails and the screen offers Load again; the finally
        // restarts the server even if open throws.
        SiteServer.stop();
        try {
            open();
        } finally {
            SiteServer.start();
        }
        // The failure message is shown as it is, followed by the retry button.
        assertShows(((CatalogFailed) vm.catalog.getValue()).message + "\n[Load again]");
        tap("Load again");
        assertEquals(2, ((List<?>) ((CatalogLoaded) vm.catalog.getValue()).value).size());
        assertShows("[Hello Vendor]\nApps\n[Other Notes]\nApps\n");
    }

    @Test
    public void catalogShowsInstalledVersionsFromTheStart() throws Exception {
        // Installed before open, showing that the first catalog render already reads installed
        // versions.
        installHello();
        open();
        assertShows("[Hello Vendor]\nApps - Installed 1.2\n");
    }

    @Test
    public void details() throws Exception {
        open("Hello Vendor");
        assertShows("[Back]\nHello Vendor\nA small greeting app from Vendor.\nDownload APK (universal)\nVersion 1.2\nAndroid API level 24 or newer\n[Download]\n");
        tap("Back");
        assertShows("[Other Notes]");
    }

    @Test
    public void downloadAndVerify() throws Exception {
        // Download runs the whole download-and-verify job, which ends in Verified.
        open("Hello Vendor", "Download");
        assertTrue(report().isValid());
        assertEquals(sha256("www/apk/hello-1.2.apk"), report().apkPath.sha256);
        // The first signer's fingerprint equals the hash of the certificate file from the site
        // build.
        assertEquals(sha256("build/vendor.cer"), report().identity.certificates.get(0).sha256);
        for (String passed : new String[] {"Download source", "SHA-256 checksum", "Package name", "APK signature", "Signer e-mail", "Published signer"}) {
            assertEquals(passed, CheckStatus.PASSED, check(passed));
        }
        assertTrue(new File(report().apkPath.path).isFile());
        assertShows("Hello Vendor: all checks passed.\n");
        assertShows("[Install]");

        // Cancel leaves Hello; the second app's APK passes its checksum but fails the signer
        // e-mail check.
        tap("Cancel", "Back", "Other Notes", "Download");
        assertEquals(CheckStatus.PASSED, check("SHA-256 checksum"));
        assertEquals(CheckStatus.FAILED, check("Signer e-mail"));
        // A failed verification deletes the cached APK, while a passing one keeps it for Install.
        assertFalse(new File(report().apkPath.path).exists());
        assertShows("Other Notes: a check failed, it cannot be installed.");
        assertFalse(Host.screen(activity).contains("[Install]"));
    }

    @Test
    public void install() throws Exception {
        // Granting install permission first skips the PermissionRequired step.
        shadowOf(pm).setCanRequestPackageInstalls(true);
        open("Hello Vendor", "Download", "Install");
        assertTrue(vm.getInstallState() instanceof Authorized);
        assertShows("Installing Hello Vendor...");
        List<PackageInstaller.SessionInfo> sessions = pm.getPackageInstaller().getAllSessions();
        // The newest session is the one this install opened.
        assertEquals(HELLO, sessions.get(sessions.size() - 1).getAppPackageName());

        // A success status saves the signer fingerprint under the package name in trusted_signers
        // and returns the flow to idle.
        Host.send(ShadowRecordingSession.lastStatusReceiver, Host.status(PackageInstaller.STATUS_SUCCESS, HELLO));
        assertEquals(sha256("build/vendor.cer"), activity.getSharedPreferences("trusted_signers", 0).getString(HELLO, null));
        assertEquals(InstallIdle.INSTANCE, vm.getInstallState());
        assertShows("Hello Vendor was installed.\n[OK]\n");
        tap("Download");
        // On the next download the saved signer makes Signer history pass.
        assertEquals(CheckStatus.PASSED, check("Signer history"));
    }

    @Test
    public void statusBroadcasts() throws Exception {
        shadowOf(pm).setCanRequestPackageInstalls(true);
        open("Hello Vendor", "Download", "Install");
        // Later statuses for this session go through the same sender.
        IntentSender sender = ShadowRecordingSession.lastStatusReceiver;
        Intent confirm = new Intent(PackageInstaller.ACTION_CONFIRM_INSTALL);
        // Pending user action starts the embedded confirm intent from the activity rather than
        // queueing it in InstallEvents.confirmations.
        Host.send(sender, Host.status(PackageInstaller.STATUS_PENDING_USER_ACTION, HELLO).putExtra(Intent.EXTRA_INTENT, confirm));
        assertEquals(confirm.getAction(), shadowOf(activity).getNextStartedActivity().getAction());
        assertNull(InstallEvents.confirmations.getValue());
        Host.send(sender, Host.status(PackageInstaller.STATUS_FAILURE_ABORTED, HELLO));
        // An aborted install goes back to Verified, so Install can be tapped again.
        assertTrue(vm.getInstallState() instanceof Verified);

        tap("Install");
        Host.send(ShadowRecordingSession.lastStatusReceiver,
                Host.status(PackageInstaller.STATUS_FAILURE_INVALID, HELLO).putExtra(PackageInstaller.EXTRA_STATUS_MESSAGE, "bad zip"));
        Host.settle(activity);
        // The system's status message is appended in parentheses to the readable reason.
        assertEquals("The APK is invalid. (bad zip)", ((Failed) vm.getInstallState()).message);
        assertShows("Hello Vendor: The APK is invalid. (bad zip)\n");
        assertShows("[Close]");
    }

    @Test
    public void uninstall() throws Exception {
        installHello();
        open("Hello Vendor");
        assertShows("Installed: 1.2\n[Open]\n[App info]\n");
        vm.host.uninstallPackage(HELLO);
        // The uninstall is started through the host; answerUninstalls then completes the system
        // request.
        Host.answerUninstalls(activity);
        Host.settle(activity);
        assertEquals(HELLO + " was uninstalled.", vm.message.getValue());
        assertFalse(Host.screen(activity).contains("Installed: 1.2"));
        shadowOf(pm).setCanRequestPackageInstalls(true);
        tap("Download", "Install");
        assertTrue(Host.answerInstall(activity)); // the same package again
        Host.settle(activity);
        assertShows("Installed: 1.2\n");
    }

    @Test
    public void openAndAppInfo() throws Exception {
        installHello();
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = HELLO;
        launcher.activityInfo.name = HELLO + ".Main";
        // Registers a launcher activity for the package so Open can resolve and start it.
        shadowOf(pm).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(HELLO), launcher);
        open("Hello Vendor", "Open");
        assertEquals(HELLO + ".Main", nextStarted().getComponent().getClassName());
        tap("App info");
        Intent settings = nextStarted();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        // App info opens the system details page with a package: URI.
        assertEquals("package:" + HELLO, settings.getDataString());
    }

    @Test
    public void clipboard() throws Exception {
        open("Hello Vendor", "Download", "Copy report");
        ClipboardManager clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager.class);
        String text = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        // The copied report lists each check as its title followed by its status in brackets,
        // starting with Download source.
        assertTrue(text, text.startsWith("Download source [PASSED]") && text.contains("Signer e-mail [PASSED]"));
        assertEquals("Copied to the clipboard.", vm.message.getValue());
    }

    @Test
    public void settings() throws Exception {
        // Tapping the setting asks for confirmation instead of changing it.
        open("Hello Vendor", "Download", "Block older versions");
        String apk = report().apkPath.path;
        assertShows("Block older versions [on]\nOff: older versions are allowed.");
        tap("Keep the setting");
        assertFalse(Host.screen(activity).contains("[Confirm]"));
        // Keeping the setting dismisses the prompt and leaves the verified report as it was.
        assertTrue(vm.getInstallState() instanceof Verified);

        // Confirming saves block_downgrades as false, resets the flow to idle and deletes the
        // downloaded APK, so the next install needs a fresh download checked under the new
        // settings.
        tap("Block older versions", "Confirm");
        assertFalse(activity.getSharedPreferences("settings", 0).getBoolean("block_downgrades", true));
        assertShows("Block older versions [off]");
        assertEquals(InstallIdle.INSTANCE, vm.getInstallState());
        assertFalse(new File(apk).exists());
        assertEquals("Settings changed. Download and verify again to apply them.", vm.message.getValue());
        // Turning the setting back on is saved at once, with no Confirm tap.
        tap("Block older versions");
        assertTrue(activity.getSharedPreferences("settings", 0).getBoolean("block_downgrades", false));
    }

    @Test
    public void lifecycle() throws Exception {
        open();
        controller.recreate();
        activity = controller.get();
        vm = activity.installer;
        Host.settle(activity);
        // Recreating leaves one content child, not a second view stacked on the first.
        assertEquals(1, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
        installHello();
        // Resuming reads installed packages again, so the catalog shows one added after it was
        // first rendered.
        controller.pause().resume();
        Host.settle(activity);
        assertShows("[Hello Vendor]\nApps - Installed 1.2\n");

        // With the package removed and no permission, Install stops at PermissionRequired.
        shadowOf(pm).removePackage(HELLO);
        tap("Hello Vendor", "Download", "Install");
        assertTrue(vm.getInstallState() instanceof PermissionRequired);
        tap("Allow installs");
        // Allow installs opens the system settings for this app's own package.
        assertEquals("package:" + activity.getPackageName(), nextStarted().getDataString());
        shadowOf(pm).setCanRequestPackageInstalls(true);
        // On resume the now-granted permission lets the waiting install move to Authorized and
        // open a session.
        controller.pause().resume();
        Host.settle(activity);
        assertTrue(vm.getInstallState() instanceof Authorized);
        assertNotNull(ShadowRecordingSession.lastStatusReceiver);

        Host.answerInstall(activity);
        // The download's connection waits until the app has left the screen.
        CountDownLatch left = new CountDownLatch(1);
        ProxySelector direct = ProxySelector.getDefault();
        // The selector blocks the download's connection until the latch opens, so the download is
        // still running when the activity stops.
        ProxySelector.setDefault(new ProxySelector() {
            @Override public List<Proxy> select(URI uri) {
                try {
                    left.await();
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
                // Once released, the default selector picks the route as usual.
                return direct.select(uri);
            }

            @Override public void connectFailed(URI uri, SocketAddress address, IOException e) { }
        });
        try {
            Host.find(activity.findViewById(android.R.id.content), "Download").performClick();
            // Stopping cancels the blocked download; the countdown afterwards lets it run to its
            // end.
            controller.pause().stop();
            left.countDown();
            while (!vm.installJob.isCompleted()) { // the cancelled job runs to its end
                // Idling the main looper delivers posted state updates while the job finishes on
                // another thread.
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
        } finally {
            // Restores the default selector so later tests connect directly.
            ProxySelector.setDefault(direct);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(InstallIdle.INSTANCE, vm.getInstallState());
        assertEquals("The download stopped because the app left the screen.", vm.message.getValue());
        // The job ended by cancellation, not by failing.
        assertTrue(vm.installJob.isCancelled());
        controller.destroy();
    }
}
