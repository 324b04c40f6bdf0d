package content;

import com.cysanix.bridge.core.domain.models.ContentBlock;

/**
 * Tells, block by block, whether a content block matches.
 */
public interface BlockFilter {
    boolean isSupported(ContentBlock block);
}
