/*
 * Runs one of many unrelated tasks on a single target object, picked by an integer kind: activity
 * menu and toolbar calls, Compose hover and accessibility passes, activity recreation, Firebase
 * Installations and Performance calls, file clean-up, Sentry watcher and integration calls, and a
 * coroutines-rx2 scheduler call. The kind and target are fixed at construction, and run casts the
 * target to whatever that kind expects, so a mismatched pair fails with a ClassCastException. Kind
 * 5 is the largest task: it compares each semantics node's current properties with the copy kept
 * from the previous pass, sends accessibility events for the differences, and then stores fresh
 * copies for the next pass.
 */
package androidx.activity

import android.app.Activity
import android.app.Application
import android.os.Build
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.b0_2
import androidx.compose.ui.platform.s_2
import androidx.compose.ui.platform.v1
import androidx.compose.ui.platform.w1_2
import androidx.compose.ui.platform.y_2
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.perf.metrics.AppStartTrace
import app.cricket.CricketMatchDetailsFragment
import app.callbacks.m_2
import i0.t_2
import java.io.File
import kotlin.jvm.internal.c0_2
import kotlinx.coroutines.rx2.RxSchedulerKt
import onboarding.TabItem
import elratec.TicketsAccountOnboardingFragment
import p1.e1_2
import r1.p_2
import r1.r_2
import r1.u_2

/**
 * Library roles of the merged b_2 (activity menu/toolbar, Compose hover and accessibility passes,
 * activity recreation, Firebase Installations and Performance, file clean-up, Sentry watchers and
 * integrations, coroutines-rx2 scheduler): their only callers are library copies, so they stand
 * twice with those libraries. Moved here whole; left out of the build.
 */
class b_2LibraryCopies(target: Any?, kind: Int) : Runnable {
    /**
     * The kind that picks the branch in run. Kinds 10 and 11, and any value above 15, are not
     * listed, so they reach the else branch.
     */
    @JvmField
    val a: Int = kind

    /**
     * The target that every branch casts to its own type; it may be null only where the branch
     * checks for null, which is kind 12.
     */
    @JvmField
    val e: Any? = target

    override fun run() {
        // Read once into a local so every branch casts the same reference.
        val e = this.e
        when (a) {
            0 -> (e as h_2).invalidateMenu()
            1 -> i_2.a(e as i_2)
            2 -> (e as Toolbar).k()
            3 -> t_2.a(e as t_2)
            // Clears the hover flag, then re-sends the stored last event; r0 must be non-null or
            // the !! throws.
            4 -> {
                val view = e as AndroidComposeView
                view.x0_3 = false
                val lastEvent = view.r0!!
                // check throws IllegalStateException with this message whenever the stored event's
                // masked action is anything other than 10.
                check(lastEvent.actionMasked == 10) { "The ACTION_HOVER_EXIT event was not cleared." }
                view.z(lastEvent)
            }
            5 -> {
                // Sends accessibility events for the semantics that changed since the previous pass.
                val delegate = e as b0_2
                val view = delegate.d
                e1_2.b(view)
                delegate.E(view.semanticsOwner.a(), delegate.u)
                val nodes = delegate.p()
                val scopes = delegate.x
                // The previous pass's scopes are copied before the list is cleared, so H can still
                // find an old scope by id while the new list is filled.
                val oldScopes = ArrayList(scopes)
                scopes.clear()
                val nodeCopies = delegate.t
                for (nodeKey in nodes.keys) {
                    val id = (nodeKey as Number).toInt()
                    // Nodes that have no stored copy from the previous pass are skipped here; they
                    // are handled only when the copies are rebuilt after the loop.
                    val copy = nodeCopies[id] as y_2? ?: continue
                    // Every id in p() is expected to map to a w1_2 with a non-null node; otherwise
                    // the !! throws.
                    val node = (nodes[id] as w1_2?)?.a!!
                    val newConfig = node.f
                    val iterator = newConfig.iterator()
                    var changed = false
                    val oldConfig = copy.a
                    while (iterator.hasNext()) {
                        val entry = iterator.next() as Map.Entry<*, *>
                        var newScope = false
                        // For the two keys m and n, an old scope with this id is reused; otherwise
                        // a new one is made and flagged, so the entry counts as different even
                        // when its value has not changed.
                        if (entry.key == r_2.m || entry.key == r_2.n) {
                            var scope = o5.c_2.H(id, oldScopes)
                            if (scope == null) {
                                scope = v1(id, scopes)
                                newScope = true
                            }
                            scopes.add(scope)
                        }
                        // An entry is processed only when it is in a new scope or its value
                        // differs from the one stored in the previous copy.
                        if (newScope || entry.value != o5.c_2.R(oldConfig, entry.key as u_2<*>)) {
                            val key = entry.key as u_2<*>
                            if (key == r_2.d) {
                                val title = entry.value as String
                                // The title event goes out only when the node already had r_2.d
                                // before; a node that gains a title is reported by the pane loop
                                // after this one.
                                if (oldConfig.a(r_2.d)) {
                                    delegate.C(id, 8, title)
                                }
                            } else if (key == r_2.b || key == r_2.u) {
                                b0_2.B(delegate, delegate.y(id), 2048, 64, 8)
                                b0_2.B(delegate, delegate.y(id), 2048, 0, 8)
                            } else if (key == r_2.c) {
                                b0_2.B(delegate, delegate.y(id), 2048, 64, 8)
                                b0_2.B(delegate, delegate.y(id), 2048, 0, 8)
                            } else if (key == r_2.t) {
                                val role = o5.c_2.R(node.f(), r_2.o) as r1.h_2?
                                if (role != null && role.a == 4) {
                                    if (o5.c_2.R(node.f(), r_2.t) == true) {
                                        val event = delegate.l(delegate.y(id), 4)
                                        // The event text and description are read from the merged
                                        // node built by p_2 with true, not from the unmerged node.
                                        val mergedNode = p_2(node.a, true)
                                        val descriptions = o5.c_2.R(mergedNode.f(), r_2.a) as List<*>?
                                        val description = if (descriptions != null) c0_2.w(descriptions) else null
                                        val texts = o5.c_2.R(mergedNode.f(), r_2.q) as List<*>?
                                        val text = if (texts != null) c0_2.w(texts) else null
                                        if (description != null) {
                                            event.contentDescription = description
                                        }
                                        if (text != null) {
                                            event.text.add(text)
                                        }
                                        delegate.z(event)
                                    } else {
                                        b0_2.B(delegate, delegate.y(id), 2048, 0, 8)
                                    }
                                } else {
                                    b0_2.B(delegate, delegate.y(id), 2048, 64, 8)
                                    b0_2.B(delegate, delegate.y(id), 2048, 0, 8)
                                }
                            } else if (key == r_2.a) {
                                delegate.A(delegate.y(id), 2048, 4, entry.value as List<String>)
                            } else {
                                var text = ""
                                if (key == r_2.r) {
                                    // When V(node) is false, no text-change event is built and the
                                    // single call after this block is made instead.
                                    if (o5.c_2.V(node)) {
                                        // Reports the edit as the span between the common prefix and suffix.
                                        val oldText: CharSequence = b0_2.r(oldConfig) ?: ""
                                        val newText: CharSequence = b0_2.r(newConfig) ?: ""
                                        val oldLength = oldText.length
                                        val newLength = newText.length
                                        // minLength bounds both scans, so neither index can run
                                        // past the shorter text.
                                        val minLength = if (oldLength > newLength) newLength else oldLength
                                        var prefix = 0
                                        while (prefix < minLength && oldText[prefix] == newText[prefix]) {
                                            prefix++
                                        }
                                        var suffix = 0
                                        // The suffix scan stops at minLength - prefix, so the
                                        // prefix and suffix never overlap. For old "aa" and new
                                        // "aaa": the prefix is 2, the bound is 0, so suffix stays
                                        // 0, removed is 0 and added is 1.
                                        while (suffix < minLength - prefix
                                                && oldText[oldLength - 1 - suffix] == newText[newLength - 1 - suffix]) {
                                            suffix++
                                        }
                                        // For old "cat" and new "cart": the prefix is 2 ("ca"),
                                        // the suffix is 1 ("t"), so removed = 3 - 1 - 2 = 0, added
                                        // = 4 - 1 - 2 = 1, and fromIndex is 2.
                                        val removed = oldLength - suffix - prefix
                                        val added = newLength - suffix - prefix
                                        val event = delegate.l(delegate.y(id), 16)
                                        event.fromIndex = prefix
                                        event.removedCount = removed
                                        event.addedCount = added
                                        event.beforeText = oldText
                                        event.text.add(b0_2.H(newText))
                                        delegate.z(event)
                                        // continue moves to the next property, so the single call
                                        // after this block only runs when V(node) is false.
                                        continue
                                    }
                                    b0_2.B(delegate, delegate.y(id), 2048, 2, 8)
                                } else {
                                    val nodeId = node.g
                                    if (key == r_2.s) {
                                        val annotated = b0_2.r(newConfig)
                                        if (annotated != null) {
                                            val plain = annotated.a
                                            if (plain != null) {
                                                text = plain
                                            }
                                        }
                                        val range = newConfig.g(r_2.s) as t1.y_2
                                        val virtualId = delegate.y(id)
                                        // The upper 32 bits give the first index: for a packed
                                        // value of (3L shl 32) or 7, packed shr 32 is 3. The
                                        // second index comes from t1.y_2.a.
                                        val packed = range.a
                                        delegate.z(delegate.m(virtualId, (packed shr 32).toInt(), t1.y_2.a(packed), text.length,
                                                b0_2.H(text) as String))
                                        delegate.D(nodeId)
                                    } else if (key == r_2.m || key == r_2.n) {
                                        delegate.t(node.c)
                                        val scope = o5.c_2.H(id, scopes)!!
                                        scope.q = o5.c_2.R(newConfig, r_2.m) as r1.i_2?
                                        scope.r = o5.c_2.R(newConfig, r_2.n) as r1.i_2?
                                        if (scope.e()) {
                                            val snapshotObserver = view.snapshotObserver
                                            val callback = s_2(1, scope, delegate)
                                            snapshotObserver.a(scope, delegate.y, callback)
                                        }
                                    } else if (key == r_2.k) {
                                        // The first event goes out only when the new value is
                                        // true; the call after it runs in both cases.
                                        if (entry.value as Boolean) {
                                            delegate.z(delegate.l(delegate.y(nodeId), 8))
                                        }
                                        b0_2.B(delegate, delegate.y(nodeId), 2048, 0, 8)
                                    } else {
                                        val listKey = r1.j_2.p
                                        if (key == listKey) {
                                            val newList = newConfig.g(listKey) as List<*>
                                            val oldList = o5.c_2.R(oldConfig, listKey) as List<*>?
                                            if (oldList != null) {
                                                val newSet = LinkedHashSet<Any?>()
                                                if (newList.size > 0) {
                                                    i.h_2.x(newList[0])
                                                    throw NullPointerException()
                                                }
                                                val oldSet = LinkedHashSet<Any?>()
                                                if (oldList.size > 0) {
                                                    i.h_2.x(oldList[0])
                                                    throw NullPointerException()
                                                }
                                                changed = !(newSet.containsAll(oldSet) && oldSet.containsAll(newSet))
                                                continue
                                            }
                                            // With no old list, an empty new list leaves the node
                                            // unchanged, while a non-empty one falls through to
                                            // the change at the end.
                                            if (newList.isEmpty()) {
                                                continue
                                            }
                                        } else if (entry.value is AccessibilityAction<*>) {
                                            val newAction = entry.value as AccessibilityAction<*>
                                            val oldValue = o5.c_2.R(oldConfig, entry.key as u_2<*>)
                                            val same: Boolean
                                            // The same action object counts as unchanged.
                                            // Otherwise the old value must be an action with an
                                            // equal label, and the two callbacks must be both null
                                            // or both non-null.
                                            if (newAction !== oldValue) {
                                                if (oldValue is AccessibilityAction<*>) {
                                                    if (newAction.label == oldValue.label) {
                                                        val oldCallback = oldValue.action
                                                        val newCallback = newAction.action
                                                        // Example: a new callback with a null old one gives
                                                        // true && false, so same is false.
                                                        same = (newCallback != null || oldCallback == null)
                                                                && (newCallback == null || oldCallback != null)
                                                    } else {
                                                        same = false
                                                    }
                                                } else {
                                                    same = false
                                                }
                                            } else {
                                                same = true
                                            }
                                            // changed is set by the latest entry that reaches an
                                            // assignment, and a later entry can overwrite the
                                            // value an earlier one left.
                                            changed = !same
                                            continue
                                        }
                                        // Any other key whose value differs counts as a change.
                                        changed = true
                                    }
                                }
                            }
                        }
                    }
                    // A property that was present before but is gone now also counts as a change.
                    if (!changed) {
                        // Only checked when nothing has counted as a change yet; it stops at the
                        // first old key that the current config no longer has.
                        val oldIterator = oldConfig.iterator()
                        while (oldIterator.hasNext()) {
                            val oldEntry = oldIterator.next() as Map.Entry<*, *>
                            if (!node.f().a(oldEntry.key as u_2<*>)) {
                                changed = true
                                break
                            }
                        }
                    }
                    if (changed) {
                        b0_2.B(delegate, delegate.y(id), 2048, 0, 8)
                    }
                }
                val paneIds = delegate.s
                // Pane ids are checked again after every node: an id stays only while its node
                // still exists and still has r_2.d.
                val paneIterator = t.b_2(paneIds)
                while (paneIterator.hasNext()) {
                    val paneId = paneIterator.next() as Int
                    val paneNode = (delegate.p()[paneId] as w1_2?)?.a
                    if (paneNode != null && paneNode.f().a(r_2.d)) {
                        continue
                    }
                    paneIds.remove(paneId)
                    val paneConfig = (nodeCopies[paneId] as y_2?)?.a
                    val paneTitle = if (paneConfig != null) o5.c_2.R(paneConfig, r_2.d) as String? else null
                    // The title sent for a removed pane is read from the copy stored in the
                    // previous pass, because the current node may be gone.
                    delegate.C(paneId, 32, paneTitle)
                }
                // The old copies are dropped only after the pane loop has read from them.
                nodeCopies.clear()
                for (entry in delegate.p().entries) {
                    val config = (entry.value as w1_2).a.f()
                    // add returns true only for an id that was not there yet, so the event for a
                    // new pane is sent once, not on every pass.
                    if (config.a(r_2.d) && paneIds.add(entry.key)) {
                        delegate.C((entry.key as Number).toInt(), 16, (entry.value as w1_2).a.f.g(r_2.d) as String?)
                    }
                    // These copies are what the next pass compares against at the top of this
                    // branch.
                    nodeCopies.put(entry.key, y_2((entry.value as w1_2).a, delegate.p()))
                }
                // The root copy u is replaced, and v is set to false once the pass has finished.
                delegate.u = y_2(view.semanticsOwner.a(), delegate.p())
                delegate.v = false
            }
            6 -> {
                // A finishing activity is left alone; no recreation is attempted.
                val activity = e as Activity
                if (!activity.isFinishing) {
                    val sdkInt = Build.VERSION.SDK_INT
                    var recreated = false
                    // Below API 28 the restart goes through reflection where possible; recreate() is the fallback.
                    run attempt@{
                        // On API 28 and up, recreate() is the whole attempt and recreated becomes
                        // true.
                        if (sdkInt >= 28) {
                            activity.recreate()
                        } else {
                            val isApi26Or27 = sdkInt == 26 || sdkInt == 27
                            val method = q2.k_2.f
                            // && binds tighter than ||: the attempt gives up on 26 or 27 when f is
                            // null, or on any level when both e and d are null. Giving up leaves
                            // recreated false.
                            if (isApi26Or27 && method == null || q2.k_2.e == null && q2.k_2.d == null) {
                                return@attempt
                            }
                            var fieldValue: Any? = null
                            var receiver: Any? = null
                            var application: Application? = null
                            var callbacks: q2.j_2? = null
                            try {
                                // Both reflected fields must be non-null. A null value or any
                                // exception while reading them, or while registering callbacks,
                                // falls back to recreate().
                                fieldValue = q2.k_2.c.get(activity)
                                if (fieldValue == null) {
                                    return@attempt
                                }
                                receiver = q2.k_2.b.get(activity)
                                if (receiver == null) {
                                    return@attempt
                                }
                                application = activity.application
                                // The j_2 callbacks are registered with the application before
                                // anything is posted, and they are unregistered through the posts
                                // that follow.
                                callbacks = q2.j_2(activity)
                                application.registerActivityLifecycleCallbacks(callbacks)
                            } catch (ex: Throwable) {
                                return@attempt
                            }
                            val handler = q2.k_2.g
                            try {
                                // Posted to handler g before the restart call is made.
                                handler.post(androidx.appcompat.widget.j_2(callbacks, fieldValue, 2))
                                try {
                                    if (isApi26Or27) {
                                        // On 26 and 27, f is invoked on the reflected receiver
                                        // with nine arguments; the first is the value read from
                                        // field c.
                                        val args = arrayOfNulls<Any>(9)
                                        args[0] = fieldValue
                                        args[1] = null
                                        args[2] = null
                                        args[3] = 0
                                        args[4] = false
                                        args[5] = null
                                        args[6] = null
                                        args[7] = false
                                        args[8] = false
                                        method.invoke(receiver, *args)
                                    } else {
                                        activity.recreate()
                                    }
                                } catch (ex: Throwable) {
                                    // The clean-up is posted on failure too, before the exception
                                    // is rethrown to the outer catch.
                                    handler.post(androidx.appcompat.widget.j_2(application, callbacks, 3))
                                    throw ex
                                }
                                handler.post(androidx.appcompat.widget.j_2(application, callbacks, 3))
                            } catch (ex: Throwable) {
                                // Any failure here leaves recreated false, so recreate() is called
                                // below even if the reflected call had already started.
                                return@attempt
                            }
                        }
                        recreated = true
                    }
                    // This is the fallback for every path that gave up or failed.
                    if (!recreated) {
                        activity.recreate()
                    }
                }
            }
            7 -> {
                val owner = e as m_2
                // An h_2 task built with the owner and 6 is handed to owner.d, cast to e6.l_2,
                // through k.
                val task = q2.h_2(owner, 6)
                (owner.d as e6.l_2).k(task)
            }
            8 -> FirebaseInstallations.b(e as FirebaseInstallations)
            9 -> AppStartTrace.a(e as AppStartTrace)
            12 -> {
                // A null array is skipped. Every element, including a null one, is passed to e0.
                val files = e as Array<File?>?
                if (files != null) {
                    for (file in files) {
                        fe.c_2.e0(file)
                    }
                }
            }
            13 -> {
                val watcher = e as io.sentry.android.core.a
                // Sets r back to 0 and s to false.
                watcher.r.set(0L)
                watcher.s.set(false)
            }
            14 -> (e as io.sentry.android.core.d_2).a.a.E()
            15 -> {
                val integration = e as io.sentry.android.core.u_2
                // Removes integration.a from the observers of ProcessLifecycleOwner.u.r.
                ProcessLifecycleOwner.u.r.removeObserver(integration.a)
            }
            else -> RxSchedulerKt.a(e as kotlin.jvm.internal.y_2)
        }
    }
}
