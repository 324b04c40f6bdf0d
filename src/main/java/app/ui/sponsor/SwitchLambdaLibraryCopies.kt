/*
 * Runs one of many small computations, chosen by kind, on an untyped target: threshold lookup,
 * iterators, reflection property getters, type bounds, a map hash, member scopes, one-time
 * settings, nullability descriptions, annotation arguments and a copy of renderer options. invoke
 * holds most cases inline. It hands kinds 20 and 22 to memberScope and kinds 25 and 26 to
 * annotationArguments, and each helper switches on kind again. A wrong target type for the kind
 * fails at its cast.
 */
package app.ui.sponsor

import androidx.activity.OnBackPressedDispatcher
import app.core.EventBus
import auth.AuthFlow
import builtinnames.AnnotationNames
import builtinnames.BuiltinPackages
import builtins.JvmBuiltins
import com.cysanix.bridge.core.domain.models.Sponsor
import com.cysanix.hampshire.features.home.HomeViewModel
import com.cysanix.ticketing.ui.auth.TicketingAuthActivity
import com.cysanix.video2.youtube.YouTubeVideoActivity
import constants.EnumConstantValue
import dagger.hilt.android.internal.managers.f_2
import descriptors.LazyClassType
import events.AppEvent
import events.WebLinkEvent
import host.ScreenHost
import java.lang.reflect.Modifier
import javaannotations.JavaAnnotationMapper
import javaannotations.JavaAnnotationNames
import javaannotations.JavaRetentionAnnotation
import javaannotations.JavaTargetAnnotation
import javaarguments.JavaArrayArgument
import javaarguments.JavaEnumValueArgument
import kotlin.jvm.internal.Lambda
import modules.LazyScopeHolder
import modules.ModuleImpl
import names.ClassReference
import names.Name
import nullability.NullabilityReportSettings
import packages.PackageMemberScopes
import packageviews.PackageViewImpl
import pages.PageFragment
import pickers.ChoiceDialogs
import profile.ProfileFragment
import app.serial.lambdas.ProfileViewModel
import reflect.Property0Getter
import reflect.Property0Impl
import reflect.Property1Getter
import reflect.Property1Impl
import reflect.Property2Getter
import reflect.Property2Impl
import reflect.ReflectProperty
import reflect.ReflectSupport
import reflect.TypeImpl
import reflect.TypeParameterImpl
import reflectarguments.ReflectArrayArgument
import reflectarguments.ReflectEnumArgument
import auth.ui2.RegisterAccountFragment
import auth.ui2.SignUpChoiceHandler
import rendering.OptionProperty
import rendering.OptionsRenderer
import rendering.RendererOptions
import scopes.MemberScope
import thresholds.ThresholdEntryMapper
import thresholds.ThresholdSelector
import types.ScopeLists
import types.TypeProjection
import ralberel.WalletFragment

/**
 * Library roles of the merged sponsor SwitchLambda (Compose threshold anchors, stdlib iterators,
 * kotlin-reflect property getters, type parameters, member scopes, annotation arguments and the
 * descriptor renderer's options): their only callers are library copies, so they stand twice with
 * those libraries. Moved here whole; left out of the build.
 */
class SwitchLambdaLibraryCopies(
	@JvmField val target: Any?,
	@JvmField val kind: Int
) : Lambda<Any?>(0), () -> Any? {

	/**
	 * Any kind not listed below, including kinds under 11 and over 28, treats the target as a
	 * TypeProjection and returns its type.
	 */
	override fun invoke(): Any? = when (kind) {
		11 -> {
			// lastOrNull reads the whole sequence. It returns null when there are no entries or
			// when every limit is above the measured value.
			val selector = target as ThresholdSelector
			// Last entry whose limit does not exceed the measured value.
			selector.source.state().values().asSequence()
				.map(ThresholdEntryMapper)
				.lastOrNull { it.limit.value <= selector.measure(selector, it) }
		}
		12 -> f_2.o0(target as Array<*>)
		13 -> (target as Iterable<*>).iterator()
		14 -> ReflectSupport.resolve((target as ReflectProperty).descriptor())
		15 -> Property0Getter(target as Property0Impl)
		16 -> Property1Getter(target as Property1Impl)
		17 -> Property2Getter(target as Property2Impl)
		// Wraps each upper bound in a TypeImpl with a null second argument, keeping the declared
		// order.
		18 -> (target as TypeParameterImpl).descriptor.upperBounds.map { TypeImpl(it, null) }
		19 -> {
			// Sum of (127 * key hash) xor value hash, hashing array values by content.
			var result = 0
			// Adding the terms makes the result independent of entry order. Arrays hashed by
			// content let two maps with equal array values match. A single entry whose key hashes
			// to 1 and whose value hashes to 0 gives 127.
			for ((key, value) in target as Map<String, Any>) {
				val valueHash = when (value) {
					is BooleanArray -> value.contentHashCode()
					is CharArray -> value.contentHashCode()
					is ByteArray -> value.contentHashCode()
					is ShortArray -> value.contentHashCode()
					is IntArray -> value.contentHashCode()
					is FloatArray -> value.contentHashCode()
					is LongArray -> value.contentHashCode()
					is DoubleArray -> value.contentHashCode()
					is Array<*> -> value.contentHashCode()
					else -> value.hashCode()
				}
				// Multiplication and sum wrap around on Int overflow without error.
				result += (127 * key.hashCode()) xor valueHash
			}
			result
		}
		20 -> memberScope()
		21 -> {
			val builtins = target as JvmBuiltins
			val compute = builtins.settingsComputation
				?: throw AssertionError("JvmBuiltins instance has not been initialized properly")
			// The field is cleared only after compute() returns. A second invoke then finds it
			// null and throws the AssertionError. If compute throws, the field stays set.
			val settings = compute()
			// The computation runs only once.
			builtins.settingsComputation = null
			settings
		}
		22 -> memberScope()
		23 -> {
			val classType = target as LazyClassType
			classType.resolver.findClass(classType.classId).defaultType()
		}
		24 -> {
			val settings = target as NullabilityReportSettings
			// Order of the result: the global level, then "under-migration:" with the migration
			// level if set, then one "@key:description" per user-defined entry. A global "warn"
			// with no migration level and no entries gives a one-element array.
			buildList {
				add(settings.globalLevel.description)
				val migrationLevel = settings.migrationLevel
				if (migrationLevel != null) {
					add("under-migration:" + migrationLevel.description)
				}
				for (entry in settings.userDefinedLevels.entries) {
					add("@" + entry.key + ":" + entry.value.description)
				}
			}.toTypedArray()
		}
		25 -> annotationArguments()
		26 -> annotationArguments()
		27 -> {
			val scopes = target as PackageMemberScopes
			// Binary classes for which createScope returns null are dropped.
			val memberScopes = scopes.packageFragment.binaryClasses.values.mapNotNull {
				scopes.context.components.scopeResolver.createScope(scopes.packageFragment, it)
			}
			ScopeLists.compact(memberScopes).toTypedArray()
		}
		28 -> {
			// Copies every option property into a fresh, locked options instance.
			val options = (target as OptionsRenderer).options
			val copy = RendererOptions()
			for (field in RendererOptions::class.java.declaredFields) {
				// Static fields are skipped. Fields that do not hold an OptionProperty keep the
				// values a fresh RendererOptions starts with.
				if (field.modifiers and Modifier.STATIC == 0) {
					field.isAccessible = true
					val property = field.get(options) as? OptionProperty
					if (property != null) {
						field.name.startsWith("is")
						val ownerClass = RendererOptions::class
						var capitalized = field.name
						if (capitalized.length > 0) {
							capitalized = capitalized[0].uppercaseChar() + capitalized.substring(1)
						}
						// The property reference is created but not used further.
						kotlin.jvm.internal.s_2(ownerClass, field.name, "get" + capitalized)
						// Each copied property takes the source value but is bound to the copy, so
						// later changes to the copy do not reach the source.
						field.set(copy, OptionProperty(property.value, copy))
					}
				}
			}
			// Adds two annotation names to the copy's excluded set. Locking comes last, after
			// every field has been set.
			copy.excludedAnnotations = copy.excludedAnnotations +
				listOf(AnnotationNames.excludedAnnotation, AnnotationNames.excludedTypeAnnotation)
			copy.locked = true
			OptionsRenderer(copy)
		}
		else -> (target as TypeProjection).type
	}

	/**
	 * Kind 20 takes the builtins package view of the module. Every other kind, reached from invoke
	 * only as 22, calls the holder's factory with its stored argument.
	 */
	fun memberScope(): MemberScope = when (kind) {
		20 -> ((target as ModuleImpl).packageView(BuiltinPackages.builtinsPackage) as PackageViewImpl).memberScope
		else -> {
			val holder = target as LazyScopeHolder
			holder.factory(holder.argument) as MemberScope
		}
	}

	/**
	 * Kind 25 reads a retention annotation and any other kind reads a target annotation. When no
	 * value can be mapped, both return an empty map.
	 */
	fun annotationArguments(): Map<*, *> = when (kind) {
		25 -> {
			val argument = (target as JavaRetentionAnnotation).argument
			val enumArgument = argument as? JavaEnumValueArgument
			val retention = if (enumArgument != null) {
				// The lookup uses the enum constant's name. An unknown name gives a null
				// retention, and so an empty map.
				JavaAnnotationMapper.retentions[Name.of((enumArgument as ReflectEnumArgument).value.name).asString()]
			} else {
				null
			}
			val value = if (retention != null) {
				EnumConstantValue(ClassReference.ofTopLevel(AnnotationNames.annotationRetention), Name.of(retention.name))
			} else {
				null
			}
			val arguments = if (value != null) f_2.s0(Pair(JavaAnnotationNames.retentionValueName, value)) else null
			arguments ?: emptyMap<Any, Any>()
		}
		else -> {
			val argument = (target as JavaTargetAnnotation).argument
			// An array argument maps all its elements. A single enum argument is mapped as a
			// one-element list. Any other argument gives null, and so an empty map.
			val value = if (argument is JavaArrayArgument) {
				JavaAnnotationMapper.mapTargets((argument as ReflectArrayArgument).elements())
			} else if (argument is JavaEnumValueArgument) {
				JavaAnnotationMapper.mapTargets(listOf(argument))
			} else {
				null
			}
			val arguments = if (value != null) f_2.s0(Pair(JavaAnnotationNames.targetValueName, value)) else null
			arguments ?: emptyMap<Any, Any>()
		}
	}
}
