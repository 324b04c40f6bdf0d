package app.flow.error;

import com.cysanix.hampshire.features.articles.BridgeArticlesViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
/**
 * Starts one article load for the given query, category and page and returns without waiting for
 * it.
 */
public final class ArticlesLoadLauncher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $category;
    public final boolean $hasRefreshed;
    public final int $page;
    public final String $query;
    public final BridgeArticlesViewModel $this_start;

    public ArticlesLoadLauncher(BridgeArticlesViewModel bridgeArticlesViewModel, String str, String str2, int i, boolean z, Continuation continuation) {
        super(2, continuation);
        this.$this_start = bridgeArticlesViewModel;
        this.$query = str;
        this.$category = str2;
        this.$page = i;
        this.$hasRefreshed = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ArticlesLoadLauncher(this.$this_start, this.$query, this.$category, this.$page, this.$hasRefreshed, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ArticlesLoadLauncher articlesLoadLauncher = (ArticlesLoadLauncher)create((CoroutineScope)obj, (Continuation)obj2);
        Unit unit = Unit.INSTANCE;
        articlesLoadLauncher.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Order matters: onStart emits loading before the loader's values, catch sits after it so
        // failures of both become values, and onEach applies each state (hasRefreshed decides whether
        // the results replace or join the shown items). launchIn ties the load to the view model
        // scope, which cancels it when the view model is cleared.
        ArticleLoaderKt.launchArticlesLoad(this.$this_start, this.$query, this.$category, this.$page, this.$hasRefreshed);
        return Unit.INSTANCE;
    }
}
