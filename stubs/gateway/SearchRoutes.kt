// Stand-in for the library gateway: the endpoints of the "search" area (see Routes.kt).
package stubs.gateway

internal fun GatewayStub.addSearchRoutes() {
}
