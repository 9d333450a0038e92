package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The backend stand-in's billing-settings commands (Settings -> billing services, products,
 * suppliers, manufacturers): lists kept in memory per master doctor, answered with the field names
 * of the response models the billing screens parse (ServiceListResponse, ServiceSaveResponse,
 * ProductListResponse, SaveProductInfoResponse, SupplierListResponse, SaveSupplierDataResponse,
 * ManufacturerResponse, SaveManufacturerResponse); service providers (ServiceProviderModelResponse,
 * ServiceProviderSaveResponse); invoice number, card surcharges and GST number
 * (BillInvoiceNumberResponse, CardSurchargesResponse); purchase invoices and their lines
 * (PurchaseInvoiceListResponse, ProductDetailDropdownAllResponse, ProductInvoiceListResponse,
 * SaveInvoiceDetailResponse, SaveProductDetailsResponse); a patient's bills and receipts
 * (PatientBillInfoResponse); the billing tab's invoice and product-bill lists with their receipts and deletes
 * (InvoiceListResponse, ProductBillListResponse, BilingInsertReceiptResponse, DeleteBillInfoResponseModel), its product
 * sales (SaveProductBillResponse) with the stock of each purchase line (ProductManuFacturerResponse) and its provider
 * suggestions (ServiceProviderListResponse); the teleconsulting payment settings (get_teleconsulting_status,
 * get_doctor_payment_setting, insert_update_payment_setting); and the external payment links with
 * their e-mailed verification code (ExternalLinkResponse, AddEditExternalPaymentLinkResponse,
 * DeleteExternalLinkResponse).
 */
public class BillingCommands {

    /** The instance registered last (the tests read and seed its bills and receipts). */
    public static BillingCommands current;

    final ApiServer api;
    /** Services, products, suppliers and manufacturers by "MasterDoctorId/id". */
    public final Map<String, JsonObject> services = new LinkedHashMap<>();
    public final Map<String, JsonObject> products = new LinkedHashMap<>();
    public final Map<String, JsonObject> suppliers = new LinkedHashMap<>();
    public final Map<String, JsonObject> manufacturers = new LinkedHashMap<>();
    /** PaymentSettingRequest flags by MasterDoctorId; DoctorPaymentList rows by DoctorAssistantId. */
    public final Map<String, JsonObject> paymentSettings = new LinkedHashMap<>();
    public final Map<String, JsonObject> doctorPayments = new LinkedHashMap<>();
    /** Service providers by "MasterDoctorId/ServiceProviderID"; invoice-number settings by MasterDoctorId. */
    public final Map<String, JsonObject> providers = new LinkedHashMap<>();
    public final Map<String, JsonObject> invoiceSettings = new LinkedHashMap<>();
    /** The cards of a practice's card payments (CardSurchargeId -> CardName), and the saved surcharges by "MasterDoctorId/CardSurchargeId". */
    public final Map<String, String> cards = new LinkedHashMap<>();
    public final Map<String, JsonObject> surcharges = new LinkedHashMap<>();
    /** Amount units (AmountUnitId -> AmountUnitType) and product units (UnitId -> Unit). */
    public final Map<String, String> amountUnits = new LinkedHashMap<>();
    public final Map<String, String> units = new LinkedHashMap<>();
    /** Purchase invoices (SaveInvoiceDetailRequest as sent) by "MasterDoctorId/PurchaseInvoiceId"; save_product_details requests in order. */
    public final Map<String, JsonObject> purchaseInvoices = new LinkedHashMap<>();
    public final JsonArray productDetails = new JsonArray();
    /** Bill lines (PatientBillInfo fields plus MasterDoctorId) and receipts (ReceiptInfo fields plus MasterDoctorId), as the billing screens store them. */
    public final JsonArray bills = new JsonArray();
    public final JsonArray receipts = new JsonArray();
    /** Product sales of the billing tab: SaveProductBillRequest as sent, with SalesBillMasterId, InvoiceNumber and BillDate. */
    public final JsonArray productBills = new JsonArray();
    /**
     * insertBill and saveProductBill share one counter, so bills and product sales use a single
     * INV- sequence. For example, a bill gets INV-1 and the product sale after it gets INV-2.
     * Receipts count separately as REC-1, REC-2 and so on.
     */
    private int nextInvoice = 1, nextReceipt = 1;
    /** External payment links by ExternalLinkId (ExternalLinkDetail fields); verification codes sent by e-mail, by ExternalLinkId. */
    public final Map<String, JsonObject> externalLinks = new LinkedHashMap<>();
    /**
     * A link has a code here only from its last save until it is verified, because
     * verifyExternalLink removes the code.
     */
    public final Map<String, String> linkCodes = new LinkedHashMap<>();

    /**
     * The cards and units are not stored per practice, so every master doctor sees the same two
     * cards, two amount units and two product units.
     */
    BillingCommands(ApiServer api) {
        this.api = api;
        cards.put("1", "Visa");
        cards.put("2", "MasterCard");
        amountUnits.put("1", "%");
        amountUnits.put("2", "Rs");
        units.put("1", "Strip");
        units.put("2", "Bottle");
    }

    /**
     * A new ApiServer gets a new instance with empty stores. current is repointed, so tests always
     * read the latest instance.
     */
    static void register(ApiServer api) {
        BillingCommands c = new BillingCommands(api);
        current = c;
        api.on("insert_bill", c::insertBill);
        // The list commands wrap list() in one named field. The reply holds copies of the
        // practice's entries, in save order.
        api.on("get_bill_service_all", r -> ApiServer.ok(ApiServer.fields("BillServiceList", c.list(c.services, r))));
        api.on("insert_bill_service", c::insertBillService);
        api.on("search_service_by_text", c::searchServiceByText);
        api.on("get_all_products", r -> ApiServer.ok(ApiServer.fields("ProductList", c.list(c.products, r))));
        api.on("save_product_info", c::saveProductInfo);
        api.on("get_supplier_all", r -> ApiServer.ok(ApiServer.fields("SupplierList", c.list(c.suppliers, r))));
        api.on("save_supplier_data", r -> c.saveNamed(c.suppliers, r, "SupplierId", "SupplierName"));
        api.on("get_manufacturer_all", r -> ApiServer.ok(ApiServer.fields("ManufacturerList", c.list(c.manufacturers, r))));
        api.on("save_manufacturer_data", r -> c.saveNamed(c.manufacturers, r, "ManufacturerId", "ManufacturerName"));
        api.on("get_teleconsulting_status", c::teleconsultingStatus);
        api.on("get_doctor_payment_setting", c::doctorPaymentSetting);
        api.on("insert_update_payment_setting", c::savePaymentSetting);
        api.on("get_bill_service_provider_all", c::serviceProviders);
        api.on("insert_service_provider", c::insertServiceProvider);
        // invoiceNumber builds only the Result fields, so ok() is applied here.
        api.on("get_bill_invoice_number", r -> ApiServer.ok(c.invoiceNumber(ApiServer.text(r, "MasterDoctorId"))));
        api.on("get_card_surcharges", c::cardSurcharges);
        api.on("insert_bill_invoice_number", c::saveInvoiceNumber);
        api.on("get_product_invoice_all", c::purchaseInvoiceList);
        api.on("get_all_products_detail_dropdown_data", c::productDropdowns);
        api.on("get_product_invoice_details", c::purchaseInvoiceLines);
        api.on("save_invoice_details", c::savePurchaseInvoice);
        api.on("save_product_details", c::saveProductDetails);
        api.on("get_patient_bill_info", c::patientBillInfo);
        // Both list commands share invoiceList; the boolean picks the product-sale store or the
        // bill store, and the field names that go with it.
        api.on("get_all_invoice", r -> ApiServer.ok(ApiServer.fields("InvoiceList", c.invoiceList(r, false))));
        api.on("get_all_product_bill", r -> ApiServer.ok(ApiServer.fields("ProductBillList", c.invoiceList(r, true))));
        api.on("insert_bill_receipt", c::insertReceipt);
        api.on("delete_bill_info", c::deleteBillInfo);
        api.on("save_product_invoice_data", c::saveProductBill);
        api.on("get_manufacturer_by_productid", c::manufacturersOfProduct);
        api.on("search_service_provider_by_text", c::searchServiceProviderByText);
        api.on("get_Appointment_ExternalLink", c::externalLinkList);
        api.on("add_edit_appointment_externallink", c::saveExternalLink);
        api.on("get_externallink_verification", c::verifyExternalLink);
        api.on("delete_appointment_externallink", c::deleteExternalLink);
    }

    /** ServiceProviderModelResponse: Result.BillServiceProviderList[] of one service. */
    JsonObject serviceProviders(JsonObject r) {
        // Providers are first narrowed to the practice by list(), then to the requested service.
        // The request names the service ServiceId, while the stored rows name it ServiceID.
        String serviceId = ApiServer.text(r, "ServiceId");
        JsonArray list = new JsonArray();
        for (JsonElement e : list(providers, r))
            if (ApiServer.text(e.getAsJsonObject(), "ServiceID").equals(serviceId)) list.add(e);
        return ApiServer.ok(ApiServer.fields("BillServiceProviderList", list));
    }

    /** ServiceProviderSaveRequest -> Result.ServiceProviderId; an empty ServiceProviderId adds a provider. */
    JsonObject insertServiceProvider(JsonObject r) {
        String id = ApiServer.text(r, "ServiceProviderId");
        // An empty id adds a provider. Any other id overwrites the entry under the same
        // "MasterDoctorId/id" key, which is how an edit replaces a provider whole.
        if (id.isEmpty()) id = api.newId();
        // The request's IsGSTAplicable is stored as IsGSTApplicable, which is the name the list
        // replies use.
        providers.put(ApiServer.text(r, "MasterDoctorId") + "/" + id, ApiServer.fields("ServiceProviderID", id,
                "ServiceID", ApiServer.text(r, "ServiceId"), "ServiceProviderName", ApiServer.text(r, "ServiceProviderName"),
                "Amount", ApiServer.text(r, "Amount"), "IsGSTApplicable", ApiServer.text(r, "IsGSTAplicable"),
                "CGST", ApiServer.text(r, "CGST"), "SGST", ApiServer.text(r, "SGST"), "IGST", ApiServer.text(r, "IGST")));
        JsonObject reply = ApiServer.ok(ApiServer.fields("ServiceProviderId", id));
        reply.addProperty("Message", "Service provider saved successfully");
        return reply;
    }

    /** BillInvoiceNumberResponse.Result: the practice's invoice numbering and GST number. */
    JsonObject invoiceNumber(String master) {
        // With no saved settings, BillSettingId is empty and both flags are "false". After
        // saveInvoiceNumber, BillSettingId is the master id itself.
        JsonObject s = invoiceSettings.get(master);
        return ApiServer.fields("BillSettingId", s == null ? "" : master, "InvoiceNumber", ApiServer.text(s, "InvoiceNumber"),
                "IsDefined", s == null ? "false" : ApiServer.text(s, "IsDefined"),
                "IsGSTApplicable", s == null ? "false" : ApiServer.text(s, "IsGSTApplicable"), "GSTNumber", ApiServer.text(s, "GSTNumber"));
    }

    /** CardSurchargesResponse: every card with the practice's saved charge and unit, and the amount units. */
    JsonObject cardSurcharges(JsonObject r) {
        String master = ApiServer.text(r, "MasterDoctorId");
        JsonArray list = new JsonArray();
        // There is one row per seeded card, in seeding order. A card the practice never saved gets
        // empty charges and unit. PaymentModeId is fixed at "2".
        for (Map.Entry<String, String> card : cards.entrySet()) {
            // The key "master/cardId" matches the CardId key under which saveInvoiceNumber stores
            // each surcharge line.
            JsonObject saved = surcharges.get(master + "/" + card.getKey());
            list.add(ApiServer.fields("CardSurchargeId", card.getKey(), "CardName", card.getValue(),
                    "charges", saved == null ? "" : ApiServer.text(saved, "CardCharges"),
                    "AmountUnitId", saved == null ? "" : ApiServer.text(saved, "AmountUnitId"), "PaymentModeId", "2"));
        }
        return ApiServer.ok(ApiServer.fields("CardSurchargesList", list, "AmountUnitList", pairs(amountUnits, "AmountUnitId", "AmountUnitType")));
    }

    /**
     * Turns a map into rows of two fields, in insertion order. For example, amountUnits gives
     * {AmountUnitId "1", AmountUnitType "%"} and then {AmountUnitId "2", AmountUnitType "Rs"}.
     */
    JsonArray pairs(Map<String, String> items, String idName, String valueName) {
        JsonArray list = new JsonArray();
        for (Map.Entry<String, String> e : items.entrySet()) list.add(ApiServer.fields(idName, e.getKey(), valueName, e.getValue()));
        return list;
    }

    /** BillInvoiceNumberSaveRequest: numbering, GST number and each card's surcharge (CardSurchargeModel). */
    JsonObject saveInvoiceNumber(JsonObject r) {
        String master = ApiServer.text(r, "MasterDoctorId");
        // The settings are replaced whole on each save. The card list is split off, so
        // invoiceNumber reads only the numbering and GST fields.
        JsonObject settings = r.deepCopy();
        settings.remove("CardSurchargeList");
        invoiceSettings.put(master, settings);
        // Each line is stored under its CardId. A card left out of the request keeps the surcharge
        // it had before.
        if (r.has("CardSurchargeList") && r.get("CardSurchargeList").isJsonArray())
            for (JsonElement e : r.getAsJsonArray("CardSurchargeList"))
                surcharges.put(master + "/" + ApiServer.text(e.getAsJsonObject(), "CardId"), e.getAsJsonObject().deepCopy());
        JsonObject reply = ApiServer.ok(new JsonObject());
        reply.addProperty("Message", "Invoice setting saved successfully");
        return reply;
    }

    /** PurchaseInvoiceListResponse: Result.PurchaseInvoiceList[] of the practice (the invoice fields without their lines). */
    JsonObject purchaseInvoiceList(JsonObject r) {
        JsonArray list = new JsonArray();
        // list() hands back deep copies, so removing the lines and adding SupplierName change only
        // this reply. purchaseInvoiceLines still finds the stored InvoiceItemList.
        for (JsonElement e : list(purchaseInvoices, r)) {
            JsonObject invoice = e.getAsJsonObject();
            invoice.remove("InvoiceItemList");
            invoice.addProperty("SupplierName", name(suppliers, invoice, "SupplierId", "SupplierName"));
            list.add(invoice);
        }
        return ApiServer.ok(ApiServer.fields("PurchaseInvoiceList", list));
    }

    /**
     * Resolves an id to its name through the object's own MasterDoctorId. For example,
     * MasterDoctorId "m1" with SupplierId "7" looks up "m1/7". The result is "" when no entry is
     * found.
     */
    String name(Map<String, JsonObject> items, JsonObject o, String idName, String nameName) {
        JsonObject item = items.get(ApiServer.text(o, "MasterDoctorId") + "/" + ApiServer.text(o, idName));
        return item == null ? "" : ApiServer.text(item, nameName);
    }

    /** ProductDetailDropdownAllResponse: the practice's manufacturers and suppliers, the amount units and product units. */
    JsonObject productDropdowns(JsonObject r) {
        return ApiServer.ok(ApiServer.fields("ManufacturerList", list(manufacturers, r), "SupplierList", list(suppliers, r),
                "AmountUnitList", pairs(amountUnits, "AmountUnitId", "AmountUnitType"), "UnitList", pairs(units, "UnitId", "Unit")));
    }

    /** ProductInvoiceListResponse: Result.ProductInvoiceList[] = the lines (ProductDetailModel) of one purchase invoice. */
    JsonObject purchaseInvoiceLines(JsonObject r) {
        // The match is on the key suffix "/" + id, so an invoice is found whatever practice it
        // belongs to. Invoices saved without a line array are skipped.
        String id = ApiServer.text(r, "PurchaseInvoiceId");
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonObject> e : purchaseInvoices.entrySet()) {
            if (!e.getKey().endsWith("/" + id) || !e.getValue().has("InvoiceItemList")) continue;
            JsonObject invoice = e.getValue();
            for (JsonElement line : invoice.getAsJsonArray("InvoiceItemList")) {
                JsonObject sent = line.getAsJsonObject();
                // Lines marked IsDelete "1" are kept in the stored invoice but never listed.
                if (ApiServer.text(sent, "IsDelete").equals("1")) continue;
                JsonObject item = new JsonObject();
                // Only these fields are copied, each one as text, so any other field of a sent
                // line is dropped.
                for (String name : new String[]{"ProductId", "ProductName", "ProductDetailId", "ManufacturerId", "BatchNo", "SupplyQnty",
                        "UnitId", "MRP", "AmountUnitId", "Discount", "Rate", "CGST", "IGST", "SGST", "NetPrice", "CGSTAmount", "SGSTAmount", "IGSTAmount"})
                    item.addProperty(name, ApiServer.text(sent, name));
                // name() needs MasterDoctorId on the object it is given, so the line gets the
                // invoice's MasterDoctorId before the manufacturer lookup. It is removed again at
                // the end of this block.
                item.addProperty("MasterDoctorId", ApiServer.text(invoice, "MasterDoctorId"));
                item.addProperty("ManufacturerName", name(manufacturers, item, "ManufacturerId", "ManufacturerName"));
                item.addProperty("SupplierId", ApiServer.text(invoice, "SupplierId"));
                item.addProperty("SupplierName", name(suppliers, invoice, "SupplierId", "SupplierName"));
                // AmountUnitType comes from the fixed amountUnits map; an unknown id gives "".
                item.addProperty("AmountUnitType", amountUnits.getOrDefault(ApiServer.text(item, "AmountUnitId"), ""));
                item.addProperty("InvoiceRefNo", ApiServer.text(invoice, "InvoiceRefNo"));
                item.addProperty("InvoiceDate", ApiServer.text(invoice, "InvoiceDate"));
                // MinQnty is always empty in these rows.
                item.addProperty("MinQnty", "");
                // The temporary MasterDoctorId is removed so that the row carries only the
                // ProductDetailModel fields.
                item.remove("MasterDoctorId");
                list.add(item);
            }
        }
        return ApiServer.ok(ApiServer.fields("ProductInvoiceList", list));
    }

    /** SaveInvoiceDetailRequest -> Result.PurchaseInvoiceId; an empty id adds an invoice, a line without ProductDetailId gets one. */
    JsonObject savePurchaseInvoice(JsonObject r) {
        // An empty id adds an invoice. A known id replaces the stored invoice whole, including all
        // of its lines.
        String id = ApiServer.text(r, "PurchaseInvoiceId");
        if (id.isEmpty()) id = api.newId();
        JsonObject invoice = r.deepCopy();
        invoice.remove("CommandType");
        invoice.addProperty("PurchaseInvoiceId", id);
        // Each line needs a ProductDetailId, because manufacturersOfProduct uses it as the PriceID
        // that sale lines name in PriceId. Without it, sales could not be counted against the
        // line.
        if (invoice.has("InvoiceItemList") && invoice.get("InvoiceItemList").isJsonArray())
            for (JsonElement line : invoice.getAsJsonArray("InvoiceItemList"))
                if (ApiServer.text(line.getAsJsonObject(), "ProductDetailId").isEmpty())
                    line.getAsJsonObject().addProperty("ProductDetailId", api.newId());
        // The key uses the request's MasterDoctorId, so the same id under another master is stored
        // as a separate invoice.
        purchaseInvoices.put(ApiServer.text(r, "MasterDoctorId") + "/" + id, invoice);
        JsonObject reply = ApiServer.ok(ApiServer.fields("PurchaseInvoiceId", id));
        reply.addProperty("Message", "Invoice saved successfully");
        return reply;
    }

    /** SaveProductDetailsRequest: kept as sent. */
    JsonObject saveProductDetails(JsonObject r) {
        productDetails.add(r.deepCopy());
        JsonObject reply = ApiServer.ok(new JsonObject());
        reply.addProperty("Message", "Product details saved successfully");
        return reply;
    }

    /**
     * BillInsertRequestModel (the patient's billing tab): one bill line per BillItem, with the patient's name and
     * contacts, kept for the invoice history; Result.{InvoiceNumber, BillMasterID}.
     */
    JsonObject insertBill(JsonObject r) {
        // A request gets one BillMasterID and one invoice number, shared by all its item rows. A
        // request without BillItem stores no row but still uses up an invoice number.
        String id = api.newId();
        String invoice = "INV-" + (nextInvoice++);
        String patientId = ApiServer.text(r, "PatientId");
        // An unknown patient gives an empty object, so the name and contact fields come from no
        // data.
        JsonObject patient = api.patients.getOrDefault(patientId, new JsonObject());
        // The date is kept as yyyy-MM-dd, which is the form billRows compares as text.
        String today = java.time.LocalDate.now().toString();
        for (JsonElement e : r.has("BillItem") ? r.getAsJsonArray("BillItem") : new JsonArray()) {
            JsonObject item = e.getAsJsonObject();
            // The bill totals are repeated on every line. BillDetailsID is the bill id, a dash and
            // the item's SrNo, for example "id-1" and "id-2".
            bills.add(ApiServer.fields("MasterDoctorId", ApiServer.text(r, "MasterDoctorId"),
                    "patientName", HealthIdGateway.fullName(patient),
                    "Email", ApiServer.text(patient, "Email"), "MobileNumber", ApiServer.text(patient, "MobileNo"),
                    "BillMasterID", id, "PatientID", patientId, "InvoiceNumber", invoice, "BillDate", today,
                    "TotalAmount", ApiServer.text(r, "TotalAmount"), "AmountPaid", ApiServer.text(r, "AmountPaid"),
                    "BillDetailsID", id + "-" + ApiServer.text(item, "SrNo"), "ServicesID", ApiServer.text(item, "ServiceId"),
                    "ServiceName", ApiServer.text(item, "ServiceName"), "Amount", ApiServer.text(item, "Amount"),
                    "ServiceProvider", ApiServer.text(item, "ServiceProvider"), "PackageID", ApiServer.text(item, "PackageId"),
                    "packgename", "", "packgeamount", "", "CardSurcharges", ApiServer.text(r, "CardSurcharges")));
        }
        return ApiServer.ok(ApiServer.fields("InvoiceNumber", invoice, "BillMasterID", id));
    }

    /**
     * InvoiceListResponse / ProductBillListResponse rows of the open patient: each bill (one row per BillMasterID, or
     * each product sale) with what its receipts paid, then the patient's receipts of that kind (ReceiptId set).
     */
    JsonArray invoiceList(JsonObject r, boolean product) {
        // Bills store the patient as PatientID and product sales store it as PatientId, hence the
        // two field names.
        String patientId = ApiServer.text(r, "PatientId");
        String idName = product ? "SalesBillMasterId" : "BillMasterID";
        JsonArray list = new JsonArray();
        java.util.Set<String> listed = new java.util.HashSet<>();
        for (JsonElement e : product ? productBills : bills) {
            JsonObject bill = e.getAsJsonObject();
            String id = ApiServer.text(bill, idName);
            // listed.add fails for an id already seen, so a bill of several lines gives one row,
            // taken from its first line.
            if (!ApiServer.text(bill, product ? "PatientId" : "PatientID").equals(patientId) || !listed.add(id)) continue;
            // Sums the amounts of the receipts naming this bill. For receipts of 200 and 300, the
            // sum is written with String.valueOf, so it reads like 500.0.
            double receipted = 0;
            for (JsonElement re : receipts)
                if (ApiServer.text(re.getAsJsonObject(), idName).equals(id))
                    receipted += PrescriptionCommands.parseDouble(ApiServer.text(re.getAsJsonObject(), "Amount").trim());
            // Product sales keep their charge in CardCharges and bills keep it in CardSurcharges.
            // isCardChargesAppllied is "true" only for a parsed charge above zero.
            String charges = ApiServer.text(bill, product ? "CardCharges" : "CardSurcharges");
            list.add(ApiServer.fields(idName, id, "BillDates", ApiServer.text(bill, "BillDate"),
                    "InvoiceNumber", ApiServer.text(bill, "InvoiceNumber"),
                    "TotalAmount", ApiServer.text(bill, product ? "ActualBillAmount" : "TotalAmount"),
                    "AmountPaid", ApiServer.text(bill, "AmountPaid"), "ReceiptAmount", String.valueOf(receipted),
                    "ReceiptId", "", "ReceiptDate", "", "ReceiptNumber", "", "Amount", "",
                    "isCardChargesAppllied", String.valueOf(PrescriptionCommands.parseDouble(charges.trim()) > 0)));
        }
        // Receipts follow the bills as rows of their own. They are told apart by having ReceiptId
        // set and empty bill totals.
        for (JsonElement e : receipts) {
            JsonObject receipt = e.getAsJsonObject();
            // A receipt without IsProduct counts as a service receipt, so it is listed with bills
            // rather than with product sales.
            if (!ApiServer.text(receipt, "PatientID").equals(patientId) || flag(receipt, "IsProduct") != product) continue;
            list.add(ApiServer.fields(idName, ApiServer.text(receipt, idName), "BillDates", "",
                    "InvoiceNumber", ApiServer.text(receipt, "InvoiceNumber"), "TotalAmount", "", "AmountPaid", "", "ReceiptAmount", "",
                    "ReceiptId", ApiServer.text(receipt, "ReceiptID"), "ReceiptDate", ApiServer.text(receipt, "ReceiptDate"),
                    "ReceiptNumber", ApiServer.text(receipt, "ReceiptNumber"), "Amount", ApiServer.text(receipt, "Amount"),
                    "isCardChargesAppllied", ""));
        }
        return list;
    }

    /** BilingInsertReceiptRequest: a receipt (ReceiptInfo fields) of a bill, a product sale or none; Result.{ReceiptId, ReceiptInvoiceNumber}. */
    JsonObject insertReceipt(JsonObject r) {
        // The request's BillMasterId and AmountPaid are stored as BillMasterID and Amount, the
        // names invoiceList and deleteBillInfo match on.
        String id = api.newId();
        String number = "REC-" + (nextReceipt++);
        JsonObject patient = api.patients.getOrDefault(ApiServer.text(r, "PatientId"), new JsonObject());
        receipts.add(ApiServer.fields("MasterDoctorId", ApiServer.text(r, "MasterDoctorId"), "ReceiptID", id,
                "PatientID", ApiServer.text(r, "PatientId"), "ReceiptDate", java.time.LocalDate.now().toString(),
                "ReceiptNumber", number, "Amount", ApiServer.text(r, "AmountPaid"), "BillMasterID", ApiServer.text(r, "BillMasterId"),
                "FirstName", ApiServer.text(patient, "FirstName"), "LastName", ApiServer.text(patient, "LastName"),
                "Email", ApiServer.text(patient, "Email"), "InvoiceNumber", ApiServer.text(r, "InvoiceNumber"),
                "SalesBillMasterId", ApiServer.text(r, "SalesBillMasterId"), "IsProduct", ApiServer.text(r, "IsProduct"),
                "CardSurCharges", ApiServer.text(r, "CardSurCharges"), "ServiceTypeId", ApiServer.text(r, "ServiceTypeId"),
                "PaymentModeId", ApiServer.text(r, "PaymentModeId")));
        return ApiServer.ok(ApiServer.fields("ReceiptId", id, "ReceiptInvoiceNumber", number));
    }

    /** DeleteBillInfoModel: IsReceipt 1 deletes the receipt Receiptid, else the bill BillMasterid (its lines) or the product sale SalesBillMasterId; none found: an error. */
    JsonObject deleteBillInfo(JsonObject r) {
        // IsReceipt picks receipts. Otherwise IsProduct picks product sales or bills. The request
        // spells the id fields Receiptid and BillMasterid, which differ from the stored names.
        boolean receipt = ApiServer.text(r, "IsReceipt").equals("1");
        JsonArray rows = receipt ? receipts : flag(r, "IsProduct") ? productBills : bills;
        String name = receipt ? "ReceiptID" : flag(r, "IsProduct") ? "SalesBillMasterId" : "BillMasterID";
        String id = ApiServer.text(r, receipt ? "Receiptid" : flag(r, "IsProduct") ? "SalesBillMasterId" : "BillMasterid");
        int before = rows.size();
        // Walking backwards lets remove(i) drop every line of a bill without shifting rows that
        // have not been checked yet.
        for (int i = rows.size() - 1; i >= 0; i--)
            if (ApiServer.text(rows.get(i).getAsJsonObject(), name).equals(id)) rows.remove(i);
        // An unchanged size means nothing matched, which gives error 1. Deleting a bill leaves its
        // receipts in place.
        if (rows.size() == before) return ApiServer.error(1, receipt ? "Receipt not found" : "Bill not found");
        JsonObject reply = ApiServer.ok(new JsonObject());
        reply.addProperty("Message", receipt ? "Receipt deleted successfully" : "Bill deleted successfully");
        return reply;
    }

    /** SaveProductBillRequest: the sale kept as sent; Result.{SalesBillMasterId, InvoiceNumber}. */
    JsonObject saveProductBill(JsonObject r) {
        // This uses the INV- counter shared with insertBill. The stored sale keeps its
        // InvoiceProductList, which manufacturersOfProduct reads to count sold quantities.
        String id = api.newId();
        String invoice = "INV-" + (nextInvoice++);
        JsonObject sale = r.deepCopy();
        sale.remove("CommandType");
        sale.addProperty("SalesBillMasterId", id);
        sale.addProperty("InvoiceNumber", invoice);
        sale.addProperty("BillDate", java.time.LocalDate.now().toString());
        productBills.add(sale);
        return ApiServer.ok(ApiServer.fields("SalesBillMasterId", id, "InvoiceNumber", invoice));
    }

    /**
     * ProductManuFacturerResponse: the manufacturers of the product's purchase lines, and each line as a price
     * (PriceID = its ProductDetailId, Price = its MRP) with the quantity supplied, sold (product sales of that price) and left;
     * the GST rates of its latest line.
     */
    JsonObject manufacturersOfProduct(JsonObject r) {
        String productId = ApiServer.text(r, "ProductId");
        JsonArray makers = new JsonArray(), prices = new JsonArray();
        java.util.Set<String> listed = new java.util.HashSet<>();
        // latest ends as the last matching line in save order, so the GST rates come from it. With
        // no matching line, latest stays empty.
        JsonObject latest = new JsonObject();
        for (JsonElement e : list(purchaseInvoices, r)) {
            JsonObject invoice = e.getAsJsonObject();
            if (!invoice.has("InvoiceItemList") || !invoice.get("InvoiceItemList").isJsonArray()) continue;
            for (JsonElement le : invoice.getAsJsonArray("InvoiceItemList")) {
                JsonObject line = le.getAsJsonObject();
                if (!ApiServer.text(line, "ProductId").equals(productId) || ApiServer.text(line, "IsDelete").equals("1")) continue;
                latest = line;
                String maker = ApiServer.text(line, "ManufacturerId");
                // listed keeps each manufacturer to one entry, while every purchase line still
                // adds its own price row.
                if (listed.add(maker))
                    makers.add(ApiServer.fields("ManufacturerId", maker, "ManufacturerName", ApiServer.text(manufacturers.get(ApiServer.text(r, "MasterDoctorId") + "/" + maker), "ManufacturerName")));
                String priceId = ApiServer.text(line, "ProductDetailId");
                // sold adds up the Qnty of sale lines whose PriceId is this line's
                // ProductDetailId, across every stored sale. Lines marked IsDeleted "1" are left
                // out. For example, supplying 10 and selling 3 and 2 gives an AvailableQnt of 5.0.
                double supplied = PrescriptionCommands.parseDouble(ApiServer.text(line, "SupplyQnty").trim()), sold = 0;
                for (JsonElement se : productBills) {
                    JsonObject sale = se.getAsJsonObject();
                    if (sale.has("InvoiceProductList") && sale.get("InvoiceProductList").isJsonArray())
                        for (JsonElement item : sale.getAsJsonArray("InvoiceProductList"))
                            if (ApiServer.text(item.getAsJsonObject(), "PriceId").equals(priceId) && !ApiServer.text(item.getAsJsonObject(), "IsDeleted").equals("1"))
                                sold += PrescriptionCommands.parseDouble(ApiServer.text(item.getAsJsonObject(), "Qnty").trim());
                }
                prices.add(ApiServer.fields("ManufacturerId", maker, "PriceID", priceId, "Price", ApiServer.text(line, "MRP"),
                        "TotalQnty", String.valueOf(supplied), "SellQnty", String.valueOf(sold), "AvailableQnt", String.valueOf(supplied - sold),
                        "NetPrice", ApiServer.text(line, "NetPrice")));
            }
        }
        return ApiServer.ok(ApiServer.fields("CGST", ApiServer.text(latest, "CGST"), "SGST", ApiServer.text(latest, "SGST"),
                "IGST", ApiServer.text(latest, "IGST"), "ProductManufacturerList", makers, "ProductPriceList", prices));
    }

    /** ServiceProviderListResponse: Result.ServiceProviderList[] = the providers of the service (any, when none is picked) whose name holds SearchText. */
    JsonObject searchServiceProviderByText(JsonObject r) {
        // An empty ServiceId accepts any service. An empty SearchText accepts every name, because
        // contains("") is true.
        String serviceId = ApiServer.text(r, "ServiceId"), text = ApiServer.text(r, "SearchText").toLowerCase();
        JsonArray found = new JsonArray();
        for (JsonElement e : list(providers, r)) {
            JsonObject p = e.getAsJsonObject();
            if ((serviceId.isEmpty() || ApiServer.text(p, "ServiceID").equals(serviceId))
                    && ApiServer.text(p, "ServiceProviderName").toLowerCase().contains(text)) {
                // p is a copy from list(), so dropping ServiceID changes only the reply.
                p.remove("ServiceID");
                found.add(p);
            }
        }
        return ApiServer.ok(ApiServer.fields("ServiceProviderList", found));
    }

    /** PatientBillInfoResponse: the practice's bill lines and receipts of one patient (all when PatientId is empty), by date unless AllDates is 1. */
    JsonObject patientBillInfo(JsonObject r) {
        return ApiServer.ok(ApiServer.fields("BillDetailInfoList", billRows(bills, r, "BillDate"),
                "BillReceiptList", billRows(receipts, r, "ReceiptDate")));
    }

    JsonArray billRows(JsonArray rows, JsonObject r, String dateName) {
        // Rows are limited to the practice. An empty PatientId keeps every patient of that
        // practice.
        String master = ApiServer.text(r, "MasterDoctorId"), patient = ApiServer.text(r, "PatientId");
        boolean all = ApiServer.text(r, "AllDates").equals("1");
        JsonArray list = new JsonArray();
        for (JsonElement e : rows) {
            JsonObject row = e.getAsJsonObject();
            if (!ApiServer.text(row, "MasterDoctorId").equals(master)) continue;
            if (!patient.isEmpty() && !ApiServer.text(row, "PatientID").equals(patient)) continue;
            if (!all) {
                // Dates come as MM-dd-yyyy, the rows keep yyyy-MM-dd.
                String date = ApiServer.text(row, dateName);
                // The bounds are inclusive and compared as text. This works because isoDate turns
                // MM-dd-yyyy into yyyy-MM-dd, whose text order is date order.
                if (date.compareTo(isoDate(ApiServer.text(r, "FromDate"))) < 0 || date.compareTo(isoDate(ApiServer.text(r, "ToDate"))) > 0) continue;
            }
            // The reply gets copies without MasterDoctorId, and the stored rows are left as they
            // are.
            JsonObject copy = row.deepCopy();
            copy.remove("MasterDoctorId");
            list.add(copy);
        }
        return list;
    }

    static String isoDate(String monthDayYear) {
        // The parts [MM, dd, yyyy] are reordered to yyyy-MM-dd. Anything without exactly three
        // parts comes back unchanged. An empty ToDate therefore stays "", and every non-empty date
        // compares above it, so it is filtered out.
        String[] p = monthDayYear.split("-");
        return p.length == 3 ? p[2] + "-" + p[0] + "-" + p[1] : monthDayYear;
    }

    /** ExternalLinkResponse: Result.AppointmentExternalLinkList[] of the doctor's links that are not deleted. */
    JsonObject externalLinkList(JsonObject r) {
        String doctorId = ApiServer.text(r, "DoctorAssistantId");
        JsonArray list = new JsonArray();
        // Deleted links stay in the map but are hidden here. The copies keep the stored links from
        // being changed by callers.
        for (JsonObject link : externalLinks.values())
            if (ApiServer.text(link, "DoctorAssistantId").equals(doctorId) && !link.get("IsDeleted").getAsBoolean()) list.add(link.deepCopy());
        return ApiServer.ok(ApiServer.fields("AppointmentExternalLinkList", list));
    }

    /** AddEditExternalPaymentLinkRequest: keeps the link (decoded) unverified and e-mails a verification code; Result.ExternalLinkId and Email. */
    JsonObject saveExternalLink(JsonObject r) {
        String id = ApiServer.text(r, "ExternalLinkId");
        // An empty or all-zero ExternalLinkId makes a new link under a random UUID. Any other id
        // replaces that link, which makes it unverified again.
        if (id.isEmpty() || id.equals("00000000-0000-0000-0000-000000000000")) id = java.util.UUID.randomUUID().toString();
        String doctorId = ApiServer.text(r, "DoctorAssistantId");
        String amount = ApiServer.text(r, "ExternalLinkAmount");
        // IsEncryptedPaymentLink: the link comes Base64-encoded and is kept (and listed) as the plain link.
        String link = ApiServer.text(r, "ExternalLink");
        // The MIME decoder skips line breaks inside the Base64 text.
        if (flag(r, "IsEncryptedPaymentLink"))
            link = new String(java.util.Base64.getMimeDecoder().decode(link), java.nio.charset.StandardCharsets.UTF_8);
        // SortOrder is the map size plus one, taken before the put. An edited link therefore also
        // gets size + 1, not its earlier place. A non-numeric amount or ForGeneral makes the parse
        // throw.
        externalLinks.put(id, ApiServer.fields("ExternalLinkId", id, "ExternalLink", link,
                "ExternalLinkRemark", ApiServer.text(r, "ExternalLinkRemark"), "ExternalLinkAmount", amount.isEmpty() ? 0 : Double.parseDouble(amount),
                "IsDeleted", false, "IsVerified", false, "DoctorAssistantId", doctorId, "IsMailSent", true, "SortOrder", externalLinks.size() + 1,
                "ShortLink", ApiServer.text(r, "ShortLink"), "IsShortLink", flag(r, "IsShortLink"),
                "ForGeneral", ApiServer.text(r, "ForGeneral").isEmpty() ? 0 : Integer.parseInt(ApiServer.text(r, "ForGeneral")),
                "ShortenLinkKey", ApiServer.text(r, "ShortenLinkKey")));
        // Each save issues a new code that replaces the earlier one, so only the newest code
        // verifies the link.
        linkCodes.put(id, api.sixDigits());
        JsonObject user = api.users.get(doctorId);
        JsonObject reply = ApiServer.ok(ApiServer.fields("ExternalLinkId", id, "Email", ApiServer.text(user, "Email")));
        reply.addProperty("Message", "Verification code sent");
        return reply;
    }

    /** ExternallinkVerificationRequest: the e-mailed code verifies the link (ErrorCode 102 wrong code, 106 already verified). */
    JsonObject verifyExternalLink(JsonObject r) {
        String id = ApiServer.text(r, "ExternalLinkId");
        JsonObject link = externalLinks.get(id);
        // The checks run in order: not found (101), then already verified (106), then the code. A
        // correct code sent for a verified link still gets 106.
        if (link == null) return ApiServer.error(101, "Link not found");
        if (link.get("IsVerified").getAsBoolean()) return ApiServer.error(106, "Payment Link is already verified");
        if (!ApiServer.text(r, "VerificationCode").equals(linkCodes.get(id))) return ApiServer.error(102, "Invalid verification code");
        link.addProperty("IsVerified", true);
        // The used code is dropped, so a verified link has no code left.
        linkCodes.remove(id);
        JsonObject reply = ApiServer.ok(new JsonObject());
        reply.addProperty("Message", "Payment link verified");
        return reply;
    }

    /** DeleteExternalLinkRequest: marks the link deleted. */
    JsonObject deleteExternalLink(JsonObject r) {
        JsonObject link = externalLinks.get(ApiServer.text(r, "ExternalLinkId"));
        if (link == null) return ApiServer.error(101, "Link not found");
        // The delete only sets a mark, so the link can still be found by id, for example by
        // verifyExternalLink.
        link.addProperty("IsDeleted", true);
        JsonObject reply = ApiServer.ok(new JsonObject());
        reply.addProperty("Message", "Payment link deleted");
        return reply;
    }

    /**
     * An id that is not a user is treated as its own master doctor.
     */
    String masterOf(String doctorId) {
        JsonObject u = api.users.get(doctorId);
        return u == null ? doctorId : ApiServer.text(u, "MasterDoctorId");
    }

    /**
     * Only "1" or any case of "true" counts as set, and a null object gives false. For example,
     * "TRUE" is true and "yes" is false.
     */
    static boolean flag(JsonObject o, String name) {
        String v = o == null ? "" : ApiServer.text(o, name);
        return v.equals("1") || v.equalsIgnoreCase("true");
    }

    /** ResponseGetTeleconsultingSetting: the practice's flags and the doctor's own amount. */
    JsonObject teleconsultingStatus(JsonObject r) {
        String doctorId = ApiServer.text(r, "DoctorAssistantId");
        // The flags are kept per practice and the amount per doctor, so an assistant gets the
        // master's flags with their own amount.
        JsonObject settings = paymentSettings.get(masterOf(doctorId));
        JsonObject mine = doctorPayments.get(doctorId);
        String amount = mine == null ? "" : ApiServer.text(mine, "TeleconsultingAmount");
        // The amount is cut to an int, so 450.75 is sent as 450. An empty amount is sent as 0.
        return ApiServer.ok(ApiServer.fields("AllowTeleConsulting", flag(settings, "AllowTeleconsulting"),
                "EnablePayment", flag(settings, "EnablePaymentLink"),
                "AllowAssistantToEditAmount", flag(settings, "AllowAssistantToEditTeleconsultingAmount"),
                "AllowToEditTeleconsultingAmount", flag(mine, "AllowToEditTeleconsultingAmount"),
                "TeleConsultingAmount", amount.isEmpty() ? 0 : (int) Double.parseDouble(amount)));
    }

    /** GetDoctorPaymentSettingResponse: Result.GetDoctorPaymentListInfo[] of the practice's doctors. */
    JsonObject doctorPaymentSetting(JsonObject r) {
        String master = ApiServer.text(r, "MasterDoctorId");
        JsonArray list = new JsonArray();
        // Every user of the practice is listed, including one with no saved payment row, who gets
        // an empty amount and flag 0.
        for (JsonObject u : api.users.values()) {
            if (!ApiServer.text(u, "MasterDoctorId").equals(master)) continue;
            String id = ApiServer.text(u, "DoctorAssistantId");
            JsonObject mine = doctorPayments.get(id);
            list.add(ApiServer.fields("DoctorAssistantId", id, "FirstName", ApiServer.text(u, "FirstName"),
                    "LastName", ApiServer.text(u, "LastName"),
                    "TeleconsultingAmount", mine == null ? "" : ApiServer.text(mine, "TeleconsultingAmount"),
                    "AllowToEditTeleconsultingAmount", flag(mine, "AllowToEditTeleconsultingAmount") ? 1 : 0,
                    "CTRole", Integer.parseInt(ApiServer.text(u, "Role").isEmpty() ? "1" : ApiServer.text(u, "Role"))));
        }
        return ApiServer.ok(ApiServer.fields("GetDoctorPaymentListInfo", list));
    }

    /** PaymentSettingRequest: the practice's flags and each doctor's amount. */
    JsonObject savePaymentSetting(JsonObject r) {
        // The practice's flags are replaced whole, without the doctor list and CommandType.
        JsonObject settings = r.deepCopy();
        settings.remove("DoctorPaymentList");
        settings.remove("CommandType");
        paymentSettings.put(ApiServer.text(r, "MasterDoctorId"), settings);
        // Doctor rows are keyed by their own DoctorAssistantId, not by the master, so
        // teleconsultingStatus and doctorPaymentSetting find them by doctor id.
        if (r.has("DoctorPaymentList") && r.get("DoctorPaymentList").isJsonArray())
            for (com.google.gson.JsonElement e : r.get("DoctorPaymentList").getAsJsonArray())
                doctorPayments.put(ApiServer.text(e.getAsJsonObject(), "DoctorAssistantId"), e.getAsJsonObject().deepCopy());
        JsonObject reply = ApiServer.ok(null);
        reply.addProperty("Message", "Payment setting saved successfully");
        return reply;
    }

    JsonArray list(Map<String, JsonObject> items, JsonObject request) {
        // The trailing slash keeps master "m1" from matching keys of "m10". The values are deep
        // copies, so callers may change them freely.
        String prefix = ApiServer.text(request, "MasterDoctorId") + "/";
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonObject> e : items.entrySet())
            if (e.getKey().startsWith(prefix)) list.add(e.getValue().deepCopy());
        return list;
    }

    /** Result.ServiceList[]: the doctor's services whose name holds SearchText (the billing tab's suggestions). */
    JsonObject searchServiceByText(JsonObject r) {
        JsonArray found = new JsonArray();
        String text = ApiServer.text(r, "SearchText").toLowerCase();
        for (Map.Entry<String, JsonObject> e : services.entrySet()) {
            JsonObject s = e.getValue();
            // Only the request's practice is searched, and an empty SearchText matches every
            // service. Results name the id ServicesID, not the stored ServiceID.
            if (e.getKey().startsWith(ApiServer.text(r, "MasterDoctorId") + "/") && ApiServer.text(s, "ServiceName").toLowerCase().contains(text))
                found.add(ApiServer.fields("ServicesID", ApiServer.text(s, "ServiceID"), "ServiceName", ApiServer.text(s, "ServiceName"),
                        "Amount", ApiServer.text(s, "Amount"), "IsGSTApplicable", ApiServer.text(s, "IsGSTApplicable"),
                        "CGST", ApiServer.text(s, "CGST"), "SGST", ApiServer.text(s, "SGST"), "IGST", ApiServer.text(s, "IGST")));
        }
        return ApiServer.ok(ApiServer.fields("ServiceList", found));
    }

    /** ServiceSaveRequest -> Result.ServiceId; an empty ServiceId adds a service. */
    JsonObject insertBillService(JsonObject r) {
        String id = ApiServer.text(r, "ServiceId");
        // An empty id adds a service. A known id replaces the entry whole under the same practice
        // key.
        if (id.isEmpty()) id = api.newId();
        services.put(ApiServer.text(r, "MasterDoctorId") + "/" + id, ApiServer.fields("ServiceID", id,
                "ServiceName", ApiServer.text(r, "ServiceName"), "Amount", ApiServer.text(r, "Amount"),
                "IsGSTApplicable", ApiServer.text(r, "IsGSTAplicable"), "CGST", ApiServer.text(r, "CGST"),
                "SGST", ApiServer.text(r, "SGST"), "IGST", ApiServer.text(r, "IGST")));
        JsonObject reply = ApiServer.ok(ApiServer.fields("ServiceId", id));
        reply.addProperty("Message", "Service saved successfully");
        return reply;
    }

    /** SaveProductInfoRequest (ProductId empty = new product). */
    JsonObject saveProductInfo(JsonObject r) {
        String id = ApiServer.text(r, "ProductId");
        if (id.isEmpty()) id = api.newId();
        // The request's MinQnt and IsGSTApplicable are stored as MinQnty and IsGSTApplied.
        products.put(ApiServer.text(r, "MasterDoctorId") + "/" + id, ApiServer.fields("ProductId", id,
                "ProductName", ApiServer.text(r, "ProductName"), "MinQnty", ApiServer.text(r, "MinQnt"),
                "IsGSTApplied", ApiServer.text(r, "IsGSTApplicable")));
        JsonObject reply = ApiServer.ok(ApiServer.fields("ProductId", id));
        reply.addProperty("Message", "Product saved successfully");
        return reply;
    }

    /** Suppliers and manufacturers: an id and a name; Result echoes both with IsInsert 1 for a new one. */
    JsonObject saveNamed(Map<String, JsonObject> items, JsonObject r, String idName, String nameName) {
        String id = ApiServer.text(r, idName);
        // IsInsert is 1 only when the request had no id. An edit replaces the stored entry, which
        // then keeps only the id and the name.
        boolean insert = id.isEmpty();
        if (insert) id = api.newId();
        items.put(ApiServer.text(r, "MasterDoctorId") + "/" + id, ApiServer.fields(idName, id, nameName, ApiServer.text(r, nameName)));
        JsonObject reply = ApiServer.ok(ApiServer.fields(idName, id, nameName, ApiServer.text(r, nameName), "IsInsert", insert ? 1 : 0));
        reply.addProperty("Message", "Saved successfully");
        return reply;
    }
}
