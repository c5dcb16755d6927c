package com.selsanex.core.datamodels

/**
 * The gateway's error body: a classification such as "ILSException", a message, and details in meta
 * (e.g. searchId, or fullName and homeLink of a disabled site).
 */
data class ErrorGatewayData(val classification: String?, val message: String?, val meta: Map<String, Any>?)
