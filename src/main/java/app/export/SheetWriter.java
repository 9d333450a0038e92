package app.export;

import jxl.write.WriteException;
import jxl.write.biff.i_2;

import r3.o_2;

import v3.b_2;
import v3.c_2;
import v3.e_2;

public final class SheetWriter extends i_2 {

    /**
     * Uses ExportBase.PRESET_A as the table, so this triggers ExportBase initialization.
     */
    public SheetWriter(o_2 format) {
        super(ExportBase.PRESET_A, format);
    }

    @Override
    public final void D(b_2 first, c_2 second, e_2 third) throws WriteException {
        super.D(first, second, third);
    }

    /**
     * Defaults the format to CellFormatConstants.GENERAL.
     */
    public SheetWriter(TableFormat tableFormat) {
        super(tableFormat, CellFormatConstants.GENERAL);
    }

    public SheetWriter(TableFormat tableFormat, o_2 format) {
        super(tableFormat, format);
    }
}
