package app.export;

import java.text.SimpleDateFormat;

import x3.a_2;

/**
 * Assignable to o_2; ExportBase.PRESET_E wraps it in a SheetWriter.
 */
public final class ExportFormat extends a_2 {

    public ExportFormat() {
        new SimpleDateFormat(";;;");
    }
}
