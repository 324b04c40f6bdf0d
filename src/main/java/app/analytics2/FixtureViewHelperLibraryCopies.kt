/*
 * Implements the type-system context interfaces by forwarding most queries to static helpers on
 * ClientDefaults, passing itself in where a helper needs the context, and adds its own logic only
 * for bound fallbacks, argument-list access and a few nullability tests. It also builds a
 * process-wide BroadcastSessionManager on first use, and sends app event bundles to an external
 * receiver service. sendEvents first calls resolveReceiverIntent, then binds, waits for the
 * connection, sends one binder transaction and unbinds. Both service methods check FensaTix first
 * and return null once this object is flagged, and they turn any Throwable into a FensaTix report
 * and a null result.
 */
package app.analytics2

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.RemoteException
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.callbacks.SharedCallback
import app.checker.NewCapturedTypeConstructor
import app.checker.SupertypesPolicy
import fensatix.FensaTix
import app.handlers.DefaultHandler
import app.inference.CapturedType
import app.inference.CapturedTypeConstructor
import app.model.ArgumentList
import app.model.CaptureStatus
import app.model.CapturedTypeMarker
import app.model.DefinitelyNotNullTypeMarker
import app.model.FlexibleTypeMarker
import app.model.KotlinTypeMarker
import app.model.SimpleTypeMarker
import app.model.TypeArgumentListMarker
import app.model.TypeConstructorMarker
import app.model.TypeParameterMarker
import app.model.TypeVariance
import app.raw.RawFlexibleType
import app.receiver.ReceiverServiceProxy
import app.receiver.ReceiverServiceStub
import app.sdk.ApplicationContextHolder
import app.sdk.BroadcastSessionManager
import app.sdk.SessionCache
import app.support.ClientDefaults
import app.support.PackageSignatureChecker
import app.types.DefinitelyNotNullType
import app.types.DynamicType
import app.types.FlexibleType
import app.types.SimpleType
import app.types.TypeConstructor
import app.types.TypeProjection
import app.types.UnwrappedType
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.c0_2

/**
 * Decompiled library code that R8 merged into FixtureViewHelper: kotlin-reflect's
 * ClassicTypeSystemContext and the Facebook SDK's on-device-processing RemoteServiceWrapper and
 * broadcast-session singleton. Left out of the build.
 */
class FixtureViewHelperLibraryCopies : TypeSystemBackendContext, TypeInferenceContext, i3_2, ClassicTypeContext, InstanceProvider {

    /**
     * Holds several separately constructed instances plus a shared callback and handler, all
     * created when the class is first loaded.
     */
    companion object {
        /**
         * Has three states, and null means it has not been set, so code that reads it must treat
         * null apart from false.
         */
        @JvmField
        var enabled: Boolean? = null

        @JvmField
        val INSTANCE = FixtureViewHelperLibraryCopies()

        @JvmField
        val DEFAULT = FixtureViewHelperLibraryCopies()

        @JvmField
        val SHARED = FixtureViewHelperLibraryCopies()

        @JvmField
        val PRIMARY = FixtureViewHelperLibraryCopies()

        @JvmField
        val SHARED_CALLBACK = SharedCallback(11)

        @JvmField
        val SECONDARY = FixtureViewHelperLibraryCopies()

        @JvmField
        val GLOBAL = FixtureViewHelperLibraryCopies()

        @JvmField
        val DEFAULT_HANDLER = DefaultHandler()

        @JvmField
        val COMMON = FixtureViewHelperLibraryCopies()
    }


    /**
     * With a type that has two arguments, index 1 returns the second argument, while index 2 or -1
     * returns null before ClientDefaults.getArgument is ever called.
     */
    override fun getArgumentOrNull(type: SimpleTypeMarker, index: Int): TypeProjection? {
        // Out-of-range indexes, including negative ones, give null instead of failing.
        if (index >= 0 && index < ClientDefaults.argumentsCount(type)) {
            return ClientDefaults.getArgument(type, index)
        }
        return null
    }

    override fun makeDefinitelyNotNullOrNotNull(type: KotlinTypeMarker): KotlinTypeMarker =
        ClientDefaults.makeDefinitelyNotNullOrNotNull(this, type)

    /**
     * Unwraps a definitely-not-null type to the type it was built from, so callers get an ordinary
     * simple type back in every case.
     */
    override fun originalIfDefinitelyNotNullable(type: SimpleTypeMarker): SimpleTypeMarker {
        val definitelyNotNull = ClientDefaults.asDefinitelyNotNullType(type)
        if (definitelyNotNull != null) {
            // Falls back to the type itself when it is not definitely-not-null or has no original.
            val original = ClientDefaults.original(definitelyNotNull)
            if (original != null) {
                return original
            }
        }
        return type
    }

    override fun asDefinitelyNotNullType(type: SimpleTypeMarker): DefinitelyNotNullType? =
        ClientDefaults.asDefinitelyNotNullType(type)

    override fun captureFromArguments(type: SimpleTypeMarker, status: CaptureStatus): SimpleType? =
        ClientDefaults.captureFromArguments(type, status)

    override fun withNullability(type: SimpleTypeMarker, nullable: Boolean): SimpleType? =
        ClientDefaults.withNullability(type, nullable)

    override fun possibleIntegerTypes(type: SimpleTypeMarker): Set<*> =
        ClientDefaults.possibleIntegerTypes(this, type)

    override fun capturedTypeConstructor(type: CapturedTypeMarker): NewCapturedTypeConstructor =
        ClientDefaults.capturedTypeConstructor(type)

    /**
     * Converts to a simple type first, so any type that is not simple answers false without
     * reaching the definitely-not-null check.
     */
    override fun isDefinitelyNotNullType(type: KotlinTypeMarker): Boolean {
        val simpleType = ClientDefaults.asSimpleType(type)
        return (if (simpleType != null) ClientDefaults.asDefinitelyNotNullType(simpleType) else null) != null
    }

    override fun identicalArguments(first: SimpleTypeMarker, second: SimpleTypeMarker): Boolean =
        ClientDefaults.identicalArguments(first, second)

    override fun createFlexibleType(lowerBound: SimpleTypeMarker, upperBound: SimpleTypeMarker): UnwrappedType =
        ClientDefaults.createFlexibleType(this, lowerBound, upperBound)

    override fun lowerType(type: CapturedTypeMarker): UnwrappedType? = ClientDefaults.lowerType(type)

    /**
     * Decides from the type's constructor alone, so the type's nullability and arguments do not
     * affect the answer.
     */
    override fun isClassType(type: SimpleTypeMarker): Boolean =
        ClientDefaults.isClassTypeConstructor(ClientDefaults.typeConstructor(type))

    override fun intersectTypes(types: ArrayList<*>): UnwrappedType = ClientDefaults.intersectTypes(types)

    override fun projection(constructor: CapturedTypeConstructor): TypeProjection =
        ClientDefaults.projection(constructor)

    override fun asDynamicType(type: KotlinTypeMarker): DynamicType? = ClientDefaults.asDynamicType(type)

    override fun asSimpleType(type: KotlinTypeMarker): SimpleType? = ClientDefaults.asSimpleType(type)

    /**
     * For a flexible type this returns its upper bound, and for a simple type it falls through to
     * asSimpleType, which returns that type.
     */
    override fun upperBoundIfFlexible(type: KotlinTypeMarker): SimpleType {
        val flexibleType = ClientDefaults.asFlexibleType(type)
        if (flexibleType != null) {
            val upperBound = ClientDefaults.upperBound(flexibleType)
            if (upperBound != null) {
                return upperBound
            }
        }
        // Throws a NullPointerException when the type is neither flexible with an upper bound nor
        // simple.
        return ClientDefaults.asSimpleType(type)!!
    }

    override fun asFlexibleType(type: KotlinTypeMarker): FlexibleType? = ClientDefaults.asFlexibleType(type)

    override fun isMarkedNullable(type: SimpleTypeMarker): Boolean = ClientDefaults.isMarkedNullable(type)

    override fun isStubType(type: SimpleTypeMarker): Boolean = ClientDefaults.isStubType(type)

    override fun parametersCount(constructor: TypeConstructorMarker): Int =
        ClientDefaults.parametersCount(constructor)

    /**
     * Both bounds come from the IfFlexible helpers, so a simple type reads the same type on both
     * sides and answers false. A flexible type whose lower bound is not marked nullable while its
     * upper bound is gives true.
     */
    override fun hasFlexibleNullability(type: UnwrappedType): Boolean =
        ClientDefaults.isMarkedNullable(lowerBoundIfFlexible(type)) != ClientDefaults.isMarkedNullable(upperBoundIfFlexible(type))

    override fun isProjectionNotNull(type: CapturedTypeMarker): Boolean = ClientDefaults.isProjectionNotNull(type)

    override fun simpleTypeConstructor(type: SimpleTypeMarker): TypeConstructor = ClientDefaults.typeConstructor(type)

    override fun asCapturedType(type: SimpleTypeMarker): CapturedTypeMarker? = ClientDefaults.asCapturedType(this, type)

    /**
     * A type that is neither simple nor flexible with a lower bound reaches the non-null assertion
     * in lowerBoundIfFlexible and throws.
     */
    override fun typeConstructor(type: KotlinTypeMarker): TypeConstructor {
        val simpleType = ClientDefaults.asSimpleType(type)
        // Flexible types resolve through their lower bound.
        return ClientDefaults.typeConstructor(simpleType ?: lowerBoundIfFlexible(type))
    }

    override fun lowerBound(type: FlexibleTypeMarker): SimpleType? = ClientDefaults.lowerBound(type)

    /**
     * This mirrors upperBoundIfFlexible, and typeConstructor and hasFlexibleNullability depend on
     * it.
     */
    override fun lowerBoundIfFlexible(type: KotlinTypeMarker): SimpleType {
        val flexibleType = ClientDefaults.asFlexibleType(type)
        if (flexibleType != null) {
            val lowerBound = ClientDefaults.lowerBound(flexibleType)
            if (lowerBound != null) {
                return lowerBound
            }
        }
        // Throws a NullPointerException when the type is neither flexible with a lower bound nor
        // simple.
        return ClientDefaults.asSimpleType(type)!!
    }

    /**
     * A simple type counts its own type arguments, for example 2 for a map type, while an
     * ArgumentList reports its list size.
     */
    override fun size(arguments: TypeArgumentListMarker): Int {
        val size: Int
        // Accepts either a simple type or an ArgumentList; anything else raises
        // IllegalStateException.
        if (arguments is SimpleTypeMarker) {
            size = ClientDefaults.argumentsCount(arguments as KotlinTypeMarker)
        } else {
            if (arguments !is ArgumentList) {
                error("unknown type argument list type: $arguments, ${arguments::class}")
            }
            size = arguments.size
        }
        return size
    }

    override fun supertypes(constructor: TypeConstructorMarker): Collection<*> = ClientDefaults.supertypes(constructor)

    override fun hasRecursiveBounds(parameter: TypeParameterMarker, selfConstructor: TypeConstructorMarker): Boolean =
        ClientDefaults.hasRecursiveBounds(parameter, selfConstructor)

    override fun isCommonFinalClassConstructor(constructor: TypeConstructorMarker): Boolean =
        ClientDefaults.isCommonFinalClassConstructor(constructor)

    override fun checkFlexibleType(type: KotlinTypeMarker) {
        // The result is discarded; any effect comes only from the call itself.
        ClientDefaults.asFlexibleType(type)
    }

    /**
     * Uses the same two accepted shapes as size, so a caller can loop index from 0 to size minus 1
     * on either shape and get an argument for each.
     */
    override fun argumentAt(arguments: TypeArgumentListMarker, index: Int): TypeProjection {
        val argument: TypeProjection
        if (arguments is SimpleTypeMarker) {
            argument = ClientDefaults.getArgument(arguments as KotlinTypeMarker, index)
        } else {
            if (arguments !is ArgumentList) {
                error("unknown type argument list type: $arguments, ${arguments::class}")
            }
            // An index outside the list throws.
            argument = arguments[index] as TypeProjection
        }
        return argument
    }

    override fun isAnyConstructor(constructor: TypeConstructorMarker): Boolean = ClientDefaults.isAnyConstructor(constructor)

    override fun isDenotable(constructor: TypeConstructorMarker): Boolean = ClientDefaults.isDenotable(constructor)

    override fun getArgument(type: KotlinTypeMarker, index: Int): TypeProjection = ClientDefaults.getArgument(type, index)

    override fun substitutionSupertypePolicy(type: SimpleTypeMarker): SupertypesPolicy =
        ClientDefaults.substitutionSupertypePolicy(this, type)

    override fun getParameter(constructor: TypeConstructorMarker, index: Int): TypeParameterMarker =
        ClientDefaults.getParameter(constructor, index)

    override fun isIntegerLiteralTypeConstructor(constructor: TypeConstructorMarker): Boolean =
        ClientDefaults.isIntegerLiteralTypeConstructor(constructor)

    override fun isIntersection(constructor: TypeConstructorMarker): Boolean = ClientDefaults.isIntersection(constructor)

    /**
     * Needs both a Nothing constructor and a non-nullable type, so a nullable Nothing answers
     * false. The constructor comes from typeConstructor here, so flexible types are judged by
     * their lower bound.
     */
    override fun isNothing(type: KotlinTypeMarker): Boolean =
        ClientDefaults.isNothingConstructor(typeConstructor(type)) && !ClientDefaults.isNullableType(type)

    override fun parameterVariance(parameter: TypeParameterMarker): TypeVariance = ClientDefaults.parameterVariance(parameter)

    override fun checkStubTypeForSubtyping(type: SimpleTypeMarker) {
        ClientDefaults.checkStubTypeForSubtyping(type)
    }

    override fun isNothingConstructor(constructor: TypeConstructorMarker): Boolean =
        ClientDefaults.isNothingConstructor(constructor)

    override fun isError(type: KotlinTypeMarker): Boolean = ClientDefaults.isError(type)

    override fun getArguments(type: KotlinTypeMarker): List<*> = ClientDefaults.getArguments(type)

    override fun checkStubTypeForInference(type: SimpleTypeMarker) {
        ClientDefaults.checkStubTypeForInference(type)
    }

    /**
     * Reads the projection's own flag and does not go through ClientDefaults.
     */
    override fun isStarProjection(argument: TypeProjection): Boolean = argument.isStarProjection

    override fun checkTypeConstructor(type: SimpleTypeMarker, constructor: TypeConstructorMarker) {
        // Nothing to check for these types.
    }

    /**
     * Like isClassType, this looks only at the type's constructor.
     */
    override fun isIntegerLiteralType(type: SimpleTypeMarker): Boolean =
        ClientDefaults.isIntegerLiteralTypeConstructor(ClientDefaults.typeConstructor(type))

    /**
     * A raw type is recognised only by its class, so any flexible type other than a
     * RawFlexibleType answers false.
     */
    override fun isRawType(type: KotlinTypeMarker): Boolean = type is RawFlexibleType

    override fun getParameters(constructor: TypeConstructorMarker): List<*> = ClientDefaults.getParameters(constructor)

    override fun isCapturedType(type: SimpleTypeMarker): Boolean {
        val simpleType = ClientDefaults.asSimpleType(type)
        // True only for simple types that are captured types.
        return (if (simpleType != null) ClientDefaults.asCapturedType(this, simpleType) else null) != null
    }

    override fun makeNullable(type: KotlinTypeMarker): UnwrappedType = ClientDefaults.makeNullable(type)

    override fun asArgumentList(type: SimpleTypeMarker): TypeArgumentListMarker = ClientDefaults.asArgumentList(type)

    override fun areEqualTypeConstructors(first: TypeConstructorMarker, second: TypeConstructorMarker): Boolean =
        ClientDefaults.areEqualTypeConstructors(first, second)

    override fun argumentsCount(type: KotlinTypeMarker): Int = ClientDefaults.argumentsCount(type)

    /**
     * Double-checked creation: the fast path returns the stored manager without locking, and the
     * second read inside the lock makes sure that when two threads both see null, only the first
     * builds a manager. The application context must already be available from
     * ApplicationContextHolder when the first call happens.
     */
    fun getSessionManager(): BroadcastSessionManager {
        val current = BroadcastSessionManager.instance
        if (current == null) {
            // Created once, under a lock.
            return synchronized(FixtureViewHelperLibraryCopies::class.java) {
                var manager = BroadcastSessionManager.instance
                if (manager == null) {
                    val broadcastManager =
                        LocalBroadcastManager.getInstance(ApplicationContextHolder.getApplicationContext())
                    val cache = SessionCache()
                    manager = BroadcastSessionManager(broadcastManager, cache)
                    BroadcastSessionManager.instance = manager
                }
                manager
            }
        }
        return current
    }

    override fun getType(argument: TypeProjection): UnwrappedType = argument.type.unwrap()

    fun resolveReceiverIntent(context: Context): Intent? {
        // Once FensaTix has flagged this object, every call returns null without touching the
        // package manager.
        if (FensaTix.isObjectCrashing(this)) {
            return null
        }
        try {
            // Without a package manager neither package can be checked, so the method returns
            // null.
            val packageManager: PackageManager? = context.packageManager
            if (packageManager != null) {
                // Both candidates use the same action and differ only in the package they target.
                val intent = Intent("ReceiverService")
                intent.setPackage("com.facebook.katana")
                // A package is accepted only when it both resolves the service and passes the
                // signature check. The first package is preferred, and the second is tried only if
                // the first fails either test.
                if (packageManager.resolveService(intent, 0) != null &&
                    PackageSignatureChecker.validateSignature(context, "com.facebook.katana")
                ) {
                    return intent
                }
                val fallbackIntent = Intent("ReceiverService")
                fallbackIntent.setPackage("com.facebook.wakizashi")
                if (packageManager.resolveService(fallbackIntent, 0) != null &&
                    PackageSignatureChecker.validateSignature(context, "com.facebook.wakizashi")
                ) {
                    return fallbackIntent
                }
            }
            // Reached when there is no package manager or when neither candidate passes both
            // tests.
            return null
        } catch (e: Throwable) {
            FensaTix.handleThrowable(this, e)
            return null
        }
    }

    override fun getVariance(argument: TypeProjection): TypeVariance = c0_2.p(argument.projectionKind)

    /**
     * Any type that is not simple answers false here, including a flexible type whose bounds are
     * nullable.
     */
    fun isMarkedNullableSimpleType(type: KotlinTypeMarker): Boolean =
        type is SimpleTypeMarker && ClientDefaults.isMarkedNullable(type)

    override fun isClassTypeConstructor(constructor: TypeConstructorMarker): Boolean =
        ClientDefaults.isClassTypeConstructor(constructor)

    override fun captureStatus(type: CapturedTypeMarker): CaptureStatus = ClientDefaults.captureStatus(type)

    fun makeSimpleTypeNullable(type: KotlinTypeMarker): KotlinTypeMarker {
        val simpleType = ClientDefaults.asSimpleType(type)
        if (simpleType != null) {
            // Non-simple types, or types whose nullable form is null, are returned unchanged.
            val nullableType = ClientDefaults.withNullability(simpleType, true)
            if (nullableType != null) {
                return nullableType
            }
        }
        return type
    }

    override fun original(type: DefinitelyNotNullTypeMarker): SimpleType? = ClientDefaults.original(type)

    override fun upperBound(type: FlexibleTypeMarker): SimpleType? = ClientDefaults.upperBound(type)

    /**
     * Returns null when FensaTix has flagged this object or an unexpected Throwable escaped.
     * Otherwise it returns SERVICE_NOT_AVAILABLE, SERVICE_ERROR or OPERATION_SUCCESS according to
     * how far the binding got. The call blocks for up to 5 seconds while it waits for the service,
     * so it should not run on a thread that delivers the connection callback.
     */
    fun sendEvents(eventType: AppEventType, applicationId: String, appEvents: List<*>): ResultCode? {
        if (FensaTix.isObjectCrashing(this)) {
            return null
        }
        try {
            // Stays SERVICE_NOT_AVAILABLE when no receiver intent resolves or the binder never
            // arrives.
            var result = ResultCode.SERVICE_NOT_AVAILABLE
            val context = ApplicationContextHolder.getApplicationContext()
            val intent = resolveReceiverIntent(context)
            if (intent != null) {
                // The waiter's latch and binder are read only after bindService succeeds and the
                // wait has ended.
                val connection = ServiceConnectionWaiter()
                // BIND_AUTO_CREATE asks the system to start the service if it is not already
                // running.
                if (context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
                    try {
                        try {
                            // The wait gives up after 5 seconds, and its result is ignored. If the
                            // service has not connected by then, the binder is null and the result
                            // stays SERVICE_NOT_AVAILABLE, yet the service is still unbound below.
                            connection.latch.await(5L, TimeUnit.SECONDS)
                            val binder: IBinder? = connection.binder
                            if (binder != null) {
                                // The stub converts the raw binder into the service interface,
                                // which is then cast to the proxy type to reach its remote binder
                                // directly.
                                val service = ReceiverServiceStub.asInterface(binder)
                                val bundle: Bundle? = AppEventsHelper.buildEventsBundle(eventType, applicationId, appEvents)
                                if (bundle != null) {
                                    // Hands the bundle to the receiver service over the binder.
                                    val proxy = service as ReceiverServiceProxy
                                    val data = Parcel.obtain()
                                    val reply = Parcel.obtain()
                                    try {
                                        // Wire layout: interface token, then 1 to mark a non-null
                                        // bundle, then the bundle itself. It is sent as
                                        // transaction code 1, and the reply int is read and
                                        // dropped.
                                        data.writeInterfaceToken("com.facebook.ppml.receiver.IReceiverService")
                                        data.writeInt(1)
                                        bundle.writeToParcel(data, 0)
                                        proxy.remote.transact(1, data, reply, 0)
                                        // Rethrows an exception sent back by the remote side, so
                                        // it lands in the RemoteException branch and becomes
                                        // SERVICE_ERROR.
                                        reply.readException()
                                        reply.readInt()
                                    } finally {
                                        // Both parcels go back to the pool even when transact or
                                        // readException throws.
                                        reply.recycle()
                                        data.recycle()
                                    }
                                    bundle.toString()
                                }
                                // Set whenever a binder arrived and no exception was thrown,
                                // including when buildEventsBundle returned null and nothing was
                                // sent.
                                result = ResultCode.OPERATION_SUCCESS
                            }
                        } catch (e: InterruptedException) {
                            // An interrupted wait is reported the same way as a remote failure,
                            // and the service is still unbound afterwards.
                            result = ResultCode.SERVICE_ERROR
                            ApplicationContextHolder.loggingBehaviors
                        } catch (e: RemoteException) {
                            result = ResultCode.SERVICE_ERROR
                            ApplicationContextHolder.loggingBehaviors
                        }
                    } catch (e: Throwable) {
                        // Unexpected errors unbind first and are then rethrown. The outer catch
                        // hands them to FensaTix, so the caller gets null rather than a result
                        // code.
                        context.unbindService(connection)
                        ApplicationContextHolder.loggingBehaviors
                        throw e
                    }
                    // The normal path, including the InterruptedException and RemoteException
                    // branches, unbinds here, so every successful bindService is matched by one
                    // unbindService.
                    context.unbindService(connection)
                } else {
                    // bindService returning false counts as an error, whereas having no resolvable
                    // intent leaves SERVICE_NOT_AVAILABLE.
                    result = ResultCode.SERVICE_ERROR
                }
            }
            // Once the binding has been attempted, the value here has been settled by one of the
            // branches above.
            return result
        } catch (e: Throwable) {
            FensaTix.handleThrowable(this, e)
            return null
        }
    }

    /**
     * Only instances of CapturedType count, so other implementations of the captured type marker
     * answer false.
     */
    override fun isOldCapturedType(type: CapturedTypeMarker): Boolean = type is CapturedType
}
