/*
 * Converts a BridgePoll from the bridge domain into a ContentBlock.PollBlock for display. The one
 * static method reads the poll field by field and parses its date strings through
 * ArticleMapper.parseDate. It turns each option into a PollOption with a computed vote share and
 * an optional post-vote message. Hero, sponsor and sponsor-image values fall back to null when
 * their source is absent or empty. ArticleMapper also builds the hero block and the content inside
 * post-vote messages, and the poll's clientId is passed to those calls.
 */
package app.poll.mapping;

import com.cysanix.bridge.core.domain.models.BridgeContentBlock;
import com.cysanix.bridge.core.domain.models.BridgeHeroMedia;
import com.cysanix.bridge.core.domain.models.BridgePoll;
import com.cysanix.bridge.core.domain.models.BridgePollMessage;
import com.cysanix.bridge.core.domain.models.BridgePollOption;
import com.cysanix.bridge.core.domain.models.BridgePollType;
import com.cysanix.bridge.core.domain.models.BridgePollUiConfig;
import com.cysanix.bridge.core.domain.models.BridgeSponsor;
import com.cysanix.bridge.core.domain.models.ContentBlock;
import com.cysanix.bridge.core.domain.models.Sponsor;


import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;

import kotlin.Result;
import kotlin.ResultKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public abstract class PollMapper {
    public static ContentBlock.PollBlock toPollBlock(BridgePoll domainPoll) {
        // A null poll is rejected here with an exception, before any getter runs.
        Intrinsics.checkNotNullParameter(domainPoll, "domainPoll");
        String id = domainPoll.getId();
        String clientId = domainPoll.getClientId();
        String id1 = domainPoll.getId();
        // Both validity dates go straight to parseDate, while the publish dates below are parsed
        // only when present and otherwise stay null.
        LocalDateTime validFrom = ArticleMapper.parseDate(domainPoll.getValidFrom());
        LocalDateTime validTo = ArticleMapper.parseDate(domainPoll.getValidTo());
        String publishDate = domainPoll.getPublishDate();
        LocalDateTime publishDate1 = publishDate != null ? ArticleMapper.parseDate(publishDate) : null;
        String publishResultDate = domainPoll.getPublishResultDate();
        LocalDateTime publishResultDate1 = publishResultDate != null ? ArticleMapper.parseDate(publishResultDate) : null;
        String label = domainPoll.getLabel();
        List<BridgePollOption> options = domainPoll.getOptions();
        // The list is presized to the option count, because options is a collection, so an empty
        // options list gives an empty pollOptions list.
        ArrayList<ContentBlock.PollBlock.PollOption> pollOptions = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(options, 10));
        Iterator<BridgePollOption> it = options.iterator();
        while (it.hasNext()) {
            BridgePollOption option = it.next();
            // The poll-wide total, read again for each option, is the divisor of every share, so
            // shares are relative to that total rather than to the sum of the option votes.
            int totalVotes = domainPoll.getVotes();
            String clientId2 = domainPoll.getClientId();
            // A null option in the list, or a null clientId on the poll, fails here with an
            // exception and aborts the whole mapping.
            Intrinsics.checkNotNullParameter(option, "option");
            Intrinsics.checkNotNullParameter(clientId2, "clientId");
            String optionId = option.getId();
            String imageUrl = option.getImageUrl();
            String optionLabel = option.getLabel();
            String teamName = option.getTeamName();
            int votes = option.getVotes();
            // share of all votes in percent, null when it cannot be computed
            Object percentResult;
            try {
                // Casting to float before dividing keeps the fraction: 3 of 12 votes gives 25.0.
                // With a total of 0 every option has 0 percent (dividing would give NaN).
                percentResult = totalVotes == 0 ? 0.0F : (float) option.getVotes() / totalVotes * 100.0F;
            } catch (Throwable th) {
                percentResult = ResultKt.createFailure(th);
            }
            // A failure marker is replaced by null, so perc is either the computed Float or null.
            if (percentResult instanceof Result.Failure) {
                percentResult = null;
            }
            Float perc = (Float) percentResult;
            boolean selected = option.getSelected();
            String videoId = option.getVideoId();
            String videoType = option.getVideoType();
            BridgePollMessage postVoteMessage = option.getPostVoteMessage();
            ContentBlock.PollBlock.PollMessage pollMessage = null;
            if (postVoteMessage != null) {
                String message = postVoteMessage.getMessage();
                // A missing message text becomes an empty string, so PollMessage always gets
                // non-null text.
                if (message == null) {
                    message = "";
                }
                String str = message;
                BridgeContentBlock block = postVoteMessage.getContent();
                if (block != null) {
                    // Only the first block that toContentBlocks returns is kept; an empty result
                    // gives a null content block.
                    ContentBlock contentBlock = (ContentBlock) CollectionsKt.firstOrNull(ArticleMapper.toContentBlocks(block, clientId2));
                    String link = postVoteMessage.getLink();
                    pollMessage = new ContentBlock.PollBlock.PollMessage(str, contentBlock, postVoteMessage.getLinkText(), link);
                } else {
                    String link2 = postVoteMessage.getLink();
                    pollMessage = new ContentBlock.PollBlock.PollMessage(str, null, postVoteMessage.getLinkText(), link2);
                }
            }
            // Options keep their input order, and uiIndex is passed through as given rather than
            // taken from the loop position.
            pollOptions.add(new ContentBlock.PollBlock.PollOption(optionLabel, teamName, option.getUiIndex(), imageUrl, pollMessage, votes, perc, videoId, videoType, optionId, selected));
        }
        BridgePollType pollType = domainPoll.getType();
        int totalVotes2 = domainPoll.getVotes();
        BridgeHeroMedia heroMedia = domainPoll.getHeroMedia();
        // The hero block is built only when hero media exists, with null for the other toHeroBlock
        // arguments; summary and title below come from the same hero media and are null without
        // it.
        ContentBlock.HeroBlock heroBlock = heroMedia != null ? ArticleMapper.toHeroBlock(heroMedia, null, null, null, null, null, domainPoll.getClientId()) : null;
        BridgeHeroMedia heroMedia2 = domainPoll.getHeroMedia();
        String summary = heroMedia2 != null ? heroMedia2.getSummary() : null;
        BridgeHeroMedia heroMedia3 = domainPoll.getHeroMedia();
        String title = heroMedia3 != null ? heroMedia3.getTitle() : null;
        BridgePollUiConfig uiConfig = domainPoll.getUiConfig();
        boolean shareable = domainPoll.getShareable();
        String sponsorImageUrl = domainPoll.getSponsorImageUrl();
        // Blank URLs count as absent: for example "   " gives a null sponsorImage, while a URL
        // with any visible character is kept as is.
        String sponsorImage = (sponsorImageUrl != null && !StringsKt.isBlank(sponsorImageUrl)) ? sponsorImageUrl : null;
        BridgeSponsor sponsor = domainPoll.getSponsor();
        Sponsor sponsor2;
        if (sponsor != null) {
            // a sponsor is only kept when it has an image or a text
            String sponsorLogoUrl = sponsor.getImageUrl();
            // These checks use length rather than blankness, so whitespace-only text counts as
            // content: image "" with text "Promo" keeps the sponsor, while image "" with text null
            // drops it.
            boolean empty = sponsorLogoUrl == null || sponsorLogoUrl.length() == 0;
            if (empty) {
                String text = sponsor.getText();
                empty = text == null || text.length() == 0;
            }
            // The link URL plays no part in the emptiness test and is copied as is.
            sponsor2 = empty ? null : new Sponsor(sponsor.getText(), sponsor.getImageUrl(), sponsor.getLinkUrl());
        } else {
            sponsor2 = null;
        }
        List<String> tags = domainPoll.getTags();
        // Total votes and shareable are boxed to Integer and Boolean for the PollBlock
        // constructor; type, uiConfig and tags pass through unchanged.
        return new ContentBlock.PollBlock(id, clientId, id1, heroBlock, summary, title, validFrom, validTo, publishDate1, publishResultDate1, label, Integer.valueOf(totalVotes2), pollType, pollOptions, uiConfig, Boolean.valueOf(shareable), sponsorImage, sponsor2, tags);
    }
}
