/*
 * Runs the billing and payment screens one by one. Each test seeds BillingCommands or posts
 * settings, starts a screen either directly or through the Settings row that launches it, and
 * drives its views. It then checks both what appears on screen and the last request of a given
 * command type. The helpers split the work: fromSettings starts an activity from the intent its
 * Settings row produced, binding reads a screen's data binding, json builds flat string objects,
 * and parcelled passes an intent through a Parcel the way results are delivered. Waits poll until
 * the asynchronous replies have reached the views.
 */
package apps.driefcasefordoctors.com.Billing;

import static apps.driefcasefordoctors.com.Billing.BillingSettingsTest.list;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.databinding.BaseFilterBinding;
import app.databinding.SettingsPanelBinding;
import apps.driefcasefordoctors.com.Paytm.PaytmPaymentSettingActivity;
import apps.driefcasefordoctors.com.Paytm.RequestTransactionStatus;
import apps.driefcasefordoctors.com.Paytm.ResponseTransactionStatus;
import apps.driefcasefordoctors.com.Paytm.RetrofitApiUtil;
import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.activity.PaymentSettingActivity;
import apps.driefcasefordoctors.com.dashboard.model.GetDoctorListResponseModel;
import apps.driefcasefordoctors.com.settings.SettingActivity;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;
import apps.driefcasefordoctors.com.utils.database.MessagesDataSource;
import standin.BillingCommands;
import standin.LoggedInDoctor;
import standin.PatientCommands;

/**
 * Service providers, invoice number with card surcharges and GST number,
 * products, manufacturers, purchase invoices, the patient invoice history export, teleconsulting
 * and general/external payment settings, and the Paytm gateway, each started as the program
 * starts it and run against the stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class BillingJobsTest extends LoggedInDoctor {

    /**
     * The shared BillingCommands whose maps the tests seed and read back; keys are the doctor id,
     * a slash and the item id.
     */
    static BillingCommands billing;

    @BeforeClass
    public static void seed() {
        // Taken once for the class from BillingCommands.current.
        billing = BillingCommands.current;
    }

    /**
     * Joins all texts of the newest dialog's window; it returns an empty string while no dialog
     * exists, so wait conditions stay false instead of throwing.
     */
    static String latestDialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? "" : texts(dialog.getWindow().getDecorView());
    }

    /**
     * Pairs consecutive arguments as a name and a value, each stored as a string property. For
     * example, json("A","1","B","2") gives {"A":"1","B":"2"}. An odd number of arguments throws
     * ArrayIndexOutOfBoundsException on the last name.
     */
    static JsonObject json(String... namesAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < namesAndValues.length; i += 2) o.addProperty(namesAndValues[i], namesAndValues[i + 1]);
        return o;
    }

    /**
     * setup moves the activity through create, start, resume and visible, so its views are
     * attached before the test touches them.
     */
    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Starts the screen with a plain explicit intent and no extras.
     */
    static <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** Clicks a Settings row and opens the screen it starts, with the intent it starts it with. */
    static <T extends Activity> T fromSettings(int rowId, Class<T> screen) {
        // The Settings screen is built fresh for each call, and the click only records the intent
        // it would start.
        SettingActivity settings = start(SettingActivity.class);
        settings.findViewById(rowId).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        // Fails fast when the row starts a different screen than the test expects; the recorded
        // intent, extras included, is then used to start it.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return start(screen, next);
    }

    /**
     * The content frame's first child is the root view the screen inflated, and DataBindingUtil
     * returns the binding attached to it. The cast to T is unchecked, so a wrong binding type
     * fails only where the result is used.
     */
    static <T> T binding(Activity screen) {
        return (T) DataBindingUtil.getBinding(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
    }

    @Test
    public void addingAServiceProvider() throws Exception {
        // Seeds service S1 for this doctor, so the provider dialog has a service whose id and name
        // the saved request can carry.
        billing.services.put(doctorId + "/S1", json("ServiceID", "S1", "ServiceName", "X-ray", "Amount", "500",
                "IsGSTApplicable", "false", "CGST", "", "SGST", "", "IGST", ""));
        BillServiceProviderActivity screen = fromSettings(R.id.text_view45, BillServiceProviderActivity.class);
        waitFor(() -> last("get_bill_service_provider_all") != null);

        // The close icon opens the add-provider dialog.
        screen.mBinding.closeIcon.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.provider_name)).setText("Dr. Rao");
        ((EditText) dialog.findViewById(R.id.provider_amount)).setText("300");
        // Waits until ServiceId is set from the loaded services, since the request below is
        // expected to carry S1.
        waitFor(() -> !screen.ServiceId.isEmpty());
        dialog.findViewById(R.id.button).performClick();
        waitFor(() -> rows(screen.mBinding.itemList).contains("Dr. Rao"));

        assertTrue(rows(screen.mBinding.itemList).contains("Dr. Rao"));
        // The insert request carries the seeded service's id and name together with the typed
        // amount of 300.
        JsonObject saved = last("insert_service_provider");
        assertEquals("S1", saved.get("ServiceId").getAsString());
        assertEquals("X-ray", saved.get("ServiceName").getAsString());
        assertEquals("300", saved.get("Amount").getAsString());
    }

    @Test
    public void invoiceNumberCardSurchargesAndGstNumber() throws Exception {
        BillingInvoiceNumberActivity screen = fromSettings(R.id.text_view41, BillingInvoiceNumberActivity.class);
        // The card surcharge list appears after its load, and its first row is expected to be the
        // first card type.
        waitFor(() -> screen.mBinding.listCardSurcharges.getAdapter() != null);
        ListView cards = screen.mBinding.listCardSurcharges;
        assertTrue(texts(cards.getAdapter().getView(0, null, cards)).contains("Visa"));

        // After this order of clicks, custom, automatic, custom, the assertions below expect the
        // typed number INV-100 to be saved with IsDefined true; the automatic box must be checked
        // in between.
        screen.mBinding.checkCustomInvoiceNumber.performClick();
        screen.mBinding.checkAutoInvoiceNumber.performClick();
        assertTrue(screen.mBinding.checkAutoInvoiceNumber.isChecked());
        screen.mBinding.checkCustomInvoiceNumber.performClick();
        screen.mBinding.etInvoiceNumber.setText("INV-100");
        screen.mBinding.checkGst.performClick();
        screen.mBinding.etGstNumber.setText("27ABCDE1234F1Z5");
        // A fresh row view from the adapter; the 2 typed into its charge field is expected to be
        // saved as the surcharge under doctorId/1.
        View visaRow = cards.getAdapter().getView(0, null, cards);
        ((EditText) visaRow.findViewById(com.drfcase.apps.drfcaseappointwell.R.id.inc_card_charges_edit)).setText("2");
        screen.mBinding.btnSave.performClick();
        waitFor(() -> latestDialogText().contains("Invoice setting saved"));

        // The saved settings are read back from the map keyed by the doctor id.
        JsonObject settings = billing.invoiceSettings.get(doctorId);
        assertEquals("INV-100", settings.get("InvoiceNumber").getAsString());
        assertEquals("true", settings.get("IsDefined").getAsString());
        assertEquals("27ABCDE1234F1Z5", settings.get("GSTNumber").getAsString());
        assertEquals("2", billing.surcharges.get(doctorId + "/1").get("CardCharges").getAsString());

        // Starting the screen again checks that the saved values load back; the wait is on the GST
        // number because it is filled only by that load.
        BillingInvoiceNumberActivity again = start(BillingInvoiceNumberActivity.class);
        waitFor(() -> again.mBinding.etGstNumber.getText().length() > 0);
        assertEquals("INV-100", again.mBinding.etInvoiceNumber.getText().toString());
        assertTrue(again.mBinding.checkGst.isChecked());
        assertEquals("27ABCDE1234F1Z5", again.mBinding.etGstNumber.getText().toString());
    }

    @Test
    public void gstCheckedWithoutANumberIsNotSaved() throws Exception {
        BillingInvoiceNumberActivity screen = start(BillingInvoiceNumberActivity.class);
        waitFor(() -> last("get_card_surcharges") != null);
        // The number of requests received before saving, so only requests caused by this save are
        // checked below.
        int sent = standIns.api.received.size();
        // Makes sure GST ends up checked whatever the screen loaded, since clicking an already
        // checked box would clear it.
        if (!screen.mBinding.checkGst.isChecked()) screen.mBinding.checkGst.performClick();
        screen.mBinding.etGstNumber.setText("");
        screen.mBinding.btnSave.performClick();
        // nothing is to be sent: a second's look, not the whole wait
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }

        // The screen reports the missing number instead of saving.
        assertTrue(latestDialogText().contains("Please Enter GST Number"));
        // No request received after the count may be an invoice number insert.
        for (int i = sent; i < standIns.api.received.size(); i++)
            assertFalse("insert_bill_invoice_number".equals(standIns.api.received.get(i).get("CommandType").getAsString()));
    }

    @Test
    public void addingAProductFromTheProductList() throws Exception {
        ProductListActivity screen = fromSettings(R.id.text_view51, ProductListActivity.class);
        waitFor(() -> last("get_all_products") != null);
        // The icon starts ProductInfoActivity, which the test then starts itself from the recorded
        // intent.
        screen.mBinding.iconView.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ProductInfoActivity.class.getName(), next.getComponent().getClassName());

        ProductInfoActivity info = start(ProductInfoActivity.class, next);
        // auxiliaryB holds the product name and auxiliaryA the minimum quantity, as the checks
        // below read them back from the list and as MinQnt in the request.
        info.mBinding.auxiliaryB.setText("Paracetamol 500");
        info.mBinding.auxiliaryA.setText("10");
        info.mBinding.btnAction.performClick();
        waitFor(() -> last("save_product_info") != null);
        waitFor(() -> latestDialogText().contains("Product saved"));

        // A new list screen loads the products again, so the saved product must come back from the
        // product list reply.
        ProductListActivity list = start(ProductListActivity.class);
        waitFor(() -> list.mBinding.recyclerView.getAdapter() != null && rows(list.mBinding.recyclerView).contains("Paracetamol 500"));
        assertTrue(rows(list.mBinding.recyclerView).contains("Paracetamol 500"));
        assertEquals("10", last("save_product_info").get("MinQnt").getAsString());
    }

    @Test
    public void addingAManufacturer() throws Exception {
        ProductManufacturer screen = fromSettings(R.id.text_view47, ProductManufacturer.class);
        waitFor(() -> last("get_manufacturer_all") != null);
        // The manufacturer dialog is opened by calling showDialog with null instead of through a
        // view.
        screen.showDialog(null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etManuFacturerName)).setText("Cipla");
        dialog.findViewById(R.id.btSave).performClick();
        // The screen's list is found through BillingSettingsTest.list on its decor view.
        RecyclerView manufacturers = list(screen.getWindow().getDecorView());
        waitFor(() -> manufacturers.getAdapter() != null && rows(manufacturers).contains("Cipla"));

        assertTrue(rows(manufacturers).contains("Cipla"));
        assertEquals("Cipla", last("save_manufacturer_data").get("ManufacturerName").getAsString());
    }

    @Test
    public void enteringAPurchaseInvoiceWithOneLine() throws Exception {
        // A supplier and a GST product are seeded under keys prefixed with the doctor id before
        // the invoice list opens.
        billing.suppliers.put(doctorId + "/SUP1", json("SupplierId", "SUP1", "SupplierName", "Medi Supplies"));
        billing.products.put(doctorId + "/P1", json("ProductId", "P1", "ProductName", "Amoxicillin", "MinQnty", "5", "IsGSTApplied", "true"));
        ProductInvoiceListActivity invoices = fromSettings(R.id.text_view53, ProductInvoiceListActivity.class);
        waitFor(() -> last("get_product_invoice_all") != null);
        invoices.mBinding.imageView.performClick();
        ProductInvoiceDetailActivity invoice = start(ProductInvoiceDetailActivity.class, shadowOf(invoices).getNextStartedActivity());
        // The detail screen is ready once the suppliers have loaded and the seeded SUP1 is the
        // selected supplier.
        waitFor(() -> invoice.alSupplierList.size() > 0 && invoice.SupplierId.equals("SUP1"));

        invoice.mBinding.imageView.performClick();
        Intent lineIntent = shadowOf(invoice).getNextStartedActivity();
        // The line screen is asked for a new line through the isAddNewInvoice extra.
        assertTrue(lineIntent.getBooleanExtra("isAddNewInvoice", false));
        ProductDetailsActivity line = start(ProductDetailsActivity.class, lineIntent);
        waitFor(() -> line.alProductList.size() > 0);
        // Selects the spinner entry whose product id is P1, wherever it lies in the loaded list.
        for (int i = 0; i < line.alProductList.size(); i++)
            if (line.alProductList.get(i).getProductId().equals("P1")) line.mBinding.productSpinner.setSelection(i);
        waitFor(() -> "P1".equals(line.productId));
        // These entries are expected to give a net price of 112.0 on the screen and a CGST amount
        // of 6.0 in the saved line.
        line.mBinding.mrpInput.setText("120");
        line.mBinding.cgstInput.setText("6");
        line.mBinding.sgstInput.setText("6");
        line.mBinding.rateInput.setText("100");
        assertEquals("112.0", line.mBinding.netPriceInput.getText().toString());
        line.mBinding.saveButton.performClick();
        // Saving finishes the line screen, and its result is handed to the invoice screen with
        // receiveResult, the way the system would return it.
        assertTrue(line.isFinishing());
        shadowOf(invoice).receiveResult(lineIntent, shadowOf(line).getResultCode(), shadowOf(line).getResultIntent());

        invoice.mBinding.firstEditText.setText("PI-7");
        // The date is typed as dd-MM-yyyy and is expected to be sent as yyyy-MM-dd.
        invoice.mBinding.fourthTextView.setText("05-03-2026");
        // The total of 112 matches the single line's net price.
        invoice.mBinding.sixthEditText.setText("112");
        invoice.mBinding.secondButton.performClick();
        // Done once the save request has gone out and the screen holds the new purchase invoice
        // id.
        waitFor(() -> last("save_invoice_details") != null && !invoice.purchaseInvoiceId.isEmpty());

        JsonObject saved = last("save_invoice_details");
        assertEquals("SUP1", saved.get("SupplierId").getAsString());
        assertEquals("2026-03-05", saved.get("InvoiceDate").getAsString());
        // The request's only line carries product P1 and a CGST amount of 6.0.
        JsonObject item = saved.getAsJsonArray("InvoiceItemList").get(0).getAsJsonObject();
        assertEquals("P1", item.get("ProductId").getAsString());
        assertEquals("6.0", item.get("CGSTAmount").getAsString());

        // A fresh invoice list must show the saved reference PI-7.
        ProductInvoiceListActivity listed = start(ProductInvoiceListActivity.class);
        waitFor(() -> listed.mBinding.recyclerView.getAdapter() != null && rows(listed.mBinding.recyclerView).contains("PI-7"));
        assertTrue(rows(listed.mBinding.recyclerView).contains("PI-7"));
    }

    @Test
    public void aRateTypedKeyByKeyKeepsTheGivenTaxAmount() throws Exception {
        // A new line screen with no product chosen.
        ProductDetailsActivity line = start(ProductDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProductDetailsActivity.class).putExtra("isAddNewInvoice", true));
        // The CGST amount is typed before the rate, so no rate change afterwards may recompute it.
        line.mBinding.cgstAmountInput.setText("25");
        // The rate field must hold focus, as it would while a user types.
        assertTrue(line.mBinding.rateInput.requestFocus());
        // Each setText stands for one more keystroke: 2, then 20, then 200.
        for (String typed : new String[] {"2", "20", "200"}) line.mBinding.rateInput.setText(typed);
        line.mBinding.saveButton.performClick();
        // The typed amount of 25 survives, and the net price is the rate plus that amount: 200 +
        // 25 = 225.0.
        assertEquals("25", line.mBinding.cgstAmountInput.getText().toString());
        assertEquals("225.0", line.mBinding.netPriceInput.getText().toString());
    }

    /** What the system hands back from a result or an extra: the intent written to a Parcel and read again. */
    static Intent parcelled(Intent intent) {
        // Writes the intent to a Parcel and reads a new Intent back, so the receiver gets its own
        // Intent object as after a real delivery.
        android.os.Parcel parcel = android.os.Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // Reading must start at position 0, where the write began.
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        // The parcel goes back to the pool once the copy has been read.
        parcel.recycle();
        // Sets the class loader so Parcelable extras of the app's own classes can be read from the
        // copy.
        copy.setExtrasClassLoader(BillingJobsTest.class.getClassLoader());
        return copy;
    }

    @Test
    public void editingTheSecondLineOfAPurchaseInvoice() throws Exception {
        // A stored invoice PI2 with two lines of the same product at rates 100 and 200, so the
        // edited line can only be told apart by its position.
        JsonObject invoice = json("PurchaseInvoiceId", "PI2", "MasterDoctorId", doctorId, "SupplierId", "", "InvoiceRefNo", "PI-8",
                "InvoiceDate", "2026-03-06", "CGST", "", "SGST", "", "IGST", "", "Discount", "", "AmountUnitId", "", "TotalAmount", "300");
        com.google.gson.JsonArray lines = new com.google.gson.JsonArray();
        lines.add(json("SrNo", "1", "ProductId", "P1", "ProductName", "Amoxicillin", "Rate", "100", "MRP", "120", "NetPrice", "100", "IsDelete", "0"));
        lines.add(json("SrNo", "2", "ProductId", "P1", "ProductName", "Amoxicillin", "Rate", "200", "MRP", "220", "NetPrice", "200", "IsDelete", "0"));
        invoice.add("InvoiceItemList", lines);
        billing.purchaseInvoices.put(doctorId + "/PI2", invoice);
        // the product of its lines, which the line screen lists
        billing.products.put(doctorId + "/P1", json("ProductId", "P1", "ProductName", "Amoxicillin", "MinQnty", "5", "IsGSTApplied", "true"));
        ProductInvoiceListActivity invoices = start(ProductInvoiceListActivity.class);
        RecyclerView listed = invoices.mBinding.recyclerView;
        waitFor(() -> listed.getAdapter() != null && rows(listed).contains("PI-8"));
        // Finds the position of PI2 in the loaded invoice list.
        int row = 0;
        while (!invoices.alProductInvoiceList.get(row).getPurchaseInvoiceId().equals("PI2")) row++;
        // Creates and binds that row by hand with its own view type, so its action container can
        // be clicked.
        RecyclerView.ViewHolder invoiceRow = listed.getAdapter().createViewHolder(listed, listed.getAdapter().getItemViewType(row));
        listed.getAdapter().bindViewHolder(invoiceRow, row);
        invoiceRow.itemView.findViewById(com.drfcase.apps.drfcaseappointwell.R.id.inc_invoice_row_action_container).performClick();
        ProductInvoiceDetailActivity detail = start(ProductInvoiceDetailActivity.class, shadowOf(invoices).getNextStartedActivity());
        // The detail screen has loaded both lines of PI2.
        waitFor(() -> detail.alInvoiceProductList.size() == 2);

        RecyclerView items = detail.mBinding.recyclerView;
        // Binds the second line, position 1, and clicks its action to open the line screen for
        // editing.
        RecyclerView.ViewHolder second = items.getAdapter().createViewHolder(items, items.getAdapter().getItemViewType(1));
        items.getAdapter().bindViewHolder(second, 1);
        second.itemView.findViewById(com.drfcase.apps.drfcaseappointwell.R.id.inc_product_row_action_text).performClick();
        Intent editIntent = shadowOf(detail).getNextStartedActivity();
        // The edit intent is passed through a Parcel as the system would deliver it, so the line
        // screen receives a copy of the line.
        ProductDetailsActivity line = start(ProductDetailsActivity.class, parcelled(editIntent));
        waitFor(() -> line.alProductList.size() > 0);
        line.mBinding.rateInput.setText("250");
        line.mBinding.saveButton.performClick();
        // The result intent is parcelled as well before it goes back to the detail screen.
        shadowOf(detail).receiveResult(editIntent, shadowOf(line).getResultCode(), parcelled(shadowOf(line).getResultIntent()));

        // Only the second line changes: its rate becomes 250 while the first keeps 100.
        assertEquals("100", detail.alInvoiceProductList.get(0).getRate());
        assertEquals("250", detail.alInvoiceProductList.get(1).getRate());
    }

    @Test
    public void exportingAPatientsInvoiceHistory() throws Exception {
        String patientId = PatientCommands.current.addPatient(doctorId, "Asha", "Mehta", "9000000002", "asha@mail.example");
        // One bill with a single X-ray service: total 800, paid 300.
        billing.bills.add(json("MasterDoctorId", doctorId, "patientName", "Asha Mehta", "Email", "asha@mail.example",
                "MobileNumber", "9000000002", "BillMasterID", "B1", "PatientID", patientId, "InvoiceNumber", "INV-1",
                "BillDate", "2026-03-01", "TotalAmount", "800", "AmountPaid", "300", "BillDetailsID", "D1", "ServicesID", "S1",
                "ServiceName", "X-ray", "Amount", "800", "ServiceProvider", "Dr. Rao", "PackageID", "", "packgename", "", "packgeamount", ""));
        // One receipt of 200 against bill B1.
        billing.receipts.add(json("MasterDoctorId", doctorId, "ReceiptID", "R1", "PatientID", patientId, "ReceiptDate", "2026-03-02",
                "ReceiptNumber", "REC-1", "Amount", "200", "BillMasterID", "B1", "FirstName", "Asha", "LastName", "Mehta",
                "Email", "asha@mail.example"));
        // Nothing in the program starts this screen; it is started as its own intent would be.
        PatientInvoiceHistoryActivity screen = start(PatientInvoiceHistoryActivity.class);
        // The patient spinner is ready once more than one entry has loaded; selecting index 1 is
        // expected to make PatientId the seeded patient.
        waitFor(() -> screen.alPatientList.size() > 1);
        screen.mBinding.spinner6.setSelection(1);
        waitFor(() -> patientId.equals(screen.PatientId));
        // The checked box is expected to send AllDates as 1 in the bill request, as asserted at
        // the end.
        screen.mBinding.checkBox12.setChecked(true);
        screen.mBinding.button14.performClick();
        // The export ends by starting a share chooser.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);

        // The share intent is wrapped in a chooser, and the stream extra sits on the inner intent.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The file goes out as the FileProvider's content: URI (a file: URI throws FileUriExposedException on API 24+).
        android.net.Uri stream = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        // The export is written under the .EvraVo/bill folder of external storage, and exactly one
        // file is expected there.
        File[] files = new File(Environment.getExternalStorageDirectory(), ".EvraVo/bill").listFiles();
        assertNotNull(files);
        assertEquals(1, files.length);
        // The file is split on newlines, with the column header first.
        String[] lines = new String(Files.readAllBytes(files[0].toPath()), StandardCharsets.UTF_8).split("\n");
        assertTrue(lines[0].startsWith("Invoice / Receipt Number\tInvoice Date\tName Of Patient"));
        // The invoice row: total 800, paid 300, receipts 200, balance 300.
        assertEquals("INV-1\t2026-03-01\tAsha Mehta\tasha@mail.example\t \t \t \t800\t300\t200.0\t300.0", lines[1]);
        // The following line repeats the invoice columns with the service name, the provider and
        // the amount of 800.
        assertTrue(lines[2].startsWith("INV-1\t2026-03-01\tAsha Mehta\tasha@mail.example\tX-ray\tDr. Rao\t800"));
        // The receipt number appears somewhere in the export.
        assertTrue(String.join("\n", lines).contains("REC-1"));
        // The bill request names the chosen patient and asks for all dates.
        assertEquals(patientId, last("get_patient_bill_info").get("PatientId").getAsString());
        assertEquals("1", last("get_patient_bill_info").get("AllDates").getAsString());
    }

    @Test
    public void teleconsultingAndPaymentLinkSettings() throws Exception {
        PaytmPaymentSettingActivity screen = fromSettings(R.id.relative_layout35, PaytmPaymentSettingActivity.class);
        // The screen's views are reached through its BaseFilterBinding.
        BaseFilterBinding b = binding(screen);
        // Waits until the doctor payment list has bound a row that has the teleconsulting amount
        // field.
        waitFor(() -> b.rvDoctorPayment.getAdapter() != null && b.rvDoctorPayment.findViewById(R.id.etTeleAmount) != null);

        // Turns on teleconsulting and the payment link before the amount of 250 is typed.
        b.swTeleconsulting.performClick();
        b.swPaymentLink.performClick();
        ((EditText) b.rvDoctorPayment.findViewById(R.id.etTeleAmount)).setText("250");
        b.btnSave.performClick();
        waitFor(() -> latestDialogText().contains("Payment setting saved"));

        // The switches are sent as the integer 1, and the amount is stored against the doctor.
        JsonObject saved = last("insert_update_payment_setting");
        assertEquals(1, saved.get("AllowTeleconsulting").getAsInt());
        assertEquals(1, saved.get("EnablePaymentLink").getAsInt());
        assertEquals("250", billing.doctorPayments.get(doctorId).get("TeleconsultingAmount").getAsString());

        // A second start must load both switches back as checked.
        PaytmPaymentSettingActivity again = start(PaytmPaymentSettingActivity.class);
        BaseFilterBinding b2 = binding(again);
        waitFor(() -> b2.swTeleconsulting.isChecked());
        assertTrue(b2.swPaymentLink.isChecked());
    }

    @Test
    public void paymentSettingsWithoutTheServerTellTheDoctor() throws Exception {
        // Keeps the configured API host so the finally block can put it back for the tests that
        // follow.
        String host = System.getProperty("driefcase.api.host");
        // Points the screen at port 1 on the local host, where its request is expected to fail.
        System.setProperty("driefcase.api.host", "http://127.0.0.1:1/");
        try {
            start(PaytmPaymentSettingActivity.class);
            waitFor(() -> latestDialogText().contains("Something went wrong"));
        } finally {
            System.setProperty("driefcase.api.host", host);
        }
        assertTrue(latestDialogText(), latestDialogText().contains("Something went wrong"));
    }

    @Test
    public void externalPaymentLinkVerifiedByCodeAndGeneralAmount() throws Exception {
        // Keeps the current clinic location for the finally block while L1 is in use.
        String location = EvraVoDoctorApplication.getClinicLocationId();
        EvraVoDoctorApplication.setClinicLocationId("L1");
        // A doctor list holding this doctor, parsed as the server reply would be and written to
        // MessagesDataSource, so the screen's doctor spinner has an entry.
        GetDoctorListResponseModel doctors = new Gson().fromJson("{\"Result\":{\"DoctorList\":[{\"DoctorAssistantId\":\"" + doctorId
                + "\",\"FirstName\":\"Demo\",\"LastName\":\"Doctor\"}]}}", GetDoctorListResponseModel.class);
        MessagesDataSource store = MessagesDataSource.getmMessageDataSourceInstance(RuntimeEnvironment.getApplication());
        store.addDoctorList(doctors.getResult().getDoctorList());
        try {
            PaymentSettingActivity screen = fromSettings(R.id.relative_layout23, PaymentSettingActivity.class);
            SettingsPanelBinding b = binding(screen);
            // the doctor spinner asks for his token setting (get_doctor_token_setting) only once it is laid out, later on
            shadowOf(Looper.getMainLooper()).idle();
            // The second switch must be on screen before it is clicked.
            assertTrue(b.secondSwitch.isShown());

            // Turning on external links makes the screen fetch the doctor's existing links.
            b.secondSwitch.performClick();
            waitFor(() -> last("get_Appointment_ExternalLink") != null);
            // label1 opens the link form: thirdInput takes the link, secondInput the remark and
            // firstInput the amount of 400.
            b.label1.performClick();
            b.thirdInput.setText("https://pay.example/dr-bill");
            b.secondInput.setText("Consultation");
            b.firstInput.setText("400");
            b.secondaryButton.performClick();
            // The verification dialog is recognised by its mention of the doctor's email.
            waitFor(() -> latestDialogText().contains("doctor@clinic.example"));

            Dialog otp = ShadowDialog.getLatestDialog();
            // Takes the stored external link and types the code BillingCommands recorded for its
            // id.
            JsonObject link = billing.externalLinks.values().iterator().next();
            ((EditText) otp.findViewById(R.id.editOtp)).setText(billing.linkCodes.get(link.get("ExternalLinkId").getAsString()));
            otp.findViewById(R.id.btnOtpOk).performClick();
            waitFor(() -> b.itemList.getAdapter() != null && rows(b.itemList).contains("Consultation"));

            // Entering the recorded code marks the link verified, and the link is stored as plain
            // text.
            assertTrue(link.get("IsVerified").getAsBoolean());
            assertEquals("https://pay.example/dr-bill", link.get("ExternalLink").getAsString());
            // The request sent the link Base64-encoded from its UTF-8 bytes; the value is trimmed
            // before it is compared.
            assertEquals(Base64.getEncoder().encodeToString("https://pay.example/dr-bill".getBytes(StandardCharsets.UTF_8)),
                    last("add_edit_appointment_externallink").get("ExternalLink").getAsString().trim());
            assertTrue(rows(b.itemList).contains("https://pay.example/dr-bill"));

            // The first switch enables the general payment link with amount 300, and label4 saves
            // it.
            b.firstSwitch.performClick();
            b.fourthInput.setText("300");
            b.label4.performClick();
            // the loader of the token setting the screen asks for again may come up over it
            waitFor(() -> ShadowDialog.getShownDialogs().stream()
                    .anyMatch(d -> d.isShowing() && texts(d.getWindow().getDecorView()).contains("Data saved successfully")));
            // The general setting request carries the amount 300 and the enabled flag.
            JsonObject general = last("insert_generalpayment_setting");
            assertEquals("300", general.get("GeneralAmount").getAsString());
            assertTrue(general.get("IsEnableGeneralPaymentLink").getAsBoolean());
        } finally {
            // Clears the seeded doctor list and restores the clinic location whatever the outcome.
            store.deleteDoctorAssisFull();
            EvraVoDoctorApplication.setClinicLocationId(location);
        }
    }

    @Test
    public void paytmOrderStatusIsUnpaid() throws Exception {
        // Nothing in the program calls the Paytm gateway client; the call is made as its interface is written.
        RequestTransactionStatus request = new RequestTransactionStatus();
        // An order status request for merchant MID1 and order ORDER-9.
        request.setMID("MID1");
        request.setORDERID("ORDER-9");
        // getClient is given an empty string; the reply body is read as a string and then parsed
        // into ResponseTransactionStatus.
        String body = RetrofitApiUtil.getInstance().getClient("").getTransactionStatus(request).execute().body();
        ResponseTransactionStatus status = new Gson().fromJson(body, ResponseTransactionStatus.class);

        assertEquals("ORDER-9", status.getORDERID());
        // The reply echoes the order id and reports it as PENDING.
        assertEquals("PENDING", status.getSTATUS());
        // The last request the Paytm side received must be to a path ending in order/status.
        assertTrue(standIns.paytm.received.get(standIns.paytm.received.size() - 1)[0].endsWith("order/status"));
    }
}
