package app.types.model

/**
 * Narrower constructor marker, the only input TypeOperations.getTypeParameter accepts.
 */
interface TypeConstructorRef : TypeConstructorMarker
