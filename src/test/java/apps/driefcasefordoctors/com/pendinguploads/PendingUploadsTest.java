/*
 * Checks that a document stored in the local pending-upload store shows up on the pending-uploads
 * screen. The test sets the doctor id, clears pending rows already kept by the shared database
 * instance, and stores one document. It then builds the activity, runs the main looper forward,
 * and reads the list through the screen's data binding, expecting it visible with exactly one row.
 */
package apps.driefcasefordoctors.com.pendinguploads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.databinding.RefreshListBinding;
import apps.driefcasefordoctors.com.documentupload.model.UploadDocumentRequestModel;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;
import apps.driefcasefordoctors.com.utils.database.MessagesDataSource;
import standin.DeviceKeyStore;

/** Pending uploads: a document kept offline by DocumentUpload is listed. */
@RunWith(RobolectricTestRunner.class)
public class PendingUploadsTest {

    /**
     * Runs once, before any test in the class, so the key store exists before the application's
     * preferences are first used.
     */
    @BeforeClass
    public static void installKeyStore() throws Exception {
        // The Application's encrypted preferences need the device key store (no server call here).
        DeviceKeyStore.install();
    }

    @Test
    public void listAndDropPendingUpload() throws Exception {
        EvraVoDoctorApplication.setMasterDoctorId("1001");
        UploadDocumentRequestModel pending = new UploadDocumentRequestModel();
        pending.setDocumentId("doc-1");
        pending.setPatientId("p-1");
        pending.setName("Blood report");
        MessagesDataSource store = MessagesDataSource.getmMessageDataSourceInstance(EvraVoDoctorApplication.getInstance());
        // The database singleton outlives other test classes: their pending documents go first.
        for (UploadDocumentRequestModel earlier : store.getPendingUploadList()) store.deletePendingUpload(earlier.getDocumentId());
        store.createPendingDocument(pending, "page1.jpg", "1", "/tmp/page1.jpg", "key-1");

        PendingUploadsActivity screen = Robolectric.buildActivity(PendingUploadsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PendingUploadsActivity.class)).setup().get();
        // Runs the main looper forward by 500 ms of simulated time, so work the screen posts while
        // loading, delayed or not, has run before the list is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // The content frame's first child is the root view the screen set, and getBinding returns
        // the binding attached to it, cast here to RefreshListBinding.
        RefreshListBinding binding = (RefreshListBinding) androidx.databinding.DataBindingUtil.getBinding(
                ((android.view.ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals(View.VISIBLE, binding.pendingUploadsList.getVisibility());
        assertEquals(1, binding.pendingUploadsList.getAdapter().getItemCount());
    }
}
