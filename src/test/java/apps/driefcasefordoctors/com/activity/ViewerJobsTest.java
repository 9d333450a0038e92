/*
 * Robolectric tests cover the PDF viewers, the paged and single image viewers, and the scanner's
 * crop screen. pdf and image build documents with iText and ImageIO. downloaded encrypts them with
 * a fresh AES key into the per-doctor, per-patient download folder and records the key in SQLite,
 * which is what the viewers decrypt from. The PdfiumStandIn shadow keys iText page sizes by a
 * counter value, so the PDF view can count and size pages. The ScannerStandIn shadow reports the
 * picture's own corners and crops to the chosen ones. Scanner tests also rebuild the activity with
 * ActivityController.recreate, and one captures AsyncTask work through an overridden executor to
 * control when it runs.
 */
package apps.driefcasefordoctors.com.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.itextpdf.text.Document;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfWriter;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;
import com.shockwave.pdfium.util.Size;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import app.reports.ErrorDialogFragment;
import app.reports.ProgressDialogFragment;
import app.util2.CryptoUtils;
import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;
import apps.driefcasefordoctors.com.utils.database.MessagesDataSource;
import standin.LoggedInDoctor;

/**
 * The PDF viewers, the image viewers and the scanner. Two device-level native
 * libraries are stood in for by shadows below: pdfium (PdfiumCore's native calls; the pages are
 * read with iText) and the scanner's libScanner (ScanActivity.getPoints / getScannedBitmap).
 * Conscrypt is off: with it as first provider the JDK's TLS (the AWS SDK's Cognito call) cannot start.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = {ViewerJobsTest.PdfiumStandIn.class, ViewerJobsTest.ScannerStandIn.class},
        instrumentedPackages = {"com.shockwave.pdfium", "apps.driefcasefordoctors.com.activity.ScanActivity"})
public class ViewerJobsTest extends LoggedInDoctor {

    // Builds an A4 PDF with one "Page n" paragraph per page. newPage is only called from the
    // second page on, so no blank first page appears. The bytes are complete only after close,
    // which is why toByteArray comes last.
    public static byte[] pdf(int pages) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Document document = new Document(PageSize.A4);
        PdfWriter.getInstance(document, out);
        document.open();
        for (int i = 1; i <= pages; i++) {
            if (i > 1) document.newPage();
            document.add(new Paragraph("Page " + i));
        }
        document.close();
        return out.toByteArray();
    }

    // A BufferedImage starts zero-filled, so the picture is plain black in the requested size.
    static byte[] png(int width, int height) throws Exception {
        return image("png", width, height);
    }

    // format is an ImageIO format name; the scanner tests pass "jpg" to get JPEG bytes.
    static byte[] image(String format, int width, int height) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), format, out);
        return out.toByteArray();
    }

    /** The document folder DownloadFileService fills: AES-encrypted files, the key in SQLite with status 13. */
    static File downloaded(String patientId, String documentId, Map<String, byte[]> files) throws Exception {
        // The viewers read the patient from the application-wide id, so it is set to the
        // document's patient.
        EvraVoDoctorApplication.setPatientId(patientId);
        File folder = new File(RuntimeEnvironment.getApplication().getFilesDir(),
                ".EvraVoDoctor/Download/" + doctorId + "/" + patientId + "/" + documentId);
        folder.mkdirs();
        // Each call makes its own 256-bit key, shared by all files of that document.
        // Cipher.getInstance("AES") uses the provider's default mode and padding, so the app must
        // decrypt with the same transformation for the bytes to match.
        KeyGenerator generator = KeyGenerator.getInstance("AES");
        generator.init(256);
        SecretKey key = generator.generateKey();
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        // After doFinal the cipher returns to its initialised state, so each file is encrypted on
        // its own with the same key.
        for (Map.Entry<String, byte[]> file : files.entrySet()) {
            Files.write(new File(folder, file.getKey()).toPath(), cipher.doFinal(file.getValue()));
        }
        // The key is stored as CryptoUtils.encodeKey makes it, with status 13 and the number of
        // files, the record the viewers look up by document id.
        MessagesDataSource.getmMessageDataSourceInstance(EvraVoDoctorApplication.getInstance())
                .createdownloadDoc(documentId, patientId, doctorId, CryptoUtils.encodeKey(key.getEncoded()), 13, files.size());
        return folder;
    }

    /** A downloaded document PDF opened from the document list is decrypted and shows its pages. */
    @Test
    public void documentPdfShowsItsPages() throws Exception {
        // Two pages are used so that the page label shows a total other than 1: "[ 1 / 2 ]".
        byte[] pdf = pdf(2);
        File folder = downloaded("P-25", "D-25", Map.of("report.pdf", pdf));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PdfViewerActivity.class)
                .putExtra("DocumentID", "D-25")
                .putExtra("pdfPath", new File(folder, "report.pdf").getAbsolutePath())
                .putExtra("isFromDocumentList", true)
                .putExtra("isFromPrescription", false)
                .putExtra("DocumentTypeId", "T-1")
                .putExtra("DocumentType", "Report");
        PdfViewerActivity activity = Robolectric.buildActivity(PdfViewerActivity.class, intent).setup().get();
        // temp.pdf is where a letterhead download would be written; its absence shows none
        // started.
        File download = new File(activity.getFilesDir(), ".EvraVoDoctor/pdf/temp.pdf");
        waitFor(() -> activity.binding.pageNumberText.getText().length() > 0);
        // After the label first appears, half a second is allowed for later page callbacks to
        // settle before the label is read.
        long settled = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > settled);
        assertEquals("[ 1 / 2 ]", activity.binding.pageNumberText.getText().toString());
        assertEquals(2, activity.binding.pdfView.getPageCount());
        // The viewer writes its decrypted copy beside the encrypted file as report-dec.pdf, and it
        // must match the original bytes exactly.
        assertArrayEquals(pdf, Files.readAllBytes(new File(folder, "report-dec.pdf").toPath()));
        // no letterhead download (no bucket, no letterhead id) starts for a document of the list
        assertFalse(download.exists());
    }

    /** A letterhead PDF saved on the server is downloaded, kept encrypted, and shown. */
    @Test
    public void letterheadPdfIsDownloadedAndShown() throws Exception {
        byte[] pdf = pdf(1);
        // The object store is keyed by bucket and object path joined with "/", matching the
        // bucketName and pdfPath extras below.
        standIns.objectStore.objects.put("standin-bucket/letterheads/L-26.pdf", pdf);
        standIns.objectStore.contentTypes.put("standin-bucket/letterheads/L-26.pdf", "application/pdf");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PdfViewActivity.class)
                .putExtra("isFromDocumentList", false)
                .putExtra("isFromPrescription", false)
                .putExtra("bucketName", "standin-bucket")
                .putExtra("pdfPath", "letterheads/L-26.pdf")
                .putExtra("letterHeadId", "L-26");
        PdfViewActivity activity = Robolectric.buildActivity(PdfViewActivity.class, intent).setup().get();
        waitFor(() -> activity.binding.pageNumberText.getText().length() > 0);
        assertEquals("[ 1 / 1 ]", activity.binding.pageNumberText.getText().toString());
        String key = MessagesDataSource.getmMessageDataSourceInstance(EvraVoDoctorApplication.getInstance()).getSecretKeyLetterHead("L-26");
        // Once downloaded, the letterhead's key must be saved in SQLite under its letterhead id.
        assertFalse(key == null || key.isEmpty());
        byte[] atRest = Files.readAllBytes(new File(activity.getFilesDir(), ".EvraVoDoctor/pdf/temp.pdf").toPath());
        // A plain PDF begins with "%PDF", so any other first four bytes show that the file is kept
        // encrypted.
        assertFalse(new String(atRest, 0, 4).equals("%PDF"));
    }

    /** A downloaded document's images are decrypted and paged. */
    @Test
    public void documentImagesArePaged() throws Exception {
        // Map.of gives no fixed order, so the test checks only the page count and the "/2" total,
        // not which image comes first.
        downloaded("P-27", "D-27", Map.of("page1.png", png(40, 30), "page2.png", png(20, 10)));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DisplayImages.class).putExtra("DocumentID", "D-27");
        DisplayImages activity = Robolectric.buildActivity(DisplayImages.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.pager);
        assertEquals(2, pager.getAdapter().getCount());
        // The pager's first child is the first page it created.
        TextView count = pager.getChildAt(0).findViewById(R.id.images_count);
        assertTrue(count.getText().toString(), count.getText().toString().endsWith("/2"));
        ImageView image = pager.getChildAt(0).findViewById(R.id.imgDisplay);
        waitFor(() -> image.getDrawable() != null);
        assertNotNull(image.getDrawable());
    }

    /** A tap on a paged image opens it alone, decrypted. */
    @Test
    public void oneImageIsPreviewed() throws Exception {
        downloaded("P-28", "D-28", Map.of("scan.png", png(64, 48)));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DisplayImages.class).putExtra("DocumentID", "D-28");
        DisplayImages images = Robolectric.buildActivity(DisplayImages.class, intent).setup().get();
        ViewPager pager = images.findViewById(R.id.pager);
        // Tapping the image is expected to start PreviewImageActivity; its intent is then used to
        // build the preview.
        pager.getChildAt(0).findViewById(R.id.imgDisplay).performClick();
        Intent next = shadowOf(images).getNextStartedActivity();
        assertEquals(PreviewImageActivity.class.getName(), next.getComponent().getClassName());
        PreviewImageActivity preview = Robolectric.buildActivity(PreviewImageActivity.class, next).setup().get();
        waitFor(() -> preview.imageView.getDrawable() != null);
        Bitmap shown = ((BitmapDrawable) preview.imageView.getDrawable()).getBitmap();
        // The aspect ratio is compared by cross-multiplying, so a scaled bitmap still passes. For
        // example, a 32×24 display gives 64×24 = 48×32 = 1536.
        assertEquals(64 * shown.getHeight(), 48 * shown.getWidth());
    }

    /** The previewed image is shown from memory: no decrypted copy stays next to the encrypted one. */
    @Test
    public void previewKeepsNoDecryptedCopy() throws Exception {
        // The preview is opened directly with IMAGEPATH; scan-dec.png is the name a decrypted copy
        // would take, following report-dec.pdf.
        File folder = downloaded("P-29", "D-29", Map.of("scan.png", png(64, 48)));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreviewImageActivity.class)
                .putExtra("IMAGEPATH", new File(folder, "scan.png").getAbsolutePath())
                .putExtra("DocumentId", "D-29");
        PreviewImageActivity preview = Robolectric.buildActivity(PreviewImageActivity.class, intent).setup().get();
        waitFor(() -> preview.imageView.getDrawable() != null);
        assertNotNull(preview.imageView.getDrawable());
        assertFalse(new File(folder, "scan-dec.png").exists());
    }

    /** A camera picture is cropped to the detected page and written back as JPEG. */
    @Test
    public void scannedPageIsCroppedAndSaved() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), "camera.jpg");
        byte[] taken = image("jpg", 200, 100);
        Files.write(picture.toPath(), taken);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScanActivity.class)
                .putExtra("image-path", picture.getAbsolutePath());
        ScanActivity activity = Robolectric.buildActivity(ScanActivity.class, intent).setup().get();
        // The polygon view becomes visible once the corners are computed, which here come from
        // ScannerStandIn.getPoints.
        waitFor(() -> activity.findViewById(R.id.polygonView).getVisibility() == android.view.View.VISIBLE);
        activity.findViewById(R.id.button_done).performClick();
        waitFor(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(picture.getAbsolutePath(), shadowOf(activity).getResultIntent().getStringExtra("image-path"));
        byte[] saved = Files.readAllBytes(picture.toPath());
        // The saved bytes differ because the crop is re-encoded. 0xFFD8 is the JPEG start-of-image
        // marker, and the size stays 200×100 because the corners are the picture's own.
        assertFalse(java.util.Arrays.equals(taken, saved));
        assertEquals(0xFFD8, ((saved[0] & 0xFF) << 8) | (saved[1] & 0xFF));
        BufferedImage scan = ImageIO.read(picture);
        assertEquals(200, scan.getWidth());
        assertEquals(100, scan.getHeight());
    }

    /** Corners moved onto one spot are refused with a message, which is still shown after the screen is turned. */
    @Test
    public void cornerMessageOutlivesTurningTheScreen() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), "camera.jpg");
        Files.write(picture.toPath(), image("jpg", 200, 100));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScanActivity.class)
                .putExtra("image-path", picture.getAbsolutePath());
        ActivityController<ScanActivity> screen = Robolectric.buildActivity(ScanActivity.class, intent).setup();
        waitFor(() -> screen.get().findViewById(R.id.polygonView).getVisibility() == android.view.View.VISIBLE);
        Map<Integer, PointF> oneSpot = new HashMap<>();
        // All four corners are placed at (10, 10), so the chosen area has no size.
        for (int i = 0; i < 4; i++) oneSpot.put(i, new PointF(10, 10));
        ((PolygonView) screen.get().findViewById(R.id.polygonView)).setCornerPoints(oneSpot);
        screen.get().findViewById(R.id.button_done).performClick();
        // The error dialog is looked up by the tag the app gives it, the class's toString.
        waitFor(() -> screen.get().getFragmentManager().findFragmentByTag(ErrorDialogFragment.class.toString()) != null);
        // recreate destroys the activity and builds a new one; the looper is idled so that the
        // restored dialog is shown again.
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment error = (DialogFragment) screen.get().getFragmentManager().findFragmentByTag(ErrorDialogFragment.class.toString());
        assertTrue(error.getDialog().isShowing());
        assertTrue(texts(error.getDialog().getWindow().getDecorView()).contains(screen.get().getString(R.string.select_corner_error)));
    }

    /** The screen turned while a scan is processed comes back without a spinner that nothing closes, and Done saves there. */
    @Test
    public void screenTurnedWhileScanningCanScanAgain() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), "camera.jpg");
        Files.write(picture.toPath(), image("jpg", 200, 100));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScanActivity.class)
                .putExtra("image-path", picture.getAbsolutePath());
        ActivityController<ScanActivity> screen = Robolectric.buildActivity(ScanActivity.class, intent).setup();
        waitFor(() -> screen.get().findViewById(R.id.polygonView).getVisibility() == android.view.View.VISIBLE);
        // AsyncTask work is collected instead of run, so the first scan is still pending while the
        // screen is recreated.
        List<Runnable> scans = new CopyOnWriteArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(scans::add);
        screen.get().findViewById(R.id.button_done).performClick();
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // No progress dialog may survive recreation, because the task that would close it belongs
        // to the destroyed activity.
        assertNull(screen.get().getFragmentManager().findFragmentByTag(ProgressDialogFragment.class.toString()));
        waitFor(() -> screen.get().findViewById(R.id.polygonView).getVisibility() == android.view.View.VISIBLE);
        screen.get().findViewById(R.id.button_done).performClick();
        // Index 1 is the task queued by the second Done; index 0, from the destroyed activity, is
        // never run.
        scans.get(1).run();
        waitFor(screen.get()::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen.get()).getResultCode());
    }

    /**
     * Stands in for pdfium's native library: a document is its bytes read with iText (a file that
     * is no PDF fails to open, as in pdfium); pages have iText's sizes; rendering draws nothing.
     */
    @Implements(PdfiumCore.class)
    public static class PdfiumStandIn {
        /**
         * Maps each document pointer to its page sizes in points. The map is static and concurrent
         * because pages are measured off the main thread; entries are never removed.
         */
        static final Map<Long, List<Size>> documents = new ConcurrentHashMap<>();
        /**
         * Pointers start at 1, so no document gets 0.
         */
        static final AtomicLong pointers = new AtomicLong(1);

        @Implementation
        protected PdfDocument newDocument(ParcelFileDescriptor fd, String password) throws IOException {
            // The whole file is read; PdfReader throws IOException on bytes that are not a PDF, so
            // opening fails as with the native library.
            byte[] bytes = new FileInputStream(fd.getFileDescriptor()).readAllBytes();
            PdfReader reader = new PdfReader(bytes);
            List<Size> pages = new CopyOnWriteArrayList<>();
            for (int i = 1; i <= reader.getNumberOfPages(); i++) {
                // Page sizes are in points and truncated to int; A4 becomes 595×842.
                pages.add(new Size((int) reader.getPageSize(i).getWidth(), (int) reader.getPageSize(i).getHeight()));
            }
            long pointer = pointers.getAndIncrement();
            documents.put(pointer, pages);
            // PdfDocument is built by reflection; mNativeDocPtr holds the map key, so later
            // page-count and size calls find this document's pages.
            PdfDocument document = ReflectionHelpers.callConstructor(PdfDocument.class);
            ReflectionHelpers.setField(document, "mNativeDocPtr", pointer);
            ReflectionHelpers.setField(document, "parcelFileDescriptor", fd);
            return document;
        }

        @Implementation
        protected int nativeGetPageCount(long document) {
            // A pointer not made by newDocument has no entry here.
            return documents.get(document).size();
        }

        @Implementation
        protected Size nativeGetPageSizeByIndex(long document, int index, int dpi) {
            Size points = documents.get(document).get(index);
            // Converts points to pixels at the requested dpi in integer arithmetic: 595 points at
            // 144 dpi gives 595 × 144 / 72 = 1190.
            return new Size(points.getWidth() * dpi / 72, points.getHeight() * dpi / 72);
        }

        @Implementation
        protected long nativeLoadPage(long document, int index) {
            // Page handles are document × 1000 + index + 1, so document 2, page 0 gives 2001; they
            // stay distinct while index is below 999.
            return document * 1000 + index + 1;
        }
    }

    /**
     * Stands in for the scanner's native library (opencv_java3 + libScanner): the page's corners
     * are the picture's corners, and the scan is the picture cut to the chosen corners' bounds.
     */
    @Implements(ScanActivity.class)
    public static class ScannerStandIn extends org.robolectric.shadows.ShadowActivity {
        /**
         * Replaces ScanActivity's static initializer with nothing, so loading the class runs none
         * of it.
         */
        @Implementation
        protected static void __staticInitializer__() {
        }

        @Implementation
        protected float[] getPoints(Bitmap bitmap) {
            // The first four values are x1 to x4 and the last four are y1 to y4: top-left,
            // top-right, bottom-left, bottom-right. For 200×100 the array is {0, 200, 0, 200, 0,
            // 0, 100, 100}.
            float w = bitmap.getWidth();
            float h = bitmap.getHeight();
            return new float[] {0, w, 0, w, 0, 0, h, h};
        }

        @Implementation
        protected Bitmap getScannedBitmap(Bitmap bitmap, float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4) {
            // Crops to the corners' bounding box, clamped to the bitmap. The sides are at least 1
            // because createBitmap rejects a zero size; corners all at (10, 10) give a 1×1 bitmap
            // at (10, 10).
            int left = (int) Math.max(0, Math.min(x1, x3));
            int top = (int) Math.max(0, Math.min(y1, y2));
            int right = (int) Math.min(bitmap.getWidth(), Math.max(x2, x4));
            int bottom = (int) Math.min(bitmap.getHeight(), Math.max(y3, y4));
            return Bitmap.createBitmap(bitmap, left, top, Math.max(1, right - left), Math.max(1, bottom - top));
        }
    }
}
