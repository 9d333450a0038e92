package uploads;

/**
 * The screen PendingUploadsRefresher hands the reloaded pending uploads to.
 */
public interface NotesView {
}
