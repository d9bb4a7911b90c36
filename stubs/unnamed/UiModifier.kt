// Stand-in for Compose UI's Modifier: an ordered chain of elements; the companion is the empty Modifier.
package unnamed

open class UiModifier(@JvmField val elements: List<Any>) {
    fun then(element: Any): UiModifier = UiModifier(elements + element)

    companion object : UiModifier(emptyList())
}
