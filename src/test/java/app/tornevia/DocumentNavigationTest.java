/*
 * Tests that the PDF viewer's next button moves on to the other document of a patient's list. Two
 * documents are added, each with PDF bytes and a content type stored in the object store under
 * bucket, doctor, patient and file name. The test taps the first row of the laid-out list, runs
 * the DownloadFileService that the tap started by hand, and builds PdfViewerActivity from the
 * recorded intent. It then records how many requests the backend has received, clicks next, and
 * checks that a later api_download_document request names the document that was not shown. Which
 * document is first is read from the adapter, not assumed.
 */
package app.tornevia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.util.ReflectionHelpers;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.activity.PdfViewerActivity;
import apps.driefcasefordoctors.com.activity.ViewerJobsTest;
import apps.driefcasefordoctors.com.services.DownloadFileService;
import standin.PatientCommands;

/**
 * From the documents tab: the viewer's next button opens the next document of the
 * list. pdfium is stood in for as in ViewerJobsTest; Conscrypt is off for the download's Cognito call.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = ViewerJobsTest.PdfiumStandIn.class, instrumentedPackages = "com.shockwave.pdfium")
public class DocumentNavigationTest extends DocumentsTabTestBase {

    @Before
    public void dropLoadingDialog() {
        // The holder's static instance outlives a single test, so it is cleared before each one
        // and nothing built in an earlier test carries over.
        ReflectionHelpers.setStaticField(LoadingDialogHolder.class, "instance", null);
    }

    /** Two PDFs listed; the first row's viewer is opened; its next button downloads and opens the other one. */
    @Test
    public void nextButtonOpensTheOtherDocument() throws Exception {
        String patientId = PatientCommands.current.addPatient(doctorId, "Meera", "Iyer", "9333333333", "meera@example.com");
        String first = standIns.api.documents.addDocument(patientId, "Blood report", "5f0c-report.pdf");
        String second = standIns.api.documents.addDocument(patientId, "Lipid profile", "7a1d-lipids.pdf");
        // Both files use the key layout bucket/doctorId/patientId/name, with bytes supplied by
        // ViewerJobsTest.pdf(1).
        for (String name : new String[] {"5f0c-report.pdf", "7a1d-lipids.pdf"}) {
            standIns.objectStore.objects.put("standin-bucket/" + doctorId + "/" + patientId + "/" + name, ViewerJobsTest.pdf(1));
            standIns.objectStore.contentTypes.put("standin-bucket/" + doctorId + "/" + patientId + "/" + name, "application/pdf");
        }
        PatientDocumentsFragment fragment = openDocumentsTab(patientId);
        waitFor(() -> fragment.documentAdapter != null && fragment.documentAdapter.getCount() == 2);
        // A ListView only creates its child rows during layout, so without this step getChildAt(0)
        // would return null.
        fragment.binding.swipeList.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        fragment.binding.swipeList.layout(0, 0, 480, 1600);
        View row = fragment.binding.swipeList.getChildAt(0);
        long now = SystemClock.uptimeMillis();
        // The touch lands at x 100 and at the vertical centre of the row.
        float y = row.getTop() + row.getHeight() / 2f;
        // A down and an up at the same point, 50 ms apart, are read as a tap on that row.
        fragment.binding.swipeList.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, y, 0));
        fragment.binding.swipeList.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 100, y, 0));
        // The tapped row's document is read from the adapter at position 0, so the test does not
        // depend on list order.
        String shown = fragment.documentAdapter.getDocument(0).getId();
        String other = shown.equals(first) ? second : first;

        waitFor(() -> shadowOf(fragment.getActivity()).peekNextStartedService() != null);
        // Robolectric only records started services, so the download is run by hand with
        // startCommand using flags 0 and startId 1.
        Robolectric.buildService(DownloadFileService.class, shadowOf(fragment.getActivity()).getNextStartedService()).create().startCommand(0, 1);
        waitFor(() -> shadowOf(fragment.getActivity()).peekNextStartedActivity() != null);
        Intent viewerIntent = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(shown, viewerIntent.getStringExtra("DocumentID"));
        // The viewer is built from the same intent the app recorded, including its DocumentID
        // extra.
        PdfViewerActivity viewer = Robolectric.buildActivity(PdfViewerActivity.class, viewerIntent).setup().get();

        // The number of requests received so far; only requests after this index are searched
        // below.
        int sent = standIns.api.received.size();
        viewer.findViewById(R.id.next_button).performClick();
        // Clicking next starts a fresh DownloadFileService, which the test waits for.
        waitFor(() -> shadowOf(fragment.getActivity()).peekNextStartedService() != null);
        Intent download = shadowOf(fragment.getActivity()).getNextStartedService();
        assertEquals(DownloadFileService.class.getName(), download.getComponent().getClassName());
        JsonObject request;
        // subList is a view over received, so the scan holds standIns.api's monitor while it
        // reads. findFirst().get() throws, and fails the test, if no download request was sent.
        synchronized (standIns.api) {
            request = standIns.api.received.subList(sent, standIns.api.received.size()).stream()
                    .filter(r -> r.has("CommandType") && r.get("CommandType").getAsString().equals("api_download_document"))
                    .findFirst().get();
        }
        // The first DocumentList entry of the new request must be the document that was not shown.
        assertEquals(other, request.getAsJsonArray("DocumentList").get(0).getAsJsonObject().get("DocumentId").getAsString());
    }
}
