/*
 * Converts a bridge-layer article into the app's Article model. Nested bridge objects (categories,
 * linked ids, sponsors, author, hero media and content blocks) become app model objects, and
 * entries that are null or carry too little data are dropped. toArticle drives the conversion: it
 * maps the scalar fields, adds a hero block first when hero media is present, then appends, in
 * order, whatever toContentBlocks yields for each bridge content block. toContentBlocks picks a
 * block type through a switch over the content type and hands collections to CollectionMapper,
 * which calls back into toContentBlocks for each item. Its output keeps only blocks that some
 * filter in the shared AppGlobals.components list accepts.
 */
package app.poll.mapping;

import com.cysanix.bridge.core.domain.models.Article;
import com.cysanix.bridge.core.domain.models.Author;
import com.cysanix.bridge.core.domain.models.AuthorSocialHandle;
import com.cysanix.bridge.core.domain.models.BridgeArticle;
import com.cysanix.bridge.core.domain.models.BridgeAuthInfo;
import com.cysanix.bridge.core.domain.models.BridgeAuthor;
import com.cysanix.bridge.core.domain.models.BridgeAuthorHandle;
import com.cysanix.bridge.core.domain.models.BridgeAuthorHandles;
import com.cysanix.bridge.core.domain.models.BridgeCategory;
import com.cysanix.bridge.core.domain.models.BridgeContentBlock;
import com.cysanix.bridge.core.domain.models.BridgeContentMetadata;
import com.cysanix.bridge.core.domain.models.BridgeCustomContentBlock;
import com.cysanix.bridge.core.domain.models.BridgeHeroMedia;
import com.cysanix.bridge.core.domain.models.BridgeSource;
import com.cysanix.bridge.core.domain.models.BridgeSponsor;
import com.cysanix.bridge.core.domain.models.Category;
import com.cysanix.bridge.core.domain.models.ContentBlock;
import com.cysanix.bridge.core.domain.models.LinkedId;
import com.cysanix.bridge.core.domain.models.Sponsor;


import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;
import content.BlockTypeFilter;
import app.auth5.AppGlobals;
import logging.Logger;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

/**
 * Has no fields, so each call depends only on its arguments plus the shared AppGlobals.components
 * list and Logger.instance.
 */
public abstract class ArticleMapper {

    /** An ISO date-time with offset, e.g. 2024-06-03T14:30:00Z, as the device's local time. */
    static LocalDateTime parseDate(String date) {
        // OffsetDateTime.parse needs an offset or Z and throws DateTimeParseException on text
        // lacking one. The instant is kept while the wall-clock reading moves, so a value ending
        // in 14:30:00Z becomes 16:30 on a device whose zone is UTC+2.
        return OffsetDateTime.parse(date).atZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime();
    }

    /**
     * Only the parameter itself is null-checked. A null publish date yields a null time, while a
     * malformed one makes parseDate throw and aborts the whole mapping. The author and the second
     * sponsor pass feed only the hero block, so an article without hero media carries no author.
     */
    public static Article toArticle(BridgeArticle domainArticle) {
        Intrinsics.checkNotNullParameter(domainArticle, "domainArticle");
        String id = domainArticle.getId();
        String clientId = domainArticle.getClientId();
        String publishDate = domainArticle.getPublishDate();
        LocalDateTime time = publishDate != null ? parseDate(publishDate) : null;
        String slug = domainArticle.getSlug();
        Integer readTimeMinutes = domainArticle.getReadTimeMinutes();
        List<String> tags = domainArticle.getTags();
        boolean pinned = domainArticle.getPinned();
        boolean blocked = domainArticle.getBlocked();
        BridgeAuthInfo authInfo = domainArticle.getAuthInfo();
        // Missing auth info counts as no login required.
        boolean loginRequired = authInfo != null ? authInfo.getLoginRequired() : false;
        BridgeCategory displayCategory = domainArticle.getDisplayCategory();
        Category category = displayCategory == null ? null : new Category(displayCategory.getId(), displayCategory.getText());
        List domainCategories = domainArticle.getCategories();
        Iterable<BridgeCategory> iterable = (Iterable) domainCategories;
        ArrayList categories = new ArrayList();
        // Null entries are skipped rather than mapped, so the result can be shorter than the
        // source list.
        for (BridgeCategory domainCategory : iterable) {
            Category category2 = domainCategory == null ? null : new Category(domainCategory.getId(), domainCategory.getText());
            if (category2 != null) {
                categories.add(category2);
            }
        }
        List domainSources = domainArticle.getLinkedIds();
        Iterable<BridgeSource> iterable2 = (Iterable) domainSources;
        ArrayList linkedIds = new ArrayList();
        for (BridgeSource domainSource : iterable2) {
            // A linked id needs both a source system and a source system id, while its text may
            // still be null. For example, source system "X" with a null id is left out.
            LinkedId linkedId = domainSource.getSourceSystem() != null && domainSource.getSourceSystemId() != null
                    ? new LinkedId(domainSource.getText(), domainSource.getSourceSystem(), domainSource.getSourceSystemId())
                    : null;
            if (linkedId != null) {
                linkedIds.add(linkedId);
            }
        }
        List<BridgeSponsor> sponsors = domainArticle.getSponsors();
        List targetSponsors = new ArrayList();
        for (BridgeSponsor domainSponsor : sponsors) {
            // A sponsor with neither image nor text is dropped
            Sponsor sponsor = null;
            if (domainSponsor != null) {
                String imageUrl = domainSponsor.getImageUrl();
                String text = domainSponsor.getText();
                // Kept when either field has at least one character. Image null with text "x"
                // passes; image "" with text null fails even if a link URL is set.
                if (!((imageUrl == null || imageUrl.length() == 0) && (text == null || text.length() == 0))) {
                    sponsor = new Sponsor(domainSponsor.getText(), domainSponsor.getImageUrl(), domainSponsor.getLinkUrl());
                }
            }
            if (sponsor != null) {
                targetSponsors.add(sponsor);
            }
        }
        List content = new ArrayList();
        BridgeHeroMedia heroMedia = domainArticle.getHeroMedia();
        // Hero media, when present, becomes the first content block, ahead of every mapped body
        // block.
        if (heroMedia != null) {
            BridgeAuthor domainAuthor = domainArticle.getAuthor();
            Author author = null;
            if (domainAuthor != null) {
                String name = domainAuthor.getName();
                String title = domainAuthor.getTitle();
                String imageUrl = domainAuthor.getImageUrl();
                // An author without any name, title, image or social handle is dropped
                if (!((name == null || name.length() == 0) && (title == null || title.length() == 0)
                        && (imageUrl == null || imageUrl.length() == 0) && domainAuthor.getSocialHandles().isEmpty())) {
                    Iterable<BridgeAuthorHandles> socialHandles = (Iterable) domainAuthor.getSocialHandles();
                    // Handles are copied one to one, in order. The list is presized from the
                    // source size, or to 10 when the source is not a Collection.
                    ArrayList<AuthorSocialHandle> handles = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(socialHandles, 10));
                    for (BridgeAuthorHandles handle : socialHandles) {
                        BridgeAuthorHandle provider = handle.getProvider();
                        handles.add(new AuthorSocialHandle(provider, handle.getHandle(), handle.getLink()));
                    }
                    author = new Author(domainAuthor.getName(), domainAuthor.getTitle(), domainAuthor.getImageUrl(), handles);
                }
            }
            // The hero block gets its own freshly built sponsor list under the same blank-sponsor
            // rule, so it holds Sponsor objects distinct from those in targetSponsors.
            ArrayList<Sponsor> heroSponsors = new ArrayList<>();
            for (BridgeSponsor domainSponsor : domainArticle.getSponsors()) {
                Sponsor sponsor = null;
                if (domainSponsor != null) {
                    String imageUrl = domainSponsor.getImageUrl();
                    String text = domainSponsor.getText();
                    if (!((imageUrl == null || imageUrl.length() == 0) && (text == null || text.length() == 0))) {
                        sponsor = new Sponsor(domainSponsor.getText(), domainSponsor.getImageUrl(), domainSponsor.getLinkUrl());
                    }
                }
                if (sponsor != null) {
                    heroSponsors.add(sponsor);
                }
            }
            // The display category's text, not its id, goes to the hero block, and the raw publish
            // date string is parsed again inside toHeroBlock.
            content.add(toHeroBlock(heroMedia, domainArticle.getDisplayCategory() == null ? null : domainArticle.getDisplayCategory().getText(), domainArticle.getPublishDate(), author, domainArticle.getReadTimeMinutes(), heroSponsors, domainArticle.getClientId()));
        }
        // One bridge block can expand to several blocks (the collection case) or to none (an
        // unmapped or filtered-out block), hence addAll.
        for (BridgeContentBlock domainContentBlock : domainArticle.getContent()) {
            content.addAll(toContentBlocks(domainContentBlock, domainArticle.getClientId()));
        }
        return new Article(id, clientId, content, time, readTimeMinutes, tags, linkedIds, slug, category, categories, targetSponsors, pinned, blocked, loginRequired);
    }

    /**
     * clientId is the only checked parameter. Every value read from domainHeroBlock.getContent()
     * falls back to null when that content is absent, so a hero with only a title and summary
     * still maps.
     */
    public static ContentBlock.HeroBlock toHeroBlock(BridgeHeroMedia domainHeroBlock, String category, String publishDate, Author author, Integer readTimeMinutes, ArrayList<Sponsor> sponsors, String clientId) {
        Intrinsics.checkNotNullParameter(clientId, "clientId");
        String id = domainHeroBlock.getContent() != null ? domainHeroBlock.getContent().getId() : null;
        if (id == null) {
            id = "HERO";
        }
        String image = domainHeroBlock.getContent() != null ? domainHeroBlock.getContent().getImage() : null;
        String imageThumbnail = domainHeroBlock.getContent() != null ? domainHeroBlock.getContent().getImageThumbnail() : null;
        // The title prefers the hero's own title, then the content's title, and ends as the empty
        // string rather than null. For example, hero title null and content title "Intro" gives
        // "Intro".
        String title = domainHeroBlock.getTitle();
        if (title == null) {
            String title2 = domainHeroBlock.getContent() != null ? domainHeroBlock.getContent().getTitle() : null;
            title = title2 != null ? title2 : "";
        }
        String content = domainHeroBlock.getContent() != null ? domainHeroBlock.getContent().getContent() : null;
        String urlString = domainHeroBlock.getContent() != null ? domainHeroBlock.getContent().getLink() : null;
        LocalDateTime dateTime = publishDate != null ? parseDate(publishDate) : null;
        String summary = domainHeroBlock.getSummary();
        String sourceSystem = domainHeroBlock.getContent() != null ? domainHeroBlock.getContent().getSourceSystem() : null;
        String sourceSystemId = domainHeroBlock.getContent() != null ? domainHeroBlock.getContent().getSourceSystemId() : null;
        String videoThumbnail = domainHeroBlock.getContent() != null ? domainHeroBlock.getContent().getVideoThumbnail() : null;
        // A duration needs both the content and its metadata; if either is missing it is null.
        Long msDuration = domainHeroBlock.getContent() != null ? (domainHeroBlock.getContent().getMetadata() != null ? domainHeroBlock.getContent().getMetadata().getMsDuration() : null) : null;
        String deepLink = domainHeroBlock.getContent() != null ? domainHeroBlock.getContent().getDeepLink() : null;
        // A null sponsor list is replaced by EmptyList.INSTANCE, so the hero block is never given
        // a null list.
        List singletonList = sponsors == null ? null : sponsors;
        if (singletonList == null) {
            singletonList = EmptyList.INSTANCE;
        }
        return new ContentBlock.HeroBlock(id, clientId, image, content, title, imageThumbnail, urlString, deepLink, category, dateTime, summary, readTimeMinutes, sourceSystem, sourceSystemId, videoThumbnail, msDuration, author, singletonList);
    }

    /**
     * Returns a possibly empty list. The block's own sponsor is mapped once up front under the
     * blank-sponsor rule and handed to most block types; the button, collection and custom cases
     * don't take it.
     */
    public static ArrayList toContentBlocks(BridgeContentBlock block, String clientId) {
        Intrinsics.checkNotNullParameter(block, "block");
        Intrinsics.checkNotNullParameter(clientId, "clientId");
        BridgeSponsor domainSponsor = block.getSponsor();
        Sponsor sponsor = null;
        if (domainSponsor != null) {
            String imageUrl = domainSponsor.getImageUrl();
            String text = domainSponsor.getText();
            if (!((imageUrl == null || imageUrl.length() == 0) && (text == null || text.length() == 0))) {
                sponsor = new Sponsor(domainSponsor.getText(), domainSponsor.getImageUrl(), domainSponsor.getLinkUrl());
            }
        }
        // Starts empty, so branches that only log leave nothing for the filter stage. The feed and
        // poll cases also pass this still-empty list into their constructors.
        List considerations = EmptyList.INSTANCE;
        // A null content type becomes -1. Otherwise the enum ordinal is translated through
        // ContentTypeWhenMappings into the case numbers below, and a number with no case throws
        // NoWhenBranchMatchedException.
        switch (block.getContentType() == null ? -1 : ContentTypeWhenMappings.$SwitchMap$com$cysanix$bridge$core$domain$models$BridgeContentType[block.getContentType().ordinal()]) {
            // A null type and case 16 are only logged; they produce no block and mapping
            // continues.
            case -1:
            case 16: {
                String s = "Can't map this content block type " + block.getContentType() + ". Add a mapper to handle this type";
                Object[] args = new Object[0];
                Logger.instance.log(s, args);
                break;
            }
            case 1:
                String id = block.getId();
                String content = block.getContent();
                Boolean html = block.isHtml();
                // A missing html flag counts as false.
                boolean booleanValue = html != null ? html.booleanValue() : false;
                considerations = CollectionsKt.listOf(new ContentBlock.TextBlock(id, clientId, content, booleanValue, sponsor));
                break;
            case 2:
                String id2 = block.getId();
                String image = block.getImage();
                String imageThumbnail = block.getImageThumbnail();
                String title = block.getTitle();
                String content2 = block.getContent();
                String link = block.getLink();
                String deepLink = block.getDeepLink();
                considerations = CollectionsKt.listOf(new ContentBlock.ImageBlock(id2, clientId, title, content2, image, imageThumbnail, link, deepLink, sponsor));
                break;
            case 3:
                String id3 = block.getId();
                String title2 = block.getTitle();
                String content3 = block.getText();
                String author = block.getAuthor();
                considerations = CollectionsKt.listOf(new ContentBlock.QuoteBlock(id3, clientId, sponsor, content3, title2, author));
                break;
            case 4:
                String id4 = block.getId();
                String title3 = block.getTitle();
                String sourceSystemId = block.getSourceSystemId();
                String sourceSystem = block.getSourceSystem();
                String videoThumbnail = block.getVideoThumbnail();
                String content4 = block.getContent();
                BridgeContentMetadata metadata = block.getMetadata();
                Long msDuration = metadata != null ? metadata.getMsDuration() : null;
                considerations = CollectionsKt.listOf(new ContentBlock.VideoBlock(id4, clientId, sourceSystem, sourceSystemId, videoThumbnail, title3, content4, msDuration, sponsor));
                break;
            case 5:
                String id5 = block.getId();
                String title4 = block.getTitle();
                String link2 = block.getLink();
                Boolean openInNewTab = block.getOpenInNewTab();
                String deepLink2 = block.getDeepLink();
                // Buttons are built without the block's sponsor, and openInNewTab is passed on as
                // a possibly null Boolean.
                considerations = CollectionsKt.listOf(new ContentBlock.ButtonBlock(id5, clientId, title4, link2, deepLink2, openInNewTab));
                break;
            case 6:
                String id6 = block.getId();
                String title5 = block.getTitle();
                // Every child becomes an ImageBlock whatever its own content type, each carrying
                // its child's sponsor under the same blank rule rather than the gallery's sponsor.
                Iterable<BridgeContentBlock> iterable = (Iterable) block.getChildren();
                ArrayList images = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (BridgeContentBlock childBlock : iterable) {
                    BridgeSponsor childSponsor = childBlock.getSponsor();
                    Sponsor sponsor2 = null;
                    if (childSponsor != null) {
                        String imageUrl = childSponsor.getImageUrl();
                        String text = childSponsor.getText();
                        if (!((imageUrl == null || imageUrl.length() == 0) && (text == null || text.length() == 0))) {
                            sponsor2 = new Sponsor(childSponsor.getText(), childSponsor.getImageUrl(), childSponsor.getLinkUrl());
                        }
                    }
                    String id7 = childBlock.getId();
                    String image2 = childBlock.getImage();
                    String imageThumbnail2 = childBlock.getImageThumbnail();
                    String title6 = childBlock.getTitle();
                    String content5 = childBlock.getContent();
                    String link3 = childBlock.getLink();
                    String deepLink3 = childBlock.getDeepLink();
                    images.add(new ContentBlock.ImageBlock(id7, clientId, title6, content5, image2, imageThumbnail2, link3, deepLink3, sponsor2));
                }
                // Only the exact appearance value "GRID" selects a grid; any other value, or no
                // "type" entry, gives CAROUSEL.
                ContentBlock.GalleryBlock.GalleryType type = Intrinsics.areEqual(block.getAppearance().get("type"), "GRID") ? ContentBlock.GalleryBlock.GalleryType.GRID : ContentBlock.GalleryBlock.GalleryType.CAROUSEL;
                considerations = CollectionsKt.listOf(new ContentBlock.GalleryBlock(id6, clientId, images, title5, type, sponsor));
                break;
            case 7:
                String id8 = block.getId();
                String title7 = block.getTitle();
                List<String> articleIds = block.getArticleIds();
                List<String> categoryIds = block.getCategoryIds();
                List<BridgeSource> linkedIds = block.getLinkedIds();
                List<String> tags = block.getTags();
                // Linked ids are passed on as raw BridgeSource objects, without the filtering
                // toArticle applies, and the last argument is null.
                considerations = CollectionsKt.listOf(new ContentBlock.RelatedContentBlock(id8, clientId, sponsor, title7, articleIds, categoryIds, linkedIds, tags, null));
                break;
            case 8:
                String sourceSystemId2 = block.getSourceSystemId();
                // A feed needs a source system id; without one, listOfNotNull yields an empty
                // list.
                considerations = CollectionsKt.listOfNotNull(sourceSystemId2 == null ? null : new ContentBlock.FeedBlock(block.getId(), clientId, block.getTitle(), sponsor, sourceSystemId2, considerations));
                break;
            case 9:
                String pollId = block.getPollId();
                ContentBlock.PollBlock pollBlock = null;
                // Only a non-null poll id produces a block.
                if (pollId != null) {
                    String id9 = block.getId();
                    pollBlock = new ContentBlock.PollBlock(id9, clientId, pollId, null, null, null, null, null, null, null, null, null, null, null, null, null, null, sponsor, considerations);
                }
                considerations = CollectionsKt.listOfNotNull(pollBlock);
                break;
            case 10:
                String formId = block.getFormId();
                // Forms follow the same rule: no form id means no block.
                considerations = CollectionsKt.listOfNotNull(formId == null ? null : new ContentBlock.FormBlock(block.getId(), clientId, formId, null, null, null, null, null, sponsor));
                break;
            case 11:
                String sourceSystemId3 = block.getSourceSystemId();
                ContentBlock.SelriTiaBlock selriTiaBlock = null;
                if (sourceSystemId3 != null) {
                    String id10 = block.getId();
                    selriTiaBlock = new ContentBlock.SelriTiaBlock(id10, clientId, sourceSystemId3, null, false, null, null, null, sponsor);
                }
                considerations = CollectionsKt.listOfNotNull(selriTiaBlock);
                break;
            case 12:
                // Collections expand through CollectionMapper starting at depth 0. It calls back
                // into this method for each item, so item blocks are filtered inside the recursion
                // and the whole result is filtered again below.
                considerations = CollectionMapper.toCollectionBlocks(block, clientId, 0);
                break;
            case 13:
                List platforms = block.getPlatforms();
                ContentBlock.AdvertBlock.GoogleAdManagerBlock adBlock = null;
                // An ad block needs all three conditions: the platform list contains "ANDROID",
                // the content holds the ad id, and the source system equals "GOOGLE_AD_MANAGER".
                // For example, platforms ["IOS"] yields no block whatever the rest holds.
                if (platforms.contains("ANDROID")) {
                    String adId = block.getContent();
                    if (adId != null) {
                        String sourceSystem2 = block.getSourceSystem();
                        if (sourceSystem2 != null) {
                            if (Intrinsics.areEqual(sourceSystem2, "GOOGLE_AD_MANAGER")) {
                                String id11 = block.getId();
                                adBlock = new ContentBlock.AdvertBlock.GoogleAdManagerBlock(id11, clientId, adId, sponsor);
                            }
                        }
                    }
                }
                considerations = CollectionsKt.listOfNotNull(adBlock);
                break;
            case 14:
                String sourceSystemId4 = block.getSourceSystemId();
                // The campaign receives sourceSystemId in the position where other cases pass
                // block.getId(), and a missing one yields no block.
                considerations = CollectionsKt.listOfNotNull(sourceSystemId4 == null ? null : new ContentBlock.CampaignBlock(sourceSystemId4, clientId, sponsor));
                break;
            case 15:
                ContentBlock.CustomContentBlock customContentBlock = null;
                // Only BridgeCustomContentBlock instances carry custom content; any other block of
                // this type is logged and dropped.
                if (block instanceof BridgeCustomContentBlock) {
                    customContentBlock = new ContentBlock.CustomContentBlock<>(block.getId(), clientId, ((BridgeCustomContentBlock) block).getCustomContent());
                }
                if (customContentBlock == null) {
                    String s = "Can't map a custom content block for this id: " + block.getId() + ". Register a BridgeComponentCore for it.";
                    Object[] args = new Object[0];
                    Logger.instance.log(s, args);
                }
                considerations = CollectionsKt.listOfNotNull(customContentBlock);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        Iterable<ContentBlock> iterable2 = (Iterable) considerations;
        ArrayList constrainedBlocks = new ArrayList();
        ArrayList blacklistedBlocks = new ArrayList();
        // A block is kept when at least one registered component matches it
        for (ContentBlock element : iterable2) {
            boolean condition;
            ArrayList filters = AppGlobals.components;
            // With an empty filter list no block counts as supported, so every block is logged and
            // removed.
            if (!(!filters.isEmpty())) {
                condition = false;
            } else {
                condition = false;
                // Filters are tried in list order, and the first match ends the search.
                for (Object filter : filters) {
                    if (((BlockTypeFilter) filter).isSupported(element)) {
                        condition = true;
                        break;
                    }
                }
            }
            if (condition) {
                constrainedBlocks.add(element);
            } else {
                blacklistedBlocks.add(element);
            }
        }
        // Dropped blocks are logged only after partitioning, one message each, using the block's
        // toString.
        Iterator it = blacklistedBlocks.iterator();
        while (it.hasNext()) {
            String s = "Unsupported block filtered out - " + ((ContentBlock) it.next());
            Object[] args = new Object[0];
            Logger.instance.log(s, args);
        }
        // Kept blocks preserve their input order.
        return constrainedBlocks;
    }
}
