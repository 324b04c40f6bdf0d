package poll;

import com.cysanix.bridge.core.domain.models.ContentBlock;

import java.time.LocalDateTime;
import java.util.List;

public abstract class PollStateResolver {
   /**
    * A null block means LOADING. A block missing either validity date is treated as closed with
    * hidden results.
    */
   public static final PollState resolvePollState(ContentBlock.PollBlock pollBlock) {
      if (pollBlock == null) {
         return PollState.LOADING;
      }

      if (pollBlock.getValidFrom() == null || pollBlock.getValidTo() == null) {
         return PollState.CLOSED_HIDE_RESULTS_NOT_VOTED;
      }

      LocalDateTime now = LocalDateTime.now();
      // The end is exclusive: at exactly validTo the poll still counts as open. PENDING needs now
      // to be before validFrom.
      boolean afterEnd = now.isAfter(pollBlock.getValidTo());
      if (!afterEnd && now.isBefore(pollBlock.getValidFrom())) {
         return PollState.PENDING;
      }

      // The user has voted when any option is selected.
      boolean userVoted = false;
      List<ContentBlock.PollBlock.PollOption> options = pollBlock.getOptions();
      // Null options count as not voted.
      if (options != null) {
         for (ContentBlock.PollBlock.PollOption option : options) {
            if (option.getSelected()) {
               userVoted = true;
               break;
            }
         }
      }

      LocalDateTime resultsDate = pollBlock.getResultsDate();
      if (afterEnd) {
         // A closed poll hides results only while a results date is still ahead.
         if (resultsDate != null && now.isBefore(resultsDate)) {
            return userVoted ? PollState.CLOSED_HIDE_RESULTS_HAS_VOTED : PollState.CLOSED_HIDE_RESULTS_NOT_VOTED;
         }
         return userVoted ? PollState.CLOSED_SHOW_RESULTS_HAS_VOTED : PollState.CLOSED_SHOW_RESULTS_NOT_VOTED;
      }

      // An open poll shows results only once a results date has been reached.
      if (resultsDate != null && !now.isBefore(resultsDate)) {
         return userVoted ? PollState.OPEN_SHOW_RESULTS_HAS_VOTED : PollState.OPEN_SHOW_RESULTS_NOT_VOTED;
      }
      return userVoted ? PollState.OPEN_HIDE_RESULTS_HAS_VOTED : PollState.OPEN_HIDE_RESULTS_NOT_VOTED;
   }
}
