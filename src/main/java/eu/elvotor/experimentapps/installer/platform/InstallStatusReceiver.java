package eu.elvotor.experimentapps.installer.platform;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.os.Build;

import unnamed.Api33Intents;
import unnamed.ObjectChecks;
import unnamed.InstallCanceled;
import unnamed.InstallEvents;
import unnamed.InstallFailed;
import unnamed.InstallSucceeded;
import unnamed.StringFormat;
import unnamed.UninstallFailed;
import unnamed.UninstallSucceeded;

/**
 * Receives the status broadcasts of package install and uninstall sessions.
 */
public final class InstallStatusReceiver extends BroadcastReceiver {

    /**
     * Turns session status extras into InstallEvents. A missing status defaults to 1
     * (STATUS_FAILURE), which takes the default failure branch.
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
        // Throws NullPointerException if either argument is null.
        context.getClass();
        intent.getClass();
        if (ObjectChecks.equal(intent.getAction(), "eu.elvotor.experimentapps.installer.UNINSTALL_STATUS")) {
            int intExtra = intent.getIntExtra("android.content.pm.extra.STATUS", PackageInstaller.STATUS_FAILURE);
            // The app's own target-package extra is preferred over the platform's package name
            // extra.
            String stringExtra = intent.getStringExtra("eu.elvotor.experimentapps.installer.TARGET_PACKAGE");
            if (stringExtra == null) {
                stringExtra = intent.getStringExtra("android.content.pm.extra.PACKAGE_NAME");
            }
            String str = "";
            switch (intExtra) {
                // STATUS_PENDING_USER_ACTION: the system supplies a confirmation intent.
                // compareAndSet stores it only if none is pending, so a later one is dropped
                // rather than replacing the first.
                case PackageInstaller.STATUS_PENDING_USER_ACTION:
                    Intent intent2;
                    // API 33 and up use the typed extra getter. Older versions use the untyped
                    // getParcelableExtra.
                    if (Build.VERSION.SDK_INT >= 33) {
                        intent2 = (Intent) Api33Intents.getExtraIntent(intent);
                    } else {
                        intent2 = (Intent) intent.getParcelableExtra("android.intent.extra.INTENT");
                    }
                    if (intent2 != null) {
                        InstallEvents.confirmations.compareAndSet(null, intent2);
                        return;
                    }
                    InstallEvents.events.emit(new UninstallFailed(stringExtra, "The system did not ask for confirmation.", false));
                    return;

                case PackageInstaller.STATUS_SUCCESS:
                    // An empty string stands in for a missing package name.
                    InstallEvents.events.emit(new UninstallSucceeded(stringExtra != null ? stringExtra : str));
                    return;
                case PackageInstaller.STATUS_FAILURE_ABORTED:
                    // A user abort is the only uninstall failure flagged with true.
                    InstallEvents.events.emit(new UninstallFailed(stringExtra, "Uninstall canceled.", true));
                    return;
                default:
                    String stringExtra2 = intent.getStringExtra("android.content.pm.extra.STATUS_MESSAGE");
                    // Example: a status message "blocked" yields "Uninstall failed. (blocked)".
                    // Without a message, the text is just "Uninstall failed.".
                    String str2 = "Uninstall failed.".concat(stringExtra2 != null ? StringFormat.concat(" (", stringExtra2, ")") : str);
                    InstallEvents.events.emit(new UninstallFailed(stringExtra, str2, false));
                    return;
            }
        } else if (ObjectChecks.equal(intent.getAction(), "eu.elvotor.experimentapps.installer.INSTALL_STATUS")) {
            int intExtra3 = intent.getIntExtra("android.content.pm.extra.STATUS", PackageInstaller.STATUS_FAILURE);
            String stringExtra3 = intent.getStringExtra("android.content.pm.extra.PACKAGE_NAME");
            String stringExtra4 = intent.getStringExtra("android.content.pm.extra.STATUS_MESSAGE");
            String str3 = "";
            switch (intExtra3) {
                case PackageInstaller.STATUS_PENDING_USER_ACTION:
                    Intent intent4;
                    if (Build.VERSION.SDK_INT >= 33) {
                        intent4 = (Intent) Api33Intents.getExtraIntent(intent);
                    } else {
                        intent4 = (Intent) intent.getParcelableExtra("android.intent.extra.INTENT");
                    }
                    if (intent4 != null) {
                        InstallEvents.confirmations.compareAndSet(null, intent4);
                        return;
                    }
                    InstallEvents.events.emit(new InstallFailed(stringExtra3, "The system installer did not ask for confirmation."));
                    return;

                case PackageInstaller.STATUS_SUCCESS:
                    InstallEvents.events.emit(new InstallSucceeded(stringExtra3 != null ? stringExtra3 : str3));
                    return;
                case PackageInstaller.STATUS_FAILURE_ABORTED:
                    InstallEvents.events.emit(new InstallCanceled(stringExtra3));
                    return;
                default:
                    // A missing message becomes empty, so none of the code checks below match.
                    String message = stringExtra4 != null ? stringExtra4 : str3;
                    String str4;
                    // Known failure codes found in the message text take precedence over the
                    // numeric status.
                    if (StringFormat.contains(message, "VERSION_DOWNGRADE", false)) {
                        str4 = "Android does not install an older version over a newer one. Uninstall the installed version first (App info > Uninstall), then try again.";
                    } else if (StringFormat.contains(message, "NO_CERTIFICATES", false) || StringFormat.contains(message, "INSTALL_PARSE_FAILED_BAD_SIGNATURE", false) || StringFormat.contains(message, "INSTALL_PARSE_FAILED_INCONSISTENT_CERTIFICATES", false)) {
                        str4 = StringFormat.concat("Android rejected the APK signature. Android never installs an APK whose signature it cannot verify, whatever this app's settings are. Apps that target Android 11 (API 30) or higher need an APK Signature Scheme v2 (or newer) signature. (",
                                message, ")");
                    } else if (StringFormat.contains(message, "UPDATE_INCOMPATIBLE", false)) {
                        str4 = "The installed version is signed with a different certificate. Uninstall it first (App info > Uninstall), then try again.";
                    } else {
                        // Numeric PackageInstaller failure statuses: 2 blocked, 4 invalid, 5
                        // conflict, 6 storage, 7 incompatible.
                        switch (intExtra3) {
                            case PackageInstaller.STATUS_FAILURE_BLOCKED:
                                str4 = "Installation was blocked by the device policy.";
                                break;
                            case PackageInstaller.STATUS_FAILURE_INVALID:
                                str4 = "The APK is invalid.";
                                break;
                            case PackageInstaller.STATUS_FAILURE_CONFLICT:
                                str4 = "It conflicts with an installed app (for example a different signature).";
                                break;
                            case PackageInstaller.STATUS_FAILURE_STORAGE:
                                str4 = "There is not enough storage space.";
                                break;
                            case PackageInstaller.STATUS_FAILURE_INCOMPATIBLE:
                                str4 = "The app is not compatible with this device.";
                                break;
                            default:
                                str4 = "Installation failed.";
                                break;
                        }
                        // The raw message is appended only when it is non-blank.
                        if (stringExtra4 != null && !StringFormat.isBlank(stringExtra4)) {
                            str4 = str4 + " (" + stringExtra4 + ")";
                        }
                    }
                    InstallEvents.events.emit(new InstallFailed(stringExtra3, str4));
                    return;
            }
        }
    }
}
