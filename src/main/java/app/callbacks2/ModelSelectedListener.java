package app.callbacks2;

/**
 * A choice was made in a picker dialog; the chosen value is already stored.
 */
public interface ModelSelectedListener {
    void onModelSelected();
}
