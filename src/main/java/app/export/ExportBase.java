/*
 * Abstract base for exporters. It holds shared fonts (PRESET_A, PRESET_B) and cell formats built
 * from them (PRESET_C to PRESET_E) for subclasses to use.
 */
package app.export;

import java.io.IOException;

import jxl.write.WriteException;

import jxl.biff.DisplayFormat;
import jxl.format.Colour;
import jxl.format.ScriptStyle;
import jxl.format.UnderlineStyle;

public abstract class ExportBase {
    public static final SheetWriter PRESET_C;
    public static final SheetWriter PRESET_D;
    public static final SheetWriter PRESET_E;
    public static final TableFormat PRESET_A = new TableFormat();
    public static final TableFormat PRESET_B = new TableFormat(UnderlineStyle.SINGLE, Colour.BLUE, ScriptStyle.NORMAL_SCRIPT);

    public abstract void close() throws IOException;

    public abstract TableExporter createVisitor();

    public abstract void exportData() throws IOException, WriteException;

    protected ExportBase() {
    }

    static {
        // PRESET_E's SheetWriter(DisplayFormat) constructor also reads PRESET_A, already set here.
        DisplayFormat format = CellFormatConstants.GENERAL;
        // Declaration order matters: PRESET_A and PRESET_B are set above this block, so they are
        // non-null here. PRESET_C pairs PRESET_A with GENERAL, and PRESET_D gets GENERAL through
        // the one-argument TableFormat constructor.
        PRESET_C = new SheetWriter(PRESET_A, format);
        PRESET_D = new SheetWriter(PRESET_B);
        PRESET_E = new SheetWriter(new ExportFormat());
    }
}
