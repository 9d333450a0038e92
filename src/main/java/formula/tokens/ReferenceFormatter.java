package formula.tokens;

import workbook.ExternalBookLinks;
import references.ExternalAreaName;
import references.ExternalNameRecord;
import references.ExternalReferenceSource;
import references.ReferenceTextUtil;

/**
 * Builds the text of a reference into another book: a book/name or sheet prefix, then '!' and
 * refStrPart.
 */
final class ReferenceFormatter {
    public static String formatReference(ExternalReferenceSource book, int extRefIndex, String refStrPart) {
        ExternalBookLinks externalBook = (ExternalBookLinks)book;
        ExternalNameRecord nameRecord = externalBook.getNameRecord(extRefIndex);
        StringBuffer sb;
        // A name record supplies the prefix; without one, the sheet range stored for extRefIndex
        // is used.
        if (nameRecord != null) {
            String bookName = nameRecord.getWorkbookName();
            String name = nameRecord.getName();
            if (bookName != null) {
                sb = new StringBuffer(bookName.length() + name.length() + refStrPart.length() + 4);
                ReferenceTextUtil.appendQuotedBookAndName(sb, bookName, name);
            } else {
                sb = new StringBuffer(name.length() + refStrPart.length() + 4);
                ReferenceTextUtil.appendQuotedName(sb, name);
            }

            if (nameRecord instanceof ExternalAreaName) {
                ExternalAreaName eanr = (ExternalAreaName)nameRecord;
                // An area whose first and last cells differ gets ':' and the quoted last cell
                // appended.
                if (!eanr.getFirstCellRef().equals(eanr.getLastCellRef())) {
                    sb.append(':');
                    ReferenceTextUtil.appendQuotedName(sb, eanr.getLastCellRef());
                }
            }
        } else {
            String firstSheetName = externalBook.getFirstSheetName(extRefIndex);
            String lastSheetName = externalBook.getLastSheetName(extRefIndex);
            sb = new StringBuffer(firstSheetName.length() + refStrPart.length() + 4);
            // An empty first sheet name writes "#REF", so a refStrPart of "A1" gives "#REF!A1".
            if (firstSheetName.length() < 1) {
                sb.append("#REF");
            } else {
                ReferenceTextUtil.appendQuotedName(sb, firstSheetName);
                // A different last sheet name follows ':' without going through appendQuotedName.
                if (!firstSheetName.equals(lastSheetName)) {
                    sb.append(':');
                    sb.append(lastSheetName);
                }
            }
        }

        sb.append('!');
        sb.append(refStrPart);
        return sb.toString();
    }
}
