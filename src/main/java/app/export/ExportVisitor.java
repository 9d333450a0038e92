package app.export;

import jxl.Cell;

import jxl.format.CellFormat;

/**
 * Extends Cell with a visit callback taking a CellFormat.
 */
public interface ExportVisitor extends Cell {
    void visit(CellFormat format);
}
