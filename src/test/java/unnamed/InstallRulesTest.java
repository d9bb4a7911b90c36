/*
 * Tests InstallViewModel's install rules and InstallStatusReceiver's status mapping without a
 * running screen. Each test gets a fresh ApkInstaller on an activity that is created but not
 * started, and a view model whose scope's job is cancelled before use, so the tests steer the
 * state through setInstallState. Installed packages and the install permission are set through the
 * shadow PackageManager. Receiver tests start collecting InstallEvents before they send statuses
 * and compare the events in order; tearDown cancels that collector.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageInstaller;
import eu.elvotor.experimentapps.installer.MainActivity;
import eu.elvotor.experimentapps.installer.platform.InstallStatusReceiver;
import java.io.File;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.net.ssl.SSLHandshakeException;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InstallRulesTest {
    private static final String PKG = "example.vendor.hello";
    private ApkInstaller host;
    private InstallViewModel vm;
    private Job collector;

    @Before
    public void setUp() {
        // buildActivity without setup creates the activity but takes it through none of its
        // lifecycle.
        host = new ApkInstaller(Robolectric.buildActivity(MainActivity.class).get());
        // A job cancelled before it is used, so the view model's scope is cancelled from the
        // start.
        CompletableJob stopped = JobKt.Job(null);
        stopped.cancel(null);
        vm = new InstallViewModel(host, CoroutineScopeKt.CoroutineScope(stopped));
    }

    @After
    public void tearDown() {
        // Null in the tests that never collect events.
        if (collector != null) {
            collector.cancel(null);
        }
    }

    private Verified verified() throws IOException {
        // An empty file in the installer's cache dir; its contents never matter, only that
        // applySettings deletes it.
        File apk = new File(host.cacheDir, "hello.apk");
        apk.getParentFile().mkdirs();
        apk.createNewFile();
        DownloadLink link = new DownloadLink("https://www.sample-store.example/apk/hello-1.2.apk", "APK", "hello-1.2.apk", null, null,
                PKG, null, null, null, null, null);
        // Version 1.2 with version code 3, so an installed code of 5 is newer than this APK.
        PackageIdentity identity = new PackageIdentity(PKG, "1.2", 3, 24, Collections.emptyList(), Collections.emptyList(), true);
        return new Verified("Hello", link, new Verification(Collections.emptyList(), identity, new CachedApk(apk.getPath(), "00", link.url)));
    }

    /**
     * Fakes an installed package whose version name is the code plus ".0", so install(5) reads
     * back as "5.0".
     */
    private void install(long versionCode) {
        PackageInfo info = new PackageInfo();
        info.packageName = PKG;
        info.versionName = versionCode + ".0";
        info.setLongVersionCode(versionCode);
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = PKG;
        shadowOf(host.packageManager).installPackage(info);
    }

    @Test
    public void describeErrorNamesTheKindOfFailure() {
        assertEquals("blocked", InstallViewModel.describeError(new SecurityException("blocked")));
        assertEquals("The request was blocked for security reasons.", InstallViewModel.describeError(new SecurityException()));
        // A blank message falls back to a generic text naming the exception's class.
        assertEquals("Something went wrong (IOException).", InstallViewModel.describeError(new IOException(" ")));
        assertEquals("No internet connection, or the site could not be reached.",
                InstallViewModel.describeError(new UnknownHostException("www.sample-store.example")));
        assertEquals("The site took too long to answer. Try again.", InstallViewModel.describeError(new SocketTimeoutException("read")));
        assertEquals("A secure connection to the site could not be made.", InstallViewModel.describeError(new SSLHandshakeException("x")));
        // A plain IOException with a real message shows that message as it is.
        assertEquals("disk full", InstallViewModel.describeError(new IOException("disk full")));
    }

    @Test
    public void updateIsAvailableOnlyForANewerListedVersion() {
        // Installed code is 3: a listed code of 4 is an update, an equal 3 is not, and an entry
        // without meta is not.
        vm.installedPackages.put(PKG, new InstalledPackage(PKG, "1.2", 3, Collections.emptyList()));
        AppMeta newer = new AppMeta("https://www.catalog.example/apk/hello.apk", null, null, PKG, null, 4L, null, null);
        AppMeta same = new AppMeta("https://www.catalog.example/apk/hello.apk", null, null, PKG, null, 3L, null, null);
        assertTrue(vm.isUpdateAvailable(new AppInfo("Hello", "https://www.catalog.example/apps/hello.html", "Apps", newer)));
        assertFalse(vm.isUpdateAvailable(new AppInfo("Hello", "https://www.catalog.example/apps/hello.html", "Apps", same)));
        assertFalse(vm.isUpdateAvailable(new AppInfo("Hello", "https://www.catalog.example/apps/hello.html", "Apps", null)));
    }

    @Test
    public void continueInstallAppliesTheDowngradeRuleThenWaitsForThePermission() throws IOException {
        install(5);
        Verified verified = verified();
        vm.setInstallState(verified);
        // Under the settings the view model starts with, the Verified state is left as it is
        // against installed code 5.
        vm.continueInstall();
        assertSame(verified, vm.getInstallState());

        // With these settings the same older APK leads to UpdateFound, carrying the installed
        // version name.
        vm.settings.setValue(new InstallSettings(true, false));
        vm.continueInstall();
        assertEquals("5.0", ((UpdateFound) vm.getInstallState()).installedVersion);

        // Once the package is gone and installs may not be requested, continueInstall stops at
        // PermissionRequired and records false in canInstallPackages.
        shadowOf(host.packageManager).deletePackage(PKG);
        shadowOf(host.packageManager).setCanRequestPackageInstalls(false);
        vm.continueInstall();
        assertTrue(vm.getInstallState() instanceof PermissionRequired);
        assertEquals(Boolean.FALSE, vm.canInstallPackages.getValue());
    }

    @Test
    public void applySettingsDropsAVerifiedDownloadButNotARunningOne() throws IOException {
        Verified verified = verified();
        vm.setInstallState(verified);
        // Changing settings while Verified goes back to idle, sets a message, deletes the cached
        // APK and stores block_downgrades as false.
        vm.applySettings(new InstallSettings(false, false));
        assertSame(InstallIdle.INSTANCE, vm.getInstallState());
        assertEquals("Settings changed. Download and verify again to apply them.", vm.message.getValue());
        assertFalse(new File(verified.verification.apkPath.path).exists());
        assertFalse(host.settingsPrefs.getBoolean("block_downgrades", true));

        // Clears the first message so the null check below only sees what the second applySettings
        // does.
        vm.setMessage(null);
        Downloading downloading = new Downloading("Hello", verified.callback, 0L, null);
        vm.setInstallState(downloading);
        // While Downloading, the new settings change neither the state nor the message.
        vm.applySettings(new InstallSettings(true, true));
        assertSame(downloading, vm.getInstallState());
        assertNull(vm.message.getValue());
    }

    @Test
    public void cancelCurrentIsIgnoredWhileBusy() throws IOException {
        Installing checking = new Installing("Hello", verified().callback);
        vm.setInstallState(checking);
        // Installing counts as busy, so cancelling leaves the state as it was.
        vm.cancelCurrent();
        assertSame(checking, vm.getInstallState());
    }

    private List<Object> collectEvents() {
        List<Object> events = new CopyOnWriteArrayList<>();
        // UNDISPATCHED on the unconfined dispatcher starts collecting before launch returns; the
        // copy-on-write list takes events added from the collecting coroutine.
        collector = BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getUnconfined(), CoroutineStart.UNDISPATCHED,
                (scope, c) -> InstallEvents.events.flow.collect((event, c2) -> {
                    events.add(event);
                    return Unit.INSTANCE;
                }, c));
        return events;
    }

    /**
     * The action gets the app's package as prefix and the package name is always "p"; status and
     * message are added only when given, and uninstalls also carry the target package "t".
     */
    private static void receive(String action, Integer status, String message) {
        Intent intent = new Intent("eu.elvotor.experimentapps.installer." + action).putExtra(PackageInstaller.EXTRA_PACKAGE_NAME, "p");
        if (status != null) {
            intent.putExtra(PackageInstaller.EXTRA_STATUS, status.intValue());
        }
        if (message != null) {
            intent.putExtra(PackageInstaller.EXTRA_STATUS_MESSAGE, message);
        }
        if (action.startsWith("UNINSTALL")) {
            intent.putExtra("eu.elvotor.experimentapps.installer.TARGET_PACKAGE", "t");
        }
        // Calls onReceive directly, with no broadcast delivery in between.
        new InstallStatusReceiver().onReceive(RuntimeEnvironment.getApplication(), intent);
    }

    @Test
    public void installStatusesBecomeEventsWithTheirMessages() {
        List<Object> events = collectEvents();
        // A downgrade is recognised from its message prefix, an invalid APK adds the system
        // message in parentheses, a blank message is dropped, a missing status is a plain failure,
        // a pending user action arriving here is a failure and an abort is a cancel.
        receive("INSTALL_STATUS", PackageInstaller.STATUS_FAILURE, "INSTALL_FAILED_VERSION_DOWNGRADE: older");
        receive("INSTALL_STATUS", PackageInstaller.STATUS_FAILURE_INVALID, "bad zip");
        receive("INSTALL_STATUS", PackageInstaller.STATUS_FAILURE_STORAGE, " ");
        receive("INSTALL_STATUS", null, null);
        receive("INSTALL_STATUS", PackageInstaller.STATUS_PENDING_USER_ACTION, null);
        receive("INSTALL_STATUS", PackageInstaller.STATUS_FAILURE_ABORTED, null);
        assertEquals(Arrays.asList(
                new InstallFailed("p", "Android does not install an older version over a newer one. Uninstall the installed version first (App info > Uninstall), then try again."),
                new InstallFailed("p", "The APK is invalid. (bad zip)"),
                new InstallFailed("p", "There is not enough storage space."),
                new InstallFailed("p", "Installation failed."),
                new InstallFailed("p", "The system installer did not ask for confirmation."),
                new InstallCanceled("p")), events);
    }

    @Test
    public void uninstallStatusesTellCanceledFromFailed() {
        List<Object> events = collectEvents();
        // For uninstalls an abort is still UninstallFailed, told apart only by its true flag, and
        // every event names the target "t" instead of "p".
        receive("UNINSTALL_STATUS", PackageInstaller.STATUS_FAILURE_ABORTED, null);
        receive("UNINSTALL_STATUS", PackageInstaller.STATUS_FAILURE_BLOCKED, "blocked");
        receive("UNINSTALL_STATUS", PackageInstaller.STATUS_SUCCESS, null);
        assertEquals(Arrays.asList(new UninstallFailed("t", "Uninstall canceled.", true),
                new UninstallFailed("t", "Uninstall failed. (blocked)", false), new UninstallSucceeded("t")), events);
    }
}
