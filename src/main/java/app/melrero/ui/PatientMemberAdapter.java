/*
 * Lists patient members by name, marking the master patient with "(M)". Each holder attaches two
 * click handlers once, when it is created: the edit label opens AddNewMemberActivity for a
 * non-master member, and a tap on the row asks the select listener to reload that member as the
 * current patient. Both handlers look up the member at click time, so they follow the row's
 * current position after recycling.
 */
package app.melrero.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.addnewmember.AddNewMemberActivity;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientInformationFragment.model.PatientMemberModel;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import app.callbacks2.PatientSelectListener;
import app.util2.AppUtils2;
import patientform.FragmentHost;
import patientform.PatientInfoFragment;

import java.util.ArrayList;

public final class PatientMemberAdapter extends RecyclerView.Adapter<PatientMemberAdapter.MemberViewHolder> {
    private ArrayList<PatientMemberModel> members;
    private Context context;
    /**
     * Must be a PatientInfoFragment at run time, because the edit handler casts it to start the
     * activity.
     */
    private FragmentHost fragment;
    /**
     * Also cast to PatientInfoFragment when a row is tapped, to call reloadPatient.
     */
    private PatientSelectListener selectListener;

    public PatientMemberAdapter(Context context, ArrayList<PatientMemberModel> members, FragmentHost fragment, PatientSelectListener listener){
        this.context = context;
        this.members = members;
        this.fragment = fragment;
        this.selectListener = listener;
    }

    @Override
    public final void onBindViewHolder(MemberViewHolder holder, final int position) {
        PatientMemberModel member = members.get(position);

        // Only the name text is set at bind time; the click handlers were attached in the holder
        // constructor.
        if(member.isMasterPatient()){
            holder.nameView.setText(member.getFirstName()+" "+member.getLastName()+" (M)");
        }else {
            holder.nameView.setText(member.getFirstName() + " " + member.getLastName());
        }
    }

    public final class MemberViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        TextView firstView;
        TextView editView;

        public MemberViewHolder(View memberView) {
            super(memberView);

            firstView = memberView.findViewById(R.id.member_first_view);
            editView = memberView.findViewById(R.id.member_edit_view);
            nameView = memberView.findViewById(R.id.patient_name_text);

            // Both fixed labels use the app's primary typeface; the name view keeps its layout
            // font.
            firstView.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());
            editView.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());

            editView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition gives the holder's current position, so the right member
                    // is edited even after items have shifted.
                    final PatientMemberModel member = members.get(getAdapterPosition());

                    // Master patients are not opened in the editor; a message is shown through
                    // AppUtils2 instead.
                    if(member.isMasterPatient()){
                        AppUtils2.showAlertAndFinish("Can not edit master patient.", (Activity) context);
                    }else{
                        ((PatientInfoFragment) fragment).startActivity(new Intent(((PatientInfoFragment) fragment).getActivity(), AddNewMemberActivity.class).putExtra("PatientMemberModel", member));
                    }
                }
            });

            memberView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final PatientMemberModel member = members.get(getAdapterPosition());

                    // Only members flagged as patients are reloaded; any other member gets a
                    // message instead.
                    if(member.isPatient()){
                        String patientId = member.getPatientId();
                        member.getFirstName();
                        member.getLastName();
                        ((PatientInfoFragment) selectListener).reloadPatient(patientId);
                    }else{
                        AppUtils2.showAlertAndFinish("This member is not patient.", (Activity) context);
                    }
                }
            });
        }
    }

    @Override
    public final MemberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent's context and attachToRoot false lets RecyclerView attach the
        // row itself.
        View customView = LayoutInflater.from(parent.getContext()).inflate(R.layout.patient_member_row, parent, false);

        return new MemberViewHolder(customView);
    }

    @Override
    public final int getItemCount() {
        return members.size();
    }
}
