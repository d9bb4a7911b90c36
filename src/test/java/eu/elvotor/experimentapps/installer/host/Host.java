package eu.elvotor.experimentapps.installer.host;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;
import eu.elvotor.experimentapps.installer.MainActivity;
import java.util.*;
import org.robolectric.RuntimeEnvironment;
import unnamed.*;

/** The host's part, for the start and the tests: reads and taps the screen, waits for work, answers as the system. */
public final class Host {
    private static final Set<IntentSender> answered = new HashSet<>();

    /** The screen's text, a line a view: buttons in [brackets], switches with [on]/[off], fields as <hint: text>. */
    public static String screen(MainActivity activity) {
        StringBuilder out = new StringBuilder();
        walk(activity.findViewById(android.R.id.content), out);
        return out.toString();
    }

    private static void walk(View v, StringBuilder out) {
        if (v instanceof Switch) {
            out.append(((Switch) v).getText()).append(((Switch) v).isChecked() ? " [on]\n" : " [off]\n");
        } else if (v instanceof EditText) {
            out.append('<').append(((EditText) v).getHint()).append(": ").append(((EditText) v).getText()).append(">\n");
        } else if (v instanceof TextView) {
            out.append(v instanceof Button ? "[" + ((Button) v).getText() + "]" : ((TextView) v).getText()).append('\n');
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                walk(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** The first clickable view whose text is the label, or null. */
    public static View find(View v, String label) {
        if (v instanceof TextView && v.isClickable() && label.contentEquals(((TextView) v).getText())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), label);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the label (AssertionError with the screen when it is not there) and waits for the work it starts. */
    public static void tap(MainActivity activity, String label) throws InterruptedException {
        View view = find(activity.findViewById(android.R.id.content), label);
        if (view == null) {
            throw new AssertionError("No \"" + label + "\" on the screen:\n" + screen(activity));
        }
        view.performClick();
        settle(activity);
    }

    /** Runs the main looper until nothing loads, downloads, checks or writes a session (at most 30 s). */
    public static void settle(MainActivity activity) throws InterruptedException {
        for (int i = 0; i < 1500 && busy(activity.installer); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean busy(InstallViewModel vm) {
        Object state = vm == null ? null : vm.getInstallState();
        return vm == null || vm.catalog.getValue() instanceof CatalogLoading
                || ((Map<?, ?>) vm.loadingStates.content.getValue()).containsValue(CatalogLoading.INSTANCE)
                || state instanceof Downloading || state instanceof Installing
                || state instanceof Authorized && ShadowRecordingSession.lastStatusReceiver == null;
    }

    /** Sends a status through a session's or an uninstall's IntentSender, as the system does, and runs the broadcast. */
    public static void send(IntentSender sender, Intent extras) throws IntentSender.SendIntentException {
        sender.sendIntent(RuntimeEnvironment.getApplication(), 0, extras, null, null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static Intent status(int status, String packageName) {
        return new Intent().putExtra("android.content.pm.extra.STATUS", status).putExtra("android.content.pm.extra.PACKAGE_NAME", packageName);
    }

    /** The system's answer to a committed session: installs the verified APK and sends STATUS_SUCCESS. */
    public static boolean answerInstall(MainActivity activity) throws Exception {
        IntentSender sender = ShadowRecordingSession.lastStatusReceiver;
        if (sender == null || !(activity.installer.getInstallState() instanceof Authorized)) {
            return false;
        }
        ShadowRecordingSession.lastStatusReceiver = null;
        PackageManager pm = activity.getPackageManager();
        String apk = ((Authorized) activity.installer.getInstallState()).verification.apkPath.path;
        PackageInfo info = pm.getPackageArchiveInfo(apk, PackageManager.GET_SIGNING_CERTIFICATES);
        shadowOf(pm).installPackage(info);
        send(sender, status(0, info.packageName));
        return true;
    }

    /** The system's answer to the uninstalls asked for: removes the package and sends STATUS_SUCCESS. */
    public static void answerUninstalls(MainActivity activity) throws Exception {
        PackageManager pm = activity.getPackageManager();
        for (PackageInfo info : pm.getInstalledPackages(0)) {
            IntentSender sender = shadowOf(pm.getPackageInstaller()).getLastUninstalledStatusReceiver(info.packageName);
            if (sender != null && answered.add(sender)) {
                shadowOf(pm).removePackage(info.packageName); // deletePackage would keep the name from being installed again
                send(sender, status(0, info.packageName));
            }
        }
    }
}
