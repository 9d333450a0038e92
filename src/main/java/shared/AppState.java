package shared;

/**
 * Values kept for the running app.
 */
public final class AppState {
    /** Health facility id of the last facility created (also the HIP id). */
    public static String facilityId;
}
