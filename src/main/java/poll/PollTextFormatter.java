/*
 * Builds the short status line shown for a poll. It starts with an optional vote count and adds a
 * time phrase chosen by the poll's state. formatRelativeTime turns the gap between two times into
 * text in minutes, hours, days plus hours, or days, using plural resources. describePoll calls it
 * with the current time to measure up to the start, the end or the results date.
 */
package poll;

import android.content.res.Resources;

import com.cysanix.bridge.core.domain.models.ContentBlock;
import com.cysanix.hampshire.R;

import app.util.Helpers;

import java.time.Duration;
import java.time.LocalDateTime;

public abstract class PollTextFormatter {
   /**
    * endTime comes first and startTime second, and the gap runs from startTime to endTime. Each
    * unit is a whole total, not a remainder, and a negative part is clamped to 0.
    */
   public static final String formatRelativeTime(Resources resources, LocalDateTime endTime, LocalDateTime startTime) {
      long totalDays;
      long nonNegativeDays = 0L;
      long totalHours = 0L;
      long totalMinutes = 0L;

      Duration duration = Duration.between(startTime, endTime);
      totalDays = duration.toDays();
      if (totalDays >= 0L) {
         nonNegativeDays = totalDays;
      }

      int days = (int) (nonNegativeDays);
      if (duration.toHours() >= 0L) {
         totalHours = duration.toHours();
      }

      int hours = (int) totalHours;
      if (duration.toMinutes() >= 0L) {
         totalMinutes = duration.toMinutes();
      }

      int minutes = (int) totalMinutes;

      String text;
      // A negative or sub-hour gap lands here. For example, 45 minutes gives "45" plus the minutes
      // plural, and a past time gives "0" minutes.
      if (hours < 1) {
         text = resources.getQuantityString(R.plurals.bridge_ui_compose_poll_minutes, minutes);
         text = minutes + " " + text;
      } else if (hours < 24) {
         text = resources.getQuantityString(R.plurals.bridge_ui_compose_poll_hours, hours);
         text = hours + " " + text;
      } else if (24 <= hours && hours < 73) {
         // Up to three days the remaining hours are shown as well.
         hours = hours % 24;
         // For example, 50 hours gives days 2 and hours 50 % 24 = 2, so the text is "2 days 2
         // hours" using the plural strings.
         String daysText = resources.getQuantityString(R.plurals.bridge_ui_compose_poll_days, days);
         String hoursText = resources.getQuantityString(R.plurals.bridge_ui_compose_poll_hours, hours);
         text = Helpers.appendStrings(new StringBuilder().append(days).append(" ").append(daysText).append(" ").append(hours), " ", hoursText);
      } else {
         // From 73 hours on, only whole days are shown and the leftover hours are dropped. For
         // example, 100 hours reads as 4 days.
         text = resources.getQuantityString(R.plurals.bridge_ui_compose_poll_days, days);
         text = days + " " + text;
      }

      return text;
   }

   /**
    * The vote count appears only when it is above zero, followed by a bullet separator. The time
    * section needs both validFrom and validTo.
    */
   public static final String describePoll(Resources resources, ContentBlock.PollBlock poll, PollState state) {
      LocalDateTime endTime;
      LocalDateTime startTime;
      Integer voteTotal = poll.getVotes();
      int total = voteTotal != null ? ((Number) voteTotal).intValue() : 0;
      startTime = poll.getValidFrom();
      endTime = poll.getValidTo();
      LocalDateTime resultsTime = poll.getResultsDate();
      StringBuilder pollPart = new StringBuilder();
      String section;

      if (total > 0) {
         String votesText = resources.getQuantityString(R.plurals.bridge_ui_compose_poll_votes, total);
         pollPart.append(total).append(" ").append(votesText).append(" • ");
      }

      if (startTime != null && endTime != null) {
         LocalDateTime currentTime = LocalDateTime.now();
         // A null state is treated as LOADING, which reaches the default branch and adds no time
         // section.
         if (state == null) state = PollState.LOADING;
         switch (state) {
            case PENDING:
               // A pending poll counts down to its start. The open states below count down to its
               // end.
               String pending = resources.getString(R.string.bridge_ui_compose_poll_block_time_pending, formatRelativeTime(resources, startTime, currentTime));
               section = pending;
               break;

            case OPEN_SHOW_RESULTS_NOT_VOTED:
            case OPEN_HIDE_RESULTS_NOT_VOTED:
            case OPEN_HIDE_RESULTS_HAS_VOTED:
            case OPEN_SHOW_RESULTS_HAS_VOTED:
               String open = resources.getString(R.string.bridge_ui_compose_poll_block_time_open, formatRelativeTime(resources, endTime, currentTime));
               section = open;
               break;

            case CLOSED_HIDE_RESULTS_HAS_VOTED:
            case CLOSED_HIDE_RESULTS_NOT_VOTED:
               // A closed poll that still hides results counts down to the results date if one is
               // set. Otherwise it uses the plain closed text.
               if (resultsTime != null) {
                  String results = resources.getString(R.string.bridge_ui_compose_poll_block_time_results, formatRelativeTime(resources, resultsTime, currentTime));
                  section = results;
               } else {
                  String closed = resources.getString(R.string.bridge_ui_compose_poll_block_time_closed);
                  section = closed;
               }
               break;

            case CLOSED_SHOW_RESULTS_HAS_VOTED:
            case CLOSED_SHOW_RESULTS_NOT_VOTED:
               String closed = resources.getString(R.string.bridge_ui_compose_poll_block_time_closed);
               section = closed;
               break;

            // LOADING and both SUCCESS states add no time section.
            default:
               section = null;
         }
      } else {
         section = null;
      }

      if (section != null) {
         pollPart.append(section);
      }

      String s = pollPart.toString();
      return s;
   }
}
