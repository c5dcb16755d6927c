/*
 * Acts as a bound two-argument function reference to equalTypes on a TypeCheckerContext receiver.
 * It reports its owner class, JVM signature and name for reflection, and forwards invoke to that
 * receiver.
 */
package typeutil

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import types.KotlinType

internal class EqualTypesReference(receiver: TypeCheckerContext) : FunctionReference(2, receiver as Any), Function2<KotlinType, KotlinType, Any?> {
  override fun getOwner(): KDeclarationContainer {
    return Reflection.getOrCreateKotlinClass(TypeCheckerContext::class.java);
  }

  override fun getSignature(): String {
    return "equalTypes(Lorg/jetbrains/kotlin/types/KotlinType;Lorg/jetbrains/kotlin/types/KotlinType;)Z";
  }

  override val name: String
    get() = "equalTypes"

  /**
   * The result is declared as Boolean, narrowing the Any? of Function2.
   */
  override fun invoke(p1: KotlinType, p2: KotlinType): Boolean {
    return (receiver as TypeCheckerContext).equalTypes(p1, p2);
  }
}
