/*
 * Lists the states a poll can be in. Each state pairs loading, pending, open or closed with
 * whether results are visible and whether the user has voted, and canVote and showResults answer
 * by checking membership in fixed lists.
 */
package poll;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

public enum PollState {
   LOADING,
   SUCCESS_SHOW_RESULTS,
   SUCCESS_HIDE_RESULTS,
   PENDING,
   OPEN_SHOW_RESULTS_NOT_VOTED,
   OPEN_HIDE_RESULTS_NOT_VOTED,
   OPEN_HIDE_RESULTS_HAS_VOTED,
   OPEN_SHOW_RESULTS_HAS_VOTED,
   CLOSED_SHOW_RESULTS_HAS_VOTED,
   CLOSED_SHOW_RESULTS_NOT_VOTED,
   CLOSED_HIDE_RESULTS_NOT_VOTED,
   CLOSED_HIDE_RESULTS_HAS_VOTED;

   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

   public static EnumEntries getEntries() {
      return $ENTRIES;
   }

   /**
    * Voting is allowed only in the two open states where the user has not voted.
    */
   public final boolean canVote() {
      return ArraysKt.contains(new PollState[]{OPEN_SHOW_RESULTS_NOT_VOTED, OPEN_HIDE_RESULTS_NOT_VOTED}, this);
   }

   /**
    * SUCCESS_SHOW_RESULTS counts as showing results, while LOADING, PENDING and
    * SUCCESS_HIDE_RESULTS do not.
    */
   public final boolean showResults() {
      return ArraysKt.contains(new PollState[]{SUCCESS_SHOW_RESULTS, OPEN_SHOW_RESULTS_NOT_VOTED, OPEN_SHOW_RESULTS_HAS_VOTED, CLOSED_SHOW_RESULTS_HAS_VOTED, CLOSED_SHOW_RESULTS_NOT_VOTED}, this);
   }
}
