/*
 * A coroutine lambda that reacts to each ArticleState emitted for a BridgeArticleViewModel. create
 * stores the emitted value on a fresh instance, and invoke runs that instance straight through.
 * invokeSuspend refreshes the view model's pending screen event with the article's title, then
 * publishes a new ArticleViewState through the model's MutableStateFlow. It never suspends, so
 * each emission is fully handled before invoke returns Unit.
 */
package app.article;

import com.cysanix.bridge.core.domain.models.Article;
import com.cysanix.hampshire.features.bridge.BridgeArticleViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.MutableStateFlow;

import resource.ArticleState;

public final class ArticleStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {

  public Object state;
  public final BridgeArticleViewModel viewModel;

  public ArticleStateCollector(BridgeArticleViewModel viewModel, Continuation continuation) {
    super(2, continuation);
    this.viewModel = viewModel;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    ArticleStateCollector collector = new ArticleStateCollector(viewModel, continuation);
    // The emitted value travels in the state field, which invokeSuspend reads back, so create must
    // run before invokeSuspend.
    collector.state = obj;
    return collector;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    ArticleStateCollector collector = (ArticleStateCollector) create((ArticleState) p1, (Continuation) p2);
    Unit unit = Unit.INSTANCE;
    // The result of invokeSuspend is discarded; Unit is returned because the body never suspends.
    collector.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    kotlin.ResultKt.throwOnFailure(obj);
    ArticleState articleState = (ArticleState) state;
    BridgeArticleViewModel viewModel = this.viewModel;
    ArticleScreenTrackingEvent existingEvent = viewModel.eventHandler;
    ArticleScreenTrackingEvent updated = null;
    // Only an existing event is rebuilt, keeping its id and duration. When no event is pending,
    // eventHandler stays null. When the state holds no article, the rebuilt event gets a null
    // title.
    if (existingEvent != null) {
      Article article = (Article) articleState.data;
      String title = article != null ? article.getTitle() : null;
      updated = new ArticleScreenTrackingEvent(existingEvent.articleId, title, existingEvent.duration);
    }
    viewModel.eventHandler = updated;
    MutableStateFlow mutableState = viewModel.mutableState;
    // The compare-and-set loop retries until the flow holds the new view state. It replaces
    // whatever value was there, whatever its content.
    while (true) {
      Object current = mutableState.getValue();
      ArticleState newState = articleState;
      if (mutableState.compareAndSet(current, new ArticleViewState(newState))) {
        break;
      }
    }
    return Unit.INSTANCE;
  }
}
