/*
 * Applies the search dialog's filters to the fragment's documents when the search button is
 * clicked. The date source depends on selectedTab: 0 takes the from and to views after checking
 * them, 1 to 3 take a range from DateUtils.getDateList for 30, 183 or 365 days, and any other
 * value uses no range. Each branch passes the range, the trimmed search text and documentTypeId to
 * DocumentUtils.filterDocuments, then a new DocumentListAdapter over the result is attached to the
 * list and refreshed. selectedTab is then reset to 0 and the dialog closed.
 */
package app.tornevia;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.documents.DocumentUtils;
import app.util2.DateUtils;

import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;

import java.util.ArrayList;
import java.util.Date;

final class SearchDocumentsClickListener implements View.OnClickListener {
        final PatientDocumentsFragment                                          screen;
        final TextView                                                          fromDateView;
        final TextView                                                          toDateView;
        final EditText                                                          searchInput;
        final Dialog                                                            dialog;

        
        @Override
        public final void onClick(View v) {
            try {
                // Filtering runs only while filteredDocuments is non-empty; otherwise the dialog just
                // closes.
                if (screen.filteredDocuments.size() >0){
                    // Custom range: both dates empty means no date filter, one date alone is
                    // rejected, and two dates must be in order.
                    if (screen.selectedTab==0){
                        String FromDate = "";
                        String ToDate = "";

                        // Each validation failure returns before dialog.dismiss, so the dialog
                        // stays open for the user to correct the dates.
                        if (fromDateView.getText().toString().equals("") && !toDateView.getText().toString().equals("")) {
                            EvravoAlertDialog.getInstance().onShowAlertDialog(screen.getActivity(), "Please select From date.");
                            return;
                        } else if (!fromDateView.getText().toString().equals("") && toDateView.getText().toString().equals("")) {
                            EvravoAlertDialog.getInstance().onShowAlertDialog(screen.getActivity(), "Please select To date.");
                            return;
                        } else if (!fromDateView.getText().toString().equals("") && !toDateView.getText().toString().equals("")) {
                            // Both dates are parsed with the dd-MM-yyyy pattern only for the order
                            // check; the filter still receives the original strings.
                            Date dateFrom = DateUtils.parseDate(fromDateView.getText().toString(), "dd-MM-yyyy");
                            Date dateTo = DateUtils.parseDate(toDateView.getText().toString(), "dd-MM-yyyy");
                            // after is strict, so equal from and to dates pass the check.
                            if (dateFrom.after(dateTo)) {
                                EvravoAlertDialog.getInstance().onShowAlertDialog(screen.getActivity(), "From date can not be grater than To date.");
                                return;
                            } else if (dateTo.before(dateFrom)) {
                                EvravoAlertDialog.getInstance().onShowAlertDialog(screen.getActivity(), "From date must less than To date.");
                                return;
                            } else {
                                FromDate = fromDateView.getText().toString();
                                ToDate = toDateView.getText().toString();
                            }
                        }

                        final String documentTypeId = screen.documentTypeId;
                        String search = searchInput.getText().toString().trim();
                        DocumentUtils document = new DocumentUtils();


                        // The result replaces documentList, while filteredDocuments is passed in
                        // as the source on every search.
                        screen.documentList = document.filterDocuments(screen.filteredDocuments, FromDate,
                                ToDate, search, documentTypeId);


                        // isListLoaded is cleared only when this whole condition holds; every
                        // other outcome of a search sets it.
                        if (FromDate.equals("") && !ToDate.equals("")
                                && !searchInput.equals("") && screen.selectedTab==0
                                && screen.documentTypeId.equals("00000000-0000-0000-0000-000000000000")){

                            screen.isListLoaded = false;
                        } else{

                            screen.isListLoaded = true;
                        }
                    }else if (screen.selectedTab==1){
                        // Index 0 of the 30-day list from DateUtils is used as the from date and
                        // index 1 as the to date.
                        ArrayList daysList = (ArrayList) DateUtils.getDateList(30);
                        String fromDate = daysList.get(0).toString();
                        String toDate = daysList.get(1).toString();




                        final String documentTypeId = screen.documentTypeId;
                        String search = searchInput.getText().toString().trim();
                        DocumentUtils document = new DocumentUtils();


                        screen.documentList = document.filterDocuments(screen.filteredDocuments, fromDate,
                                toDate, search, documentTypeId);


                        screen.isListLoaded = true;
                    }else if (screen.selectedTab==2){
                        // Half-year tab: the same pattern with 183 days.
                        ArrayList daysList = (ArrayList) DateUtils.getDateList(183);
                        String fromDate = daysList.get(0).toString();
                        String toDate = daysList.get(1).toString();




                        final String documentTypeId = screen.documentTypeId;
                        String search = searchInput.getText().toString().trim();
                        DocumentUtils document = new DocumentUtils();


                        screen.documentList = document.filterDocuments(screen.filteredDocuments, fromDate,
                                toDate, search, documentTypeId);


                        screen.isListLoaded = true;
                    }else if (screen.selectedTab==3){
                        // Year tab: the same pattern with 365 days.
                        ArrayList daysList = (ArrayList) DateUtils.getDateList(365);
                        String fromDate = daysList.get(0).toString();
                        String toDate = daysList.get(1).toString();




                        final String documentTypeId = screen.documentTypeId;
                        String search = searchInput.getText().toString().trim();
                        DocumentUtils document = new DocumentUtils();


                        screen.documentList = document.filterDocuments(screen.filteredDocuments, fromDate,
                                toDate, search, documentTypeId);


                        screen.isListLoaded = true;
                    }else {
                        // any other period: filter without a date range
                        final String documentTypeId = screen.documentTypeId;
                        String search = searchInput.getText().toString().trim();
                        DocumentUtils document = new DocumentUtils();


                        // Empty from and to strings are the same no-range values the custom tab
                        // passes when both date fields are blank.
                        screen.documentList = document.filterDocuments(screen.filteredDocuments, "",
                                "", search, documentTypeId);


                        screen.isListLoaded = true;
                    }



                    // A fresh adapter is built on every search, so the red-flag selection mode has
                    // to be copied onto it each time.
                    screen.documentAdapter = new DocumentListAdapter(screen.getActivity()
                            , screen.documentList
                            , screen.fragment
                            , screen);

                    screen.documentAdapter.selectionMode = screen.showRedFlagOnly;

                    screen.binding.swipeList.setAdapter(screen.documentAdapter);

                    // The refresh goes through runOnUiThread while an activity is attached;
                    // otherwise it is called directly.
                    if (screen.getActivity()!= null) {
                        screen.getActivity().runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                screen.documentAdapter.notifyDataSetChanged();
                            }
                        });
                    } else {
                        screen.documentAdapter.notifyDataSetChanged();
                    }
                    // Resetting to 0 makes the next search use the custom date fields unless a
                    // period is picked again.
                    screen.selectedTab = 0;
                }
            } catch (Exception e) {
                // Any exception during filtering is swallowed here, so the dialog below still
                // closes.
                e.getMessage();
                e.getMessage();
            }

            // Reached on success, on an empty document set and after a caught exception, but not
            // after a failed date check.
            dialog.dismiss();
        }

        SearchDocumentsClickListener(PatientDocumentsFragment patientDocumentsFragment, TextView fromDateView, TextView toDateView, EditText searchInput, Dialog dialog) {
            screen = patientDocumentsFragment;
            this.fromDateView = fromDateView;
            this.toDateView = toDateView;
            this.searchInput = searchInput;
            this.dialog = dialog;
        }
    }
