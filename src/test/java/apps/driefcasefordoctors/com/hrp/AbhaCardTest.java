/*
 * Opens DisplayAbhaCard for an ABHA address that standIns.gateway holds, waits for the card panel,
 * then taps it. It checks that the tap starts an ACTION_SEND intent for a PNG whose stream Uri
 * belongs to the app's provider authority. The HIP id is set first, as the ABDM settings reply
 * would set it.
 */
package apps.driefcasefordoctors.com.hrp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;
import standin.StandInTest;

/** A patient's ABHA card, opened as the patient information tab's ABHA row opens it, then shared. */
@RunWith(RobolectricTestRunner.class)
public class AbhaCardTest extends StandInTest {

    @Test
    public void showsAndSharesTheCard() throws Exception {
        // What the ABDM settings reply stores (AbdmSettingCallback): the clinic's HIP id.
        EvraVoDoctorApplication.setHipId("HIP-STANDIN");
        // The account's address must match the abha_address extra below, since the screen opens
        // the card for that address.
        standIns.gateway.addAbhaAccount("asha.rao@abdm", "91-1111-2222-3333", "Asha", "Rao", "F", "9111111111");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DisplayAbhaCard.class).putExtra("abha_address", "asha.rao@abdm");
        DisplayAbhaCard screen = Robolectric.buildActivity(DisplayAbhaCard.class, intent).setup().get();
        // The panel turns visible once the card is loaded, and the image view must then hold a
        // drawable.
        waitFor(() -> screen.mBinding.iconPanel.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, screen.mBinding.iconImage.getVisibility());
        assertNotNull(screen.mBinding.iconImage.getDrawable());

        screen.mBinding.iconPanel.performClick();
        // getNextStartedActivity hands back the intent the tap started without launching anything.
        Intent share = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/png", share.getType());
        Uri card = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The authority is the app's own content provider, so the card is shared as a content Uri
        // rather than as a raw file path.
        assertEquals("apps.driefcasefordoctors.com.provider", card.getAuthority());
    }
}
