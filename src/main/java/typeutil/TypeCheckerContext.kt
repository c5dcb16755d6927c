package typeutil

import types.KotlinType

/** The type checker whose equalTypes EqualTypesReference forwards to. */
interface TypeCheckerContext {
    fun equalTypes(a: KotlinType, b: KotlinType): Boolean
}
