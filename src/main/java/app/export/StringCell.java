package app.export;

import jxl.write.Label;

import jxl.Cell;

/**
 * Passes column, row and text unchanged to Label.
 */
public final class StringCell extends Label implements Cell {
    public StringCell(int column, int row, String contents) {
        super(column, row, contents);
    }
}
