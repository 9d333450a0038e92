package app.prescription.callbacks;

import android.content.Context;
import android.widget.ImageView;

import apps.driefcasefordoctors.com.APICalling.model.GetAWSTokenResponseModel;
import apps.driefcasefordoctors.com.appointments.new_appointment.model.LocationListWrapper;
import apps.driefcasefordoctors.com.hrp.repository.HrpApiRepository;
import apps.driefcasefordoctors.com.prescription.fragments.notes.model.ObservationResponseModel;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class TrackerUtils {
    public static String appendEndpoint(HrpApiRepository repository, StringBuilder builder, String masterDoctorId) {
        // Returns the builder's whole content, including anything it held before.
        builder.append(repository.getEndpoint());
        builder.append(masterDoctorId);
        return builder.toString();
    }

    public static Gson newGson() {
        new GetAWSTokenResponseModel();
        return new Gson();
    }

    public static String concat(String type, Object trackerId) {
        // A null trackerId is appended as "null".
        return type + trackerId;
    }

    public static Object getTracker(ObservationResponseModel model, int index) {
        return model.getResult().getTrackerList().get(index);
    }

    public static LocationListWrapper createLocation(String obj) {
        LocationListWrapper location = new LocationListWrapper();
        location.setLocation(obj);
        return location;
    }

    /**
     * No separators, so ("p", 1, "m", 2, "g") gives "p1m2g".
     */
    public static StringBuilder buildString(String prefix, int clinicId, String masterId, int doctorId, String getId) {
        return new StringBuilder().
                append(prefix).append(clinicId).append(masterId).append(doctorId).append(getId);
    }

    public static ArrayList newList(LinkedHashMap map, Object prescriptionId) {
        ArrayList filteredWaitingQueeList = new ArrayList();
        // Replaces any list already stored under this key. The returned list is the one held by
        // the map, so later adds show up there.
        map.put(prescriptionId, filteredWaitingQueeList);
        return filteredWaitingQueeList;
    }

    public static void appendIds(StringBuilder builder, String masterDoctorId) {
        // The app's master doctor id goes first, then the argument.
        builder.append(EvraVoDoctorApplication.getMasterDoctorId());
        builder.append(masterDoctorId);
    }

    public static void setImageRes(Context context, int showDownloadOption, ImageView imageView) {
        // showDownloadOption is used as a drawable resource id.
        imageView.setImageDrawable(context.getResources().getDrawable(showDownloadOption));
    }
}
