/*
 * Declares the Retrofit service contract for the app's backend. Retrofit builds a proxy from this
 * interface, and each method returns an unexecuted Call whose request is a POST carrying the
 * argument model as its body. All but one method post to the same relative path,
 * EvravoForDoctorsAPI, with the same form-urlencoded Content-Type, so the serialized model is the
 * only thing that separates one operation from another; getLogin adds an appversion header on top
 * of that. Every method but getLoginNew returns the raw response body as a String and leaves
 * parsing to the caller. Nothing goes on the wire until execute or enqueue runs on the returned
 * Call, and each Call runs once, so a retry needs clone.
 */
package apps.driefcasefordoctors.com.APICalling;

import apps.driefcasefordoctors.com.APICalling.model.GetAWSTokenIdRequestModel;
import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;
import apps.driefcasefordoctors.com.Billing.model.BillInvoiceNumberRequest;
import apps.driefcasefordoctors.com.Billing.model.BillInvoiceNumberSaveRequest;
import apps.driefcasefordoctors.com.Billing.model.CardSurchargesRequest;
import apps.driefcasefordoctors.com.Billing.model.ManufacturerRequest;
import apps.driefcasefordoctors.com.Billing.model.PatientBillInfoRequest;
import apps.driefcasefordoctors.com.Billing.model.ProductDetailDropdownAllRequest;
import apps.driefcasefordoctors.com.Billing.model.ProductInvoiceDetailRequest;
import apps.driefcasefordoctors.com.Billing.model.ProductInvoiceListRequest;
import apps.driefcasefordoctors.com.Billing.model.ProductListRequest;
import apps.driefcasefordoctors.com.Billing.model.PurchaseInvoiceListRequest;
import apps.driefcasefordoctors.com.Billing.model.SaveInvoiceDetailRequest;
import apps.driefcasefordoctors.com.Billing.model.SaveManufacturerRequest;
import apps.driefcasefordoctors.com.Billing.model.SaveProductDetailsRequest;
import apps.driefcasefordoctors.com.Billing.model.SaveProductInfoRequest;
import apps.driefcasefordoctors.com.Billing.model.SaveSupplierDataRequest;
import apps.driefcasefordoctors.com.Billing.model.ServiceListRequest;
import apps.driefcasefordoctors.com.Billing.model.ServiceProviderModelRequest;
import apps.driefcasefordoctors.com.Billing.model.ServiceProviderSaveRequest;
import apps.driefcasefordoctors.com.Billing.model.ServiceSaveRequest;
import apps.driefcasefordoctors.com.Billing.model.SupplierListRequest;
import apps.driefcasefordoctors.com.Paytm.GetDoctorPaymentSettingRequest;
import apps.driefcasefordoctors.com.Paytm.PaymentSettingRequest;
import apps.driefcasefordoctors.com.Paytm.RequestPaytmChecksum;
import apps.driefcasefordoctors.com.agora.model.RequestInsertCallDetails;
import apps.driefcasefordoctors.com.appointments.bookappointment.model.AddAppointmentRequestModel;
import apps.driefcasefordoctors.com.appointments.bookappointment.model.RequestGetTeleconsultingSetting;
import apps.driefcasefordoctors.com.appointments.listappointment.model.AppointListRequestModel;
import apps.driefcasefordoctors.com.appointments.listappointment.model.DeleteAppointmentModel;
import apps.driefcasefordoctors.com.appointments.new_appointment.model.AdHocAppointmentRequestModel;
import apps.driefcasefordoctors.com.appointments.new_appointment.model.GetAllClinicsLocation;
import apps.driefcasefordoctors.com.appointments.new_appointment.model.GetAllDoctorForTimeSlot;
import apps.driefcasefordoctors.com.appointments.new_appointment.model.GetListOfDoctorTimingForAppointment;
import apps.driefcasefordoctors.com.assistant.listassistant.model.AssistantRequestModel;
import apps.driefcasefordoctors.com.changepassword.model.ChangePasswordRequestModel;
import apps.driefcasefordoctors.com.dashboard.model.AddPatientQueueRequestModel;
import apps.driefcasefordoctors.com.dashboard.model.AssignDoctorToPatientRequest;
import apps.driefcasefordoctors.com.dashboard.model.DeleteAllPatientQueueListRequestModel;
import apps.driefcasefordoctors.com.dashboard.model.DeleteMelreRoRequest;
import apps.driefcasefordoctors.com.dashboard.model.DeletePatientFromQueueByIdRequestModel;
import apps.driefcasefordoctors.com.dashboard.model.MelreRoQuestionsWithAnsRequest;
import apps.driefcasefordoctors.com.dashboard.model.GetAllDoctorListRequstModel;
import apps.driefcasefordoctors.com.dashboard.model.InsertMelreRoQuestionsAnsRequest;
import apps.driefcasefordoctors.com.dashboard.model.InsertRecurringAppointmentRequest;
import apps.driefcasefordoctors.com.dashboard.model.LetterHeadInfoRequest;
import apps.driefcasefordoctors.com.dashboard.model.PatientInfoRequest;
import apps.driefcasefordoctors.com.dashboard.model.ProductManuFacturerRequest;
import apps.driefcasefordoctors.com.dashboard.model.RequestAddVaccineModel;
import apps.driefcasefordoctors.com.dashboard.model.RequestDoctorQuestionAnswerModel;
import apps.driefcasefordoctors.com.dashboard.model.RequestDocumentName;
import apps.driefcasefordoctors.com.dashboard.model.RequestDocumentTypeList;
import apps.driefcasefordoctors.com.dashboard.model.RequestFollowupQuestionModel;
import apps.driefcasefordoctors.com.dashboard.model.RequestGetAgoraUserId;
import apps.driefcasefordoctors.com.dashboard.model.RequestGetAllVaccineListModel;
import apps.driefcasefordoctors.com.dashboard.model.RequestGetPatientUserDetailId;
import apps.driefcasefordoctors.com.dashboard.model.RequestGetRTCtoken;
import apps.driefcasefordoctors.com.dashboard.model.RequestGetRTMtoken;
import apps.driefcasefordoctors.com.dashboard.model.RequestPatientApoointmentInfo;
import apps.driefcasefordoctors.com.dashboard.model.RequestPatientQueueModel;
import apps.driefcasefordoctors.com.dashboard.model.RequestPatientVaccineListModel;
import apps.driefcasefordoctors.com.dashboard.model.RequestSendDoctorFormLink;
import apps.driefcasefordoctors.com.dashboard.model.RequestTableData;
import apps.driefcasefordoctors.com.dashboard.model.RequestUpdateClinicalNote;
import apps.driefcasefordoctors.com.dashboard.model.RequestUpdatePatientBirthdate;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.addnewmember.model.MemberRequestModel;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment.model.BilingInsertReceiptRequest;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment.model.BillInsertRequestModel;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment.model.DeleteBillInfoModel;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment.model.InvoiceListReqiest;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment.model.PaymentModeRequestModel;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment.model.PaymentTypeRequest;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment.model.SaveProductBillRequest;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment.model.ServiceNameByTextRequest;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment.model.ServiceProviderListRequest;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientDocumentsAndNotesFragment.model.ClinicalNoteObservationRequestModel;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientDocumentsAndNotesFragment.model.DeleteDocumentRequestModel;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientDocumentsAndNotesFragment.model.DownloadDocumentRequestModel;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientDocumentsAndNotesFragment.model.GetDocumentListRequestModel;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientDocumentsAndNotesFragment.model.SendDocumentsRequestModel;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientHealthCard.DeleteHistoryRequestModel;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientHealthCard.DeletePatientHealthCardRequestModel;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientHealthCard.InsertPatientHeathCardRequestModel;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientHealthCard.PatientHealthParameterRequest;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientHealthCard.UpdateHealthCardRequest;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientHealthCard.model.TrackerHistoryReportModel;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientHealthCard.model.TrackerReportRequestModel;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientHealthCardFragment.model.PatientAddHealthRequest;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientHealthCardFragment.model.PatientClearHealthRequest;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientHealthCardFragment.model.PatientGetHealthHistoryRequest;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientHealthCardFragment.model.PatientGetHealthRequest;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientInformationFragment.model.GetDoctorTeleconsultingStatusRequest;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientInformationFragment.model.PatientInfoRequestModel;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientInformationFragment.model.PaytmPaymentLinkRequest;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientMedicalInformationFragment.model.PatientGetMedicalInfoRequest;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientMedicalInformationFragment.model.PatientMedicalInfoRequest;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientMedicalInformationFragment.model.PatientMedicalInfoRequestModel;
import apps.driefcasefordoctors.com.telvolor.model.DeleteQuestionOptionRequest;
import apps.driefcasefordoctors.com.telvolor.model.DeleteQuestionRequest;
import apps.driefcasefordoctors.com.telvolor.model.MelreRoHeaderRequestModel;
import apps.driefcasefordoctors.com.telvolor.model.MelreRoItemChangeAndOrRequest;
import apps.driefcasefordoctors.com.telvolor.model.MelreRoItemSortOrderRequest;
import apps.driefcasefordoctors.com.telvolor.model.MelreRoListRequest;
import apps.driefcasefordoctors.com.telvolor.model.MelreRoQuestionLitsRequest;
import apps.driefcasefordoctors.com.telvolor.model.MelreRoQuestionRequestModel;
import apps.driefcasefordoctors.com.telvolor.model.InsertMelreRoQuestionDetailsRequest;
import apps.driefcasefordoctors.com.telvolor.model.QuestionOrderRequest;
import apps.driefcasefordoctors.com.telvolor.model.RequestGetDietplanTimeList;
import apps.driefcasefordoctors.com.telvolor.model.SaveMelreRoNameRequest;
import apps.driefcasefordoctors.com.telvolor.model.SaveNotesRequest;
import apps.driefcasefordoctors.com.telvolor.model.UnitsRequest;
import apps.driefcasefordoctors.com.telvolor.model.UpdateMelreRoStatusRequest;
import apps.driefcasefordoctors.com.doctor.model.AddDoctorAssistantRequestModel;
import apps.driefcasefordoctors.com.doctor.model.DeleteAssistantRequestModel;
import apps.driefcasefordoctors.com.doctor.model.DoctorAssistantRequestModel;
import apps.driefcasefordoctors.com.doctor.model.LocationCheckRequestModel;
import apps.driefcasefordoctors.com.doctor.model.PermissionRequestModel;
import apps.driefcasefordoctors.com.doctor.model.ProfilePicRequestModel;
import apps.driefcasefordoctors.com.doctor.model.UpdateDoctorAssistantRequestModel;
import apps.driefcasefordoctors.com.documentupload.model.UploadDocumentRequestModel;
import apps.driefcasefordoctors.com.forgotpassword.model.ForgotPasswordRequestModel;
import apps.driefcasefordoctors.com.healthcard.DeleteHealthCardRequestModel;
import apps.driefcasefordoctors.com.healthcard.HealthParameterListRequest;
import apps.driefcasefordoctors.com.healthcard.InsertDoctorParameterName;
import apps.driefcasefordoctors.com.healthcard.ParamaterTypeRequestModel;
import apps.driefcasefordoctors.com.healthcard.SortOrderRequestModel;
import apps.driefcasefordoctors.com.healthcard.UpdateDoctorParameterRequestModel;
import apps.driefcasefordoctors.com.hprRegistration.model.AadhaarOtpRequest;
import apps.driefcasefordoctors.com.hprRegistration.model.AssignHprIdToDoctorRequest;
import apps.driefcasefordoctors.com.hprRegistration.model.CheckFacilityIdAlreadyLinkedRequest;
import apps.driefcasefordoctors.com.hprRegistration.model.CheckHprIdAlreadyLinkedRequest;
import apps.driefcasefordoctors.com.hprRegistration.model.CreateAadhaarDetailRequest;
import apps.driefcasefordoctors.com.hprRegistration.model.CreateFacilityRequest;
import apps.driefcasefordoctors.com.hprRegistration.model.HprAuthTokenRequest;
import apps.driefcasefordoctors.com.hprRegistration.model.HprProfileRequest;
import apps.driefcasefordoctors.com.hprRegistration.model.HprValidateMobileNumberRequest;
import apps.driefcasefordoctors.com.hprRegistration.model.HprValidateMobileOtpRequest;
import apps.driefcasefordoctors.com.hprRegistration.model.MobileOtpRequest;
import apps.driefcasefordoctors.com.hprRegistration.model.SearchFacilityRequest;
import apps.driefcasefordoctors.com.hprRegistration.model.StateDistrictListRequest;
import apps.driefcasefordoctors.com.hprRegistration.model.VerifyAadhaarOtpRequest;
import apps.driefcasefordoctors.com.hrp.model.AbhaAddressLinkedStatusRequest;
import apps.driefcasefordoctors.com.hrp.model.CheckAbhaAddressAlreadyLinkedRequest;
import apps.driefcasefordoctors.com.hrp.model.InsertLinkedTorneviaRequest;
import apps.driefcasefordoctors.com.letterhead.model.GetAddedSignatureLetterheadRequest;
import apps.driefcasefordoctors.com.letterhead.model.GetLetterHeadRequestModel;
import apps.driefcasefordoctors.com.letterhead.model.LetterHeadModel;
import apps.driefcasefordoctors.com.letterhead.model.UploadSignatureRequestModel;
import apps.driefcasefordoctors.com.locationmodel.model.AddLocationRequestModel;
import apps.driefcasefordoctors.com.locationmodel.model.DeleteLocationRequestModel;
import apps.driefcasefordoctors.com.locationmodel.model.EditLocationRequestModel;
import apps.driefcasefordoctors.com.login.model.LocationRequestModel;
import apps.driefcasefordoctors.com.login.model.LoginRequestModel;
import apps.driefcasefordoctors.com.login.model.LoginResponseModel;
import apps.driefcasefordoctors.com.login.model.MobileLoginGetOtpRequest;
import apps.driefcasefordoctors.com.login.model.MobileLoginRequestModel;
import apps.driefcasefordoctors.com.login.model.MobileLoginVerifyOtpRequest;
import apps.driefcasefordoctors.com.models.ABDMSettingRequest;
import apps.driefcasefordoctors.com.models.AddTorneviaRequest;
import apps.driefcasefordoctors.com.models.AddDocumentIntoExistingTornevia;
import apps.driefcasefordoctors.com.models.AddEditExternalPaymentLinkRequest;
import apps.driefcasefordoctors.com.models.AssignDocumentTypeIdToPatientFormRequest;
import apps.driefcasefordoctors.com.models.AwsKeysRequest;
import apps.driefcasefordoctors.com.models.TorneViaRefNumberRequest;
import apps.driefcasefordoctors.com.models.TorneviaLinkStatusRequest;
import apps.driefcasefordoctors.com.models.ComplaintParamListRequest;
import apps.driefcasefordoctors.com.models.DeleteComplaintParameterRequest;
import apps.driefcasefordoctors.com.models.DeleteDataRequest;
import apps.driefcasefordoctors.com.models.DeleteExternalLinkRequest;
import apps.driefcasefordoctors.com.models.DeletePatientFormRequest;
import apps.driefcasefordoctors.com.models.DocumentDetailRequest;
import apps.driefcasefordoctors.com.models.DocumentTypeListRequest;
import apps.driefcasefordoctors.com.models.EditDocumentRequestModel;
import apps.driefcasefordoctors.com.models.EncryptDataRequest;
import apps.driefcasefordoctors.com.models.ExistingTorneviaRequestModel;
import apps.driefcasefordoctors.com.models.ExternalLinkRequest;
import apps.driefcasefordoctors.com.models.ExternallinkVerificationRequest;
import apps.driefcasefordoctors.com.models.GetPatientUniqueIdSettingRequest;
import apps.driefcasefordoctors.com.models.InsertGeneralpaymentSettingRequest;
import apps.driefcasefordoctors.com.models.InsertPatientUniqueIdSettingRequest;
import apps.driefcasefordoctors.com.models.LastObservationParamListRequet;
import apps.driefcasefordoctors.com.models.MedicalHistoryRequest;
import apps.driefcasefordoctors.com.models.MedicineDetailRequest;
import apps.driefcasefordoctors.com.models.OverallAnalysisReportRequest;
import apps.driefcasefordoctors.com.models.PatientAbhaListRequest;
import apps.driefcasefordoctors.com.models.PrescriptionDetailRequest;
import apps.driefcasefordoctors.com.models.PreviousRemarkRequest;
import apps.driefcasefordoctors.com.models.RedFlagDocumentRequest;
import apps.driefcasefordoctors.com.models.SearchPatientByABHAModel;
import apps.driefcasefordoctors.com.models.SendExternalPaymentLinkRequest;
import apps.driefcasefordoctors.com.models.TimeIntervalRequest;
import apps.driefcasefordoctors.com.patientlist.model.AddEditPatientRequestModel;
import apps.driefcasefordoctors.com.patientlist.model.DeletePatientRequestModel;
import apps.driefcasefordoctors.com.patientlist.model.InsertDoctorFormName;
import apps.driefcasefordoctors.com.patientlist.model.PatientListRequestModel;
import apps.driefcasefordoctors.com.patientlist.model.PatientSearchRequestModel;
import apps.driefcasefordoctors.com.patientlist.model.UpdatePatientProfileRequest;
import apps.driefcasefordoctors.com.patientquetion.model.CreateConfigurationPatientFormRequest;
import apps.driefcasefordoctors.com.patientquetion.model.DoctorFormListRequest;
import apps.driefcasefordoctors.com.patientquetion.model.PatientFormInfoRequest;
import apps.driefcasefordoctors.com.patientquetion.model.RequestAddQuestionInDoctorForm;
import apps.driefcasefordoctors.com.patientquetion.model.RequestDoctorQuestionList;
import apps.driefcasefordoctors.com.patientquetion.model.RequestFollowupQuestionChoiceListModel;
import apps.driefcasefordoctors.com.patientquetion.model.RequestGetAllQuestionModel;
import apps.driefcasefordoctors.com.patientquetion.model.RequestPatientQuestionListByHeader;
import apps.driefcasefordoctors.com.patientquetion.model.RequestPatientQuestionModel;
import apps.driefcasefordoctors.com.patientquetion.model.RequestQuestionSortingModel;
import apps.driefcasefordoctors.com.patientquetion.model.RequestQuetionHeaderModel;
import apps.driefcasefordoctors.com.patientquetion.model.RequestQuetionTypeModel;
import apps.driefcasefordoctors.com.patientquetion.model.RequestRemoveQuestion;
import apps.driefcasefordoctors.com.patientquetion.model.RequestUpdateFormStatus;
import apps.driefcasefordoctors.com.patientquetion.model.UpdateQuestionRequest;
import apps.driefcasefordoctors.com.prescription.fragments.PrescriptionSettingFragments.model.GetInvestMedicMasterRequestModel;
import apps.driefcasefordoctors.com.prescription.fragments.PrescriptionSettingFragments.model.GetInvestigationListRequestModel;
import apps.driefcasefordoctors.com.prescription.fragments.PrescriptionSettingFragments.model.GetMedicationListRequestModel;
import apps.driefcasefordoctors.com.prescription.fragments.PrescriptionSettingFragments.model.SaveInvestMediActiveInactiveRequestModel;
import apps.driefcasefordoctors.com.prescription.fragments.PrescriptionSettingFragments.model.SaveInvestMediMasterRequestModel;
import apps.driefcasefordoctors.com.prescription.fragments.PrescriptionSettingFragments.model.SaveInvestigationDetailsRequestModel;
import apps.driefcasefordoctors.com.prescription.fragments.PrescriptionSettingFragments.model.SaveMedicationDetailRequestModel;
import apps.driefcasefordoctors.com.prescription.fragments.notes.model.AddObservationsRequestModel;
import apps.driefcasefordoctors.com.prescription.fragments.notes.model.AddPresciptionsRequestModel;
import apps.driefcasefordoctors.com.prescription.fragments.notes.model.DeleteObservationRequestModel;
import apps.driefcasefordoctors.com.prescription.fragments.notes.model.ObservationRequestModel;
import apps.driefcasefordoctors.com.prescription.model.CheckIsSOSMedicineRequest;
import apps.driefcasefordoctors.com.prescription.model.ClincalNoteRequestModel;
import apps.driefcasefordoctors.com.prescription.model.FollowUpParameterRequestModel;
import apps.driefcasefordoctors.com.prescription.model.InvestigationListRequestModel;
import apps.driefcasefordoctors.com.prescription.model.MedicineSearchRequestModel;
import apps.driefcasefordoctors.com.prescription.model.PrescriptionRequestModel;
import apps.driefcasefordoctors.com.prescription.model.RequestGetPrescriptionRemark;
import apps.driefcasefordoctors.com.prescription.model.RequestInsertUpdatePrescriptionRemark;
import apps.driefcasefordoctors.com.prescription.model.SearchUnitRemarkRequest;
import apps.driefcasefordoctors.com.prescription.model.TopInvestigationRequest;
import apps.driefcasefordoctors.com.prescription.model.TopMedicineRequest;
import apps.driefcasefordoctors.com.register.model.GetCityFromPincodeRequestModel;
import apps.driefcasefordoctors.com.register.model.RegisterRequestModel;
import apps.driefcasefordoctors.com.register.model.RegisterStateRequestModel;
import apps.driefcasefordoctors.com.register.model.RequestGetDoctorSpecialities;
import apps.driefcasefordoctors.com.register.model.RequestValidateCouponCode;
import apps.driefcasefordoctors.com.register.model.SalutationsRequestModel;
import apps.driefcasefordoctors.com.settings.RequestDoctorList;
import apps.driefcasefordoctors.com.settings.fragment.setup_appointment.model.CreateAppointmentSlotRequestModel;
import apps.driefcasefordoctors.com.settings.fragment.setup_appointment.model.CreateAppointmentUrlRequest;
import apps.driefcasefordoctors.com.settings.fragment.setup_appointment.model.DeleteTimeSlotRequestModel;
import apps.driefcasefordoctors.com.settings.fragment.setup_appointment.model.GetAppointmentSlotListRequestModel;
import apps.driefcasefordoctors.com.settings.fragment.setup_appointment.model.GetAppointmentUrlRequest;
import apps.driefcasefordoctors.com.settings.fragment.setup_appointment.model.GetDoctorListRequestModel;
import apps.driefcasefordoctors.com.settings.fragment.setup_appointment.model.GetLocationListRequestModel;
import apps.driefcasefordoctors.com.settings.fragment.setup_appointment.model.GetTimeSlotByIDRequestModel;
import apps.driefcasefordoctors.com.settings.fragment.setup_appointment.model.TimeLenghtSlotRequestModel;
import apps.driefcasefordoctors.com.settings.model.RequestDocumentLinkingSetting;
import apps.driefcasefordoctors.com.settings.model.RequestGetDefaultTab;
import apps.driefcasefordoctors.com.settings.model.RequestGetTokenSetting;
import apps.driefcasefordoctors.com.settings.model.RequestSaveDefaultTab;
import apps.driefcasefordoctors.com.settings.model.RequestSaveTokenSetting;
import apps.driefcasefordoctors.com.settings.model.SettingRequestModel;
import apps.driefcasefordoctors.com.verificationcode.model.VerificationResendRequestModel;
import apps.driefcasefordoctors.com.verificationcode.model.VerificationSendRequestModel;
import apps.driefcasefordoctors.com.verificationcode.model.VerifyEmailAndSetPasswordRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Only declarations live here. The base URL, converters and HTTP client come from whatever
 * Retrofit instance calls create with this interface, so how each model is serialized and how
 * responses become String depend on that setup. Retrofit parses a method's annotations the first
 * time that method is invoked unless the builder validates eagerly, so a malformed annotation on a
 * rarely used method can stay hidden until that call runs.
 */
public interface APIClient {

    String content_Type_keyValue = "Content-Type: application/x-www-form-urlencoded";


    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> getLogin(@Body LoginRequestModel data, @Header("appversion") String version);

    /**
     * As with every Call<String> here, a non-2xx status does not throw. It produces a Response
     * whose isSuccessful is false, whose body() is null and whose errorBody() holds the payload,
     * so callers check isSuccessful before reading the String.
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("EvravoForDoctorsAPI")
    Call<String> getDoctorSpecialities(@Body RequestGetDoctorSpecialities requestGetDoctorSpecialities);

    /**
     * Connection failures, timeouts and errors in the response conversion are reported differently
     * from HTTP error statuses. With enqueue they go to Callback.onFailure, and with execute they
     * surface as an IOException or runtime exception, whereas a 4xx or 5xx still counts as a
     * received response.
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("EvravoForDoctorsAPI")
    Call<String> validateCouponCode(@Body RequestValidateCouponCode requestValidateCouponCode);


    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("EvravoForDoctorsAPI")
    Call<String> onRegistration(@Body RegisterRequestModel data);

    /**
     * VerificationResendRequestModel is also the body type of onResendVerifyCode further down.
     * Both share the path and header, so the same model instance produces identical requests
     * through either method, and any difference in effect can only come from the values the caller
     * puts in the model.
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("EvravoForDoctorsAPI")
    Call<String> onResendCode(@Body VerificationResendRequestModel data);


    /**
     * Parameter names such as data have no effect on the request. Retrofit looks up the body
     * converter by the declared parameter type, VerifyEmailAndSetPasswordRequest here, and
     * serializes the argument with it.
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("EvravoForDoctorsAPI")
    Call<String> verifyEmailVerificationCode(@Body VerifyEmailAndSetPasswordRequest data);


    /**
     * The request type is checked at compile time, so passing a model meant for another endpoint
     * does not compile. That check covers only which class is sent, not whether its fields are
     * filled in.
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("EvravoForDoctorsAPI")
    Call<String> onGetAllVaccineList(@Body RequestGetAllVaccineListModel data);

    /**
     * Uses the constant rather than the literal, which gives the same header. Switching between
     * the two forms has no effect on what is sent.
     */
    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> onVerifyUser(@Body VerificationSendRequestModel data);

    /**
     * Declared a second time for VerificationResendRequestModel, next to onResendCode above. With
     * an identical path, header and body type, the two methods are interchangeable at the HTTP
     * level.
     */
    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> onResendVerifyCode(@Body VerificationResendRequestModel data);

    /**
     * AddEditPatientRequestModel is also the body of onUpdatePatientInfo. Only the field values
     * the caller fills in can tell a create from an update on the wire, because the method name is
     * never transmitted.
     */
    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> onCreatePatient(@Body AddEditPatientRequestModel data);

    /**
     * A Call can be executed or enqueued only once; a second attempt throws IllegalStateException.
     * To repeat or retry this list request, call clone() on the old Call or invoke
     * getSalutationsList again for a fresh one.
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("EvravoForDoctorsAPI")
    Call<String> getSalutationsList(@Body SalutationsRequestModel data);

    /**
     * Cancelling the returned Call aborts the exchange if it is still running. An enqueued call
     * that is cancelled reports to onFailure with an IOException instead of onResponse, so
     * callbacks have to tolerate that path.
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("EvravoForDoctorsAPI")
    Call<String> getCityFromPincode(@Body GetCityFromPincodeRequestModel data);


    /**
     * On Android, running execute() on the main thread throws NetworkOnMainThreadException.
     * Synchronous use of this or any other Call belongs on a background thread, and enqueue avoids
     * the issue.
     */
    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> getRegisteredStateList(@Body RegisterStateRequestModel data);

    /**
     * With the default Android platform, Retrofit delivers enqueue callbacks on the main thread.
     * Parsing a large String response inside the callback therefore runs on the UI thread.
     */
    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> onSearchPatient(@Body PatientSearchRequestModel data);

    /**
     * Differs from getPatientInfo and getPtientById only in its body type,
     * RequestPatientApoointmentInfo. All three share the path and header, so choosing among them
     * only chooses which model is serialized.
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("EvravoForDoctorsAPI")
    Call<String> onGetPatientInfo(@Body RequestPatientApoointmentInfo data);

    /**
     * onGetDoctorList, getAllDoctorList and getDoctorList each take a different model type. The
     * method name picked decides only the body class; it is not transmitted.
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("EvravoForDoctorsAPI")
    Call<String> onGetDoctorList(@Body GetAllDoctorListRequstModel data);

    /**
     * Deletes, reads and writes all go out as POST here. OkHttp's response cache stores only GET
     * responses, so none of these results are cached at the HTTP layer, and a clone() retry
     * resends the full body.
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("EvravoForDoctorsAPI")
    Call<String> onDeleteLocation(@Body DeleteLocationRequestModel data);

    /**
     * Goes to the shared relative path with the form Content-Type and no Authorization header.
     * That sets it apart from the logging-token method further down, which uses an absolute path
     * and a per-call Authorization value.
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("EvravoForDoctorsAPI")
    Call<String> onGetAWSTokenID(@Body GetAWSTokenIdRequestModel data);

    /**
     * insertUpdatePaymentSetting, getDoctorPaymentSetting and insertGeneralpaymentSetting take
     * three distinct model types on the same path. Nothing in the request line or headers tells
     * them apart.
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("EvravoForDoctorsAPI")
    Call<String> insertUpdatePaymentSetting(@Body PaymentSettingRequest data);

    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("EvravoForDoctorsAPI")
    Call<String> onGetPatientVaccineList(@Body RequestPatientVaccineListModel data);

    /**
     * The add and list vaccine methods use separate models, RequestAddVaccineModel and
     * RequestPatientVaccineListModel. A change to one model's fields does not affect the body of
     * the other.
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("EvravoForDoctorsAPI")
    Call<String> addPatientVaccine(@Body RequestAddVaccineModel data);

    /**
     * Takes PatientMedicalInfoRequest. addMedicalInfo takes the similarly named
     * PatientMedicalInfoRequestModel and getMedicalInfo takes PatientGetMedicalInfoRequest, all
     * three imported from the same package. The compiler rejects a swapped model, so a mix-up
     * shows at build time.
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("EvravoForDoctorsAPI")
    Call<String> getPatientQuestionList(@Body PatientMedicalInfoRequest data);

    /**
     * The four queue methods from here on take four different models. Each builds its own body
     * shape, while path and header stay the same across all of them.
     */
    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> onGetPatientQueue(@Body RequestPatientQueueModel data);

    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> addPatientQueueList(@Body AddPatientQueueRequestModel data);

    /**
     * Removing one queue entry and clearing the queue are separate methods with separate model
     * types, DeletePatientFromQueueByIdRequestModel and DeleteAllPatientQueueListRequestModel.
     * Choosing the wrong method cannot compile with the other's model.
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("EvravoForDoctorsAPI")
    Call<String> onDeletePatientQueueById(@Body DeletePatientFromQueueByIdRequestModel data);

    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("EvravoForDoctorsAPI")
    Call<String> onDeletePatientQueue(@Body DeleteAllPatientQueueListRequestModel data);

    /**
     * RequestBaseModel is the body type for four methods: getAWSkeys, getAppVersion,
     * getAllRelationship and getTypeOfReport. Given the same instance, all four send
     * byte-identical requests, so any difference between them has to come from the values set in
     * the model.
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("EvravoForDoctorsAPI")
    Call<String> getAWSkeys(@Body RequestBaseModel data);

    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("EvravoForDoctorsAPI")
    Call<String> addMedicalInfo(@Body PatientMedicalInfoRequestModel data);

    /**
     * The letterhead-related methods use distinct models: LetterHeadModel, LetterHeadInfoRequest,
     * GetLetterHeadRequestModel, UploadSignatureRequestModel and
     * GetAddedSignatureLetterheadRequest. Each serializes its own fields to the shared path.
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("EvravoForDoctorsAPI")
    Call<String> addLetterHead(@Body LetterHeadModel data);

    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("EvravoForDoctorsAPI")
    Call<String> getLetterHeadInfo(@Body LetterHeadInfoRequest data);

    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> onChangePassword(@Body ChangePasswordRequestModel data);

    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> onDocumentUpload(@Body UploadDocumentRequestModel data);

    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> getMedicalInfo(@Body PatientGetMedicalInfoRequest data);

    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("EvravoForDoctorsAPI")
    Call<String> getInvestionHintList(@Body InvestigationListRequestModel data);

    /**
     * The three question methods from here on carry different models through the same endpoint:
     * header lookup, question list and adding a patient question. Their responses all come back as
     * raw String.
     */
    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> getQuetionHeaders(@Body RequestQuetionHeaderModel data);

    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> getQuetionList(@Body RequestGetAllQuestionModel data);

    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> addPatientQuetion(@Body RequestPatientQuestionModel data);

    /**
     * onGetSettings and onSetSettings share SettingRequestModel, path and header. The same model
     * instance yields identical requests from either method, so reading or writing can differ only
     * by the model's contents.
     */
    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> onGetSettings(@Body SettingRequestModel data);

    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> onSetSettings(@Body SettingRequestModel data);

    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("EvravoForDoctorsAPI")
    Call<String> getPatientList(@Body PatientListRequestModel data);

    /**
     * getPatientInfo takes PatientInfoRequest from dashboard.model. getPtientById takes
     * PatientInfoRequestModel from another package, so the near-identical class names do not
     * collide in the imports.
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("EvravoForDoctorsAPI")
    Call<String> getPatientInfo(@Body PatientInfoRequest data);

    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("EvravoForDoctorsAPI")
    Call<String> getQuestionListByHeader(@Body RequestPatientQuestionListByHeader data);

    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("EvravoForDoctorsAPI")
    Call<String> getLetterHead(@Body GetLetterHeadRequestModel data);

    /**
     * The signature upload goes through the same converter as every other body, not as a multipart
     * file. The model's serialized form is what carries it.
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("EvravoForDoctorsAPI")
    Call<String> addSignatureLetterhead(@Body UploadSignatureRequestModel data);

    /**
     * Editing and adding a location use EditLocationRequestModel and AddLocationRequestModel, and
     * deletion uses a third type above. Each of these types serializes independently.
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("EvravoForDoctorsAPI")
    Call<String> onEditLocation(@Body EditLocationRequestModel data);

    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("EvravoForDoctorsAPI")
    Call<String> onAddLocation(@Body AddLocationRequestModel data);

    /**
     * LocationRequestModel is shared with getLocationsByDoctorId. The same instance produces the
     * same request through both methods.
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("EvravoForDoctorsAPI")
    Call<String> getLocationList(@Body LocationRequestModel data);

    /**
     * The two token methods and getAgoraUserId each need a new Call per fetch, because a used Call
     * cannot run again. Holding a Call to refresh a token later would fail on the second execute.
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("EvravoForDoctorsAPI")
    Call<String> getRTMtoken(@Body RequestGetRTMtoken data);

    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("EvravoForDoctorsAPI")
    Call<String> getRTCtoken(@Body RequestGetRTCtoken data);

    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("EvravoForDoctorsAPI")
    Call<String> getAgoraUserId(@Body RequestGetAgoraUserId data);

    /**
     * Adding a clinical note takes ClincalNoteRequestModel, spelled as it stands, and updating
     * takes RequestUpdateClinicalNote. The two bodies are separate classes.
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("EvravoForDoctorsAPI")
    Call<String> addClinicalNote(@Body ClincalNoteRequestModel data);

    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("EvravoForDoctorsAPI")
    Call<String> updateClinicalNote(@Body RequestUpdateClinicalNote data);

    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("EvravoForDoctorsAPI")
    Call<String> deletePatient(@Body DeletePatientRequestModel data);

    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("EvravoForDoctorsAPI")
    Call<String> getAppointmentList(@Body AppointListRequestModel data);

    /**
     * getSubDistrictList and getStateDistrictList share StateDistrictListRequest. Only the values
     * the caller sets can make their requests differ.
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("EvravoForDoctorsAPI")
    Call<String> getSubDistrictList(@Body StateDistrictListRequest data);

    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("EvravoForDoctorsAPI")
    Call<String> getStateDistrictList(@Body StateDistrictListRequest data);


    /**
     * Three appointment-creation methods exist: addAppointment, insertUpdateAdHoc and
     * insertRecurringAppointment. Each has its own model type, and all post to the same endpoint.
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("EvravoForDoctorsAPI")
    Call<String> addAppointment(@Body AddAppointmentRequestModel data);


    /**
     * Independent Calls enqueued one after another can finish in any order. When several of these
     * searches are in flight, a later one can answer before an earlier one unless the stale Call
     * is cancelled.
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("EvravoForDoctorsAPI")
    Call<String> callMedicineSearchName(@Body MedicineSearchRequestModel data);

    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("EvravoForDoctorsAPI")
    Call<String> addPrescription(@Body AddPresciptionsRequestModel data);

    /**
     * sortOrder, setMelreRoOptionOrder, setQuestionOrder and questionSortingOrder each post a
     * different ordering model. They share nothing but the path and header.
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("EvravoForDoctorsAPI")
    Call<String> sortOrder(@Body SortOrderRequestModel data);

    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("EvravoForDoctorsAPI")
    Call<String> getParamterType(@Body ParamaterTypeRequestModel data);

    /**
     * deleteKey takes DeleteHealthCardRequestModel from the healthcard package. deletePatientKey
     * takes DeletePatientHealthCardRequestModel from the patient health card package, so the two
     * bodies come from unrelated classes.
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("EvravoForDoctorsAPI")
    Call<String> deleteKey(@Body DeleteHealthCardRequestModel data);

    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> deletePatientKey(@Body DeletePatientHealthCardRequestModel data);

    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("EvravoForDoctorsAPI")
    Call<String> updateRecords(@Body UpdateDoctorParameterRequestModel data);

    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("EvravoForDoctorsAPI")
    Call<String> insertDoctorParameterName(@Body InsertDoctorParameterName data);

    /**
     * Inserting and updating a patient health card use InsertPatientHeathCardRequestModel and
     * UpdateHealthCardRequest. Fields added to one type are not sent by the other.
     */
    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> insertPatientHealthCard(@Body InsertPatientHeathCardRequestModel data);

    /**
     * The observation list, add and delete methods each take their own request model. All three
     * return the raw String body.
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("EvravoForDoctorsAPI")
    Call<String> getObservationsList(@Body ObservationRequestModel data);

    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("EvravoForDoctorsAPI")
    Call<String> addObservations(@Body AddObservationsRequestModel data);

    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("EvravoForDoctorsAPI")
    Call<String> deleteObservation(@Body DeleteObservationRequestModel data);

    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("EvravoForDoctorsAPI")
    Call<String> editDocument(@Body EditDocumentRequestModel data);

    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("EvravoForDoctorsAPI")
    Call<String> deleteDocument(@Body DeleteDocumentRequestModel data);

    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("EvravoForDoctorsAPI")
    Call<String> getDocumentList(@Body GetDocumentListRequestModel data);


    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("EvravoForDoctorsAPI")
    Call<String> sendDocument(@Body SendDocumentsRequestModel data);


    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("EvravoForDoctorsAPI")
    Call<String> downloadDocument(@Body DownloadDocumentRequestModel data);


    /**
     * getHealthCardList takes HealthParameterListRequest. The patient-side health methods that
     * follow take models from the PatientHealthCardFragment package.
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("EvravoForDoctorsAPI")
    Call<String> getHealthCardList(@Body HealthParameterListRequest data);

    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("EvravoForDoctorsAPI")
    Call<String> getHealthDetails(@Body PatientGetHealthRequest data);

    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("EvravoForDoctorsAPI")
    Call<String> clearHealthDetails(@Body PatientClearHealthRequest data);

    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("EvravoForDoctorsAPI")
    Call<String> addHealthDetails(@Body PatientAddHealthRequest data);

    /**
     * getGetHealthHistory keeps the doubled Get in its name as it stands. The name plays no part
     * in the request.
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("EvravoForDoctorsAPI")
    Call<String> getGetHealthHistory(@Body PatientGetHealthHistoryRequest data);

    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("EvravoForDoctorsAPI")
    Call<String> updatePatientHealthCard(@Body UpdateHealthCardRequest data);

    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("EvravoForDoctorsAPI")
    Call<String> deletePatienHistory(@Body DeleteHistoryRequestModel data);

    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("EvravoForDoctorsAPI")
    Call<String> getPatientHealthParameter(@Body PatientHealthParameterRequest data);


    /**
     * Both tracker report methods use the constant header. TrackerReportRequestModel and
     * TrackerHistoryReportModel come from the PatientHealthCard.model package.
     */
    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> getTrackerReport(@Body TrackerReportRequestModel data);

    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> getTrackerHistoryReport(@Body TrackerHistoryReportModel data);

    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("EvravoForDoctorsAPI")
    Call<String> getPrescriptionData(@Body PrescriptionDetailRequest data);

    /**
     * prescriptionSaveAsDraft and saveAndPrintPrescripition share PrescriptionRequestModel with
     * the same path and header. A draft save and a save-and-print can differ on the wire only
     * through the model's values.
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("EvravoForDoctorsAPI")
    Call<String> prescriptionSaveAsDraft(@Body PrescriptionRequestModel data);


    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("EvravoForDoctorsAPI")
    Call<String> saveAndPrintPrescripition(@Body PrescriptionRequestModel data);


    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("EvravoForDoctorsAPI")
    Call<String> getReportData(@Body OverallAnalysisReportRequest data);

    /**
     * getInvestigationDetails, getMedicationDetails and getPrescriptionSettingDetail take the
     * three prescription-setting request models. savePrescriptionSettingDetail further down takes
     * a fourth, SaveInvestMediMasterRequestModel.
     */
    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> getInvestigationDetails(@Body GetInvestigationListRequestModel data);

    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> saveInvestMediActiveInactive(@Body SaveInvestMediActiveInactiveRequestModel data);

    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> getMedicationDetails(@Body GetMedicationListRequestModel data);

    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> getPrescriptionSettingDetail(@Body GetInvestMedicMasterRequestModel data);

    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> getLocationCheckUncheck(@Body LocationCheckRequestModel data);

    /**
     * Returns whatever permission data the response contains as an unparsed String. Interpreting
     * it is left entirely to the caller.
     */
    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> getAllPermission(@Body PermissionRequestModel data);

    /**
     * Second of the four RequestBaseModel users. No other parameter or header separates it from
     * the others.
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("EvravoForDoctorsAPI")
    Call<String> getAppVersion(@Body RequestBaseModel data);


    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("EvravoForDoctorsAPI")
    Call<String> getAllRelationship(@Body RequestBaseModel data);

    /**
     * One model, MemberRequestModel, serves addEditMember. An add and an edit through this method
     * are told apart only by what the caller puts in it.
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("EvravoForDoctorsAPI")
    Call<String> addEditMember(@Body MemberRequestModel data);

    /**
     * The assistant methods from here through updateAssistantDoctor take five different models
     * from two packages. AssistantRequestModel comes from assistant.listassistant and the rest
     * come from doctor.model.
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("EvravoForDoctorsAPI")
    Call<String> deleteAssistant(@Body DeleteAssistantRequestModel data);


    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("EvravoForDoctorsAPI")
    Call<String> getAssistant(@Body AssistantRequestModel data);

    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("EvravoForDoctorsAPI")
    Call<String> addDoctorAssistant(@Body AddDoctorAssistantRequestModel data);

    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("EvravoForDoctorsAPI")
    Call<String> getDoctorAssistantById(@Body DoctorAssistantRequestModel data);

    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("EvravoForDoctorsAPI")
    Call<String> updateAssistantDoctor(@Body UpdateDoctorAssistantRequestModel data);

    /**
     * GetDoctorListRequestModel is shared with getAppointmentDoctorList. Given the same instance,
     * both methods send identical requests.
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("EvravoForDoctorsAPI")
    Call<String> getAllDoctorList(@Body GetDoctorListRequestModel data);

    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("EvravoForDoctorsAPI")
    Call<String> getAppointmentSlotList(@Body GetAppointmentSlotListRequestModel data);

    /**
     * The time-slot methods from here to getCreateAppointmentSlot use models from two packages:
     * new_appointment and setup_appointment. Their bodies serialize independently.
     */
    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> getAllDoctorListForTimeSlot(@Body GetAllDoctorForTimeSlot data);

    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> getAllClinicsLocation(@Body GetAllClinicsLocation data);

    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> getTimeLenghtSlots(@Body TimeLenghtSlotRequestModel data);

    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> getCreateAppointmentSlot(@Body CreateAppointmentSlotRequestModel data);


    /**
     * getPtientById keeps its spelling as it stands. It takes PatientInfoRequestModel, which
     * differs from getPatientInfo's PatientInfoRequest.
     */
    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> getPtientById(@Body PatientInfoRequestModel data);


    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> getAppointmentDoctorList(@Body GetDoctorListRequestModel data);

    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> getSlotLocationList(@Body GetLocationListRequestModel data);


    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> getSlotByIDRequestModel(@Body GetTimeSlotByIDRequestModel data);

    /**
     * Reuses AddEditPatientRequestModel from onCreatePatient. The create and update requests share
     * one body shape.
     */
    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> onUpdatePatientInfo(@Body AddEditPatientRequestModel data);

    /**
     * getExistingTornevia, addDocumentIntoExistingTornevia and addTornevia take three different
     * models from the models package. AddDocumentIntoExistingTornevia has no Request suffix but is
     * used as a body the same way.
     */
    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> getExistingTornevia(@Body ExistingTorneviaRequestModel data);

    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> addDocumentIntoExistingTornevia(@Body AddDocumentIntoExistingTornevia data);

    /**
     * LastObservationParamListRequet keeps its spelling as it stands. Renaming the class would
     * mean changing this import and this signature together.
     */
    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> getLastObservationParamList(@Body LastObservationParamListRequet data);

    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> addTornevia(@Body AddTorneviaRequest data);

    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> getAbhaAddressList(@Body PatientAbhaListRequest data);


    /**
     * GetListOfDoctorTimingForAppointment is the body of this list call, with the literal header
     * form. That is equivalent to the constant.
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("EvravoForDoctorsAPI")
    Call<String> getAppointmentTimingList(@Body GetListOfDoctorTimingForAppointment data);

    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("EvravoForDoctorsAPI")
    Call<String> getRedFlagDocumentCount(@Body RedFlagDocumentRequest data);

    /**
     * Profile pictures for the doctor and, at the end of the interface, for a patient go through
     * the same serialized-body mechanism. Their models are ProfilePicRequestModel and
     * UpdatePatientProfileRequest.
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("EvravoForDoctorsAPI")
    Call<String> uploadProfilePic(@Body ProfilePicRequestModel data);

    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("EvravoForDoctorsAPI")
    Call<String> getLocationsByDoctorId(@Body LocationRequestModel data);


    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> getComplaintList(@Body ComplaintParamListRequest data);

    /**
     * getDocumentType takes RequestDocumentTypeList, and getDocumentTypeList further down takes
     * DocumentTypeListRequest. These are two unrelated classes, so the two methods send different
     * bodies.
     */
    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> getDocumentType(@Body RequestDocumentTypeList data);


    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> getDocumentName(@Body RequestDocumentName data);


    /**
     * The billing service, service-name, provider and supplier lookups take four model types from
     * two packages. All return String.
     */
    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> getBillServiceList(@Body ServiceListRequest data);

    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> getServiceNameList(@Body ServiceNameByTextRequest data);

    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> getServiceProviderList(@Body ServiceProviderListRequest data);

    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> getSupplierList(@Body SupplierListRequest data);

    /**
     * A call log entry is sent like any other body. If a caller never checks the Response, an HTTP
     * error from this call goes unnoticed, because error statuses do not throw.
     */
    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> insertVideoVoiceCallLog(@Body RequestInsertCallDetails data);

    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> insertRecurringAppointment(@Body InsertRecurringAppointmentRequest data);

    /**
     * getPatientBillInfo takes PatientBillInfoRequest from Billing.model, while deleteBillInfo and
     * the bill inserts that follow take models from the BillingFragment package.
     */
    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> getPatientBillInfo(@Body PatientBillInfoRequest data);

    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> deleteBillInfo(@Body DeleteBillInfoModel data);

    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> getPaymentTypeList(@Body PaymentTypeRequest data);

    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> getPaymentModeList(@Body PaymentModeRequestModel data);

    /**
     * insertBill, insertBillService and insertBillReceipt are three separate requests. Each Call
     * is independent, and none of them orders or links the others.
     */
    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> insertBill(@Body BillInsertRequestModel data);


    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> insertBillService(@Body ServiceSaveRequest data);


    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> insertBillReceipt(@Body BilingInsertReceiptRequest data);

    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> getInvoiceList(@Body InvoiceListReqiest data);

    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> updatePatientBirthdate(@Body RequestUpdatePatientBirthdate data);

    /**
     * getProductList, getCardSurcharges, getUnitList and getManuFacturerList take four model types
     * from two packages. UnitsRequest comes from the telvolor package.
     */
    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> getProductList(@Body ProductListRequest data);

    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> getCardSurcharges(@Body CardSurchargesRequest data);

    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> getUnitList(@Body UnitsRequest data);

    /**
     * getManuFacturerList and getManufacturerList, further down, differ only in the capital F;
     * Java treats them as distinct methods. They take ManufacturerRequest and
     * ProductManuFacturerRequest respectively.
     */
    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> getManuFacturerList(@Body ManufacturerRequest data);

    /**
     * saveInvestigationDetails and saveMedicationDetails take separate models from the
     * prescription-setting package. Their returned Strings are parsed independently by callers.
     */
    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> saveInvestigationDetails(@Body SaveInvestigationDetailsRequestModel data);


    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> saveMedicationDetails(@Body SaveMedicationDetailRequestModel data);

    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> getPatientUserDetailId(@Body RequestGetPatientUserDetailId data);

    /**
     * The doctor form methods from here to getPatientFormInfo take models from dashboard.model and
     * patientquetion.model. Each model is its own body shape.
     */
    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> addDoctorQuestionAnswerList(@Body RequestDoctorQuestionAnswerModel data);

    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> updateQuestion(@Body UpdateQuestionRequest data);

    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> updateDoctorFormStatus(@Body RequestUpdateFormStatus data);

    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> getQuetionTypes(@Body RequestQuetionTypeModel data);


    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> getDoctorQuestionList(@Body RequestDoctorQuestionList data);


    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> manipulateDoctorQuestionForm(@Body RequestAddQuestionInDoctorForm data);

    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> getDoctorFormList(@Body DoctorFormListRequest data);

    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> getPatientFormInfo(@Body PatientFormInfoRequest data);

    /**
     * saveTokenSetting and getTokenSetting use distinct models, RequestSaveTokenSetting and
     * RequestGetTokenSetting, unlike the settings pair above, which shares one.
     */
    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> saveTokenSetting(@Body RequestSaveTokenSetting data);

    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> getTokenSetting(@Body RequestGetTokenSetting data);

    /**
     * The mobile login steps here each take their own model: verifyOtp, getMobileOtp and
     * getLoginUsingMobile. generateOtp further down takes a fourth type, MobileLoginGetOtpRequest.
     */
    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> verifyOtp(@Body MobileLoginVerifyOtpRequest data);

    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> getMobileOtp(@Body MobileOtpRequest data);

    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> getLoginUsingMobile(@Body MobileLoginRequestModel data);

    /**
     * The product dropdown, product save and invoice methods from here through
     * getProductInvoiceList each take a distinct Billing or dashboard model. Their path and header
     * are the same.
     */
    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> getProductDropdownList(@Body ProductDetailDropdownAllRequest data);

    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> getManufacturerList(@Body ProductManuFacturerRequest data);

    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> saveProductInfo(@Body SaveProductInfoRequest data);

    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> getPurchaseInvoiceList(@Body PurchaseInvoiceListRequest data);

    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> getProductInvoiceDetail(@Body ProductInvoiceDetailRequest data);

    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> getProductInvoiceList(@Body ProductInvoiceListRequest data);

    /**
     * Choice lists and follow-up questions use RequestFollowupQuestionChoiceListModel and
     * RequestFollowupQuestionModel from two packages. Both return raw String.
     */
    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> getFollowupQuestionChoiceList(@Body RequestFollowupQuestionChoiceListModel data);

    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> getFollowupQuestion(@Body RequestFollowupQuestionModel data);

    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> getForgotPassword(@Body ForgotPasswordRequestModel data);


    /**
     * The only method whose Call is typed to something other than String. The Retrofit instance
     * must have a converter that accepts LoginResponseModel, and Retrofit takes the first
     * registered factory that accepts a type, so the order of converter factories decides how both
     * String and this model are decoded. Unlike getLogin, no appversion header is sent.
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("EvravoForDoctorsAPI")
    Call<LoginResponseModel> getLoginNew(@Body LoginRequestModel data);


    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> insertUpdateAdHoc(@Body AdHocAppointmentRequestModel data);

    /**
     * Fourth RequestBaseModel user, alongside getAWSkeys, getAppVersion and getAllRelationship.
     */
    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> getTypeOfReport(@Body RequestBaseModel data);

    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("EvravoForDoctorsAPI")
    Call<String> getPaytmChecksum(@Body RequestPaytmChecksum data);

    /**
     * The MelreRo methods from here take models from the telvolor package. Their names are kept as
     * they stand, and the name has no effect on the request.
     */
    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> getMelreRoList(@Body MelreRoListRequest data);

    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> getMelreRoHeaders(@Body MelreRoHeaderRequestModel data);

    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> getMelreRoQuestions(@Body MelreRoQuestionRequestModel data);

    /**
     * Option order and the and/or setting are separate requests with MelreRoItemSortOrderRequest
     * and MelreRoItemChangeAndOrRequest. When both must apply, the caller sequences them.
     */
    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> setMelreRoOptionOrder(@Body MelreRoItemSortOrderRequest data);

    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> setMelreRoOptionAndOr(@Body MelreRoItemChangeAndOrRequest data);

    /**
     * getTopMedicines and getTopInvestigation use TopMedicineRequest and TopInvestigationRequest.
     * Results come back as raw String for the caller to parse.
     */
    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> getTopMedicines(@Body TopMedicineRequest data);

    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> getTopInvestigation(@Body TopInvestigationRequest data);

    /**
     * The prescription remark pair uses distinct models for insert/update and for the list,
     * RequestInsertUpdatePrescriptionRemark and RequestGetPrescriptionRemark.
     */
    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> insertUpdatePrescriptionRemark(@Body RequestInsertUpdatePrescriptionRemark data);

    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> getDoctorPrescriptionRemarksList(@Body RequestGetPrescriptionRemark data);

    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> getDoctorTeleconsultingStatus(@Body GetDoctorTeleconsultingStatusRequest data);

    /**
     * getDoctorList takes RequestDoctorList from the settings package. It differs from
     * onGetDoctorList and getAllDoctorList only in body type.
     */
    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> getDoctorList(@Body RequestDoctorList data);

    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> getDocumentTypeList(@Body DocumentTypeListRequest data);

    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> getMelreRoTimeList(@Body RequestGetDietplanTimeList data);

    /**
     * getDocumentLinkingSetting and saveDocumentLinkingSetting share
     * RequestDocumentLinkingSetting. With the same instance, the get and the save send identical
     * requests.
     */
    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> getDocumentLinkingSetting(@Body RequestDocumentLinkingSetting data);

    /**
     * getDefaultTab and saveDefaultTab, in contrast, use separate types, RequestGetDefaultTab and
     * RequestSaveDefaultTab.
     */
    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> getDefaultTab(@Body RequestGetDefaultTab data);

    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> saveDefaultTab(@Body RequestSaveDefaultTab data);

    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> saveDocumentLinkingSetting(@Body RequestDocumentLinkingSetting data);

    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> saveNotes(@Body SaveNotesRequest data);

    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> getTimeInterval(@Body TimeIntervalRequest data);

    /**
     * Reading and inserting MelreRo answers use MelreRoQuestionsWithAnsRequest and
     * InsertMelreRoQuestionsAnsRequest, both from dashboard.model.
     */
    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> getMelreRoQuestionsWithAns(@Body MelreRoQuestionsWithAnsRequest data);

    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> insertMelreRoQuestionsAns(@Body InsertMelreRoQuestionsAnsRequest data);

    /**
     * Deleting an option and deleting a question are separate methods with separate models,
     * DeleteQuestionOptionRequest and DeleteQuestionRequest.
     */
    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> deleteMelreRoQuestionOption(@Body DeleteQuestionOptionRequest data);

    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> deleteQuestion(@Body DeleteQuestionRequest data);

    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> getMelreRoQuestionList(@Body MelreRoQuestionLitsRequest data);

    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> setQuestionOrder(@Body QuestionOrderRequest data);

    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> updateMelreRoStatus(@Body UpdateMelreRoStatusRequest data);

    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> saveMelreRoName(@Body SaveMelreRoNameRequest data);

    /**
     * Overloaded with the deleteMelreRo further down, which takes the DeleteMelreRoRequest
     * imported from dashboard.model. Both classes share a simple name, so only this fully
     * qualified type keeps the two apart. The caller's static argument type chooses the overload.
     * A bare null argument does not compile because it matches both.
     */
    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> deleteMelreRo(@Body apps.driefcasefordoctors.com.telvolor.model.DeleteMelreRoRequest data);

    /**
     * sendDoctorFormLink posts RequestSendDoctorFormLink, and the two patientquetion calls that
     * follow remove and sort questions with their own models.
     */
    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> sendDoctorFormLink(@Body RequestSendDoctorFormLink data);

    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> removeQuestion(@Body RequestRemoveQuestion data);

    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> questionSortingOrder(@Body RequestQuestionSortingModel data);

    /**
     * The four Billing save methods from here each serialize a different save model: invoice
     * details, product details, manufacturer and supplier.
     */
    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> saveInvoiceDetails(@Body SaveInvoiceDetailRequest data);

    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> saveProductDetails(@Body SaveProductDetailsRequest data);

    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> saveManuFacturerData(@Body SaveManufacturerRequest data);

    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> saveSupplierData(@Body SaveSupplierDataRequest data);

    /**
     * Getting and saving the bill invoice number use BillInvoiceNumberRequest and
     * BillInvoiceNumberSaveRequest respectively.
     */
    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> getBillInvoiceNumber(@Body BillInvoiceNumberRequest data);

    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> saveBillInvoiceNumber(@Body BillInvoiceNumberSaveRequest data);

    /**
     * getAppointmentUrl and createAppointmentUrl take GetAppointmentUrlRequest and
     * CreateAppointmentUrlRequest from the setup_appointment package.
     */
    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> getAppointmentUrl(@Body GetAppointmentUrlRequest data);

    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> createAppointmentUrl(@Body CreateAppointmentUrlRequest data);

    /**
     * Resolves to the dashboard.model DeleteMelreRoRequest imported at the top; see the overload
     * taking the telvolor type. Both overloads hit the same path with the same header, so only
     * the body each type serializes separates them.
     */
    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> deleteMelreRo(@Body DeleteMelreRoRequest data);

    /**
     * The save counterpart of getPrescriptionSettingDetail, with a different model,
     * SaveInvestMediMasterRequestModel.
     */
    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> savePrescriptionSettingDetail(@Body SaveInvestMediMasterRequestModel data);

    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> getFollowUpParameters(@Body FollowUpParameterRequestModel data);

    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> getDoctorPaymentSetting(@Body GetDoctorPaymentSettingRequest data);

    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> paytmPaymentLink(@Body PaytmPaymentLinkRequest data);

    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> getLastRemark(@Body PreviousRemarkRequest data);

    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> getServiceProviders(@Body ServiceProviderModelRequest data);

    /**
     * searchText posts SearchUnitRemarkRequest from prescription.model. Its result is a raw String
     * like the rest.
     */
    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> searchText(@Body SearchUnitRemarkRequest data);

    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> saveServiceProvider(@Body ServiceProviderSaveRequest data);

    /**
     * The hprRegistration methods from here take models from that package. Some use the literal
     * header and some the constant, which makes no difference to the request.
     */
    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> setHprProfile(@Body HprProfileRequest hprProfileRequest);

    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("EvravoForDoctorsAPI")
    Call<String> getHprAuthToken(@Body HprAuthTokenRequest hprAuthTokenRequest);

    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("EvravoForDoctorsAPI")
    Call<String> getAadhaarOtp(@Body AadhaarOtpRequest aadhaarOtpRequest);

    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> getVerifyAadhaarOtp(@Body VerifyAadhaarOtpRequest aadharOtpRequest);

    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("EvravoForDoctorsAPI")
    Call<String> hprCreateAadhaarDetail(@Body CreateAadhaarDetailRequest createAadhaarDetailRequest);

    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> hfrSearchFacility(@Body SearchFacilityRequest request);

    /**
     * createAadhaarMobileOtpVerify and hprValidateMobileOtp share HprValidateMobileOtpRequest,
     * path and header. The same instance produces identical requests through both.
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("EvravoForDoctorsAPI")
    Call<String> createAadhaarMobileOtpVerify(@Body HprValidateMobileOtpRequest request);

    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("EvravoForDoctorsAPI")
    Call<String> assignHprIdToDoctor(@Body AssignHprIdToDoctorRequest assignHprIdToDoctorRequest);

    /**
     * The two already-linked checks take CheckFacilityIdAlreadyLinkedRequest here and
     * CheckHprIdAlreadyLinkedRequest further down. Both return raw String.
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("EvravoForDoctorsAPI")
    Call<String> checkFacilityIdAlreadyLinked(@Body CheckFacilityIdAlreadyLinkedRequest checkFacilityIdAlreadyLinkedRequest);

    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("EvravoForDoctorsAPI")
    Call<String> createFacility(@Body CreateFacilityRequest createFacilityRequest);

    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> hprValidateMobileOtp(@Body HprValidateMobileOtpRequest request);

    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> hprValidateMobileNumber(@Body HprValidateMobileNumberRequest request);

    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("EvravoForDoctorsAPI")
    Call<String> getTeleconsultingSetting(@Body RequestGetTeleconsultingSetting data);


    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> getABDMSetting(@Body ABDMSettingRequest data);

    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> getAddedSignature(@Body GetAddedSignatureLetterheadRequest data);

    /**
     * insertLinkedTornevia and the two ABHA address checks that follow take models from the hrp
     * package.
     */
    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> insertLinkedTornevia(@Body InsertLinkedTorneviaRequest data);

    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> filterAlreadyLinkedAbhaAddress(@Body AbhaAddressLinkedStatusRequest request);

    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> checkAbhaAddressAlreadyLinked(@Body CheckAbhaAddressAlreadyLinkedRequest request);

    /**
     * The Tornevia reference number and link status calls take TorneViaRefNumberRequest and
     * TorneviaLinkStatusRequest from the models package. The mixed capitalization is kept as it
     * stands.
     */
    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> getTorneViaReferanceNUmber(@Body TorneViaRefNumberRequest request);

    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> checkTorneViaLinkStatus(@Body TorneviaLinkStatusRequest request);

    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> isHealthDocument(@Body DocumentDetailRequest request);


    /**
     * The parameter name letterHeadMobileRequestModel has no effect; the body is serialized from
     * the declared type EncryptDataRequest.
     */
    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> getEncryptData(@Body EncryptDataRequest letterHeadMobileRequestModel);

    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> getExternallinkVerification(@Body ExternallinkVerificationRequest request);


    /**
     * getExternalLink, getExternallinkVerification and deleteExternalLink take three distinct
     * models. Like every method but the logging-token one, they resolve under the base URL's path.
     */
    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> getExternalLink(@Body ExternalLinkRequest externalLinkRequest);

    /**
     * The leading slash makes this path absolute, so it replaces any path in the base URL and
     * keeps only scheme, host and port. The relative "EvravoForDoctorsAPI" used everywhere else
     * is resolved under the base URL's path instead. With a base URL whose path is /api/, this
     * call goes to /Logging/DFCConnect/CloudWatchToken on the same host, while the others go to
     * /api/EvravoForDoctorsAPI. No Content-Type is declared here, so the media type is whatever
     * the converter reports when it serializes AwsKeysRequest, unlike the form type forced on
     * every other call. The Authorization value is supplied per call, and Retrofit leaves the
     * header out when it is null.
     */
    @POST("/Logging/DFCConnect/CloudWatchToken")
    Call<String> getAWSKeysForLogging(@Header("Authorization") String authorization, @Body AwsKeysRequest awsKeysRequest);

    /**
     * assignDocumentTypeIdToPatientFrom keeps its spelling as it stands. It posts
     * AssignDocumentTypeIdToPatientFormRequest.
     */
    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> assignDocumentTypeIdToPatientFrom(@Body AssignDocumentTypeIdToPatientFormRequest request);

    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> checkAndInsertDefaultPatientForm(@Body CreateConfigurationPatientFormRequest request);

    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> getPatientFormTableData(@Body RequestTableData request);

    /**
     * Insert and get for the patient unique id setting use separate request types,
     * InsertPatientUniqueIdSettingRequest and GetPatientUniqueIdSettingRequest.
     */
    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> insertPatientUniqueIdSetting(@Body InsertPatientUniqueIdSettingRequest request);

    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> getPatientUniqueIdSetting(@Body GetPatientUniqueIdSettingRequest request);

    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> insertGeneralpaymentSetting(@Body InsertGeneralpaymentSettingRequest request);

    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> deleteExternalLink(@Body DeleteExternalLinkRequest request);

    /**
     * The add and send external payment link methods take AddEditExternalPaymentLinkRequest and
     * SendExternalPaymentLinkRequest. Adding and editing a link share the first type.
     */
    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> addExternalPaymentLink(@Body AddEditExternalPaymentLinkRequest request);

    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> sendExternalPaymentLink(@Body SendExternalPaymentLinkRequest request);

    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> searchPatientByABHAAddress(@Body SearchPatientByABHAModel request);

    /**
     * assignDotorToPatient keeps its spelling as it stands. It posts AssignDoctorToPatientRequest
     * from dashboard.model.
     */
    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> assignDotorToPatient(@Body AssignDoctorToPatientRequest data);

    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> checkHprIdAlreadyLinked(@Body CheckHprIdAlreadyLinkedRequest request);

    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> checkIsSOSMedicine(@Body CheckIsSOSMedicineRequest data);

    /**
     * The delete methods from here through deletePatientForm each take a distinct model. All of
     * them are POSTs to the shared path.
     */
    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> deleteAppoinmentTimeSlot(@Body DeleteTimeSlotRequestModel data);

    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> deleteAppointment(@Body DeleteAppointmentModel data);

    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> deleteComplaintParameter(@Body DeleteComplaintParameterRequest data);

    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> deleteInvestigationSetting(@Body DeleteDataRequest data);

    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> deletePatientForm(@Body DeletePatientFormRequest request);

    /**
     * MobileLoginGetOtpRequest is also the body of updateMobileNumber. Given the same instance,
     * generateOtp and updateMobileNumber send identical requests.
     */
    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> generateOtp(@Body MobileLoginGetOtpRequest data);

    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> getClinicalObservation(@Body ClinicalNoteObservationRequestModel data);

    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> getMedicalHistory(@Body MedicalHistoryRequest data);

    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> getMedicineDetails(@Body MedicineDetailRequest data);

    /**
     * insertMelreRoQuestionDetails and insertDoctorFormName use
     * InsertMelreRoQuestionDetailsRequest and InsertDoctorFormName. The latter has no Request
     * suffix but is used as a body the same way.
     */
    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> insertMelreRoQuestionDetails(@Body InsertMelreRoQuestionDetailsRequest data);

    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> insertDoctorFormName(@Body InsertDoctorFormName data);

    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> saveProductBill(@Body SaveProductBillRequest data);

    /**
     * Second user of MobileLoginGetOtpRequest. Only the model's values can distinguish this
     * request from generateOtp's.
     */
    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> updateMobileNumber(@Body MobileLoginGetOtpRequest data);

    @Headers(content_Type_keyValue)
    @POST("EvravoForDoctorsAPI")
    Call<String> uploadPatientProfilePic(@Body UpdatePatientProfileRequest data);
}
