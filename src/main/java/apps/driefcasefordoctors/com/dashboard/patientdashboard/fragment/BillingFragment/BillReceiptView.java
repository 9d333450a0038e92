/*
 * Declares the receipt callbacks for billing. Three setters receive payment type, card surcharge
 * and payment mode lists, then saveReceiptInfo and generateReceiptPdf follow; all five return
 * void.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment;

import apps.driefcasefordoctors.com.Billing.model.CardSurchargeModel;
import apps.driefcasefordoctors.com.dashboard.model.LetterHeadClinicInfoModel;
import apps.driefcasefordoctors.com.dashboard.model.LetterHeadDoctorInfoModel;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment.model.PaymentModeModel;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment.model.PaymentTypeModel;

import java.io.File;
import java.util.ArrayList;

public interface BillReceiptView  {
    void setPaymentType(ArrayList<PaymentTypeModel> alPaymentType);
    void setCardSurcharges(ArrayList<CardSurchargeModel> taxField);
    void setPaymentMode(ArrayList<PaymentModeModel> alPaymentModel);
    void saveReceiptInfo();
    /**
     * The parameters mirror BillReceiptPdfGenerater's inputs for card charges, letterhead lists,
     * patient info, logo path and logo file; there, an empty CardCharges hides the card-charge
     * row.
     */
    void generateReceiptPdf(String CardCharges, String InvoiceNumber,
                            ArrayList<LetterHeadDoctorInfoModel> list,
                            ArrayList<LetterHeadClinicInfoModel> list1,
                            ArrayList alPatientInfo, String LogoFilePath, File file);
}
