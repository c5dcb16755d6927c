/*
 * Result of an operation: a success value, an error value, or success with no response body.
 */
package com.selsanex.core.datamodels

sealed class Outcome<out T, out S : Any> {
    data class Success<T>(val value: T) : Outcome<T, Nothing>()

    data class Error<S : Any>(val value: S) : Outcome<Nothing, S>()

    object SuccessWithNoResponseBody : Outcome<Nothing, Nothing>()
}
