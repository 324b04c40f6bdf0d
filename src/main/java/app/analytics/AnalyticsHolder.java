package app.analytics;

import tracking.AnalyticsTracker;

/**
 * Single tracker instance shared process-wide, created when this class is first initialised.
 */
public abstract class AnalyticsHolder {
  public static final AnalyticsTracker tracker = new AnalyticsTracker();
}
