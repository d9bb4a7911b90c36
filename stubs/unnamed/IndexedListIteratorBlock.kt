// Stand-in for the iterator { } block of androidx.collection's list-wrapper iterator: yields each item, first noting
// its index in the iterator so that its remove() can take it out.
package unnamed

import kotlin.coroutines.Continuation

class IndexedListIteratorBlock(
    @JvmField val source: IndexedList,
    @JvmField val iterator: MultiModeIterator,
    completion: Continuation<*>?,
) : (SequenceScope<Any?>, Continuation<Unit>) -> Any? {
    private val body: suspend SequenceScope<Any?>.() -> Unit = {
        val list = source.builder
        var i = 0
        while (i < list.size) {
            iterator.index = i
            yield(list[i])
            // After remove() (index -1) the next item has moved down to i.
            if (iterator.index != -1) {
                i++
            }
        }
    }

    // The iterator builder starts the block as a suspend function of the scope: hand it to the suspend lambda.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: SequenceScope<Any?>, continuation: Continuation<Unit>): Any? =
        (body as (SequenceScope<Any?>, Continuation<Unit>) -> Any?)(scope, continuation)
}
