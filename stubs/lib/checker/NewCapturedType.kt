// Stand-in for the Kotlin compiler's captured types (org.jetbrains.kotlin.types.checker, shortened
// to `checker` in the first commit): only the names app.types.model.TypeOperations declares.
package checker

import app.types.model.CapturedTypeConstructorMarker
import app.types.model.CapturedTypeMarker
import types.SimpleType

abstract class NewCapturedType : SimpleType(), CapturedTypeMarker
interface NewCapturedTypeConstructor : CapturedTypeConstructorMarker
