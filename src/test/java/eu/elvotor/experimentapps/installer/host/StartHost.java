package eu.elvotor.experimentapps.installer.host;

import static org.robolectric.Shadows.shadowOf;

import eu.elvotor.experimentapps.installer.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import site.SiteServer;

/** The README's start (run.sh): the app in its host against the stand-in site; taps the labels in $TAPS (one a line). */
@RunWith(RobolectricTestRunner.class)
public class StartHost {
    @Test
    public void start() throws Exception {
        SiteServer.start();
        try {
            // The user has allowed this app to install apps (Settings > Install unknown apps).
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            Host.settle(activity);
            System.out.println("=== Start\n" + Host.screen(activity));
            String taps = System.getenv("TAPS");
            for (String label : taps == null ? new String[0] : taps.split("\n")) {
                if (label.isEmpty()) {
                    continue;
                }
                Host.tap(activity, label);
                if (Host.answerInstall(activity)) {
                    Host.settle(activity);
                }
                Host.answerUninstalls(activity);
                Host.settle(activity);
                System.out.println("=== After \"" + label + "\"\n" + Host.screen(activity));
            }
        } finally {
            SiteServer.stop();
        }
    }
}
