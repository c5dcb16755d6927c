// Stand-in for the library gateway: the endpoints of the "places" area (see Routes.kt).
package stubs.gateway

internal fun GatewayStub.addPlacesRoutes() {
}
