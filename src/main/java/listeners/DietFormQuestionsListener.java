package listeners;

/**
 * Screen of one diet form's questions; the loader and adapter hold it and cast it to TelvoLorActivity.
 */
public interface DietFormQuestionsListener {
}
