// Stand-in for the Kotlin compiler's descriptor of a type parameter (org.jetbrains.kotlin.descriptors,
// shortened to `descriptors` in the first commit): only the name app.types.model.TypeOperations declares.
package descriptors

import app.types.model.TypeParameterMarker

interface TypeParameterDescriptor : TypeParameterMarker
