package app.network

/**
 * The gateway API under the name the DI component creates it by (provideRetrofit().create(...)); the
 * repositories take it as LibraryService.
 */
interface GatewayService : LibraryService
