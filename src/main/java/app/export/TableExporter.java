/*
 * Sheet extended with exportTable, which takes an ExportVisitor and may throw jxl write
 * exceptions.
 */
package app.export;

import jxl.write.WriteException;
import jxl.write.biff.RowsExceededException;

import jxl.Sheet;

public interface TableExporter extends Sheet {
    void exportTable(ExportVisitor exportVisitor) throws WriteException, RowsExceededException;
}
