/*
 * Turns package-installer status broadcasts into install and uninstall events on InstallEvents.
 * The intent action selects the uninstall or the install branch, and any other action is ignored.
 * In both branches a pending-user-action status stores the system's confirmation intent in
 * InstallEvents.confirmations, while every other status emits one result event on
 * InstallEvents.events. For install failures, the message is chosen first by keywords in the
 * status message and then by status code.
 */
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

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Calling getClass makes a null context or intent fail at once with a
        // NullPointerException.
        context.getClass();
        intent.getClass();
        if (ObjectChecks.equal(intent.getAction(), "eu.elvotor.experimentapps.installer.UNINSTALL_STATUS")) {
            // A broadcast without a status extra is treated as STATUS_FAILURE and reaches the
            // default branch.
            int status = intent.getIntExtra("android.content.pm.extra.STATUS", PackageInstaller.STATUS_FAILURE);
            // This app's own target-package extra is read first, with the standard package-name
            // extra as fallback. The name can still be null when neither extra is present.
            String packageName = intent.getStringExtra("eu.elvotor.experimentapps.installer.TARGET_PACKAGE");
            if (packageName == null) {
                packageName = intent.getStringExtra("android.content.pm.extra.PACKAGE_NAME");
            }
            switch (status) {
                case PackageInstaller.STATUS_PENDING_USER_ACTION:
                    Intent confirmation;
                    // On API 33 and later the confirmation intent is read through Api33Intents,
                    // and older versions use the untyped getParcelableExtra.
                    if (Build.VERSION.SDK_INT >= 33) {
                        confirmation = (Intent) Api33Intents.getExtraIntent(intent);
                    } else {
                        confirmation = (Intent) intent.getParcelableExtra("android.intent.extra.INTENT");
                    }
                    if (confirmation != null) {
                        // compareAndSet with null keeps a confirmation that is already stored, so
                        // later confirmation intents are dropped while one is held.
                        InstallEvents.confirmations.compareAndSet(null, confirmation);
                        return;
                    }
                    InstallEvents.events.emit(new UninstallFailed(packageName, "The system did not ask for confirmation.", false));
                    return;

                case PackageInstaller.STATUS_SUCCESS:
                    // A missing package name becomes the empty string in the success event.
                    InstallEvents.events.emit(new UninstallSucceeded(packageName != null ? packageName : ""));
                    return;
                case PackageInstaller.STATUS_FAILURE_ABORTED:
                    // An aborted uninstall passes true as the third argument, unlike every other
                    // uninstall failure.
                    InstallEvents.events.emit(new UninstallFailed(packageName, "Uninstall canceled.", true));
                    return;
                default:
                    String statusMessage = intent.getStringExtra("android.content.pm.extra.STATUS_MESSAGE");
                    // Example: a status message of X gives "Uninstall failed. (X)", and with no
                    // status message the text is just "Uninstall failed."
                    String text = "Uninstall failed.".concat(statusMessage != null ? StringFormat.concat(" (", statusMessage, ")") : "");
                    InstallEvents.events.emit(new UninstallFailed(packageName, text, false));
                    return;
            }
        } else if (ObjectChecks.equal(intent.getAction(), "eu.elvotor.experimentapps.installer.INSTALL_STATUS")) {
            int status = intent.getIntExtra("android.content.pm.extra.STATUS", PackageInstaller.STATUS_FAILURE);
            // Unlike the uninstall branch, install results read the package name only from the
            // standard extra.
            String packageName = intent.getStringExtra("android.content.pm.extra.PACKAGE_NAME");
            String statusMessage = intent.getStringExtra("android.content.pm.extra.STATUS_MESSAGE");
            switch (status) {
                case PackageInstaller.STATUS_PENDING_USER_ACTION:
                    Intent confirmation;
                    if (Build.VERSION.SDK_INT >= 33) {
                        confirmation = (Intent) Api33Intents.getExtraIntent(intent);
                    } else {
                        confirmation = (Intent) intent.getParcelableExtra("android.intent.extra.INTENT");
                    }
                    if (confirmation != null) {
                        InstallEvents.confirmations.compareAndSet(null, confirmation);
                        return;
                    }
                    InstallEvents.events.emit(new InstallFailed(packageName, "The system installer did not ask for confirmation."));
                    return;

                case PackageInstaller.STATUS_SUCCESS:
                    InstallEvents.events.emit(new InstallSucceeded(packageName != null ? packageName : ""));
                    return;
                case PackageInstaller.STATUS_FAILURE_ABORTED:
                    // An aborted install emits InstallCanceled with the possibly null package name
                    // rather than a failure.
                    InstallEvents.events.emit(new InstallCanceled(packageName));
                    return;
                default:
                    String message = statusMessage != null ? statusMessage : "";
                    String text;
                    // Keyword checks run in this order before the status code is consulted, so a
                    // message containing VERSION_DOWNGRADE wins even if it also names a signature
                    // error. Of the keyword texts, only the signature text embeds the raw message.
                    if (StringFormat.contains(message, "VERSION_DOWNGRADE", false)) {
                        text = "Android does not install an older version over a newer one. Uninstall the installed version first (App info > Uninstall), then try again.";
                    } else if (StringFormat.contains(message, "NO_CERTIFICATES", false) || StringFormat.contains(message, "INSTALL_PARSE_FAILED_BAD_SIGNATURE", false) || StringFormat.contains(message, "INSTALL_PARSE_FAILED_INCONSISTENT_CERTIFICATES", false)) {
                        text = StringFormat.concat("Android rejected the APK signature. Android never installs an APK whose signature it cannot verify, whatever this app's settings are. Apps that target Android 11 (API 30) or higher need an APK Signature Scheme v2 (or newer) signature. (",
                                message, ")");
                    } else if (StringFormat.contains(message, "UPDATE_INCOMPATIBLE", false)) {
                        text = "The installed version is signed with a different certificate. Uninstall it first (App info > Uninstall), then try again.";
                    } else {
                        // Status-code texts are used only when no keyword matched.
                        switch (status) {
                            case PackageInstaller.STATUS_FAILURE_BLOCKED:
                                text = "Installation was blocked by the device policy.";
                                break;
                            case PackageInstaller.STATUS_FAILURE_INVALID:
                                text = "The APK is invalid.";
                                break;
                            case PackageInstaller.STATUS_FAILURE_CONFLICT:
                                text = "It conflicts with an installed app (for example a different signature).";
                                break;
                            case PackageInstaller.STATUS_FAILURE_STORAGE:
                                text = "There is not enough storage space.";
                                break;
                            case PackageInstaller.STATUS_FAILURE_INCOMPATIBLE:
                                text = "The app is not compatible with this device.";
                                break;
                            default:
                                text = "Installation failed.";
                                break;
                        }
                        // The raw message is appended only when it is not blank. Example:
                        // STATUS_FAILURE_STORAGE with message abc gives "There is not enough
                        // storage space. (abc)".
                        if (statusMessage != null && !StringFormat.isBlank(statusMessage)) {
                            text = text + " (" + statusMessage + ")";
                        }
                    }
                    InstallEvents.events.emit(new InstallFailed(packageName, text));
                    return;
            }
        }
    }
}
