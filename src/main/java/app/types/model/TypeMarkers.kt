package app.types.model

// The marker interfaces of the type system that TypeOperations works over (as in Kotlin's
// type-system model): a type, its constructor, parameters and arguments, with no members.
interface KotlinTypeMarker
interface SimpleTypeMarker : KotlinTypeMarker
interface FlexibleTypeMarker : KotlinTypeMarker
interface CapturedTypeMarker : SimpleTypeMarker
interface DefinitelyNotNullTypeMarker : SimpleTypeMarker
interface TypeConstructorMarker
interface CapturedTypeConstructorMarker : TypeConstructorMarker
interface TypeParameterMarker
interface TypeArgumentMarker
interface TypeArgumentListMarker

/** Why a type was captured. */
enum class CaptureStatus { FOR_SUBTYPING, FOR_INCORPORATION, FROM_EXPRESSION }
