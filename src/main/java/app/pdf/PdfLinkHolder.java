/*
 * Wraps a single Pdfium document link so it can be passed around as one object.
 */
package app.pdf;

import com.shockwave.pdfium.PdfDocument;

public final class PdfLinkHolder {
    private PdfDocument.Link link;

    public PdfLinkHolder(PdfDocument.Link link) {
        this.link = link;
    }

    public final PdfDocument.Link getLink() {
        return this.link;
    }
}
