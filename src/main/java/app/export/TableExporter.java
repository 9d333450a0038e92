package app.export;

import jxl.write.WriteException;
import jxl.write.biff.RowsExceededException;

import q3.f;

/**
 * Callers must handle both WriteException and RowsExceededException.
 */
public interface TableExporter extends f {
    void exportTable(ExportVisitor exportVisitor) throws WriteException, RowsExceededException;
}
