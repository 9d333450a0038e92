package app.callbacks2;

/**
 * Told the number of patients a list holds.
 */
public interface OnResultCountListener {

    void setTotalCount(int count);
}
