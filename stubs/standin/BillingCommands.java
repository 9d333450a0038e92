package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The backend stand-in's billing-settings commands (Settings -> billing services, products,
 * suppliers, manufacturers): lists kept in memory per master doctor, answered with the field names
 * of the response models the billing screens parse (ServiceListResponse, ServiceSaveResponse,
 * ProductListResponse, SaveProductInfoResponse, SupplierListResponse, SaveSupplierDataResponse,
 * ManufacturerResponse, SaveManufacturerResponse); and the teleconsulting payment settings
 * (get_teleconsulting_status, get_doctor_payment_setting, insert_update_payment_setting).
 */
public class BillingCommands {

    final ApiServer api;
    /** Services, products, suppliers and manufacturers by "MasterDoctorId/id". */
    public final Map<String, JsonObject> services = new LinkedHashMap<>();
    public final Map<String, JsonObject> products = new LinkedHashMap<>();
    public final Map<String, JsonObject> suppliers = new LinkedHashMap<>();
    public final Map<String, JsonObject> manufacturers = new LinkedHashMap<>();
    /** PaymentSettingRequest flags by MasterDoctorId; DoctorPaymentList rows by DoctorAssistantId. */
    public final Map<String, JsonObject> paymentSettings = new LinkedHashMap<>();
    public final Map<String, JsonObject> doctorPayments = new LinkedHashMap<>();

    BillingCommands(ApiServer api) {
        this.api = api;
    }

    static void register(ApiServer api) {
        BillingCommands c = new BillingCommands(api);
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
    }

    String masterOf(String doctorId) {
        JsonObject u = api.users.get(doctorId);
        return u == null ? doctorId : ApiServer.text(u, "MasterDoctorId");
    }

    static boolean flag(JsonObject o, String name) {
        String v = o == null ? "" : ApiServer.text(o, name);
        return v.equals("1") || v.equalsIgnoreCase("true");
    }

    /** ResponseGetTeleconsultingSetting: the practice's flags and the doctor's own amount. */
    JsonObject teleconsultingStatus(JsonObject r) {
        String doctorId = ApiServer.text(r, "DoctorAssistantId");
        JsonObject settings = paymentSettings.get(masterOf(doctorId));
        JsonObject mine = doctorPayments.get(doctorId);
        String amount = mine == null ? "" : ApiServer.text(mine, "TeleconsultingAmount");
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
        JsonObject settings = r.deepCopy();
        settings.remove("DoctorPaymentList");
        settings.remove("CommandType");
        paymentSettings.put(ApiServer.text(r, "MasterDoctorId"), settings);
        if (r.has("DoctorPaymentList") && r.get("DoctorPaymentList").isJsonArray())
            for (com.google.gson.JsonElement e : r.get("DoctorPaymentList").getAsJsonArray())
                doctorPayments.put(ApiServer.text(e.getAsJsonObject(), "DoctorAssistantId"), e.getAsJsonObject().deepCopy());
        JsonObject reply = ApiServer.ok(null);
        reply.addProperty("Message", "Payment setting saved successfully");
        return reply;
    }

    JsonArray list(Map<String, JsonObject> items, JsonObject request) {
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
        boolean insert = id.isEmpty();
        if (insert) id = api.newId();
        items.put(ApiServer.text(r, "MasterDoctorId") + "/" + id, ApiServer.fields(idName, id, nameName, ApiServer.text(r, nameName)));
        JsonObject reply = ApiServer.ok(ApiServer.fields(idName, id, nameName, ApiServer.text(r, nameName), "IsInsert", insert ? 1 : 0));
        reply.addProperty("Message", "Saved successfully");
        return reply;
    }
}
