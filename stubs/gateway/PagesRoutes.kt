// Stand-in for the library gateway: the endpoints of the "pages" area (see Routes.kt).
package stubs.gateway

internal fun GatewayStub.addPagesRoutes() {
}
