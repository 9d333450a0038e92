package writer;

/**
 * Writes one block of a stream, field by field (app/ui/MiscUtilsKt.writeBlock calls these in order).
 */
public interface PdfStreamWriter {
    void writeTag(short tag);

    void writeVersion(short version);

    void writeCount(short count);

    void beginBlock();

    void writeSize(short size);

    void endBlock();

    void alignBlock();

    void commitBlock();

    void finishBlock();
}
