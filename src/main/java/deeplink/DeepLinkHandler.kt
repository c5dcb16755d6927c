/*
 * Receives a resolved destination of type T and acts on it.
 */
package deeplink

interface DeepLinkHandler<T> {

    fun handle(destination: T)

}
