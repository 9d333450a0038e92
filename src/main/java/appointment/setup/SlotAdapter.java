/*
 * Shows appointment slots in a RecyclerView, one appointment_slot_row per SlotModel, with the
 * slot's week days joined into one label and its location and time range on a second line. The
 * list passed to the constructor is kept by reference, so getItemCount and binding read its
 * current contents. Each row reports taps through one PatientClickListener, passing the row
 * position and the id of the tapped view, so the listener tells an action tap from a whole-row tap
 * by that id.
 */
package appointment.setup;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.view.LayoutInflater;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks2.PatientClickListener;
import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.settings.fragment.setup_appointment.model.SlotModel;
import apps.driefcasefordoctors.com.settings.fragment.setup_appointment.model.WeekDayModel;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import java.util.ArrayList;

public final class SlotAdapter extends RecyclerView.Adapter
{
    /**
     * The caller's own list, not a copy; the adapter shows changes to it once the caller notifies
     * the adapter.
     */
    ArrayList<SlotModel> slots;
    PatientClickListener listener;
    private Typeface typeface;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewholder, int i)
    {
        SlotModel slotModel = slots.get(i);
        SlotViewHolder slotviewholder = (SlotViewHolder)viewholder;
        // A slot with no week days shows N/A rather than an empty label.
        if(slotModel.getLstWeekDay().size()>0)
        {
            String label = "";
            for(int j=0; j<slotModel.getLstWeekDay().size(); j++)
            {
                if(j==0)
                {
                    label = weekDayName(((WeekDayModel) slotModel.getLstWeekDay().get(j)).getWeekDay());
                }  else
                {
                    label = new StringBuilder(label).append("/").append(weekDayName(((WeekDayModel) slotModel.getLstWeekDay().get(j)).getWeekDay())).toString();
                }
            }
            slotviewholder.daysView.setText(label);
        } else
        {
            slotviewholder.daysView.setText("N/A");
        }
        slotviewholder.timeView.setText(slotModel.getLocation()+" "+slotModel.getFromTime()+" - "+slotModel.getToTime());
        // The typeface is looked up once in the constructor and applied on every bind, so a reused
        // row always gets it.
        slotviewholder.actionView.setTypeface(typeface);
    }

    public SlotAdapter(ArrayList<SlotModel> slotarraylist, PatientClickListener patientclicklistener)
    {
        this.slots = slotarraylist;
        this.listener = patientclicklistener;
        typeface = EvraVoDoctorApplication.getPrimaryTypeface();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewgroup, int j)
    {
        View view = LayoutInflater.from(viewgroup.getContext()).inflate(R.layout.appointment_slot_row, viewgroup, false);
        return new SlotViewHolder(view);
    }

    // Maps a week day number (1 = Sunday ... 7 = Saturday) to its short name
    final String weekDayName(int i)
    {
        // A number outside 1 to 7 matches no branch, so s is returned unchanged and adds an empty
        // segment to the joined label.
        String s = "";
        if(i==1)
        {
            s = "Sun";
        }
        if(i==2)
        {
            s = "Mon";
        }
        if(i==3)
        {
            s = "Tue";
        }
        if(i==4)
        {
            s = "Wed";
        }
        if(i==5)
        {
            s = "Thu";
        }
        if(i==6)
        {
            s = "Fri";
        }
        if(i==7)
        {
            s = "Sat";
        }
        return s;
    }


    @Override
    public final int getItemCount()
    {
        return slots.size();
    }

    public final class SlotViewHolder extends RecyclerView.ViewHolder  {
        private TextView timeView;
        private TextView daysView;
        private TextView actionView;
        private RelativeLayout container;

        public SlotViewHolder(View view) {
            super(view);

            daysView = view.findViewById(R.id.days_view);
            timeView = view.findViewById(R.id.time_view);
            actionView = view.findViewById(R.id.slot_action_view);
            container = view.findViewById(R.id.slot_container);
            actionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view)
                {
                    // The position is read at click time rather than captured at bind time, so the
                    // listener gets the row's current place in the list.
                    listener.onItemClickListner(getAdapterPosition(), R.id.slot_action_view);
                }
            });
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view)
                {
                    // Uses the same callback as the action view and differs only in the view id it
                    // passes.
                    listener.onItemClickListner(getAdapterPosition(), R.id.slot_container);
                }
            });
        }

    }
}
