package app.flow.error;

/**
 * Base of the one-off events of the article list.
 */
public abstract class ArticlesEvent {
}
