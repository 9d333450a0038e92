package app.export;

import jxl.CellFeatures;

/**
 * Overrides removeComment and removeDataValidation only to make them final; both defer to CellFeatures.
 */
public final class ResetWriter extends CellFeatures {
    @Override
    public final void removeComment() {
        super.removeComment();
    }

    @Override
    public final void removeDataValidation() {
        super.removeDataValidation();
    }
}
