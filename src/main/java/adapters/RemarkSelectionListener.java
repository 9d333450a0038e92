package adapters;

/**
 * The remark list screen as its loader and adapter hold it; they cast it back to
 * PrescriptionRemarkActivity to use it.
 */
public interface RemarkSelectionListener {
}
