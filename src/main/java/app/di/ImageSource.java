/*
 * Abstract parent of the empty and resource image sources; it adds nothing to AttributeResolver.
 */
package app.di;

import k5.AttributeResolver;

public abstract class ImageSource extends AttributeResolver {
}
