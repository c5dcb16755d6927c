// Stand-in for the library gateway: the endpoints of the "checkout" area (see Routes.kt).
package stubs.gateway

internal fun GatewayStub.addCheckoutRoutes() {
}
