/*
 * Hosts the installer screen and ties install work to the activity lifecycle. onCreate sets up
 * edge-to-edge system bars, puts the InstallScreen composable into a ComposeHostView, gets or
 * creates the lifecycle coroutine scope and launches an ActivityTask in it. onResume and onStop
 * act only through the installer field. On resume it re-reads the install permission and installed
 * package versions and may continue a paused install. On a real stop it cancels an active download
 * or install and resets the state to idle.
 */
package eu.elvotor.experimentapps.installer;

import kotlinx.coroutines.Job;
import kotlin.collections.EmptyList;

import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.ActivityContent;
import unnamed.ActivityLifecycle;
import unnamed.ActivityTask;
import unnamed.PackageIdentity;
import unnamed.ApkInstaller;
import unnamed.UpdateFound;
import unnamed.PermissionRequired;
import unnamed.BackgroundDispatcher;
import unnamed.BarStyle;
import unnamed.InstallScreen;
import unnamed.AppInfo;
import unnamed.ComposableContent;
import unnamed.ComposeActivityBase;
import unnamed.ComposeHostView;
import unnamed.ContextOps;
import unnamed.CoroutineDispatchers;
import unnamed.CoroutineLaunch;
import unnamed.Installing;
import unnamed.Downloading;
import unnamed.EdgeToEdgeApi29;
import unnamed.EdgeToEdgeApi30;
import unnamed.EdgeToEdgeApi35;
import unnamed.EdgeToEdgeBase;
import unnamed.EdgeToEdgeImpl;
import unnamed.EdgeToEdgeSupport;
import unnamed.InstallIdle;
import unnamed.InstallState;
import unnamed.InstallViewModel;
import unnamed.InstalledPackage;
import unnamed.JoinedContext;
import unnamed.LifecycleOwnerTree;
import unnamed.LifecycleScope;
import unnamed.CatalogState;
import unnamed.CatalogLoaded;
import unnamed.MainDispatcherHolder;
import unnamed.ParcelableMutableState;
import unnamed.ParentJob;
import unnamed.ReferenceHolder;
import unnamed.SavedStateOwnerTree;
import unnamed.ScopeTask;
import unnamed.SelectorFunction;
import unnamed.ViewModelStoreOwnerTree;

public final class MainActivity extends ComposeActivityBase {
    public static final int INITIAL_VALUE;

    /**
     * Stays null until assigned outside this class, and onResume and onStop do nothing while it is
     * null, so no code here may assume it is set.
     */
    public InstallViewModel installer;

    static {
        INITIAL_VALUE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Two separate selectors are built so the status bar and navigation bar checks can each be
        // evaluated against the decor view's resources below.
        SelectorFunction statusDarkCheck = new SelectorFunction((byte) 28);
        // The status bar style uses 0 for both scrim colors, while the navigation bar style takes
        // the shared light and dark scrim colors from EdgeToEdgeSupport.
        BarStyle lightScrim = new BarStyle(0, 0, statusDarkCheck);
        int lightColor = EdgeToEdgeSupport.lightScrimColor;
        int darkColor = EdgeToEdgeSupport.darkScrimColor;
        SelectorFunction navigationDarkCheck = new SelectorFunction((byte) 28);
        BarStyle darkScrim = new BarStyle(lightColor, darkColor, navigationDarkCheck);
        View decorView = getWindow().getDecorView();
        Resources resources = decorView.getResources();
        // Each selector is evaluated once here, and the two booleans are passed to setUp as the
        // dark flags for the status and navigation bars.
        boolean statusBarDark = (Boolean) statusDarkCheck.invoke(resources);
        Resources resources1 = decorView.getResources();
        boolean navigationBarDark = (Boolean) navigationDarkCheck.invoke(resources1);
        // The version-specific implementation is chosen once per process and cached in
        // EdgeToEdgeSupport.impl. Example: API 31 picks EdgeToEdgeApi30, and API 28 falls back to
        // EdgeToEdgeBase.
        EdgeToEdgeBase impl = EdgeToEdgeSupport.impl;
        if (impl == null) {
            int sdk = Build.VERSION.SDK_INT;
            if (sdk >= 35) {
                impl = new EdgeToEdgeApi35();
            } else if (sdk >= 30) {
                impl = new EdgeToEdgeApi30();
            } else if (sdk >= 29) {
                impl = new EdgeToEdgeApi29();
            } else {
                impl = new EdgeToEdgeBase();
            }
            EdgeToEdgeSupport.impl = impl;
        }
        EdgeToEdgeImpl edgeToEdge = impl;
        Window window = getWindow();
        edgeToEdge.setUp(lightScrim, darkScrim, window, decorView, statusBarDark, navigationBarDark);
        Window window1 = getWindow();
        edgeToEdge.configureWindow(window1);

        ApkInstaller apkInstaller = new ApkInstaller(this);
        InstallScreen content = new InstallScreen(apkInstaller, this, (byte) 22);
        ComposableContent composable = new ComposableContent(-120922168, true, content);

        // If the first child of the content frame is already a ComposeHostView, only its content
        // is replaced. Otherwise a new host view is created and installed.
        View viewRoot = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeHostView existingView;
        if (viewRoot instanceof ComposeHostView) {
            existingView = (ComposeHostView) viewRoot;
        } else {
            existingView = null;
        }

        if (existingView != null) {
            existingView.setParentCompositionContext(null);
            existingView.setContent(composable);
        } else {
            // The content is set and the owner tags are written onto the decor view before
            // setContentView attaches the new host.
            ComposeHostView composeView = new ComposeHostView(this);

            composeView.setParentCompositionContext(null);

            composeView.setContent(composable);

            // Register this activity as the view tree owners where none are set yet.
            View decorView1 = getWindow().getDecorView();
            if (LifecycleOwnerTree.get(decorView1) == null) {
                decorView1.setTag(R.id.view_tree_lifecycle_owner, this);
            }
            if (ViewModelStoreOwnerTree.get(decorView1) == null) {
                decorView1.setTag(R.id.view_tree_view_model_store_owner, this);
            }
            if (SavedStateOwnerTree.get(decorView1) == null) {
                decorView1.setTag(R.id.view_tree_saved_state_registry_owner, this);
            }

            setContentView(composeView, ActivityContent.DEFAULT_LAYOUT_PARAMS);
        }

        // Get or lazily create the lifecycle-bound coroutine scope.
        ActivityLifecycle lifecycle = this.lifecycleRegistry;
        // The scope is shared through an AtomicReference on the lifecycle registry. This loop
        // returns the stored scope or installs a new one, so concurrent callers end up with the
        // same scope.
        ReferenceHolder scopeHolder = lifecycle.scopeRef;
        LifecycleScope scope;
        lookup: while (true) {
            scope = (LifecycleScope) ((AtomicReference) scopeHolder.ref).get();
            if (scope != null) {
                break;
            }
            ParentJob job = new ParentJob(null);
            BackgroundDispatcher defaultDispatcher = CoroutineDispatchers.DEFAULT;
            JoinedContext context = ContextOps.plus(job, MainDispatcherHolder.dispatcher.immediate);
            scope = new LifecycleScope(lifecycle, context);
            AtomicReference ref = (AtomicReference) scopeHolder.ref;
            do {
                // Only the caller whose compareAndSet wins launches the ScopeTask. If another
                // thread stores a scope first, the inner loop ends because the reference is no
                // longer null, and the outer loop reads that scope and drops the local candidate.
                if (ref.compareAndSet(null, scope)) {
                    BackgroundDispatcher defaultDispatcher2 = CoroutineDispatchers.DEFAULT;
                    CoroutineLaunch.launch(scope, MainDispatcherHolder.dispatcher.immediate, new ScopeTask(scope, null, (byte) 2), 2);
                    break lookup;
                }
            } while (ref.get() == null);
        }
        CoroutineLaunch.launch(scope, null, new ActivityTask(this, null, (byte) 1), 3);
    }

    @Override
    public final void onResume() {
        super.onResume();
        InstallViewModel installer = this.installer;
        if (installer != null) {
            // Refreshes the permission flag from PackageManager.canRequestPackageInstalls, because
            // the user can grant install permission in system settings while this activity is
            // paused.
            ParcelableMutableState canRequestInstall = installer.canInstallPackages;
            ApkInstaller apkInstaller = installer.host;
            canRequestInstall.setValue(apkInstaller.packageManager.canRequestPackageInstalls());

            // Only a CatalogLoaded state yields a list. Any other catalog state iterates the empty
            // list, so no installed packages are refreshed.
            CatalogState result = (CatalogState) installer.catalog.getValue();
            List list = null;
            CatalogLoaded loaded = result instanceof CatalogLoaded ? (CatalogLoaded) result : null;
            if (loaded != null) {
                list = (List) loaded.value;
            }
            Iterator iterator = (list == null ? EmptyList.INSTANCE : list).iterator();
            while (iterator.hasNext()) {
                AppInfo app = (AppInfo) iterator.next();
                String packageName = installer.getPackageName(app);
                if (packageName != null) {
                    installer.updateInstalledPackage(packageName);
                }
            }

            InstallState state = installer.getInstallState();
            // A PermissionRequired install continues only once the freshly read permission flag is
            // true.
            if (state instanceof PermissionRequired) {
                if (((Boolean) canRequestInstall.getValue()).booleanValue()) {
                    installer.continueInstall();
                }
            } else if (state instanceof UpdateFound) {
                PackageIdentity identity = ((UpdateFound) state).verification.identity;
                if (identity != null) {
                    // Continues when the package is not installed or its installed versionCode is
                    // not above the verified one. Example: installed 5 and verified 7 continues,
                    // while installed 8 and verified 7 leaves the state unchanged.
                    InstalledPackage installed = apkInstaller.readPackageInfo(identity.packageName);
                    if (installed == null || installed.versionCode <= identity.versionCode) {
                        installer.continueInstall();
                    }
                }
            }
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // A configuration change such as a rotation does not interrupt the work.
        if (!isChangingConfigurations()) {
            InstallViewModel installer = this.installer;
            if (installer != null) {
                // Only the Installing and Downloading states are interrupted. The job is cancelled
                // if one exists, then the state is set to idle with an explanatory message.
                if (installer.getInstallState() instanceof Installing || installer.getInstallState() instanceof Downloading) {
                    Job job = installer.installJob;
                    if (job != null) {
                        job.cancel(null);
                    }
                    installer.setInstallState(InstallIdle.INSTANCE);
                    installer.setMessage("The download stopped because the app left the screen.");
                }
            }
        }
    }
}
