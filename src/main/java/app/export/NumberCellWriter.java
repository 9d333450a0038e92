package app.export;

import jxl.write.biff.c_2;

import v3.d_2;

/**
 * Passes column, row and d_2 format unchanged to c_2.
 */
public final class NumberCellWriter extends c_2 {
    public NumberCellWriter(int column, int row, d_2 format) {
        super(column, row, format);
    }
}
