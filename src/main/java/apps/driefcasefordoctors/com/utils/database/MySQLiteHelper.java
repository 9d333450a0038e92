/*
 * Sets up the app's local SQLite schema and gives every caller one shared helper for it. Callers
 * get the helper from the synchronized static getter. The first getReadableDatabase or
 * getWritableDatabase call then lets SQLiteOpenHelper run onCreate for a new file, or onUpgrade
 * when the stored version is below DATABASE_VERSION. onCreate issues CREATE TABLE IF NOT EXISTS
 * for seventeen tables, then tries a series of guarded ALTER TABLE ADD COLUMN statements.
 * onUpgrade drops nine of those tables, tries column additions that can only take effect on tables
 * it kept, and then calls onCreate to rebuild the rest.
 */
package apps.driefcasefordoctors.com.utils.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MySQLiteHelper extends SQLiteOpenHelper {

	/**
	 * Holds the one helper built by the getter; being static, it lives as long as the process, and
	 * every caller gets the same helper and so the same open database.
	 */
	private static MySQLiteHelper mMySQliteHelperInstance;

	/**
	 * Name of the database file; changing it makes the helper create a fresh, empty database under
	 * the new name and leaves the old file in place.
	 */
	private static final String DATABASE_NAME = "evraVoDoctor_db";
	/**
	 * SQLiteOpenHelper compares this with the version stored in the file. Raising it, say from 20
	 * to 21, makes the next open call onUpgrade(db, 20, 21). Lowering it below the stored version
	 * reaches onDowngrade, which is not overridden here, so the default throws.
	 */
	private static final int DATABASE_VERSION = 20;

	/**
	 * Private so that the getter is the only way to build one; the null argument selects the
	 * default cursor factory, and the file is not opened until a get...Database call.
	 */
	private MySQLiteHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}


	/**
	 * Returns the singleton instance of this helper, creating it on first use.
	 */

	public static synchronized MySQLiteHelper getmMySQliteHelperInstance(
			Context context) {

		// The check runs under the class lock taken by synchronized, so two threads calling at
		// once still get one instance; the context from the first call is the one kept, and
		// contexts passed later are ignored.
		if (mMySQliteHelperInstance == null) {
			mMySQliteHelperInstance = new MySQLiteHelper(context);
		}

		return mMySQliteHelperInstance;
	}

	/**
	 * Runs when the database file does not exist yet, and again at the end of onUpgrade. Because
	 * every CREATE uses IF NOT EXISTS, a table kept from an older version keeps its old columns
	 * and rows here; only the guarded ALTER statements at the end can add columns to such a table.
	 */
	@Override
	public void onCreate(SQLiteDatabase database) {
		// Types such as VARCHAR(10), DATE and BIT only set SQLite type affinity, so the
		// ten-character limit on patient_mb_number is not enforced. pendingAmount, patientUniqueId
		// and abha_address are not declared here; the ALTERs below add them to a new table.
		database.execSQL("CREATE TABLE IF NOT EXISTS patient_list( _id integer primary key autoincrement, "
				+ "patient_id TEXT NOT NULL," // 1
				+ "patient_first_name TEXT ," // 2
				+ "patient_last_name TEXT," // 3
				+ "patient_mb_number VARCHAR(10) ," // 4
				+ "patient_email VARCHAR(40) ," // 5
				+ "patient_age VARCHAR(40) ," // 6
				+ "patient_gender_id INTEGER ," // 7
				+ "patient_dob DATE," // 8				
				+ "patient_last_visit DATE," // 9
				+ "patient_master_doc_id TEXT ," // 10
				+ "patient_profile_url TEXT ," // 11
				+ "patient_profile_bloodgrp_id INTEGER ," // 12
				+ "patient_aadharnumber VARCHAR(12)," // 13
				+ "patient_pincode VARCHAR(6) ," // 14
				+ "patient_pincode_id TEXT ," // 15
				+ "patient_city VARCHAR(60) ," // 16
				+ "patient_city_id TEXT ," // 17
				+ "patient_master_mobile TEXT ," // 18
				+ "patient_master_email TEXT ," // 19
				+ "patient_user TEXT ," // 20
				+ "patient_profileimgurl TEXT ," // 21
				+ "patient_is_deleted BIT ," // 22
				+ "patient_doc_assistant_id TEXT, " // 23
				+ "currentMedication Text, " // 24
				+ "MedicalHistory Text, " // 25
				+ "existingcondition Text, " // 26
                + "patient_userdetailid Text, " // 27
                + "patient_isintegrated int " // 28
                + ") " );


			// Every data column here is NOT NULL, so an insert that leaves out any of the four
			// values fails.
			database.execSQL("CREATE TABLE IF NOT EXISTS assign_permissn_list( _id integer primary key autoincrement, "
				+ "district_id TEXT NOT NULL,"
				+ "patient_master_doc_id TEXT NOT NULL,"
				+ "patient_doc_assistant_id TEXT NOT NULL,"
				+ "district_name TEXT NOT NULL"
				+ ")");

		database.execSQL("CREATE TABLE IF NOT EXISTS docotor_list( _id integer primary key autoincrement, "
				+ "docotorId TEXT NOT NULL," // 1
				+ "docotorFristName TEXT,"// 2
				+ "locationId TEXT,"// 3
				+ "isitemselected BIT ,"// 4
				+ "assisdocotorId TEXT,"// 5
				+ "docotorLastName TEXT"// 6
				+ " )");

		// The numbered comments count columns after _id. tokenNumber, pendingAmount,
		// IsFromScanAndShare, abha_address and patientUniqueId are not declared here; the guarded
		// ALTERs later in onCreate add those five to the new table.
		database.execSQL("CREATE TABLE IF NOT EXISTS patient_queue_list( _id integer primary key autoincrement, "
				+ "doctor_assistantid TEXT NOT NULL," // 1
				+ "doctor_masterid TEXT NOT NULL,"// 2
				+ "patientid TEXT,"// 3
				+ "queueid TEXT,"// 4
				+ "firstName TEXT,"// 5
				+ "lastName TEXT,"// 6
				+ "locationId TEXT,"// 7
				+ "profilepic TEXT,"// 8
				+ "email TEXT,"// 9
				+ "mbNumber TEXT,"// 10
				+ "isWalkIn integer,"// 11
				+ "queueDateandTime DATE,"// 12
				+ "queueDateTime TEXT, "// 13
                + "isdummypatient TEXT" // 14
				+ ") ");

		// facilityId, pincode, latitude, longitude and counterId are already declared, so on a new
		// file the matching ALTERs further down fail as duplicates and are caught.
		database.execSQL("CREATE TABLE IF NOT EXISTS location_list( _id integer primary key autoincrement, "
				+ "docotorId TEXT NOT NULL," // 1
				+ "masterDocId TEXT NOT NULL,"// 2
				+ "locationId TEXT,"// 3
				+ "locationName TEXT,"// 4
				+ "address1 TEXT,"// 5
				+ "address2 TEXT,"// 6
				+ "address3 TEXT,"// 7
				+ "createdDtm TEXT,"// 8
				+ "upatedDtm TEXT,"// 9
				+ "isChecked BIT,"// 10
				+ "isAllocated BIT,"// 11
				+ "mobileNumber TEXT,"// 12
				+ "locationUrl TEXT," // 13
				+ "facilityId TEXT, " // 14
				+ "pincode TEXT, " // 15
				+ "latitude TEXT, " // 16
				+ "longitude TEXT," // 17
				+ "counterId TEXT" // 18
				+ " )");

		// hpr_name is declared here but hpr_number is not, so only the later ALTER adds it. This
		// table survives onUpgrade, so an older copy gets both columns only through the ALTERs.
		database.execSQL("CREATE TABLE IF NOT EXISTS assistant_list( _id INTEGER primary key autoincrement, "
				+ "assistant_id TEXT NOT NULL," // 1
				+ "assistant_first_name TEXT," // 2
				+ "assistant_last_name TEXT," // 3
				+ "assistant_address TEXT," // 4
				+ "assistant_email TEXT," // 5
				+ "assistant_mobile VARCHAR(10)," // 6
				+ "assistant_dob TEXT," // 7
				+ "assistant_pincode_id TEXT," // 8
				+ "assistant_pincode VARCHAR(6)," // 9
				+ "assistant_role INTEGER," // 10
				+ "assistant_profile_pic TEXT," // 11
				+ "assistant_reg_state_id TEXT," // 12
				+ "assistant_reg_state TEXT," // 13
				+ "assistant_registration_no TEXT," // 14
				+ "assistant_gender INTEGER," // 15
				+ "assistant_degree TEXT," // 16
				+ "doctor_assistant_id TEXT,"// 17
				+ "master_doctor_id TEXT, " // 18
                + "hpr_name TEXT" // 19
                + " )");

		database.execSQL("CREATE TABLE IF NOT EXISTS master_permission_list ( _id INTEGER primary key autoincrement, "
				+ "permission_id TEXT NOT NULL," //1
				+ "permission_name TEXT )"); //2

		// SQLite has no boolean type; a BOOLEAN column takes numeric affinity, so Java booleans
		// written through ContentValues are stored as 1 and 0.
		database.execSQL("CREATE TABLE IF NOT EXISTS permission_list_by_assistant ( _id INTEGER primary key autoincrement, "
				+ "assistant_id TEXT NOT NULL," //1
				+ "permission_id TEXT," //2
				+ "permission_name TEXT," //3
				+ "is_checked BOOLEAN )"); //4

		// onUpgrade does not drop this table, so its rows outlive version changes; on existing
		// installs, columns added later appear only through the guarded ALTERs in onUpgrade and
		// onCreate.
		database.execSQL("CREATE TABLE IF NOT EXISTS document_list ( _id INTEGER primary key autoincrement, "
				+ "document_id TEXT NOT NULL," //1
				+ "document_type INTEGER," //2
				+ "document_doctor_name TEXT," //3
				+ "type_of_report TEXT," //4
				+ "document_date TEXT," //5
				+ "clinical_note TEXT," //6
				+ "uploaded_on TEXT," //7
				+ "patient_id TEXT," //8
				+ "doctor_assistant_id TEXT," //9
				+ "master_doctor_id TEXT,"//10
				+ "is_download Boolean,"//11
				+ "document_status INTEGER,"//12
				+ "complaints TEXT,"//13
				+ "observation TEXT,"//14
				+ "diagnosis TEXT,"//15
				+ "labName TEXT,"//16
				+ "typeOfReportId TEXT,"//17
				+ "isSync BIT" //18
				+ ",tagsTEXT" //19
				+ ",IsHealthDocument BIT" //20
				+ ",IsLinkedBIT" //21
				+ ")");

		// Kept across upgrades and never altered, so a column added to this statement would not
		// appear on devices that already have the table.
		database.execSQL("CREATE TABLE IF NOT EXISTS download_doc_list ( _id INTEGER primary key autoincrement, "
				+ "document_id TEXT," //1
				+ "patient_id TEXT," //2
				+ "master_doctor TEXT," //3
				+ "secret_key TEXT,"//4
				+ "download_status INTEGER,"//5
				+ "total_file_size INTEGER"//6
				+ ")");

		// onUpgrade drops this table, so rows still queued here when the version is raised are
		// lost.
		database.execSQL("CREATE TABLE IF NOT EXISTS pending_upload ( _id INTEGER primary key autoincrement, "
				+ "document_id TEXT NOT NULL," //1
				+ "master_id TEXT NOT NULL," //2
				+ "doctorAssis_id TEXT," //3
				+ "createdby TEXT," //4
				+ "patient_id TEXT," //5
				+ "name TEXT," //6
				+ "tags TEXT," //7
				+ "isshare TEXT," //8
				+ "documentName TEXT," //9
				+ "DocumentOrder TEXT," //10
				+ "filepath TEXT," //11
				+ "keyName TEXT," //12
				+ "upload_date TEXT )"); //13

		database.execSQL("CREATE TABLE IF NOT EXISTS doctorlastcheckDTM ( _id INTEGER primary key autoincrement, "
				+ "doctorassistant_id TEXT NOT NULL," //1
				+ "locationID TEXT NOT NULL," //2
				+ "lastcheckDTM TEXT )"); //3


		// appointment_patient_last_name is the only name column that allows null; the id, the
		// other three name columns and appointment_datetime are NOT NULL.
		database.execSQL("CREATE TABLE IF NOT EXISTS appointment_list( _id integer primary key autoincrement, "
				+ "appointment_id TEXT NOT NULL," // 1
				+ "appointment_patient_id TEXT NOT NULL,"// 2
				+ "appointment_patient_name TEXT NOT NULL,"// 3
                + "appointment_patient_first_name TEXT NOT NULL,"// 4
                + "appointment_patient_last_name TEXT NULL,"// 5
				+ "appointment_datetime TEXT NOT NULL,"// 6
				+ "appointment_patient_profile TEXT,"// 7
				+ "appointment_locationid TEXT,"// 8
				+ "appointment_mobilenumber TEXT,"// 9
				+ "appointment_email TEXT,"// 10
				+ "appointment_masterdoctor_id TEXT,"// 11
                + "appointment_doc_ass_id TEXT,"// 12
                + "appointment_doct_name TEXT,"// 13
                + "appointment_doctor_role TEXT,"// 14
				+ "appointment_isdeleted BIT,"// 15
                + "appointment_date DATE,"// 16
				+ "appointment_doctor_id TEXT,"// 17
                + "appointment_is_dummy_patient TEXT," //18
                + "appointment_time_slot_id TEXT," //19
                + "appointment_no_of_slots_booked TEXT," //20
                + "appointment_remark TEXT," //21
                + "appointment_IsRecurring Text" //22
				+ ")");

		// This table, investigationHint and cert_key declare no _id, so rows are reached only
		// through SQLite's implicit rowid, and a CursorAdapter, which needs an _id column, cannot
		// bind them directly.
		database.execSQL("CREATE TABLE IF NOT EXISTS table_letter_head ( letter_head_id TEXT,secret_key TEXT)");

		// UNIQUE makes a second row with the same appointment_doctor_id fail unless the insert
		// uses a conflict strategy such as replace.
		database.execSQL("CREATE TABLE IF NOT EXISTS appointment_doctor_list("
				+ " _id integer primary key autoincrement, "
				+ "appointment_doctor_id TEXT UNIQUE,"// 1
				+ "appointment_doctor_name TEXT,"// 2
				+ "appointment_doctor_role INTEGER,"// 3
				+ "appointment_master_doctor_id TEXT)");// 4

		database.execSQL("CREATE TABLE IF NOT EXISTS investigationHint ( investigationHint_name TEXT)");
		database.execSQL("CREATE TABLE IF NOT EXISTS cert_key ( certKey TEXT)");

        // Each ALTER has its own try because SQLite rejects adding a column that already exists,
        // or adding one to a missing table; catching each statement separately lets the later ones
        // still run. This block discards getMessage's result, so nothing is logged.
        try {
            database.execSQL("ALTER TABLE document_list ADD COLUMN tags TEXT");
        }catch (Exception e){
            e.getMessage();
        }

        try {
            database.execSQL("ALTER TABLE patient_queue_list ADD COLUMN tokenNumber int");
        }catch (Exception e){
            e.getMessage();
            e.printStackTrace();
        }

        try {
            database.execSQL("ALTER TABLE patient_queue_list ADD COLUMN pendingAmount Text");
        }catch (Exception e){
            e.getMessage();
            e.printStackTrace();
        }

        try {
            database.execSQL("ALTER TABLE patient_list ADD COLUMN pendingAmount Text");
        }catch (Exception e){
            e.getMessage();
            e.printStackTrace();
        }

        try {
            database.execSQL("ALTER TABLE patient_list ADD COLUMN patientUniqueId Text");
        }catch (Exception e){
            e.getMessage();
            e.printStackTrace();
        }


        try {
            database.execSQL("ALTER TABLE patient_list ADD COLUMN abha_address Text");
        }catch (Exception e){
            e.getMessage();
            e.printStackTrace();
        }

        try {
            database.execSQL("ALTER TABLE patient_queue_list ADD COLUMN IsFromScanAndShare Text");
        }catch (Exception e){
            e.getMessage();
            e.printStackTrace();
        }


        try {
            database.execSQL("ALTER TABLE patient_queue_list ADD COLUMN abha_address Text");
        }catch (Exception e){
            e.getMessage();
            e.printStackTrace();
        }


        try {
            database.execSQL("ALTER TABLE patient_queue_list ADD COLUMN patientUniqueId Text");
        }catch (Exception e){
            e.getMessage();
            e.printStackTrace();
        }


        // IsHealthDocument is already declared in the CREATE above, so on a new file this throws
        // as a duplicate and is caught; it only changes a document_list kept from an older
        // version.
        try {
            database.execSQL("ALTER TABLE document_list ADD COLUMN IsHealthDocument BIT");
        }catch (Exception e){
            e.getMessage();
            e.printStackTrace();
        }

        try {
            database.execSQL("ALTER TABLE document_list ADD COLUMN IsLinked BIT");
        }catch (Exception e){
            e.getMessage();
            e.printStackTrace();
        }

        // hpr_name already exists in a new assistant_list, so of these two blocks only the
        // hpr_number one changes a fresh table.
        try {
            database.execSQL("ALTER TABLE assistant_list ADD COLUMN hpr_name Text");
        }catch (Exception e){
            e.getMessage();
            e.printStackTrace();
        }

        try {
            database.execSQL("ALTER TABLE assistant_list ADD COLUMN hpr_number Text");
        }catch (Exception e){
            e.getMessage();
            e.printStackTrace();
        }

        // These four share one try, so the first failure skips the rest. On a new table facilityId
        // already exists, the first statement throws, and none of the other three run; all four
        // columns are declared in the CREATE anyway.
        try {
            database.execSQL("ALTER TABLE location_list ADD COLUMN facilityId Text");
            database.execSQL("ALTER TABLE location_list ADD COLUMN pincode Text");
            database.execSQL("ALTER TABLE location_list ADD COLUMN latitude Text");
            database.execSQL("ALTER TABLE location_list ADD COLUMN longitude Text");
        }catch (Exception e){
            e.getMessage();
            e.printStackTrace();
        }


        // Kept apart from the block above so that counterId is tried even when one of the four
        // earlier additions has failed.
        try {
            database.execSQL("ALTER TABLE location_list ADD COLUMN counterId Text");
        }catch (Exception e){
            e.getMessage();
            e.printStackTrace();
        }

    }

	/**
	 * oldVersion and newVersion are not read: any upgrade drops the same nine tables and their
	 * rows, while the other eight tables keep their data and their old columns until the ALTERs
	 * below or in onCreate extend them.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
		database.execSQL("DROP TABLE IF EXISTS assign_permissn_list");
		database.execSQL("DROP TABLE IF EXISTS patient_list");
		database.execSQL("DROP TABLE IF EXISTS docotor_list");
		database.execSQL("DROP TABLE IF EXISTS patient_queue_list");
		database.execSQL("DROP TABLE IF EXISTS pending_upload");
		database.execSQL("DROP TABLE IF EXISTS location_list");
		database.execSQL("DROP TABLE IF EXISTS doctorlastcheckDTM");
		database.execSQL("DROP TABLE IF EXISTS appointment_list");

		// investigationHint is emptied too, so its rows have to be stored again after an upgrade.
		database.execSQL("DROP TABLE IF EXISTS investigationHint");

        // document_list and assistant_list were not dropped, so their ALTERs here can change
        // existing tables. The patient_queue_list, patient_list and location_list statements find
        // no such table, since those tables were just dropped, and the exceptions are caught.
        try {
            database.execSQL("ALTER TABLE document_list ADD COLUMN tags TEXT");
        }catch (Exception e){
            e.getMessage();
        }

        // patient_queue_list no longer exists at this point, so this always throws; onCreate's own
        // ALTER then adds tokenNumber to the recreated table.
        try {
            database.execSQL("ALTER TABLE patient_queue_list ADD COLUMN tokenNumber int");
        }catch (Exception e){
            e.printStackTrace();
        }

        try {
            database.execSQL("ALTER TABLE patient_queue_list ADD COLUMN pendingAmount Text");
        }catch (Exception e){
            e.getMessage();
            e.printStackTrace();
        }

        try {
            database.execSQL("ALTER TABLE patient_list ADD COLUMN pendingAmount Text");
        }catch (Exception e){
            e.getMessage();
            e.printStackTrace();
        }

        try {
            database.execSQL("ALTER TABLE assistant_list ADD COLUMN hpr_name Text");
        }catch (Exception e){
            e.getMessage();
            e.printStackTrace();
        }

        try {
            database.execSQL("ALTER TABLE assistant_list ADD COLUMN hpr_number Text");
        }catch (Exception e){
            e.getMessage();
            e.printStackTrace();
        }

        // location_list was dropped above, so this block and the next throw; the recreated table
        // gets all five columns from the CREATE in onCreate.
        try {
            database.execSQL("ALTER TABLE location_list ADD COLUMN facilityId Text");
            database.execSQL("ALTER TABLE location_list ADD COLUMN pincode Text");
            database.execSQL("ALTER TABLE location_list ADD COLUMN latitude Text");
            database.execSQL("ALTER TABLE location_list ADD COLUMN longitude Text");
        }catch (Exception e){
            e.getMessage();
            e.printStackTrace();
        }

        try {
            database.execSQL("ALTER TABLE location_list ADD COLUMN counterId Text");
        }catch (Exception e){
            e.getMessage();
            e.printStackTrace();
        }

		// Recreates the nine dropped tables empty, creates any table missing from an older file,
		// and reruns the guarded ALTERs. Those add the extra patient_list and patient_queue_list
		// columns, and are caught wherever a column already exists.
		onCreate(database);
	}

}
