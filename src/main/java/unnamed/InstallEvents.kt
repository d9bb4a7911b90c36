package unnamed

import android.content.Intent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/** InstallStatusReceiver's results; the VM's InstallEventCollector collects events, the activity the confirmations. */
object InstallEvents {
    @JvmField
    val events = EventFlow()

    /** A confirmation intent the system asks the activity to start. */
    @JvmField
    val confirmations = MutableStateFlow<Intent?>(null)
}

/** The events: the receiver emits without suspending (events dropped while nothing collects); the VM collects [flow]. */
class EventFlow {
    @JvmField
    val flow = MutableSharedFlow<Any>(extraBufferCapacity = 64)

    fun emit(value: Any): Boolean = flow.tryEmit(value)
}

data class InstallSucceeded(@JvmField val packageName: String)

data class InstallFailed(@JvmField val packageName: String?, @JvmField val message: String)

data class InstallCanceled(@JvmField val packageName: String?)

data class UninstallSucceeded(@JvmField val packageName: String)

data class UninstallFailed(@JvmField val packageName: String?, @JvmField val message: String, @JvmField val canceled: Boolean)

object Api33Intents {
    @JvmStatic
    fun getExtraIntent(intent: Intent): Intent? = intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)
}
