/*
 * Functional interface that tests a pair of ints, so a lambda can stand for it.
 */
package app.rating

fun interface IntPairPredicate {
    fun test(left: Int, right: Int): Boolean
}
