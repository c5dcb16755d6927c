/*
 * Declares the type-system queries and conversions a checker needs, expressed over marker
 * interfaces. Many methods accept abstract markers but return concrete classes such as SimpleType,
 * UnwrappedType or KotlinType, so an implementation bridges the marker model to the classic type
 * representation. Flexible, captured and definitely-not-null types each get their own accessors.
 * Because it extends TypeEqualityChecker, implementers must also answer areEqualTypes.
 */
package app.types.model

import checker.NewCapturedType
import checker.NewCapturedTypeConstructor

import descriptors.TypeParameterDescriptor

import types.CapturedProjection
import types.DefinitelyNotNullType
import types.KotlinType
import types.SimpleType
import types.TypeConstructor
import types.TypeProjection
import types.UnwrappedType

interface TypeOperations : TypeEqualityChecker {
    fun verifyTypeConstructor(type: SimpleTypeMarker, constructor: TypeConstructorMarker)

    fun isMarkedNullable(type: KotlinTypeMarker): Boolean

    fun getParameterVariance(parameter: TypeParameterMarker): Variance

    fun asTypeProjection(type: KotlinTypeMarker): TypeProjection

    fun isClassConstructor(constructor: TypeConstructorMarker): Boolean

    fun isIntersectionConstructor(constructor: TypeConstructorMarker): Boolean

    fun isStubType(type: SimpleTypeMarker): Boolean

    /**
     * Returns an untyped Set, unlike getSupertypes below, which takes a constructor and yields
     * KotlinTypeMarker values.
     */
    fun collectSupertypes(type: SimpleTypeMarker): Set<*>

    /**
     * Accepts only the narrower TypeConstructorRef and answers with a descriptor rather than a
     * TypeParameterMarker.
     */
    fun getTypeParameter(constructor: TypeConstructorRef): TypeParameterDescriptor

    fun isDenotable(constructor: TypeConstructorMarker): Boolean

    fun isIntegerLiteralConstructor(constructor: TypeConstructorMarker): Boolean

    fun getLowerType(type: CapturedTypeMarker): UnwrappedType

    fun asNewCapturedType(type: SimpleTypeMarker): NewCapturedType

    fun isOldCapturedType(type: CapturedTypeMarker): Boolean

    fun getProjection(constructor: CapturedTypeConstructorMarker): CapturedProjection

    fun getParametersCount(constructor: TypeConstructorMarker): Int

    fun isError(type: KotlinTypeMarker): Boolean

    fun isProjectionNotNull(type: CapturedTypeMarker): Boolean

    /**
     * The element type is unchecked here; the inputs collapse into one UnwrappedType.
     */
    fun intersectTypes(types: ArrayList<*>): UnwrappedType

    fun asKotlinType(type: KotlinTypeMarker): KotlinType

    fun isPrimitiveType(type: SimpleTypeMarker): Boolean

    fun hasRecursiveBounds(parameter: TypeParameterMarker, constructor: TypeConstructorMarker): Boolean

    fun isSingleClassifierType(type: SimpleTypeMarker): Boolean

    /**
     * Applies to flexible types only; lowerBoundIfFlexible and upperBoundIfFlexible further down
     * take any KotlinTypeMarker.
     */
    fun getUpperBound(type: FlexibleTypeMarker): SimpleType

    fun isDynamic(type: KotlinTypeMarker): Boolean

    fun getLowerBound(type: FlexibleTypeMarker): SimpleType

    fun isStarProjection(argument: TypeArgumentMarker): Boolean

    /**
     * Takes the target nullability as a flag, whereas makeNullable takes no flag and returns a
     * marker.
     */
    fun withNullability(type: SimpleTypeMarker, nullable: Boolean): SimpleType

    /**
     * Like getParameterVariance, this yields the app Variance enum, which toVariance produces from
     * TypeVariance.
     */
    fun getArgumentVariance(argument: TypeArgumentMarker): Variance

    fun asCapturedType(type: SimpleTypeMarker): CapturedTypeMarker

    fun getSupertypes(constructor: TypeConstructorMarker): Collection<KotlinTypeMarker>

    fun getClassicTypeConstructor(type: SimpleTypeMarker): TypeConstructor

    fun getCapturedConstructor(type: CapturedTypeMarker): NewCapturedTypeConstructor

    fun lowerBoundIfFlexible(type: KotlinTypeMarker): SimpleType

    fun unwrap(type: KotlinTypeMarker): UnwrappedType

    fun isNullableType(type: KotlinTypeMarker): Boolean

    fun isSimpleTypeMarkedNullable(type: SimpleTypeMarker): Boolean

    fun hasFlexibleNullability(type: KotlinTypeMarker): Boolean

    fun isAnyConstructor(constructor: TypeConstructorMarker): Boolean

    fun getOriginal(type: DefinitelyNotNullTypeMarker): SimpleType

    fun getArgumentListSize(list: TypeArgumentListMarker): Int

    /**
     * Returns a marker, while its lower-bound counterpart returns a concrete SimpleType.
     */
    fun upperBoundIfFlexible(type: KotlinTypeMarker): SimpleTypeMarker

    /**
     * Indexes arguments of any type; getSimpleTypeArgument is the simple-type variant, and
     * getArgumentsCount gives the count.
     */
    fun getArgument(type: KotlinTypeMarker, index: Int): TypeArgumentMarker

    fun getTypeConstructor(type: KotlinTypeMarker): TypeConstructorMarker

    fun makeNullable(type: KotlinTypeMarker): KotlinTypeMarker

    fun isNothingConstructor(constructor: TypeConstructorMarker): Boolean

    fun getParameter(constructor: TypeConstructorMarker, index: Int): TypeParameterMarker

    fun areEqualTypeConstructors(first: TypeConstructorMarker, second: TypeConstructorMarker): Boolean

    fun getSimpleTypeArgument(type: SimpleTypeMarker, index: Int): TypeArgumentMarker

    fun isIntegerLiteralType(type: SimpleTypeMarker): Boolean

    fun getArgumentType(argument: TypeArgumentMarker): UnwrappedType

    fun getCaptureStatus(type: CapturedTypeMarker): CaptureStatus

    fun asDefinitelyNotNullType(type: SimpleTypeMarker): DefinitelyNotNullType

    /**
     * Takes the same CaptureStatus type that getCaptureStatus reports for a captured type.
     */
    fun captureFromArguments(type: SimpleTypeMarker, status: CaptureStatus): SimpleType

    fun getArguments(type: SimpleTypeMarker): TypeArgumentListMarker

    /**
     * With getArgumentListSize, this lets callers walk any TypeArgumentListMarker, including
     * ArgumentList, without knowing its concrete class.
     */
    fun getArgumentFromList(list: TypeArgumentListMarker, index: Int): TypeArgumentMarker

    fun isNotNullType(type: SimpleTypeMarker): Boolean

    fun getArgumentsCount(type: KotlinTypeMarker): Int

    fun isFinalClassConstructor(constructor: TypeConstructorMarker): Boolean

    fun isClassType(type: SimpleTypeMarker): Boolean

    fun asSimpleType(type: KotlinTypeMarker): SimpleTypeMarker
}
