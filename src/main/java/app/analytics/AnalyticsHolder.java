/*
 * Holds one static EventTracker, built with new CoroutineDispatchers when the class loads.
 */
package app.analytics;

import app.ui3.CoroutineDispatchers;
import tracking.EventTracker;

public abstract class AnalyticsHolder {
  public static final EventTracker tracker = new EventTracker(new CoroutineDispatchers());
}
