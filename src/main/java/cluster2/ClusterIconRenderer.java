/*
 * Turns map clusters into round count badges and decides when a group is drawn as one cluster. The
 * constructor builds one shared icon generator: a fixed-color outer circle with a recolorable dot
 * inset inside it, plus a text view for the count. onBeforeClusterRendered rounds the size to a
 * bucket, recolors the dot, sets the text, renders a bitmap and caches it per bucket. Click
 * listeners are attached only when setClusterManagerListeners is called.
 */
package cluster2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import app.callbacks.CallbackDispatcher;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.ui.RotationLayout;
import com.cysanix.hampshire.R;

import i0.s_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ClusterIconRenderer implements ClusterRenderer {
    /**
     * Ascending thresholds; sizes above the first are rounded down to one of them, and the last
     * entry caps every larger size.
     */
    public static final int[] BUCKETS = new int[]{10, 20, 50, 100, 200, 500, 1000};

    public static final DecelerateInterpolator DECELERATE_INTERPOLATOR = new DecelerateInterpolator();

    public Set clusters;
    public CallbackDispatcher clusterManagerRef;
    public Set markers = Collections.newSetFromMap(new ConcurrentHashMap());

    public final s7.d_2 clusterManager;
    public final boolean animate;

    public final GoogleMap map;

    public final s_2 lock = new s_2(1);

    public final int minClusterSize;

    public final HashMap markerMap;

    public final HashMap clusterMarkerMap;

    public final ClusterListenerAdapter listenerAdapter;

    public final y7.b_2 iconGenerator;

    public ShapeDrawable coloredDot;

    public float zoomLevel;

    /**
     * Maps a bucket to its finished badge; it is filled lazily and never cleared here, so each
     * bucket's color and text are fixed after its first render.
     */
    public final SparseArray iconCache;

    public ClusterIconRenderer(Context context, GoogleMap map, final s7.d_2 clusterManager) {
        this.iconCache = new SparseArray();
        this.minClusterSize = 4;
        markerMap = new HashMap();
        clusterMarkerMap = new HashMap();
        listenerAdapter = new ClusterListenerAdapter(this);
        this.map = map;
        this.animate = true;
        float density = context.getResources().getDisplayMetrics().density;
        y7.b_2 clusterIconGenerator = new y7.b_2(context);
        y7.c_2 clusterIconView = new y7.c_2(context);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-2, -2);
        clusterIconView.setLayoutParams(layoutParams);
        clusterIconView.setId(R.id.amu_text);
        int padding = (int) (12.0f * density);
        clusterIconView.setPadding(padding, padding, padding, padding);
        RotationLayout rotationLayout = clusterIconGenerator.b;
        rotationLayout.removeAllViews();
        rotationLayout.addView(clusterIconView);
        View textView = rotationLayout.findViewById(R.id.amu_text);
        // The text reference stays null if the found view is not a TextView, which is why later
        // uses check it first.
        clusterIconGenerator.c = (TextView)(textView instanceof TextView ? textView : null);
        TextView textView2 = clusterIconGenerator.c;
        if (textView2 != null) {
            textView2.setTextAppearance(context, R.style.amu_ClusterIcon_TextAppearance);
        }

        this.coloredDot = new ShapeDrawable(new OvalShape());
        ShapeDrawable shapeDrawable = new ShapeDrawable(new OvalShape());
        shapeDrawable.getPaint().setColor(-2130706433);
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[] {shapeDrawable, this.coloredDot});
        padding = (int) (3.0f * density);
        // Insetting only layer 1, the colored dot, by 3 dp leaves a ring of the outer circle
        // visible around it.
        layerDrawable.setLayerInset(1, padding, padding, padding, padding);
        clusterIconGenerator.b(layerDrawable);
        this.iconGenerator = clusterIconGenerator;
        this.clusterManager = clusterManager;
    }

    /**
     * Returns the nearest point by squared planar distance, or null for a null or empty list or
     * when none is closer than 10000 squared units: dx 30 and dy 40 give 2500 and qualify, while
     * dx 100 and dy 0 give exactly 10000 and do not. The strict comparison keeps the earlier point
     * on ties.
     */
    public static w7.a findClosestCluster(ArrayList points, w7.a point) {
        if (points != null && !points.isEmpty()) {
            double minDistSquared = 10000.0d;
            w7.a result = null;
            for (Object item : points) {
                w7.a point1 = (w7.a) item;
                double dx = point1.a - point.a;
                double dy = point1.b - point.b;
                double distSquared = (dx * dx) + (dy * dy);
                if (distSquared < minDistSquared) {
                    result = point1;
                    minDistSquared = distSquared;
                }
            }
            return result;
        }
        return null;
    }

    /**
     * Installs four listeners, each holding this renderer, into the manager's b and c objects; the
     * constructor does not call this.
     */
    public final void setClusterManagerListeners() {
        s7.d_2 clusterManager = this.clusterManager;
        ItemClickListener itemListener = new ItemClickListener(this);
        clusterManager.b.c = itemListener;
        clusterManager.b.b = new ItemInfoClickListener(this);
        clusterManager.c.c = new ClusterClickListener(this);
        clusterManager.c.b = new ClusterInfoClickListener(this);
    }

    @Override
    public void onBeforeClusterItemRendered(s7.b_2 clusterItem, MarkerOptions markerOptions) {
    }

    @Override
    public void onBeforeClusterRendered(s7.a cluster, MarkerOptions markerOptions) {
        // Sizes up to the first threshold keep their exact value: 7 gives bucket 7, 35 gives 20
        // because it is below 50 but not below 20, and 1500 falls through the loop to 1000.
        int bucket = this.BUCKETS[0];
        int size = cluster.getSize();
        if (size <= bucket) {
            bucket = size;
        }
        else {
            // rounds the size down to the largest bucket it reaches
            bucket = this.BUCKETS[6];
            for (int index = 0; index < 6; index++) {
                int lower = this.BUCKETS[index];
                if (size < this.BUCKETS[index + 1]) {
                    bucket = lower;
                    break;
                }
            }
        }
        final SparseArray cache = this.iconCache;
        BitmapDescriptor icon = (BitmapDescriptor) cache.get(bucket);
        if (icon == null) {
            Paint paint = this.coloredDot.getPaint();
            // Hue fades from 220 toward 0 as buckets grow: bucket 20 gives 280 squared over 90000,
            // about 0.87, times 220, roughly 192; any bucket of 300 or more gives hue 0.
            float min = 300.0f - Math.min(bucket, 300.0f);
            float[] hsvValues = new float[] { 220.0f * (min * min / 90000.0f), 1.0f, 0.6f };
            paint.setColor(Color.HSVToColor(hsvValues));
            // Only buckets under 10 print as exact counts; a size of 10 keeps bucket 10 through
            // the first branch and reads "10+".
            String text = bucket < this.BUCKETS[0] ? String.valueOf(bucket) : String.valueOf(bucket) + "+";
            y7.b_2 iconGenerator = this.iconGenerator;
            if (iconGenerator.c != null) {
                TextView textView = iconGenerator.c;
                textView.setText(text);
            }
            // The dot color and the text must be set before this call, since the generator draws
            // from the shared background and text view as they currently stand.
            Bitmap bitmap = iconGenerator.a();
            icon = BitmapDescriptorFactory.fromBitmap(bitmap);
            cache.put(bucket, icon);
        }
        markerOptions.icon(icon);
    }

    @Override
    public void onClusterItemUpdated(s7.b_2 clusterItem, Marker marker) {
    }

    @Override
    public boolean shouldRenderAsCluster(s7.a cluster) {
        // With a minimum of 4, groups of five or more items render as a cluster and groups of four
        // or fewer as separate markers.
        return cluster.getSize() > this.minClusterSize;
    }
}
