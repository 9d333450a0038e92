/*
 * Shows a scrollable calendar with one RecyclerView row per week and seven tappable day cells per
 * row, built from a caller-supplied list of weeks whose entries each carry a date string in
 * `location` and a selected flag in `enabled`. Binding prints each cell's day number and
 * highlights every cell whose flag is set; the last such cell becomes the adapter's current
 * selection. A tap clears the flag in every week, sets it only on the tapped day, moves the
 * highlight from the old cell to the new one, tells the owning fragment the chosen date, and
 * rewrites the fragment's header as month name plus the date's third part. The selection fields
 * are shared by binding and clicks, so a click relies on at least one earlier bind having filled
 * `currentWeek`.
 */
package app.appointments;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ehr.R;
import app.prescription.callbacks.ObservationUtils;
import app.util2.DateUtils;

import java.util.ArrayList;

public final class DateAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    /**
     * Used both to inflate week rows and to read the highlight drawable and colour.
     */
    Context context;
    /**
     * The cell currently drawn as selected; a click un-highlights it before the tapped cell takes
     * its place.
     */
    TextView selectedView;
    String selectedDate;
    /**
     * Adapter position of the week row that holds the most recently tapped cell, found from the
     * cell's parent view.
     */
    int selectedRow;
    AppointmentCalendarFragment calendar;
    /**
     * Shared with the caller and changed in place: clicks rewrite the `enabled` flags of its
     * entries, so those flags persist across rebinds.
     */
    ArrayList<ArrayList<LocationSelection>> weeks;
    /**
     * The week bound most recently; `onClick` uses its size as the day count for every week.
     */
    ArrayList<LocationSelection> currentWeek;

    public DateAdapter(AppointmentCalendarFragment calendar,Context context, ArrayList<ArrayList<LocationSelection>> weeks) {
        super();
        this.context = context;
        this.weeks = weeks;
        this.calendar = calendar;
    }

    @Override
    public final int getItemCount() {
        // One row per week, so an empty list shows no rows.
        return weeks.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // Not attached to `parent` here, because the RecyclerView adds the row view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_calendar_week, parent, false);
        return new WeekViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        WeekViewHolder weekViewHolder = (WeekViewHolder) holder;
        try {
            DateUtils.getCurrentDate("dd-MM-yyyy");
            // The week is looked up by the holder's adapter position rather than the `i` argument.
            currentWeek = weeks.get(weekViewHolder.getAdapterPosition());
            weekViewHolder.getAdapterPosition();
            // The first two characters of `location` are parsed as the day number, so "07-03-2024"
            // shows as "7"; a prefix that is not two digits throws and is caught below.
            weekViewHolder.dayText0.setText("" + Integer.parseInt(currentWeek.get(0).location.substring(0, 2)));
            weekViewHolder.dayText1.setText("" + Integer.parseInt(currentWeek.get(1).location.substring(0, 2)));
            weekViewHolder.dayText2.setText("" + Integer.parseInt(currentWeek.get(2).location.substring(0, 2)));
            weekViewHolder.dayText3.setText("" + Integer.parseInt(currentWeek.get(3).location.substring(0, 2)));
            weekViewHolder.dayText4.setText("" + Integer.parseInt(currentWeek.get(4).location.substring(0, 2)));
            weekViewHolder.dayText5.setText("" + Integer.parseInt(currentWeek.get(5).location.substring(0, 2)));
            weekViewHolder.dayText6.setText("" + Integer.parseInt(currentWeek.get(6).location.substring(0, 2)));
            // All seven cells share this adapter as listener; `onClick` tells them apart by view
            // id.
            weekViewHolder.dayText0.setOnClickListener(this);
            weekViewHolder.dayText1.setOnClickListener(this);
            weekViewHolder.dayText2.setOnClickListener(this);
            weekViewHolder.dayText3.setOnClickListener(this);
            weekViewHolder.dayText4.setOnClickListener(this);
            weekViewHolder.dayText5.setOnClickListener(this);
            weekViewHolder.dayText6.setOnClickListener(this);

            if(currentWeek.get(0).enabled == true) {
                // An enabled day gets the selected background and blue text, carries its entry as
                // the view tag, and becomes `selectedView` and `selectedDate`.
                weekViewHolder.dayText0.setBackground(context.getResources().getDrawable(R.drawable.bg_selected_day));
                weekViewHolder.dayText0.setTextColor(context.getResources().getColor(R.color.highlight_blue));
                weekViewHolder.dayText0.setTag(currentWeek.get(0));
                selectedView = weekViewHolder.dayText0;
                selectedDate = currentWeek.get(0).location;
            }
            else {
                    // A disabled day is reset to white text and no background, because a recycled
                    // row can still show a highlight from the week it showed before.
                    weekViewHolder.dayText0.setTextColor(Color.WHITE);
                    weekViewHolder.dayText0.setBackgroundResource(0);
            }

            if(currentWeek.get(1).enabled == true) {
                weekViewHolder.dayText1.setBackground(context.getResources().getDrawable(R.drawable.bg_selected_day));
                weekViewHolder.dayText1.setTextColor(context.getResources().getColor(R.color.highlight_blue));
                weekViewHolder.dayText1.setTag(currentWeek.get(1));
                selectedView = weekViewHolder.dayText1;
                selectedDate = currentWeek.get(1).location;
            }
            else {
                weekViewHolder.dayText1.setTextColor(Color.WHITE);
                weekViewHolder.dayText1.setBackgroundResource(0);
            }

            if(currentWeek.get(2).enabled == true) {
                weekViewHolder.dayText2.setBackground(context.getResources().getDrawable(R.drawable.bg_selected_day));
                weekViewHolder.dayText2.setTextColor(context.getResources().getColor(R.color.highlight_blue));
                weekViewHolder.dayText2.setTag(currentWeek.get(2));
                selectedView = weekViewHolder.dayText2;
                selectedDate = currentWeek.get(2).location;
            }
            else {
                weekViewHolder.dayText2.setTextColor(Color.WHITE);
                weekViewHolder.dayText2.setBackgroundResource(0);
            }

            if(currentWeek.get(3).enabled == true) {
                weekViewHolder.dayText3.setBackground(context.getResources().getDrawable(R.drawable.bg_selected_day));
                weekViewHolder.dayText3.setTextColor(context.getResources().getColor(R.color.highlight_blue));
                weekViewHolder.dayText3.setTag(currentWeek.get(3));
                selectedView = weekViewHolder.dayText3;
                selectedDate = currentWeek.get(3).location;
            }
            else {
                weekViewHolder.dayText3.setTextColor(Color.WHITE);
                weekViewHolder.dayText3.setBackgroundResource(0);
            }

            if(currentWeek.get(4).enabled == true) {
                weekViewHolder.dayText4.setBackground(context.getResources().getDrawable(R.drawable.bg_selected_day));
                weekViewHolder.dayText4.setTextColor(context.getResources().getColor(R.color.highlight_blue));
                weekViewHolder.dayText4.setTag(currentWeek.get(4));
                selectedView = weekViewHolder.dayText4;
                selectedDate = currentWeek.get(4).location;
            }
            else {
                weekViewHolder.dayText4.setTextColor(Color.WHITE);
                weekViewHolder.dayText4.setBackgroundResource(0);
            }

            if(currentWeek.get(5).enabled == true) {
                weekViewHolder.dayText5.setBackground(context.getResources().getDrawable(R.drawable.bg_selected_day));
                weekViewHolder.dayText5.setTextColor(context.getResources().getColor(R.color.highlight_blue));
                weekViewHolder.dayText5.setTag(currentWeek.get(5));
                selectedView = weekViewHolder.dayText5;
                selectedDate = currentWeek.get(5).location;
            }
            else {
                weekViewHolder.dayText5.setTextColor(Color.WHITE);
                weekViewHolder.dayText5.setBackgroundResource(0);
            }

            // Day 6 is checked last, so if several days in the week are enabled, the selection
            // fields end on the highest-indexed one, and across rows on the most recently bound
            // row.
            if(currentWeek.get(6).enabled == true) {
                weekViewHolder.dayText6.setBackground(context.getResources().getDrawable(R.drawable.bg_selected_day));
                weekViewHolder.dayText6.setTextColor(context.getResources().getColor(R.color.highlight_blue));
                weekViewHolder.dayText6.setTag(currentWeek.get(6));
                selectedView = weekViewHolder.dayText6;
                selectedDate = currentWeek.get(6).location;
            }
            else {
                weekViewHolder.dayText6.setTextColor(Color.WHITE);
                weekViewHolder.dayText6.setBackgroundResource(0);
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public void onClick(View view) {
        // clear the previous selection in every week
        for(int j=0; j < weeks.size(); j++) {
            // The inner bound is the size of the last bound week, so every week is assumed to hold
            // that many days.
            for(int k=0; k < currentWeek.size(); k++) {
                weeks.get(j).get(k).enabled = false;
            }
        }

        // If no bind has met an enabled day yet, the tapped view stands in as the previous
        // selection. The old cell is un-highlighted before the tapped view takes over as
        // selectedView.
        if (selectedView == null) selectedView = (TextView) view;
        // The tapped cell's parent is taken as the week row, so the day cells must be direct
        // children of the inflated week layout for this position to be found.
        selectedRow = calendar.binding.itemList.getChildLayoutPosition((View) view.getParent());
        // Each case does the same steps and differs only in the day index 0 to 6 read from the
        // tapped row's week.
        switch(view.getId()) {
            case R.id.dayText0:
                // The old selection is repainted as unselected before `selectedView` is replaced;
                // other on-screen cells are not redrawn here and follow the cleared flags only
                // when their row is bound again.
                selectedView.setTextColor(Color.WHITE);
                selectedView.setBackgroundResource(0);
                String temp = selectedView.getText().toString();
                // The background is set directly, while the text colour goes through the helper
                // with the blue colour resource.
                view.setBackground(context.getResources().getDrawable(R.drawable.bg_selected_day));
                selectedView = (TextView) view;
                ObservationUtils.setTextColorRes(context, R.color.highlight_blue, selectedView);
                temp = selectedView.getText().toString();
                // The date comes from the model entry, not from the cell text, because the cell
                // shows only the day number.
                selectedDate = weeks.get(selectedRow).get(0).location;
                // After the loop above cleared every flag, this is the only enabled entry, so the
                // next bind of this row highlights this cell alone.
                weeks.get(selectedRow).get(0).enabled = true;
                // The fragment is told the full date string of the tapped day.
                calendar.onDateSelected(weeks.get(selectedRow).get(0).location);
                String date1 = selectedDate;
                // For "12-03-2024" the parts are "12", "03" and "2024", so the header becomes
                // monthName("03") + "2024", which is "March 2024".
                String[] dateParts = date1.split("-");
                calendar.binding.headerText.setText(monthName(dateParts[1])+dateParts[2]);
                break;
            // Same steps as day 0, applied to index 1 of the tapped row.
            case R.id.dayText1:
                selectedView.setTextColor(Color.WHITE);
                selectedView.setBackgroundResource(0);
                 temp = selectedView.getText().toString();
                view.setBackground(context.getResources().getDrawable(R.drawable.bg_selected_day));
                selectedView = (TextView) view;
                ObservationUtils.setTextColorRes(context, R.color.highlight_blue, selectedView);
                temp = selectedView.getText().toString();

                selectedDate = weeks.get(selectedRow).get(1).location;
                weeks.get(selectedRow).get(1).enabled = true;
                calendar.onDateSelected(weeks.get(selectedRow).get(1).location);
                 date1 = selectedDate;
                 dateParts = date1.split("-");
                calendar.binding.headerText.setText(monthName(dateParts[1])+dateParts[2]);
                break;

            case R.id.dayText2:
                selectedView.setTextColor(Color.WHITE);
                selectedView.setBackgroundResource(0);
                temp = selectedView.getText().toString();
                view.setBackground(context.getResources().getDrawable(R.drawable.bg_selected_day));
                selectedView = (TextView) view;
                ObservationUtils.setTextColorRes(context, R.color.highlight_blue, selectedView);
                temp = selectedView.getText().toString();

                selectedDate = weeks.get(selectedRow).get(2).location;
                weeks.get(selectedRow).get(2).enabled = true;
                calendar.onDateSelected(weeks.get(selectedRow).get(2).location);
                date1 = selectedDate;
                dateParts = date1.split("-");
                calendar.binding.headerText.setText(monthName(dateParts[1])+dateParts[2]);
                break;

            case R.id.dayText3:
                selectedView.setTextColor(Color.WHITE);
                selectedView.setBackgroundResource(0);
                temp = selectedView.getText().toString();
                view.setBackground(context.getResources().getDrawable(R.drawable.bg_selected_day));
                selectedView = (TextView) view;
                ObservationUtils.setTextColorRes(context, R.color.highlight_blue, selectedView);
                temp = selectedView.getText().toString();

                selectedDate = weeks.get(selectedRow).get(3).location;
                weeks.get(selectedRow).get(3).enabled = true;
                calendar.onDateSelected(weeks.get(selectedRow).get(3).location);
                date1 = selectedDate;
                dateParts = date1.split("-");
                calendar.binding.headerText.setText(monthName(dateParts[1])+dateParts[2]);
                break;

            case R.id.dayText4:
                selectedView.setTextColor(Color.WHITE);
                selectedView.setBackgroundResource(0);
                temp = selectedView.getText().toString();
                view.setBackground(context.getResources().getDrawable(R.drawable.bg_selected_day));
                selectedView = (TextView) view;
                ObservationUtils.setTextColorRes(context, R.color.highlight_blue, selectedView);
                temp = selectedView.getText().toString();

                selectedDate = weeks.get(selectedRow).get(4).location;
                weeks.get(selectedRow).get(4).enabled = true;
                calendar.onDateSelected(weeks.get(selectedRow).get(4).location);
                date1 = selectedDate;
                dateParts = date1.split("-");
                calendar.binding.headerText.setText(monthName(dateParts[1])+dateParts[2]);
                break;

            case R.id.dayText5:
                selectedView.setTextColor(Color.WHITE);
                selectedView.setBackgroundResource(0);
                temp = selectedView.getText().toString();
                view.setBackground(context.getResources().getDrawable(R.drawable.bg_selected_day));
                selectedView = (TextView) view;
                ObservationUtils.setTextColorRes(context, R.color.highlight_blue, selectedView);
                temp = selectedView.getText().toString();

                selectedDate = weeks.get(selectedRow).get(5).location;
                weeks.get(selectedRow).get(5).enabled = true;
                calendar.onDateSelected(weeks.get(selectedRow).get(5).location);
                date1 = selectedDate;
                dateParts = date1.split("-");
                calendar.binding.headerText.setText(monthName(dateParts[1])+dateParts[2]);
                break;

            // Same steps for the last day, index 6, of the tapped row.
            case R.id.dayText6:
                selectedView.setTextColor(Color.WHITE);
                selectedView.setBackgroundResource(0);
                temp = selectedView.getText().toString();
                view.setBackground(context.getResources().getDrawable(R.drawable.bg_selected_day));
                selectedView = (TextView) view;
                ObservationUtils.setTextColorRes(context, R.color.highlight_blue, selectedView);
                temp = selectedView.getText().toString();

                selectedDate = weeks.get(selectedRow).get(6).location;
                weeks.get(selectedRow).get(6).enabled = true;
                calendar.onDateSelected(weeks.get(selectedRow).get(6).location);
                date1 = selectedDate;
                dateParts = date1.split("-");
                calendar.binding.headerText.setText(monthName(dateParts[1])+dateParts[2]);
                break;
        }
    }

    /**
     * Maps a two-character month string to its English name with a trailing space, so it can be
     * joined directly to the year part; for example "03" gives "March ".
     */
    private   String monthName(String toString) {
        String temp = "";
        // Only the zero-padded strings "01" to "12" match, so "3" or "13" falls through and the
        // name is empty.
        switch(toString)
        {
            case "01" :
                temp = "January ";
                break;
            case "02" :
                temp = "February ";
                break;
            case "03" :
                temp = "March ";
                break;
            case "04":
                temp = "April ";
                break;
            case "05" :
                temp = "May ";
                break;
            case "06" :
                temp = "June ";
                break;
            case "07" :
                temp = "July ";
                break;
            case "08":
                temp = "August ";
                break;
            case "09" :
                temp = "September ";
                break;
            case "10" :
                temp = "October ";
                break;
            case "11" :
                temp = "November ";
                break;
            case "12":
                temp = "December ";
                break;
        }
        return temp;
    }

    /**
     * Holds the seven day cells of one inflated week row, looked up once by id when the row is
     * created so binding can reuse them without searching again.
     */
    public final class WeekViewHolder extends RecyclerView.ViewHolder {
        TextView dayText0,dayText1, dayText2, dayText3, dayText4, dayText5 ,dayText6;
        public WeekViewHolder(View itemView) {
            super(itemView);
            dayText0 = itemView.findViewById(R.id.dayText0);
            dayText1 = itemView.findViewById(R.id.dayText1);
            dayText2 = itemView.findViewById(R.id.dayText2);
            dayText3 = itemView.findViewById(R.id.dayText3);
            dayText4 = itemView.findViewById(R.id.dayText4);
            dayText5 = itemView.findViewById(R.id.dayText5);
            dayText6 = itemView.findViewById(R.id.dayText6);
        }
    }
}
