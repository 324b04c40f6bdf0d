package app.tags;

/**
 * What a tag applies to: all alerts, one fixture, one team, or nothing.
 */
public abstract class TagScope {
}
