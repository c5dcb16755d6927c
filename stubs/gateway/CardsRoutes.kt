// Stand-in for the library gateway: the endpoints of the "cards" area (see Routes.kt).
package stubs.gateway

internal fun GatewayStub.addCardsRoutes() {
}
