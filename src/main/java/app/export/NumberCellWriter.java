package app.export;

import jxl.write.Blank;

import jxl.format.CellFormat;

/**
 * Passes column, row and format unchanged to Blank.
 */
public final class NumberCellWriter extends Blank {
    public NumberCellWriter(int column, int row, CellFormat format) {
        super(column, row, format);
    }
}
