/*
 * Keeps process-wide state for the app in static fields, so any class can reach it without holding
 * the Application object. Two encrypted preference stores back the persisted values: securePrefs
 * holds session, profile, sync timestamps and feature settings, and emailPrefs holds the email,
 * the remember flags and the logout flag. Other state lives only in memory and is lost when the
 * process dies: typefaces, the HRP auth token map, the pending patient request and the lazily
 * started AwsLogThread. Android calls attachBaseContext and then onCreate, which builds the
 * typefaces and the stores. Most accessors dereference a store directly, so they fail with
 * NullPointerException if called before onCreate or after store creation threw.
 */
package apps.driefcasefordoctors.com.utils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.util2.AppUtils;
import app.util2.AwsLogThread;
import app.util2.MiscUtils;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import androidx.multidex.MultiDex;
import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.agora.videochat.AgoraRTMConfiguration;
import apps.driefcasefordoctors.com.hrp.model.UserAuthTokenResponse;
import apps.driefcasefordoctors.com.patientlist.model.AddEditPatientRequestModel;

import app.tornevia.PatientDocumentsFragment;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Holds no per-instance data beyond the framework's; every accessor is static and reads the fields
 * set up by attachBaseContext and onCreate.
 */
public class EvraVoDoctorApplication extends Application {

    /**
     * Public mutable lists shared by every caller in the process; nothing here clears them, so
     * entries stay until a caller removes them.
     */
    public static ArrayList<String> stringList=new ArrayList<>();
    public static ArrayList optionItems = new ArrayList();
    /**
     * These flags are memory-only and start false in every new process; nothing in this class
     * persists or resets them.
     */
    public static boolean uploadPending = false;
    public static boolean syncPending = false;
    public static boolean offlineMode = false;
    public static boolean dataLoaded = false;
    /**
     * Held in a static field, so the fragment reference stays reachable until setKeyHandler
     * replaces it.
     */
    private static PatientDocumentsFragment keyHandler;
    private static Typeface primaryTypeface;
    private static Typeface secondaryTypeface;
    private static Typeface boldTypeface;
    private static Typeface regularTypeface;
    private static Typeface iconTypeface;
    /**
     * Backed by the file my_EmailPrefs.xml; clearAllPrefs edits only securePrefs, so the email,
     * remember flags and logout flag kept here survive it.
     */
    private static EncryptedSharedPreferences emailPrefs;
    private static String pendingEmail = "";
    private static Context appContext;
    private static String pendingKey = "";
    public static boolean debugEnabled;
    private static HashMap<String, Object> biLoadedDataMap = new HashMap<>();
    /**
     * Memory-only cache keyed by a fixed string; a new process starts with no HRP token.
     */
    private static HashMap<String, UserAuthTokenResponse> authTokens = new HashMap<>();
    /**
     * Lazily created by getOrStartWorker and dropped by resetWorker.
     */
    private static AwsLogThread worker;
    /**
     * Default to 0 and are not assigned anywhere in this class.
     */
    public static int retryCount;
    public static int retryDelay;
    private static AddEditPatientRequestModel patientRequest = null;
    /**
     * Backed by my_prefs.xml; it stays null until onCreate creates it, and stays null if that
     * creation throws.
     */
    private static EncryptedSharedPreferences securePrefs;
    private static Context baseContext;
    private static boolean sessionFlag;
    /**
     * Set in attachBaseContext, which the framework calls before onCreate, so getInstance returns
     * null only before the Application is attached.
     */
    private static EvraVoDoctorApplication instance;

    public static Typeface getPrimaryTypeface() {
        return primaryTypeface;
    }

    public static Typeface getBoldTypeface() {
        return boldTypeface;
    }

    public static Typeface getRegularTypeface() {
        return regularTypeface;
    }

    /**
     * The font set on back arrows and other icon labels.
     */
    public static Typeface getIconTypeface() {
        return iconTypeface;
    }

    public static PatientDocumentsFragment getKeyHandler() {
        return keyHandler;
    }

    public static void setKeyHandler(PatientDocumentsFragment keyHandler) {
        int flags = AppUtils.NO_FLAGS;
        EvraVoDoctorApplication.keyHandler = keyHandler;
    }

    public static boolean isSessionFlag() {
        return sessionFlag;
    }

    public static void setSessionFlag(boolean sessionFlag) {
        EvraVoDoctorApplication.sessionFlag = sessionFlag;
    }

    public static String getPendingKey() {
        return pendingKey;
    }

    /**
     * Each call returns a new editor from securePrefs, so a null store throws here; changes made
     * on one editor reach the file only when that editor is applied or committed.
     */
    private static SharedPreferences.Editor edit() {
        return securePrefs.edit();
    }

    /**
     * apply schedules an asynchronous disk write, and commit then writes synchronously on the
     * calling thread and returns a success flag that is ignored. Setters below that use this pair
     * behave the same way.
     */
    public static void setFirstTime(boolean firstTime) {
        SharedPreferences.Editor e = edit();
        e.putBoolean("firstTime", firstTime);
        e.apply();
        e.commit();
    }

    /**
     * Returns false until setFirstTime has stored a value, and again after clearAllPrefs removes
     * the key.
     */
    public static boolean isFirstTime() {
        return securePrefs.getBoolean("firstTime", false);
    }

    public static String getToken() {
        return securePrefs.getString("Token", null);
    }

    /**
     * Uses commit only, so the write finishes on the calling thread before this returns.
     */
    public static void setToken(String token) {
        SharedPreferences.Editor e = edit();
        e.putString("Token", token);
        e.commit();
    }

    public static String getIdentityId() {
        return securePrefs.getString("IdentityId", null);
    }

    public static void setIdentityId(String identityId) {
        SharedPreferences.Editor e = edit();
        e.putString("IdentityId", identityId);
        e.commit();
    }

    /**
     * Returns the text form of the flag, e.g. "true" after setAbdmSettingEnabled(true), or null if
     * it was never set, so callers must compare strings rather than read a boolean.
     */
    public static String getAbdmSettingEnabled() {
        return securePrefs.getString("Is_Abdm_Setting_Enabled", null);
    }

    public static void setAbdmSettingEnabled(boolean enabled) {
        SharedPreferences.Editor e = edit();
        // Concatenation with "" turns the boolean into "true" or "false" before storing.
        e.putString("Is_Abdm_Setting_Enabled", "" + enabled);
        e.apply();
        e.commit();
    }

    /**
     * Returns null until setHrpAuthToken runs in this process, because the map is never persisted.
     */
    public static UserAuthTokenResponse getHrpAuthToken() {
        return authTokens.get("hrp_auth_token");
    }

    public static void setHrpAuthToken(UserAuthTokenResponse authToken) {
        authTokens.put("hrp_auth_token", authToken);
    }

    public static String getDoctorId() {
        // Unlike most getters, this checks for a missing store and returns null instead of
        // throwing, so it can run before onCreate; hasActiveSession and initAnalytics rely on
        // that.
        return securePrefs != null ? securePrefs.getString("doctorId", null) : null;
    }

    public static void setDoctorId(String doctorId) {
        // Passes the store to MiscUtils.savePreference, as the other string setters here do.
        MiscUtils.savePreference(securePrefs, "doctorId", doctorId);
    }

    public static String getMasterDoctorId() {
        return securePrefs.getString("masterdoctorId", null);
    }

    public static void setMasterDoctorId(String masterDoctorId) {
        // Any exception, including a NullPointerException from a missing store, is swallowed, so
        // the value silently stays as it was.
        try {
            SharedPreferences.Editor e = edit();
            e.putString("masterdoctorId", masterDoctorId);
            e.apply();
            e.commit();
        } catch (Exception e) {

        }
    }

    public static String getInvestLastDtm() {
        // Defaults to an empty string rather than null, unlike the profile getters above.
        return securePrefs.getString("invest_last_dtm", "");
    }

    public static void setInvestLastDtm(String dtm) {
        MiscUtils.savePreference(securePrefs, "invest_last_dtm", dtm);
    }

    public static String getProfilePic() {
        return securePrefs.getString("ProfilePic", null);
    }

    public static void setProfilePic(String profilePic) {
        MiscUtils.savePreference(securePrefs, "ProfilePic", profilePic);
    }

    public static String getFirstName() {
        // The getter, the setter and clearAllPrefs must all use this exact key text, or reads will
        // miss the stored value.
        return securePrefs.getString("fristName", null);
    }

    public static void setFirstName(String firstName) {
        MiscUtils.savePreference(securePrefs, "fristName", firstName);
    }

    public static String getLastName() {
        return securePrefs.getString("lastName", null);
    }

    public static void setLastName(String lastName) {
        MiscUtils.savePreference(securePrefs, "lastName", lastName);
    }

    public static String getHprNumber() {
        return securePrefs.getString("HPRNumber", null);
    }

    public static void setHprNumber(String hprNumber) {
        MiscUtils.savePreference(securePrefs, "HPRNumber", hprNumber);
    }

    public static String getHprName() {
        return securePrefs.getString("HPRName", null);
    }

    public static void setHprName(String hprName) {
        MiscUtils.savePreference(securePrefs, "HPRName", hprName);
    }

    public static String getRole() {
        // Defaults to an empty string, so callers see "" rather than null before a role is stored.
        return securePrefs.getString("role", "");
    }

    public static void setRole(String role) {
        MiscUtils.savePreference(securePrefs, "role", role);
    }

    public static String getClinicLocation() {
        // The default comes from a string resource resolved through appContext, so this also needs
        // onCreate to have run.
        return securePrefs.getString("cliniclocation", appContext.getString(R.string.clinic_location_all));
    }

    public static void setClinicLocation(String location) {
        MiscUtils.savePreference(securePrefs, "cliniclocation", location);
    }

    public static String getClinicLocationId() {
        return securePrefs.getString("cliniclocationID", "");
    }

    public static void setClinicLocationId(String locationId) {
        MiscUtils.savePreference(securePrefs, "cliniclocationID", locationId);
    }

    public static void setDocListSlot(String locationSlot) {
        MiscUtils.savePreference(securePrefs, "doc_list_slot", locationSlot);
    }

    public static void setLocationSlotLast(String locationSlot) {
        // clearAllPrefs removes this entry under the same key text.
        MiscUtils.savePreference(securePrefs, "locationSlotLAst", locationSlot);
    }

    public static String getLastCheckedDtmWorkLocation() {
        return securePrefs.getString("lastCheckedDtmWorkLocation", "");
    }

    public static void setLastCheckedDtmWorkLocation(String lastCheckedDtm) {
        MiscUtils.savePreference(securePrefs, "lastCheckedDtmWorkLocation", lastCheckedDtm);
    }

    public static void setLastCheckedDtmAssistantList(String lastCheckedDtm) {
        MiscUtils.savePreference(securePrefs, "lastCheckedDtmAssistantList", lastCheckedDtm);
    }

    public static String getLastCheckedDtmPatientList() {
        // Keys are case- and spelling-sensitive; clearAllPrefs removes this one with the identical
        // text.
        return securePrefs.getString("lastCheckedDtmPateintList", "");
    }

    public static void setLastCheckedDtmPatientList(String lastCheckedDtm) {
        MiscUtils.savePreference(securePrefs, "lastCheckedDtmPateintList", lastCheckedDtm);
    }

    public static String getLastCheckedDtmRegisterState() {
        return securePrefs.getString("lastCheckedDtmRegisterState", "");
    }

    public static void setLastCheckedDtmRegisterState(String lastCheckedDtmRegisterState) {
        MiscUtils.savePreference(securePrefs, "lastCheckedDtmRegisterState", lastCheckedDtmRegisterState);
    }

    public static void setPatientQueueLastDtm(String dtm) {
        MiscUtils.savePreference(securePrefs, "PatientQueue_LastDTM", dtm);
    }

    public static void setServerType(String serverType) {
        MiscUtils.savePreference(securePrefs, "SERVER_TYPE", serverType);
    }

    public static boolean isRememberPassword() {
        // Reads emailPrefs, so it throws if that store failed to build in onCreate.
        return emailPrefs.getBoolean("remeberpasswd", false);
    }

    public static void rememberPassword() {
        SharedPreferences.Editor e = emailPrefs.edit();
        e.putBoolean("remeberpasswd", true);
        e.apply();

        e.commit();
    }

    public static void clearRememberPassword() {
        // Removing the key rather than storing false makes isRememberPassword fall back to its
        // default of false.
        SharedPreferences.Editor e = emailPrefs.edit();
        e.remove("remeberpasswd");
        e.apply();
        e.commit();
    }

    public static boolean isRememberMe() {
        return emailPrefs.getBoolean("remembermeVotalilk", false);
    }

    public static void rememberMe() {
        SharedPreferences.Editor e = emailPrefs.edit();
        e.putBoolean("remembermeVotalilk", true);
        e.apply();

        e.commit();
    }

    public static void clearRememberMe() {
        // Same removal pattern as clearRememberPassword; isRememberMe then returns its default
        // false.
        SharedPreferences.Editor e = emailPrefs.edit();
        e.remove("remembermeVotalilk");
        e.apply();
        e.commit();
    }

    public static boolean isSettingComplaint() {
        return securePrefs.getBoolean("settingcomplaint", false);
    }

    public static void setSettingComplaint(boolean enabled) {
        SharedPreferences.Editor e = edit();
        e.putBoolean("settingcomplaint", enabled);
        e.apply();
        e.commit();
    }

    public static boolean isSettingDiagnosis() {
        return securePrefs.getBoolean("settingdiagonsis", false);
    }

    public static void setSettingDiagnosis(boolean enabled) {
        SharedPreferences.Editor e = edit();
        e.putBoolean("settingdiagonsis", enabled);
        e.apply();
        e.commit();
    }

    public static boolean isSettingObservation() {
        return securePrefs.getBoolean("settingobservation", false);
    }

    public static void setSettingObservation(boolean prefVal) {
        SharedPreferences.Editor e = edit();
        e.putBoolean("settingobservation", prefVal);
        e.apply();
        e.commit();
    }

    public static boolean isSendForm() {
        return securePrefs.getBoolean("sendform", false);
    }

    public static void setSendForm(boolean prefVal) {
        SharedPreferences.Editor e = edit();
        e.putBoolean("sendform", prefVal);
        e.apply();
        e.commit();
    }

    public static boolean isShowExtraField() {
        return securePrefs.getBoolean("show_extra_filed", false);
    }

    public static void setShowExtraField(boolean prefVal) {
        SharedPreferences.Editor e = edit();
        e.putBoolean("show_extra_filed", prefVal);
        e.apply();
        e.commit();
    }

    public static boolean isVaccine() {
        return securePrefs.getBoolean("vaccine", false);
    }

    public static void setVaccine(boolean prefVal) {
        SharedPreferences.Editor e = edit();
        e.putBoolean("vaccine", prefVal);
        e.apply();
        e.commit();
    }

    public static String getPatientId() {
        // Returns "" rather than throwing when the store does not exist yet.
        if (securePrefs != null)
            return securePrefs.getString("patientID", "");
        else
            return "";
    }

    public static void setPatientId(String patientID) {
        // Stored under "patientID"; keys are case-sensitive, so this entry is separate from the
        // "PatientID" entry written by savePatientInfo. Exceptions are swallowed as in
        // setMasterDoctorId.
        try {
            SharedPreferences.Editor e = edit();
            e.putString("patientID", patientID);
            e.apply();
            e.commit();
        } catch (Exception e) {

        }
    }

    public static boolean isLoggedOut() {
        // Defaults to true, so before any setLogout call the user counts as logged out.
        return emailPrefs.getBoolean("logout", true);
    }

    public static void setLogout(boolean prefVal) {
        // Writes emailPrefs, while clearAllPrefs removes "logout" from securePrefs only, so this
        // flag survives clearAllPrefs.
        SharedPreferences.Editor e = emailPrefs.edit();
        e.putBoolean("logout", prefVal);
        e.apply();
        e.commit();
    }

    /**
     * A session is active once a login has stored the doctor id.
     */
    public static boolean hasActiveSession() {
        // Calls getDoctorId twice; a null id, from a missing key or a missing store, or a blank
        // one such as "  " that trims to empty, both yield false.
        return getDoctorId() != null && !getDoctorId().trim().isEmpty();
    }

    /**
     * Set once the picture album folder has been reset on the first storage grant.
     */
    public static boolean isAlbumCreated() {
        // Returns false until setAlbumCreated(true) is stored; clearAllPrefs does not remove this
        // key.
        return securePrefs.getBoolean("albumCreated", false);
    }

    public static void setAlbumCreated(boolean prefVal) {
        SharedPreferences.Editor e = edit();
        e.putBoolean("albumCreated", prefVal);
        e.apply();
        e.commit();
    }

    public static boolean isDeleted() {
        return securePrefs.getBoolean("ISDELETED", false);
    }

    /**
     * Only ever stores true, and clearAllPrefs leaves "ISDELETED" in place, so once set, isDeleted
     * stays true for this store.
     */
    public static void markDeleted() {
        SharedPreferences.Editor e = edit();
        e.putBoolean("ISDELETED", true);
        e.commit();
    }

    /**
     * Writes all four values through one editor. The name is joined with a space, so "A" and "B"
     * give "A B", and a null part is written as the text "null".
     */
    public static void savePatientInfo(String id, String fName, String lName, String emailId, String mobile) {
        SharedPreferences.Editor e = edit();
        e.putString("PatientName", fName + " " + lName);
        e.putString("emailID", emailId);
        e.putString("mbNumber", mobile);
        e.putString("PatientID", id);
        e.apply();
        e.commit();
    }

    /**
     * Builds a new map on each call with the same four keys savePatientInfo writes; a key never
     * saved maps to null.
     */
    public static HashMap<String, String> getPatientDetails() {
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("PatientName", securePrefs.getString("PatientName", null));
        stringStringHashMap.put("emailID", securePrefs.getString("emailID", null));
        stringStringHashMap.put("mbNumber", securePrefs.getString("mbNumber", null));
        stringStringHashMap.put("PatientID", securePrefs.getString("PatientID", null));
        return stringStringHashMap;
    }

    /**
     * Removes only the keys listed, in one editor, from securePrefs. Others stay, for example
     * Token, IdentityId, the AWS values, HPRNumber, ProfilePic, cliniclocationID, HIU_ID,
     * albumCreated and ISDELETED. "emailID" is listed twice, and removing it a second time has no
     * further effect.
     */
    public static void clearAllPrefs() {
        SharedPreferences.Editor e = edit();
        e.remove("uploadwithwifi");
        e.remove("doctorId");

        e.remove("cliniclocation");
        e.remove("lastCheckedDtmRegisterState");
        e.remove("lastCheckedDtmPateintList");
        e.remove("lastCheckedDtmWorkLocation");
        e.remove("settingcomplaint");
        e.remove("settingdiagonsis");
        e.remove("settingobservation");
        e.remove("sendform");
        e.remove("vaccine");
        e.remove("HIP_ID");
        e.remove("masterdoctorId");

        e.remove("emailID");
        e.remove("passwd");

        e.remove("role");
        e.remove("tempPTID");
        e.remove("patientID");
        e.remove("master_permission_last_dtm");
        e.remove("fristName");
        e.remove("lastName");
        e.remove("slotCheckedDtm");
        e.remove("doc_list_slot");
        e.remove("locationSlotLAst");
        e.remove("logout");
        e.remove("lastCheckedDtmAssistantList");
        e.remove("lastCheckedDtmDocumentList");
        e.remove("appointlistdtm");
        e.remove("medicneSearch");
        e.remove("firstTime");
        e.remove("PatientID");
        e.remove("mbNumber");
        e.remove("emailID");
        e.remove("PatientName");
        e.remove("userLoginWith");
        e.remove("userMobileVerificationCheckedTime");
        e.remove("userEmailVerificationCheckedTime");
        e.remove("mobileNumber");


        e.apply();
        e.commit();
    }

    public static boolean isUploadWithWifi() {
        return securePrefs.getBoolean("uploadwithwifi", false);
    }

    public static void setUploadWithWifi(boolean val) {
        SharedPreferences.Editor e = edit();
        e.putBoolean("uploadwithwifi", val);
        e.apply();
        e.commit();
    }

    public static String getDegree() {
        return securePrefs.getString("degree", "");
    }

    public static void setDegree(String degreeVal) {
        MiscUtils.savePreference(securePrefs, "degree", degreeVal);
    }

    /**
     * Reads securePrefs and returns null until setAwsAccessKey has stored a value; the secret key
     * and bucket name work the same way.
     */
    public static String getAwsAccessKey() {
        return securePrefs.getString("AWS_ACCESS_KEY", null);
    }

    public static void setAwsAccessKey(String key) {
        MiscUtils.savePreference(securePrefs, "AWS_ACCESS_KEY", key);
    }

    public static String getAwsSecretKey() {
        return securePrefs.getString("AWS_SECRET_KEY", null);
    }

    public static void setAwsSecretKey(String key) {
        MiscUtils.savePreference(securePrefs, "AWS_SECRET_KEY", key);
    }

    public static String getAwsBucketName() {
        return securePrefs.getString("AWS_BUCKET_NAME", null);
    }

    public static void setAwsBucketName(String bucketName) {
        MiscUtils.savePreference(securePrefs, "AWS_BUCKET_NAME", bucketName);
    }

    /**
     * Can be written through saveString with the key upload_image_path; returns "" when absent.
     */
    public static String getUploadImagePath() {
        return securePrefs.getString("upload_image_path", "");
    }

    public static Typeface getSecondaryTypeface() {
        return secondaryTypeface;
    }

    /**
     * Synchronized on the class, but it only reads the field that attachBaseContext assigned.
     */
    public static synchronized EvraVoDoctorApplication getInstance() {
        return instance;
    }

    public static String getPasswd() {
        return securePrefs.getString("passwd", "");
    }

    public static void setPasswd(String password) {
        MiscUtils.savePreference(securePrefs, "passwd", password);
    }

    public static String getEmailId() {
        // Reads emailPrefs; the "emailID" entry that savePatientInfo writes to securePrefs is a
        // different value.
        return emailPrefs.getString("emailID", "");
    }

    public static void setEmailId(String email) {
        MiscUtils.savePreference(emailPrefs, "emailID", email);
    }

    public static String getUserMobileVerificationCheckedTime() {
        return securePrefs.getString("userMobileVerificationCheckedTime", "");
    }

    public static void setUserMobileVerificationCheckedTime(String checkedTime) {
        MiscUtils.savePreference(securePrefs, "userMobileVerificationCheckedTime", checkedTime);
    }

    public static String getUserEmailVerificationCheckedTime() {
        return securePrefs.getString("userEmailVerificationCheckedTime", "");
    }

    public static void setUserEmailVerificationCheckedTime(String checkedTime) {
        MiscUtils.savePreference(securePrefs, "userEmailVerificationCheckedTime", checkedTime);
    }

    public static String getMobileNumber() {
        return securePrefs.getString("mobileNumber", "");
    }

    public static void setMobileNumber(String mobileNumber) {
        MiscUtils.savePreference(securePrefs, "mobileNumber", mobileNumber);
    }

    public static String getUserLoginWith() {
        // Defaults to "email" when no login method has been stored, including after clearAllPrefs
        // removes it.
        return securePrefs.getString("userLoginWith", "email");
    }

    public static void setUserLoginWith(String loginWith) {
        MiscUtils.savePreference(securePrefs, "userLoginWith", loginWith);
    }

    /**
     * Memory-only: returns null in a new process until setPatientRequest is called.
     */
    public static AddEditPatientRequestModel getPatientRequest() {
        return patientRequest;
    }

    public static void setPatientRequest(AddEditPatientRequestModel patientRequest) {
        EvraVoDoctorApplication.patientRequest = patientRequest;
    }

    public static void setAppointListDtm(String dtm) {
        MiscUtils.savePreference(securePrefs, "appointlistdtm", dtm);
    }

    public static String getTempPatientId() {
        return securePrefs.getString("tempPTID", null);
    }

    public static void setTempPatientId(String id) {
        MiscUtils.savePreference(securePrefs, "tempPTID", id);

    }

    public static void clearTempPatientId() {
        // Removing the key makes getTempPatientId return null again.
        SharedPreferences.Editor e = edit();
        e.remove("tempPTID");
        e.apply();
        e.commit();
    }

    public static void setSlotCheckedDtm(String slotCheckedDate) {
        MiscUtils.savePreference(securePrefs, "slotCheckedDtm", slotCheckedDate);
    }

    public static void clearWorkLocationDtm() {
        SharedPreferences.Editor e = edit();
        e.remove("lastCheckedDtmWorkLocation");
        e.apply();
        e.commit();
    }

    /**
     * Accepts any key, so it can overwrite entries that the typed getters read; for example
     * saveString("role", "x") makes getRole return "x". Uses commit only.
     */
    public static void saveString(String key, String prefVal) {
        SharedPreferences.Editor e = edit();
        e.putString(key, prefVal);
        e.commit();
    }

    public static String getHipId() {
        return securePrefs.getString("HIP_ID", null);
    }

    public static void setHipId(String hipId) {
        MiscUtils.savePreference(securePrefs, "HIP_ID", hipId);
    }

    public static String getHiuId() {
        return securePrefs.getString("HIU_ID", null);
    }

    public static void setHiuId(String hiuId) {
        MiscUtils.savePreference(securePrefs, "HIU_ID", hiuId);
    }

    public static void clearDoctorIds() {
        // After this runs, getDoctorId returns null and hasActiveSession returns false.
        SharedPreferences.Editor e = edit();
        e.remove("doctorId");
        e.remove("masterdoctorId");
        e.apply();
        e.commit();
    }

    public static AwsLogThread getWorker() {
        return worker;
    }

    /**
     * Creates and starts an AwsLogThread only when none is held, then returns the one held.
     */
    public static AwsLogThread getOrStartWorker() {
        if (worker == null) {
            worker = new AwsLogThread();
            worker.start();
        }
        return worker;
    }

    /**
     * Only drops the reference. A Java thread can be started once, so the next getOrStartWorker
     * builds and starts a new AwsLogThread.
     */
    public static void resetWorker() {
        worker = null;
    }

    /**
     * Runs once per process after attachBaseContext. It loads the typefaces from asset paths kept
     * in string resources, opens both encrypted stores, then initialises AgoraRTMConfiguration.
     */
    @Override
    public final void onCreate() {
        super.onCreate();
        // Saved first because getClinicLocation resolves its default string through this context.
        appContext = getApplicationContext();
        Typeface primary = Typeface.createFromAsset(getAssets(), getString(R.string.font_rubik_regular));
        Typeface secondary = Typeface.createFromAsset(getAssets(), getString(R.string.font_roboto_regular));
        Typeface font_notosan_bold = Typeface.createFromAsset(getAssets(), getString(R.string.font_noto_sans_bold));
        Typeface font_notosan_regular = Typeface.createFromAsset(getAssets(), getString(R.string.font_noto_sans_regular));
        Typeface font_notosan_extra_bold = Typeface.createFromAsset(getAssets(), getString(R.string.font_noto_sans_extra_bold));


        primaryTypeface = primary;
        secondaryTypeface = secondary;
        boldTypeface = font_notosan_bold;
        regularTypeface = font_notosan_regular;
        // The icon typeface is the extra-bold Noto Sans face.
        iconTypeface = font_notosan_extra_bold;


        // The null check keeps a store already built in this process. Key names use AES256-SIV,
        // which is deterministic, so the same name always maps to the same stored entry; values
        // use AES256-GCM. The master key comes from MasterKeys.getOrCreate.
        if (securePrefs == null) {
            try {
                securePrefs = (EncryptedSharedPreferences) EncryptedSharedPreferences
                        .create(
                                "my_prefs.xml",
                                MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
                                this,
                                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                        );
            } catch (Exception e) {
                // On failure the stack trace is printed and securePrefs stays null, so later
                // accessors that dereference it throw.
                e.printStackTrace();

            }

        }
        // Built separately with the same master key and schemes but a different file, which keeps
        // its entries apart from securePrefs.
        if (emailPrefs == null) {
            try {

                emailPrefs = (EncryptedSharedPreferences) EncryptedSharedPreferences
                        .create(
                                "my_EmailPrefs.xml",
                                MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
                                this,
                                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                        );
            } catch (Exception e) {
                e.printStackTrace();

            }
        }
        // Called after both stores exist, so it is the last step of startup here.
        AgoraRTMConfiguration.init(getApplicationContext());

    }

    public static String getPendingEmail() {
        return pendingEmail;
    }

    public static void setPendingEmail(String email) {
        pendingEmail = email;
    }

    /**
     * Keeps the given context for getAnalyticsContext, then labels crash reports with the doctor
     * id, email and name. Any exception is swallowed: if emailPrefs is missing, the user id is
     * already set but the two custom keys are skipped. Unset names give "null null".
     */
    public static void initAnalytics(Context base) {
        baseContext = base;
        try {
            FirebaseCrashlytics.getInstance().setUserId(getDoctorId());
            FirebaseCrashlytics.getInstance().setCustomKey("Email-Id", getEmailId());
            FirebaseCrashlytics.getInstance().setCustomKey("UserName", getFirstName() + " " + getLastName());
        } catch (Exception e) {
        }
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static Context getAnalyticsContext() {
        return baseContext;
    }

    /**
     * Called before onCreate. MultiDex.install runs first, so classes in secondary dex files can
     * load, and instance is assigned so getInstance is non-null by onCreate.
     */
    @Override
    protected final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
        instance = this;
    }

}
