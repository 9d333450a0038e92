package app.export;

import java.text.SimpleDateFormat;

import jxl.write.biff.DateFormatRecord;

/**
 * Assignable to DisplayFormat; ExportBase.PRESET_E wraps it in a SheetWriter.
 */
public final class ExportFormat extends DateFormatRecord {

    public ExportFormat() {
        super(";;;");
        new SimpleDateFormat(";;;");
    }
}
