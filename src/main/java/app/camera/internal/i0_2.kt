package app.camera.internal

/**
 * An R8-merged lambda group; the int picks the lambda. Only the one RFIDCheckoutViewModel passes
 * is known: 6, the number of items in its checked-out list.
 */
class i0_2(private val id: Int) : (List<*>) -> Int {
    override fun invoke(items: List<*>): Int = items.size
}
