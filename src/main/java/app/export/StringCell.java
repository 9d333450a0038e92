package app.export;

import jxl.write.biff.M_2;

import q3.a_2;

/**
 * Passes column, row and text unchanged to M_2.
 */
public final class StringCell extends M_2 implements a_2 {
    public StringCell(int column, int row, String contents) {
        super(column, row, contents);
    }
}
