/*
 * A () -> Unit callback that does nothing when invoked.
 */
package app.rating

internal object EmptyAction : () -> Unit {
    override fun invoke() {
        // noop
    }
}
