/*
 * Maps a hero block's source system and id to a VideoEvent subtype, returning null when either
 * value is missing or the source name is not one of the four known ones.
 */
package events;

import com.cysanix.bridge.core.domain.models.ContentBlock;
import kotlin.jvm.internal.Intrinsics;

public abstract class VideoEventFactory {
    public static VideoEvent fromHeroBlock(ContentBlock.HeroBlock heroBlock) {
        Intrinsics.checkNotNullParameter(heroBlock, "heroBlock");
        String sourceSystem = heroBlock.getSourceSystem();
        if (sourceSystem != null) {
            String sourceSystemId = heroBlock.getSourceSystemId();
            if (sourceSystemId != null) {
                return fromSource(sourceSystem, sourceSystemId);
            }
            return null;
        }
        return null;
    }

    /**
     * Matches exact, case-sensitive names; any other value gives null, and a null source throws
     * from the string switch.
     */
    public static VideoEvent fromSource(String source, String videoId) {
        switch (source) {
            case "STREAM":
                return new StreamVideoEvent(videoId);
            case "DICE":
                return new DiceVideoEvent(videoId);
            case "BRIGHTCOVE":
                return new BrightcoveVideoEvent(videoId);
            case "YOUTUBE":
                return new YoutubeVideoEvent(videoId);
            default:
                return null;
        }
    }
}
