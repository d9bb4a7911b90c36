// Stand-in for androidx.activity.ComponentActivity: an Activity whose lifecycle registry follows its own callbacks.
package unnamed;

import android.app.Activity;
import android.os.Bundle;

/**
 * This stub keeps only a lifecycle registry; ComponentActivity also owns a ViewModelStore, a
 * SavedStateRegistry and an OnBackPressedDispatcher.
 */
public class ComposeActivityBase extends Activity {
    public final ActivityLifecycle lifecycleRegistry = new ActivityLifecycle();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.lifecycleRegistry.moveTo(ActivityLifecycle.CREATED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        this.lifecycleRegistry.moveTo(ActivityLifecycle.STARTED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.lifecycleRegistry.moveTo(ActivityLifecycle.RESUMED);
    }

    @Override
    protected void onPause() {
        this.lifecycleRegistry.moveTo(ActivityLifecycle.STARTED);
        super.onPause();
    }

    @Override
    protected void onStop() {
        this.lifecycleRegistry.moveTo(ActivityLifecycle.CREATED);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        this.lifecycleRegistry.moveTo(ActivityLifecycle.DESTROYED);
        super.onDestroy();
    }
}
