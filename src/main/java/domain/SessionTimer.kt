/*
 * Gives app.support.AppStartHelper the name SessionTimer in the domain package.
 */
package domain

typealias SessionTimer = app.support.AppStartHelper
