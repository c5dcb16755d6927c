/*
 * Singleton callback that takes one string and does nothing with it.
 */
package app.home

import kotlin.jvm.internal.Lambda

object NoOpStringLambda : Lambda<Unit>(1), (String) -> Unit {
    override fun invoke(p1: String) {
        // no op
    }
}
