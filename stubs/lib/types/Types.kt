// Stand-in for the Kotlin compiler's type classes (org.jetbrains.kotlin.types, shortened to `types`
// in the first commit; the compiler is no dependency of the app): only the names that
// app.types.model.TypeOperations and typeutil declare, without members.
package types

import app.types.model.CapturedTypeMarker
import app.types.model.DefinitelyNotNullTypeMarker
import app.types.model.KotlinTypeMarker
import app.types.model.SimpleTypeMarker
import app.types.model.TypeArgumentMarker
import app.types.model.TypeConstructorMarker

abstract class KotlinType : KotlinTypeMarker
abstract class UnwrappedType : KotlinType()
abstract class SimpleType : UnwrappedType(), SimpleTypeMarker
abstract class DefinitelyNotNullType : SimpleType(), DefinitelyNotNullTypeMarker
interface TypeConstructor : TypeConstructorMarker
interface TypeProjection : TypeArgumentMarker
interface CapturedProjection : TypeProjection

/** Variance as the type checker spells it; app.types.model.toVariance maps it to Variance. */
enum class TypeVariance { INVARIANT, IN_VARIANCE, OUT_VARIANCE }
