/*
 * Keeps a local SQLite cache of server data for the app: patients and their members, the patient
 * queue, appointments, clinic locations, doctors and assistants, permissions, investigation hints,
 * patient documents, download records and pending uploads. Most add methods take a list from a
 * server response and, item by item, either delete the cached row when the item is flagged deleted
 * or look its id up and then insert or update it; get methods run one query and map each cursor
 * row back into a model object. Many writes and filters read the current doctor, master doctor,
 * clinic location or patient from EvraVoDoctorApplication static getters at call time, so those
 * must be set before the calls. One shared instance holds the single writable handle until
 * close().
 */
package apps.driefcasefordoctors.com.utils.database;

import app.util2.AppUtils;
import app.util2.AppUtils2;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import apps.driefcasefordoctors.com.appointments.listappointment.model.Appointment;
import apps.driefcasefordoctors.com.dashboard.model.GetDoctorListResponseModel;
import apps.driefcasefordoctors.com.dashboard.model.ResponsePatientQueueModel;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientDocumentsAndNotesFragment.model.DocumentModel;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientInformationFragment.model.PatientInfoResponseResult;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientInformationFragment.model.PatientMemberModel;
import apps.driefcasefordoctors.com.doctor.model.DoctorAssistantResult;
import apps.driefcasefordoctors.com.doctor.model.DoctorLinkageModel;
import apps.driefcasefordoctors.com.doctor.model.PermissionModel;
import apps.driefcasefordoctors.com.documentupload.model.UploadDocumentRequestModel;
import apps.driefcasefordoctors.com.login.model.LocationResponseModel;
import apps.driefcasefordoctors.com.login.model.LoginResponseModel;
import apps.driefcasefordoctors.com.models.AssistantModel;
import apps.driefcasefordoctors.com.patientlist.model.PatientListResponseModel;
import apps.driefcasefordoctors.com.prescription.model.InvestigationListResponseModel;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/*START POINT FOR DATABASE SQLITE*/
public class MessagesDataSource {

    /**
     * Shared instance, created lazily by getmMessageDataSourceInstance and set back to null by
     * close(), so the next getter call builds a new instance and opens the database again.
     */
    public static MessagesDataSource mMessageDataSourceInstance;
    /**
     * The one writable handle that every query and write in this class goes through; it is
     * obtained once in the constructor and is not reopened unless a new instance is built.
     */
    private SQLiteDatabase database;
    /**
     * Kept only so close() can reach the same MySQLiteHelper instance that opened the handle.
     */
    private Context mContext;

    /**
     * Private so instances come only from the static getter. getWritableDatabase opens or creates
     * the database file through the shared helper, so any schema creation or upgrade in that
     * helper runs here, on the first getter call.
     */
    private MessagesDataSource(Context pContext) {

        mContext = pContext;
        MySQLiteHelper dbHelper = MySQLiteHelper.getmMySQliteHelperInstance(pContext);
        database = dbHelper.getWritableDatabase();

    }

    /**
     * Lazy shared getter. With no instance yet and a null context it returns null instead of
     * failing, so callers must handle null. Once an instance exists the passed context is ignored:
     * a first call with an activity context creates it, and later calls, even with null, return
     * that same instance.
     */
    public static MessagesDataSource getmMessageDataSourceInstance(Context pContext) {
        if (mMessageDataSourceInstance == null) {
            if ( pContext != null )
                mMessageDataSourceInstance = new MessagesDataSource(pContext);
        }
        return mMessageDataSourceInstance;
    }

    /**
     * Closes the database through the helper and clears the shared instance. Callers still holding
     * the old instance keep a handle to the closed database, so they should fetch a fresh one from
     * the getter afterwards.
     */
    public void close() {
        MySQLiteHelper.getmMySQliteHelperInstance(mContext).close();
        mMessageDataSourceInstance = null;
    }

    /**
     * Turns each value into its text form for SQL binding, so numbers and ids can be mixed:
     * bindArgs("12", 5) gives {"12", "5"}. A null value becomes the four letters "null", which
     * then matches only rows that hold that exact text.
     */
    private static String[] bindArgs(Object... pValues) {
        String[] result = new String[pValues.length];
        for (int i = 0; i < pValues.length; i++) {
            result[i] = String.valueOf(pValues[i]);
        }
        return result;
    }

    /**
     * Removes every docotor_list row for one doctor id and reports whether at least one row went;
     * addDoctorList calls this for items flagged deleted.
     */
    public boolean deleteDcotorAssis(String docAssistId) {

        String selectScript = "docotorId= ?";

        return database.delete("docotor_list", selectScript, bindArgs(docAssistId)) > 0;

    }
    /**
     * Stores one letter-head id with its key. There is no lookup first, so repeated calls add
     * further rows unless the table schema forbids it; insert returns the new row id, or -1 when
     * SQLite rejects the row.
     */
    public long createDownloadLetterHead(String letter_head_id,
                                  String key_name) {

        ContentValues content = new ContentValues();
        content.put("letter_head_id", letter_head_id);
        content.put("secret_key", key_name);

        return database.insert("table_letter_head", null, content);

    }

    /**
     * Returns true only when at least one row with this letter-head id was removed; an unknown id
     * gives false.
     */
    public boolean deleteDownloadLetterHead(String letter_head_id) {

        String selectScript = "letter_head_id= ?";

        return database.delete("table_letter_head", selectScript, bindArgs(letter_head_id)) > 0;
    }

    /**
     * Reads the key for one letter-head id, or null when no row matches. The loop overwrites
     * key_name on each row, so with duplicate rows the last one returned wins.
     */
    public String getSecretKeyLetterHead(String key) {
        String key_name = null;
        String selectQuery = " SELECT * FROM table_letter_head WHERE letter_head_id = ?";
        Cursor cursor = database.rawQuery(selectQuery, bindArgs(key));
        // On an empty result moveToFirst leaves the cursor past the end, so the loop below is
        // skipped and null is returned.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            // Column position 1 is the second column of SELECT *, so this depends on the column
            // order that MySQLiteHelper gives table_letter_head.
            key_name = cursor.getString(1);
            cursor.moveToNext(); // Move to the next row
        }

        cursor.close();
        return key_name;
    }
    /**
     * A download record is matched on document, patient and master doctor together; the same
     * document id cached under another patient or master doctor is left alone.
     */
    public boolean deleteDownloadDocument(String pDocId, String pPatientId,
                                          String pMasterDoctorId) {

        String selectScript = "document_id= ? AND " +
                "patient_id= ? AND " +
                "master_doctor= ?";

        return database.delete("download_doc_list", selectScript,
                bindArgs(pDocId, pPatientId, pMasterDoctorId)) > 0;
    }
    /**
     * Inserts a new download record without looking for an existing one, so callers that retry
     * should delete or update first to avoid two rows for one document.
     */
    public long createdownloadDoc(String docId, String patientId, String masterDoctor,
                                  String secretKey, int status, int totalfilesize) {

        ContentValues content = new ContentValues();
        content.put("document_id", docId);
        content.put("patient_id", patientId);
        content.put("master_doctor", masterDoctor);
        content.put("secret_key", secretKey);
        content.put("download_status", status);

        content.put("total_file_size", totalfilesize);

        return database.insert("download_doc_list", null, content);

    }

    /**
     * Matches on document and patient only, not master doctor. With several matching rows the last
     * one read wins.
     */
    public int getDocumentStatus(String pDocId, String pPatientId) {
        Cursor cursor = database.rawQuery("select download_status from download_doc_list where document_id= ?"
                + " AND patient_id = ?", bindArgs(pDocId, pPatientId));
        cursor.moveToFirst();
        // 13 is returned when no download entry exists
        int downloadStatus = 13;
        // An empty cursor skips the loop, which is how the default set just above reaches the
        // caller.
        while (!cursor.isAfterLast()) {
            downloadStatus = cursor.getInt(0);
            cursor.moveToNext(); // Move to the next row
        }
        cursor.close();
        return downloadStatus;
    }

    /**
     * Returns the key stored for one document download, or null. Note that the bound order is
     * document, patient, master doctor, which differs from the parameter order of this method.
     */
    public String getSecretKey(String patientId, String docId, String master_doctor_id) {

        String key_name = null;
        try {
            String selectQuery = " SELECT * FROM download_doc_list WHERE " +
                    "document_id = ? " +
                    "AND patient_id = ? AND master_doctor = ?";
            Cursor cursor = database.rawQuery(selectQuery, bindArgs(docId, patientId, master_doctor_id));
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                // Position 4 is the fifth column of download_doc_list, so this relies on the
                // column order in MySQLiteHelper.
                key_name = cursor.getString(4);
                cursor.moveToNext(); // Move to the next row
            }

            cursor.close();
            return key_name;
        } catch (Exception ae) {
            return key_name;
        }
    }

    /**
     * Compare CT status with return value for specific patient and delete the document
     * if the CT status changed.
     *
     * @param documentId - document unique identifier.
     * @param documentStatus - return response document status.
     */
    private void compareDocumentStatus(String documentId, int documentStatus) {
        String selectQuery;
        Cursor cursor;
        try {
            // Called by addDocumentList before the row is rewritten, so the stored status read
            // here is still the old value.
            selectQuery = "SELECT * FROM document_list WHERE document_id=?";

            cursor = database.rawQuery(selectQuery, bindArgs(documentId));

            // With no cached row there is nothing to compare against and no files are touched,
            // which is the case for every newly seen document.
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                // Only the first matching row is read; getColumnIndex gives -1 if the column is
                // missing, which makes getInt throw and lands in the silent catch below.
                int docStatus = cursor.getInt(cursor.
                        getColumnIndex("document_status"));
                // Example: stored status 2 and incoming status 3 differ, so the downloaded files
                // are removed; equal values keep them.
                if (documentStatus != docStatus) {
                    deleteDocumentFromFile(documentId);
                }
            }
            cursor.close();
        } catch (Exception ex) {
        }
    }

    /**
     * Delete the downloaded files of a document from external storage.
     *
     * @param documentId - document unique identifier.
     */
    private void deleteDocumentFromFile(String documentId) {
        // The folder path uses the document id passed in but the master doctor and patient
        // currently held by EvraVoDoctorApplication, so the current patient must be the one whose
        // documents are being synced.
        try {
            // Layout is external storage root, then a fixed hidden folder, then master doctor id,
            // patient id and document id, one folder level each.
            File mFolder = new File(Environment.getExternalStorageDirectory() +
                    "/.EvraVoDoctor/Download/" +
                    EvraVoDoctorApplication.getMasterDoctorId() + "/" +
                    EvraVoDoctorApplication.getPatientId() + "/" +
                    documentId);

            // Only plain files directly inside the document folder are deleted; the folder itself
            // stays, and File.delete does not remove non-empty subfolders.
            if (mFolder.isDirectory()) {
                String[] children = mFolder.list();
                for (int i = 0; i < children.length; i++) {
                    new File(mFolder, children[i]).delete();
                }
            }
        } catch (Exception ex) {
            // Errors end the deletion part way and are not rethrown, so compareDocumentStatus and
            // addDocumentList carry on and still rewrite the row.
            ex.fillInStackTrace();
            int message = AppUtils.logLevel;
        }
    }

    /**
     * Adds a doctor to appointment_doctor_list only when its id is not there yet; an existing
     * entry is never updated here, so the first name and role seen stay until addAppointments
     * clears the table on its next run.
     */
    private void insertAppointmentDoctorList(String pDoctorId, String pDoctorName, int pRole, String pMasterDoctorId) {
        int message = AppUtils.logLevel;
        Cursor cd = database.rawQuery("SELECT * FROM appointment_doctor_list WHERE appointment_doctor_id=?", bindArgs(pDoctorId));
        if (cd.getCount() == 0) {
            ContentValues values = new ContentValues();
            values.put("appointment_doctor_id", pDoctorId);
            values.put("appointment_doctor_name", pDoctorName);
            values.put("appointment_doctor_role", pRole);
            values.put("appointment_master_doctor_id", pMasterDoctorId);
            database.insert("appointment_doctor_list", null, values);
        }
        cd.close();
    }

    /**
     * A null appointment id returns false without touching the database; otherwise every
     * appointment_list row with that id is removed, whatever its doctor or location.
     */
    boolean deleteAppointment(Appointment pAppointment) {
        return pAppointment.getAppointmentId() != null && database.delete("appointment_list", "appointment_id=?", bindArgs(pAppointment.getAppointmentId())) > 0;
    }

    /**
     * Both values must match exactly as stored text, so the date string must be in the same format
     * that addAppointments saved in appointment_datetime.
     */
    boolean deleteAppointmentByDate(String pLocationId, String pAppointmentDate) {
        return database.delete("appointment_list", "appointment_datetime=? AND appointment_locationid= ?", bindArgs(pAppointmentDate, pLocationId)) > 0;
    }

    public Cursor getCityList(String filter) {
        return null;
    }

    /**
     * Clears locations for every doctor and returns how many rows were removed.
     */
    public int deleteAllLocation() {
        return database.delete("location_list", null, null);
    }

    /**
     * Clears patients for every doctor, not only the current one.
     */
    public void removeAllPateintFromDB() {
        database.delete("patient_list", null, null);
    }

    @SuppressLint("Range")
    public int countTotalPatient() {
        String count = "";
        String sql = "SELECT COUNT(*) as count1 FROM patient_list WHERE patient_doc_assistant_id=?";
        Cursor caCursor = database.rawQuery(sql, bindArgs(EvraVoDoctorApplication.getDoctorId()));
        if (caCursor != null) {
            caCursor.getCount();
            if (caCursor.getCount() > 0 && caCursor.moveToFirst()) {
                if (caCursor.getString(caCursor.getColumnIndex("count1")) != null) {
                    count = caCursor.getString(caCursor.getColumnIndex("count1"));
                }

            }
            caCursor.close();
        }
        if (count != null && !count.trim().equals("")) {
            return Integer.parseInt(count);
        }
        return 0;
    }

    /**
     * Removes only the cached row; files already downloaded for the document stay on disk. Errors
     * are ignored, and a closed handle skips the delete.
     */
    public void deleteDocumentById(String documentId) {
        try {
            if (database.isOpen()) {
                database.execSQL("DELETE FROM document_list WHERE document_id = ?", bindArgs(documentId));
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Drops every cached document row of one patient. Errors are swallowed.
     */
    public void deleteAllDocumentData(String patientId) {
        try {
            // A handle closed by close() makes this a silent no-op instead of an exception.
            if (database.isOpen()) {
                database.execSQL("DELETE FROM document_list WHERE patient_id = ?", bindArgs(patientId));
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Stores one row per file of an upload. The document-level fields are repeated on every row,
     * while name, order, path and key differ per file; getPendingUploadList groups the rows back
     * by document_id. Example: a document with three files gives three rows with the same
     * document_id. master_id comes from the application, not from the request model.
     */
    public void createPendingDocument(UploadDocumentRequestModel pDocumentListRequestModel, String pDocumentName, String pDocumentOrder, String pFilePath, String pKey) {
        ContentValues values = new ContentValues();
        values.put("createdby", pDocumentListRequestModel.getCreatedBy());
        values.put("patient_id", pDocumentListRequestModel.getPatientId());
        values.put("master_id", EvraVoDoctorApplication.getMasterDoctorId());
        values.put("doctorAssis_id", pDocumentListRequestModel.getDoctorAssistantId());
        values.put("document_id", pDocumentListRequestModel.getDocumentId());
        values.put("name", pDocumentListRequestModel.getName());
        values.put("isshare", pDocumentListRequestModel.getIsShare());
        values.put("tags", pDocumentListRequestModel.getTags());
        values.put("upload_date", pDocumentListRequestModel.getOnUploadedDate());
        values.put("documentName", pDocumentName);
        values.put("DocumentOrder", pDocumentOrder);
        values.put("filepath", pFilePath);
        values.put("keyName", pKey);
        database.insert("pending_upload", null, values);
    }

    /**
     * Changes the download status of an existing record only; no row is inserted when none
     * matches. Returns true when at least one row changed, and false when none matched or the
     * update threw.
     */
    public boolean UpdateDocumentStatus(String pDocId, String pPatientId,
                                        String pMasterDoctorId, int downloadState) {
        boolean result = false;
        ContentValues values = null;
        try {

            values = new ContentValues();
            values.put("download_status", downloadState);

            if (database.update("download_doc_list", values, "document_id=? And " + "patient_id" + "= ? And "
                    + "master_doctor" + "= ?", bindArgs(pDocId, pPatientId, pMasterDoctorId)) > 0) {
                result = true;
            }


        } catch (Exception ae) {

        }
        return result;
    }

    /**
     * Null or empty ids return false before any SQL. Only queue rows for this doctor at the
     * current clinic location are removed, so other locations keep their queues.
     */
    public boolean deleteAllPatientQueue(String pDoctorId) {
        return pDoctorId != null && !pDoctorId.equalsIgnoreCase("") && database.delete("patient_queue_list",
                "doctor_assistantid=?" + " And " +
                        "locationId= ?",
                bindArgs(pDoctorId, EvraVoDoctorApplication.getClinicLocationId())) > 0;
    }

    /**
     * Requires the model, queue id and patient id to be non-null; the short-circuit returns false
     * before the delete otherwise. Both ids must match the same row.
     */
    public boolean deletePatientQueue(ResponsePatientQueueModel.PatientQueueListWrapper.PatientList
                                              pPatientQueueList) {
        return pPatientQueueList != null && pPatientQueueList.getQueueId() != null &&
                pPatientQueueList.getPatientId() != null &&
                database.delete("patient_queue_list",
                        "queueid= ? And patientid= ?",
                        bindArgs(pPatientQueueList.getQueueId(),
                                pPatientQueueList.getPatientId())) > 0;
    }

    /**
     * Removes every cached row with that patient id, regardless of which doctor cached it;
     * addPatientList calls this for items flagged deleted.
     */
    public boolean deletePatient(PatientListResponseModel.PatientList pPatientListResponseModel) {
        return pPatientListResponseModel.getPatientId() != null && database.delete("patient_list", "patient_id" + "=?", bindArgs((pPatientListResponseModel).getPatientId())) > 0;
    }

    /**
     * Scoped to the current doctor and master doctor, so a location cached under other ids is
     * kept; null or empty ids return false.
     */
    public boolean deleteLocation(String pLocationId) {
        return pLocationId != null && !pLocationId.equalsIgnoreCase("") && database.delete("location_list",
                "locationId= ? And docotorId= ? And " +
                        "masterDocId= ?",
                bindArgs(pLocationId,
                        EvraVoDoctorApplication.getDoctorId(),
                        EvraVoDoctorApplication.getMasterDoctorId())) > 0;
    }

    /**
     * Removes all per-file rows of a pending upload at once, since each file has its own row
     * sharing the document id.
     */
    public boolean deletePendingUpload(String pDocumentId) {

        String selectScript = "document_id= ?";

        return database.delete("pending_upload", selectScript, bindArgs(pDocumentId)) > 0;
    }

    /**
     * Keeps at most one key row by clearing the table before inserting. A null or blank key leaves
     * the stored key untouched; failures are printed and not rethrown.
     */
    public void insertCertKey(String pCertKey) {
        try {
            if (pCertKey != null && pCertKey.trim().length() > 0) {
                database.delete("cert_key", null, null);
                ContentValues values = new ContentValues();
                values.put("certKey", pCertKey);
                database.insert("cert_key", null, values);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the certKey of the first row, or an empty string when the table is empty; with rows
     * written only through insertCertKey there is at most one.
     */
    public String getCertKey() {
        String certKey = "";
        Cursor cd = database.rawQuery(" SELECT * FROM cert_key", null);
        cd.moveToFirst();
        if (!cd.isAfterLast()) {
            certKey = cd.getString(cd.getColumnIndex("certKey"));
            cd.moveToNext();
        }

        cd.close();
        return certKey;
    }

    /**
     * Clears permissions for every doctor, not only the current one.
     */
    public void deleteAllAssignPermissionList() {
        database.delete("assign_permissn_list", null, null);
    }

    /**
     * Parses the text as milliseconds since the epoch and formats it in the device's default time
     * zone: "0" gives 01-01-1970 00:00:00 on a UTC device. Non-numeric or null text throws
     * NumberFormatException.
     */
    public String milisecToDate(String secs) {
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        Date date = new Date(Long.parseLong(secs));
        return formatter.format(date);
    }

    /**
     * Clears the stored last-check times for every doctor and location and returns the number of
     * rows removed.
     */
    public int deleteLastCheckDTM() {
        return database.delete("doctorlastcheckDTM",
                null, null);
    }

    /**
     * Upserts one last-check value keyed by the pair of doctor-assistant id and location id, so
     * the same doctor keeps a separate value per location. The lookup counts matches first, then
     * inserts when none exist and otherwise overwrites all matching rows.
     */
    public void addDoctorAssisIdDTM(String pDoctor_Id, String pLastCheckDTM, String locationID) {
        Cursor cd = database.rawQuery("SELECT * FROM doctorlastcheckDTM" +
                " WHERE doctorassistant_id=?" + " AND " +
                "locationID=?", bindArgs(pDoctor_Id, locationID));
        ContentValues values = new ContentValues();
        if (cd.getCount() == 0) {
            values.put("doctorassistant_id", pDoctor_Id);
            values.put("lastcheckDTM", pLastCheckDTM);
            values.put("locationID", locationID);
            database.insert("doctorlastcheckDTM", null, values);
        } else {
            values.put("doctorassistant_id", pDoctor_Id);
            values.put("lastcheckDTM", pLastCheckDTM);
            values.put("locationID", locationID);
            database.update("doctorlastcheckDTM", values,
                    "doctorassistant_id=? AND locationID =?", new String[]{pDoctor_Id, locationID});
        }
        cd.close();
    }

    /**
     * Returns the stored value for the doctor and location pair, or an empty string when no row
     * exists, so callers can tell "never checked" by an empty result.
     */
    public String getLastCheckDTM(String Ass_id, String pLocationId) {
        Cursor cd = database.rawQuery("SELECT * FROM doctorlastcheckDTM"
                + " where doctorassistant_id"
                + "=?" + " AND locationID=?", bindArgs(Ass_id, pLocationId));
        String lastcheckDTM = "";
        if (cd.getCount() > 0 && cd.moveToFirst()) {
            lastcheckDTM = cd.getString(cd.getColumnIndex("lastcheckDTM"));
        }
        cd.close();
        return lastcheckDTM;
    }

    /**
     * Syncs the dashboard doctor list. Deleted items are removed; others are upserted by docotorId
     * alone, and both branches stamp the current clinic location and current doctor, so a doctor
     * already cached under another location is moved to the current one.
     */
    public void addDoctorList(List<GetDoctorListResponseModel.DoctorList> pDoctorListResponseModel) {

        for (GetDoctorListResponseModel.DoctorList docList : pDoctorListResponseModel) {
            if (docList.isDeleted()) {
                deleteDcotorAssis(docList.getDoctorAssistantId());
            } else {
                Cursor cd = database.rawQuery("SELECT * FROM docotor_list WHERE docotorId=?", bindArgs(docList.getDoctorAssistantId()));
                ContentValues values = new ContentValues();
                if (cd.getCount() == 0) {
                    values.put("docotorId", docList.getDoctorAssistantId());
                    values.put("docotorFristName", docList.getFirstName());
                    values.put("docotorLastName", docList.getLastName());
                    values.put("locationId", EvraVoDoctorApplication.getClinicLocationId());
                    values.put("assisdocotorId", EvraVoDoctorApplication.getDoctorId());
                    values.put("isitemselected", docList.getIsItemSelected());
                    database.insert("docotor_list", null, values);
                } else {
                    values.put("docotorId", docList.getDoctorAssistantId());
                    values.put("docotorFristName", docList.getFirstName());
                    values.put("docotorLastName", docList.getLastName());
                    values.put("locationId", EvraVoDoctorApplication.getClinicLocationId());
                    values.put("assisdocotorId", EvraVoDoctorApplication.getDoctorId());
                    values.put("isitemselected", docList.getIsItemSelected());
                    database.update("docotor_list", values, "docotorId=?", new String[]{docList.getDoctorAssistantId()});
                }
                cd.close();
            }
        }
    }

    /**
     * Syncs appointments for one role value, which is stored in appointment_doctor_id and used in
     * both lookups. appointment_doctor_list is cleared first and rebuilt from the non-deleted
     * items of this batch, so afterwards it lists only doctors present in this list. Deleted items
     * remove every row with their id.
     */
    public void addAppointments(List<Appointment> pAppointmentList, String role) {
        deleteAppointmentDoctorList();
        for (Appointment appointment : pAppointmentList) {
            if (appointment.isDeleted()) {
                deleteAppointment(appointment);
                appointment.isDeleted();
            } else {
                appointment.isDeleted();
                insertAppointmentDoctorList(appointment.getDoctorAssistantId(), appointment.getDoctorName(), appointment.getRole(), appointment.getMasterDoctorId());
                // The existence check keys on appointment id, location, role and doctor-assistant
                // id, while the update below keys on appointment id, doctor-assistant id and role
                // only; a moved appointment with a new location is therefore inserted as a new
                // row.
                Cursor cd = database.rawQuery("SELECT * FROM appointment_list WHERE appointment_id=?" + " AND appointment_locationid=?" + " AND appointment_doctor_id=?" + " AND appointment_doc_ass_id=?", bindArgs(appointment.getAppointmentId(), appointment.getLocationId(), role, appointment.getDoctorAssistantId()));
                ContentValues values = new ContentValues();
                if (cd.getCount() == 0) {
                    values.put("appointment_id", appointment.getAppointmentId());
                    values.put("appointment_patient_id", appointment.getPatientId());
                    values.put("appointment_patient_name", appointment.getPatientName());
                    values.put("appointment_patient_first_name", appointment.getFirstName());
                    values.put("appointment_patient_last_name", appointment.getLastName());
                    values.put("appointment_datetime", appointment.getAppointmentDateTime());
                    values.put("appointment_patient_profile", appointment.getPatientProfile());
                    values.put("appointment_locationid", appointment.getLocationId());
                    values.put("appointment_mobilenumber", appointment.getMobileNumber());
                    values.put("appointment_email", appointment.getEmail());
                    values.put("appointment_doctor_id", role);
                    values.put("appointment_masterdoctor_id", appointment.getMasterDoctorId());
                    // This branch runs only for items not flagged deleted, so the stored value is
                    // 0 here.
                    values.put("appointment_isdeleted", appointment.isDeleted() ? 1 : 0);
                    values.put("appointment_doc_ass_id", appointment.getDoctorAssistantId());
                    values.put("appointment_doct_name", appointment.getDoctorName());
                    values.put("appointment_doctor_role", appointment.getRole());
                    appointment.isDummyPatient();
                    // Stored as the text "true" or "false"; getAppointmentList reads it back with
                    // Boolean.parseBoolean.
                    values.put("appointment_is_dummy_patient", String.valueOf(appointment.isDummyPatient()));
                    values.put("appointment_time_slot_id", appointment.getTimeSlotId());
                    values.put("appointment_no_of_slots_booked", appointment.getNoOfSlotBooked());
                    values.put("appointment_remark", appointment.getRemark());
                    // Millisecond value parsed from the display date-time text; getAppointmentList
                    // sorts by this column, so a text it cannot parse affects where the
                    // appointment lands in order.
                    values.put("appointment_date", AppUtils.parseDateToMillis("dd-MMM-yyyy hh:mma", appointment.getAppointmentDateTime()));
                    values.put("appointment_IsRecurring", appointment.getIsRecurringAppointment());
                    database.insert("appointment_list", null, values);
                } else {
                    values.put("appointment_patient_id", appointment.getPatientId());
                    values.put("appointment_patient_name", appointment.getPatientName());
                    values.put("appointment_patient_first_name", appointment.getFirstName());
                    values.put("appointment_patient_last_name", appointment.getLastName());
                    values.put("appointment_datetime", appointment.getAppointmentDateTime());
                    values.put("appointment_patient_profile", appointment.getPatientProfile());
                    values.put("appointment_locationid", appointment.getLocationId());
                    values.put("appointment_mobilenumber", appointment.getMobileNumber());
                    values.put("appointment_email", appointment.getEmail());
                    values.put("appointment_doctor_id", role);
                    values.put("appointment_masterdoctor_id", appointment.getMasterDoctorId());
                    values.put("appointment_isdeleted", appointment.isDeleted() ? 1 : 0);

                    values.put("appointment_doc_ass_id", appointment.getDoctorAssistantId());
                    values.put("appointment_doct_name", appointment.getDoctorName());
                    values.put("appointment_doctor_role", appointment.getRole());
                    appointment.isDummyPatient();
                    values.put("appointment_is_dummy_patient", String.valueOf(appointment.isDummyPatient()));
                    values.put("appointment_time_slot_id", appointment.getTimeSlotId());
                    values.put("appointment_no_of_slots_booked", appointment.getNoOfSlotBooked());
                    values.put("appointment_remark", appointment.getRemark());
                    values.put("appointment_date", AppUtils.parseDateToMillis("dd-MMM-yyyy hh:mma", appointment.getAppointmentDateTime()));
                    values.put("appointment_IsRecurring", appointment.getIsRecurringAppointment());
                    database.update("appointment_list", values, "appointment_id=? AND appointment_doc_ass_id=?" + "AND appointment_doctor_id=?", new String[]{appointment.getAppointmentId(), appointment.getDoctorAssistantId(), role});
                }
                cd.close();
            }
        }
    }

    /**
     * Rebuilds each pending upload from its per-file rows. The outer query returns one row per
     * document_id to supply the shared fields, which are identical on every row written by
     * createPendingDocument. A second query per document collects the files into two lists filled
     * in step, so index i of the document list and of the path list refer to the same file.
     * Example: a document with two file rows yields one model with two wrappers and two paths.
     */
    public ArrayList<UploadDocumentRequestModel> getPendingUploadList() {
        ArrayList<UploadDocumentRequestModel> pendingUploadList = new ArrayList<>();
        String selectQuery = "SELECT * FROM pending_upload GROUP BY document_id";
        Cursor cd = database.rawQuery(selectQuery, null);
        String docId;
        if (cd.getCount() > 0) {
            cd.moveToFirst();
            while (!cd.isAfterLast()) {
                docId = cd.getString(cd.getColumnIndex("document_id"));
                UploadDocumentRequestModel uploadDocumentListModel = new UploadDocumentRequestModel();
                uploadDocumentListModel.setDocumentId(docId);
                uploadDocumentListModel.setMasterId(cd.getString(cd.getColumnIndex("master_id")));
                // Every rebuilt request gets the same command type, so callers can send it to the
                // upload API without setting it themselves.
                uploadDocumentListModel.setCommandType("api_upload_document");
                uploadDocumentListModel.setName(cd.getString(cd.getColumnIndex("name")));
                uploadDocumentListModel.setTags(cd.getString(cd.getColumnIndex("tags")));
                uploadDocumentListModel.setIsShare(cd.getString(cd.getColumnIndex("isshare")));
                uploadDocumentListModel.setDoctorAssistantId(cd.getString(cd.getColumnIndex("doctorAssis_id")));
                uploadDocumentListModel.setPatientId(cd.getString(cd.getColumnIndex("patient_id")));
                uploadDocumentListModel.setOnUploadedDate(cd.getString(cd.getColumnIndex("upload_date")));
                uploadDocumentListModel.setCreatedBy(cd.getString(cd.getColumnIndex("createdby")));

                Cursor cursor = database.rawQuery("SELECT * FROM pending_upload WHERE document_id=?", bindArgs(docId));

                String docName, docOrder, filepath;

                ArrayList<UploadDocumentRequestModel.DocumentsWrapper> lstDocs = new ArrayList<UploadDocumentRequestModel.DocumentsWrapper>();
                ArrayList<String> filelist = new ArrayList<>();
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    while (!cursor.isAfterLast()) {
                        docName = cursor.getString(cursor.getColumnIndex("documentName"));
                        docOrder = cursor.getString(cursor.getColumnIndex("DocumentOrder"));
                        filepath = cursor.getString(cursor.getColumnIndex("filepath"));
                        String KeyName = cursor.getString(cursor.getColumnIndex("keyName"));
                        UploadDocumentRequestModel uploadDocumentListModel1 = new UploadDocumentRequestModel();
                        // DocumentsWrapper is an inner class, so a throwaway outer instance is
                        // needed to construct it; only the wrapper is kept.
                        UploadDocumentRequestModel.DocumentsWrapper documentsWrapper = uploadDocumentListModel1.new DocumentsWrapper();
                        documentsWrapper.DocumentName = docName;
                        documentsWrapper.DocumentOrder = docOrder;
                        documentsWrapper.KeyName = KeyName;
                        filelist.add(filepath);


                        lstDocs.add(documentsWrapper);
                        cursor.moveToNext(); // Move to the next row

                    }
                    // The inner cursor is closed only inside this block; a document always has at
                    // least one row here since the outer query returned it.
                    cursor.close();
                }
                uploadDocumentListModel.setDocumentList(lstDocs);
                uploadDocumentListModel.setmMultiFilePath(filelist);
                pendingUploadList.add(uploadDocumentListModel);
                cd.moveToNext(); // Move to the next row
            }
        }
        cd.close();
        return pendingUploadList;
    }

    /**
     * ContentValues stores the boolean as the integer 1, matching the 0 that addDocumentList
     * writes for new rows. Returns true when at least one row changed.
     */
    public boolean updateDocumentDownloadSuccess(String pDocId) {
        ContentValues values = new ContentValues();
        values.put("is_download", true);
        return database.update("document_list", values, "document_id= ?", bindArgs(pDocId)) > 0;
    }

    /**
     * Syncs clinic locations. Deleted entries go through deleteLocation and are removed only when
     * they belong to the current doctor and master doctor. Others are upserted by locationId
     * alone, and both branches stamp the current doctor ids, so an existing location is reassigned
     * to the current doctor.
     */
    public void addLocationList(List<LocationResponseModel.LocationList> pLocationList) {
        for (LocationResponseModel.LocationList locationList : pLocationList) {
            if (locationList.isDeleted()) {
                deleteLocation(locationList.getLocationId());
            } else {
                Cursor cd = database.rawQuery("SELECT * FROM location_list WHERE locationId=?", bindArgs(locationList.getLocationId()));
                ContentValues values = new ContentValues();
                if (cd.getCount() == 0) {
                    values.put("docotorId", EvraVoDoctorApplication.getDoctorId());
                    values.put("masterDocId", EvraVoDoctorApplication.getMasterDoctorId());
                    values.put("locationId", locationList.getLocationId());
                    values.put("locationName", locationList.getLocation());
                    values.put("address1", locationList.getAddress1());
                    values.put("address2", locationList.getAddress2());
                    values.put("address3", locationList.getAddress3());
                    values.put("createdDtm", locationList.getCreatedDtm());
                    values.put("upatedDtm", locationList.getUpdatedDtm());
                    values.put("mobileNumber", locationList.getMobileNumber());
                    // Booleans are stored as 1 or 0; getLocationList reads them back as text and
                    // treats anything other than "0" as true.
                    values.put("isChecked", locationList.isChecked() ? 1 : 0);
                    values.put("isAllocated", locationList.isAllocated() ? 1 : 0);
                    values.put("locationUrl", locationList.getLocationURL());
                    values.put("facilityId", locationList.getFacilityId());
                    values.put("pincode", locationList.getPincode());
                    values.put("latitude", locationList.getLatitude());
                    values.put("longitude", locationList.getLongitute());
                    values.put("counterId", locationList.getCounterId());

                    database.insert("location_list", null, values);
                } else {
                    values.put("docotorId", EvraVoDoctorApplication.getDoctorId());
                    values.put("masterDocId", EvraVoDoctorApplication.getMasterDoctorId());
                    values.put("locationId", locationList.getLocationId());
                    values.put("locationName", locationList.getLocation());
                    values.put("address1", locationList.getAddress1());
                    values.put("address2", locationList.getAddress2());
                    values.put("address3", locationList.getAddress3());
                    values.put("createdDtm", locationList.getCreatedDtm());
                    values.put("upatedDtm", locationList.getUpdatedDtm());
                    values.put("mobileNumber", locationList.getMobileNumber());
                    values.put("isChecked", locationList.isChecked() ? 1 : 0);
                    values.put("isAllocated", locationList.isAllocated() ? 1 : 0);
                    values.put("locationUrl", locationList.getLocationURL());
                    values.put("facilityId", locationList.getFacilityId());
                    values.put("pincode", locationList.getPincode());
                    values.put("latitude", locationList.getLatitude());
                    values.put("longitude", locationList.getLongitute());
                    values.put("counterId", locationList.getCounterId());

                    database.update("location_list", values, "locationId=?", new String[]{
                            locationList.getLocationId()});
                }
                cd.close();
            }
        }
    }

    /**
     * Removes every assistant_list row with this id, whichever doctor cached it.
     */
    public void deleteAssistantById(String pAssistantId) {
        database.execSQL("DELETE FROM assistant_list WHERE assistant_id = ?", bindArgs(pAssistantId));
    }

    /**
     * Syncs assistants and doctors. Deleted items are removed by id; others are upserted by
     * assistant_id, and both branches stamp the current doctor and master doctor ids, which
     * getAssistantList and getDoctorList later filter on.
     */
    public void addAssistantList(List<AssistantModel> pAssistantModels) {
        for (AssistantModel assistantModel : pAssistantModels) {
            if (!assistantModel.isDeleted()) {
                Cursor cd = database.rawQuery("SELECT * FROM assistant_list WHERE assistant_id=?", bindArgs(assistantModel.getDoctorAssistantId().toString()));
                ContentValues values = new ContentValues();
                if (cd.getCount() == 0) {
                    values.put("assistant_id", assistantModel.getDoctorAssistantId());
                    values.put("assistant_first_name", assistantModel.getFirstName());
                    values.put("assistant_last_name", assistantModel.getLastName());
                    values.put("assistant_address", assistantModel.getAddress());
                    values.put("assistant_email", assistantModel.getEmail());
                    values.put("assistant_mobile", assistantModel.getMobileNumber());
                    values.put("assistant_dob", assistantModel.getBirthDate());
                    values.put("assistant_pincode_id", assistantModel.getPincodeId());
                    values.put("assistant_pincode", assistantModel.getPincode());
                    values.put("assistant_role", assistantModel.getRole());
                    values.put("assistant_profile_pic", assistantModel.getProfilePic());
                    values.put("doctor_assistant_id", EvraVoDoctorApplication.getDoctorId());
                    values.put("master_doctor_id", EvraVoDoctorApplication.getMasterDoctorId());
                    values.put("hpr_name",assistantModel.getHprName());
                    values.put("hpr_number",assistantModel.getHPRNumber());
                    database.insert("assistant_list", null, values);
                } else {
                    values.put("assistant_first_name", assistantModel.getFirstName());
                    values.put("assistant_last_name", assistantModel.getLastName());
                    values.put("assistant_address", assistantModel.getAddress());
                    values.put("assistant_email", assistantModel.getEmail());
                    values.put("assistant_mobile", assistantModel.getMobileNumber());
                    values.put("assistant_dob", assistantModel.getBirthDate());
                    values.put("assistant_pincode_id", assistantModel.getPincodeId());
                    values.put("assistant_pincode", assistantModel.getPincode());
                    values.put("assistant_role", assistantModel.getRole());
                    values.put("assistant_profile_pic", assistantModel.getProfilePic());
                    values.put("doctor_assistant_id", EvraVoDoctorApplication.getDoctorId());
                    values.put("master_doctor_id", EvraVoDoctorApplication.getMasterDoctorId());
                    values.put("hpr_name",assistantModel.getHprName());
                    values.put("hpr_number",assistantModel.getHPRNumber());
                    database.update("assistant_list", values, "assistant_id=?", new String[]{assistantModel.getDoctorAssistantId()});
                }
                cd.close();
            } else {
                deleteAssistantById(assistantModel.getDoctorAssistantId());
            }
        }

    }

    /**
     * Adds the detail fields, such as registration, gender and degree, that only this call writes.
     * It only updates: with no row yet for the assistant id nothing is stored, so addAssistantList
     * must have created the row first.
     */
    public void addAssistantListRemainingData(DoctorAssistantResult pDoctorAssistantResult) {
        ContentValues values = new ContentValues();
        values.put("assistant_first_name", pDoctorAssistantResult.getFirstName());
        values.put("assistant_last_name", pDoctorAssistantResult.getLastName());
        values.put("assistant_address", pDoctorAssistantResult.getAddress());
        values.put("assistant_email", pDoctorAssistantResult.getEmail());
        values.put("assistant_mobile", pDoctorAssistantResult.getMobileNumber());
        values.put("assistant_dob", pDoctorAssistantResult.getBirthDate());
        values.put("assistant_pincode_id", pDoctorAssistantResult.getPincodeId());
        values.put("assistant_pincode", pDoctorAssistantResult.getPincode());
        values.put("assistant_role", pDoctorAssistantResult.getRole());
        values.put("assistant_profile_pic", pDoctorAssistantResult.getProfilePic());
        values.put("doctor_assistant_id", EvraVoDoctorApplication.getDoctorId());
        values.put("master_doctor_id", EvraVoDoctorApplication.getMasterDoctorId());
        values.put("assistant_reg_state_id", pDoctorAssistantResult.getRegStateId());
        values.put("assistant_reg_state", pDoctorAssistantResult.getRegState());
        values.put("assistant_registration_no", pDoctorAssistantResult.getRegistrationNo());
        values.put("assistant_gender", pDoctorAssistantResult.getGender());
        values.put("assistant_degree", pDoctorAssistantResult.getDegree());
        database.update("assistant_list", values, "assistant_id=?", new String[]{pDoctorAssistantResult.getDoctorAssistantId()});
    }

    /**
     * Upserts permissions keyed by id, stored in the district_id and district_name columns,
     * stamping the current doctor ids. Ids not in the list are not removed; only an empty list
     * clears the whole table. Since the key ignores doctor, an existing permission row is
     * reassigned to the current doctor.
     */
    public void addPermissionList(List<PermissionModel> pPermissionModelList) {
        for (PermissionModel permissionModel : pPermissionModelList) {
            Cursor cd = database.rawQuery("SELECT * FROM assign_permissn_list WHERE district_id=?", bindArgs(permissionModel.getPermissionId()));
            ContentValues values = new ContentValues();
            if (cd.getCount() == 0) {
                values.put("district_id", permissionModel.getPermissionId());
                values.put("district_name", permissionModel.getPermissionName());
                values.put("patient_master_doc_id", EvraVoDoctorApplication.getMasterDoctorId());
                values.put("patient_doc_assistant_id", EvraVoDoctorApplication.getDoctorId());
                database.insert("assign_permissn_list", null, values);
            } else {
                values.put("district_id", permissionModel.getPermissionId());
                values.put("district_name", permissionModel.getPermissionName());
                values.put("patient_master_doc_id", EvraVoDoctorApplication.getMasterDoctorId());
                values.put("patient_doc_assistant_id", EvraVoDoctorApplication.getDoctorId());
                database.update("assign_permissn_list", values, "district_id=?", new String[]{String.valueOf(permissionModel.getPermissionId())});
            }
            cd.close();
        }
        // An empty server list is taken to mean no permissions, so the table is emptied for every
        // doctor.
        if (pPermissionModelList.size() == 0) {
            database.delete("assign_permissn_list", null, null);
        }
    }

    /**
     * Reads back the permissions stamped with the current doctor id; permission ids come out as
     * text.
     */
    public ArrayList<PermissionModel> getPermissionList() {
        ArrayList<PermissionModel> permissionList = new ArrayList<>();
        Cursor cd = database.rawQuery("SELECT * FROM assign_permissn_list where patient_doc_assistant_id=?",
                bindArgs(EvraVoDoctorApplication.getDoctorId()));
        if (cd.getCount() > 0 && cd.moveToFirst()) {
            do {
                PermissionModel permissionModel = new PermissionModel();
                permissionModel.setPermissionId(cd.getString(cd.getColumnIndex("district_id")));
                permissionModel.setPermissionName(cd.getString(cd.getColumnIndex("district_name")));
                permissionList.add(permissionModel);
            } while (cd.moveToNext());
        }
        cd.close();
        return permissionList;
    }

    /**
     * Same upsert as addPermissionList for the permission type returned at login; both write the
     * same table and columns, so either call replaces rows written by the other.
     */
    public void addAssignedPermissionList(List<LoginResponseModel.PermissionList> pPermissionModelList) {
        for (LoginResponseModel.PermissionList permissionModel : pPermissionModelList) {
            Cursor cd = database.rawQuery("SELECT * FROM assign_permissn_list WHERE district_id=?", bindArgs(permissionModel.getPermissionId()));
            ContentValues values = new ContentValues();
            if (cd.getCount() == 0) {
                values.put("district_id", permissionModel.getPermissionId());
                values.put("district_name", permissionModel.getPermissionName());
                values.put("patient_master_doc_id", EvraVoDoctorApplication.getMasterDoctorId());
                values.put("patient_doc_assistant_id", EvraVoDoctorApplication.getDoctorId());
                database.insert("assign_permissn_list", null, values);
            } else {
                values.put("district_id", permissionModel.getPermissionId());
                values.put("district_name", permissionModel.getPermissionName());
                values.put("patient_master_doc_id", EvraVoDoctorApplication.getMasterDoctorId());
                values.put("patient_doc_assistant_id", EvraVoDoctorApplication.getDoctorId());
                database.update("assign_permissn_list", values, "district_id=?", new String[]{String.valueOf(permissionModel.getPermissionId())});
            }
            cd.close();
        }
        // An empty list likewise empties the whole table, not just the current doctor's rows.
        if (pPermissionModelList.size() == 0) {
            database.delete("assign_permissn_list", null, null);
        }
    }

    /**
     * Same read as getPermissionList, mapped to the login permission type instead.
     */
    public ArrayList<LoginResponseModel.PermissionList> getAssignedPermissionList() {
        ArrayList<LoginResponseModel.PermissionList> permissionList = new ArrayList<>();
        Cursor cd = database.rawQuery("SELECT * FROM assign_permissn_list where patient_doc_assistant_id=?",
                bindArgs(EvraVoDoctorApplication.getDoctorId()));
        if (cd.getCount() > 0 && cd.moveToFirst()) {
            do {
                LoginResponseModel.PermissionList permissionModel = new LoginResponseModel.PermissionList();
                permissionModel.setPermissionId(cd.getString(cd.getColumnIndex("district_id")));
                permissionModel.setPermissionName(cd.getString(cd.getColumnIndex("district_name")));
                permissionList.add(permissionModel);
            } while (cd.moveToNext());
        }
        cd.close();
        return permissionList;
    }

    /**
     * Plain inserts with no lookup, so calling this twice with the same list stores each name
     * twice unless the schema prevents it.
     */
    public void addInvestionList(ArrayList<InvestigationListResponseModel.LstInvestigation> pInvestigationList) {
        for (InvestigationListResponseModel.LstInvestigation investigation : pInvestigationList) {
            ContentValues values = new ContentValues();
            values.put("investigationHint_name", investigation.getInvestigation());
            database.insert("investigationHint", null, values);
        }
    }

    /**
     * Returns every stored hint in row order. A query failure is logged with the current patient
     * id, or an empty string when none is set, and the entries collected so far are returned.
     */
    public ArrayList<InvestigationListResponseModel.LstInvestigation> getInvestionList() {
        ArrayList<InvestigationListResponseModel.LstInvestigation> investigationList = new ArrayList<>();
        try {
            Cursor cd = database.rawQuery("SELECT * FROM investigationHint", null);
            if (cd.getCount() > 0 && cd.moveToFirst()) {
                do {
                    // LstInvestigation is an inner class, so a new outer instance is created just
                    // to construct each item.
                    InvestigationListResponseModel.LstInvestigation investigation = new InvestigationListResponseModel().new LstInvestigation();
                    investigation.setInvestigation(cd.getString(cd.getColumnIndex("investigationHint_name")));
                    investigationList.add(investigation);
                } while (cd.moveToNext());
            }
            cd.close();
        } catch (Exception ex) {
            AppUtils.logInfo("MessagesDataSource: Error: " + AppUtils.getStackTraceString(ex),
                    EvraVoDoctorApplication.getPatientId() != null ? EvraVoDoctorApplication.getPatientId() : "");
        }
        return investigationList;
    }

    /**
     * Inserts each non-deleted patient without looking for an existing row and outside any
     * transaction; callers must clear the table first, as removeAllPateintFromDB does, or rows
     * with the same id may be duplicated. Unlike addPatientList it does not store abha_address.
     */
    public void addPatientData(List<PatientListResponseModel.PatientList> pPatientList) {
        for (PatientListResponseModel.PatientList patientListResponseModel : pPatientList) {
            if (patientListResponseModel.isDeleted()) {
                continue;
            }
            ContentValues values = new ContentValues();
            values.put("patient_id", patientListResponseModel.getPatientId());

            values.put("patient_first_name", patientListResponseModel.getFirstName());
            values.put("patient_last_name", patientListResponseModel.getLastName());
            values.put("patient_mb_number", patientListResponseModel.getMobileNumber());
            values.put("patient_email", patientListResponseModel.getEmail());
            values.put("patient_master_doc_id",
                    EvraVoDoctorApplication.getMasterDoctorId());
            values.put("patient_doc_assistant_id",
                    EvraVoDoctorApplication.getDoctorId());
            values.put("patient_master_email", patientListResponseModel.getMasterEmail());
            values.put("patient_master_mobile", patientListResponseModel.getMasterMobile());
            values.put("patient_user", patientListResponseModel.getMemberOfUserId());
            values.put("patient_is_deleted", patientListResponseModel.isDeleted() ? 1 : 0);
            values.put("patient_profileimgurl", patientListResponseModel.getPatientProfile());
            values.put("currentMedication", patientListResponseModel.getCurrentMedication());
            values.put("MedicalHistory", patientListResponseModel.getMedicalHistory());
            values.put("existingcondition", patientListResponseModel.getExistingCondition());
            values.put("patient_userdetailid", patientListResponseModel.getUserDetailID());
            values.put("patient_isintegrated", patientListResponseModel.isIntegrated());
            values.put("pendingAmount",patientListResponseModel.getPendingAmount());
            values.put("patientUniqueId",patientListResponseModel.getPatientUniqueId());
            database.insert("patient_list", null, values);
        }
    }

    /**
     * Syncs the patient list inside one transaction so the whole batch commits at once. Deleted
     * items are removed by id; others are upserted by patient_id and stamped with the current
     * doctor ids, which loadPatientList and getPatientList filter on.
     */
    public void addPatientList(List<PatientListResponseModel.PatientList> pPatientList) {

        database.beginTransaction();

        AppUtils.logInfo("get_all_patient_list: In addPatientList fun() : patientLists.size(): "+pPatientList.size(),"");

        for (PatientListResponseModel.PatientList patientListResponseModel : pPatientList) {
            if (patientListResponseModel.isDeleted()) {
                deletePatient(patientListResponseModel);
            } else {
                Cursor cd = database.rawQuery("SELECT * FROM patient_list WHERE patient_id=?", bindArgs(patientListResponseModel.getPatientId()));
                if (cd != null) {
                    cd.getCount();
                }
                ContentValues values = new ContentValues();
                // The insert branch also sets patient_id; the update branch leaves it, since the
                // row is found by that id.
                if (cd.getCount() == 0) {
                    values.put("patient_id", patientListResponseModel.getPatientId());
                    values.put("patient_first_name", patientListResponseModel.getFirstName());
                    values.put("patient_last_name", patientListResponseModel.getLastName());
                    values.put("patient_mb_number", patientListResponseModel.getMobileNumber());
                    values.put("patient_email", patientListResponseModel.getEmail());
                    values.put("patient_master_doc_id",
                            EvraVoDoctorApplication.getMasterDoctorId());
                    values.put("patient_doc_assistant_id",
                            EvraVoDoctorApplication.getDoctorId());
                    values.put("patient_master_email", patientListResponseModel.getMasterEmail());
                    values.put("patient_master_mobile", patientListResponseModel.getMasterMobile());
                    values.put("patient_user", patientListResponseModel.getMemberOfUserId());
                    values.put("patient_is_deleted", patientListResponseModel.isDeleted() ? 1 : 0);
                    values.put("patient_profileimgurl", patientListResponseModel.getPatientProfile());
                    values.put("currentMedication", patientListResponseModel.getCurrentMedication());
                    values.put("MedicalHistory", patientListResponseModel.getMedicalHistory());
                    values.put("existingcondition", patientListResponseModel.getExistingCondition());
                    values.put("patient_userdetailid", patientListResponseModel.getUserDetailID());
                    values.put("patient_isintegrated", patientListResponseModel.isIntegrated());
                    values.put("pendingAmount",patientListResponseModel.getPendingAmount());
                    values.put("patientUniqueId",patientListResponseModel.getPatientUniqueId());
                    values.put("abha_address",patientListResponseModel.getABHAAddress());
                    database.insert("patient_list", null, values);
                } else {
                    values.put("patient_mb_number", patientListResponseModel.getMobileNumber());
                    values.put("patient_email", patientListResponseModel.getEmail());
                    values.put("patient_first_name", patientListResponseModel.getFirstName());
                    values.put("patient_last_name", patientListResponseModel.getLastName());
                    values.put("patient_master_doc_id",
                            EvraVoDoctorApplication.getMasterDoctorId());
                    values.put("patient_doc_assistant_id",
                            EvraVoDoctorApplication.getDoctorId());
                    values.put("patient_master_email", patientListResponseModel.getMasterEmail());
                    values.put("patient_master_mobile", patientListResponseModel.getMasterMobile());
                    values.put("patient_user", patientListResponseModel.getMemberOfUserId());
                    values.put("patient_is_deleted", patientListResponseModel.isDeleted() ? 1 : 0);
                    values.put("patient_profileimgurl", patientListResponseModel.getPatientProfile());
                    values.put("currentMedication", patientListResponseModel.getCurrentMedication());
                    values.put("MedicalHistory", patientListResponseModel.getMedicalHistory());
                    values.put("existingcondition", patientListResponseModel.getExistingCondition());
                    values.put("patient_userdetailid", patientListResponseModel.getUserDetailID());
                    values.put("patient_isintegrated", patientListResponseModel.isIntegrated());
                    values.put("pendingAmount", patientListResponseModel.getPendingAmount());
                    values.put("patientUniqueId",patientListResponseModel.getPatientUniqueId());
                    values.put("abha_address",patientListResponseModel.getABHAAddress());
                    database.update("patient_list", values, "patient_id=?", new String[]{patientListResponseModel.getPatientId()});

                }
                cd.close();
            }
        }

        AppUtils.logInfo("get_all_patient_list: In addPatientList fun() end ","");
        // Marking success before endTransaction is what commits the batch; ending without it rolls
        // every write of the loop back.
        database.setTransactionSuccessful();
        database.endTransaction();
    }

    /**
     * Searches patients of the current master doctor whose master email or master mobile contains
     * the text anywhere: "987" matches a number containing 987. A % or _ typed by the user acts as
     * a wildcard, and a null search becomes the pattern %null%. DISTINCT drops only rows that are
     * equal in every column.
     */
    public ArrayList<PatientListResponseModel.PatientList> getSearchedPatientList(String pSearchString) {
        ArrayList<PatientListResponseModel.PatientList> pPatientLists = new ArrayList<>();
        String selectQuery = "SELECT DISTINCT * FROM patient_list where patient_master_doc_id=? AND (patient_master_email LIKE ? OR patient_master_mobile LIKE ?)";
        String searchPattern = "%" + pSearchString + "%";
        Cursor cd = database.rawQuery(selectQuery, bindArgs(EvraVoDoctorApplication.getMasterDoctorId(), searchPattern, searchPattern));

        if (cd.getCount() > 0) {
            cd.moveToFirst();
            while (!cd.isAfterLast()) {
                PatientListResponseModel disModel = new PatientListResponseModel();
                // PatientList is an inner class, so each row gets its own outer instance just to
                // construct the item.
                PatientListResponseModel.PatientList selectItem = disModel.new PatientList();
                selectItem.setPatientId(cd.getString(cd.getColumnIndex("patient_id")));

                selectItem.setFirstName(cd.getString(cd.getColumnIndex("patient_first_name")));
                selectItem.setLastName(cd.getString(cd.getColumnIndex("patient_last_name")));
                selectItem.setMobileNumber(cd.getString(cd.getColumnIndex("patient_mb_number")));
                selectItem.setEmail(cd.getString(cd.getColumnIndex("patient_email")));
                selectItem.setMasterEmail(cd.getString(cd.getColumnIndex("patient_master_email")));
                selectItem.setMasterMobile(cd.getString(cd.getColumnIndex("patient_master_mobile")));
                selectItem.setMemberOfUserId(cd.getString(cd.getColumnIndex("patient_user")));
                selectItem.setPatientProfile(cd.getString(cd.getColumnIndex("patient_profileimgurl")));
                selectItem.setPendingAmount(cd.getString(cd.getColumnIndex("pendingAmount")));
                pPatientLists.add(selectItem);
                cd.moveToNext(); // Move to the next row
            }
        }
        cd.close();
        return pPatientLists;
    }

    /**
     * Lists the current doctor's locations sorted by name and numbers them by position from 1: the
     * third location alphabetically gets clinic number 3. The locationId parameter does not filter
     * the result.
     */
    public ArrayList<LocationResponseModel.LocationList> getLocationList(String locationId) {
        ArrayList<LocationResponseModel.LocationList> locationList = new ArrayList<LocationResponseModel.LocationList>();
        Cursor cd = database.rawQuery("SELECT * FROM location_list WHERE docotorId=?" + " ORDER BY locationName Asc ", bindArgs(EvraVoDoctorApplication.getDoctorId()));
        if (cd.getCount() > 0 && cd.moveToFirst()) {
            int clinicNumber = 1;
            do {
                LocationResponseModel.LocationList selectItem = new LocationResponseModel().new LocationList();
                selectItem.setLocationId(cd.getString(cd.getColumnIndex("locationId")));
                selectItem.setLocation(cd.getString(cd.getColumnIndex("locationName")));
                selectItem.setAddress1(cd.getString(cd.getColumnIndex("address1")));
                selectItem.setAddress2(cd.getString(cd.getColumnIndex
                        ("address2")));
                selectItem.setAddress3(cd.getString(cd.getColumnIndex("address3")));
                selectItem.setMobileNumber(cd.getString(cd.getColumnIndex("mobileNumber")));

                // The flag is read as text, so a stored 1 or any value other than "0" means
                // checked; a null value in the column would throw here.
                selectItem.setChecked(!cd.getString(cd.getColumnIndex("isChecked")).equals("0"));
                selectItem.setAllocated(!cd.getString(cd.getColumnIndex("isAllocated")).equals("0"));
                selectItem.setFacilityId(cd.getString(cd.getColumnIndex("facilityId")));
                selectItem.setCounterId(cd.getString(cd.getColumnIndex("counterId")));
                selectItem.setClinicNumber(clinicNumber);
                clinicNumber++;
                locationList.add(selectItem);
            } while (cd.moveToNext()); // Move to the next row
        }
        cd.close();
        return locationList;
    }

    /**
     * Lists the current doctor's locations with more fields, such as URL, pincode and coordinates.
     * No ORDER BY is applied, so row order, and with it the clinic numbers, follows whatever order
     * SQLite returns.
     */
    public ArrayList<LocationResponseModel.LocationList> getLocationListSortUpdatedDtm(String locationId) {
        ArrayList<LocationResponseModel.LocationList> locationList = new ArrayList<LocationResponseModel.LocationList>();
        Cursor cd = database.rawQuery("SELECT * FROM location_list" +
                " WHERE docotorId"
                + "=?", bindArgs(EvraVoDoctorApplication.getDoctorId()));
        if (cd.getCount() > 0 && cd.moveToFirst()) {
            int clinicNumber = 1;
            do {
                LocationResponseModel.LocationList selectItem = new LocationResponseModel().new LocationList();
                selectItem.setLocationId(cd.getString(cd.getColumnIndex("locationId")));
                selectItem.setLocation(cd.getString(cd.getColumnIndex("locationName")));
                selectItem.setAddress1(cd.getString(cd.getColumnIndex("address1")));
                selectItem.setAddress2(cd.getString(cd.getColumnIndex("address2")));
                selectItem.setAddress3(cd.getString(cd.getColumnIndex("address3")));
                selectItem.setMobileNumber(cd.getString(cd.getColumnIndex("mobileNumber")));

                selectItem.setClinicNumber(clinicNumber);
                selectItem.setLocationURL(cd.getString(cd.getColumnIndex("locationUrl")));
                selectItem.setFacilityId(cd.getString(cd.getColumnIndex("facilityId")));
                selectItem.setPincode(cd.getString(cd.getColumnIndex("pincode")));
                selectItem.setLatitude(cd.getString(cd.getColumnIndex("latitude")));
                selectItem.setLongitute(cd.getString(cd.getColumnIndex("longitude")));
                selectItem.setCounterId(cd.getString(cd.getColumnIndex("counterId")));
                clinicNumber++;
                locationList.add(selectItem);
            } while (cd.moveToNext()); // Move to the next row
        }
        cd.close();
        return locationList;
    }

    /**
     * Deletes an appointment by id. When exactly one row has the id, it also removes
     * appointment_doctor_list entries whose appointment_doctor_id equals that row's
     * appointment_doctor_id value. When several rows share the id, only the appointment rows go.
     * An unknown id changes nothing.
     */
    public void deleteAppointment(String appointmentId) {
        Cursor cd = database.rawQuery("SELECT * FROM appointment_list WHERE appointment_id=?", bindArgs(appointmentId));
        if (cd.getCount() > 0) {
            cd.moveToFirst();
            if (cd.getCount() == 1) {
                String docId = cd.getString(cd.getColumnIndex("appointment_doctor_id"));
                database.delete("appointment_doctor_list", "appointment_doctor_id=?", new String[]{
                        docId});
                database.delete("appointment_list", "appointment_id=?", new String[]{
                        appointmentId});
            } else {
                database.delete("appointment_list", "appointment_id=?", new String[]{
                        appointmentId});
            }
        }
        cd.close();
    }

    /**
     * Builds one flat list for display. For each doctor in appointment_doctor_list, by role
     * ascending, it adds a header item of type 0, then that doctor's appointments of type 1 by
     * appointment_date. Example: doctor A with two appointments and doctor B with none gives A's
     * header, two items, then B's header alone. Both parameters must be non-null.
     */
    public ArrayList<Appointment> getAppointmentList(String pLocationId, String pAppointmentDate) {
        ArrayList<Appointment> lstAppointments = new ArrayList<>();

        String assDta;

        String selDocQry = "SELECT * FROM appointment_doctor_list ORDER BY appointment_doctor_role ASC";
        Cursor curDoctor = database.rawQuery(selDocQry, null);
        Cursor curAppointments = null;

        if (curDoctor.getCount() > 0) {
            curDoctor.moveToFirst();
            String apppointmentDate = "";
            while (!curDoctor.isAfterLast()) {
                Appointment appointment = new Appointment();
                appointment.setDoctorId(curDoctor.getString(curDoctor.getColumnIndex("appointment_doctor_id")));
                appointment.setDoctorName(curDoctor.getString(curDoctor.getColumnIndex("appointment_doctor_name")));
                appointment.setMasterDoctorId(curDoctor.getString(curDoctor.getColumnIndex("appointment_master_doctor_id")));
                appointment.setRole(curDoctor.getInt(curDoctor.getColumnIndex("appointment_doctor_role")));
                appointment.setType(0);
                lstAppointments.add(appointment);

                String selectQuery = "";
                // Any non-empty filter switches to prefix matching: with only a date given, the
                // location pattern is just "%" and matches every location.
                if (pLocationId.length() > 0 || pAppointmentDate.length() > 0) {
                    if (pAppointmentDate.length() > 0) {
                        // The date arrives as yyyy-MM-dd and is turned into dd-MMM-yyyy, the
                        // leading part of the stored appointment_datetime text, so the LIKE prefix
                        // matches the day.
                        apppointmentDate = AppUtils.reformatDate(pAppointmentDate,
                                "yyyy-MM-dd",
                                "dd-MMM-yyyy");
                    }
                    selectQuery = "SELECT * FROM appointment_list WHERE " +
                            "appointment_locationid LIKE ? AND " +
                            "appointment_datetime LIKE ? AND " +
                            "appointment_doctor_id=?" + " AND " +
                            "appointment_doc_ass_id= ? ORDER BY appointment_date ASC";

                    // Appointments are matched by the current doctor id in appointment_doctor_id
                    // and by this doctor's id in appointment_doc_ass_id.
                    curAppointments = database.rawQuery(selectQuery, bindArgs(pLocationId + "%",
                            apppointmentDate + "%",
                            EvraVoDoctorApplication.getDoctorId(),
                            curDoctor.getString(curDoctor.getColumnIndex("appointment_doctor_id"))));
                } else {
                    assDta = "appointment_doc_ass_id= ? ORDER BY " +
                            "appointment_date ASC";


                    selectQuery = "SELECT * FROM appointment_list WHERE " +
                            "appointment_doctor_id=?" + " AND " + assDta;
                    curAppointments = database.rawQuery(selectQuery, bindArgs(
                            EvraVoDoctorApplication.getDoctorId(),
                            curDoctor.getString(curDoctor.getColumnIndex("appointment_doctor_id"))));
                }
                if (curAppointments.getCount() > 0) {
                    curAppointments.moveToFirst();
                    do {
                        Appointment app = new Appointment();
                        app.setPatientId(curAppointments.getString(curAppointments.getColumnIndex("appointment_patient_id")));
                        app.setFirstName(curAppointments.getString(curAppointments.getColumnIndex("appointment_patient_first_name")));
                        app.setLastName(curAppointments.getString(curAppointments.getColumnIndex("appointment_patient_last_name")));
                        app.setAppointmentId(curAppointments.getString(curAppointments.getColumnIndex("appointment_id")));
                        app.setPatientName(curAppointments.getString(curAppointments.getColumnIndex("appointment_patient_name")));
                        app.setAppointmentDateTime(curAppointments.getString(curAppointments.getColumnIndex("appointment_datetime")));
                        app.setPatientProfile(curAppointments.getString(curAppointments.getColumnIndex("appointment_patient_profile")));
                        app.setMobileNumber(curAppointments.getString(curAppointments.getColumnIndex("appointment_mobilenumber")));
                        app.setEmail(curAppointments.getString(curAppointments.getColumnIndex("appointment_email")));
                        app.setDoctorId(curAppointments.getString(curAppointments.getColumnIndex("appointment_doctor_id")));
                        app.setDoctorAssistantId(curAppointments.getString(curAppointments.getColumnIndex("appointment_doc_ass_id")));
                        app.setDoctorName(curAppointments.getString(curAppointments.getColumnIndex("appointment_doct_name")));
                        app.setRole(curAppointments.getInt(curAppointments.getColumnIndex("appointment_doctor_role")));
                        app.setLocationId(curAppointments.getString(curAppointments.getColumnIndex("appointment_locationid")));
                        app.setNoOfSlotBooked(curAppointments.getInt(curAppointments.getColumnIndex("appointment_no_of_slots_booked")));
                        app.setTimeSlotId(curAppointments.getString(curAppointments.getColumnIndex("appointment_time_slot_id")));
                        app.setDummyPatient(Boolean.parseBoolean(curAppointments.getString(curAppointments.getColumnIndex("appointment_is_dummy_patient"))));
                        app.setRemark(curAppointments.getString(curAppointments.getColumnIndex("appointment_remark")));
                        app.setIsRecurringAppointment(curAppointments.getString(curAppointments.getColumnIndex("appointment_IsRecurring")));
                        app.setType(1);
                        lstAppointments.add(app);
                        app.getType();
                        app.getPatientName();
                        curAppointments.getString(curAppointments.getColumnIndex("appointment_is_dummy_patient"));
                    } while (curAppointments.moveToNext());
                }
                // A new appointment cursor is opened for each doctor, so it is closed on every
                // pass before moving to the next doctor.
                curAppointments.close();
                curDoctor.moveToNext();
            }
        }
        curDoctor.close();

        return lstAppointments;
    }

    /**
     * Lists the cached documents of one patient, newest first by uploaded_on. The column is sorted
     * as text, so the order is right only when its format sorts the same way as the dates. Flags
     * are read as text, where any value other than "0" means true.
     */
    public ArrayList<DocumentModel> getDocumentList(String pPatientId) {
        String selectQuery;
        ArrayList<DocumentModel> lstDocument = new ArrayList<>();
        DocumentModel document;
        Cursor cursor;
        selectQuery = "SELECT * FROM document_list WHERE " +
                "patient_id = ?" + " ORDER BY " +
                "uploaded_on DESC";

        cursor = database.rawQuery(selectQuery, bindArgs(pPatientId));


        if (cursor.getCount() > 0 && cursor.moveToFirst()) {

            do {
                document = new DocumentModel();
                document.setId(cursor.getString(cursor.getColumnIndex("document_id")));
                document.setType(cursor.getInt(cursor.getColumnIndex("document_type")));
                document.setDoctorName(cursor.getString(cursor.getColumnIndex("document_doctor_name")));
                document.setTypeOfReport(cursor.getString(cursor.getColumnIndex
                        ("type_of_report")));
                document.setDocumentDate(cursor.getString(cursor.getColumnIndex("document_date")));
                document.setClinicalNote(cursor.getString(cursor.getColumnIndex
                        ("clinical_note")));
                document.setUploadedOn(cursor.getString(cursor.getColumnIndex
                        ("uploaded_on")));
                document.setCTStatus(cursor.getInt(cursor.getColumnIndex
                        ("document_status")));

                document.setComplaints(cursor.getString(cursor.getColumnIndex
                        ("complaints")));
                document.setObservation(cursor.getString(cursor.getColumnIndex
                        ("observation")));
                document.setDiagnosis(cursor.getString(cursor.getColumnIndex
                        ("diagnosis")));
                document.setLabName(cursor.getString(cursor.getColumnIndex
                        ("labName")));
                document.setTypeOfReportId(cursor.getString(cursor.getColumnIndex
                        ("typeOfReportId")));
                document.setSynced(!cursor.getString(cursor.getColumnIndex
                        ("isSync")).equals("0"));
                document.setTags(cursor.getString(cursor.getColumnIndex
                        ("tags")));
                document.setHealthDocument(!cursor.getString(cursor.getColumnIndex
                        ("IsHealthDocument")).equals("0"));
                document.setLinked(!cursor.getString(cursor.getColumnIndex
                        ("IsLinked")).equals("0"));

                lstDocument.add(document);

            }
            while (cursor.moveToNext());
        }
        cursor.close();
        return lstDocument;
    }

    /**
     * Marks one cached document as synced; an unknown id changes nothing.
     */
    public void updateDocumentSyncFlag(String pDocumentId) {
        ContentValues values = new ContentValues();
        values.put("isSync", 1);
        database.update("document_list",
                values,
                "document_id=?",
                new String[]{pDocumentId});

    }

    /**
     * Syncs documents of one patient. Deleted items lose their row but not their files. For
     * others, compareDocumentStatus runs first and wipes downloaded files when the status changed,
     * then the row is upserted by document id. The update leaves is_download and patient_id as
     * they were, so after a status change is_download may still say downloaded. Each item has its
     * own catch, so one failure skips only that item.
     */
    public void addDocumentList(ArrayList<DocumentModel> pDocumentModels, String pPatientId) {

        for (DocumentModel documentModel : pDocumentModels) {
            if (documentModel.isDeleted()) {

                deleteDocumentById(documentModel.getId());
            } else {

                try {


                    /*
                     * Compare CT status with return value and delete document
                     * if the CT status changed.
                     */
                    compareDocumentStatus(documentModel.getId(), documentModel.getCTStatus());

                    Cursor cd = database.rawQuery("SELECT * FROM document_list WHERE document_id=?", bindArgs(documentModel.getId()));
                    ContentValues values = new ContentValues();
                    if (cd.getCount() == 0) {
                        values.put("document_id", documentModel.getId());
                        values.put("document_type", documentModel.getType());
                        values.put("document_doctor_name", documentModel.getDoctorName());
                        values.put("type_of_report", documentModel.getTypeOfReport());
                        values.put("document_date", documentModel.getDocumentDate());
                        values.put("clinical_note", documentModel.getClinicalNote());
                        values.put("uploaded_on", documentModel.getUploadedOn());
                        values.put("patient_id", pPatientId);
                        values.put("doctor_assistant_id", EvraVoDoctorApplication.getDoctorId());
                        values.put("master_doctor_id", EvraVoDoctorApplication.getMasterDoctorId());
                        // New rows start as not downloaded; updateDocumentDownloadSuccess later
                        // sets the flag to 1.
                        values.put("is_download", false);
                        values.put("document_status", documentModel.getCTStatus());
                        values.put("complaints", documentModel.getComplaints());
                        values.put("observation", documentModel.getObservation());
                        values.put("diagnosis", documentModel.getDiagnosis());
                        values.put("labName", documentModel.getLabName());
                        values.put("typeOfReportId", documentModel.getTypeOfReportId());
                        values.put("isSync", documentModel.isSynced() ? 1 : 0);
                        values.put("tags", documentModel.getTags());
                        values.put("IsHealthDocument", documentModel.isHealthDocument() ? 1 : 0);
                        values.put("IsLinked", documentModel.isLinked() ? 1 : 0);
                        database.insert("document_list", null, values);
                    } else {
                        values.put("document_id", documentModel.getId());
                        values.put("document_type", documentModel.getType());
                        values.put("document_doctor_name", documentModel.getDoctorName());
                        values.put("type_of_report", documentModel.getTypeOfReport());
                        values.put("document_date", documentModel.getDocumentDate());
                        values.put("clinical_note", documentModel.getClinicalNote());
                        values.put("uploaded_on", documentModel.getUploadedOn());
                        values.put("doctor_assistant_id", EvraVoDoctorApplication.getDoctorId());
                        values.put("master_doctor_id", EvraVoDoctorApplication.getMasterDoctorId());
                        values.put("document_status", documentModel.getCTStatus());
                        values.put("complaints", documentModel.getComplaints());
                        values.put("observation", documentModel.getObservation());
                        values.put("diagnosis", documentModel.getDiagnosis());
                        values.put("labName", documentModel.getLabName());
                        values.put("typeOfReportId", documentModel.getTypeOfReportId());
                        values.put("isSync", documentModel.isSynced() ? 1 : 0);
                        values.put("tags", documentModel.getTags());
                        values.put("IsHealthDocument", documentModel.isHealthDocument() ? 1 : 0);
                        values.put("IsLinked", documentModel.isLinked() ? 1 : 0);
                        database.update("document_list", values, "document_id=?", new String[]{documentModel.getId()});
                    }
                    cd.close();
                } catch (Exception ex) {

                }

            }
        }
    }

    /**
     * Returns all cached entries with role '2', with no doctor or master-doctor filter. The full
     * name is built as first, space, last; a null part appears as the text "null".
     */
    public ArrayList<DoctorLinkageModel> getLinkedDoctorList() {
        ArrayList<DoctorLinkageModel> lstDocContacts = new ArrayList<DoctorLinkageModel>();
        String selectQuery = "SELECT * FROM assistant_list WHERE assistant_role = '2'";
        Cursor cd = database.rawQuery(selectQuery, null);

        if (cd.getCount() > 0) {
            cd.moveToFirst();
            while (!cd.isAfterLast()) {
                DoctorLinkageModel doctorLinkageModel = new DoctorLinkageModel();
                doctorLinkageModel.setDoctorId(cd.getString(cd.getColumnIndex("assistant_id")));
                doctorLinkageModel.setFirstName(cd.getString(cd.getColumnIndex("assistant_first_name")));
                doctorLinkageModel.setLastName(cd.getString(cd.getColumnIndex("assistant_last_name")));
                String name = cd.getString(cd.getColumnIndex("assistant_first_name")) + " " +
                        cd.getString(cd.getColumnIndex("assistant_last_name"));

                doctorLinkageModel.setName(name);
                lstDocContacts.add(doctorLinkageModel);
                cd.moveToNext(); // Move to the next row
            }
        }
        cd.close();
        return lstDocContacts;
    }

    /**
     * Lists role '1' and role '2' entries of the current master doctor, with role 1 first.
     */
    public ArrayList<AssistantModel> getDoctorList() {
        ArrayList<AssistantModel> lstDocContacts = new ArrayList<>();
        String selectQuery = "SELECT * FROM assistant_list WHERE " +
                "master_doctor_id = ?" + " AND (" +
                "assistant_role = '1'" +
                " OR assistant_role = '2')";
        selectQuery += " ORDER BY assistant_role ASC";
        Cursor cd = database.rawQuery(selectQuery, bindArgs(EvraVoDoctorApplication.getMasterDoctorId()));

        if (cd.getCount() > 0) {
            cd.moveToFirst();
            while (!cd.isAfterLast()) {
                AssistantModel assistantModel = new AssistantModel();
                assistantModel.setDoctorAssistantId(cd.getString(cd.getColumnIndex("assistant_id")));
                assistantModel.setFirstName(cd.getString(cd.getColumnIndex("assistant_first_name")));
                assistantModel.setLastName(cd.getString(cd.getColumnIndex("assistant_last_name")));
                assistantModel.setMobileNumber(cd.getString(cd.getColumnIndex("assistant_mobile")));
                assistantModel.setEmail(cd.getString(cd.getColumnIndex("assistant_email")));
                assistantModel.setRole(cd.getInt(cd.getColumnIndex("assistant_role")));
                assistantModel.setAddress(cd.getString(cd.getColumnIndex("assistant_address")));
                assistantModel.setProfilePic(cd.getString(cd.getColumnIndex("assistant_profile_pic")));
                lstDocContacts.add(assistantModel);
                cd.moveToNext(); // Move to the next row
            }
        }
        cd.close();
        return lstDocContacts;
    }

    /**
     * Lists every role cached by the current doctor, matched on doctor_assistant_id as stamped by
     * addAssistantList, and includes the hpr fields that getDoctorList leaves out.
     */
    public ArrayList<AssistantModel> getAssistantList() {
        ArrayList<AssistantModel> lstDocContacts = new ArrayList<>();
        String selectQuery = "SELECT * FROM assistant_list WHERE " +
                "doctor_assistant_id = ?" + " ORDER BY assistant_role ASC";
        Cursor cd = database.rawQuery(selectQuery, bindArgs(EvraVoDoctorApplication
                .getDoctorId()));

        if (cd.getCount() > 0) {
            cd.moveToFirst();
            while (!cd.isAfterLast()) {
                AssistantModel assistantModel = new AssistantModel();
                assistantModel.setDoctorAssistantId(cd.getString(cd.getColumnIndex("assistant_id")));
                assistantModel.setFirstName(cd.getString(cd.getColumnIndex("assistant_first_name")));
                assistantModel.setLastName(cd.getString(cd.getColumnIndex("assistant_last_name")));
                assistantModel.setMobileNumber(cd.getString(cd.getColumnIndex("assistant_mobile")));
                assistantModel.setEmail(cd.getString(cd.getColumnIndex("assistant_email")));
                assistantModel.setRole(cd.getInt(cd.getColumnIndex("assistant_role")));
                assistantModel.setAddress(cd.getString(cd.getColumnIndex("assistant_address")));
                assistantModel.setProfilePic(cd.getString(cd.getColumnIndex("assistant_profile_pic")));
                assistantModel.setHprName(cd.getString(cd.getColumnIndex("hpr_name")));
                assistantModel.setHPRNumber(cd.getString(cd.getColumnIndex("hpr_number")));
                lstDocContacts.add(assistantModel);
                cd.moveToNext(); // Move to the next row
            }
        }
        cd.close();
        return lstDocContacts;
    }

    /**
     * Pages the current doctor's non-deleted patients 100 at a time, with pages counted from 1:
     * page 1 uses offset 0 and page 3 uses offset 200. There is no ORDER BY, so page contents
     * follow SQLite's row order. The numbers are built into the SQL text, while the doctor id is
     * bound.
     */
    public ArrayList<PatientListResponseModel.PatientList> loadPatientList(int pPageNumber) {
        ArrayList<PatientListResponseModel.PatientList> lstPatientInfoList = new ArrayList<PatientListResponseModel.PatientList>();
        String selectQuery = "SELECT * FROM patient_list where " +
                "patient_doc_assistant_id=?" +
                " AND patient_is_deleted='" + 0 + "'"
                + " limit " + 100 + " offset " + (pPageNumber - 1) * 100;
        Cursor cd = database.rawQuery(selectQuery, bindArgs(EvraVoDoctorApplication.getDoctorId()));
        if (cd.getCount() > 0 && cd.moveToFirst()) {
            do {
                PatientListResponseModel disModel = new PatientListResponseModel();
                PatientListResponseModel.PatientList selectItem = disModel.new PatientList();
                selectItem.setPatientId(cd.getString(cd.getColumnIndex("patient_id")));
                selectItem.setFirstName(cd.getString(cd.getColumnIndex("patient_first_name")));
                selectItem.setLastName(cd.getString(cd.getColumnIndex("patient_last_name")));
                selectItem.setMobileNumber(cd.getString(cd.getColumnIndex("patient_mb_number")));
                selectItem.setEmail(cd.getString(cd.getColumnIndex("patient_email")));
                selectItem.setMasterEmail(cd.getString(cd.getColumnIndex("patient_master_email")));
                selectItem.setMasterMobile(cd.getString(cd.getColumnIndex("patient_master_mobile")));
                selectItem.setMemberOfUserId(cd.getString(cd.getColumnIndex("patient_user")));

                selectItem.setDeleted(!cd.getString(cd.getColumnIndex("patient_is_deleted")).equals("0"));
                selectItem.setPatientProfile(cd.getString(cd.getColumnIndex("patient_profileimgurl")));
                selectItem.setCurrentMedication(cd.getString(cd.getColumnIndex("currentMedication")));
                selectItem.setMedicalHistory(cd.getString(cd.getColumnIndex("MedicalHistory")));
                selectItem.setExistingCondition(cd.getString(cd.getColumnIndex("existingcondition")));
                selectItem.setUserDetailID(cd.getString(cd.getColumnIndex("patient_userdetailid")));
                selectItem.setIntegrated(cd.getInt(cd.getColumnIndex("patient_isintegrated")) == 1);
                selectItem.setPendingAmount(cd.getString(cd.getColumnIndex("pendingAmount")));
                selectItem.setPatientUniqueId(cd.getString(cd.getColumnIndex("patientUniqueId")));
                selectItem.setABHAAddress(cd.getString(cd.getColumnIndex("abha_address")));
                lstPatientInfoList.add(selectItem);
            } while (cd.moveToNext());
        }
        cd.close();
        return lstPatientInfoList;
    }

    /**
     * Same row mapping as loadPatientList but returns all non-deleted patients of the current
     * doctor in one list, which may be large.
     */
    public ArrayList<PatientListResponseModel.PatientList> getPatientList() {
        ArrayList<PatientListResponseModel.PatientList> lstPatientInfoList = new ArrayList<PatientListResponseModel.PatientList>();
        String selectQuery = "SELECT * FROM patient_list where " +
                "patient_doc_assistant_id=?" +
                " AND patient_is_deleted='" + 0 + "'";
        Cursor cd = database.rawQuery(selectQuery, bindArgs(EvraVoDoctorApplication.getDoctorId()));
        if (cd.getCount() > 0 && cd.moveToFirst()) {
            do {
                PatientListResponseModel disModel = new PatientListResponseModel();
                PatientListResponseModel.PatientList selectItem = disModel.new PatientList();
                selectItem.setPatientId(cd.getString(cd.getColumnIndex("patient_id")));
                selectItem.setFirstName(cd.getString(cd.getColumnIndex("patient_first_name")));
                selectItem.setLastName(cd.getString(cd.getColumnIndex("patient_last_name")));
                selectItem.setMobileNumber(cd.getString(cd.getColumnIndex("patient_mb_number")));
                selectItem.setEmail(cd.getString(cd.getColumnIndex("patient_email")));
                selectItem.setMasterEmail(cd.getString(cd.getColumnIndex("patient_master_email")));
                selectItem.setMasterMobile(cd.getString(cd.getColumnIndex("patient_master_mobile")));
                selectItem.setMemberOfUserId(cd.getString(cd.getColumnIndex("patient_user")));

                selectItem.setDeleted(!cd.getString(cd.getColumnIndex("patient_is_deleted")).equals("0"));
                selectItem.setPatientProfile(cd.getString(cd.getColumnIndex("patient_profileimgurl")));
                selectItem.setCurrentMedication(cd.getString(cd.getColumnIndex("currentMedication")));
                selectItem.setMedicalHistory(cd.getString(cd.getColumnIndex("MedicalHistory")));
                selectItem.setExistingCondition(cd.getString(cd.getColumnIndex("existingcondition")));
                selectItem.setUserDetailID(cd.getString(cd.getColumnIndex("patient_userdetailid")));
                selectItem.setIntegrated(cd.getInt(cd.getColumnIndex("patient_isintegrated")) == 1);
                selectItem.setPendingAmount(cd.getString(cd.getColumnIndex("pendingAmount")));
                selectItem.setPatientUniqueId(cd.getString(cd.getColumnIndex("patientUniqueId")));
                selectItem.setABHAAddress(cd.getString(cd.getColumnIndex("abha_address")));
                lstPatientInfoList.add(selectItem);
            } while (cd.moveToNext());
        }
        cd.close();
        return lstPatientInfoList;
    }

    /**
     * Returns the user-detail id only for a patient that is both integrated and not deleted; any
     * other case gives an empty string.
     */
    public String getPatientUserDetailId(String pPatientId) {
        String userDetailId = "";
        String selectQuery = "Select * from patient_list where patient_id"
                + "= ? and patient_isintegrated = 1 " +
                "and patient_is_deleted = 0";
        Cursor cursor = database.rawQuery(selectQuery, bindArgs(pPatientId));
        if (cursor.getCount() > 0 && cursor.moveToFirst()) {

            userDetailId = cursor.getString(cursor.getColumnIndex("patient_userdetailid"));
        }
        cursor.close();
        return userDetailId;
    }

    /**
     * Writes the profile details that the list sync does not fill, such as gender, birth date,
     * blood group and city. It only updates, so a patient not yet in patient_list is not stored.
     */
    public void addPatientListRemainingData(PatientInfoResponseResult pPatientInfoResponseResult) {
        ContentValues values = new ContentValues();
        values.put("patient_mb_number", pPatientInfoResponseResult.getMobileNumber());
        values.put("patient_email", pPatientInfoResponseResult.getEmail());
        values.put("patient_first_name", pPatientInfoResponseResult.getFirstName());
        values.put("patient_last_name", pPatientInfoResponseResult.getLastName());
        values.put("patient_gender_id", pPatientInfoResponseResult.getCTGender());
        values.put("patient_dob", pPatientInfoResponseResult.getBirthDate());
        values.put("patient_last_visit", pPatientInfoResponseResult.getLastVisit());

        values.put("patient_master_doc_id",
                EvraVoDoctorApplication.getMasterDoctorId());

        values.put("patient_profile_url", pPatientInfoResponseResult.getPatientProfile());
        values.put("patient_profile_bloodgrp_id", pPatientInfoResponseResult.getBloodGroup());
        values.put("patient_aadharnumber", pPatientInfoResponseResult.getAadhaarNumber());
        values.put("patient_pincode", pPatientInfoResponseResult.getPinCode());
        values.put("patient_pincode_id", pPatientInfoResponseResult.getPinCodeId());
        values.put("patient_city", pPatientInfoResponseResult.getCity());
        values.put("patient_city_id", pPatientInfoResponseResult.getCityId());
        values.put("patient_doc_assistant_id", EvraVoDoctorApplication.getDoctorId());

        database.update("patient_list", values, "patient_id=?", new String[]{pPatientInfoResponseResult.getPatientId()});
    }

    /**
     * Upserts family members by member_id and links each to the given patient and the current
     * doctor ids. Members missing from the list are never removed here.
     */
    public void addPatientMemberList(ArrayList<PatientMemberModel> pPatientMemberModels, String pPatientId) {

        for (PatientMemberModel patientMemberModel : pPatientMemberModels) {
            Cursor cd = database.rawQuery("SELECT * FROM member_list WHERE member_id=?", bindArgs(patientMemberModel.getUserMemberId().toString()));
            ContentValues values = new ContentValues();
            if (cd.getCount() == 0) {
                values.put("member_id", patientMemberModel.getUserMemberId());
                values.put("member_first_name", patientMemberModel.getFirstName());
                values.put("member_last_name", patientMemberModel.getLastName());
                values.put("member_email", patientMemberModel.getEmail());
                values.put("member_relationship_id", patientMemberModel.getEmail());
                values.put("member_mobile", patientMemberModel.getMobileNumber());
                values.put("member_dob", patientMemberModel.getBirthDate());
                values.put("member_gender", patientMemberModel.getCTGender());
                values.put("member_blood_group", patientMemberModel.getBloodGroup());

                values.put("member_patient_id", pPatientId);
                values.put("doctor_assistant_id", EvraVoDoctorApplication.getDoctorId());
                values.put("master_doctor_id", EvraVoDoctorApplication.getMasterDoctorId());
                database.insert("member_list", null, values);
            } else {
                values.put("member_first_name", patientMemberModel.getFirstName());
                values.put("member_last_name", patientMemberModel.getLastName());
                values.put("member_email", patientMemberModel.getEmail());
                values.put("member_relationship_id", patientMemberModel.getEmail());
                values.put("member_mobile", patientMemberModel.getMobileNumber());
                values.put("member_dob", patientMemberModel.getBirthDate());
                values.put("member_gender", patientMemberModel.getCTGender());
                values.put("member_blood_group", patientMemberModel.getBloodGroup());

                values.put("member_patient_id", pPatientId);
                values.put("doctor_assistant_id", EvraVoDoctorApplication.getDoctorId());
                values.put("master_doctor_id", EvraVoDoctorApplication.getMasterDoctorId());

                database.update("member_list", values, "member_id=?", new String[]{patientMemberModel.getUserMemberId()});
            }
            cd.close();
        }

    }

    /**
     * Maps only id, names, mobile and email from each member row; the other stored columns are not
     * read.
     */
    public ArrayList<PatientMemberModel> getPatientMemberList(String pPatientId) {
        ArrayList<PatientMemberModel> lstMembers = new ArrayList<>();
        Cursor cd = database.rawQuery("SELECT * FROM member_list WHERE member_patient_id=?", bindArgs(pPatientId));
        if (cd.getCount() > 0 && cd.moveToFirst()) {
            do {
                PatientMemberModel patientMemberModel = new PatientMemberModel();
                patientMemberModel.setUserMemberId(cd.getString(cd.getColumnIndex("member_id")));
                patientMemberModel.setFirstName(cd.getString(cd.getColumnIndex("member_first_name")));
                patientMemberModel.setLastName(cd.getString(cd.getColumnIndex("member_last_name")));
                patientMemberModel.setMobileNumber(cd.getString(cd.getColumnIndex("member_mobile")));
                patientMemberModel.setEmail(cd.getString(cd.getColumnIndex("member_email")));
                lstMembers.add(patientMemberModel);
            } while (cd.moveToNext());
        }
        cd.close();
        return lstMembers;
    }

    /**
     * Syncs the queue for one doctor at the current clinic location. Each item runs in its own
     * try, so a failure is logged and the loop continues. Deleted items are removed; others are
     * upserted by queueid. queueDateandTime holds the time in milliseconds for sorting, and flags
     * are stored as the text "true" or "false", which getPatientQueueList filters and parses.
     */
    public void addPatientQueueList(List<ResponsePatientQueueModel.PatientQueueListWrapper.PatientList>
                                            patientListResponseModel, String pDoctorId) {
        for (ResponsePatientQueueModel.PatientQueueListWrapper.PatientList patientList :
                patientListResponseModel) {
            try {
                if (patientList.isDeleted()) {
                    deletePatientQueue(patientList);
                } else {
                    Cursor cd = database.rawQuery("SELECT * FROM patient_queue_list" +
                            " WHERE queueid=?", bindArgs(patientList.getQueueId()));
                    ContentValues values = new ContentValues();
                    if (cd.getCount() == 0) {
                        values.put("doctor_assistantid", pDoctorId);
                        values.put("doctor_masterid", EvraVoDoctorApplication.getMasterDoctorId());
                        values.put("patientid", patientList.getPatientId());
                        values.put("firstName", patientList.getFirstName());
                        values.put("lastName", patientList.getLastName());
                        values.put("queueid", patientList.getQueueId());
                        values.put("queueDateTime", patientList.getQueueDateTime());
                        // Parsed with the yyyy-MM-dd HH:mm:ss pattern; this millisecond value, not
                        // the text, sets the order in getPatientQueueList.
                        values.put("queueDateandTime", AppUtils.parseDateToMillis
                                ("yyyy-MM-dd HH:mm:ss", patientList.getQueueDateTime()));
                        values.put("locationId", EvraVoDoctorApplication.getClinicLocationId());
                        values.put("isWalkIn", patientList.getIsWalkIn());
                        values.put("email", patientList.getEmail());
                        values.put("mbNumber", patientList.getMobileNumber());
                        values.put("profilepic", patientList.getPatientProfile());
                        values.put("isdummypatient", patientList.isDummyPatient() + "");
                        values.put("tokenNumber", patientList.getTokenNo());
                        values.put("pendingAmount", patientList.getPendingAmount());
                        values.put("patientUniqueId", patientList.getPatientUniqueId());
                        values.put("IsFromScanAndShare", "" + patientList.isFromScanAndShare());
                        // Concatenation with "" stores a null address as the text "null".
                        values.put("abha_address", "" + patientList.getABHAAddress());
                        database.insert("patient_queue_list", null, values);
                    } else {
                        if (patientList.isDeleted()) {
                            deletePatientQueue(patientList);
                        } else {
                            values.put("doctor_assistantid", pDoctorId);
                            values.put("doctor_masterid", EvraVoDoctorApplication.getMasterDoctorId());
                            values.put("patientid", patientList.getPatientId());
                            values.put("firstName", patientList.getFirstName());
                            values.put("lastName", patientList.getLastName());
                            values.put("queueid", patientList.getQueueId());
                            values.put("queueDateTime", patientList.getQueueDateTime());
                            values.put("queueDateandTime", AppUtils.parseDateToMillis
                                    ("yyyy-MM-dd HH:mm:ss", patientList.getQueueDateTime()));
                            values.put("locationId", EvraVoDoctorApplication.getClinicLocationId());
                            values.put("isWalkIn", patientList.getIsWalkIn());
                            values.put("email", patientList.getEmail());
                            values.put("mbNumber", patientList.getMobileNumber());
                            values.put("profilepic", patientList.getPatientProfile());
                            values.put("isdummypatient", patientList.isDummyPatient() + "");
                            values.put("tokenNumber", patientList.getTokenNo());
                            values.put("pendingAmount", patientList.getPendingAmount());
                            values.put("patientUniqueId", patientList.getPatientUniqueId());
                            values.put("IsFromScanAndShare", "" + patientList.isFromScanAndShare());
                            values.put("abha_address", "" + patientList.getABHAAddress());
                            database.update("patient_queue_list", values, "queueid=?", new String[]{patientList.getQueueId()});
                        }
                    }
                    cd.close();
                }
            } catch (Exception queueEx) {
                AppUtils.logInfo("MessagesDataSource: addPatientQueueList () Error: "+
                        AppUtils.getStackTraceString(queueEx),"");
            }
        }
    }

    /**
     * Returns the queue of one doctor at the current clinic location in two passes: entries with
     * isWalkIn 'false' first, then 'true', each sorted by queue time in milliseconds. Scheduled
     * patients therefore always come before walk-ins. Rows holding any other isWalkIn text appear
     * in neither pass.
     */
    public ArrayList<ResponsePatientQueueModel.PatientQueueListWrapper.PatientList> getPatientQueueList(String pDoctorId) {
        ArrayList<ResponsePatientQueueModel.PatientQueueListWrapper.PatientList> lstPatientQueueList = new ArrayList<>();
        Cursor cd = database.rawQuery("SELECT * FROM patient_queue_list"
                + " WHERE doctor_assistantid= ? AND " +
                "locationId= ?"
                + " AND isWalkIn= 'false'" + " ORDER BY queueDateandTime ASC",
                bindArgs(pDoctorId, EvraVoDoctorApplication.getClinicLocationId()));
        if (cd.getCount() > 0 && cd.moveToFirst()) {
            do {
                ResponsePatientQueueModel patientQueueModel = new ResponsePatientQueueModel();
                ResponsePatientQueueModel.PatientQueueListWrapper patientQueueListWrapper = patientQueueModel.new PatientQueueListWrapper();
                ResponsePatientQueueModel.PatientQueueListWrapper.PatientList patientQueueList = patientQueueListWrapper.new PatientList();

                patientQueueList.setPatientId(cd.getString(cd.getColumnIndex("patientid")));
                patientQueueList.setFirstName(cd.getString(cd.getColumnIndex("firstName")));
                patientQueueList.setLastName(cd.getString(cd.getColumnIndex("lastName")));
                patientQueueList.setQueueId(cd.getString(cd.getColumnIndex("queueid")));
                patientQueueList.setIsWalkIn(cd.getString(cd.getColumnIndex("isWalkIn")));
                patientQueueList.setEmail(cd.getString(cd.getColumnIndex("email")));
                patientQueueList.setMobileNumber(cd.getString(cd.getColumnIndex("mbNumber")));
                patientQueueList.setQueueDateTime(AppUtils2.formatDateTime(cd.getString(cd.getColumnIndex("queueDateTime"))));
                patientQueueList.setPatientProfile(cd.getString(cd.getColumnIndex("profilepic")));
                patientQueueList.setDummyPatient(Boolean.valueOf(cd.getString(cd.getColumnIndex("isdummypatient"))));
                // A missing token number gives 0; a stored non-numeric text would throw
                // NumberFormatException.
                if ( cd.getString(cd.getColumnIndex("tokenNumber")) !=  null )
                    patientQueueList.setTokenNo(Integer.parseInt(cd.getString(cd.getColumnIndex("tokenNumber"))));
                else
                    patientQueueList.setTokenNo(0);
                patientQueueList.setPendingAmount(cd.getString(cd.getColumnIndex("pendingAmount")));
                patientQueueList.setPatientUniqueId(cd.getString(cd.getColumnIndex("patientUniqueId")));
                patientQueueList.setFromScanAndShare(Boolean.valueOf(cd.getString(cd.getColumnIndex("IsFromScanAndShare"))));
                patientQueueList.setABHAAddress(cd.getString(cd.getColumnIndex("abha_address")));
                lstPatientQueueList.add(patientQueueList);
            } while (cd.moveToNext());
        }
        cd.close();
        // The same variable is reused for the walk-in pass, after the first cursor has been
        // closed.
        cd = database.rawQuery("SELECT * FROM patient_queue_list"
                + " WHERE doctor_assistantid= ? AND " +
                "locationId= ?"
                + " AND isWalkIn= 'true'" +" ORDER BY queueDateandTime ASC",
                bindArgs(pDoctorId, EvraVoDoctorApplication.getClinicLocationId()));
        if (cd.getCount() > 0 && cd.moveToFirst()) {
            do {
                ResponsePatientQueueModel patientQueueModel = new ResponsePatientQueueModel();
                ResponsePatientQueueModel.PatientQueueListWrapper patientQueueListWrapper = patientQueueModel.new PatientQueueListWrapper();
                ResponsePatientQueueModel.PatientQueueListWrapper.PatientList patientQueueList = patientQueueListWrapper.new PatientList();

                patientQueueList.setPatientId(cd.getString(cd.getColumnIndex("patientid")));
                patientQueueList.setFirstName(cd.getString(cd.getColumnIndex("firstName")));
                patientQueueList.setLastName(cd.getString(cd.getColumnIndex("lastName")));
                patientQueueList.setQueueId(cd.getString(cd.getColumnIndex("queueid")));
                patientQueueList.setIsWalkIn(cd.getString(cd.getColumnIndex("isWalkIn")));
                patientQueueList.setEmail(cd.getString(cd.getColumnIndex("email")));
                patientQueueList.setMobileNumber(cd.getString(cd.getColumnIndex("mbNumber")));
                patientQueueList.setQueueDateTime(AppUtils2.formatDateTime(cd.getString(cd.getColumnIndex("queueDateTime"))));
                patientQueueList.setPatientProfile(cd.getString(cd.getColumnIndex("profilepic")));
                patientQueueList.setDummyPatient(Boolean.valueOf(cd.getString(cd.getColumnIndex("isdummypatient"))));
                if ( cd.getString(cd.getColumnIndex("tokenNumber")) !=  null )
                    patientQueueList.setTokenNo(Integer.parseInt(cd.getString(cd.getColumnIndex("tokenNumber"))));
                else
                    patientQueueList.setTokenNo(0);
                patientQueueList.setPendingAmount(cd.getString(cd.getColumnIndex("pendingAmount")));
                patientQueueList.setPatientUniqueId(cd.getString(cd.getColumnIndex("patientUniqueId")));
                patientQueueList.setFromScanAndShare(Boolean.valueOf(cd.getString(cd.getColumnIndex("IsFromScanAndShare"))));
                patientQueueList.setABHAAddress(cd.getString(cd.getColumnIndex("abha_address")));
                lstPatientQueueList.add(patientQueueList);
            } while (cd.moveToNext());
        }
        cd.close();
        return lstPatientQueueList;
    }

    /**
     * Same query as getDoctorList, roles 1 and 2 for the current master doctor, but mapped to
     * linkage models with a combined name.
     */
    public ArrayList<DoctorLinkageModel> getJuniorDoctorList() {
        ArrayList<DoctorLinkageModel> lstDocContacts = new ArrayList<>();
        String selectQuery = "SELECT * FROM assistant_list WHERE " +
                "master_doctor_id = ?" +
                " AND (assistant_role = '1'" +
                " OR assistant_role = '2') " +
                "ORDER BY assistant_role ASC";
        Cursor cd = database.rawQuery(selectQuery, bindArgs(EvraVoDoctorApplication.getMasterDoctorId()));
        if (cd.getCount() > 0) {
            cd.moveToFirst();
            while (!cd.isAfterLast()) {
                DoctorLinkageModel doctorLinkageModel = new DoctorLinkageModel();
                doctorLinkageModel.setDoctorId(cd.getString(cd.getColumnIndex("assistant_id")));
                doctorLinkageModel.setFirstName(cd.getString(cd.getColumnIndex("assistant_first_name")));
                doctorLinkageModel.setLastName(cd.getString(cd.getColumnIndex("assistant_last_name")));
                String name = cd.getString(cd.getColumnIndex("assistant_first_name")) + " " +
                        cd.getString(cd.getColumnIndex("assistant_last_name"));
                doctorLinkageModel.setName(name);
                lstDocContacts.add(doctorLinkageModel);
                cd.moveToNext(); // Move to the next row
            }
        }
        cd.close();
        return lstDocContacts;
    }

    /**
     * Lists dashboard doctors cached for the current location and current doctor. Each item's
     * selection comes from the stored isitemselected flag; after the cursor is read, the item at
     * pPosition is forced selected when there are several, or the only item when there is one.
     * Example: three stored 0 flags and pPosition 2 leave only the third selected.
     */
    public ArrayList<GetDoctorListResponseModel.DoctorList> getDocotorList(int pPosition) {
        ArrayList<GetDoctorListResponseModel.DoctorList> lstDocContacts = new ArrayList<>();
        String selectQuery = "SELECT * FROM docotor_list WHERE " +
                "locationId=?" +
                " AND assisdocotorId =?";

        Cursor cd = database.rawQuery(selectQuery, bindArgs(
                EvraVoDoctorApplication.getClinicLocationId(),
                EvraVoDoctorApplication.getDoctorId()));

        if (cd.getCount() > 0) {
            cd.moveToFirst();
            boolean isFirstItem = false;
            do {
                GetDoctorListResponseModel.DoctorList doctorListModel = new GetDoctorListResponseModel().new DoctorList();
                if (!isFirstItem) {
                    doctorListModel.setItemSelected(true);
                    isFirstItem = true;
                }
                doctorListModel.setDoctorAssistantId(cd.getString(cd.getColumnIndex("docotorId")));
                doctorListModel.setFirstName(cd.getString(cd.getColumnIndex("docotorFristName")));
                doctorListModel.setLastName(cd.getString(cd.getColumnIndex("docotorLastName")));
                doctorListModel.setItemSelected(!cd.getString(cd.getColumnIndex("isitemselected")).equals("0"));
                lstDocContacts.add(doctorListModel);
            } while (cd.moveToNext()); // Move to the next row
        }
        cd.close();
        // With an empty list nothing is selected and no index is touched.
        if (lstDocContacts.size() > 0) {
            if (lstDocContacts.size() > 1) {
                lstDocContacts.get(pPosition).setItemSelected(true);
            } else {
                lstDocContacts.get(0).setItemSelected(true);
            }
        }

        return lstDocContacts;
    }

    /**
     * Clears the dashboard doctor list for every location and doctor, returning the number of rows
     * removed.
     */
    public int deleteDoctorListDashboard() {
        return database.delete("docotor_list", null, null);
    }

    /**
     * Same clear as deleteDoctorListDashboard, but a failure returns 0 instead of throwing.
     */
    public int deleteDoctorAssisFull() {
        int roww = 0;
        try {
            roww = database.delete("docotor_list", null, null);
        } catch (Exception pe) {

        }
        return roww;
    }

    /**
     * Run at the start of addAppointments so the doctor table reflects only the latest appointment
     * batch.
     */
    private void deleteAppointmentDoctorList() {
        database.delete("appointment_doctor_list", null, null);
    }
}
/*END OF DATABASE SQLITE*/
