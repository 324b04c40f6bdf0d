package app.links;

/**
 * An image source: the data, placeholder and error of ImageLoaderParams.
 */
public interface LinkTarget {
}
