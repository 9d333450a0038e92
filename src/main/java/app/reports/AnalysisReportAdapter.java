/*
 * Shows analysis report cards in a RecyclerView, one card for each inner list of
 * AnalysisReportDetail rows. onBindViewHolder picks the title and labels from reportType and
 * passes the rows to bindReportRows. That method matches each row by its particulars text and
 * writes the row's counts into the card's paired value and today views. The mode it receives
 * decides which getter is shown. Nonzero red-flag counts are colored red and become clickable,
 * handing that row's red-flag documents to the RedFlagCallback.
 */
package app.reports;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.models.AnalysisReportDetail;

import app.prescription.callbacks.ObservationUtils;
import app.util2.DateUtils;

import java.util.ArrayList;

public final class AnalysisReportAdapter extends RecyclerView.Adapter {
    /**
     * Holds one inner list per card, so getItemCount counts cards, not rows; each inner list holds
     * the labeled rows for one card.
     */
    ArrayList<ArrayList<AnalysisReportDetail>> reports;
    Context context;
    /**
     * Chooses the binding path in onBindViewHolder, which handles only 1, 2, 3 and 4; any other
     * value leaves the card's views as inflated or as last bound.
     */
    int reportType;
    /**
     * Shown in the type-4 title. For type 3, onBindViewHolder overwrites fromDate and toDate on
     * every bind, so afterward they hold the dates of the last card bound.
     */
    String fromDate;
    String toDate;
    String title;
    int periodValue;
    /**
     * Receives the red-flag document list when a nonzero red-flag count is tapped.
     */
    RedFlagCallback listener;


    public AnalysisReportAdapter(Context context, ArrayList<ArrayList<AnalysisReportDetail>> reports, int reportType, int periodValue, String title, String fromDate, String toDate, RedFlagCallback listener) {
        this.context = context;
        this.reports = reports;
        this.reportType = reportType;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.title = title;
        this.periodValue = periodValue;
        this.listener = listener;
    }


    @Override
    public int getItemCount() {
        return reports.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = null;
        LayoutInflater inflater = LayoutInflater.from(this.context);
        v = inflater.inflate(R.layout.single_report_view, parent, false);
        return new AnalysisReportViewHolder(v);
    }

    /**
     * Caches the card's views: each category has a main value view (the text1 ids) and a secondary
     * today view (the text2 ids).
     */
    public final class AnalysisReportViewHolder extends RecyclerView.ViewHolder {
        TextView patientCreatedValue;
        TextView patientCreatedToday;
        TextView abhaCreatedValue;
        TextView abhaCreatedToday;
        TextView redFlagValue;
        TextView redFlagToday;
        /**
         * Holds the default colors captured at inflation, so a recycled card whose red-flag count
         * drops to 0 can be turned back from red.
         */
        ColorStateList redFlagValueColors;
        ColorStateList redFlagTodayColors;
        TextView documentValue;
        TextView documentToday;
        TextView documentLinkedValue;
        TextView documentLinkedToday;
        TextView tokenValue;
        TextView tokenToday;
        TextView tillLabel;
        TextView subLabel;

        TextView titleText;

        public AnalysisReportViewHolder(View itemView) {
            super(itemView);
            tillLabel = itemView.findViewById(R.id.till_lavel_text);
            subLabel = itemView.findViewById(R.id.prev_lavel_text);
            titleText = itemView.findViewById(R.id.analysis_card_title);
            patientCreatedValue = itemView.findViewById(R.id.patient_created_text1);
            patientCreatedToday = itemView.findViewById(R.id.patient_created_text2);
            abhaCreatedValue = itemView.findViewById(R.id.abha_created_text1);
            abhaCreatedToday = itemView.findViewById(R.id.abha_created_text2);
            documentValue = itemView.findViewById(R.id.document_text1);
            documentToday = itemView.findViewById(R.id.document_text2);
            documentLinkedValue = itemView.findViewById(R.id.document_linked_text1);
            documentLinkedToday = itemView.findViewById(R.id.document_linked_text2);
            redFlagValue = itemView.findViewById(R.id.red_flagged_document_text1);
            redFlagToday = itemView.findViewById(R.id.red_flagged_document_text2);
            // This must come after the two red-flag findViewById calls above, because it reads the
            // current colors of those views.
            redFlagValueColors = redFlagValue.getTextColors();
            redFlagTodayColors = redFlagToday.getTextColors();
            tokenValue = itemView.findViewById(R.id.token_text1);
            tokenToday = itemView.findViewById(R.id.token_text2);
        }
    }

    /**
     * i is a display mode, not a position: 4 shows getTotal, 2 shows getTotalTill, and any other
     * value shows getTotalTillDate plus getTotalToday. Rows whose trimmed particulars match none
     * of the six labels are skipped, ignoring case. A label absent from li leaves its views
     * untouched, so a recycled holder keeps that field from its previous card.
     */
    public final void bindReportRows(AnalysisReportViewHolder ho, ArrayList<AnalysisReportDetail> li, int i) {
        for (int j = 0; j < li.size(); j++) {
            if (li.get(j).getParticulars().trim().equalsIgnoreCase("Patient Created")) {
                // Mode 4 shows one figure. For example, a row whose total is 12 shows "12", and
                // the today view is blanked.
                if (i == 4) {
                    ho.patientCreatedValue.setText(new StringBuilder("").append(li.get(j).getTotal()).toString());
                    ho.patientCreatedToday.setText("");
                } else if (i == 2) {
                    ho.patientCreatedValue.setText(new StringBuilder("").append(li.get(j).getTotalTill()).toString());
                    ho.patientCreatedToday.setText("");

                } else {
                    // Reached for mode 1 and any mode other than 2 and 4. The main view gets the
                    // till-date count and the today view gets today's count.
                    ho.patientCreatedValue.setText(new StringBuilder("").append(li.get(j).getTotalTillDate()).toString());
                    ho.patientCreatedToday.setText(new StringBuilder("").append(li.get(j).getTotalToday()).toString());
                }

            } else if (li.get(j).getParticulars().trim().equalsIgnoreCase("ABHA Created")) {
                if (i == 4) {
                    ho.abhaCreatedValue.setText(new StringBuilder("").append(li.get(j).getTotal()).toString());
                    ho.abhaCreatedToday.setText("");
                } else if (i == 2) {
                    ho.abhaCreatedValue.setText(new StringBuilder("").append(li.get(j).getTotalTill()).toString());
                    ho.abhaCreatedToday.setText("");
                } else {
                    ho.abhaCreatedValue.setText(new StringBuilder("").append(li.get(j).getTotalTillDate()).toString());
                    ho.abhaCreatedToday.setText(new StringBuilder("").append(li.get(j).getTotalToday()).toString());
                }

            } else if (li.get(j).getParticulars().trim().equalsIgnoreCase("Document")) {
                if (i == 4) {
                    ho.documentValue.setText(new StringBuilder("").append(li.get(j).getTotal()).toString());
                    ho.documentToday.setText("");
                } else if (i == 2) {
                    ho.documentValue.setText(new StringBuilder("").append(li.get(j).getTotalTill()).toString());
                    ho.documentToday.setText("");
                } else {
                    ho.documentValue.setText(new StringBuilder("").append(li.get(j).getTotalTillDate()).toString());
                    ho.documentToday.setText(new StringBuilder("").append(li.get(j).getTotalToday()).toString());
                }

            } else if (li.get(j).getParticulars().trim().equalsIgnoreCase("Document Linked")) {
                if (i == 4) {
                    ho.documentLinkedValue.setText(new StringBuilder("").append(li.get(j).getTotal()).toString());
                    ho.documentLinkedToday.setText("");
                } else if (i == 2) {
                    ho.documentLinkedValue.setText(new StringBuilder("").append(li.get(j).getTotalTill()).toString());
                    ho.documentLinkedToday.setText("");
                } else {
                    ho.documentLinkedValue.setText(new StringBuilder("").append(li.get(j).getTotalTillDate()).toString());
                    ho.documentLinkedToday.setText(new StringBuilder("").append(li.get(j).getTotalToday()).toString());
                }

            } else if (li.get(j).getParticulars().trim().equalsIgnoreCase("Token Details")) {
                if (i == 4) {
                    ho.tokenValue.setText(new StringBuilder("").append(li.get(j).getTotal()).toString());
                    ho.tokenToday.setText("");
                } else if (i == 2) {
                    ho.tokenValue.setText(new StringBuilder("").append(li.get(j).getTotalTill()).toString());
                    ho.tokenToday.setText("");
                } else {
                    ho.tokenValue.setText(new StringBuilder("").append(li.get(j).getTotalTillDate()).toString());
                    ho.tokenToday.setText(new StringBuilder("").append(li.get(j).getTotalToday()).toString());
                }

            } else if (li.get(j).getParticulars().trim().equalsIgnoreCase("Red Flag Document")) {
                if (i == 4) {
                    ho.redFlagValue.setText(new StringBuilder("").append(li.get(j).getTotal()).toString());
                    ho.redFlagToday.setText("");
                } else if (i == 2) {
                    ho.redFlagValue.setText(new StringBuilder("").append(li.get(j).getTotalTill()).toString());
                    ho.redFlagToday.setText("");
                } else {
                    ho.redFlagValue.setText(new StringBuilder("").append(li.get(j).getTotalTillDate()).toString());
                    ho.redFlagToday.setText(new StringBuilder("").append(li.get(j).getTotalToday()).toString());
                }

                // This check runs after the text is written, so it tests the value just shown. The
                // row is stored as the view's tag, and the click handler reads it back from the
                // tag.
                if (!UiHelper.textEquals(ho.redFlagValue, "0")) {
                    ObservationUtils.setTextColorRes(context, R.color.red_dot_color, ho.redFlagValue);
                    ho.redFlagValue.setTag(li.get(j));
                    ho.redFlagValue.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            AnalysisReportDetail model = (AnalysisReportDetail) v.getTag();
                            // Passes whatever the tapped row's getRedFlagDocuments returns to the
                            // screen's callback.
                            listener.onRedFlagDocumentsLoaded(model.getRedFlagDocuments());
                        }
                    });
                } else {
                    // For a zero count, the captured colors are restored and the listener is
                    // removed, so a recycled view does not stay red or clickable from an earlier
                    // card.
                    ho.redFlagValue.setTextColor(ho.redFlagValueColors);
                    ho.redFlagValue.setOnClickListener(null);
                }

                // Applies the same rule to the today view, independently of the main value.
                if (!UiHelper.textEquals(ho.redFlagToday, "0")) {
                    ObservationUtils.setTextColorRes(context, R.color.red_dot_color, ho.redFlagToday);
                    ho.redFlagToday.setTag(li.get(j));
                    ho.redFlagToday.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            AnalysisReportDetail model = (AnalysisReportDetail) v.getTag();
                            listener.onRedFlagDocumentsLoaded(model.getRedFlagDocuments());
                        }
                    });
                } else {
                    ho.redFlagToday.setTextColor(ho.redFlagTodayColors);
                    ho.redFlagToday.setOnClickListener(null);
                }


            }


        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final AnalysisReportViewHolder ho = (AnalysisReportViewHolder) holder;
        if (reportType == 1) {
            ArrayList<AnalysisReportDetail> li = reports.get(position);
            // Type 1 keeps the layout's own till and sub labels and binds in mode 1, which shows
            // till-date and today figures.
            ho.titleText.setText("Overall Report");
            bindReportRows(ho, li, reportType);
        } else if (reportType == 2) {
            ArrayList<AnalysisReportDetail> li = reports.get(position);
            // For example, a title of "Last" with periodValue 7 gives "Last 7".
            ho.titleText.setText(title + " " + periodValue);
            ho.tillLabel.setText("Total Till");
            // The sub label is cleared because mode 2 blanks the today figures.
            ho.subLabel.setText("");
            bindReportRows(ho, li, reportType);
        } else if (reportType == 4) {
            ArrayList<AnalysisReportDetail> li = reports.get(position);
            // Builds the title from the constructor dates as given, without reformatting them.
            ho.titleText.setText(new StringBuilder("Report for ").append(fromDate).append(" To ").append(toDate).toString());
            ho.tillLabel.setText("Total");
            ho.subLabel.setText("");
            bindReportRows(ho, li, reportType);
        } else if (reportType == 3) {
            // Type 3 takes its title dates from the card's first row, reformatting them from
            // yyyy-MM-dd to dd-MMM-yyyy, and then binds like type 4.
            ArrayList<AnalysisReportDetail> li = reports.get(position);
            // An empty inner list skips the whole bind, so a recycled holder keeps showing its
            // previous card.
            if (li.size() > 0) {
                try {
                    fromDate = DateUtils.reformatDate(li.get(0).getFromDate(), "yyyy-MM-dd", "dd-MMM-yyyy");
                    toDate = DateUtils.reformatDate(li.get(0).getToDate(), "yyyy-MM-dd", "dd-MMM-yyyy");
                } catch (Exception e) {
                    // If reformatting throws, the fields keep their earlier values, either the
                    // constructor dates or the previous card's, and the title below still uses
                    // them.
                    e.printStackTrace();
                }
                ho.titleText.setText(new StringBuilder().append(fromDate).append(" To ").append(toDate).toString());
                ho.tillLabel.setText("Total");
                ho.subLabel.setText("");
                // Binds in mode 4 rather than 3, so the rows show getTotal with no today figure.
                bindReportRows(ho, li, 4);
            }

        }
    }

}
