// Stand-in for the iterator { } block of androidx.collection's set-wrapper iterator: yields the element of each filled
// slot, first noting the slot in the iterator's index so that its remove() can empty it.
package unnamed

import kotlin.coroutines.Continuation

class IndexedSetIteratorBlock(
    @JvmField val source: IndexedSet,
    @JvmField val iterator: MultiModeIterator,
    completion: Continuation<*>?,
) : (SequenceScope<Any?>, Continuation<Unit>) -> Any? {
    private val body: suspend SequenceScope<Any?>.() -> Unit = {
        val slots = source.builder
        for (i in slots.elements.indices) {
            if (slots.filled[i]) {
                iterator.index = i
                yield(slots.elements[i])
            }
        }
    }

    // The iterator builder starts the block as a suspend function of the scope: hand it to the suspend lambda.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: SequenceScope<Any?>, continuation: Continuation<Unit>): Any? =
        (body as (SequenceScope<Any?>, Continuation<Unit>) -> Any?)(scope, continuation)
}
