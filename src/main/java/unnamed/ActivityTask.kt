package unnamed

import eu.elvotor.experimentapps.installer.MainActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The activity's own job (launched on every onCreate in the activity's scope): each install or
 * uninstall confirmation the system hands over is started from this activity, then cleared so
 * the next one can be stored.
 */
class ActivityTask(
    @JvmField val activity: MainActivity,
    completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        InstallEvents.confirmations.collect { intent ->
            if (intent != null) {
                activity.startActivity(intent)
                InstallEvents.confirmations.compareAndSet(intent, null)
            }
        }
    }
}
