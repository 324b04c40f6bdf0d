/*
 * A LinkTarget sub-interface that declares no members of its own.
 */
package app.links;

public interface UrlTarget extends LinkTarget {
}
