package com.selsanex.core.datamodels

/**
 * The gateway's answer to GET v2/libraries/{libraryDomain}: the library's settings themselves.
 */
typealias LibraryGatewayData = LibraryInformation
