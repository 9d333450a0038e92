package apps.driefcasefordoctors.com.locationmodel;

import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import apps.driefcasefordoctors.com.R;
import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;
import apps.driefcasefordoctors.com.hrp.QRCodeActivity;
import org.robolectric.shadows.ShadowDialog;
import standin.LoggedInDoctor;

/** A18 (clinic locations) and F16 (the clinic's ABDM QR code), both opened from a Settings row. */
@RunWith(RobolectricTestRunner.class)
public class ClinicLocationTest extends LoggedInDoctor {

    /** The doctor's details and clinic the screens read. */
    @BeforeClass
    public static void seedDoctor() {
        addProfileAndClinic();
    }

    @Test
    public void addAClinicLocation() throws Exception {
        AddLocationActivity screen = Robolectric.buildActivity(AddLocationActivity.class).setup().get();
        waitFor(() -> screen.binding.rvLocations.getAdapter().getItemCount() == 1);
        screen.binding.fabAddLocation.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_Name)).setText("City clinic");
        ((EditText) dialog.findViewById(R.id.edt_Addressline1)).setText("2 Market Street");
        ((EditText) dialog.findViewById(R.id.edt_TelephoneNo)).setText("9000000003");
        dialog.findViewById(R.id.txt_Done).performClick();
        waitFor(() -> standIns.api.locations.values().stream().anyMatch(l -> l.get("Location").getAsString().equals("City clinic")));
        waitFor(() -> screen.binding.rvLocations.getAdapter().getItemCount() == 2);
    }

    @Test
    public void showTheQrCodeOfTheClinicFacility() throws Exception {
        String locationId = standIns.api.addLocation(doctorId, "Aarogya clinic", "3 Health Road");
        standIns.api.locations.get(locationId).addProperty("FacilityId", "IN2710000001");
        standIns.api.locations.get(locationId).addProperty("counterId", "1");
        AddLocationActivity locations = Robolectric.buildActivity(AddLocationActivity.class).setup().get();
        waitFor(() -> locations.binding.rvLocations.getAdapter().getItemCount() == standIns.api.locations.size());
        Activity screen = Robolectric.buildActivity(QRCodeActivity.class).setup().get();
        TextView facility = screen.findViewById(R.id.text_view11_3);
        waitFor(() -> facility.getText().toString().equals("FacilityId: IN2710000001"));
        waitFor(() -> {
            synchronized (standIns.gateway) {
                return standIns.gateway.received.stream().anyMatch(r -> r[0].equals("/hip/qrcode") && r[1].contains("IN2710000001"));
            }
        });
    }
}
