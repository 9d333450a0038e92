package standin;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.util.ReflectionHelpers;

import app.evravo.network.ResourceIds;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;
import apps.driefcasefordoctors.com.utils.database.MessagesDataSource;
import apps.driefcasefordoctors.com.utils.database.MySQLiteHelper;

/** The stand-ins of one test class with the demo doctor registered, and the waits and looks its tests share. */
public abstract class StandInTest {

    protected static StandIns standIns;
    protected static String doctorId;
    static String bucketName;

    @BeforeClass
    public static void startStandIns() throws Exception {
        System.setProperty("java.vm.name", "Dalvik");
        standIns = new StandIns().start();
        bucketName = ResourceIds.textA;
        doctorId = standIns.api.addUser("doctor@clinic.example", "Passw0rd!", "9000000000", "Demo", "Doctor");
    }

    @AfterClass
    public static void stopStandIns() {
        standIns.stop();
        // the S3 bucket name the screens store (PatientInfoActivity, the queue's ABDM settings) goes back for the next class
        ResourceIds.textA = bucketName;
    }

    /** The app's singletons (its database, the loader, the patient list's sync checkpoint in its kept preferences) and FileProvider's cached roots outlive a test's Application, whose files live in a new folder: the next test opens its own. */
    @After
    public void forgetSingletons() {
        if (ReflectionHelpers.getStaticField(EvraVoDoctorApplication.class, "securePrefs") != null) EvraVoDoctorApplication.setLastCheckedDtmPatientList("");
        MessagesDataSource.mMessageDataSourceInstance = null;
        ReflectionHelpers.setStaticField(MySQLiteHelper.class, "mMySQliteHelperInstance", null);
        ReflectionHelpers.setStaticField(LoaderDialog.class, "instance", null);
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    /** Runs the main looper until done holds (the stand-ins answer on their own threads), for 20 seconds at most. */
    protected static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper and its delayed tasks (the splash and login screens' timed steps) until done holds, for a minute at most; fails if it does not. */
    protected static void waitUntil(String what, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(25);
        }
        if (!done.getAsBoolean())
            synchronized (standIns.api) {
                fail("waiting for " + what + " after " + standIns.api.received);
            }
    }

    /** The newest request of that command type the backend stand-in received, or null. */
    protected static JsonObject last(String commandType) {
        synchronized (standIns.api) {
            for (int i = standIns.api.received.size() - 1; i >= 0; i--) {
                JsonObject r = standIns.api.received.get(i);
                if (r.has("CommandType") && commandType.equals(r.get("CommandType").getAsString())) return r;
            }
        }
        return null;
    }

    /** How many requests of that command type the backend stand-in received. */
    protected static int received(String commandType) {
        synchronized (standIns.api) {
            int n = 0;
            for (JsonObject r : standIns.api.received)
                if (r.has("CommandType") && commandType.equals(r.get("CommandType").getAsString())) n++;
            return n;
        }
    }

    /** Answers the picker the screen started last with a small JPEG photo, as the gallery does. */
    protected static void pickedPhoto(Activity screen) throws Exception {
        File photo = File.createTempFile("photo", ".jpg");
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    protected static boolean sent(String commandType) {
        return last(commandType) != null;
    }

    /** Every text shown under the view, a line each. */
    protected static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + "\n";
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i)));
        return all.toString();
    }

    /** Every text of the list's rows, each row bound as its adapter binds it. */
    protected static String rows(RecyclerView list) {
        StringBuilder all = new StringBuilder();
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            all.append(texts(holder.itemView));
        }
        return all.toString();
    }
}
