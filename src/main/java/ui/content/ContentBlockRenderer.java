package ui.content;

import com.cysanix.bridge.core.domain.models.ContentBlock;

import runtime.Composer;

import poll.PollEventSource;

import modifier.Modifier;

import ui.layout.Padding;

/**
 * Renders one content block; composer and changed are passed through as received.
 */
public abstract class ContentBlockRenderer {
    public abstract void render(PollEventSource onView, ContentBlock contentBlock, Modifier modifier, Padding padding, Composer composer, int changed);
}
