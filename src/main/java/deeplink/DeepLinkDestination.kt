package deeplink

import com.selsanex.core.datamodels.requestmodel.SearchRequest

sealed class DeepLinkDestination {

    data class Search(val request: SearchRequest) : DeepLinkDestination()

    data class Location(val locationID: String) : DeepLinkDestination()

    object Login : DeepLinkDestination()

}
