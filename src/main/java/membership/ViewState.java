/*
 * Value wrapper around the single, possibly null, membership load state that the view model
 * publishes. equals and hashCode delegate to that state, with null hashing to 0, so two ViewState
 * objects match exactly when their states are equal.
 */
package membership;

import resource.ArticleState;

import kotlin.jvm.internal.Intrinsics;

public final class ViewState {
    public final ArticleState memberships;

    public ViewState(ArticleState articleState) {
        super();
        this.memberships = articleState;
    }

    public boolean equals(Object other) {
        boolean equal = true;
        if(this == other) {
            return equal;
        }

        if(!(other instanceof ViewState)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.memberships, ((ViewState)other).memberships)) {
            return false;
        }

        return equal;
    }

    public int hashCode() {
        ArticleState memberships = this.memberships;
        return (memberships == null ? 0 : memberships.hashCode());
    }

    public String toString() {
        return "ViewState(memberships=" + this.memberships + ")";
    }
}
