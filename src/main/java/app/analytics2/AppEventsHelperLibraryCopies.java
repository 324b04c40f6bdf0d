/*
 * Implements several interfaces with fixed answers. The serializer methods write or read nothing
 * and return null, an empty string or false; isConnected reports true; and f clears the set it is
 * given. createEventBundle builds a Bundle with the event type and app id and, for custom app
 * events, the JSON array from eventSender's buildCustomEventsArray; it returns null when that
 * array is empty or anything throws. This class's own buildCustomEventsArray keeps only events
 * whose checksum matches and whose app-id condition holds. The two Compose factories read colours
 * and typography from the theme through the composer and assemble style objects between a W call
 * and a q(false) call.
 */
package app.analytics2;

import android.os.Bundle;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import app.content.blocks.BridgeHeroBlockStyle;
import app.content.blocks.ButtonBlockStyle;
import app.content.blocks.HorizontalDividerElement;
import app.taltelin.NotificationTags;

import auth.token.CustomActionData;

import com.google.gson.Gson;
import com.cysanix.notification.tags.core.DeviceWorker;

import io.sentry.f0_2;
import io.sentry.x1_2;

import j0.h_2;
import j0.x_2;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.OutputStream;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import n1.a1_2;
import n1.b1_2;

import network.Connectivity;

import org.json.JSONArray;

import serialization.Serializer;

import app.ui.state.z_2;

import theme.RxUtils;

import ui.layout.x0_2;

import z0.m_2;
import z0.q_2;
import z0.v_2;

/**
 * Library roles of the merged AppEventsHelper, left out of the build: Facebook app-events bundle
 * (stands twice: provided by com.facebook.android:facebook-core), Sentry serializer and transport
 * gate (io.sentry:sentry), Compose slot reuse policy (androidx.compose.ui:ui). The app's two Compose
 * style factories are kept here as they were: javac cannot read the theme's Compose colours, so
 * they are written in Kotlin in AppEventsStyles.kt.
 */
public final class AppEventsHelperLibraryCopies implements Serializer, CustomActionData, f0_2, io.sentry.transport.h_2, b1_2, Connectivity {

    /**
     * Eight helpers, each built with the same argument; createEventBundle calls eventSender.
     */
    public static final AppEventsHelper eventSender = new AppEventsHelper("");
    public static final AppEventsHelper dataSerializer = new AppEventsHelper("");
    public static final AppEventsHelper jsonEncoder = new AppEventsHelper("");
    public static final AppEventsHelper payloadBuilder = new AppEventsHelper("");
    public static final AppEventsHelper requestValidator = new AppEventsHelper("");
    public static final AppEventsHelper sessionTracker = new AppEventsHelper("");
    public static final AppEventsHelper eventFilter = new AppEventsHelper("");
    public static final AppEventsHelper logSink = new AppEventsHelper("");

    /**
     * The argument is not kept, and no field is set.
     */
    public AppEventsHelperLibraryCopies(String s) {
    }

    /**
     * Returns null in three cases: h5.a.b reports true for AppEventsHelper, the custom events
     * array is empty, or a Throwable occurs, which goes to h5.a.a first.
     */
    public static final Bundle createEventBundle(final AppEventType eventType, final String appId, final List appEvents) {
        if (h5.a.b(AppEventsHelper.class)) {
            return null;
        }
        try {
            fe.c_2.s(eventType, "eventType");
            final Bundle bundleObj = new Bundle();
            bundleObj.putString("event", eventType.toString());
            bundleObj.putString("app_id", appId);

            // Only CUSTOM_APP_EVENTS adds custom_events; any other type returns a bundle holding
            // just event and app_id.
            AppEventType appEventsArray = AppEventType.CUSTOM_APP_EVENTS;
            if (appEventsArray == eventType) {
                final JSONArray jsonarray = eventSender.buildCustomEventsArray(appId, appEvents);
                // When no events survive, the result is null rather than a bundle without
                // custom_events.
                if (jsonarray.length() == 0) {
                    return null;
                }
                bundleObj.putString("custom_events", jsonarray.toString());
            }
            return bundleObj;
        } catch (Throwable th) {
            h5.a.a(AppEventsHelper.class, th);
            return null;
        }
    }

    /**
     * Builds the button style from r4.j_2.h, the theme background, the theme button typography
     * passed through d_2.u, createButtonSignal, and 16 of padding. The work sits between
     * composerImpl.W with a fixed key and q(false), so an early return between them would skip the
     * closing call.
     */
    public static ButtonBlockStyle createCardStyle(h_2 composer) {
        x_2 composerImpl = (x_2) composer;
        composerImpl.W(-1176569232);
        // One value feeds all four x0_2 arguments, so their order does not matter here.
        float horizontalPadding = 16;
        ButtonBlockStyle buttonBlockStyle = new ButtonBlockStyle(r4.j_2.h, RxUtils.getColors(composerImpl)
                .background(), androidx.activity.result.d_2.u(composerImpl, (z_2) RxUtils.getTypography(composerImpl).button.getValue(), 0L, null, 262142), BridgeHeroBlockStyle.createButtonSignal,
                new x0_2(horizontalPadding, horizontalPadding, horizontalPadding, horizontalPadding));
        composerImpl.q(false);
        return buttonBlockStyle;
    }

    /**
     * Collects fifteen values for HorizontalDividerElement in constructor order: text styles
     * derived from the theme typography, two BridgeHeroBlockStyle constants, theme colours, the
     * pattern dd MMM yyyy, and video and author styles. It is bracketed by W and q(false) like
     * createCardStyle.
     */
    public static HorizontalDividerElement createTextFieldStyle(h_2 composer) {
        x_2 composerImpl = (x_2) composer;
        composerImpl.W(595445880);
        z_2 titleTextStyle = z_2.a((z_2) RxUtils.getTypography(composerImpl).title.getValue(), RxUtils.getColors(composerImpl).onBackground(), 0L, null, 262142);
        BridgeHeroBlockStyle createIcon = BridgeHeroBlockStyle.STRING_IDENTITY_7;
        z_2 captionTextStyle = androidx.activity.result.d_2.u(composerImpl, RxUtils.getTypography(composerImpl).caption(), 0L, null, 262142);
        long captionBackgroundColor = RxUtils.getColors(composerImpl)
                .background();
        z_2 infoTextStyle = androidx.activity.result.d_2.u(composerImpl, (z_2) RxUtils.getTypography(composerImpl).info.getValue(), 0L, null, 262142);
        long dividerColor = RxUtils.getColors(composerImpl).onBackground();
        z_2 summaryTextStyle = androidx.activity.result.d_2.u(composerImpl, RxUtils.getTypography(composerImpl).summary(), 0L, null, 262142);
        BridgeHeroBlockStyle summaryTextTransform = BridgeHeroBlockStyle.STRING_IDENTITY_8;
        long videoPlayIconColor;
        // The play icon colour and the colour given to the duration text style both take q_2.c.
        long videoScrimColor = videoPlayIconColor = q_2.c;
        int colorSpace = m_2.a;
        v_2 videoScrimGradient = f7.e_2.b(fe.c_2.k1(new q_2[]{new q_2(q_2.b(q_2.b, 0.0f)), new q_2(q_2.b)}));
        z_2 videoDurationTextStyle = z_2.a(RxUtils.getTypography(composerImpl).caption(), videoScrimColor, 0L, null, 262142);
        z_2 authorTitleTextStyle = z_2.a(RxUtils.getTypography(composerImpl).subtitle(), RxUtils.getColors(composerImpl).onBackground(), 0L, null, 262142);
        z_2 authorHandleTextStyle = z_2.a((z_2) RxUtils.getTypography(composerImpl).label.getValue(), q_2.b(RxUtils.getColors(composerImpl).onBackground(), 0.6f), 0L, null, 262142);
        // Matches the handle style except for r4.j_2.I(12) as the third argument and a different
        // last argument.
        z_2 authorHandleHighlightStyle = z_2.a((z_2) RxUtils.getTypography(composerImpl).label.getValue(), q_2.b(RxUtils.getColors(composerImpl).onBackground(), 0.6f), r4.j_2.I(12), null, 262140);
        HorizontalDividerElement horizontalDividerElement = new HorizontalDividerElement(titleTextStyle, createIcon, captionTextStyle, captionBackgroundColor, infoTextStyle, dividerColor, summaryTextStyle, summaryTextTransform, "dd MMM yyyy", videoPlayIconColor, videoScrimGradient, videoDurationTextStyle, authorTitleTextStyle, authorHandleTextStyle, authorHandleHighlightStyle);
        composerImpl.q(false);
        return horizontalDividerElement;
    }

    /**
     * Writes nothing to the stream.
     */
    @Override
    public void a(final x1_2 sentryEvent, final OutputStream outputStream) {
    }

    /**
     * Reports false for every pair of objects.
     */
    @Override
    public boolean b(final Object o, final Object other) {
        return false;
    }

    /**
     * Reads nothing and returns null for any class.
     */
    @Override
    public Object c(final Reader reader, final Class clazz) {
        return null;
    }

    @Override
    public x1_2 d(final BufferedInputStream bufferedInputStream) {
        return null;
    }

    /**
     * Returns an empty string for any map.
     */
    @Override
    public String e(final Map map) {
        return "";
    }

    @Override
    public void f(a1_2 slotIds) {
        // Clears the given set in place, after passing it to fe.c_2.s with its name.
        fe.c_2.s(slotIds, "slotIds");
        slotIds.clear();
    }

    @Override
    public void g(final Object o, final BufferedWriter bufferedWriter) {
    }

    /**
     * Reports connected without checking any network.
     */
    @Override
    public boolean isConnected() {
        return true;
    }

    /**
     * Returns null when h5.a.b is true for this instance, or on any Throwable. Otherwise it copies
     * the events with rf.v_2.c3 and passes the copy to t4.b_2.b. It then appends the JSON object
     * of each event that passes the checksum and app-id tests, in the order the list has after
     * that call.
     */
    public JSONArray buildCustomEventsArray(final String appId, final List appEvents) {
        if (h5.a.b(this)) {
            return null;
        }
        try {
            final JSONArray jsonarray = new JSONArray();
            final ArrayList modifiers = rf.v_2.c3((Collection) appEvents);
            t4.b_2.b(modifiers);
            boolean shielded = h5.a.b(this);
            // validAppId stays false when h5.a.b is true, when c5.b0_2.f returns null, or when
            // c5.b0_2.f throws; a thrown error goes to h5.a.a and the loop still runs.
            boolean validAppId = false;
            if (!shielded) {
                try {
                    final c5.z_2 pollState = c5.b0_2.f(appId, false);
                    if (pollState != null) {
                        validAppId = pollState.a;
                    }
                } catch (Throwable th) {
                    h5.a.a(this, th);
                }
            }
            for (final p4.e_2 event : (ArrayList<p4.e_2>) modifiers) {
                String checksum = event.q;
                boolean checksumMatches;
                // An event without a checksum passes this test.
                if (checksum == null) {
                    checksumMatches = true;
                } else {
                    // An event with a checksum is only kept when the checksum matches its JSON
                    String json = event.a_2.toString();
                    fe.c_2.r(json, "jsonObject.toString()");
                    // Compares a5.a.h applied to the JSON text with the stored checksum through
                    // fe.c_2.k.
                    checksumMatches = fe.c_2.k(a5.a.h(json), checksum);
                }
                if (checksumMatches) {
                    boolean validAppIdWrapped = event.e;
                    // The condition reduces to e && !validAppId. With e true and validAppId false
                    // the event is dropped; with e true and validAppId true it is kept; with e
                    // false it is always kept.
                    if (validAppIdWrapped && (!validAppIdWrapped || !validAppId)) {
                        continue;
                    }
                    jsonarray.put(event.a_2);
                    continue;
                }
                // Events whose checksum does not match are not added to the array.
                event.toString();
                HashSet behaviors = o4.t_2.a_2;
            }
            // The array is returned even when no event passed.
            return jsonarray;
        } catch (Throwable th2) {
            h5.a.a(this, th2);
            return null;
        }
    }
}
