/*
 * Fetches and saves a doctor's billing invoice settings and card surcharges through an
 * asynchronous Retrofit API, and hands the results to a BillingInvoiceNumberView. Each public
 * method first checks connectivity and shows the shared loader. It then builds a request stamped
 * with a command type and the master doctor id, passes the request's JSON to the client provider,
 * and enqueues the call. Each response callback lets UiHelper check the response, parses the
 * String body with Gson, and checks it with RequestSigner before showing the server message or
 * updating the view. A successful invoice-number fetch always goes on to fetch card surcharges, so
 * one call to getBillInvoiceNumber fills both parts of the view.
 */
package apps.driefcasefordoctors.com.Billing;

import app.evravo.network.ApiClientProvider;
import app.evravo.network.RequestSigner;

import app.util2.AppUtils;
import app.util2.NetworkUtils;

import R.UiHelper;

import android.app.Activity;
import android.content.Context;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.Billing.model.AmountUnitModel;
import apps.driefcasefordoctors.com.Billing.model.BillInvoiceNumberRequest;
import apps.driefcasefordoctors.com.Billing.model.BillInvoiceNumberResponse;
import apps.driefcasefordoctors.com.Billing.model.BillInvoiceNumberSaveRequest;
import apps.driefcasefordoctors.com.Billing.model.BillInvoiceNumberSaveResponse;
import apps.driefcasefordoctors.com.Billing.model.CardSurchargeModel;
import apps.driefcasefordoctors.com.Billing.model.CardSurchargesRequest;
import apps.driefcasefordoctors.com.Billing.model.CardSurchargesResponse;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps no per-request state: each call builds its own request and callback, and only the context
 * and view are shared between them.
 */
public class BillingInvoiceNumberApiImpl implements BillingInvoiceNumberApi {
    /**
     * Every alert casts this to Activity, so it must be an Activity, not an application context.
     */
    Context context;
    /**
     * Receives invoice settings through setData and surcharge lists through setCardSurcharges.
     */
    BillingInvoiceNumberView billingInvoiceNumberView;

    public BillingInvoiceNumberApiImpl(Context context, BillingInvoiceNumberView billingInvoiceNumberView){
        this.context=context;
        this.billingInvoiceNumberView=billingInvoiceNumberView;
    }

    @Override
    public void getBillInvoiceNumber() {
        // With no connection, no request is sent and no loader is shown; the else branch only
        // shows the generic alert.
        if (NetworkUtils.isNetworkConnected()){
            // onFailure dismisses this loader explicitly; on a response, the only loader handling
            // is the UiHelper.dismissAndCheckSuccess call.
            LoaderDialog.getInstance(context).show();
            BillInvoiceNumberRequest billInvoiceNumberRequest=new BillInvoiceNumberRequest();
            billInvoiceNumberRequest.setCommandType("get_bill_invoice_number");
            billInvoiceNumberRequest.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
            // The client is built from the request's JSON, while the endpoint gets the request
            // object itself; the Call yields the raw body as a String, which is parsed by hand in
            // onResponse.
            Call<String> call= ApiClientProvider.newInstance().getClient(new Gson().toJson(billInvoiceNumberRequest)).getBillInvoiceNumber(billInvoiceNumberRequest);
            new Gson().toJson(billInvoiceNumberRequest);
            int logLevel=AppUtils.logLevel;
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // If this check fails, the callback does nothing else, so neither the view nor
                    // the surcharge fetch is reached.
                    if(UiHelper.dismissAndCheckSuccess(context,response)){
                        BillInvoiceNumberResponse billInvoiceNumberResponse=new Gson().fromJson(response.body(), BillInvoiceNumberResponse.class);
                        new Gson().toJson(billInvoiceNumberResponse);
                        // Parsed data reaches the view or an alert only when verification returns
                        // true.
                        if (new RequestSigner().verifyResponse(response, response.body())) {
                            if (billInvoiceNumberResponse.isError()) {
                                EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) context, billInvoiceNumberResponse.getMessage());
                            } else {
                                // isDefined is passed through as the server's string, but the GST
                                // flag is parsed with Boolean.parseBoolean: "true" or "TRUE" gives
                                // true, while "1", "yes" or null give false.
                                billingInvoiceNumberView.setData(billInvoiceNumberResponse.getResult().getBillSettingId(),billInvoiceNumberResponse.getResult().getInvoiceNumber(),billInvoiceNumberResponse.getResult().getIsDefined(),Boolean.parseBoolean(billInvoiceNumberResponse.getResult().getIsGSTApplicable()),billInvoiceNumberResponse.getResult().getGSTNumber());
                            }
                        }
                        // Runs once the success check passes, even if verification failed or the
                        // server flagged an error; the surcharge request starts only after the
                        // invoice request has finished, and it shows the loader again.
                        getCardSurcharges();
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    LoaderDialog.getInstance(context).dismiss();
                    EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) context,context.getString(R.string.somethingwentwrong));
                }
            });
        }
        else {
            EvravoAlertDialog.getInstance().onShowAlertDialog((Activity)context,context.getString(R.string.somethingwentwrong));
        }
    }

    @Override
    public void getCardSurcharges() {
        if (NetworkUtils.isNetworkConnected()){
            LoaderDialog.getInstance(context).show();
            CardSurchargesRequest cardSurchargesRequest=new CardSurchargesRequest();
            cardSurchargesRequest.setCommandType("get_card_surcharges");
            cardSurchargesRequest.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
            // Same pattern as the invoice request: JSON for the client, object for the endpoint,
            // String body back.
            Call<String> call= ApiClientProvider.newInstance().getClient(new Gson().toJson(cardSurchargesRequest)).getCardSurcharges(cardSurchargesRequest);
            new Gson().toJson(cardSurchargesRequest);
            int logLevel=AppUtils.logLevel;
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // A failed check ends the callback without an alert or a view update.
                    if(UiHelper.dismissAndCheckSuccess(context,response)){
                        CardSurchargesResponse cardSurchargesResponse=new Gson().fromJson(response.body(), CardSurchargesResponse.class);
                        new Gson().toJson(cardSurchargesResponse);
                        if (new RequestSigner().verifyResponse(response, response.body())) {
                            if (cardSurchargesResponse.isError()) {
                                EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) context, cardSurchargesResponse.getMessage());
                            } else {
                                // Server items are copied field by field into app-side models,
                                // which the view and the later save request use.
                                ArrayList<CardSurchargeModel> cardSurcharges=new ArrayList<>();
                                ArrayList<AmountUnitModel> amountUnitModels =new ArrayList<>();
                                for (int i=0;i<cardSurchargesResponse.getResult().getCardSurchargesList().size();i++){
                                    // Each CardSurchargeModel takes id, card name, charges, amount
                                    // unit id and payment mode id, in that order, from the i-th
                                    // server entry.
                                    cardSurcharges.add(new CardSurchargeModel(cardSurchargesResponse.getResult().getCardSurchargesList().get(i).getCardSurchargeId(),cardSurchargesResponse.getResult().getCardSurchargesList().get(i).getCardName(),cardSurchargesResponse.getResult().getCardSurchargesList().get(i).getCharges(),cardSurchargesResponse.getResult().getCardSurchargesList().get(i).getAmountUnitId(),cardSurchargesResponse.getResult().getCardSurchargesList().get(i).getPaymentModeId()));
                                }
                                for (int i=0;i<cardSurchargesResponse.getResult().getAmountUnitList().size();i++){
                                    // Amount units are kept as id and type pairs, so the view can
                                    // match a surcharge's amount unit id to its type.
                                    amountUnitModels.add(new AmountUnitModel(cardSurchargesResponse.getResult().getAmountUnitList().get(i).getAmountUnitId(),cardSurchargesResponse.getResult().getAmountUnitList().get(i).getAmountUnitType()));
                                }
                                // The view is only updated when at least one surcharge exists; for
                                // example, zero surcharges with three amount units leaves the view
                                // untouched.
                                if (cardSurcharges.size()>0){
                                    billingInvoiceNumberView.setCardSurcharges(cardSurcharges,amountUnitModels);
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    LoaderDialog.getInstance(context).dismiss();
                    EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) context,context.getString(R.string.somethingwentwrong));
                }
            });
        }
        else {
            EvravoAlertDialog.getInstance().onShowAlertDialog((Activity)context,context.getString(R.string.somethingwentwrong));
        }
    }

    @Override
    public void insertBillInvoiceNumber(String invoiceNumber, boolean makeDefinedInvoiceNumber, ArrayList<CardSurchargeModel> cardSurchargeModels, boolean isGST, String gstNumber) {
        if (NetworkUtils.isNetworkConnected()){
            LoaderDialog.getInstance(context).show();
            BillInvoiceNumberSaveRequest billInvoiceNumberSaveRequest=new BillInvoiceNumberSaveRequest();
            billInvoiceNumberSaveRequest.setCommandType("insert_bill_invoice_number");
            billInvoiceNumberSaveRequest.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
            // The master doctor id identifies whose settings these are, while getDoctorId fills
            // the assistant id of the user doing the save.
            billInvoiceNumberSaveRequest.setAssistantId(EvraVoDoctorApplication.getDoctorId());
            billInvoiceNumberSaveRequest.setInvoiceNumber(invoiceNumber);
            // Booleans go to the server as the strings "true" or "false", built by string
            // concatenation; isGST is sent the same way below.
            billInvoiceNumberSaveRequest.setIsDefined(makeDefinedInvoiceNumber+"");
            // The list is put on the request as given, in the CardSurchargeModel form that
            // getCardSurcharges builds.
            billInvoiceNumberSaveRequest.setCardSurchargeList(cardSurchargeModels);
            billInvoiceNumberSaveRequest.setIsGSTApplicable(isGST+"");
            billInvoiceNumberSaveRequest.setGSTNumber(gstNumber);
            Call<String> call= ApiClientProvider.newInstance().getClient(new Gson().toJson(billInvoiceNumberSaveRequest)).saveBillInvoiceNumber(billInvoiceNumberSaveRequest);
            new Gson().toJson(billInvoiceNumberSaveRequest);
            int logLevel=AppUtils.logLevel;
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // If this check fails, the callback shows nothing further.
                    if(UiHelper.dismissAndCheckSuccess(context,response)) {
                        BillInvoiceNumberSaveResponse billInvoiceNumberSaveResponse = new Gson().fromJson(response.body(), BillInvoiceNumberSaveResponse.class);
                        new Gson().toJson(billInvoiceNumberSaveResponse);
                        if (new RequestSigner().verifyResponse(response, response.body())) {
                            // The server's message is alerted without checking the error flag, so
                            // both success and failure text appear the same way; the view is not
                            // refreshed after a save.
                            EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) context, billInvoiceNumberSaveResponse.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    LoaderDialog.getInstance(context).dismiss();
                    EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) context,context.getString(R.string.somethingwentwrong));
                }
            });
        }
        else {
            EvravoAlertDialog.getInstance().onShowAlertDialog((Activity)context,context.getString(R.string.somethingwentwrong));
        }
    }
}
