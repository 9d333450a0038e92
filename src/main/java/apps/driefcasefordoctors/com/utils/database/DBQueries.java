/*
 * Holds the local database schema as string constants: table and column names, CREATE TABLE IF NOT
 * EXISTS statements built by joining those names, and ALTER TABLE ... ADD COLUMN statements that
 * add columns to tables made from older definitions. The class has no methods or state; callers
 * read the constants and run them. The statements need an order: a table's CREATE must run before
 * any ALTER for it, and each ALTER may run only on a table that does not yet have that column. The
 * strings, not the Java names, are what SQL sees, and changing a string does not rename anything
 * already stored.
 */
package apps.driefcasefordoctors.com.utils.database;

/**
 * Every field is a static final String built only from literals and other constants, so each is a
 * compile-time constant and is copied into the classes that use it. Most are package-private. Only
 * the pending upload and most of the queue list constants are public, so code outside this package
 * can reach only those. A class compiled against an old value keeps that value until it is
 * rebuilt.
 */
public class DBQueries {

    //letter Head details
    static final String TABLE_LETTER_HEAD = "table_letter_head";
    /**
     * The letter head table has no _id column, no key and no NOT NULL, so the same id can be
     * stored more than once. Its secret_key column has the same name as the download list's secret
     * key column, but the two are in different tables.
     */
    static final String COLUMN_LETTER_HEAD_ID = "letter_head_id";
    static final String COLUMN_LETTER_HEAD_SECRET_KEY = "secret_key";

    //certificate key
    static final String TABLE_CERT_KEY = "cert_key";
    /**
     * The certificate key table has a single TEXT column and no key. Nothing in the schema keeps
     * it to one row, so how many rows it holds depends on how callers insert and delete.
     */
    static final String COLUMN_CERT_KEY = "certKey";

    //Table doctor data
    static final String TABLE_DOCTOR_LIST = "docotor_list";
    /**
     * The DL_COLUMN_ prefix is for the doctor list, while the plain DL_ prefix below is for the
     * document list. The value here is the same string as LL_COLUMN_DCOTORASSISID, so one column
     * name matches in both tables. The table name string is the stored name: changing it would
     * make CREATE build a new empty table and leave the old rows in a table under the old name.
     */
    static final String DL_COLUMN_DCOTORID = "docotorId";
    static final String DL_COLUMN_DCOTORFRISTNAME = "docotorFristName";
    static final String DL_COLUMN_DCOTORLASTNAME = "docotorLastName";
    static final String DL_COLUMN_LOCATIONID = "locationId";
    static final String DL_COLUMN_ASSISTDCOTORID = "assisdocotorId";
    /**
     * Declared BIT, which under SQLite's type-affinity rules gives the column numeric affinity. A
     * 0 or 1 written by the caller is stored as an integer, so it should be read back as a number.
     */
    static final String DL_COLUMN_IS_SELECTED = "isitemselected";

    //Table doctor location
    static final String TABLE_LOCATION_LIST = "location_list";
    /**
     * Only this column and the master doctor id are NOT NULL in CREATE_TABLE_LOCATION. An insert
     * that leaves out either one fails.
     */
    static final String LL_COLUMN_DCOTORASSISID = "docotorId";
    static final String LL_COLUMN_MASTERDOCTORID = "masterDocId";
    static final String LL_COLUMN_LOCATIONID = "locationId";
    static final String LL_COLUMN_LOCATIONNAME = "locationName";
    static final String LL_COLUMN_ADDRESS1 = "address1";
    static final String LL_COLUMN_ADDRESS2 = "address2";
    static final String LL_COLUMN_ADDRESS3 = "address3";
    static final String LL_COLUMN_CREATEDDTM = "createdDtm";
    /**
     * Queries and existing databases match this exact string, so the value must stay as written
     * even where it differs from the constant's name.
     */
    static final String LL_COLUMN_UPDATEDDTM = "upatedDtm";
    static final String LL_COLUMN_ISCHECKED = "isChecked";
    static final String LL_COLUMN_ISALLOCATED = "isAllocated";
    static final String LL_COLUMN_FACILITYID = "facilityId";
    static final String LL_COLUMN_MOBILENUMBER = "mobileNumber";
    static final String LL_COLUMN_LOCATIONURL = "locationUrl";
    static final String LL_COLUMN_PINCODE = "pincode";
    static final String LL_COLUMN_LATITUDE = "latitude";
    static final String LL_COLUMN_LONGITUDE = "longitude";
    static final String LL_COLUMN_COUNTERID = "counterId";

    /**
     * All five columns these statements add are already in CREATE_TABLE_LOCATION. The statements
     * therefore apply only to a location_list created from a definition that lacked those columns.
     * SQLite rejects ADD COLUMN for a name that already exists, so running one on a freshly
     * created table raises an error. Rows that existed before the ALTER read NULL in the new
     * column.
     */
    static final String TABLE_LOCATION_LIST_ADD_COLUMN_PINCODE = "ALTER TABLE "+TABLE_LOCATION_LIST+" ADD COLUMN "+LL_COLUMN_PINCODE+" Text";
    static final String TABLE_LOCATION_LIST_ADD_COLUMN_LATITUDE = "ALTER TABLE "+TABLE_LOCATION_LIST+" ADD COLUMN "+LL_COLUMN_LATITUDE+" Text";
    static final String TABLE_LOCATION_LIST_ADD_COLUMN_LONGITUDE="ALTER TABLE "+TABLE_LOCATION_LIST+" ADD COLUMN "+LL_COLUMN_LONGITUDE+" Text";
    static final String TABLE_LOCATION_LIST_ADD_COLUMN_COUNTERID="ALTER TABLE "+TABLE_LOCATION_LIST+" ADD COLUMN "+LL_COLUMN_COUNTERID+" Text";
    static final String TABLE_LOCATION_LIST_ADD_COLUMN_FACILITYID="ALTER TABLE "+TABLE_LOCATION_LIST+" ADD COLUMN "+LL_COLUMN_FACILITYID+" Text";



    //Table Assistant
    static final String TABLE_ASSISTANT_LIST = "assistant_list";
    /**
     * Only assistant_id is NOT NULL in the assistant table. VARCHAR lengths such as the mobile
     * column's (10) are not enforced under SQLite, so a longer string is stored unchanged.
     */
    static final String AL_COLUMN_ASSISTANT_ID = "assistant_id";
    static final String AL_COLUMN_ASSISTANT_FIRST_NAME = "assistant_first_name";
    static final String AL_COLUMN_ASSISTANT_LAST_NAME = "assistant_last_name";
    static final String AL_COLUMN_ASSISTANT_ADDRESS = "assistant_address";
    static final String AL_COLUMN_ASSISTANT_EMAIL = "assistant_email";
    static final String AL_COLUMN_ASSISTANT_MOBILE = "assistant_mobile";
    static final String AL_COLUMN_ASSISTANT_DOB = "assistant_dob";
    static final String AL_COLUMN_ASSISTANT_PINCODE_ID = "assistant_pincode_id";
    static final String AL_COLUMN_ASSISTANT_PINCODE = "assistant_pincode";
    static final String AL_COLUMN_ASSISTANT_ROLE = "assistant_role";
    static final String AL_COLUMN_ASSISTANT_PROFILE_PIC = "assistant_profile_pic";
    static final String AL_COLUMN_ASSISTANT_REG_STATE_ID = "assistant_reg_state_id";
    static final String AL_COLUMN_ASSISTANT_REG_STATE = "assistant_reg_state";
    static final String AL_COLUMN_ASSISTANT_REG_NO = "assistant_registration_no";
    static final String AL_COLUMN_ASSISTANT_GENDER = "assistant_gender";
    static final String AL_COLUMN_ASSISTANT_DEGREE = "assistant_degree";
    static final String AL_COLUMN_DOCTOR_ASSISTANT_ID = "doctor_assistant_id";
    static final String AL_COLUMN_MASTER_DOCTOR_ID = "master_doctor_id";
    /**
     * CREATE_TABLE_ASSISTANT_LIST includes the HPR name column but not the HPR number column. A
     * table made from the current CREATE therefore gets the number column only through the
     * matching ALTER below.
     */
    static  final String AL_COLUMN_HPR_NUMBER = "hpr_number";
    static  final String AL_COLUMN_HPR_NAME = "hpr_name";

    /**
     * On a table built from the current CREATE, the HPR number ALTER is needed and the HPR name
     * ALTER fails, because that column already exists. The HPR name ALTER applies only to tables
     * created before the CREATE gained that column.
     */
    static final String TABLE_ASSISTANT_LIST_ADD_COLUMN_HPR_NUMBER = "ALTER TABLE "+TABLE_ASSISTANT_LIST+" ADD COLUMN "+AL_COLUMN_HPR_NUMBER+" Text";
    static final String TABLE_ASSISTANT_LIST_ADD_COLUMN_HPR_NAME = "ALTER TABLE "+TABLE_ASSISTANT_LIST+" ADD COLUMN "+AL_COLUMN_HPR_NAME+" Text";

    //Table Member list
    static final String TABLE_MEMBER_LIST = "member_list";
    /**
     * Only member_id is NOT NULL. Gender and blood group are INTEGER, while the relationship id
     * and date of birth are TEXT. The doctor assistant column has the same name string as in the
     * assistant and document tables.
     */
    static final String ML_MEMBER_ID = "member_id";
    static final String ML_MEMBER_FIRST_NAME = "member_first_name";
    static final String ML_MEMBER_LAST_NAME = "member_last_name";
    static final String ML_MEMBER_EMAIL = "member_email";
    static final String ML_MEMBER_RELATIONSHIP_ID = "member_relationship_id";
    static final String ML_MEMBER_MOBILE = "member_mobile";
    static final String ML_MEMBER_DOB = "member_dob";
    static final String ML_MEMBER_GENDER = "member_gender";
    static final String ML_MEMBER_BLOOD_GROUP = "member_blood_group";
    static final String ML_MEMBER_PROFILE_PIC = "member_profile_pic";
    static final String ML_MEMBER_PATIENT_ID = "member_patient_id";
    static final String ML_DOCTOR_ASSISTANT_ID = "doctor_assistant_id";
    static final String ML_MASTER_DOCTOR_ID = "master_doctor_id";

    // Table permission list by assistant
    static final String TABLE_PERMISSION_LIST_BY_ASSISTANT = "permission_list_by_assistant";
    /**
     * The assistant id is NOT NULL. is_checked is declared BOOLEAN, which gets numeric affinity
     * under SQLite, so stored flags come back as integers.
     */
    static final String PLA_PERMISSION_ID = "permission_id";
    static final String PLA_ASSISTANT_ID = "assistant_id";
    static final String PLA_PERMISSION_NAME = "permission_name";
    static final String PLA_PERMISSION_IS_CHECKED = "is_checked";

    // Table master permisison list
    static final String TABLE_MASTER_PERMISSION_LIST = "master_permission_list";
    /**
     * These hold the same strings as the PLA_ permission columns, so one column name selects the
     * permission id or name from either table.
     */
    static final String MPL_PERMISSION_ID = "permission_id";
    static final String MPL_PERMISSION_NAME = "permission_name";


    //Table patient list
    static final String TABLE_PATIENT_LIST = "patient_list";
    /**
     * Only patient_id is NOT NULL in CREATE_TABLE_PATIENT_LIST. The table has no UNIQUE
     * constraint, so the same patient id can appear in more than one row unless callers prevent
     * it.
     */
    static final String PL_COLUMN_PATIENT_ID = "patient_id";
    static final String PL_COLUMN_PATIENT_FIRST_NAME = "patient_first_name";
    static final String PL_COLUMN_PATIENT_LAST_NAME = "patient_last_name";
    static final String PL_COLUMN_PATIENT_MB_NUMBER = "patient_mb_number";
    static final String PL_COLUMN_PATIENT_EMAIL = "patient_email";
    static final String PL_COLUMN_PATIENT_AGE = "patient_age";
    static final String PL_COLUMN_PATIENT_GENDER = "patient_gender";
    static final String PL_COLUMN_PATIENT_GENDER_ID = "patient_gender_id";
    static final String PL_COLUMN_PATIENT_DOB = "patient_dob";
    static final String PL_COLUMN_PATIENT_LAST_VISIT = "patient_last_visit";
    static final String PL_COLUMN_PATIENT_MASTER_DOCTOR_ID = "patient_master_doc_id";
    static final String PL_COLUMN_PATIENT_PROFILE_URL = "patient_profile_url";
    static final String PL_COLUMN_PATIENT_BLOODGROUP = "patient_profile_bloodgrp";
    static final String PL_COLUMN_PATIENT_BLOODGROUP_ID = "patient_profile_bloodgrp_id";
    /**
     * The VARCHAR(12) and VARCHAR(6) lengths these columns get in the CREATE are not enforced
     * under SQLite, so the schema does not check length or format.
     */
    static final String PL_COLUMN_PATIENT_AADHARNUMBER = "patient_aadharnumber";
    static final String PL_COLUMN_PATIENT_PINCODE = "patient_pincode";
    static final String PL_COLUMN_PATIENT_PINCODE_ID = "patient_pincode_id";
    static final String PL_COLUMN_PATIENT_CITY = "patient_city";
    static final String PL_COLUMN_PATIENT_CITY_ID = "patient_city_id";
    static final String PL_COLUMN_PATIENT_MASTER_MOBILE = "patient_master_mobile";
    static final String PL_COLUMN_PATIENT_MASTER_EMAIL = "patient_master_email";
    static final String PL_COLUMN_PATIENT_MEMBEROF_USERID = "patient_user";
    static final String PL_COLUMN_PATIENT_PROFILEIMGURL = "patient_profileimgurl";
    static final String PL_COLUMN_PATIENT_IS_DELETED = "patient_is_deleted";
    static final String PL_COLUMN_PATIENT_DOCTORASSISTANT_ID = "patient_doc_assistant_id";
    static final String PL_COLUMN_CURRENTMEDICATION = "currentMedication";
    static final String PL_COLUMN_MEDICALHISTORY = "MedicalHistory";
    static final String PL_COLUMN_EXISTINGCONDITION = "existingcondition";
    static final String PL_COLUMN_PATIENT_USERDETAILID = "patient_userdetailid";
    /**
     * Declared int, which gives integer affinity, unlike the BIT and Boolean flags elsewhere,
     * which get numeric affinity. Either kind stores a 0 or 1 as an integer.
     */
    static final String PL_COLUMN_PATIENT_ISINTEGRATED = "patient_isintegrated";

    //assign permission list
    static final String TABLE_ASSIGN_PERMISSION = "assign_permissn_list";
    /**
     * The permission id and name are stored in columns whose SQL names are district_id and
     * district_name. Queries must use these constants and not the words in the constant names. All
     * four columns of this table are NOT NULL, so every insert must supply each one.
     */
    static final String PERMSSION_L_COLUMN_PERMISSION_ID = "district_id";
    static final String PERMSSION_L_COLUMN_PERMISSION_NAME = "district_name";
    static final String PERMSSION_L_COLUMN_PATIENT_MASTER_DOCTOR_ID = "patient_master_doc_id";
    static final String PERMSSION_L_COLUMN_PATIENT_DOCTORASSISTANT_ID = "patient_doc_assistant_id";


    //Doctor last check date time
    static final String TABLE_DOCTOR_LASTCHECKDTM = "doctorlastcheckDTM";
    /**
     * Both the doctor assistant and the location columns are NOT NULL, and nothing is UNIQUE.
     * Several rows for the same assistant and location can therefore exist, and a caller that
     * wants one timestamp per pair has to update or delete the old row first.
     */
    static final String DLCD_CL_LOCATIONID = "locationID";
    static final String DLCD_CL_DOCTORASSISTID = "doctorassistant_id";
    static final String DLCD_CL_LASTCHECKDTM = "lastcheckDTM";

    //Download document list
    static final String TABLE_DOCUMENT_DOWNLOAD_LIST = "download_doc_list";
    /**
     * No column in the download list is NOT NULL. Status and total file size are INTEGER, while
     * the ids and the secret key are TEXT.
     */
    static final String COLUMN_DOWNLOAD_DOC_DOCUMENT_ID = "document_id";
    static final String COLUMN_DOWNLOAD_DOC_SECRET_KEY = "secret_key";
    static final String COLUMN_DOWNLOAD_DOC_PATIENT_ID = "patient_id";
    static final String COLUMN_DOWNLOAD_DOC_MASTER_DOCTOR__ID = "master_doctor";
    static final String COLUMN_DOWNLOAD_TOTAL_FILE_SIZE = "total_file_size";
    static final String COLUMN_DOWNLOAD_STATUS = "download_status";


    //investigation hint
    static final String TABLE_INVESTIGATION_HINT = "investigationHint";
    /**
     * Uses the LL_ prefix like the location columns, but this column belongs to the single-column
     * investigation hint table. That table has no key, so the same hint can be stored twice.
     */
    static final String LL_COLUMN_INVESTIGATION_HINT_NAME = "investigationHint_name";

    //Document List
    static final String TABLE_DOCUMENT_LIST = "document_list";
    /**
     * Only document_id is NOT NULL, and it is not UNIQUE. An insert for an id that is already
     * present adds a second row instead of replacing the first.
     */
    static final String DL_DOCUMENT_ID = "document_id";
    static final String DL_DOCUMENT_TYPE = "document_type";
    static final String DL_DOCUMENT_DOCTOR_NAME = "document_doctor_name";
    static final String DL_TYPE_OF_REPORT = "type_of_report";
    static final String DL_DOCUMENT_DATE = "document_date";
    static final String DL_CLINICAL_NOTE = "clinical_note";
    static final String DL_UPLOADED_ON = "uploaded_on";
    static final String DL_PATIENT_ID = "patient_id";
    static final String DL_DOCTOR_ASSISTANT_ID = "doctor_assistant_id";
    static final String DL_MASTER_DOCTOR_ID = "master_doctor_id";
    /**
     * Declared Boolean and given numeric affinity, like the BIT flags below, so true and false are
     * stored as integers.
     */
    static final String DL_IS_DOWNLOADED = "is_download";
    static final String DL_DOCUMENT_STATUS = "document_status";
    static final String DL_COMPLAINTS = "complaints";
    static final String DL_OBSERVATION = "observation";
    static final String DL_DIAGNOSIS = "diagnosis";
    static final String DL_LAB_NAME = "labName";
    static final String DL_TYPE_OF_REPORT_ID = "typeOfReportId";
    /**
     * Tags, IsHealthDocument and IsLinked are already in CREATE_TABLE_DOCUMENT_LIST. Their ALTER
     * statements below are for document tables created before those columns were added.
     */
    static final String DL_DOCUMENT_TAGS = "tags";
    static final String DL_IS_HEALTH_DOCUMENT = "IsHealthDocument";
    static final String DL_IS_SYNC = "isSync";
    static final String DL_IS_LINKED = "IsLinked";

    //pending document upload
    public static final String TABLE_PENDING_UPLOAD = "pending_upload";
    /**
     * These constants are public. In CREATE_TABLE_PENDING_UPLOAD only the document id and master
     * id are NOT NULL, and the upload date is kept as TEXT.
     */
    public static final String PU_DOCUMENTID = "document_id";
    public static final String PU_MASTERID = "master_id";
    public static final String PU_DOCTORASSIS_ID = "doctorAssis_id";
    public static final String PU_CREATEDBY = "createdby";
    public static final String PU_PATIENTID_ID = "patient_id";
    public static final String PU_NAME = "name";
    public static final String PU_TAGS = "tags";
    public static final String PU_ISSHARE = "isshare";
    public static final String PU_DOCUMENTNAME = "documentName";
    public static final String PU_DOCUMENTORDER = "DocumentOrder";
    public static final String PU_FILE_PATH = "filepath";
    public static final String PU_KEY_NAME = "keyName";
    public static final String PU_UPLOADDATE = "upload_date";

    //Doctor Appointment list
    static final String TABLE_APPOINTMENT_DOCTOR_LIST = "appointment_doctor_list";
    /**
     * The appointment doctor id is declared UNIQUE in CREATE_TABLE_APPOINTMENT_DOCTOR_LIST. This
     * is the only UNIQUE constraint in the schema apart from the _id keys.
     */
    static final String ADL_COLUMN_APPOINTMENT_DOCTOR_ID = "appointment_doctor_id";
    static final String ADL_COLUMN_APPOINTMENT_DOCTOR_NAME = "appointment_doctor_name";
    static final String ADL_COLUMN_APPOINTMENT_DOCTOR_ROLE = "appointment_doctor_role";
    static final String ADL_COLUMN_APPOINTMENT_MASTER_DOCTOR = "appointment_master_doctor_id";

    //Appointment List
    static final String TABLE_APPOINTMENT_LIST = "appointment_list";
    /**
     * In CREATE_TABLE_APPOINTMENT the appointment id, patient id, patient name, first name and
     * datetime are NOT NULL, so an insert missing any of them fails.
     */
    static final String APL_COLUMN_APPOINTMENT_ID = "appointment_id";
    static final String APL_COLUMN_APPOINTMENT_PATIENT_ID = "appointment_patient_id";
    static final String APL_COLUMN_APPOINTMENT_PATIENT_NAME = "appointment_patient_name";
    static final String APL_COLUMN_APPOINTMENT_PATIENT_FIRST_NAME = "appointment_patient_first_name";
    static final String APL_COLUMN_APPOINTMENT_PATIENT_LAST_NAME = "appointment_patient_last_name";
    static final String APL_COLUMN_APPOINTMENT_DATETIME = "appointment_datetime";
    static final String APL_COLUMN_APPOINTMENT_PATIENT_PROFILE = "appointment_patient_profile";
    static final String APL_COLUMN_APPOINTMENT_LOCATION_ID = "appointment_locationid";
    static final String APL_COLUMN_APPOINTMENT_MOBILENUMBER = "appointment_mobilenumber";
    static final String APL_COLUMN_APPOINTMENT_EMAIL = "appointment_email";
    static final String APL_COLUMN_APPOINTMENT_MASTER_DOCTOR_ID = "appointment_masterdoctor_id";
    static final String APL_COLUMN_APPOINTMENT_DOCTOR_ASSISTANT_ID = "appointment_doc_ass_id";
    static final String APL_COLUMN_APPOINTMENT_DOCTOR_NAME = "appointment_doct_name";
    static final String APL_COLUMN_APPOINTMENT_DOCTOR_ROLE = "appointment_doctor_role";
    static final String APL_COLUMN_APPOINTMENT_ISDELETED = "appointment_isdeleted";
    static final String APL_COLUMN_APPOINTMENT_DATE = "appointment_date";
    static final String APL_COLUMN_APPOINTMENT_DOCTOR_ID = "appointment_doctor_id";

    /**
     * These columns are TEXT, so numeric-looking values compare as strings. For example, ordering
     * by slots booked puts "10" before "9", because text comparison stops at the first differing
     * character, and '1' sorts before '9'.
     */
    static final String APL_COLUMN_APPOINTMENT_IS_DUMMY_PATIENT = "appointment_is_dummy_patient";
    static final String APL_COLUMN_APPOINTMENT_TIME_SLOT_ID = "appointment_time_slot_id";
    static final String APL_COLUMN_APPOINTMENT_NO_OF_SLOTS_BOOKED = "appointment_no_of_slots_booked";
    static final String APL_COLUMN_APPOINTMENT_REMARK = "appointment_remark";
    static final String APL_COLUMN_APPOINTMENT_IsRecurring = "appointment_IsRecurring";

    //****************  Queue List Table *****************//
    public static final String TABLE_PATIENT_QUEUE_LIST = "patient_queue_list";
    /**
     * Most of these constants are public. The CREATE for this table spells its column names as
     * literals instead of using these constants, so a changed value here has to be changed there
     * too.
     */
    public static final String PQL_COLUMN_TOKEN_NUMBER = "tokenNumber";
    public static final String PQL_COLUMN_PENDING_AMOUNT = "pendingAmount";
    public static final String PQL_COLUMN_FRIESTNAME ="firstName";
    public static final String PQL_COLUMN_LASTNAME ="lastName";
    static final String PQL_COLUMN_EMAIL ="email";
    static final String PQL_COLUMN_MOBILE_NUMBER ="mbNumber";
    public static final String PQL_COLUMN_DOCTORASSISTANTID="doctor_assistantid";
    public static final String PQL_COLUMN_LOCATIONID="locationId";
    public static final String PQL_COLUMN_MASTERDOCTORID="doctor_masterid";
    public static final String PQL_COLUMN_PATIENTID="patientid";
    public static final String PQL_COLUMN_QUEUEID="queueid";
    public static final String PQL_COLUMN_PROFILE_PIC="profilepic";
    public static final String PQL_COLUMN_ISWALKIN="isWalkIn";
    /**
     * Two separate date columns: queueDateandTime is declared DATE, which gets numeric affinity,
     * and queueDateTime is TEXT. A value such as a formatted date string that does not look like a
     * number stays text in either column.
     */
    public static final String PQL_COLUMN_QUEUEDATEANDTIME="queueDateandTime";
    public static final String PQL_COLUMN_ISDUMMYPATIENT="isdummypatient";
    public static final String PQL_COLUMN_QUEUEDATETIME="queueDateTime";
    public static final String PQL_COLUMN_ABHA_ADDRESS="abha_address";
    public static final String PQL_COLUMN_PATIENT_UNIQUEID="patientUniqueId";
    public static final String PQL_COLUMN_IS_FROM_SCAN_AND_SHARE="IsFromScanAndShare";


    /**
     * The patient list gains the pending amount, ABHA address and patient unique id columns under
     * the same names as the queue list, using the PQL_ constants. None of these three columns is
     * in CREATE_TABLE_PATIENT_LIST, so each reaches that table only through its ALTER, run once.
     */
    static final String TABLE_PATIENT_LIST_ADD_PENDING_AMOUNT_COLUMN = "ALTER TABLE "+TABLE_PATIENT_LIST+" ADD COLUMN "+PQL_COLUMN_PENDING_AMOUNT+" Text";
    static final String TABLE_PATIENT_QUEUE_LIST_ADD_PENDING_AMOUNT_COLUMN = "ALTER TABLE "+TABLE_PATIENT_QUEUE_LIST+" ADD COLUMN "+PQL_COLUMN_PENDING_AMOUNT+" Text";
    /**
     * Token number is added as int, which gives integer affinity, while pending amount is added as
     * Text. A token of 12 therefore sorts after 9, whereas a pending amount of "12" sorts before
     * "9".
     */
    static final String TABLE_PATIENT_QUEUE_LIST_ADD_TOKEN_NUMBER_COLUMN = "ALTER TABLE "+TABLE_PATIENT_QUEUE_LIST+" ADD COLUMN "+PQL_COLUMN_TOKEN_NUMBER+" int";
    static final String TABLE_PATIENT_LIST_PQL_COLUMN_ABHA_ADDRESS = "ALTER TABLE "+TABLE_PATIENT_LIST+" ADD COLUMN "+PQL_COLUMN_ABHA_ADDRESS+" Text";
    static final String TABLE_PATIENT_QUEUE_LIST_ADD_COLUMN_ABHA_ADDRESS= "ALTER TABLE "+TABLE_PATIENT_QUEUE_LIST+" ADD COLUMN "+PQL_COLUMN_ABHA_ADDRESS+" Text";

    static final String TABLE_PATIENT_LIST_PQL_COLUMN_PATIENT_UNIQUEID_COLUMN = "ALTER TABLE "+TABLE_PATIENT_LIST+" ADD COLUMN "+PQL_COLUMN_PATIENT_UNIQUEID+" Text";
    static final String TABLE_PATIENT_QUEUE_LIST_ADD_COLUMN_PATIENT_UNIQUEID = "ALTER TABLE "+TABLE_PATIENT_QUEUE_LIST+" ADD COLUMN "+PQL_COLUMN_PATIENT_UNIQUEID+" Text";
    /**
     * None of the five columns added to the queue list is in CREATE_TABLE_PATIENT_QUEUELIST, so a
     * newly created queue table needs all five ALTERs. Running any of them a second time fails,
     * because the column already exists.
     */
    static final String TABLE_PATIENT_QUEUE_LIST_ADD_COLUMN_IS_FROM_SCAN_AND_SHARE = "ALTER TABLE "+TABLE_PATIENT_QUEUE_LIST+" ADD COLUMN "+PQL_COLUMN_IS_FROM_SCAN_AND_SHARE+" Text";

    /**
     * These three ALTERs fail on a document table created from the current
     * CREATE_TABLE_DOCUMENT_LIST, which already has the columns. They succeed only on a table that
     * lacks them.
     */
    static final String TABLE_DOCUMENT_LIST_ADD_TAGS_COLUMN = "ALTER TABLE "+TABLE_DOCUMENT_LIST+" ADD COLUMN "+DL_DOCUMENT_TAGS+" TEXT";
    static final String TABLE_DOCUMENT_LIST_ADD_IS_HEALTH_DOCUMENT_COLUMN = "ALTER TABLE "+TABLE_DOCUMENT_LIST+" ADD COLUMN "+DL_IS_HEALTH_DOCUMENT+" BIT";
    static final String TABLE_DOCUMENT_LIST_ADD_IS_LINKED_COLUMN = "ALTER TABLE "+TABLE_DOCUMENT_LIST+" ADD COLUMN "+DL_IS_LINKED+" BIT";

    /**
     * IF NOT EXISTS makes this statement do nothing when the table is already there, even if the
     * stored table has fewer columns. Columns added to a CREATE later therefore reach existing
     * databases only through an ALTER. With AUTOINCREMENT, SQLite does not reuse the _id of a
     * deleted row.
     */
    public static final String CREATE_TABLE_PENDING_UPLOAD = "CREATE TABLE IF NOT EXISTS " + TABLE_PENDING_UPLOAD + " ("
            + " _id INTEGER primary key autoincrement, "
            + PU_DOCUMENTID + " TEXT NOT NULL,"
            + PU_MASTERID + " TEXT NOT NULL,"
            + PU_DOCTORASSIS_ID  + " TEXT,"
            + PU_CREATEDBY  + " TEXT,"
            + PU_PATIENTID_ID  + " TEXT,"
            + PU_NAME  + " TEXT,"
            + PU_TAGS  + " TEXT,"
            + PU_ISSHARE  + " TEXT,"
            + PU_DOCUMENTNAME  + " TEXT,"
            + PU_DOCUMENTORDER  + " TEXT,"
            + PU_FILE_PATH  + " TEXT,"
            + PU_KEY_NAME  + " TEXT,"
            + PU_UPLOADDATE  + " TEXT"
            + " )";

    /**
     * The column names in this statement are literals that equal the PQL_ constant values, for
     * example doctor_assistantid and isWalkIn. Only the assistant and master doctor ids are NOT
     * NULL. The five columns the queue ALTERs add are not listed here.
     */
    public static final String CREATE_TABLE_PATIENT_QUEUELIST="CREATE TABLE IF NOT EXISTS "+TABLE_PATIENT_QUEUE_LIST +"( " +
            "_id integer primary key autoincrement, "+
            "doctor_assistantid TEXT NOT NULL," +
            "doctor_masterid TEXT NOT NULL," +
            "patientid TEXT," +
            "queueid TEXT," +
            "firstName TEXT," +
            "lastName TEXT," +
            "locationId TEXT," +
            "profilepic TEXT," +
            "email TEXT," +
            "mbNumber TEXT," +
            "isWalkIn integer," +
            "queueDateandTime DATE," +
            "queueDateTime TEXT, "+
            "isdummypatient TEXT" +
            ") ";

    /**
     * An insert must supply the assistant id. The permission id may be NULL, and nothing stops the
     * same permission from being stored twice for one assistant.
     */
    static final String CREATE_TABLE_PERMISSION_LIST_BY_ASSISTANT = "CREATE TABLE IF NOT EXISTS " + TABLE_PERMISSION_LIST_BY_ASSISTANT + " ( "
            + "_id INTEGER primary key autoincrement, "
            + PLA_ASSISTANT_ID + " TEXT NOT NULL,"
            + PLA_PERMISSION_ID + " TEXT,"
            + PLA_PERMISSION_NAME + " TEXT,"
            + PLA_PERMISSION_IS_CHECKED + " BOOLEAN"
            + " )";
    static final String CREATE_TABLE_MASTER_PERMISSION = "CREATE TABLE IF NOT EXISTS " + TABLE_MASTER_PERMISSION_LIST + " ( "
            + "_id INTEGER primary key autoincrement, "
            + MPL_PERMISSION_ID + " TEXT NOT NULL,"
            + MPL_PERMISSION_NAME + " TEXT"
            + " )";
    /**
     * The column order here differs from the constant order above. Every column except _id is NOT
     * NULL, so inserts that give columns by name are unaffected by the order.
     */
    static final String CREATE_TABLE_ASSIGN_PERMISSION = "CREATE TABLE IF NOT EXISTS " + TABLE_ASSIGN_PERMISSION + "( "
            + "_id integer primary key autoincrement, "
                + PERMSSION_L_COLUMN_PERMISSION_ID + " TEXT NOT NULL,"
                + PERMSSION_L_COLUMN_PATIENT_MASTER_DOCTOR_ID + " TEXT NOT NULL,"
                + PERMSSION_L_COLUMN_PATIENT_DOCTORASSISTANT_ID + " TEXT NOT NULL,"
                + PERMSSION_L_COLUMN_PERMISSION_NAME + " TEXT NOT NULL"
            + ")";

    /**
     * The pending amount, ABHA address and patient unique id columns are not defined here. On a
     * new database they come only from the patient list ALTERs, run after this CREATE.
     */
    static final String CREATE_TABLE_PATIENT_LIST = "CREATE TABLE IF NOT EXISTS " + TABLE_PATIENT_LIST + "( "
            + "_id integer primary key autoincrement, "
            + PL_COLUMN_PATIENT_ID + " TEXT NOT NULL,"
            + PL_COLUMN_PATIENT_FIRST_NAME + " TEXT ,"
            + PL_COLUMN_PATIENT_LAST_NAME + " TEXT,"
            + PL_COLUMN_PATIENT_MB_NUMBER + " VARCHAR(10) ,"
            + PL_COLUMN_PATIENT_EMAIL + " VARCHAR(40) ,"
            + PL_COLUMN_PATIENT_AGE + " VARCHAR(40) ,"
            + PL_COLUMN_PATIENT_GENDER_ID + " INTEGER ,"
            + PL_COLUMN_PATIENT_DOB + " DATE,"
            + PL_COLUMN_PATIENT_LAST_VISIT + " DATE,"
            + PL_COLUMN_PATIENT_MASTER_DOCTOR_ID + " TEXT ,"
            + PL_COLUMN_PATIENT_PROFILE_URL + " TEXT ,"
            + PL_COLUMN_PATIENT_BLOODGROUP_ID + " INTEGER ,"
            + PL_COLUMN_PATIENT_AADHARNUMBER + " VARCHAR(12),"
            + PL_COLUMN_PATIENT_PINCODE + " VARCHAR(6) ,"
            + PL_COLUMN_PATIENT_PINCODE_ID + " TEXT ,"
            + PL_COLUMN_PATIENT_CITY + " VARCHAR(60) ,"
            + PL_COLUMN_PATIENT_CITY_ID + " TEXT ,"
            + PL_COLUMN_PATIENT_MASTER_MOBILE + " TEXT ,"
            + PL_COLUMN_PATIENT_MASTER_EMAIL + " TEXT ,"
            + PL_COLUMN_PATIENT_MEMBEROF_USERID + " TEXT ,"
            + PL_COLUMN_PATIENT_PROFILEIMGURL + " TEXT ,"
            + PL_COLUMN_PATIENT_IS_DELETED + " BIT ,"
            + PL_COLUMN_PATIENT_DOCTORASSISTANT_ID +" TEXT, "+
                PL_COLUMN_CURRENTMEDICATION +" Text, " +
                PL_COLUMN_MEDICALHISTORY +" Text, " +
                PL_COLUMN_EXISTINGCONDITION +" Text, " +
                PL_COLUMN_PATIENT_USERDETAILID +" Text, " +
                PL_COLUMN_PATIENT_ISINTEGRATED +" int" +
            " ) " ;

    static final String CREATE_TABLE_MEMBER_LIST = "CREATE TABLE IF NOT EXISTS " + TABLE_MEMBER_LIST + " ( "
            + "_id INTEGER primary key autoincrement, "
            + ML_MEMBER_ID + " TEXT NOT NULL,"
            + ML_MEMBER_FIRST_NAME + " Text,"
            + ML_MEMBER_LAST_NAME + " TEXT,"
            + ML_MEMBER_EMAIL + " TEXT,"
            + ML_MEMBER_RELATIONSHIP_ID + " TEXT,"
            + ML_MEMBER_MOBILE + " VARCHAR(10),"
            + ML_MEMBER_DOB + " TEXT,"
            + ML_MEMBER_GENDER + " INTEGER,"
            + ML_MEMBER_BLOOD_GROUP + " INTEGER,"
            + ML_MEMBER_PROFILE_PIC + " TEXT,"
            + ML_MEMBER_PATIENT_ID + " TEXT,"
            + ML_DOCTOR_ASSISTANT_ID + " TEXT,"
            + ML_MASTER_DOCTOR_ID + " TEXT"
            + " )";

    /**
     * The table has no UNIQUE on the assistant and location pair. Replacing a last-check time
     * means updating or deleting the existing row, not inserting another.
     */
    static final String CREATE_TABLE_DOCTOR_LASTCHECKDTM = "CREATE TABLE IF NOT EXISTS " + TABLE_DOCTOR_LASTCHECKDTM + " ( "
            + "_id INTEGER primary key autoincrement, "
            + DLCD_CL_DOCTORASSISTID + " TEXT NOT NULL,"
            + DLCD_CL_LOCATIONID + " TEXT NOT NULL,"
            + DLCD_CL_LASTCHECKDTM + " TEXT"
            + " )";

    /**
     * The HPR name column is listed here but the HPR number column is not. After this CREATE, only
     * TABLE_ASSISTANT_LIST_ADD_COLUMN_HPR_NUMBER can still be applied.
     */
    static final String CREATE_TABLE_ASSISTANT_LIST = "CREATE TABLE IF NOT EXISTS " + TABLE_ASSISTANT_LIST + "( "
            + "_id INTEGER primary key autoincrement, "
            + AL_COLUMN_ASSISTANT_ID + " TEXT NOT NULL,"
            + AL_COLUMN_ASSISTANT_FIRST_NAME + " TEXT,"
            + AL_COLUMN_ASSISTANT_LAST_NAME + " TEXT,"
            + AL_COLUMN_ASSISTANT_ADDRESS + " TEXT,"
            + AL_COLUMN_ASSISTANT_EMAIL + " TEXT,"
            + AL_COLUMN_ASSISTANT_MOBILE + " VARCHAR(10),"
            + AL_COLUMN_ASSISTANT_DOB + " TEXT,"
            + AL_COLUMN_ASSISTANT_PINCODE_ID + " TEXT,"
            + AL_COLUMN_ASSISTANT_PINCODE + " VARCHAR(6),"
            + AL_COLUMN_ASSISTANT_ROLE + " INTEGER,"
            + AL_COLUMN_ASSISTANT_PROFILE_PIC + " TEXT,"
            + AL_COLUMN_ASSISTANT_REG_STATE_ID + " TEXT,"
            + AL_COLUMN_ASSISTANT_REG_STATE + " TEXT,"
            + AL_COLUMN_ASSISTANT_REG_NO + " TEXT,"
            + AL_COLUMN_ASSISTANT_GENDER + " INTEGER,"
            + AL_COLUMN_ASSISTANT_DEGREE + " TEXT,"
            + AL_COLUMN_DOCTOR_ASSISTANT_ID + " TEXT,"
            + AL_COLUMN_MASTER_DOCTOR_ID + " TEXT, "
            + AL_COLUMN_HPR_NAME + " TEXT"
            + " )";

    /**
     * The table has no _id and no constraint, so every insert adds a row, duplicates included.
     */
    static final String CREATE_TABLE_INVESTIGATION_HINT = "CREATE TABLE IF NOT EXISTS " + TABLE_INVESTIGATION_HINT + " ( "
            + LL_COLUMN_INVESTIGATION_HINT_NAME + " TEXT"
            + ")";

    static final String CREATE_TABLE_DOCUMENT_DOWNLOAD_LIST = "CREATE TABLE IF NOT EXISTS " + TABLE_DOCUMENT_DOWNLOAD_LIST + " ( "
            + "_id INTEGER primary key autoincrement, "
            + COLUMN_DOWNLOAD_DOC_DOCUMENT_ID + " TEXT,"
            + COLUMN_DOWNLOAD_DOC_PATIENT_ID + " TEXT,"
            + COLUMN_DOWNLOAD_DOC_MASTER_DOCTOR__ID + " TEXT,"
            + COLUMN_DOWNLOAD_DOC_SECRET_KEY + " TEXT,"
            + COLUMN_DOWNLOAD_STATUS + " INTEGER,"
            + COLUMN_DOWNLOAD_TOTAL_FILE_SIZE + " INTEGER"
            + ")";

    /**
     * The table includes the isSync, tags, IsHealthDocument and IsLinked columns. Because this
     * CREATE already has the last three, the document list ALTERs are not run after it.
     */
    static final String CREATE_TABLE_DOCUMENT_LIST = "CREATE TABLE IF NOT EXISTS " + TABLE_DOCUMENT_LIST + " ( "
            + "_id INTEGER primary key autoincrement, "
            + DL_DOCUMENT_ID + " TEXT NOT NULL,"
            + DL_DOCUMENT_TYPE + " INTEGER,"
            + DL_DOCUMENT_DOCTOR_NAME + " TEXT,"
            + DL_TYPE_OF_REPORT + " TEXT,"
            + DL_DOCUMENT_DATE + " TEXT,"
            + DL_CLINICAL_NOTE + " TEXT,"
            + DL_UPLOADED_ON + " TEXT,"
            + DL_PATIENT_ID + " TEXT,"
            + DL_DOCTOR_ASSISTANT_ID + " TEXT,"
            + DL_MASTER_DOCTOR_ID + " TEXT,"
            + DL_IS_DOWNLOADED + " Boolean,"
            + DL_DOCUMENT_STATUS + " INTEGER,"
            + DL_COMPLAINTS + " TEXT,"
            + DL_OBSERVATION + " TEXT,"
            + DL_DIAGNOSIS + " TEXT,"
            + DL_LAB_NAME + " TEXT,"
            + DL_TYPE_OF_REPORT_ID + " TEXT,"
            +DL_IS_SYNC + " BIT,"
            + DL_DOCUMENT_TAGS + " TEXT,"
            + DL_IS_HEALTH_DOCUMENT + " BIT,"
            + DL_IS_LINKED + " BIT"
            + ")";

    /**
     * The table has no key column, so rows can be found only by their value or read in full.
     */
    static final String CREATE_TABLE_CERT_KEY = "CREATE TABLE IF NOT EXISTS " + TABLE_CERT_KEY + " ( "
            + COLUMN_CERT_KEY + " TEXT"
            + ")";

    /**
     * Neither column is NOT NULL or UNIQUE, so looking up a letter head by id can match several
     * rows.
     */
    static final String CREATE_TABLE_LETTER_HEAD = "CREATE TABLE IF NOT EXISTS " + TABLE_LETTER_HEAD + " ( "
            + COLUMN_LETTER_HEAD_ID + " TEXT,"
            + COLUMN_LETTER_HEAD_SECRET_KEY + " TEXT"
            + ")";

    /**
     * This CREATE already has the pincode, latitude, longitude, counter id and facility id
     * columns, which are the five that the location ALTERs add. Those ALTERs are therefore only
     * for older tables.
     */
    static final String CREATE_TABLE_LOCATION = "CREATE TABLE IF NOT EXISTS " + TABLE_LOCATION_LIST + "( "
            + "_id integer primary key autoincrement, "
            + LL_COLUMN_DCOTORASSISID + " TEXT NOT NULL,"
            + LL_COLUMN_MASTERDOCTORID + " TEXT NOT NULL,"
            + LL_COLUMN_LOCATIONID + " TEXT,"
            + LL_COLUMN_LOCATIONNAME + " TEXT,"
            + LL_COLUMN_ADDRESS1 + " TEXT,"
            + LL_COLUMN_ADDRESS2 + " TEXT,"
            + LL_COLUMN_ADDRESS3 + " TEXT,"
            + LL_COLUMN_CREATEDDTM + " TEXT,"
            + LL_COLUMN_UPDATEDDTM + " TEXT,"
            + LL_COLUMN_ISCHECKED + " BIT,"
            + LL_COLUMN_ISALLOCATED + " BIT,"
            + LL_COLUMN_MOBILENUMBER + " TEXT,"
            + LL_COLUMN_LOCATIONURL + " TEXT,"
            + LL_COLUMN_FACILITYID + " TEXT, "
            + LL_COLUMN_PINCODE + " TEXT, "
            + LL_COLUMN_LATITUDE + " TEXT, "
            + LL_COLUMN_LONGITUDE + " TEXT,"
            + LL_COLUMN_COUNTERID +" TEXT"
            + " )";

    /**
     * The doctor id is the only NOT NULL column. The column order in this statement differs from
     * the constant order, which does not matter for inserts and queries that name their columns.
     */
    static final String CREATE_TABLE_DOCOTOR_LIST="CREATE TABLE IF NOT EXISTS "+TABLE_DOCTOR_LIST +"( " +
            "_id integer primary key autoincrement, "+
            DL_COLUMN_DCOTORID + " TEXT NOT NULL," +
            DL_COLUMN_DCOTORFRISTNAME + " TEXT," +
            DL_COLUMN_LOCATIONID + " TEXT," +
            DL_COLUMN_IS_SELECTED+" BIT ," +
            DL_COLUMN_ASSISTDCOTORID + " TEXT," +
            DL_COLUMN_DCOTORLASTNAME + " TEXT" +
            " )";


    /**
     * The patient last name column is declared with a plain NULL constraint, so it may be empty,
     * unlike the first name before it. The slot, remark, recurring and dummy-patient columns are
     * TEXT, so their values compare as strings.
     */
    static final String CREATE_TABLE_APPOINTMENT="CREATE TABLE IF NOT EXISTS "+TABLE_APPOINTMENT_LIST +"( " +
            "_id integer primary key autoincrement, "+
            APL_COLUMN_APPOINTMENT_ID + " TEXT NOT NULL," +
            APL_COLUMN_APPOINTMENT_PATIENT_ID + " TEXT NOT NULL," +
            APL_COLUMN_APPOINTMENT_PATIENT_NAME + " TEXT NOT NULL," +
            APL_COLUMN_APPOINTMENT_PATIENT_FIRST_NAME + " TEXT NOT NULL," +
            APL_COLUMN_APPOINTMENT_PATIENT_LAST_NAME + " TEXT NULL," +
            APL_COLUMN_APPOINTMENT_DATETIME + " TEXT NOT NULL," +
            APL_COLUMN_APPOINTMENT_PATIENT_PROFILE + " TEXT," +
            APL_COLUMN_APPOINTMENT_LOCATION_ID + " TEXT," +
            APL_COLUMN_APPOINTMENT_MOBILENUMBER + " TEXT," +
            APL_COLUMN_APPOINTMENT_EMAIL + " TEXT," +
            APL_COLUMN_APPOINTMENT_MASTER_DOCTOR_ID + " TEXT," +
            APL_COLUMN_APPOINTMENT_DOCTOR_ASSISTANT_ID + " TEXT," +
            APL_COLUMN_APPOINTMENT_DOCTOR_NAME + " TEXT," +
            APL_COLUMN_APPOINTMENT_DOCTOR_ROLE + " TEXT," +
            APL_COLUMN_APPOINTMENT_ISDELETED + " BIT," +
            APL_COLUMN_APPOINTMENT_DATE + " DATE," +
            APL_COLUMN_APPOINTMENT_DOCTOR_ID + " TEXT," +
            APL_COLUMN_APPOINTMENT_IS_DUMMY_PATIENT + " TEXT," +
            APL_COLUMN_APPOINTMENT_TIME_SLOT_ID + " TEXT," +
            APL_COLUMN_APPOINTMENT_NO_OF_SLOTS_BOOKED + " TEXT," +
            APL_COLUMN_APPOINTMENT_REMARK + " TEXT," +
            APL_COLUMN_APPOINTMENT_IsRecurring + " Text"+


            ")";


    /**
     * The UNIQUE doctor id makes an insert of an id already present fail, unless the statement
     * names a conflict policy such as replace. SQLite still lets more than one row hold NULL in a
     * UNIQUE column.
     */
    static final String CREATE_TABLE_APPOINTMENT_DOCTOR_LIST="CREATE TABLE IF NOT EXISTS "+TABLE_APPOINTMENT_DOCTOR_LIST +"( " +
            "_id integer primary key autoincrement, "+
            ADL_COLUMN_APPOINTMENT_DOCTOR_ID + " TEXT UNIQUE," +
            ADL_COLUMN_APPOINTMENT_DOCTOR_NAME + " TEXT," +
            ADL_COLUMN_APPOINTMENT_DOCTOR_ROLE + " INTEGER," +
            ADL_COLUMN_APPOINTMENT_MASTER_DOCTOR + " TEXT" +

            ")";


}
