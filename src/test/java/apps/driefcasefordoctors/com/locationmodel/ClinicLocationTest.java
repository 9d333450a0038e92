/*
 * Exercises the clinic location list and the clinic's ABDM QR code screen under Robolectric,
 * against the api and facility data reached through LoggedInDoctor and FacilityCommands. Adding a
 * location goes through the add dialog and is checked both in the api's location map and in the
 * list's item count. The QR test links a location to a new facility and waits for the location
 * list to load it. It then opens the QR screen and decodes the bitmap it shows with ZXing.
 */
package apps.driefcasefordoctors.com.locationmodel;

import static org.junit.Assert.assertEquals;

import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import apps.driefcasefordoctors.com.R;
import android.app.Dialog;
import android.widget.TextView;
import apps.driefcasefordoctors.com.hrp.QRCodeActivity;
import org.robolectric.shadows.ShadowDialog;
import standin.FacilityCommands;
import standin.LoggedInDoctor;

/** Clinic locations and the clinic's ABDM QR code, both opened from a Settings row. */
@RunWith(RobolectricTestRunner.class)
public class ClinicLocationTest extends LoggedInDoctor {

    /** The doctor's details and clinic the screens read. */
    @BeforeClass
    public static void seedDoctor() {
        // Seeded once for the class: the profile and a clinic the screens load.
        addProfileAndClinic();
    }

    @Test
    public void addAClinicLocation() throws Exception {
        AddLocationActivity screen = Robolectric.buildActivity(AddLocationActivity.class).setup().get();
        // The seeded clinic is the only row before the new one is added.
        waitFor(() -> screen.binding.rvLocations.getAdapter().getItemCount() == 1);
        screen.binding.fabAddLocation.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Done with no name asks for it.
        dialog.findViewById(R.id.txt_Done).performClick();
        // Empty-name validation opens a new alert; the add dialog stays referenced and is filled
        // in afterwards.
        assertEquals("Please enter location name", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialogText)).getText().toString());
        ((EditText) dialog.findViewById(R.id.edt_Name)).setText("City clinic");
        ((EditText) dialog.findViewById(R.id.edt_Addressline1)).setText("2 Market Street");
        ((EditText) dialog.findViewById(R.id.edt_TelephoneNo)).setText("9000000003");
        dialog.findViewById(R.id.txt_Done).performClick();
        // Read under the api's monitor while its request handling may still be writing the map; a
        // match on the Location name shows the add reached the api.
        waitFor(() -> { synchronized (standIns.api) { return standIns.api.locations.values().stream().anyMatch(l -> l.get("Location").getAsString().equals("City clinic")); } });
        // The list refreshes to the seeded clinic plus the new one.
        waitFor(() -> screen.binding.rvLocations.getAdapter().getItemCount() == 2);
    }

    @Test
    public void showTheQrCodeOfTheClinicFacility() throws Exception {
        String facilityId = FacilityCommands.addFacility("Aarogya clinic", "3 Health Road", "411004", "18.50", "73.82", "521", "4180");
        String locationId = standIns.api.addLocation(doctorId, "Aarogya clinic", "3 Health Road");
        // The location record is linked to the facility, with counter "1", before any screen loads
        // it.
        standIns.api.locations.get(locationId).addProperty("FacilityId", facilityId);
        standIns.api.locations.get(locationId).addProperty("counterId", "1");
        AddLocationActivity locations = Robolectric.buildActivity(AddLocationActivity.class).setup().get();
        // The QR screen is opened only after the list shows every location the api holds.
        waitFor(() -> locations.binding.rvLocations.getAdapter().getItemCount() == standIns.api.locations.size());
        QRCodeActivity screen = Robolectric.buildActivity(QRCodeActivity.class).setup().get();
        TextView facility = screen.findViewById(R.id.text_view11_3);
        waitFor(() -> facility.getText().toString().equals("FacilityId: " + facilityId));
        // The gateway's QR code of that facility, 300 pixels square as asked.
        waitFor(() -> screen.mBinding.qrImageView.getDrawable() instanceof BitmapDrawable);
        android.graphics.Bitmap qr = ((BitmapDrawable) screen.mBinding.qrImageView.getDrawable()).getBitmap();
        // The QR screen asked the gateway for a 300-pixel square image.
        assertEquals(300, qr.getWidth());
        // read back with ZXing: the facility and counter asked for
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        // The bitmap's pixels are copied as ARGB ints, the form RGBLuminanceSource takes.
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // The decoded text is the facility id and the counter id joined by a bar.
        assertEquals(facilityId + "|1", new com.google.zxing.qrcode.QRCodeReader().decode(new com.google.zxing.BinaryBitmap(new com.google.zxing.common.HybridBinarizer(
                new com.google.zxing.RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText());
    }
}
