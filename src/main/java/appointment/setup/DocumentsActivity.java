package appointment.setup;

/**
 * Marks the appointment setup screen's presenter; it adds no members.
 */
public interface DocumentsActivity {
}
