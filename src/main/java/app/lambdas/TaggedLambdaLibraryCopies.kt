/*
 * Serves many unrelated closures through one class: kind picks the branch, and receiver and extra
 * hold the two captured values, which each branch casts to the types it needs. invoke dispatches
 * on kind, either forwarding to evaluateFlag, measureLongestLine, resolveFunction, buildItems or
 * invokeCase, or building its result inline. A kind paired with captures of other types fails at
 * the cast with ClassCastException. The branches cover a focus request, a swipe-state check,
 * longest-line text measuring, lookup of a function by JVM signature, type-argument lists,
 * annotation text and descriptor construction.
 */
package app.lambdas

import android.content.Context
import android.text.Layout
import android.text.TextPaint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import app.flow.error.ArticleEventHandler
import app.flow.error.BridgeArticlesFragment
import app.flow.error.ViewState
import app.article2.ArticleItem
import app.article2.LoadingItem
import poll.BridgeEvents
import app.bridge.PollState
import app.bridge.poll.EmitDismissCoroutine
import app.bridge.poll.ReloadAfterDelayCoroutine
import app.bridge.poll.ShareTextBuilder
import app.bridge.poll.VoteOnPollCoroutine
import app.callbacks.TaggedCallback
import app.content.Article
import app.clientconfig.CoroutineErrorHandlers
import app.clientconfig.TicketingSdk
import app.di.Injection
import app.forms.InputFieldState
import app.maps.MapsFragment
import app.tickets.LoadTicketCoroutine
import app.tickets.TicketListFragment
import app.article.ArticleScreenTrackingEvent
import com.cysanix.bridge.core.domain.models.ContentBlock
import com.cysanix.bridge.ui.compose.sheets.polls.BridgePollViewModel
import com.cysanix.fs.auth.ui.common.AddressFormView
import com.cysanix.hampshire.R
import com.cysanix.hampshire.features.bridge.BridgeArticleViewModel
import com.cysanix.maps.core.data.models.Poi
import com.cysanix.maps.core.data.models.PoiCategory
import events.SharePollEvent
import java.text.BreakIterator
import java.time.Duration
import java.util.Locale
import java.util.PriorityQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda

/**
 * Library roles of the merged TaggedLambda (Compose focus, swipe and text-layout closures, Compose
 * text measuring, kotlin-reflect function resolution, type arguments, annotation text and built-in
 * descriptors): their only callers are library copies, so they stand twice with those libraries.
 * Moved here whole; left out of the build.
 */
class TaggedLambdaLibraryCopies(
    val kind: Int,
    val receiver: Any?,
    val extra: Any?,
) : Lambda<Any?>(0), () -> Any? {

    /**
     * This constructor fixes kind 1, with state as receiver and the focus requester as extra.
     */
    constructor(focusRequester: x0.s_2, state: j0.b1_2) : this(1, state, focusRequester)

    /**
     * Kind 0 and kind 1 each compute a Boolean. Every other kind, such as 4 from invoke, takes the
     * last branch and always returns true.
     */
    fun evaluateFlag(): Boolean {
        when (kind) {
            0 -> {
                val r = receiver as j0.b1_2
                // The || short-circuits, so the extra function is only called when the state value
                // is false.
                return r.value as Boolean || (extra as () -> Any?).invoke() as Boolean
            }
            1 -> {
                val focusRequester = extra as x0.s_2
                // The focus request goes ahead only when a.j() on the requester returns true;
                // otherwise the message below is thrown.
                if (!focusRequester.a.j()) {
                    throw IllegalStateException(
                        "\n" +
                                "   FocusRequester is not initialized. Here are some possible fixes:\n" +
                                "\n" +
                                "   1. Remember the FocusRequester: val focusRequester = remember { FocusRequester() }\n" +
                                "   2. Did you forget to add a Modifier.focusRequester() ?\n" +
                                "   3. Are you attempting to request focus during composition? Focus requests should be made in\n" +
                                "   response to some event. Eg Modifier.clickable { focusRequester.requestFocus() }\n"
                    )
                }
                focusRequester.a(z.s_2.D)
                // After the request, the result is the current value of the receiver state.
                return FocusModifiers.currentValue(receiver as j0.b1_2)
            }
            else -> {
                val c = receiver as g0.y_2
                // A coroutine is launched on the extra scope only when a.a_2 accepts the Closed
                // value; the branch returns true either way.
                if (c.a.a_2.invoke(g0.z_2.Closed) as Boolean) {
                    (extra as CoroutineScope).launch(block = g0.v_2(c, null) as suspend CoroutineScope.() -> Unit)
                }
                return true
            }
        }
    }

    fun measureLongestLine(): Float {
        // Kind 2 adds two numbers taken from the state. Every other kind, which from invoke means
        // 12, measures text with the paint's locale.
        if (kind == 2) {
            val state = receiver as a0.r0_2
            val lineBefore: Float
            val lineAfter: Float
            // When state.r is set, the first term is 1 and the second comes from extra. Otherwise
            // the second term is the state's integer divided by 100 000, so 250 000 gives 2.5.
            if (state.r) {
                lineBefore = 1f
                lineAfter = (extra as b0.l_2).g()
            } else {
                lineBefore = state.f()
                lineAfter = ((state.a_2.e as j0.b1_2).value as Number).toInt() / 100_000f
            }
            return lineBefore + lineAfter
        }
        val text = receiver as CharSequence
        val paint = extra as TextPaint
        val locale = paint.textLocale
        return innerBody(text, paint, locale)
    }

    /**
     * Finds the one member of the container whose JVM descriptor equals owner.t. Constructors are
     * looked up under the name <init>, and other members by their name.
     */
    private fun resolveFunction(): ug.w_2 {
        val owner = receiver as og.h0
        val container = owner.s
        val name = extra as String
        val jvmDesc = owner.t
        val candidateCollection: Collection<*> = if (name == "<init>") {
            rf.v_2.b3(container.l()) as Collection<*>
        } else {
            container.m(sh.g_2.e(name)) as Collection<*>
        }

        val matched = ArrayList<Any?>()
        for (member in candidateCollection) {
            val matches: Boolean
            if (name == "<init>") {
                val constructor = member as ug.l_2
                val signature: String
                if (constructor.r() && vh.h_2.c(constructor.h())) {
                    val sig = og.y1_2.c(constructor).X()
                    // For constructors that pass the r() and vh.h_2 tests, the signature must
                    // contain constructor-impl and end in )V. After ti.m_2.g1 is applied, the
                    // owning class's descriptor is appended before the signature is compared.
                    if (!(ti.m_2.p1(sig, "constructor-impl", false) && ti.m_2.O0(sig, ")V", false))) {
                        throw IllegalArgumentException("Invalid signature of $constructor: $sig")
                    }
                    val trimmed = ti.m_2.g1("V", sig)
                    val owningClass = zh.d_2.f(constructor.h())!!
                    signature = trimmed + rh.b_2.b(owningClass.c())
                } else {
                    signature = og.y1_2.c(constructor).X()
                }
                matches = signature == jvmDesc
            } else {
                matches = og.y1_2.c(member as ug.w_2).X() == jvmDesc
            }
            if (matches) {
                matched.add(member)
            }
        }

        // Both no match and several matches fail. The error lists every candidate on its own line,
        // or says no members found when the container has none.
        if (matched.size != 1) {
            val membersText = candidateCollection.joinToString("\n", transform = bd.d_2.z as (Any?) -> CharSequence)
            throw qf.i_2(
                "Function '$name' (JVM signature: $jvmDesc) not resolved in $container:" +
                        if (membersText.length == 0) " no members found" else "\n" + membersText,
                1,
            )
        }
        return matched.single() as ug.w_2
    }

    private fun innerBody(
        text: CharSequence,
        paint: TextPaint,
        locale: Locale?,
    ): Float {
        // Uses the locale-aware line BreakIterator, so each segment runs from one break
        // opportunity to the next.
        val breakIterator = BreakIterator.getLineInstance(locale)
        breakIterator.setText(u1.c_2(text, text.length))

        // keeps the ten longest segments between line breaks
        val topTenLines = PriorityQueue<Pair<Int, Int>>(10, p1.y_2(1) as Comparator<Pair<Int, Int>>)

        var start = 0
        var end = breakIterator.next()
        while (end != -1) {
            // The queue keeps at most ten segments. For the replacement below to keep the ten
            // longest, the head of the queue must be the shortest, and that order comes from the
            // comparator p1.y_2(1). Example: with segments of lengths 1 to 11, the segment of
            // length 1 is dropped.
            if (topTenLines.size < 10) {
                topTenLines.add(Pair(start, end))
            } else {
                val shortestInTop = topTenLines.peek()
                if (shortestInTop != null && shortestInTop.second - shortestInTop.first < end - start) {
                    topTenLines.poll()
                    topTenLines.add(Pair(start, end))
                }
            }
            start = end
            end = breakIterator.next()
        }

        // Only the kept segments are measured, and the widest gives the result. Empty text yields
        // no segment, so the result is 0.
        var maxWidth = 0f
        for (line in topTenLines) {
            maxWidth = Math.max(maxWidth, Layout.getDesiredWidth(text, line.first, line.second, paint))
        }
        return maxWidth
    }


    fun buildItems(): List<Any?> {
        val emptyList = emptyList<Any?>()
        when (kind) {
            else -> {
                // Every kind builds the type-argument list of receiver; a type with no parameters
                // gives the empty list.
                val typeImpl = receiver as og.p1_2
                val params = typeImpl.a.u0()
                if (params.isEmpty()) {
                    return emptyList
                }
                // wrapperType is shared by every argument and is only computed when an argument
                // first needs it.
                val wrapperType = lazy(LazyThreadSafetyMode.PUBLICATION, og.o1_2(typeImpl, 0))
                val computeJavaType = extra as (() -> Any?)?
                return params.mapIndexed { index, p ->
                    val desc = p as ji.d1_2
                    // A parameter whose c() is true maps to the shared lg.x_2.c value. Any other
                    // parameter keeps its variance, mapped one to one onto lg.y_2.
                    if (desc.c()) {
                        lg.x_2.c
                    } else {
                        val upper = desc.type
                        // the argument's Java type is only resolved when the owner can compute one
                        val itemClass = if (computeJavaType == null) null else u1.g_2(typeImpl, index, wrapperType)
                        val t = og.p1_2(upper, itemClass)
                        when (desc.b()) {
                            ji.r1_2.INVARIANT -> lg.x_2(lg.y_2.INVARIANT, t)
                            ji.r1_2.IN_VARIANCE -> lg.x_2(lg.y_2.IN, t)
                            ji.r1_2.OUT_VARIANCE -> lg.x_2(lg.y_2.OUT, t)
                        }
                    }
                }
            }
        }
    }

    /**
     * Kinds 6 to 11 run for their effect and return Unit. Kinds without a branch of their own,
     * such as 13 to 15 and 17 to 21, fall to the last branch.
     */
    override fun invoke(): Any? {
        when (kind) {
            in 6..11 -> {
                invokeCase()
                return Unit
            }
            0 -> return evaluateFlag()
            1 -> return evaluateFlag()
            // Kind 16: no app code builds it and it calls only obfuscated library members; moved
            // whole from TaggedLambda.
            16 -> {
                val context = receiver as Context
                val addressFormView = extra as AddressFormView
                return c5.r0_2.n0(context, addressFormView.userAddress, androidx.compose.ui.platform.f0_2(addressFormView, 8))
            }
            2 -> return measureLongestLine()
            3 -> {
                // Kind 3 returns the captured value when there is one. Otherwise it derives a
                // value from extra's o, but only when o is non-null and o() is true; failing that
                // it returns null.
                val capture = receiver as y0.d_2?
                if (capture == null) {
                    val prev = (extra as c0.h_2).o
                    if (prev != null && prev.o()) {
                        val v = u4.l_2.U(prev.r())
                        return kotlin.jvm.internal.c0_2.e(y0.c_2.b, v)
                    }
                    return null
                } else {
                    return capture
                }
            }
            4 -> return evaluateFlag()
            5 -> {
                // Kind 5 builds a new g0.y_2 from the initial value and the change check.
                val initialValue = receiver as g0.z_2
                val confirmChange = extra as (g0.z_2) -> Boolean
                return g0.y_2(initialValue, confirmChange)
            }
            12 -> return measureLongestLine()
            22 -> return resolveFunction()
            23 -> return buildItems()
            24 -> {
                val kls = receiver as Class<*>
                val values = extra as Map<*, *>
                // Kind 24 writes @, the canonical class name, then the entries in parentheses,
                // separated by commas. Each entry is written as bd.d_2.E renders it, and an empty
                // map gives @Name().
                return buildString {
                    append('@')
                    append(kls.canonicalName)
                    values.entries.joinTo(this, ", ", "(", ")", transform = bd.d_2.E as (Map.Entry<*, *>) -> CharSequence)
                }
            }
            // Kind 25 builds an abstract interface descriptor in the container that fn.b returns
            // for the module, with the module's supertypes, then completes it through u0.
            25 -> {
                val fn = receiver as tg.f_2
                val module = fn.a
                val container = fn.b.invoke(module) as ug.m_2
                val supertypes = fe.c_2.j1(module.g().f())
                val storage = extra as ii.t_2
                val descriptor = xg.n_2(container, tg.f_2.g, ug.b0_2.ABSTRACT, ug.h_2.INTERFACE, supertypes, storage)
                descriptor.u0(tg.a(storage, descriptor), emptySet(), null)
                return descriptor
            }
            26 -> {
                val builtIns = receiver as tg.k_2
                val module = builtIns.l()
                val storage = extra as ii.t_2
                // Kind 26 builds a tg.t_2 from the module, the storage and a callback that
                // captures builtIns.
                return tg.t_2(module, storage, z8.b_2(builtIns, 21))
            }
            27 -> {
                val ns = receiver as tg.t_2
                val module = ns.g().a
                val classId = tg.f_2.h
                val storage = extra as ii.t_2
                // Kind 27 looks up tg.f_2.h in the namespace's module and returns what k() gives.
                return kotlin.jvm.internal.c0_2.A(module, classId, l.g_2(storage, ns.g().a)).k()
            }

            else -> {
                val descriptor = receiver as gh.i_2
                val member = extra as ug.g_2
                val context = descriptor.w
                val components = context.a_2 as fh.a
                // The last branch rebuilds the components from fields a to w, except g, in order.
                // It keeps the context's e and o and creates a gh.i_2 for member in the new
                // context.
                val copiedComponents = fh.a(
                    components.a,
                    components.b,
                    components.c,
                    components.d,
                    components.e,
                    components.f,
                    components.h,
                    components.i,
                    components.j,
                    components.k,
                    components.l,
                    components.m,
                    components.n,
                    components.o,
                    components.p,
                    components.q,
                    components.r,
                    components.s,
                    components.t,
                    components.u,
                    components.v,
                    components.w,
                )
                val newContext = d1.b0_2(copiedComponents, context.e as fh.g_2, context.o as Lazy<*>)
                return gh.i_2(newContext, descriptor.h_4(), descriptor.u, member)
            }
        }
    }

    /**
     * Runs kinds 6 to 11 for their side effects; any other kind does nothing.
     */
    fun invokeCase() {
        when (kind) {
            6 -> {
                i.h_2.x(receiver)
                val holder = extra as g0.e0_2
                // Kind 6 sorts holder.b only when holder.a is set, then calls o on the recompose
                // scope's b when both exist.
                if (holder.a != null) {
                    val entries = holder.b
                    i.h_2.x(receiver)
                    entries.sortWith(g0.c1_2(1))
                    val scope = holder.c
                    if (scope != null) {
                        val recomposeScope = scope as j0.o1_2
                        recomposeScope.b?.o(recomposeScope, null)
                    }
                }
            }
            7 -> {
                i.h_2.x(extra)
                // Kind 7 always ends by throwing NullPointerException.
                throw NullPointerException()
            }
            8 -> {
                val values = receiver as k0.d_2
                val target = extra as j0.f0_2
                // Kind 8 passes the first a_2 values to the target's u, in index order.
                for (index in 0 until values.a_2) {
                    (target as j0.c0_2).u(values.get(index))
                }
            }
            9 -> {
                val snapshot = (receiver as s0.b0_2).c
                // Kind 9 hands extra and the receiver's snapshot c to io.sentry.hints.e_2.k.
                io.sentry.hints.e_2.k(extra as () -> Any?, snapshot)
            }
            10 -> {
                val cacheModifier = receiver as w0.d_2
                val drawScope = extra as p1.e_2
                val builder = cacheModifier.a
                // Kind 10 points the builder at the draw scope and clears e before running the
                // block. A block that never sets e is then caught by the check below and does not
                // reuse an earlier result.
                builder.a = drawScope
                builder.e = null
                cacheModifier.e.invoke(builder)
                if (builder.e == null) {
                    throw IllegalStateException("DrawResult not defined, did you forget to call onDraw?")
                }
            }
            11 -> {
                val r = receiver as p1.z0_2
                // Kind 11 calls w0 on the receiver, with extra as the argument.
                r.w0(extra as z0.o_2)
            }
        }
    }
}
