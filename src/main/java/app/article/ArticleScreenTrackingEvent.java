/*
 * Builds a screen-view tracking event for a news article. It passes a fixed screen name, the
 * duration, the current time, the id and the title to the TrackingEvent.Screen base. Equality and
 * hashing use only id, title and duration, so the start time captured at construction is ignored
 * when events are compared. withDurationCalculated makes a replacement event whose duration is
 * measured from the base's start time up to now.
 */
package app.article;

import com.cysanix.tracker2.models.TrackingEvent;

import java.time.Duration;
import java.time.ZonedDateTime;

import kotlin.jvm.internal.Intrinsics;

public final class ArticleScreenTrackingEvent extends TrackingEvent.Screen {

  public final String articleId;
  public final String title;
  public final Duration duration;

  public ArticleScreenTrackingEvent(String articleId, String title, Duration duration) {
    // Each construction stamps ZonedDateTime.now() as the start time in the base, so two events
    // with equal fields still carry different start times.
    super("News Article", duration, ZonedDateTime.now(), articleId, title);
    this.articleId = articleId;
    this.title = title;
    this.duration = duration;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof ArticleScreenTrackingEvent)) return false;
    ArticleScreenTrackingEvent other = (ArticleScreenTrackingEvent) obj;
    if (!Intrinsics.areEqual(articleId, other.articleId)) return false;
    if (!Intrinsics.areEqual(title, other.title)) return false;
    if (!Intrinsics.areEqual(duration, other.duration)) return false;
    return true;
  }

  /** A copy whose duration runs from this event's start until now, for tracking when the screen ends. */
  public final ArticleScreenTrackingEvent withDurationCalculated() {
    // The copy's constructor stamps a fresh start time, so only the copy's duration keeps the
    // elapsed span since the original started.
    return new ArticleScreenTrackingEvent(articleId, title, Duration.between(getStartTime(), ZonedDateTime.now()));
  }

  @Override
  public final Duration getDuration() {
    return duration;
  }

  @Override
  public final int hashCode() {
    // Combines the fields as (articleId hash * 31 + title hash) * 31 + duration hash, and a null
    // title contributes 0.
    int hash = articleId.hashCode() * 31;
    String t = title;
    return duration.hashCode() + (hash + (t == null ? 0 : t.hashCode())) * 31;
  }

  @Override
  public final String toString() {
    return "BridgeArticleScreenTrackingEvent(articleId="
        + articleId
        + ", title="
        + title
        + ", duration="
        + duration
        + ")";
  }
}
