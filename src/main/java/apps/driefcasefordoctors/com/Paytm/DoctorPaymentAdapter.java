/*
 * Shows one row per doctor or assistant with a name, an amount field and an allow-edit checkbox,
 * and keeps edits in a parallel list of DoctorPaymentSettingModel built at construction. Both
 * lists are read by the same row index, so the input list must keep its size after the adapter is
 * made. Typing an amount or ticking a box writes straight into that edit list, which the activity
 * reads through getArrayList when saving.
 */
package apps.driefcasefordoctors.com.Paytm;

import app.util2.AppUtils;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import android.view.LayoutInflater;
import androidx.recyclerview.widget.RecyclerView;

import apps.driefcasefordoctors.com.R;

import java.util.ArrayList;

public class DoctorPaymentAdapter extends RecyclerView.Adapter<DoctorPaymentAdapter.MyViewHolder> {

    /**
     * These are shared by every holder, so the text watcher overwrites position, doctorId and
     * amount with the values of the row edited last.
     */
    int position = -1;
    String doctorId = "";
    String amount = "";
    int isAllowed = 0;

    private Context mContext;
    private ArrayList<GetDoctorPaymentListInfoModel> doctorPaymentListInfoModel;
    private PaymentSettingView paymentSettingView;
    /**
     * This edit copy has one entry per input row at the same index; it is the list returned by
     * getArrayList and handed to the save request.
     */
    private ArrayList<DoctorPaymentSettingModel> alDoctorPaymentSettingModel = new ArrayList<>();
    public DoctorPaymentAdapter(Context context, ArrayList<GetDoctorPaymentListInfoModel> doctorPaymentListInfoModel,
                                PaymentSettingView paymentSettingView) {
        this.mContext = context;
        this.doctorPaymentListInfoModel = doctorPaymentListInfoModel;
        this.paymentSettingView = paymentSettingView;

        // Copies the id, amount and allow flag of each row in order, so entry i matches input row
        // i.
        for (int i = 0; i < doctorPaymentListInfoModel.size(); i++) {
            alDoctorPaymentSettingModel.add(i, new DoctorPaymentSettingModel(doctorPaymentListInfoModel.get(i).getDoctorAssistantId()
                    , doctorPaymentListInfoModel.get(i).getTeleconsultingAmount(), doctorPaymentListInfoModel.get(i).getAllowToEditTeleconsultingAmount()));
        }
        alDoctorPaymentSettingModel.size();
        int e = AppUtils.NO_FLAGS;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_item_paytm_doctor_payment_setting, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        // The name comes from the input model, while the amount and checkbox come from the edit
        // model, so edits survive rebinding after scrolling.
        GetDoctorPaymentListInfoModel info = doctorPaymentListInfoModel.get(position);
        DoctorPaymentSettingModel model = alDoctorPaymentSettingModel.get(position);

        int pos = holder.getAdapterPosition();

        holder.doctorName.setText(info.getFirstName() + " " + info.getLastName());

        // A stored "0" shows as an empty field. " 0 " is also blanked because of trim, while "0.0"
        // or "00" are shown as they are.
        if (model.getTeleconsultingAmount().trim().equals("0")) {

            // setText fires the holder's text watcher, which writes the shown text back to the
            // edit model. A "0" is therefore stored as "" until the activity turns blanks back
            // into "0" before saving.
            holder.teleAmount.setText("");
        } else {

            holder.teleAmount.setText(model.getTeleconsultingAmount());
        }

        // The tag is updated before setChecked. When setChecked fires the listener on a recycled
        // holder, the listener then changes this row's model and not the model of the row the
        // holder showed before.
        holder.chkAllow.setTag(model);

        holder.chkAllow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                DoctorPaymentSettingModel model = (DoctorPaymentSettingModel) buttonView.getTag();
                if(isChecked){

                    model.setAllowToEditTeleconsultingAmount(1);
                } else {

                    model.setAllowToEditTeleconsultingAmount(0);
                }

                model.getDoctorAssistantId();
                int e = AppUtils.NO_FLAGS;
                model.getTeleconsultingAmount();
                model.getAllowToEditTeleconsultingAmount();

            }
        });
        // Only exactly 1 checks the box. The state comes from the edit model, and the listener
        // copies it back into the edit model as 1 or 0.
        if(model.getAllowToEditTeleconsultingAmount() == 1){

            holder.chkAllow.setChecked(true);
        }else{

            holder.chkAllow.setChecked(false);
        }
    }

    public ArrayList<DoctorPaymentSettingModel> getArrayList(){

        return alDoctorPaymentSettingModel;
    }
    @Override
    public int getItemCount() {
        return doctorPaymentListInfoModel.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView doctorName;
        EditText teleAmount;
        CheckBox chkAllow;

        public MyViewHolder(View view) {
            super(view);

            doctorName = view.findViewById(R.id.tvDoctorName);
            teleAmount = view.findViewById(R.id.etTeleAmount);
            chkAllow = view.findViewById(R.id.chkAllowAssistantToEditTeleconsultingAmount);

            // The watcher is added once per holder at creation rather than in each bind, so a
            // recycled holder never collects more than one; it looks up its row again on every
            // change.
            teleAmount.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                    // getAdapterPosition gives the row this holder shows now, so the same watcher
                    // follows the holder across rebinds.
                    position = getAdapterPosition();
                    amount = String.valueOf(teleAmount.getText());
                    doctorId = doctorPaymentListInfoModel.get(position).getDoctorAssistantId();

                    // Only the amount is written back; the id and allow flag of the edit model
                    // stay as they were.
                    alDoctorPaymentSettingModel.get(position).setTeleconsultingAmount(amount);
                    alDoctorPaymentSettingModel.get(position).getDoctorAssistantId();
                    alDoctorPaymentSettingModel.get(position).getTeleconsultingAmount();
                    alDoctorPaymentSettingModel.get(position).getAllowToEditTeleconsultingAmount();
                    int i = AppUtils.NO_FLAGS;
                }
            });
        }
    }
}
