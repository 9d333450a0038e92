package app.bramebex.ui;

/**
 * Answer of a YesNoDialog or AbhaProfileDialog opened with an id. No implementer handles the yes
 * answer (the status change it confirms is never sent), so onPositive does nothing unless
 * overridden.
 */
public interface ErrorHandler {

    default void onPositive(String id) {
    }

    void onNegative();
}
