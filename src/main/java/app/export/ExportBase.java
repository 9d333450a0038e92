package app.export;

import java.io.IOException;

import jxl.write.WriteException;

import r3.o_2;

import v3.e_2;
import v3.l;
import v3.m_2;

public abstract class ExportBase {
    public static final SheetWriter PRESET_C;
    public static final SheetWriter PRESET_D;
    public static final SheetWriter PRESET_E;
    /**
     * PRESET_A and PRESET_B must stay above the static block; it reads them, and static fields
     * initialize in textual order.
     */
    public static final TableFormat PRESET_A = new TableFormat();
    public static final TableFormat PRESET_B = new TableFormat(m_2.d, e_2.g, l.c);

    public abstract void close() throws IOException;

    public abstract TableExporter createVisitor();

    public abstract void exportData() throws IOException, WriteException;

    protected ExportBase() {
    }

    static {
        // PRESET_E's SheetWriter(o_2) constructor also reads PRESET_A, already set here.
        o_2 format = CellFormatConstants.GENERAL;
        PRESET_C = new SheetWriter(PRESET_A, format);
        PRESET_D = new SheetWriter(PRESET_B);
        PRESET_E = new SheetWriter(new ExportFormat());
    }
}
