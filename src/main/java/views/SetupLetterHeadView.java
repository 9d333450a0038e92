package views;

/**
 * The letterhead set-up screen as its manager and list adapters hold it (they cast it to
 * SetupLetterHeadActivity).
 */
public interface SetupLetterHeadView {
}
