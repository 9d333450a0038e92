package app.reports;

/**
 * Implemented by AddQuetionActivity; TableBuilder keeps it and HeaderClickListener casts it back to
 * the activity.
 */
public interface QuestionSelectionCallback {
}
