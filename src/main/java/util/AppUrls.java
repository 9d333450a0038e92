package util;

/**
 * Server environment marker read by the letterhead manager (only into locals it does not use).
 */
public final class AppUrls {
    public static final int LIVE = 0;
}
