/*
 * Turns an integer layout id and an inflated view into the matching ViewDataBinding object, and
 * answers the reverse lookups a DataBinderMapper must provide. A layout id first becomes a small
 * internal id from 1 to 123 through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then reads the view's
 * tag and picks one of three helper switches by internal id range. Each helper checks the tag
 * string before it constructs the binding class for that layout. LayoutTagMap works the other way,
 * from a tag string back to its layout id, and BrIdLookup turns binding variable ids into names.
 * All tables are static and filled in static initializers, so adding a layout means changing the
 * constant, the lookup, one helper, one getDataBinder case group and LayoutTagMap together.
 */
package apps.driefcasefordoctors.com;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding.SpinnerListBinding;
import app.databinding.InvestigationDynamicBinding;
import app.databinding.LargeFormBinding;
import app.databinding.SimpleFormBinding;
import app.databinding.ListItemBinding;
import app.databinding.ProfileFormBinding;
import app.databinding.DetailFormBinding;
import app.databinding.FragmentNewAppointmentSlotBindingImpl;
import app.databinding.AppointmentsActivityBindingImpl;
import app.databinding.SearchBinding;
import app.databinding.SwipeFabBinding;
import app.databinding.FilterFormBinding;
import app.databinding.FormSpinnerBinding;
import app.databinding.RecyclerListBinding;
import app.databinding.ActivityPatientQuetionListBindingImpl;
import app.databinding.ActionListBinding;
import app.databinding.FabEditBinding;
import app.databinding.DrawerMainBinding;
import app.databinding.RecyclerPanelBinding;
import app.databinding.CalendarDetailBinding;
import app.databinding.PatientQuestionLayoutBindingImpl;
import app.databinding.ConsentListActivityBindingImpl;
import app.databinding.CalendarPickerFormBinding;
import app.databinding.RadioOptionsBinding;
import app.databinding.SettingsBinding;
import app.databinding.LoginFormBinding;
import app.databinding.FilterBinding;
import app.databinding.PdfViewerBinding;
import app.databinding.ContentFragmentInvestigationDyanmicNewBindingImpl;
import app.databinding.ListFabBinding;
import app.databinding.VideoPlayerBindingImpl;
import app.databinding.RefreshListBindingImpl;
import app.databinding.SettingsFormBindingImpl;
import app.databinding.ListScreenBindingImpl;
import app.databinding.PrescriptionRemarkActivityBindingImpl;
import app.databinding.EditFormBindingImpl;
import app.databinding.HeaderBindingImpl;
import app.databinding.PagerTabLayoutBinding;
import app.databinding.SpinnerFormBinding;
import app.databinding.CreateAbhaProfileActivityBindingImpl;
import app.databinding.ProfileListBinding;
import app.databinding.PagerTabBinding;
import app.databinding.SwitchFormBinding;
import app.databinding.FormLayoutBindingImpl;
import app.databinding.ProfileLayoutBindingImpl;
import app.databinding.ContactFormBindingImpl;
import app.databinding.RadioOptionsBindingImpl;
import app.databinding.ExpandableListBindingImpl;
import app.databinding.ExpandableListBinding;
import app.databinding.SearchResultsBinding;
import app.databinding.FragmentPatientMedicalInformationBindingImpl;
import app.databinding.ActivitySettingBinding;
import app.databinding.FilterPanelBinding;
import app.databinding.OptionsBinding;
import app.databinding.RecyclerBindingImpl;
import app.databinding.ScaleImageBindingImpl;
import app.databinding.ExpandableSearchBindingImpl;
import app.databinding.FormBindingImpl;
import app.databinding.SpinnerBindingImpl;
import app.databinding.InfoRowBinding;
import app.databinding.RecyclerFormBinding;
import app.databinding.CardFormBinding;
import app.databinding.ProfileFormBinding3;
import app.databinding.ScheduleFormBinding;
import app.databinding.RecyclerItemBinding;
import app.databinding.HprRegisterActivityBindingImpl;
import app.databinding.ProfileFormBinding4;
import app.databinding.CardInputBinding;
import app.databinding.AppointmentFormBinding;
import app.databinding.ProfileBinding;
import app.databinding.EditTextBinding;
import app.databinding.RadioCardBinding;
import app.databinding.HprRegisterWithoutHprBindingImpl;
import app.databinding.SupplierActivityBindingImpl;
import app.databinding.CalendarBinding2;
import app.databinding.DoctorFormListLayoutBindingImpl;
import app.databinding.ButtonRecyclerItemBinding;
import app.databinding.TokenSettingActivityBindingImpl;
import app.databinding.SearchPanelBinding;
import app.databinding.ExpandableListBinding6;
import app.databinding.IconGridBinding;
import app.databinding.FragmentPatientInformationBindingImpl;
import app.databinding.ImageListBindingImpl;
import app.databinding.ProductInvoiceListActivityBindingImpl;
import app.databinding.ScaleImageBinding;
import app.databinding.WebPageBinding;
import app.databinding.DoctorTokenAppointmentSettingBindingImpl;
import app.databinding.ActivityExistingQuetionListBindingImpl;
import app.databinding.PdfPanelBinding;
import app.databinding.BillBlankReceiptBindingImpl;
import app.databinding.PdfWebBinding;
import app.databinding.ButtonListItemBinding;
import app.databinding.BillDisplayAllInvoiceActivityBindingImpl;
import app.databinding.ExternalPaymentLinkActivityBindingImpl;
import app.databinding.CardItemBinding;
import app.databinding.CoordinatorListBinding;
import app.databinding.ActivityDocumentLinkSettingBindingImpl;
import app.databinding.BillInvoiceNumberLayoutBindingImpl;
import app.databinding.FloatingMenuBinding;
import app.databinding.ImageTextBinding;
import apps.driefcasefordoctors.com.databinding.JuniorDoctorBindingImpl;
import app.databinding.BillLayoutBindingImpl;
import app.databinding.ProgressFormBinding;
import app.databinding.BillReceiptActivityBindingImpl;
import app.databinding.FragmentContactUsBindingImpl;
import app.databinding.EditorBinding;
import app.databinding.NewClockAppointmentBinding;
import app.databinding.SimpleImageBindingImpl;
import app.databinding.FormBindingBaseImpl;
import app.databinding.ExpandableListBinding2;
import app.databinding.ListLayoutBindingImpl;
import app.databinding.SwipeListBindingImpl;
import app.databinding.FormBinding;
import app.databinding.FormBinding3;
import app.databinding.ImageListBinding3;
import app.databinding.ListPanelBinding;
import databinding.LargeButtonListItemBinding;
import app.databinding.CalendarBinding;
import app.databinding.ExpandableListBinding5;
import app.databinding.ExpandableListBinding4;
import app.databinding.DetailScreenBindingImpl;
import app.databinding.ActivityDoctorQuestionListBindingImpl;
import app.databinding.FramedDetailBinding;
import databinding.HealthcardBindingImpl;
import databinding.ConsentRequestActivityBindingImpl;

/**
 * Holds no instance fields, so any number of instances give the same answers. Lookups run in two
 * directions: getDataBinder goes from layout id to binding, and getLayoutId goes from tag string
 * to layout id. The two must agree. The exact string a helper demands for a layout is the key
 * LayoutTagMap maps back to that layout's R.layout value, so editing one side alone leaves the two
 * lookups inconsistent.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal ids start at 1, not 0, because INTERNAL_LAYOUT_ID_LOOKUP.get returns 0 for a layout
   * it does not hold, and getDataBinder treats any value not above 0 as unknown. A constant set to
   * 0 would make its layout unreachable. The value also chooses the helper: 1 to 50 go to
   * internalGetViewDataBinding0, 51 to 100 to internalGetViewDataBinding1, and 101 upward to
   * internalGetViewDataBinding2.
   */
  private static final int LAYOUT_ABHAADDRESSDETAILACTIVITY = 1;

  private static final int LAYOUT_ACTIVITYABOUTUS = 2;

  private static final int LAYOUT_ACTIVITYADDEDITPATIENTNEW = 3;

  private static final int LAYOUT_ACTIVITYADDJUNIORDOCTOR = 4;

  private static final int LAYOUT_ACTIVITYADDLOCATION = 5;

  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 6;

  private static final int LAYOUT_ACTIVITYCONTACTUS = 7;

  private static final int LAYOUT_ACTIVITYCREATEEDITASSISTANT = 8;

  private static final int LAYOUT_ACTIVITYDASHBOARD = 9;

  private static final int LAYOUT_ACTIVITYDOCTORQUESTIONLIST = 10;

  private static final int LAYOUT_ACTIVITYDOCUMENTLINKSETTING = 11;

  private static final int LAYOUT_ACTIVITYDOCUMENTUPLOAD = 12;

  private static final int LAYOUT_ACTIVITYEDITMASTERDOCTOR = 13;

  private static final int LAYOUT_ACTIVITYEXISTINGQUETIONLIST = 14;

  private static final int LAYOUT_ACTIVITYFORGOTPASSWORD = 15;

  private static final int LAYOUT_ACTIVITYHEALTHCARD = 16;

  private static final int LAYOUT_ACTIVITYMEDICALINFOHISTORY = 17;

  private static final int LAYOUT_ACTIVITYNAVIGATION = 18;

  private static final int LAYOUT_ACTIVITYPATIENTINFO = 19;

  private static final int LAYOUT_ACTIVITYPATIENTQUETIONLIST = 20;

  private static final int LAYOUT_ACTIVITYPDFVIEW = 21;

  private static final int LAYOUT_ACTIVITYPENDINGUPLOADS = 22;

  private static final int LAYOUT_ACTIVITYPRESCRIPTION = 23;

  private static final int LAYOUT_ACTIVITYPRESCRIPTIONSETTING = 24;

  private static final int LAYOUT_ACTIVITYPREVIEWPRESCRIPTION = 25;

  private static final int LAYOUT_ACTIVITYSEARCH = 26;

  private static final int LAYOUT_ACTIVITYSETTING = 27;

  private static final int LAYOUT_ACTIVITYSETUPLETTERHEAD = 28;

  private static final int LAYOUT_ACTIVITYSHOWMEDICALINFO = 29;

  private static final int LAYOUT_ACTIVITYVACCINEMAIN = 30;

  private static final int LAYOUT_ACTIVITYVERIFICATIONCODE = 31;

  private static final int LAYOUT_ADHOCAPPOINTMENTACTIVITY = 32;

  private static final int LAYOUT_ADDDIETFORMQUESTIONLAYOUT = 33;

  private static final int LAYOUT_ANALYSISREPORTACTIVITY = 34;

  private static final int LAYOUT_BILLBLANKRECEIPT = 35;

  private static final int LAYOUT_BILLDISPLAYALLINVOICEACTIVITY = 36;

  private static final int LAYOUT_BILLINVOICENUMBERLAYOUT = 37;

  private static final int LAYOUT_BILLLAYOUT = 38;

  private static final int LAYOUT_BILLRECEIPTACTIVITY = 39;

  private static final int LAYOUT_BILLSERVICEPROVIDERACTIVITY = 40;

  private static final int LAYOUT_BILLINGINVOICELAYOUT = 41;

  private static final int LAYOUT_BILLINGSERVICESACTIVITY = 42;

  private static final int LAYOUT_COMPLAINTPARAMETERACTIVITY = 43;

  private static final int LAYOUT_CONSENTDETAILACTIVITY = 44;

  private static final int LAYOUT_CONSENTLISTACTIVITY = 45;

  private static final int LAYOUT_CONSENTREQUESTACTIVITY = 46;

  /**
   * content_fragment_investigation_dyanmic_new (47) and fragment_investigation_dyanamic_new (68)
   * are two separate layouts, each with its own id, tag string and binding class. Id 47 builds
   * ContentFragmentInvestigationDyanmicNewBindingImpl and id 68 builds
   * InvestigationDynamicBinding.
   */
  private static final int LAYOUT_CONTENTFRAGMENTINVESTIGATIONDYANMICNEW = 47;

  private static final int LAYOUT_CREATEABHAACTIVITY = 48;

  private static final int LAYOUT_CREATEABHAADDRESSACTIVITY = 49;

  /**
   * Id 50 closes the first range. A constant whose value falls in 1 to 50 must have its case in
   * internalGetViewDataBinding0 and be listed in the first case group of getDataBinder.
   */
  private static final int LAYOUT_CREATEABHAPROFILEACTIVITY = 50;

  /**
   * Id 51 opens the second range, 51 to 100, which internalGetViewDataBinding1 serves. This layout
   * is the first case in that helper's switch.
   */
  private static final int LAYOUT_CREATEPATIENTWITHABHAUSINGMOBILE = 51;

  private static final int LAYOUT_DEFAULTTABSETTINGACTIVITY = 52;

  private static final int LAYOUT_DELETEACCOUNTACTIVITY = 53;

  private static final int LAYOUT_DIETFORMFORPATIENT = 54;

  private static final int LAYOUT_DIETFORMLAYOUT = 55;

  private static final int LAYOUT_DIETFORMLISTLAYOUT = 56;

  private static final int LAYOUT_DISPLAYABHACARDACTIVITY = 57;

  private static final int LAYOUT_DOCTORFORMLISTLAYOUT = 58;

  private static final int LAYOUT_DOCTORQUESTIONLISTLAYOUT = 59;

  private static final int LAYOUT_DOCTORTOKENAPPOINTMENTSETTING = 60;

  private static final int LAYOUT_DOCUMENTVIEWACTIVITY = 61;

  private static final int LAYOUT_EXTERNALPAYMENTLINKACTIVITY = 62;

  private static final int LAYOUT_FRAGMENTABOUTUSMAIN = 63;

  private static final int LAYOUT_FRAGMENTAPPOINTMENTLIST = 64;

  private static final int LAYOUT_FRAGMENTBOOKAPPOINTMENT = 65;

  private static final int LAYOUT_FRAGMENTCONTACTUS = 66;

  private static final int LAYOUT_FRAGMENTINVESTIGATION = 67;

  private static final int LAYOUT_FRAGMENTINVESTIGATIONDYANAMICNEW = 68;

  private static final int LAYOUT_FRAGMENTINVESTIGATIONNEW = 69;

  private static final int LAYOUT_FRAGMENTLISTASSISTANT = 70;

  private static final int LAYOUT_FRAGMENTMEDICATION = 71;

  private static final int LAYOUT_FRAGMENTNEWAPPOINTMENTSLOT = 72;

  private static final int LAYOUT_FRAGMENTNEWAPPOINTMNET = 73;

  private static final int LAYOUT_FRAGMENTNEWAPPOINTMNETUPDATE = 74;

  private static final int LAYOUT_FRAGMENTNOTE = 75;

  private static final int LAYOUT_FRAGMENTPATIENTDOCUMENTSANDNOTES = 76;

  private static final int LAYOUT_FRAGMENTPATIENTHEALTH = 77;

  private static final int LAYOUT_FRAGMENTPATIENTHEALTHCARD = 78;

  private static final int LAYOUT_FRAGMENTPATIENTINFORMATION = 79;

  private static final int LAYOUT_FRAGMENTPATIENTLIST = 80;

  /**
   * fragment_patient_medical_info (81) and fragment_patient_medical_information (82) are separate
   * layouts. Id 81 builds ExpandableListBindingImpl and id 82 builds
   * FragmentPatientMedicalInformationBindingImpl, so a change to one screen's binding does not
   * touch the other.
   */
  private static final int LAYOUT_FRAGMENTPATIENTMEDICALINFO = 81;

  private static final int LAYOUT_FRAGMENTPATIENTMEDICALINFORMATION = 82;

  private static final int LAYOUT_FRAGMENTPATIENTQUEUE = 83;

  private static final int LAYOUT_FRAGMENTSETUPAPPOINTMENTS = 84;

  private static final int LAYOUT_HPRCREATEANDREGISTERFRAGMENT = 85;

  private static final int LAYOUT_HPRREGISTERACTIVITY = 86;

  private static final int LAYOUT_HPRREGISTERFROMHPR = 87;

  private static final int LAYOUT_HPRREGISTERWITHOUTHPR = 88;

  private static final int LAYOUT_INVESTIGATIONSETTING = 89;

  private static final int LAYOUT_INVESTIGATIONSETTINGLIST = 90;

  private static final int LAYOUT_MANUFACTUREACTIVITY = 91;

  private static final int LAYOUT_MEDICATIONSETTING = 92;

  private static final int LAYOUT_MEDICATIONSETTINGLIST = 93;

  private static final int LAYOUT_NAVHEADERNAVIGATION = 94;

  private static final int LAYOUT_NEWCALENDARAPPOINTMENT = 95;

  private static final int LAYOUT_NEWCLOCKAPPOINTMENT = 96;

  private static final int LAYOUT_NEWFRAGMENTMEDICATION = 97;

  private static final int LAYOUT_OVERALLANALYSISREPORTACTIVITY = 98;

  private static final int LAYOUT_PATIENTFORMDOWNLOADACTIVITY = 99;

  /**
   * Id 100 closes the second range. The next constant, 101, is the first one handled by
   * internalGetViewDataBinding2.
   */
  private static final int LAYOUT_PATIENTHISTORYACTIVITY = 100;

  private static final int LAYOUT_PATIENTQUESTIONLAYOUT = 101;

  private static final int LAYOUT_PATIENTUNIQUEIDSETTINGLAYOUT = 102;

  private static final int LAYOUT_PAYMENTSETTINGACTIVITY = 103;

  private static final int LAYOUT_PLAYVIDEOACTIVITY = 104;

  private static final int LAYOUT_PRESCRIPTIONREMARKACTIVITY = 105;

  private static final int LAYOUT_PRODUCTDETAILACTIVITY = 106;

  private static final int LAYOUT_PRODUCTINFOACTIVITY = 107;

  private static final int LAYOUT_PRODUCTINVOICEDETAILACTIVITY = 108;

  private static final int LAYOUT_PRODUCTINVOICELISTACTIVITY = 109;

  private static final int LAYOUT_PRODUCTLISTACTIVITY = 110;

  private static final int LAYOUT_QRCODEACTIVITY = 111;

  private static final int LAYOUT_RECURRINGAPPOINTMENTACTIVITY = 112;

  private static final int LAYOUT_RECYCLERAPPOINTMENT = 113;

  private static final int LAYOUT_SUPPLIERACTIVITY = 114;

  private static final int LAYOUT_TOKENSETTINGACTIVITY = 115;

  private static final int LAYOUT_UPLOADSIGNATURE = 116;

  /**
   * Id 117 ends the run of values that rise in step with the alphabetical order of the layout
   * names. The constants after it take 118 to 123, and those values are not in source order.
   */
  private static final int LAYOUT_VIEWDOCUMENTACTIVITY = 117;

  // PatientVaccineListFragment's layout (ExpandableListBinding4), added after the generated ids.
  private static final int LAYOUT_EXPANDABLELIST = 118;
  // AppointmentsActivity's layout (AppointmentsActivityBindingImpl).
  private static final int LAYOUT_APPOINTMENTSACTIVITY = 119;
  /**
   * Value 123 is declared ahead of 120, 121 and 122. Only the value matters, not where the
   * constant sits. All 123 values must still stay distinct, because every constant is a case label
   * in the switch of getDataBinder, and Java rejects two case labels with the same value in one
   * switch.
   */
  private static final int LAYOUT_FRAGMENTPATIENTFORM = 123;

  private static final int LAYOUT_DETAILSCREEN = 120;

  private static final int LAYOUT_FRAGMENTPATIENTINFO = 121;

  /**
   * With 1 to 123 taken, a new layout needs an unused value such as 124, a case in the third group
   * of getDataBinder, a case in internalGetViewDataBinding2, and entries in both
   * INTERNAL_LAYOUT_ID_LOOKUP and LayoutTagMap. Without the lookup entry, getDataBinder returns
   * null for that layout at once. Without the helper case, the helper falls through to its own
   * null.
   */
  private static final int LAYOUT_HEALTHCARD = 122;

  // Maps layout resource ids to the internal ids above.
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(117);

  static {
    // Each put keys on an R.layout value and stores the internal constant for it. The 117 passed
    // to the SparseIntArray constructor is only a starting capacity; the array grows as needed, so
    // all 123 puts here are kept. Example: R.layout.activity_navigation maps to 18, which
    // getDataBinder sends to internalGetViewDataBinding0, and that helper yields a
    // DrawerMainBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.abha_address_detail_activity, LAYOUT_ABHAADDRESSDETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_edit_patient_new, LAYOUT_ACTIVITYADDEDITPATIENTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_junior_doctor, LAYOUT_ACTIVITYADDJUNIORDOCTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_location, LAYOUT_ACTIVITYADDLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact_us, LAYOUT_ACTIVITYCONTACTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_edit_assistant, LAYOUT_ACTIVITYCREATEEDITASSISTANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dash_board, LAYOUT_ACTIVITYDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_doctor_question_list, LAYOUT_ACTIVITYDOCTORQUESTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_document_link_setting, LAYOUT_ACTIVITYDOCUMENTLINKSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_document_upload, LAYOUT_ACTIVITYDOCUMENTUPLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_master_doctor, LAYOUT_ACTIVITYEDITMASTERDOCTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_existing_quetion_list, LAYOUT_ACTIVITYEXISTINGQUETIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forgot_password, LAYOUT_ACTIVITYFORGOTPASSWORD);
    // activity_health_card (16), fragment_patient_health_card (78) and healthcard (122) are three
    // distinct keys. They build HeaderBindingImpl, ScaleImageBindingImpl and HealthcardBindingImpl
    // respectively.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_health_card, LAYOUT_ACTIVITYHEALTHCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_medical_info_history, LAYOUT_ACTIVITYMEDICALINFOHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_navigation, LAYOUT_ACTIVITYNAVIGATION);
    // activity_patient_info (19), fragment_patient_information (79) and fragment_patient_info
    // (121) are three distinct keys, each with its own id. They build FramedDetailBinding,
    // FragmentPatientInformationBindingImpl and ProfileListBinding respectively.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_patient_info, LAYOUT_ACTIVITYPATIENTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_patient_quetion_list, LAYOUT_ACTIVITYPATIENTQUETIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pdf_view, LAYOUT_ACTIVITYPDFVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pending_uploads, LAYOUT_ACTIVITYPENDINGUPLOADS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_prescription, LAYOUT_ACTIVITYPRESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_prescription_setting, LAYOUT_ACTIVITYPRESCRIPTIONSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_preview_prescription, LAYOUT_ACTIVITYPREVIEWPRESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setup_letter_head, LAYOUT_ACTIVITYSETUPLETTERHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_show_medical_info, LAYOUT_ACTIVITYSHOWMEDICALINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vaccine_main, LAYOUT_ACTIVITYVACCINEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verification_code, LAYOUT_ACTIVITYVERIFICATIONCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_hoc_appointment_activity, LAYOUT_ADHOCAPPOINTMENTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_diet_form_question_layout, LAYOUT_ADDDIETFORMQUESTIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.analysis_report_activity, LAYOUT_ANALYSISREPORTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bill_blank_receipt, LAYOUT_BILLBLANKRECEIPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bill_display_all_invoice_activity, LAYOUT_BILLDISPLAYALLINVOICEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bill_invoice_number_layout, LAYOUT_BILLINVOICENUMBERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bill_layout, LAYOUT_BILLLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bill_receipt_activity, LAYOUT_BILLRECEIPTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bill_service_provider_activity, LAYOUT_BILLSERVICEPROVIDERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.billing_invoice_layout, LAYOUT_BILLINGINVOICELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.billing_services_activity, LAYOUT_BILLINGSERVICESACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.complaint_parameter_activity, LAYOUT_COMPLAINTPARAMETERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.consent_detail_activity, LAYOUT_CONSENTDETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.consent_list_activity, LAYOUT_CONSENTLISTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.consent_request_activity, LAYOUT_CONSENTREQUESTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_fragment_investigation_dyanmic_new, LAYOUT_CONTENTFRAGMENTINVESTIGATIONDYANMICNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.create_abha_activity, LAYOUT_CREATEABHAACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.create_abha_address_activity, LAYOUT_CREATEABHAADDRESSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.create_abha_profile_activity, LAYOUT_CREATEABHAPROFILEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.create_patient_with_abha_using_mobile, LAYOUT_CREATEPATIENTWITHABHAUSINGMOBILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.default_tab_setting_activity, LAYOUT_DEFAULTTABSETTINGACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delete_account_activity, LAYOUT_DELETEACCOUNTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diet_form_for_patient, LAYOUT_DIETFORMFORPATIENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diet_form_layout, LAYOUT_DIETFORMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diet_form_list_layout, LAYOUT_DIETFORMLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.display_abha_card_activity, LAYOUT_DISPLAYABHACARDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.doctor_form_list_layout, LAYOUT_DOCTORFORMLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.doctor_question_list_layout, LAYOUT_DOCTORQUESTIONLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.doctor_token_appointment_setting, LAYOUT_DOCTORTOKENAPPOINTMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.document_view_activity, LAYOUT_DOCUMENTVIEWACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.external_payment_link_activity, LAYOUT_EXTERNALPAYMENTLINKACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about_us_main, LAYOUT_FRAGMENTABOUTUSMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_appointment_list, LAYOUT_FRAGMENTAPPOINTMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_book_appointment, LAYOUT_FRAGMENTBOOKAPPOINTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contact_us, LAYOUT_FRAGMENTCONTACTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_investigation, LAYOUT_FRAGMENTINVESTIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_investigation_dyanamic_new, LAYOUT_FRAGMENTINVESTIGATIONDYANAMICNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_investigation_new, LAYOUT_FRAGMENTINVESTIGATIONNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_list_assistant, LAYOUT_FRAGMENTLISTASSISTANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_medication, LAYOUT_FRAGMENTMEDICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_appointment_slot, LAYOUT_FRAGMENTNEWAPPOINTMENTSLOT);
    // fragment_new_appointmnet (73) and fragment_new_appointmnet_update (74) build
    // CalendarDetailBinding and CalendarPickerFormBinding. fragment_new_appointment_slot (72),
    // spelled differently, is a third layout that builds FragmentNewAppointmentSlotBindingImpl.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_appointmnet, LAYOUT_FRAGMENTNEWAPPOINTMNET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_appointmnet_update, LAYOUT_FRAGMENTNEWAPPOINTMNETUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_note, LAYOUT_FRAGMENTNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_patient_documents_and_notes, LAYOUT_FRAGMENTPATIENTDOCUMENTSANDNOTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_patient_health, LAYOUT_FRAGMENTPATIENTHEALTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_patient_health_card, LAYOUT_FRAGMENTPATIENTHEALTHCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_patient_information, LAYOUT_FRAGMENTPATIENTINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_patient_list, LAYOUT_FRAGMENTPATIENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_patient_medical_info, LAYOUT_FRAGMENTPATIENTMEDICALINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_patient_medical_information, LAYOUT_FRAGMENTPATIENTMEDICALINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_patient_queue, LAYOUT_FRAGMENTPATIENTQUEUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_set_up_appointments, LAYOUT_FRAGMENTSETUPAPPOINTMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hpr_create_and_register_fragment, LAYOUT_HPRCREATEANDREGISTERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hpr_register_activity, LAYOUT_HPRREGISTERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hpr_register_from_hpr, LAYOUT_HPRREGISTERFROMHPR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hpr_register_without_hpr, LAYOUT_HPRREGISTERWITHOUTHPR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.investigation_setting, LAYOUT_INVESTIGATIONSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.investigation_setting_list, LAYOUT_INVESTIGATIONSETTINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.manufacture_activity, LAYOUT_MANUFACTUREACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.medication_setting, LAYOUT_MEDICATIONSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.medication_setting_list, LAYOUT_MEDICATIONSETTINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nav_header_navigation, LAYOUT_NAVHEADERNAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_calendar_appointment, LAYOUT_NEWCALENDARAPPOINTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_clock_appointment, LAYOUT_NEWCLOCKAPPOINTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_fragment_medication, LAYOUT_NEWFRAGMENTMEDICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.overall_analysis_report_activity, LAYOUT_OVERALLANALYSISREPORTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.patient_form_download_activity, LAYOUT_PATIENTFORMDOWNLOADACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.patient_history_activity, LAYOUT_PATIENTHISTORYACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.patient_question_layout, LAYOUT_PATIENTQUESTIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.patient_unique_id_setting_layout, LAYOUT_PATIENTUNIQUEIDSETTINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_setting_activity, LAYOUT_PAYMENTSETTINGACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.play_video_activity, LAYOUT_PLAYVIDEOACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.prescription_remark_activity, LAYOUT_PRESCRIPTIONREMARKACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_detail_activity, LAYOUT_PRODUCTDETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_info_activity, LAYOUT_PRODUCTINFOACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_invoice_detail_activity, LAYOUT_PRODUCTINVOICEDETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_invoice_list_activity, LAYOUT_PRODUCTINVOICELISTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_list_activity, LAYOUT_PRODUCTLISTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qr_code_activity, LAYOUT_QRCODEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recurring_appointment_activity, LAYOUT_RECURRINGAPPOINTMENTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_appointment, LAYOUT_RECYCLERAPPOINTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.supplier_activity, LAYOUT_SUPPLIERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.token_setting_activity, LAYOUT_TOKENSETTINGACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.upload_signature, LAYOUT_UPLOADSIGNATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_document_activity, LAYOUT_VIEWDOCUMENTACTIVITY);
    // The last six puts carry ids 118, 119, 123, 120, 121 and 122, in that order. A SparseIntArray
    // keeps its keys sorted, so the order of puts has no effect on lookups. Each R.layout value
    // must still appear only once, because a second put with the same key would replace the
    // earlier internal id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.expandable_list, LAYOUT_EXPANDABLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appointments_activity, LAYOUT_APPOINTMENTSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_patientform, LAYOUT_FRAGMENTPATIENTFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.detail_screen, LAYOUT_DETAILSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_patient_info, LAYOUT_FRAGMENTPATIENTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.healthcard, LAYOUT_HEALTHCARD);
  }

  /**
   * Builds the binding for internal ids 1 to 50. The only caller is getDataBinder, which has
   * already thrown for a null tag. Each case still compares the tag with the exact string for its
   * layout, and throws IllegalArgumentException naming the layout and the received tag before any
   * binding object is made. On success it returns a new binding built from the component and the
   * view.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent bindingComponent,
      View view, int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_ABHAADDRESSDETAILACTIVITY: {
        // The equals call is made on the string literal, so the check cannot raise a
        // NullPointerException even for a null tag. Any tag other than this exact string,
        // including one with a different suffix, ends in IllegalArgumentException rather than a
        // binding.
        if (!"layout/abha_address_detail_activity_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for abha_address_detail_activity is invalid. Received: " + tag);
        }
        // The same ProfileFormBinding3 class is built for activity_add_edit_patient_new (id 3)
        // just below. A change to that class reaches both layouts.
        return new ProfileFormBinding3(bindingComponent, view);
      }
      case  LAYOUT_ACTIVITYABOUTUS: {
        // The message echoes the tag the view actually carries. For example, a view inflated from
        // activity_setting but passed with R.layout.activity_about_us reaches this case and fails
        // with "Received: layout/activity_setting_0", which points at the mismatched layout.
        if (!"layout/activity_about_us_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        return new SimpleImageBindingImpl(bindingComponent, view);
      }
      case  LAYOUT_ACTIVITYADDEDITPATIENTNEW: {
        if (!"layout/activity_add_edit_patient_new_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_add_edit_patient_new is invalid. Received: " + tag);
        }
        return new ProfileFormBinding3(bindingComponent, view);
      }
      case  LAYOUT_ACTIVITYADDJUNIORDOCTOR: {
        if (!"layout/activity_add_junior_doctor_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_add_junior_doctor is invalid. Received: " + tag);
        }
        // JuniorDoctorBindingImpl is imported from the apps.driefcasefordoctors.com.databinding
        // package, while most bindings built in this class come from app.databinding.
        return new JuniorDoctorBindingImpl(bindingComponent, view);
      }
      case  LAYOUT_ACTIVITYADDLOCATION: {
        if (!"layout/activity_add_location_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_add_location is invalid. Received: " + tag);
        }
        return new FabEditBinding(bindingComponent, view);
      }
      case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
        if (!"layout/activity_change_password_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
        }
        return new EditTextBinding(bindingComponent, view);
      }
      case  LAYOUT_ACTIVITYCONTACTUS: {
        if (!"layout/activity_contact_us_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_contact_us is invalid. Received: " + tag);
        }
        return new IconGridBinding(bindingComponent, view);
      }
      case  LAYOUT_ACTIVITYCREATEEDITASSISTANT: {
        if (!"layout/activity_create_edit_assistant_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_create_edit_assistant is invalid. Received: " + tag);
        }
        // activity_create_edit_assistant builds FormBindingBaseImpl, while
        // activity_document_upload (id 12) builds FormBindingImpl. The two class names differ only
        // by "Base", so check which class a layout uses before editing either one.
        return new FormBindingBaseImpl(bindingComponent, view);
      }
      case  LAYOUT_ACTIVITYDASHBOARD: {
        if (!"layout/activity_dash_board_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_dash_board is invalid. Received: " + tag);
        }
        return new PagerTabLayoutBinding(bindingComponent, view);
      }
      case  LAYOUT_ACTIVITYDOCTORQUESTIONLIST: {
        if (!"layout/activity_doctor_question_list_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_doctor_question_list is invalid. Received: " + tag);
        }
        return new ActivityDoctorQuestionListBindingImpl(bindingComponent, view);
      }
      case  LAYOUT_ACTIVITYDOCUMENTLINKSETTING: {
        if (!"layout/activity_document_link_setting_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_document_link_setting is invalid. Received: " + tag);
        }
        return new ActivityDocumentLinkSettingBindingImpl(bindingComponent, view);
      }
      case  LAYOUT_ACTIVITYDOCUMENTUPLOAD: {
        if (!"layout/activity_document_upload_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_document_upload is invalid. Received: " + tag);
        }
        return new FormBindingImpl(bindingComponent, view);
      }
      case  LAYOUT_ACTIVITYEDITMASTERDOCTOR: {
        if (!"layout/activity_edit_master_doctor_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_edit_master_doctor is invalid. Received: " + tag);
        }
        // This class is named with its full package because no import covers it. It sits in the
        // same apps.driefcasefordoctors.com.databinding package as JuniorDoctorBindingImpl.
        return new apps.driefcasefordoctors.com.databinding.EditMasterDoctorBindingImpl(bindingComponent, view);
      }
      case  LAYOUT_ACTIVITYEXISTINGQUETIONLIST: {
        if (!"layout/activity_existing_quetion_list_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_existing_quetion_list is invalid. Received: " + tag);
        }
        return new ActivityExistingQuetionListBindingImpl(bindingComponent, view);
      }
      case  LAYOUT_ACTIVITYFORGOTPASSWORD: {
        if (!"layout/activity_forgot_password_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
        }
        return new SimpleFormBinding(bindingComponent, view);
      }
      case  LAYOUT_ACTIVITYHEALTHCARD: {
        if (!"layout/activity_health_card_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_health_card is invalid. Received: " + tag);
        }
        return new HeaderBindingImpl(bindingComponent, view);
      }
      case  LAYOUT_ACTIVITYMEDICALINFOHISTORY: {
        if (!"layout/activity_medical_info_history_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_medical_info_history is invalid. Received: " + tag);
        }
        return new RecyclerListBinding(bindingComponent, view);
      }
      case  LAYOUT_ACTIVITYNAVIGATION: {
        if (!"layout/activity_navigation_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_navigation is invalid. Received: " + tag);
        }
        return new DrawerMainBinding(bindingComponent, view);
      }
      case  LAYOUT_ACTIVITYPATIENTINFO: {
        if (!"layout/activity_patient_info_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_patient_info is invalid. Received: " + tag);
        }
        return new FramedDetailBinding(bindingComponent, view);
      }
      case  LAYOUT_ACTIVITYPATIENTQUETIONLIST: {
        if (!"layout/activity_patient_quetion_list_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_patient_quetion_list is invalid. Received: " + tag);
        }
        return new ActivityPatientQuetionListBindingImpl(bindingComponent, view);
      }
      case  LAYOUT_ACTIVITYPDFVIEW: {
        if (!"layout/activity_pdf_view_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_pdf_view is invalid. Received: " + tag);
        }
        return new PdfViewerBinding(bindingComponent, view);
      }
      case  LAYOUT_ACTIVITYPENDINGUPLOADS: {
        if (!"layout/activity_pending_uploads_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_pending_uploads is invalid. Received: " + tag);
        }
        return new RefreshListBindingImpl(bindingComponent, view);
      }
      case  LAYOUT_ACTIVITYPRESCRIPTION: {
        if (!"layout/activity_prescription_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_prescription is invalid. Received: " + tag);
        }
        // activity_prescription builds SettingsBinding, a different class from the
        // SettingsFormBindingImpl that create_abha_activity (id 48) builds.
        return new SettingsBinding(bindingComponent, view);
      }
      case  LAYOUT_ACTIVITYPRESCRIPTIONSETTING: {
        if (!"layout/activity_prescription_setting_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_prescription_setting is invalid. Received: " + tag);
        }
        return new PagerTabBinding(bindingComponent, view);
      }
      case  LAYOUT_ACTIVITYPREVIEWPRESCRIPTION: {
        if (!"layout/activity_preview_prescription_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_preview_prescription is invalid. Received: " + tag);
        }
        return new ProfileLayoutBindingImpl(bindingComponent, view);
      }
      case  LAYOUT_ACTIVITYSEARCH: {
        if (!"layout/activity_search_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        return new SearchResultsBinding(bindingComponent, view);
      }
      case  LAYOUT_ACTIVITYSETTING: {
        if (!"layout/activity_setting_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        return new FilterPanelBinding(bindingComponent, view);
      }
      case  LAYOUT_ACTIVITYSETUPLETTERHEAD: {
        if (!"layout/activity_setup_letter_head_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_setup_letter_head is invalid. Received: " + tag);
        }
        // ScaleImageBindingImpl is also built for fragment_patient_health_card (id 78) in
        // internalGetViewDataBinding1. upload_signature (id 116) builds ScaleImageBinding, which
        // is a separate class without the Impl suffix.
        return new ScaleImageBindingImpl(bindingComponent, view);
      }
      case  LAYOUT_ACTIVITYSHOWMEDICALINFO: {
        if (!"layout/activity_show_medical_info_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_show_medical_info is invalid. Received: " + tag);
        }
        return new InfoRowBinding(bindingComponent, view);
      }
      case  LAYOUT_ACTIVITYVACCINEMAIN: {
        if (!"layout/activity_vaccine_main_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_vaccine_main is invalid. Received: " + tag);
        }
        // ExpandableListBindingImpl is also built for fragment_patient_medical_info (id 81). The
        // similarly named ExpandableListBinding, ExpandableListBinding4 and ExpandableListBinding6
        // are separate imported classes used by other layouts.
        return new ExpandableListBindingImpl(bindingComponent, view);
      }
      case  LAYOUT_ACTIVITYVERIFICATIONCODE: {
        if (!"layout/activity_verification_code_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_verification_code is invalid. Received: " + tag);
        }
        return new ProfileBinding(bindingComponent, view);
      }
      case  LAYOUT_ADHOCAPPOINTMENTACTIVITY: {
        if (!"layout/ad_hoc_appointment_activity_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for ad_hoc_appointment_activity is invalid. Received: " + tag);
        }
        // CalendarBinding2 is also built for new_calendar_appointment (id 95) in
        // internalGetViewDataBinding1, so these two layouts share one binding class.
        return new CalendarBinding2(bindingComponent, view);
      }
      case  LAYOUT_ADDDIETFORMQUESTIONLAYOUT: {
        if (!"layout/add_diet_form_question_layout_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for add_diet_form_question_layout is invalid. Received: " + tag);
        }
        return new SearchPanelBinding(bindingComponent, view);
      }
      case  LAYOUT_ANALYSISREPORTACTIVITY: {
        if (!"layout/analysis_report_activity_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for analysis_report_activity is invalid. Received: " + tag);
        }
        return new WebPageBinding(bindingComponent, view);
      }
      case  LAYOUT_BILLBLANKRECEIPT: {
        if (!"layout/bill_blank_receipt_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for bill_blank_receipt is invalid. Received: " + tag);
        }
        return new BillBlankReceiptBindingImpl(bindingComponent, view);
      }
      case  LAYOUT_BILLDISPLAYALLINVOICEACTIVITY: {
        if (!"layout/bill_display_all_invoice_activity_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for bill_display_all_invoice_activity is invalid. Received: " + tag);
        }
        return new BillDisplayAllInvoiceActivityBindingImpl(bindingComponent, view);
      }
      case  LAYOUT_BILLINVOICENUMBERLAYOUT: {
        if (!"layout/bill_invoice_number_layout_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for bill_invoice_number_layout is invalid. Received: " + tag);
        }
        return new BillInvoiceNumberLayoutBindingImpl(bindingComponent, view);
      }
      case  LAYOUT_BILLLAYOUT: {
        if (!"layout/bill_layout_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for bill_layout is invalid. Received: " + tag);
        }
        return new BillLayoutBindingImpl(bindingComponent, view);
      }
      case  LAYOUT_BILLRECEIPTACTIVITY: {
        if (!"layout/bill_receipt_activity_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for bill_receipt_activity is invalid. Received: " + tag);
        }
        return new BillReceiptActivityBindingImpl(bindingComponent, view);
      }
      case  LAYOUT_BILLSERVICEPROVIDERACTIVITY: {
        if (!"layout/bill_service_provider_activity_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for bill_service_provider_activity is invalid. Received: " + tag);
        }
        return new SpinnerListBinding(bindingComponent, view);
      }
      case  LAYOUT_BILLINGINVOICELAYOUT: {
        if (!"layout/billing_invoice_layout_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for billing_invoice_layout is invalid. Received: " + tag);
        }
        return new ListItemBinding(bindingComponent, view);
      }
      case  LAYOUT_BILLINGSERVICESACTIVITY: {
        if (!"layout/billing_services_activity_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for billing_services_activity is invalid. Received: " + tag);
        }
        return new SearchBinding(bindingComponent, view);
      }
      case  LAYOUT_COMPLAINTPARAMETERACTIVITY: {
        if (!"layout/complaint_parameter_activity_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for complaint_parameter_activity is invalid. Received: " + tag);
        }
        return new ActionListBinding(bindingComponent, view);
      }
      case  LAYOUT_CONSENTDETAILACTIVITY: {
        if (!"layout/consent_detail_activity_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for consent_detail_activity is invalid. Received: " + tag);
        }
        return new RecyclerPanelBinding(bindingComponent, view);
      }
      case  LAYOUT_CONSENTLISTACTIVITY: {
        if (!"layout/consent_list_activity_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for consent_list_activity is invalid. Received: " + tag);
        }
        return new ConsentListActivityBindingImpl(bindingComponent, view);
      }
      case  LAYOUT_CONSENTREQUESTACTIVITY: {
        if (!"layout/consent_request_activity_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for consent_request_activity is invalid. Received: " + tag);
        }
        // ConsentRequestActivityBindingImpl is imported from the databinding package, not from
        // app.databinding like its neighbour ConsentListActivityBindingImpl.
        return new ConsentRequestActivityBindingImpl(bindingComponent, view);
      }
      case  LAYOUT_CONTENTFRAGMENTINVESTIGATIONDYANMICNEW: {
        if (!"layout/content_fragment_investigation_dyanmic_new_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for content_fragment_investigation_dyanmic_new is invalid. Received: " + tag);
        }
        return new ContentFragmentInvestigationDyanmicNewBindingImpl(bindingComponent, view);
      }
      case  LAYOUT_CREATEABHAACTIVITY: {
        if (!"layout/create_abha_activity_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for create_abha_activity is invalid. Received: " + tag);
        }
        return new SettingsFormBindingImpl(bindingComponent, view);
      }
      case  LAYOUT_CREATEABHAADDRESSACTIVITY: {
        if (!"layout/create_abha_address_activity_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for create_abha_address_activity is invalid. Received: " + tag);
        }
        return new EditFormBindingImpl(bindingComponent, view);
      }
      case  LAYOUT_CREATEABHAPROFILEACTIVITY: {
        if (!"layout/create_abha_profile_activity_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for create_abha_profile_activity is invalid. Received: " + tag);
        }
        return new CreateAbhaProfileActivityBindingImpl(bindingComponent, view);
      }
    }
    // Reached only when internalId matches none of the cases for 1 to 50. getDataBinder, the only
    // caller, sends just those ids here, so as the case groups stand this null is not returned.
    return null;
  }

  /**
   * Builds the binding for internal ids 51 to 100, the second case group of getDataBinder. The tag
   * rule is the same as in internalGetViewDataBinding0: the tag must equal the layout's exact
   * string, or an IllegalArgumentException carrying the received tag is thrown.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent bindingComponent,
      View view, int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_CREATEPATIENTWITHABHAUSINGMOBILE: {
        // A tag from another layout fails here with that tag in the message. For example, a view
        // inflated from diet_form_layout but passed with
        // R.layout.create_patient_with_abha_using_mobile does not get a binding.
        if (!"layout/create_patient_with_abha_using_mobile_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for create_patient_with_abha_using_mobile is invalid. Received: " + tag);
        }
        return new FormLayoutBindingImpl(bindingComponent, view);
      }
      case  LAYOUT_DEFAULTTABSETTINGACTIVITY: {
        if (!"layout/default_tab_setting_activity_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for default_tab_setting_activity is invalid. Received: " + tag);
        }
        // default_tab_setting_activity builds RadioOptionsBindingImpl.
        // patient_unique_id_setting_layout (id 102) builds RadioOptionsBinding, a different
        // imported class.
        return new RadioOptionsBindingImpl(bindingComponent, view);
      }
      case  LAYOUT_DELETEACCOUNTACTIVITY: {
        if (!"layout/delete_account_activity_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for delete_account_activity is invalid. Received: " + tag);
        }
        return new OptionsBinding(bindingComponent, view);
      }
      case  LAYOUT_DIETFORMFORPATIENT: {
        if (!"layout/diet_form_for_patient_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for diet_form_for_patient is invalid. Received: " + tag);
        }
        return new ExpandableSearchBindingImpl(bindingComponent, view);
      }
      case  LAYOUT_DIETFORMLAYOUT: {
        if (!"layout/diet_form_layout_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for diet_form_layout is invalid. Received: " + tag);
        }
        return new RecyclerFormBinding(bindingComponent, view);
      }
      case  LAYOUT_DIETFORMLISTLAYOUT: {
        if (!"layout/diet_form_list_layout_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for diet_form_list_layout is invalid. Received: " + tag);
        }
        // RecyclerItemBinding is also built for investigation_setting_list (id 90) further down
        // this helper.
        return new RecyclerItemBinding(bindingComponent, view);
      }
      case  LAYOUT_DISPLAYABHACARDACTIVITY: {
        if (!"layout/display_abha_card_activity_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for display_abha_card_activity is invalid. Received: " + tag);
        }
        return new RadioCardBinding(bindingComponent, view);
      }
      case  LAYOUT_DOCTORFORMLISTLAYOUT: {
        if (!"layout/doctor_form_list_layout_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for doctor_form_list_layout is invalid. Received: " + tag);
        }
        return new DoctorFormListLayoutBindingImpl(bindingComponent, view);
      }
      case  LAYOUT_DOCTORQUESTIONLISTLAYOUT: {
        if (!"layout/doctor_question_list_layout_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for doctor_question_list_layout is invalid. Received: " + tag);
        }
        // ExpandableListBinding6 is also built for patient_history_activity (id 100), the last
        // case of this helper.
        return new ExpandableListBinding6(bindingComponent, view);
      }
      case  LAYOUT_DOCTORTOKENAPPOINTMENTSETTING: {
        if (!"layout/doctor_token_appointment_setting_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for doctor_token_appointment_setting is invalid. Received: " + tag);
        }
        return new DoctorTokenAppointmentSettingBindingImpl(bindingComponent, view);
      }
      case  LAYOUT_DOCUMENTVIEWACTIVITY: {
        if (!"layout/document_view_activity_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for document_view_activity is invalid. Received: " + tag);
        }
        return new PdfWebBinding(bindingComponent, view);
      }
      case  LAYOUT_EXTERNALPAYMENTLINKACTIVITY: {
        if (!"layout/external_payment_link_activity_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for external_payment_link_activity is invalid. Received: " + tag);
        }
        return new ExternalPaymentLinkActivityBindingImpl(bindingComponent, view);
      }
      case  LAYOUT_FRAGMENTABOUTUSMAIN: {
        if (!"layout/fragment_about_us_main_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_about_us_main is invalid. Received: " + tag);
        }
        return new CardItemBinding(bindingComponent, view);
      }
      case  LAYOUT_FRAGMENTAPPOINTMENTLIST: {
        if (!"layout/fragment_appointment_list_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_appointment_list is invalid. Received: " + tag);
        }
        return new FloatingMenuBinding(bindingComponent, view);
      }
      case  LAYOUT_FRAGMENTBOOKAPPOINTMENT: {
        if (!"layout/fragment_book_appointment_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_book_appointment is invalid. Received: " + tag);
        }
        // BookAppointmentBindingImpl is named with its full package because no import covers it.
        // It comes from the databinding package, as LargeButtonListItemBinding and
        // HealthcardBindingImpl do.
        return new databinding.BookAppointmentBindingImpl(bindingComponent, view);
      }
      case  LAYOUT_FRAGMENTCONTACTUS: {
        if (!"layout/fragment_contact_us_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_contact_us is invalid. Received: " + tag);
        }
        return new FragmentContactUsBindingImpl(bindingComponent, view);
      }
      case  LAYOUT_FRAGMENTINVESTIGATION: {
        if (!"layout/fragment_investigation_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_investigation is invalid. Received: " + tag);
        }
        return new EditorBinding(bindingComponent, view);
      }
      case  LAYOUT_FRAGMENTINVESTIGATIONDYANAMICNEW: {
        if (!"layout/fragment_investigation_dyanamic_new_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_investigation_dyanamic_new is invalid. Received: " + tag);
        }
        return new InvestigationDynamicBinding(bindingComponent, view);
      }
      case  LAYOUT_FRAGMENTINVESTIGATIONNEW: {
        if (!"layout/fragment_investigation_new_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_investigation_new is invalid. Received: " + tag);
        }
        return new ProfileFormBinding(bindingComponent, view);
      }
      case  LAYOUT_FRAGMENTLISTASSISTANT: {
        if (!"layout/fragment_list_assistant_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_list_assistant is invalid. Received: " + tag);
        }
        return new SwipeFabBinding(bindingComponent, view);
      }
      case  LAYOUT_FRAGMENTMEDICATION: {
        if (!"layout/fragment_medication_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_medication is invalid. Received: " + tag);
        }
        return new FilterFormBinding(bindingComponent, view);
      }
      case  LAYOUT_FRAGMENTNEWAPPOINTMENTSLOT: {
        if (!"layout/fragment_new_appointment_slot_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_new_appointment_slot is invalid. Received: " + tag);
        }
        return new FragmentNewAppointmentSlotBindingImpl(bindingComponent, view);
      }
      case  LAYOUT_FRAGMENTNEWAPPOINTMNET: {
        if (!"layout/fragment_new_appointmnet_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_new_appointmnet is invalid. Received: " + tag);
        }
        return new CalendarDetailBinding(bindingComponent, view);
      }
      case  LAYOUT_FRAGMENTNEWAPPOINTMNETUPDATE: {
        if (!"layout/fragment_new_appointmnet_update_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_new_appointmnet_update is invalid. Received: " + tag);
        }
        return new CalendarPickerFormBinding(bindingComponent, view);
      }
      case  LAYOUT_FRAGMENTNOTE: {
        if (!"layout/fragment_note_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_note is invalid. Received: " + tag);
        }
        return new LoginFormBinding(bindingComponent, view);
      }
      case  LAYOUT_FRAGMENTPATIENTDOCUMENTSANDNOTES: {
        if (!"layout/fragment_patient_documents_and_notes_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_patient_documents_and_notes is invalid. Received: " + tag);
        }
        return new ListFabBinding(bindingComponent, view);
      }
      case  LAYOUT_FRAGMENTPATIENTHEALTH: {
        if (!"layout/fragment_patient_health_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_patient_health is invalid. Received: " + tag);
        }
        return new ListScreenBindingImpl(bindingComponent, view);
      }
      case  LAYOUT_FRAGMENTPATIENTHEALTHCARD: {
        if (!"layout/fragment_patient_health_card_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_patient_health_card is invalid. Received: " + tag);
        }
        // This is the second layout built as ScaleImageBindingImpl; activity_setup_letter_head (id
        // 28) is the other.
        return new ScaleImageBindingImpl(bindingComponent, view);
      }
      case  LAYOUT_FRAGMENTPATIENTINFORMATION: {
        if (!"layout/fragment_patient_information_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_patient_information is invalid. Received: " + tag);
        }
        return new FragmentPatientInformationBindingImpl(bindingComponent, view);
      }
      case  LAYOUT_FRAGMENTPATIENTLIST: {
        if (!"layout/fragment_patient_list_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_patient_list is invalid. Received: " + tag);
        }
        return new ListLayoutBindingImpl(bindingComponent, view);
      }
      case  LAYOUT_FRAGMENTPATIENTMEDICALINFO: {
        if (!"layout/fragment_patient_medical_info_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_patient_medical_info is invalid. Received: " + tag);
        }
        // ExpandableListBindingImpl2 comes from the databinding package and is a different class
        // from ExpandableListBindingImpl.
        return new ExpandableListBindingImpl(bindingComponent, view);
      }
      case  LAYOUT_FRAGMENTPATIENTMEDICALINFORMATION: {
        if (!"layout/fragment_patient_medical_information_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_patient_medical_information is invalid. Received: " + tag);
        }
        return new FragmentPatientMedicalInformationBindingImpl(bindingComponent, view);
      }
      case  LAYOUT_FRAGMENTPATIENTQUEUE: {
        if (!"layout/fragment_patient_queue_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_patient_queue is invalid. Received: " + tag);
        }
        // CoordinatorListBindingImpl comes from the databinding package and is a different class
        // from CoordinatorListBinding.
        return new SwipeListBindingImpl(bindingComponent, view);
      }
      case  LAYOUT_FRAGMENTSETUPAPPOINTMENTS: {
        if (!"layout/fragment_set_up_appointments_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_set_up_appointments is invalid. Received: " + tag);
        }
        // LargeFormBinding is also built for new_fragment_medication (id 97) later in this helper.
        return new LargeFormBinding(bindingComponent, view);
      }
      case  LAYOUT_HPRCREATEANDREGISTERFRAGMENT: {
        if (!"layout/hpr_create_and_register_fragment_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for hpr_create_and_register_fragment is invalid. Received: " + tag);
        }
        return new CardFormBinding(bindingComponent, view);
      }
      case  LAYOUT_HPRREGISTERACTIVITY: {
        if (!"layout/hpr_register_activity_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for hpr_register_activity is invalid. Received: " + tag);
        }
        return new HprRegisterActivityBindingImpl(bindingComponent, view);
      }
      case  LAYOUT_HPRREGISTERFROMHPR: {
        if (!"layout/hpr_register_from_hpr_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for hpr_register_from_hpr is invalid. Received: " + tag);
        }
        return new CardInputBinding(bindingComponent, view);
      }
      case  LAYOUT_HPRREGISTERWITHOUTHPR: {
        if (!"layout/hpr_register_without_hpr_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for hpr_register_without_hpr is invalid. Received: " + tag);
        }
        return new HprRegisterWithoutHprBindingImpl(bindingComponent, view);
      }
      case  LAYOUT_INVESTIGATIONSETTING: {
        if (!"layout/investigation_setting_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for investigation_setting is invalid. Received: " + tag);
        }
        return new ButtonRecyclerItemBinding(bindingComponent, view);
      }
      case  LAYOUT_INVESTIGATIONSETTINGLIST: {
        if (!"layout/investigation_setting_list_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for investigation_setting_list is invalid. Received: " + tag);
        }
        // This is the second layout built as RecyclerItemBinding; diet_form_list_layout (id 56) is
        // the other.
        return new RecyclerItemBinding(bindingComponent, view);
      }
      case  LAYOUT_MANUFACTUREACTIVITY: {
        if (!"layout/manufacture_activity_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for manufacture_activity is invalid. Received: " + tag);
        }
        return new ImageListBindingImpl(bindingComponent, view);
      }
      case  LAYOUT_MEDICATIONSETTING: {
        if (!"layout/medication_setting_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for medication_setting is invalid. Received: " + tag);
        }
        return new ButtonListItemBinding(bindingComponent, view);
      }
      case  LAYOUT_MEDICATIONSETTINGLIST: {
        if (!"layout/medication_setting_list_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for medication_setting_list is invalid. Received: " + tag);
        }
        // LargeButtonListItemBinding is imported from the databinding package. medication_setting
        // (id 92), just above, builds ButtonListItemBinding from app.databinding instead.
        return new LargeButtonListItemBinding(bindingComponent, view);
      }
      case  LAYOUT_NAVHEADERNAVIGATION: {
        if (!"layout/nav_header_navigation_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for nav_header_navigation is invalid. Received: " + tag);
        }
        return new ImageTextBinding(bindingComponent, view);
      }
      case  LAYOUT_NEWCALENDARAPPOINTMENT: {
        if (!"layout/new_calendar_appointment_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for new_calendar_appointment is invalid. Received: " + tag);
        }
        // This is the second layout built as CalendarBinding2; ad_hoc_appointment_activity (id 32)
        // is the other.
        return new CalendarBinding2(bindingComponent, view);
      }
      case  LAYOUT_NEWCLOCKAPPOINTMENT: {
        if (!"layout/new_clock_appointment_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for new_clock_appointment is invalid. Received: " + tag);
        }
        return new NewClockAppointmentBinding(bindingComponent, view);
      }
      case  LAYOUT_NEWFRAGMENTMEDICATION: {
        if (!"layout/new_fragment_medication_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for new_fragment_medication is invalid. Received: " + tag);
        }
        // This is the second layout built as LargeFormBinding; fragment_set_up_appointments (id
        // 84) is the other.
        return new LargeFormBinding(bindingComponent, view);
      }
      case  LAYOUT_OVERALLANALYSISREPORTACTIVITY: {
        if (!"layout/overall_analysis_report_activity_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for overall_analysis_report_activity is invalid. Received: " + tag);
        }
        return new DetailFormBinding(bindingComponent, view);
      }
      case  LAYOUT_PATIENTFORMDOWNLOADACTIVITY: {
        if (!"layout/patient_form_download_activity_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for patient_form_download_activity is invalid. Received: " + tag);
        }
        return new FormSpinnerBinding(bindingComponent, view);
      }
      case  LAYOUT_PATIENTHISTORYACTIVITY: {
        if (!"layout/patient_history_activity_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for patient_history_activity is invalid. Received: " + tag);
        }
        // This is the second layout built as ExpandableListBinding6; doctor_question_list_layout
        // (id 59) is the other.
        return new ExpandableListBinding6(bindingComponent, view);
      }
    }
    // Reached only when internalId is outside 51 to 100. getDataBinder sends only that range here,
    // so as the case groups stand this null is not returned.
    return null;
  }

  /**
   * Builds the binding for internal ids 101 to 123, the last and smallest group.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent bindingComponent,
      View view, int internalId, Object tag) {
    // The cases follow the ids until the end, where 123 (fragment_patientform) sits between 119
    // and 120. A switch matches by value, so the order of cases has no effect on which binding is
    // built; only the presence of each id from 101 to 123 matters.
    switch(internalId) {
      case  LAYOUT_PATIENTQUESTIONLAYOUT: {
        if (!"layout/patient_question_layout_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for patient_question_layout is invalid. Received: " + tag);
        }
        return new PatientQuestionLayoutBindingImpl(bindingComponent, view);
      }
      case  LAYOUT_PATIENTUNIQUEIDSETTINGLAYOUT: {
        if (!"layout/patient_unique_id_setting_layout_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for patient_unique_id_setting_layout is invalid. Received: " + tag);
        }
        // Built as RadioOptionsBinding, not as the RadioOptionsBindingImpl that
        // default_tab_setting_activity (id 52) uses. The two layouts therefore do not share a
        // binding class.
        return new RadioOptionsBinding(bindingComponent, view);
      }
      case  LAYOUT_PAYMENTSETTINGACTIVITY: {
        if (!"layout/payment_setting_activity_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for payment_setting_activity is invalid. Received: " + tag);
        }
        return new FilterBinding(bindingComponent, view);
      }
      case  LAYOUT_PLAYVIDEOACTIVITY: {
        if (!"layout/play_video_activity_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for play_video_activity is invalid. Received: " + tag);
        }
        return new VideoPlayerBindingImpl(bindingComponent, view);
      }
      case  LAYOUT_PRESCRIPTIONREMARKACTIVITY: {
        if (!"layout/prescription_remark_activity_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for prescription_remark_activity is invalid. Received: " + tag);
        }
        return new PrescriptionRemarkActivityBindingImpl(bindingComponent, view);
      }
      case  LAYOUT_PRODUCTDETAILACTIVITY: {
        if (!"layout/product_detail_activity_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for product_detail_activity is invalid. Received: " + tag);
        }
        return new SpinnerFormBinding(bindingComponent, view);
      }
      case  LAYOUT_PRODUCTINFOACTIVITY: {
        if (!"layout/product_info_activity_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for product_info_activity is invalid. Received: " + tag);
        }
        return new SwitchFormBinding(bindingComponent, view);
      }
      case  LAYOUT_PRODUCTINVOICEDETAILACTIVITY: {
        if (!"layout/product_invoice_detail_activity_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for product_invoice_detail_activity is invalid. Received: " + tag);
        }
        return new ContactFormBindingImpl(bindingComponent, view);
      }
      case  LAYOUT_PRODUCTINVOICELISTACTIVITY: {
        if (!"layout/product_invoice_list_activity_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for product_invoice_list_activity is invalid. Received: " + tag);
        }
        return new ProductInvoiceListActivityBindingImpl(bindingComponent, view);
      }
      case  LAYOUT_PRODUCTLISTACTIVITY: {
        if (!"layout/product_list_activity_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for product_list_activity is invalid. Received: " + tag);
        }
        return new RecyclerBindingImpl(bindingComponent, view);
      }
      case  LAYOUT_QRCODEACTIVITY: {
        if (!"layout/qr_code_activity_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for qr_code_activity is invalid. Received: " + tag);
        }
        return new SpinnerBindingImpl(bindingComponent, view);
      }
      case  LAYOUT_RECURRINGAPPOINTMENTACTIVITY: {
        if (!"layout/recurring_appointment_activity_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for recurring_appointment_activity is invalid. Received: " + tag);
        }
        return new ScheduleFormBinding(bindingComponent, view);
      }
      case  LAYOUT_RECYCLERAPPOINTMENT: {
        if (!"layout/recycler_appointment_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for recycler_appointment is invalid. Received: " + tag);
        }
        return new AppointmentFormBinding(bindingComponent, view);
      }
      case  LAYOUT_SUPPLIERACTIVITY: {
        if (!"layout/supplier_activity_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for supplier_activity is invalid. Received: " + tag);
        }
        return new SupplierActivityBindingImpl(bindingComponent, view);
      }
      case  LAYOUT_TOKENSETTINGACTIVITY: {
        if (!"layout/token_setting_activity_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for token_setting_activity is invalid. Received: " + tag);
        }
        return new TokenSettingActivityBindingImpl(bindingComponent, view);
      }
      case  LAYOUT_UPLOADSIGNATURE: {
        if (!"layout/upload_signature_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for upload_signature is invalid. Received: " + tag);
        }
        // upload_signature builds ScaleImageBinding, while activity_setup_letter_head and
        // fragment_patient_health_card build ScaleImageBindingImpl. Despite the similar names, the
        // two groups use different classes.
        return new ScaleImageBinding(bindingComponent, view);
      }
      case  LAYOUT_VIEWDOCUMENTACTIVITY: {
        if (!"layout/view_document_activity_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for view_document_activity is invalid. Received: " + tag);
        }
        return new PdfPanelBinding(bindingComponent, view);
      }
      case  LAYOUT_EXPANDABLELIST: {
        if (!"layout/expandable_list_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for expandable_list is invalid. Received: " + tag);
        }
        return new ExpandableListBinding4(bindingComponent, view);
      }
      case  LAYOUT_APPOINTMENTSACTIVITY: {
        if (!"layout/appointments_activity_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for appointments_activity is invalid. Received: " + tag);
        }
        return new AppointmentsActivityBindingImpl(bindingComponent, view);
      }
      case  LAYOUT_FRAGMENTPATIENTFORM: {
        if (!"layout/fragment_patientform_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_patientform is invalid. Received: " + tag);
        }
        // fragment_patientform (id 123) builds ExpandableListBinding. This class is separate from
        // the ExpandableListBindingImpl, ExpandableListBinding4 and ExpandableListBinding6 used
        // for other layouts.
        return new ExpandableListBinding(bindingComponent, view);
      }
      case  LAYOUT_DETAILSCREEN: {
        if (!"layout/detail_screen_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for detail_screen is invalid. Received: " + tag);
        }
        return new DetailScreenBindingImpl(bindingComponent, view);
      }
      case  LAYOUT_FRAGMENTPATIENTINFO: {
        if (!"layout/fragment_patient_info_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_patient_info is invalid. Received: " + tag);
        }
        return new ProfileListBinding(bindingComponent, view);
      }
      case  LAYOUT_HEALTHCARD: {
        if (!"layout/healthcard_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for healthcard is invalid. Received: " + tag);
        }
        // HealthcardBindingImpl is imported from the databinding package. Its layout, healthcard,
        // is distinct from activity_health_card and fragment_patient_health_card.
        return new HealthcardBindingImpl(bindingComponent, view);
      }
    }
    // Reached only for an id outside 101 to 123, which getDataBinder never passes in.
    return null;
  }

  /**
   * Returns a new one-element list on each call, holding a fresh
   * androidx.databinding.library.baseAdapters DataBinderMapperImpl. This class's own tables name
   * no layouts beyond the 123 above, and that mapper is the only dependency reported.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 1 matches the single add below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves a binding in three steps. It turns layoutId into an internal id, requires the view to
   * carry a tag, and hands both to the helper for the id's range, where the tag is compared with
   * the layout's exact string. Example: R.layout.fragment_note looks up to 75, which falls in 51
   * to 100. internalGetViewDataBinding1 then accepts only the tag layout/fragment_note_0 and
   * returns a new LoginFormBinding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get yields 0 for a layout id that was never put, so any layout outside the
    // 123 entries fails the test below. The method then returns null without touching the view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once and passed to the helper, so the helper checks the same object. A
      // view without a tag fails here with RuntimeException before any helper runs. A wrong but
      // non-null tag fails later, inside the helper, with IllegalArgumentException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The three case groups must mirror the helpers. Ids 1 to 50 go to
      // internalGetViewDataBinding0, 51 to 100 to internalGetViewDataBinding1, and 101 to 123 to
      // internalGetViewDataBinding2. An id listed under the wrong helper reaches a switch with no
      // matching case, and the call quietly yields null instead of a binding or an exception.
      switch(localizedLayoutId) {
        case LAYOUT_ABHAADDRESSDETAILACTIVITY:
        case LAYOUT_ACTIVITYABOUTUS:
        case LAYOUT_ACTIVITYADDEDITPATIENTNEW:
        case LAYOUT_ACTIVITYADDJUNIORDOCTOR:
        case LAYOUT_ACTIVITYADDLOCATION:
        case LAYOUT_ACTIVITYCHANGEPASSWORD:
        case LAYOUT_ACTIVITYCONTACTUS:
        case LAYOUT_ACTIVITYCREATEEDITASSISTANT:
        case LAYOUT_ACTIVITYDASHBOARD:
        case LAYOUT_ACTIVITYDOCTORQUESTIONLIST:
        case LAYOUT_ACTIVITYDOCUMENTLINKSETTING:
        case LAYOUT_ACTIVITYDOCUMENTUPLOAD:
        case LAYOUT_ACTIVITYEDITMASTERDOCTOR:
        case LAYOUT_ACTIVITYEXISTINGQUETIONLIST:
        case LAYOUT_ACTIVITYFORGOTPASSWORD:
        case LAYOUT_ACTIVITYHEALTHCARD:
        case LAYOUT_ACTIVITYMEDICALINFOHISTORY:
        case LAYOUT_ACTIVITYNAVIGATION:
        case LAYOUT_ACTIVITYPATIENTINFO:
        case LAYOUT_ACTIVITYPATIENTQUETIONLIST:
        case LAYOUT_ACTIVITYPDFVIEW:
        case LAYOUT_ACTIVITYPENDINGUPLOADS:
        case LAYOUT_ACTIVITYPRESCRIPTION:
        case LAYOUT_ACTIVITYPRESCRIPTIONSETTING:
        case LAYOUT_ACTIVITYPREVIEWPRESCRIPTION:
        case LAYOUT_ACTIVITYSEARCH:
        case LAYOUT_ACTIVITYSETTING:
        case LAYOUT_ACTIVITYSETUPLETTERHEAD:
        case LAYOUT_ACTIVITYSHOWMEDICALINFO:
        case LAYOUT_ACTIVITYVACCINEMAIN:
        case LAYOUT_ACTIVITYVERIFICATIONCODE:
        case LAYOUT_ADHOCAPPOINTMENTACTIVITY:
        case LAYOUT_ADDDIETFORMQUESTIONLAYOUT:
        case LAYOUT_ANALYSISREPORTACTIVITY:
        case LAYOUT_BILLBLANKRECEIPT:
        case LAYOUT_BILLDISPLAYALLINVOICEACTIVITY:
        case LAYOUT_BILLINVOICENUMBERLAYOUT:
        case LAYOUT_BILLLAYOUT:
        case LAYOUT_BILLRECEIPTACTIVITY:
        case LAYOUT_BILLSERVICEPROVIDERACTIVITY:
        case LAYOUT_BILLINGINVOICELAYOUT:
        case LAYOUT_BILLINGSERVICESACTIVITY:
        case LAYOUT_COMPLAINTPARAMETERACTIVITY:
        case LAYOUT_CONSENTDETAILACTIVITY:
        case LAYOUT_CONSENTLISTACTIVITY:
        case LAYOUT_CONSENTREQUESTACTIVITY:
        case LAYOUT_CONTENTFRAGMENTINVESTIGATIONDYANMICNEW:
        case LAYOUT_CREATEABHAACTIVITY:
        case LAYOUT_CREATEABHAADDRESSACTIVITY:
        case LAYOUT_CREATEABHAPROFILEACTIVITY:  {
          // Example for this group: R.layout.create_abha_profile_activity looks up to 50, the last
          // id here, and comes back as a new CreateAbhaProfileActivityBindingImpl once its tag is
          // layout/create_abha_profile_activity_0.
          return internalGetViewDataBinding0(bindingComponent, view, localizedLayoutId, tag);
        }
        case LAYOUT_CREATEPATIENTWITHABHAUSINGMOBILE:
        case LAYOUT_DEFAULTTABSETTINGACTIVITY:
        case LAYOUT_DELETEACCOUNTACTIVITY:
        case LAYOUT_DIETFORMFORPATIENT:
        case LAYOUT_DIETFORMLAYOUT:
        case LAYOUT_DIETFORMLISTLAYOUT:
        case LAYOUT_DISPLAYABHACARDACTIVITY:
        case LAYOUT_DOCTORFORMLISTLAYOUT:
        case LAYOUT_DOCTORQUESTIONLISTLAYOUT:
        case LAYOUT_DOCTORTOKENAPPOINTMENTSETTING:
        case LAYOUT_DOCUMENTVIEWACTIVITY:
        case LAYOUT_EXTERNALPAYMENTLINKACTIVITY:
        case LAYOUT_FRAGMENTABOUTUSMAIN:
        case LAYOUT_FRAGMENTAPPOINTMENTLIST:
        case LAYOUT_FRAGMENTBOOKAPPOINTMENT:
        case LAYOUT_FRAGMENTCONTACTUS:
        case LAYOUT_FRAGMENTINVESTIGATION:
        case LAYOUT_FRAGMENTINVESTIGATIONDYANAMICNEW:
        case LAYOUT_FRAGMENTINVESTIGATIONNEW:
        case LAYOUT_FRAGMENTLISTASSISTANT:
        case LAYOUT_FRAGMENTMEDICATION:
        case LAYOUT_FRAGMENTNEWAPPOINTMENTSLOT:
        case LAYOUT_FRAGMENTNEWAPPOINTMNET:
        case LAYOUT_FRAGMENTNEWAPPOINTMNETUPDATE:
        case LAYOUT_FRAGMENTNOTE:
        case LAYOUT_FRAGMENTPATIENTDOCUMENTSANDNOTES:
        case LAYOUT_FRAGMENTPATIENTHEALTH:
        case LAYOUT_FRAGMENTPATIENTHEALTHCARD:
        case LAYOUT_FRAGMENTPATIENTINFORMATION:
        case LAYOUT_FRAGMENTPATIENTLIST:
        case LAYOUT_FRAGMENTPATIENTMEDICALINFO:
        case LAYOUT_FRAGMENTPATIENTMEDICALINFORMATION:
        case LAYOUT_FRAGMENTPATIENTQUEUE:
        case LAYOUT_FRAGMENTSETUPAPPOINTMENTS:
        case LAYOUT_HPRCREATEANDREGISTERFRAGMENT:
        case LAYOUT_HPRREGISTERACTIVITY:
        case LAYOUT_HPRREGISTERFROMHPR:
        case LAYOUT_HPRREGISTERWITHOUTHPR:
        case LAYOUT_INVESTIGATIONSETTING:
        case LAYOUT_INVESTIGATIONSETTINGLIST:
        case LAYOUT_MANUFACTUREACTIVITY:
        case LAYOUT_MEDICATIONSETTING:
        case LAYOUT_MEDICATIONSETTINGLIST:
        case LAYOUT_NAVHEADERNAVIGATION:
        case LAYOUT_NEWCALENDARAPPOINTMENT:
        case LAYOUT_NEWCLOCKAPPOINTMENT:
        case LAYOUT_NEWFRAGMENTMEDICATION:
        case LAYOUT_OVERALLANALYSISREPORTACTIVITY:
        case LAYOUT_PATIENTFORMDOWNLOADACTIVITY:
        case LAYOUT_PATIENTHISTORYACTIVITY:  {
          // Example for this group: R.layout.fragment_book_appointment looks up to 65. Given the
          // tag layout/fragment_book_appointment_0, it returns a
          // databinding.BookAppointmentBindingImpl.
          return internalGetViewDataBinding1(bindingComponent, view, localizedLayoutId, tag);
        }
        case LAYOUT_PATIENTQUESTIONLAYOUT:
        case LAYOUT_PATIENTUNIQUEIDSETTINGLAYOUT:
        case LAYOUT_PAYMENTSETTINGACTIVITY:
        case LAYOUT_PLAYVIDEOACTIVITY:
        case LAYOUT_PRESCRIPTIONREMARKACTIVITY:
        case LAYOUT_PRODUCTDETAILACTIVITY:
        case LAYOUT_PRODUCTINFOACTIVITY:
        case LAYOUT_PRODUCTINVOICEDETAILACTIVITY:
        case LAYOUT_PRODUCTINVOICELISTACTIVITY:
        case LAYOUT_PRODUCTLISTACTIVITY:
        case LAYOUT_QRCODEACTIVITY:
        case LAYOUT_RECURRINGAPPOINTMENTACTIVITY:
        case LAYOUT_RECYCLERAPPOINTMENT:
        case LAYOUT_SUPPLIERACTIVITY:
        case LAYOUT_TOKENSETTINGACTIVITY:
        case LAYOUT_UPLOADSIGNATURE:
        // End of the third group. Ids 101 to 123 here must match the cases in
        // internalGetViewDataBinding2.
        case LAYOUT_EXPANDABLELIST:
        case LAYOUT_APPOINTMENTSACTIVITY:
        case LAYOUT_DETAILSCREEN:
        case LAYOUT_FRAGMENTPATIENTINFO:
        case LAYOUT_HEALTHCARD:
        // LAYOUT_VIEWDOCUMENTACTIVITY (117) is listed after 122, and LAYOUT_FRAGMENTPATIENTFORM
        // (123) comes last. Fall-through labels match by value, so their order is irrelevant. 117
        // must stay in this group because internalGetViewDataBinding2 is the helper that holds its
        // case.
        case LAYOUT_VIEWDOCUMENTACTIVITY:
        case LAYOUT_FRAGMENTPATIENTFORM:  {
          return internalGetViewDataBinding2(bindingComponent, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP. With the case groups as
    // listed, every internal id from 1 to 123 matches one of them, so a known layout returns from
    // a helper instead.
    return null;
  }

  /**
   * The reverse of the helpers' tag checks. It returns the R.layout value stored for a tag, or 0
   * for a null tag or one LayoutTagMap does not hold. Example: "layout/healthcard_0" returns
   * R.layout.healthcard, while "layout/healthcard", missing the suffix, returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first read of LayoutTagMap.sKeys runs that nested class's static initializer. The 123
    // tag strings are therefore put into the map on first use of getLayoutId, not when this class
    // loads.
    Integer tmpVal = LayoutTagMap.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal.intValue();
  }

  /**
   * Array form of getDataBinder. Null or empty views give null at once. For a layout id known to
   * INTERNAL_LAYOUT_ID_LOOKUP, only views[0]'s tag is read, and a null tag throws
   * RuntimeException. Any call that gets past those checks still returns null, because no case
   * here constructs a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view form. An unknown layout id yields 0, which skips the tag
    // check and leads straight to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned for every input that does not throw, whether the layout is known or not.
    return null;
  }

  /**
   * SparseArray.get returns null for an id that was never put, so any id outside 0 to 4 gives
   * null. Example: 2 gives "maximumBackoffSecondsStr". The first call here also runs BrIdLookup's
   * static initializer.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return BrIdLookup.sKeys.get(localId);
  }

  // Maps view tags to layout resource ids.
  private static final class LayoutTagMap {
    /**
     * Each key has the form "layout/" + layout name + "_0", which is the exact string the matching
     * helper case compares against. The 117 is a starting capacity; the HashMap resizes as the 123
     * entries go in. Putting the same key twice would keep only the later layout id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<>(117);
    static {
      // Example of the link between the two tables: the helper case for LAYOUT_ACTIVITYABOUTUS
      // demands this same string, so a view that passes that check also maps back to
      // R.layout.activity_about_us here.
      sKeys.put("layout/abha_address_detail_activity_0", R.layout.abha_address_detail_activity);
      sKeys.put("layout/activity_about_us_0", R.layout.activity_about_us);
      sKeys.put("layout/activity_add_edit_patient_new_0", R.layout.activity_add_edit_patient_new);
      sKeys.put("layout/activity_add_junior_doctor_0", R.layout.activity_add_junior_doctor);
      sKeys.put("layout/activity_add_location_0", R.layout.activity_add_location);
      sKeys.put("layout/activity_change_password_0", R.layout.activity_change_password);
      sKeys.put("layout/activity_contact_us_0", R.layout.activity_contact_us);
      sKeys.put("layout/activity_create_edit_assistant_0", R.layout.activity_create_edit_assistant);
      sKeys.put("layout/activity_dash_board_0", R.layout.activity_dash_board);
      sKeys.put("layout/activity_doctor_question_list_0", R.layout.activity_doctor_question_list);
      sKeys.put("layout/activity_document_link_setting_0", R.layout.activity_document_link_setting);
      sKeys.put("layout/activity_document_upload_0", R.layout.activity_document_upload);
      sKeys.put("layout/activity_edit_master_doctor_0", R.layout.activity_edit_master_doctor);
      sKeys.put("layout/activity_existing_quetion_list_0", R.layout.activity_existing_quetion_list);
      sKeys.put("layout/activity_forgot_password_0", R.layout.activity_forgot_password);
      sKeys.put("layout/activity_health_card_0", R.layout.activity_health_card);
      sKeys.put("layout/activity_medical_info_history_0", R.layout.activity_medical_info_history);
      sKeys.put("layout/activity_navigation_0", R.layout.activity_navigation);
      sKeys.put("layout/activity_patient_info_0", R.layout.activity_patient_info);
      sKeys.put("layout/activity_patient_quetion_list_0", R.layout.activity_patient_quetion_list);
      sKeys.put("layout/activity_pdf_view_0", R.layout.activity_pdf_view);
      sKeys.put("layout/activity_pending_uploads_0", R.layout.activity_pending_uploads);
      sKeys.put("layout/activity_prescription_0", R.layout.activity_prescription);
      sKeys.put("layout/activity_prescription_setting_0", R.layout.activity_prescription_setting);
      sKeys.put("layout/activity_preview_prescription_0", R.layout.activity_preview_prescription);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_setup_letter_head_0", R.layout.activity_setup_letter_head);
      sKeys.put("layout/activity_show_medical_info_0", R.layout.activity_show_medical_info);
      sKeys.put("layout/activity_vaccine_main_0", R.layout.activity_vaccine_main);
      sKeys.put("layout/activity_verification_code_0", R.layout.activity_verification_code);
      sKeys.put("layout/ad_hoc_appointment_activity_0", R.layout.ad_hoc_appointment_activity);
      sKeys.put("layout/add_diet_form_question_layout_0", R.layout.add_diet_form_question_layout);
      sKeys.put("layout/analysis_report_activity_0", R.layout.analysis_report_activity);
      sKeys.put("layout/bill_blank_receipt_0", R.layout.bill_blank_receipt);
      sKeys.put("layout/bill_display_all_invoice_activity_0", R.layout.bill_display_all_invoice_activity);
      sKeys.put("layout/bill_invoice_number_layout_0", R.layout.bill_invoice_number_layout);
      sKeys.put("layout/bill_layout_0", R.layout.bill_layout);
      sKeys.put("layout/bill_receipt_activity_0", R.layout.bill_receipt_activity);
      sKeys.put("layout/bill_service_provider_activity_0", R.layout.bill_service_provider_activity);
      sKeys.put("layout/billing_invoice_layout_0", R.layout.billing_invoice_layout);
      sKeys.put("layout/billing_services_activity_0", R.layout.billing_services_activity);
      sKeys.put("layout/complaint_parameter_activity_0", R.layout.complaint_parameter_activity);
      sKeys.put("layout/consent_detail_activity_0", R.layout.consent_detail_activity);
      sKeys.put("layout/consent_list_activity_0", R.layout.consent_list_activity);
      sKeys.put("layout/consent_request_activity_0", R.layout.consent_request_activity);
      sKeys.put("layout/content_fragment_investigation_dyanmic_new_0", R.layout.content_fragment_investigation_dyanmic_new);
      sKeys.put("layout/create_abha_activity_0", R.layout.create_abha_activity);
      sKeys.put("layout/create_abha_address_activity_0", R.layout.create_abha_address_activity);
      sKeys.put("layout/create_abha_profile_activity_0", R.layout.create_abha_profile_activity);
      sKeys.put("layout/create_patient_with_abha_using_mobile_0", R.layout.create_patient_with_abha_using_mobile);
      sKeys.put("layout/default_tab_setting_activity_0", R.layout.default_tab_setting_activity);
      sKeys.put("layout/delete_account_activity_0", R.layout.delete_account_activity);
      sKeys.put("layout/diet_form_for_patient_0", R.layout.diet_form_for_patient);
      sKeys.put("layout/diet_form_layout_0", R.layout.diet_form_layout);
      sKeys.put("layout/diet_form_list_layout_0", R.layout.diet_form_list_layout);
      sKeys.put("layout/display_abha_card_activity_0", R.layout.display_abha_card_activity);
      sKeys.put("layout/doctor_form_list_layout_0", R.layout.doctor_form_list_layout);
      sKeys.put("layout/doctor_question_list_layout_0", R.layout.doctor_question_list_layout);
      sKeys.put("layout/doctor_token_appointment_setting_0", R.layout.doctor_token_appointment_setting);
      sKeys.put("layout/document_view_activity_0", R.layout.document_view_activity);
      sKeys.put("layout/external_payment_link_activity_0", R.layout.external_payment_link_activity);
      sKeys.put("layout/fragment_about_us_main_0", R.layout.fragment_about_us_main);
      sKeys.put("layout/fragment_appointment_list_0", R.layout.fragment_appointment_list);
      sKeys.put("layout/fragment_book_appointment_0", R.layout.fragment_book_appointment);
      sKeys.put("layout/fragment_contact_us_0", R.layout.fragment_contact_us);
      sKeys.put("layout/fragment_investigation_0", R.layout.fragment_investigation);
      sKeys.put("layout/fragment_investigation_dyanamic_new_0", R.layout.fragment_investigation_dyanamic_new);
      sKeys.put("layout/fragment_investigation_new_0", R.layout.fragment_investigation_new);
      sKeys.put("layout/fragment_list_assistant_0", R.layout.fragment_list_assistant);
      sKeys.put("layout/fragment_medication_0", R.layout.fragment_medication);
      sKeys.put("layout/fragment_new_appointment_slot_0", R.layout.fragment_new_appointment_slot);
      sKeys.put("layout/fragment_new_appointmnet_0", R.layout.fragment_new_appointmnet);
      sKeys.put("layout/fragment_new_appointmnet_update_0", R.layout.fragment_new_appointmnet_update);
      sKeys.put("layout/fragment_note_0", R.layout.fragment_note);
      sKeys.put("layout/fragment_patient_documents_and_notes_0", R.layout.fragment_patient_documents_and_notes);
      sKeys.put("layout/fragment_patient_health_0", R.layout.fragment_patient_health);
      sKeys.put("layout/fragment_patient_health_card_0", R.layout.fragment_patient_health_card);
      sKeys.put("layout/fragment_patient_information_0", R.layout.fragment_patient_information);
      sKeys.put("layout/fragment_patient_list_0", R.layout.fragment_patient_list);
      sKeys.put("layout/fragment_patient_medical_info_0", R.layout.fragment_patient_medical_info);
      sKeys.put("layout/fragment_patient_medical_information_0", R.layout.fragment_patient_medical_information);
      sKeys.put("layout/fragment_patient_queue_0", R.layout.fragment_patient_queue);
      sKeys.put("layout/fragment_set_up_appointments_0", R.layout.fragment_set_up_appointments);
      sKeys.put("layout/hpr_create_and_register_fragment_0", R.layout.hpr_create_and_register_fragment);
      sKeys.put("layout/hpr_register_activity_0", R.layout.hpr_register_activity);
      sKeys.put("layout/hpr_register_from_hpr_0", R.layout.hpr_register_from_hpr);
      sKeys.put("layout/hpr_register_without_hpr_0", R.layout.hpr_register_without_hpr);
      sKeys.put("layout/investigation_setting_0", R.layout.investigation_setting);
      sKeys.put("layout/investigation_setting_list_0", R.layout.investigation_setting_list);
      sKeys.put("layout/manufacture_activity_0", R.layout.manufacture_activity);
      sKeys.put("layout/medication_setting_0", R.layout.medication_setting);
      sKeys.put("layout/medication_setting_list_0", R.layout.medication_setting_list);
      sKeys.put("layout/nav_header_navigation_0", R.layout.nav_header_navigation);
      sKeys.put("layout/new_calendar_appointment_0", R.layout.new_calendar_appointment);
      sKeys.put("layout/new_clock_appointment_0", R.layout.new_clock_appointment);
      sKeys.put("layout/new_fragment_medication_0", R.layout.new_fragment_medication);
      sKeys.put("layout/overall_analysis_report_activity_0", R.layout.overall_analysis_report_activity);
      sKeys.put("layout/patient_form_download_activity_0", R.layout.patient_form_download_activity);
      sKeys.put("layout/patient_history_activity_0", R.layout.patient_history_activity);
      sKeys.put("layout/patient_question_layout_0", R.layout.patient_question_layout);
      sKeys.put("layout/patient_unique_id_setting_layout_0", R.layout.patient_unique_id_setting_layout);
      sKeys.put("layout/payment_setting_activity_0", R.layout.payment_setting_activity);
      sKeys.put("layout/play_video_activity_0", R.layout.play_video_activity);
      sKeys.put("layout/prescription_remark_activity_0", R.layout.prescription_remark_activity);
      sKeys.put("layout/product_detail_activity_0", R.layout.product_detail_activity);
      sKeys.put("layout/product_info_activity_0", R.layout.product_info_activity);
      sKeys.put("layout/product_invoice_detail_activity_0", R.layout.product_invoice_detail_activity);
      sKeys.put("layout/product_invoice_list_activity_0", R.layout.product_invoice_list_activity);
      sKeys.put("layout/product_list_activity_0", R.layout.product_list_activity);
      sKeys.put("layout/qr_code_activity_0", R.layout.qr_code_activity);
      sKeys.put("layout/recurring_appointment_activity_0", R.layout.recurring_appointment_activity);
      sKeys.put("layout/recycler_appointment_0", R.layout.recycler_appointment);
      sKeys.put("layout/supplier_activity_0", R.layout.supplier_activity);
      sKeys.put("layout/token_setting_activity_0", R.layout.token_setting_activity);
      sKeys.put("layout/upload_signature_0", R.layout.upload_signature);
      sKeys.put("layout/view_document_activity_0", R.layout.view_document_activity);
      // These last six keys belong to internal ids 118, 119, 123, 120, 121 and 122, in the same
      // order as their puts into INTERNAL_LAYOUT_ID_LOOKUP. Each one's helper case is in
      // internalGetViewDataBinding2.
      sKeys.put("layout/expandable_list_0", R.layout.expandable_list);
      sKeys.put("layout/appointments_activity_0", R.layout.appointments_activity);
      sKeys.put("layout/fragment_patientform_0", R.layout.fragment_patientform);
      sKeys.put("layout/detail_screen_0", R.layout.detail_screen);
      sKeys.put("layout/fragment_patient_info_0", R.layout.fragment_patient_info);
      sKeys.put("layout/healthcard_0", R.layout.healthcard);
    }
  }

  // Maps binding variable ids to their names.
  private static final class BrIdLookup {
    /**
     * Holds five names for the ids 0 to 4. The capacity of 5 matches the five puts below, so this
     * array does not grow.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      // convertBrIdToString only reads these pairs, so the name returned for an id is whatever
      // this block puts. For example, id 4 returns "winStartSecondsStr", and an id this block does
      // not put returns null.
      sKeys.put(1, "initialBackoffSecondsStr");
      sKeys.put(2, "maximumBackoffSecondsStr");
      sKeys.put(3, "winEndSecondsStr");
      sKeys.put(4, "winStartSecondsStr");
    }
  }
}
