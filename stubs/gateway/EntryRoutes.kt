// Stand-in for the library gateway: the endpoints of the "entry" area (see Routes.kt).
package stubs.gateway

internal fun GatewayStub.addEntryRoutes() {
}
