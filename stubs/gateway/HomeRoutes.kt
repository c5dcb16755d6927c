// Stand-in for the library gateway: the endpoints of the "home" area (see Routes.kt).
package stubs.gateway

internal fun GatewayStub.addHomeRoutes() {
}
