/*
 * Applies one ArticleState emitted by an article load to the view model. The items become either
 * the emitted ones alone, on a refresh, or those already shown followed by the new ones. The
 * result is published through mutableState together with a flag for the load-more indicator, and
 * an IdleState event is posted through mutableEvent when a later page ends in error.
 */
package app.flow.error;

import androidx.lifecycle.MutableLiveData;

import app.events.UiEvent;

import com.cysanix.hampshire.features.articles.BridgeArticlesViewModel;

import java.util.Collection;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import resource.ArticleState;
import app.util3.Utils2;

public final class ApplyArticlesUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean $hasRefreshed;
    public final BridgeArticlesViewModel $model;
    public final int $page;
    /**
     * The ArticleState being applied, set by create before invokeSuspend reads it.
     */
    public Object value;

    public ApplyArticlesUpdate(boolean z, BridgeArticlesViewModel bridgeArticlesViewModel, int i, Continuation continuation) {
        super(2, continuation);
        this.$hasRefreshed = z;
        this.$model = bridgeArticlesViewModel;
        this.$page = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ApplyArticlesUpdate applyArticlesUpdate = new ApplyArticlesUpdate(this.$hasRefreshed, this.$model, this.$page, continuation);
        applyArticlesUpdate.value = obj;
        return applyArticlesUpdate;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds a fresh copy for this state, runs its body once on the spot, and returns
        // Unit whatever invokeSuspend returns.
        ApplyArticlesUpdate applyArticlesUpdate = (ApplyArticlesUpdate)create((ArticleState)obj, (Continuation)obj2);
        Unit unit = Unit.INSTANCE;
        applyArticlesUpdate.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        List list;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the resumption carried a failure instead of a value.
        ResultKt.throwOnFailure(obj);
        ArticleState articleState = (ArticleState)this.value;
        List list3 = null;
        // Without a refresh, the incoming items are appended to the items already shown; a
        // missing list on either side counts as empty.
        if (!this.$hasRefreshed) {
            // The view model's state must already hold a ViewState; a null value throws
            // IllegalArgumentException.
            Object value2 = this.$model.state.getValue();
            if (value2 == null) {
                throw new IllegalArgumentException("Required value was null.".toString());
            }
            ArticleState articles2 = ((ViewState)value2).articles;
            if (articles2 != null) {
                list3 = (List) articles2.data;
            }
            List list4 = EmptyList.INSTANCE;
            if (list3 == null) {
                list3 = list4;
            }
            List list5 = (List) articleState.data;
            if (!(list5 == null)) {
                list4 = list5;
            }
            // For example, 20 shown items and 10 incoming give a 30-item list, shown items first.
            list = CollectionsKt.plus((Collection)list3, (Iterable)list4);
        } else {
            // On a refresh the emitted data is used as it is, even when it is null.
            list = (List) articleState.data;
        }
        int i = this.$page;
        // The indicator shows only for pages after page 0 while Utils2.isLoading reports the state
        // as loading: page 2 loading gives true, page 0 loading gives false.
        boolean z = i != 0 && Utils2.isLoading(articleState);
        MutableLiveData mutableState = this.$model.mutableState;
        Object value3 = this.$model.state.getValue();
        if (value3 == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        // The current state is read only to confirm it exists; the new ViewState replaces it
        // entirely.
        ViewState currentState = (ViewState)value3;
        final List items = list;
        // The state's data becomes the combined list.
        mutableState.setValue(new ViewState(Utils2.mapResult(articleState, data -> items), z));
        // An error on a later page posts a fresh IdleState event; an error on page 0 posts nothing
        // here.
        if (i != 0 && Utils2.isError(articleState)) {
            this.$model.mutableEvent.setValue(new UiEvent(IdleState.INSTANCE));
        }
        return Unit.INSTANCE;
    }
}
