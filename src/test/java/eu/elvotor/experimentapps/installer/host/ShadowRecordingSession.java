package eu.elvotor.experimentapps.installer.host;

import android.content.IntentSender;
import android.content.pm.PackageInstaller;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPackageInstaller;
import org.robolectric.util.ReflectionHelpers;

/**
 * Host-side fix: Robolectric's commit at once sends the status receiver a broadcast without
 * EXTRA_STATUS. This commit only records the IntentSender; the host plays the system and sends the status.
 */
@Implements(PackageInstaller.Session.class)
public class ShadowRecordingSession extends ShadowPackageInstaller.ShadowSession {
    /** The status receiver of the last committed session; tests clear it themselves (no resetter runs for it). */
    public static IntentSender lastStatusReceiver;

    @Implementation
    @Override
    protected void commit(IntentSender statusReceiver) {
        if (ReflectionHelpers.<Boolean>getField(this, "outputStreamOpen")) {
            throw new SecurityException("OutputStream still open");
        }
        lastStatusReceiver = statusReceiver;
    }
}
