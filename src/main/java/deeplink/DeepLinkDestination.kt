/*
 * The places a resolved link can lead to: a search with its request, a location by ID, or login.
 */
package deeplink

import com.selsanex.core.datamodels.requestmodel.SearchRequest

sealed class DeepLinkDestination {

    data class SearchDestination(val request: SearchRequest) : DeepLinkDestination()

    data class LocationDestination(val locationID: String) : DeepLinkDestination()

    object LoginDestination : DeepLinkDestination()

}
