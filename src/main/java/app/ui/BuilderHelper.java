/*
 * Static one-line wrappers around Android setters for content info builders, render effects on
 * nodes and views, and job scheduling, so callers reach these platform calls through a single
 * class.
 */
package app.ui;

import android.app.job.JobInfo;
import android.content.ClipData;
import android.graphics.RenderNode;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;
import android.view.View;

public abstract class BuilderHelper {
    public static void applyExtras(ContentInfo.Builder builder, Bundle bundle) {
        builder.setExtras(bundle);
    }

    public static void applyFlags(ContentInfo.Builder builder, int i) {
        builder.setFlags(i);
    }

    public static void applyLinkUri(ContentInfo.Builder builder, Uri uri) {
        builder.setLinkUri(uri);
    }

    /**
     * Passing null removes any render effect set on the node; the next method does the same for a
     * view.
     */
    public static void clearRenderEffect(RenderNode renderNode) {
        renderNode.setRenderEffect(null);
    }

    public static void clearViewRenderEffect(View view) {
        view.setRenderEffect(null);
    }

    /**
     * The expedited flag can only be switched on through this helper, never off.
     */
    public static void makeExpedited(JobInfo.Builder builder) {
        builder.setExpedited(true);
    }

    /**
     * The int is passed through as the builder's source argument alongside the clip data.
     */
    public static ContentInfo.Builder newContentInfoBuilder(ClipData clipData, int i) {
        return new ContentInfo.Builder(clipData, i);
    }
}
