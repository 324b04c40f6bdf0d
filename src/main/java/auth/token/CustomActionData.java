package auth.token;

/**
 * Extra data a provider login hands back next to its token (such as a page to open).
 */
public interface CustomActionData {
}
