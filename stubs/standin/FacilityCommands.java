package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for the backend's ABDM health facility (HFR) commands that locationmodel/LocationPresenter
 * sends for Settings -> clinic locations: the state, district and sub-district directory
 * (get_state_and_districts, get_sub_districts), creating a facility (create_hfr), searching one
 * (hfr_search_facility) and checking whether a facility id is already linked to a clinic location
 * (hfr_check_facilityid_linked). The HPR login token and the HPR mobile OTP steps are
 * RegistrationCommands'. A facility can be created for an HPR id only once its mobile OTP was
 * verified (hrp_validate_mobile_number_otp); before that create_hfr answers Is_HPRID_NOT_AUTHORIZE.
 * Replies use the field names of hprRegistration/model/* (StateDistrictListResponse,
 * SubDistrictListResponse, CreateFacilityResponse, SearchFacilityResponse,
 * CheckFacilityIdAlreadyLinkedResponse). The state is static, so tests reach it; each new
 * ApiServer starts it afresh.
 */
public class FacilityCommands {

    /** States by code: {code, name}. */
    public static final Map<String, JsonObject> states = new LinkedHashMap<>();
    /** Districts by code: {code, name, state}. */
    public static final Map<String, JsonObject> districts = new LinkedHashMap<>();
    /** Sub-districts by code: {code, name, district}. */
    public static final Map<String, JsonObject> subDistricts = new LinkedHashMap<>();
    /** Facilities (SearchFacilityResponse.FacilityInfo fields) by facilityId. */
    public static final Map<String, JsonObject> facilities = new ConcurrentHashMap<>();

    static ApiServer api;

    static void register(ApiServer server) {
        api = server;
        for (Map<?, ?> m : new Map<?, ?>[]{states, districts, subDistricts, facilities}) m.clear();
        addSubDistrict("27", "Maharashtra", "521", "Pune", "4180", "Haveli");
        addSubDistrict("27", "Maharashtra", "521", "Pune", "4181", "Mulshi");
        addSubDistrict("29", "Karnataka", "572", "Bengaluru Urban", "5545", "Bengaluru South");
        server.on("get_state_and_districts", FacilityCommands::stateAndDistricts);
        server.on("get_sub_districts", FacilityCommands::subDistrictsOf);
        server.on("create_hfr", FacilityCommands::createHfr);
        server.on("hfr_search_facility", FacilityCommands::searchFacility);
        server.on("hfr_check_facilityid_linked", FacilityCommands::checkFacilityIdLinked);
    }

    public static void addSubDistrict(String stateCode, String stateName, String districtCode, String districtName,
                                      String subDistrictCode, String subDistrictName) {
        states.put(stateCode, ApiServer.fields("code", stateCode, "name", stateName));
        districts.put(districtCode, ApiServer.fields("code", districtCode, "name", districtName, "state", stateCode));
        subDistricts.put(subDistrictCode, ApiServer.fields("code", subDistrictCode, "name", subDistrictName, "district", districtCode));
    }

    /** Adds a facility in a district of the directory, as the registry holds it; returns its facilityId. */
    public static String addFacility(String name, String address, String pincode, String latitude, String longitude,
                                     String districtCode, String subDistrictCode) {
        String state = ApiServer.text(districts.get(districtCode), "state");
        String facilityId = String.format("IN%s%08d", state, Long.parseLong(api.newId()));
        facilities.put(facilityId, ApiServer.fields("facilityId", facilityId, "facilityName", name, "facilityStatus", "Submitted",
                "stateName", name(states, state), "stateLGDCode", state,
                "districtName", name(districts, districtCode), "districtLGDCode", districtCode,
                "subDistrictName", name(subDistricts, subDistrictCode), "subDistrictLGDCode", subDistrictCode,
                "address", address, "pincode", pincode, "latitude", latitude, "longitude", longitude));
        return facilityId;
    }

    static String name(Map<String, JsonObject> directory, String code) {
        JsonObject o = directory.get(code);
        return o == null ? "" : ApiServer.text(o, "name");
    }

    /** Whether the HPR id's mobile OTP was verified (RegistrationCommands' requests). */
    static boolean authorized(String hprId) {
        for (JsonObject r : RegistrationCommands.requests.values())
            if (ApiServer.text(r, "hprId").equals(hprId) && r.has("otpVerified")) return true;
        return false;
    }

    /** StateDistrictListResponse: Result.stateDistrictsList[].{code, name, districts[].{code, name}}. */
    static JsonObject stateAndDistricts(JsonObject request) {
        JsonArray list = new JsonArray();
        for (JsonObject s : states.values()) {
            JsonArray ds = new JsonArray();
            for (JsonObject d : districts.values())
                if (ApiServer.text(d, "state").equals(ApiServer.text(s, "code")))
                    ds.add(ApiServer.fields("code", ApiServer.text(d, "code"), "name", ApiServer.text(d, "name")));
            list.add(ApiServer.fields("code", ApiServer.text(s, "code"), "name", ApiServer.text(s, "name"), "districts", ds));
        }
        return ApiServer.ok(ApiServer.fields("stateDistrictsList", list));
    }

    /** SubDistrictListResponse: Result.subDistrictsList[].{code, name} of the sent districtCode. */
    static JsonObject subDistrictsOf(JsonObject request) {
        String district = ApiServer.text(request, "districtCode");
        if (!districts.containsKey(district)) return ApiServer.error(1, "Invalid district code");
        JsonArray list = new JsonArray();
        for (JsonObject s : subDistricts.values())
            if (ApiServer.text(s, "district").equals(district))
                list.add(ApiServer.fields("code", ApiServer.text(s, "code"), "name", ApiServer.text(s, "name")));
        return ApiServer.ok(ApiServer.fields("subDistrictsList", list));
    }

    /** CreateFacilityResponse: Result.{FacilityId, IsFacilityOnBoard, Is_HPRID_NOT_AUTHORIZE, message}. */
    static JsonObject createHfr(JsonObject request) {
        String hprId = ApiServer.text(request, "hprId");
        if (!RegistrationCommands.profiles.containsKey(hprId)) return ApiServer.error(1, "HPR id not found");
        if (!authorized(hprId))
            return ApiServer.ok(ApiServer.fields("requestId", "", "message", "HPR id is not authorized", "FacilityId", "",
                    "IsFacilityOnBoard", false, "Is_HPRID_NOT_AUTHORIZE", true));
        String state = ApiServer.text(request, "stateCode"), district = ApiServer.text(request, "districtCode"),
                subDistrict = ApiServer.text(request, "subDistrictCode");
        if (!districts.containsKey(district) || !ApiServer.text(districts.get(district), "state").equals(state))
            return ApiServer.error(1, "Please select state and district");
        String facilityId = addFacility(ApiServer.text(request, "facilityName"), ApiServer.text(request, "addressLine"),
                ApiServer.text(request, "addressPincode"), ApiServer.text(request, "addressLatitude"),
                ApiServer.text(request, "addressLongitude"), district, subDistrict);
        facilities.get(facilityId).addProperty("hprId", hprId);
        return ApiServer.ok(ApiServer.fields("requestId", "", "message", "Facility created", "FacilityId", facilityId,
                "IsFacilityOnBoard", true, "Is_HPRID_NOT_AUTHORIZE", false));
    }

    /** SearchFacilityResponse: Result.FacilityDetail (FacilityInfo) of the sent facilityId. */
    static JsonObject searchFacility(JsonObject request) {
        JsonObject f = facilities.get(ApiServer.text(request, "facilityId").trim());
        if (f == null) return ApiServer.error(1, "Facility not found");
        JsonObject detail = f.deepCopy();
        detail.remove("hprId");
        return ApiServer.ok(ApiServer.fields("FacilityDetail", detail));
    }

    /** CheckFacilityIdAlreadyLinkedResponse: an error when a clinic location already carries the facility id. */
    static JsonObject checkFacilityIdLinked(JsonObject request) {
        String facilityId = ApiServer.text(request, "FacilityId").trim();
        for (JsonObject l : api.locations.values())
            if (ApiServer.text(l, "FacilityId").equalsIgnoreCase(facilityId))
                return ApiServer.reply(true, 1, "Facility id " + facilityId + " is already linked to a clinic",
                        ApiServer.fields("IsFacilityAlreadyLinked", true));
        return ApiServer.ok(ApiServer.fields("IsFacilityAlreadyLinked", false));
    }
}
