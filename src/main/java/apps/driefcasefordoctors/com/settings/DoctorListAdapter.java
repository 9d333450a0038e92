/*
 * Shows one row per doctor with the doctor's name, two status icons and a settings button that
 * reports the row's model to a DoctorTokenAppointmentSettingView. Rows alternate background
 * colours. The adapter holds the list passed to its constructor, so that list's size drives
 * getItemCount.
 */
package apps.driefcasefordoctors.com.settings;

import app.reports.UiHelper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import apps.driefcasefordoctors.com.R;

import java.util.ArrayList;

public class DoctorListAdapter extends RecyclerView.Adapter<DoctorListAdapter.ViewHolder> {
    Context mContext;
    ArrayList<TokenAppointmentSettingModel> alDoctorList = new ArrayList<>();
    DoctorTokenAppointmentSettingView mView;

    public DoctorListAdapter(Context mContext, ArrayList<TokenAppointmentSettingModel> alDoctorList, DoctorTokenAppointmentSettingView mView) {
        this.mContext = mContext;
        this.alDoctorList = alDoctorList;
        this.mView = mView;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {
        // The name is the salutation and the doctor name joined by one space, the same form the
        // activity passes on when a row is opened.
        holder.tvDoctorName.setText(alDoctorList.get(i).getSalutation() + " " +
                alDoctorList.get(i).getDoctorName());

        // Even positions get white and odd ones listitem_bg_even: row 0 white, row 1
        // listitem_bg_even, row 2 white.
        if (i % 2 == 0) {
            UiHelper.setLayoutBackgroundColor(mContext, R.color.white, holder.parentLayout);
        } else {
            UiHelper.setLayoutBackgroundColor(mContext, R.color.listitem_bg_even, holder.parentLayout);
        }
        // A flag counts as on only when it equals "1" after trimming; any other value, such as
        // "0", shows the hide icon. The appointment flag below follows the same rule.
        if (alDoctorList.get(i).getIsActiveTokenSystem().trim().equals("1")) {
            holder.imgToken.setImageResource(R.drawable.ic_performed_green);
        } else {
            holder.imgToken.setImageResource(R.drawable.ic_hide_green);
        }
        if (alDoctorList.get(i).getIsUserCanBookAppointment().trim().equals("1")) {
            holder.imgAppointment.setImageResource(R.drawable.ic_performed_green);
        } else {
            holder.imgAppointment.setImageResource(R.drawable.ic_hide_green);
        }
        // The row's model rides on the button as a tag, so a click reads the model bound last
        // rather than a captured position; rebinding a recycled row overwrites the tag and the
        // listener.
        holder.imgSetting.setTag(alDoctorList.get(i));

        holder.imgSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TokenAppointmentSettingModel model = (TokenAppointmentSettingModel) view.getTag();
                mView.onItemClick(model);
            }
        });

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated without attaching to the parent, since RecyclerView adds the row itself.
        ViewHolder holder = new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.doctor_list_multi_layout, viewGroup, false));
        return holder;
    }

    @Override
    public int getItemCount() {
        return alDoctorList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvDoctorName;
        ImageView imgToken, imgAppointment, imgSetting;
        LinearLayout parentLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            parentLayout = itemView.findViewById(R.id.parentLayout);
            tvDoctorName = itemView.findViewById(R.id.tvDoctorName);
            imgToken = itemView.findViewById(R.id.imgToken);
            imgAppointment = itemView.findViewById(R.id.imgAppointment);
            imgSetting = itemView.findViewById(R.id.imgSetting);
        }
    }
}
