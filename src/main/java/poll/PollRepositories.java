package poll;

import androidx.compose.runtime.State;

import app.content.blocks.BridgeFeedBlockStyle;
import app.content.blocks.BridgeHeroBlockStyle;
import blocks.BridgeImageBlockStyle;
import app.content.blocks.BridgeRelatedContentBlockStyle;
import app.content.blocks.ButtonBlockStyle;
import app.content.blocks.CollectionHeaderBlockStyle;
import app.content.blocks.GalleryCarouselStyle;
import app.content.blocks.GalleryGridStyle;
import app.content.blocks.ImageBlockStyle;
import app.content.blocks.QuoteBlockStyle;
import app.content.blocks.TextBlockStyle;
import app.content.blocks.VideoBlockStyle;
import app.gallery.preview.TimeProvider;

import rx.RxUtils;

/**
 * Holds the block styles and the time provider, each wrapped by RxUtils.stateOf in its own final
 * State.
 */
public final class PollRepositories {
   public final State analyticsRepository;

   public final State configRepository;

   public final State eventRepository;

   public final State optionRepository;

   public final State pollRepository;

   public final State resultsRepository;

   public final State sessionRepository;

   public final State settingsRepository;

   public final State themeRepository;

   public final State timeRepository;

   public final State userRepository;

   public final State voteRepository;

   /**
    * Each argument has a distinct type, so a call site cannot swap two of them without a compile
    * error. Fields are bound by argument position: the first backs pollRepository, the second
    * voteRepository, and so on down to eventRepository.
    */
   public PollRepositories(TextBlockStyle style, ImageBlockStyle blkStyle, VideoBlockStyle strategy,
                           QuoteBlockStyle strategyFactory, ButtonBlockStyle analyticsProvider,
                           BridgeRelatedContentBlockStyle bridge, BridgeFeedBlockStyle context,
                           GalleryCarouselStyle networkObserver, final GalleryGridStyle permissionsChecker,
                           final TimeProvider parentViewModel, final BridgeHeroBlockStyle authErrorHandler,
                           final BridgeImageBlockStyle eventHandler) {
      this.pollRepository = RxUtils.stateOf(style);
      this.voteRepository = RxUtils.stateOf(blkStyle);
      this.resultsRepository = RxUtils.stateOf(strategy);
      this.timeRepository = RxUtils.stateOf(strategyFactory);
      this.optionRepository = RxUtils.stateOf(analyticsProvider);
      this.userRepository = RxUtils.stateOf(bridge);
      this.analyticsRepository = RxUtils.stateOf(context);
      this.settingsRepository = RxUtils.stateOf(networkObserver);
      this.configRepository = RxUtils.stateOf(permissionsChecker);
      this.themeRepository = RxUtils.stateOf(parentViewModel);
      this.sessionRepository = RxUtils.stateOf(authErrorHandler);
      this.eventRepository = RxUtils.stateOf(eventHandler);
   }
}
