/*
 * Handles a settings toggle. Kind 0 changes the signature-verification flag and any other kind
 * changes the downgrade-blocking flag; each builds a copy of the current settings with that one
 * value changed. Turning a flag on applies the copy at once through applySettings. Turning it off
 * only posts a confirmation that holds the copy and an explanation, and leaves the settings
 * unchanged here.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SettingsToggleLambda implements Function1 {
    public final byte kind;
    public final InstallViewModel viewModel;
    public final InstallSettings settings;
    public final MutableFlow confirmation;

    public SettingsToggleLambda(InstallSettings installSettings, InstallViewModel installViewModel, MutableFlow mutableFlow, byte b) {
        this.kind = b;
        this.settings = installSettings;
        this.viewModel = installViewModel;
        this.confirmation = mutableFlow;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        InstallViewModel installViewModel = this.viewModel;
        MutableFlow mutableFlow = this.confirmation;
        InstallSettings installSettings = this.settings;
        switch (b) {
            case 0:
                InstallSettings copy = new InstallSettings(booleanValue, installSettings.blockDowngrades);
                // e.g. true applies the copy at once, while false only sets the confirmation
                // value.
                if (booleanValue) {
                    installViewModel.applySettings(copy);
                    return unit;
                }
                mutableFlow.setValue(new Confirmation("Off: if Android rejects the signature, the certificate is read from the file without verification and only has to contain \"@vendor.example\". Android itself still refuses to install APKs whose signature it cannot verify.", copy));
                return unit;
            default:
                // Any kind other than 0 lands here, keeping the signature flag and replacing
                // blockDowngrades.
                InstallSettings copy2 = new InstallSettings(installSettings.requireVerifiedSignature, booleanValue);
                if (booleanValue) {
                    installViewModel.applySettings(copy2);
                    return unit;
                }
                mutableFlow.setValue(new Confirmation("Off: older versions are allowed. Android does not let apps downgrade other apps, so the installed version is uninstalled first (after your confirmation). That deletes its data on this device.", copy2));
                return unit;
        }
    }
}
