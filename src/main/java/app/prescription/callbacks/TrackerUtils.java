/*
 * Static helpers for building strings, looking up a tracker entry, creating a location with a
 * name, adding a fresh list to a map and setting an image. None of them keeps state.
 */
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
    public static String appendEndpoint(HrpApiRepository repository, StringBuilder builder, String suffix) {
        // The endpoint is appended before the suffix, and the method returns the builder's whole
        // content.
        builder.append(repository.getEndpoint());
        builder.append(suffix);
        return builder.toString();
    }

    public static Gson newGson() {
        new GetAWSTokenResponseModel();
        return new Gson();
    }

    public static String concat(String text, Object value) {
        // A null value is appended as "null".
        return text + value;
    }

    public static Object getTracker(ObservationResponseModel model, int index) {
        // An index outside the tracker list throws IndexOutOfBoundsException.
        return model.getResult().getTrackerList().get(index);
    }

    public static LocationListWrapper createLocation(String locationName) {
        LocationListWrapper location = new LocationListWrapper();
        location.setLocation(locationName);
        return location;
    }

    public static StringBuilder buildString(String first, int firstNumber, String second, int secondNumber, String third) {
        // For ("a", 1, "b", 2, "c"), this returns a builder holding "a1b2c".
        return new StringBuilder().
                append(first).append(firstNumber).append(second).append(secondNumber).append(third);
    }

    public static ArrayList putNewList(LinkedHashMap map, Object key) {
        ArrayList filteredWaitingQueeList = new ArrayList();
        // Any list already stored under the key is replaced, and a replaced key keeps its place in
        // the map's order. The new empty list is returned so the caller can fill it in place.
        map.put(key, filteredWaitingQueeList);
        return filteredWaitingQueeList;
    }

    public static void appendMasterDoctorId(StringBuilder builder, String suffix) {
        // The master doctor id is appended before the suffix, and nothing is returned.
        builder.append(EvraVoDoctorApplication.getMasterDoctorId());
        builder.append(suffix);
    }

    public static void setImageRes(Context context, int drawableRes, ImageView imageView) {
        // drawableRes is used as a drawable resource id.
        imageView.setImageDrawable(context.getResources().getDrawable(drawableRes));
    }
}
