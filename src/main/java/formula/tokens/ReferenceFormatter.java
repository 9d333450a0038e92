/*
 * Builds the text of a cross-sheet reference. It resolves the external-sheet index through the
 * workbook, writes a workbook and sheet prefix and an optional sheet range, then appends '!' and
 * the given reference part.
 */
package formula.tokens;

import org.apache.poi.ss.formula.EvaluationWorkbook.ExternalSheet;
import org.apache.poi.ss.formula.EvaluationWorkbook.ExternalSheetRange;
import org.apache.poi.ss.formula.FormulaRenderingWorkbook;
import org.apache.poi.ss.formula.SheetNameFormatter;

final class ReferenceFormatter {
    public static String formatReference(FormulaRenderingWorkbook book, int extRefIndex, String refStrPart) {
        FormulaRenderingWorkbook externalBook = (FormulaRenderingWorkbook)book;
        ExternalSheet nameRecord = externalBook.getExternalSheet(extRefIndex);
        StringBuffer sb;
        // With an external sheet record the prefix comes from that record; otherwise the workbook
        // supplies the first and last sheet names for the index.
        if (nameRecord != null) {
            String bookName = nameRecord.getWorkbookName();
            String name = nameRecord.getSheetName();
            if (bookName != null) {
                // The capacity is only a size hint; the buffer grows past it when formatting adds
                // characters.
                sb = new StringBuffer(bookName.length() + name.length() + refStrPart.length() + 4);
                // The workbook and sheet names go through a single appendFormat call, so they are
                // formatted together as one prefix.
                SheetNameFormatter.appendFormat(sb, bookName, name);
            } else {
                sb = new StringBuffer(name.length() + refStrPart.length() + 4);
                SheetNameFormatter.appendFormat(sb, name);
            }

            if (nameRecord instanceof ExternalSheetRange) {
                ExternalSheetRange eanr = (ExternalSheetRange)nameRecord;
                // A sheet range whose first and last sheets differ gets ':' and the quoted last
                // sheet appended.
                if (!eanr.getFirstSheetName().equals(eanr.getLastSheetName())) {
                    sb.append(':');
                    SheetNameFormatter.appendFormat(sb, eanr.getLastSheetName());
                }
            }
        } else {
            String firstSheetName = externalBook.getSheetFirstNameByExternSheet(extRefIndex);
            String lastSheetName = externalBook.getSheetLastNameByExternSheet(extRefIndex);
            sb = new StringBuffer(firstSheetName.length() + refStrPart.length() + 4);
            // An empty first sheet name yields "#REF", which becomes "#REF!A1" for the reference
            // part A1.
            if (firstSheetName.length() < 1) {
                sb.append("#REF");
            } else {
                SheetNameFormatter.appendFormat(sb, firstSheetName);
                // A different last sheet name follows ':' without going through appendFormat.
                if (!firstSheetName.equals(lastSheetName)) {
                    sb.append(':');
                    // For example, first "Jan", last "Mar" and part "B2" give "Jan:Mar!B2" when
                    // neither name needs quoting.
                    sb.append(lastSheetName);
                }
            }
        }

        sb.append('!');
        sb.append(refStrPart);
        return sb.toString();
    }
}
