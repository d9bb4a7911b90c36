/*
 * Draws the installer's single screen through a ChainRunnerReceiver each time it is invoked,
 * reading the VM's state holders and wiring each button to a VM call. The view model and a local
 * holder for a pending settings confirmation are fetched with remember under fixed keys. The
 * content goes from top to bottom: any message with OK, the two settings toggles with an optional
 * confirmation prompt, the current InstallState, then either the catalog list or one app's
 * details, chosen by selectedApp. The catalog and details sections each follow a CatalogState:
 * failed with a "Load again" button, loaded, or a loading text while there is neither.
 */
package unnamed;

import android.text.InputType;

import eu.elvotor.experimentapps.installer.MainActivity;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The activity's content (kind 22): creates the InstallViewModel once, with the ApkInstaller the
 * activity made and the activity's coroutine scope, and shows the message, the settings, the
 * install state and either the catalog or the selected app's details.
 */
public final class InstallScreen implements Function2 {
    public final ApkInstaller apkInstaller;
    public final MainActivity activity;

    public InstallScreen(ApkInstaller apkInstaller, MainActivity activity, byte kind) {
        this.apkInstaller = apkInstaller;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object receiver, Object changed) {
        ChainRunnerReceiver ui = (ChainRunnerReceiver) receiver;
        MainActivity activity = this.activity;
        // The VM gets the activity's coroutine scope, read from its lifecycle registry's scopeRef,
        // so the jobs it launches are tied to that scope.
        InstallViewModel vm = (InstallViewModel) ui.remember("viewModel", () -> new InstallViewModel(this.apkInstaller,
                (CoroutineScope) ((AtomicReference) activity.lifecycleRegistry.scopeRef.ref).get()));
        // This is assigned on every pass, to whatever remember returned.
        activity.installer = vm;
        // The holder stays null while no settings change is waiting for confirmation.
        MutableFlow confirmation = (MutableFlow) ui.remember("confirmation", () -> StateFactory.create(null));

        String message = (String) vm.message.getValue();
        if (message != null) {
            ui.text(message);
            ui.button("OK", () -> {
                // Clearing the message removes both the text and the OK button on the next draw.
                vm.setMessage(null);
                return Unit.INSTANCE;
            });
        }
        showSettings(ui, vm, confirmation);
        showInstallState(ui, vm);
        AppInfo selected = (AppInfo) vm.selectedApp.getValue();
        if (selected != null) {
            showDetails(ui, vm, selected);
        } else {
            showCatalog(ui, vm);
        }
        return Unit.INSTANCE;
    }

    private static void showSettings(ChainRunnerReceiver ui, InstallViewModel vm, MutableFlow confirmation) {
        InstallSettings settings = (InstallSettings) vm.settings.getValue();
        // Both toggles use the same lambda class; only the last argument differs between them.
        ui.toggle("Require a signature Android accepts", settings.requireVerifiedSignature, new SettingsToggleLambda(settings, vm, confirmation, (byte) 0));
        ui.toggle("Block older versions", settings.blockDowngrades, new SettingsToggleLambda(settings, vm, confirmation, (byte) 1));
        Confirmation pending = (Confirmation) confirmation.getValue();
        if (pending != null) {
            ui.text(pending.text);
            ui.button("Confirm", () -> {
                confirmation.setValue(null);
                // The pending settings take effect only here. "Keep the setting" clears the prompt
                // without applying them.
                vm.applySettings(pending.settings);
                return Unit.INSTANCE;
            });
            ui.button("Keep the setting", () -> {
                confirmation.setValue(null);
                return Unit.INSTANCE;
            });
        }
    }

    private void showInstallState(ChainRunnerReceiver ui, InstallViewModel vm) {
        InstallState state = vm.getInstallState();
        if (state instanceof Downloading) {
            Downloading downloading = (Downloading) state;
            Float progress = downloading.progress;
            // A null progress shows no percentage. A progress of 0.426f gives Math.round(42.6f) =
            // 43, so the text reads "Downloading X 43%".
            ui.text("Downloading " + downloading.appName + (progress == null ? "" : " " + Math.round(progress * 100) + "%"));
        } else if (state instanceof Installing) {
            ui.text("Checking " + ((Installing) state).appName + "...");
        } else if (state instanceof Authorized) {
            ui.text("Installing " + ((Authorized) state).appName + "...");
        } else if (state instanceof Verified) {
            Verified verified = (Verified) state;
            showReport(ui, vm, verified.appName, verified.verification);
            // The Install button appears only when every check passed; Cancel is always offered.
            if (verified.verification.isValid()) {
                ui.button("Install", () -> {
                    vm.continueInstall();
                    return Unit.INSTANCE;
                });
            }
            cancelButton(ui, vm, "Cancel");
        } else if (state instanceof PermissionRequired) {
            PermissionRequired required = (PermissionRequired) state;
            showReport(ui, vm, required.appName, required.verification);
            ui.text("Allow this app to install apps, then come back.");
            ui.button("Allow installs", () -> {
                // This opens this app's own settings page, where installs from it can be allowed.
                vm.openAppSettings(this.activity.getPackageName());
                return Unit.INSTANCE;
            });
            cancelButton(ui, vm, "Cancel");
        } else if (state instanceof UpdateFound) {
            UpdateFound found = (UpdateFound) state;
            showReport(ui, vm, found.appName, found.verification);
            PackageIdentity identity = found.verification.identity;
            ui.text("A newer version (" + found.installedVersion + ") is installed. Uninstall it first; that deletes its data on this device.");
            // Uninstalling needs the package name, so the button is left out when the verification
            // has no identity.
            if (identity != null) {
                ui.button("Uninstall installed version", () -> {
                    vm.host.uninstallPackage(identity.packageName);
                    return Unit.INSTANCE;
                });
            }
            cancelButton(ui, vm, "Cancel");
        } else if (state instanceof Failed) {
            Failed failed = (Failed) state;
            ui.text(failed.appName + ": " + failed.message);
            // A failure can come before there is any verification, and then only the message is
            // shown.
            if (failed.verification != null) {
                showReport(ui, vm, failed.appName, failed.verification);
            }
            cancelButton(ui, vm, "Close");
        }
    }

    private static void showReport(ChainRunnerReceiver ui, InstallViewModel vm, String appName, Verification verification) {
        ui.text(appName + (verification.isValid() ? ": all checks passed." : ": a check failed, it cannot be installed."));
        // Each check becomes one text line through SwitchFunction kind 19. The same line is shown
        // and also collected for the copy button.
        SwitchFunction render = new SwitchFunction((byte) 19);
        StringBuilder report = new StringBuilder();
        for (VerificationCheck check : verification.checks) {
            String line = (String) render.invoke(check);
            ui.text(line);
            report.append(line).append("\n\n");
        }
        // The lines are joined by blank lines, and trim removes the trailing separator: checks A
        // and B give "A\n\nB".
        String text = report.toString().trim();
        // The report text is captured now, so copying yields the report as drawn in this pass.
        ui.button("Copy report", () -> {
            vm.copyToClipboard("Report", text);
            return Unit.INSTANCE;
        });
    }

    private static void cancelButton(ChainRunnerReceiver ui, InstallViewModel vm, String label) {
        ui.button(label, () -> {
            vm.cancelCurrent();
            return Unit.INSTANCE;
        });
    }

    private static void showCatalog(ChainRunnerReceiver ui, InstallViewModel vm) {
        String query = (String) vm.query.getValue();
        // Each edit is written into vm.query, which the next pass reads both for the field and for
        // the filter.
        new ParamBlockRunner(true, vm.scope, new Config("Search"), value -> vm.query.setValue(value), query,
                new Options(InputType.TYPE_CLASS_TEXT), 0).invoke(ui, Integer.valueOf(0));
        CatalogState catalog = (CatalogState) vm.catalog.getValue();
        if (catalog instanceof CatalogFailed) {
            ui.text(((CatalogFailed) catalog).message);
            ui.button("Load again", () -> {
                vm.reset();
                return Unit.INSTANCE;
            });
        } else if (catalog instanceof CatalogLoaded) {
            // The query is trimmed and lower-cased. An empty query matches every entry because
            // contains("") is true. " Gam " becomes "gam", which matches the category "Games".
            String filter = query.trim().toLowerCase(Locale.ROOT);
            for (Object item : (List) ((CatalogLoaded) catalog).value) {
                AppInfo app = (AppInfo) item;
                // A missing category counts as empty, so only the name can match a non-empty
                // query.
                String category = app.category == null ? "" : app.category;
                if (!app.name.toLowerCase(Locale.ROOT).contains(filter) && !category.toLowerCase(Locale.ROOT).contains(filter)) {
                    continue;
                }
                ui.button(app.name, () -> {
                    vm.selectedApp.setValue(app);
                    // Selecting an entry passes false here, whereas the details page's "Load
                    // again" passes true.
                    vm.refreshAppInfo(app, false);
                    return Unit.INSTANCE;
                });
                InstalledPackage installed = vm.findInstalledPackage(app);
                String line = category;
                if (installed != null) {
                    // The version name is preferred, else the version code. Category "Apps" with
                    // 1.2 installed gives "Apps - Installed 1.2".
                    line += (line.isEmpty() ? "" : " - ") + "Installed " + (installed.versionName != null ? installed.versionName : String.valueOf(installed.versionCode));
                }
                if (vm.isUpdateAvailable(app)) {
                    line += " - Update available";
                }
                // An entry with no category, no installed copy and no update gets no second line.
                if (!line.isEmpty()) {
                    ui.text(line);
                }
            }
        } else {
            ui.text("Loading the catalog...");
        }
    }

    private static void showDetails(ChainRunnerReceiver ui, InstallViewModel vm, AppInfo app) {
        ui.button("Back", () -> {
            vm.selectedApp.setValue(null);
            return Unit.INSTANCE;
        });
        ui.text(app.name);
        InstalledPackage installed = vm.findInstalledPackage(app);
        if (installed != null) {
            ui.text("Installed: " + (installed.versionName != null ? installed.versionName : String.valueOf(installed.versionCode)));
            ui.button("Open", () -> {
                vm.openApp(installed.packageName);
                return Unit.INSTANCE;
            });
            ui.button("App info", () -> {
                vm.openAppSettings(installed.packageName);
                return Unit.INSTANCE;
            });
        }
        // Looked up by the page URL that RefreshAppInfoCoroutine stores under. While nothing is
        // stored yet, the loading text shows.
        Object details = vm.loadingStates.get(app.packageName);
        if (details instanceof CatalogFailed) {
            ui.text(((CatalogFailed) details).message);
            ui.button("Load again", () -> {
                vm.refreshAppInfo(app, true);
                return Unit.INSTANCE;
            });
        } else if (details instanceof CatalogLoaded) {
            AppDetails request = (AppDetails) ((CatalogLoaded) details).value;
            if (request.description != null) {
                ui.text(request.description);
            }
            InstallState state = vm.getInstallState();
            for (DownloadLink link : request.links) {
                // The variant is appended only when the label does not already contain it: label
                // "Download arm64" with variant "arm64" gets no suffix.
                ui.text(link.label + (link.variant != null && !link.label.contains(link.variant) ? " (" + link.variant + ")" : ""));
                // The version, notes and requirements lines are each skipped when absent.
                for (String line : new String[] {link.version != null ? "Version " + link.version : null, link.notes, link.requirements}) {
                    if (line != null) {
                        ui.text(line);
                    }
                }
                // Only the link whose URL equals the failed state's link is treated as a retry;
                // the other links keep the plain state.
                boolean retry = state instanceof Failed && ((Failed) state).callback != null && ObjectChecks.equal(((Failed) state).callback.url, link.url);
                // The retry flag goes both to the action, as byte 1 or 0, and to ChainRunner.
                new ChainRunner(vm.scope, new StartDownloadAction(vm, request, link, (byte) (retry ? 1 : 0)), retry, 0).invoke(ui, Integer.valueOf(0));
            }
        } else {
            ui.text("Loading details...");
        }
    }
}
