/*
 * Cell format record that pairs a font with a display format; the three constructors differ only
 * in which of the two they fill in by default.
 */
package app.export;

import jxl.write.WriteException;
import jxl.write.biff.CellXFRecord;

import jxl.biff.DisplayFormat;

import jxl.format.Border;
import jxl.format.BorderLineStyle;
import jxl.format.Colour;

public final class SheetWriter extends CellXFRecord {

    public SheetWriter(DisplayFormat format) {
        // Reading ExportBase.PRESET_A starts ExportBase's class initialization if it has not
        // already run.
        super(ExportBase.PRESET_A, format);
    }

    @Override
    public final void setBorder(Border first, BorderLineStyle second, Colour third) throws WriteException {
        // Only delegates; the override exists to make setBorder final.
        super.setBorder(first, second, third);
    }

    public SheetWriter(TableFormat tableFormat) {
        super(tableFormat, CellFormatConstants.GENERAL);
    }

    public SheetWriter(TableFormat tableFormat, DisplayFormat format) {
        super(tableFormat, format);
    }
}
