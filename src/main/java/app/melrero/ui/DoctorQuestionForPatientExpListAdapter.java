/*
 * Binds a form of doctor questions to an ExpandableListView: groups come from groupIds with titles
 * from groupTitles, and each child is a DoctorQuestionModel taken from childrenByGroup.
 * getChildView picks a widget by the question's type id: rows of checkbox images for three type
 * ids, a text field, a multi-line comment field, a date row, or a scrollable table built through
 * PatientFormTableBuilder. The tables of choices, selections, answers and dependent questions are
 * the caller's own. The click, text and network listeners created here receive either the adapter
 * or one of these tables. removeDependentQuestions and removeQuestionsRecursively prune follow-up
 * questions out of these tables.
 */
package app.melrero.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dashboard.model.PatientFormTableDataModel;
import apps.driefcasefordoctors.com.dashboard.model.QuestionChoiceDetailModel;
import apps.driefcasefordoctors.com.dashboard.model.RequestFollowupQuestionModel;
import apps.driefcasefordoctors.com.dashboard.model.TableCellDataModel;
import apps.driefcasefordoctors.com.dashboard.model.TableHeaderModel;
import apps.driefcasefordoctors.com.patientquetion.model.DoctorQuestionModel;
import apps.driefcasefordoctors.com.patientquetion.model.QuestionChoiceModel;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import app.evravo.network.ApiClientProvider;
import app.prescription.callbacks.ObservationUtils;
import app.prescription.callbacks.TrackerUtils;
import app.util2.AppUtils;
import app.util2.DateUtils;
import app.util2.NetworkUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Objects;

public final class DoctorQuestionForPatientExpListAdapter extends BaseExpandableListAdapter {

    /**
     * Null when the constructor got no context; both view methods then return null for a row they
     * would have to inflate.
     */
    LayoutInflater inflater;
    Context context;
    /**
     * Group ids in display order; a group's position is its index here, and its toString() is the
     * key into childrenByGroup and groupTitles.
     */
    List groupIds;
    Hashtable groupTitles;
    /**
     * Question id to its list of QuestionChoiceModel, read when drawing choice rows and when
     * walking dependent questions.
     */
    Hashtable choicesByQuestion;
    /**
     * Group id string to the list of DoctorQuestionModel shown under it;
     * removeQuestionsRecursively deletes from these lists in place, so child positions shift.
     */
    Hashtable childrenByGroup;
    /**
     * Question id to an ArrayList of selected choice ids; a choice is drawn checked only if its id
     * is in that list.
     */
    Hashtable selectedChoices;
    /**
     * Question id to its stored answer; the text, comment and date widgets read it through
     * toString().
     */
    Hashtable answers;
    /**
     * Keyed "questionId|choiceId", each value a list of the question ids that follow that choice.
     */
    Hashtable dependentChoices;
    private String doctorFormListId;
    /**
     * Table data keyed "questionHeaderId_questionId".
     */
    private HashMap<String, PatientFormTableDataModel> tableModels;

    /**
     * Starts with empty tables and a default form id, then replaces them with the arguments, so
     * the adapter works on the caller's own tables rather than copies. An exception is logged with
     * the current patient id, or an empty string when there is none, and the fields assigned
     * before it stay in place.
     */
    public DoctorQuestionForPatientExpListAdapter(Context context, List groupIds, Hashtable childrenByGroup,
            Hashtable groupTitles, Hashtable choicesByQuestion, Hashtable selectedChoices, Hashtable answers,
            String doctorFormListId, HashMap tableModels) {
        this.doctorFormListId = "00000000-0000-0000-0000-000000000000";
        this.checkBoxesByQuestion = new Hashtable();
        this.selectedChoices = new Hashtable();
        this.answers = new Hashtable();
        this.dependentChoices = new Hashtable();
        this.tableModels = new HashMap();
        try {
            this.context = context;
            this.groupIds = groupIds;
            this.childrenByGroup = childrenByGroup;
            this.groupTitles = groupTitles;
            this.choicesByQuestion = choicesByQuestion;
            this.selectedChoices = selectedChoices;
            this.answers = answers;
            this.doctorFormListId = doctorFormListId;
            this.tableModels = tableModels;
            if (context != null)
                inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        } catch (Exception e) {
            AppUtils.logToStream((new StringBuilder()).append("DoctorQuestionForPatientExpListAdapter() Error: ").append(AppUtils.getStackTraceString(e)).toString(), (EvraVoDoctorApplication.getPatientId() != null) ? EvraVoDoctorApplication.getPatientId() : "");
        }
    }

    /**
     * Item j in the question list of the group at position i.
     */
    public Object getChild(int i, int j) {
        return ((List) childrenByGroup.get(groupIds.get(i).toString())).get(j);
    }

    /**
     * Child ids are just the position within the group and change when questions are removed;
     * hasStableIds returns false to match.
     */
    public long getChildId(int i, int j) {
        return j;
    }

    /**
     * Reuses or inflates the row for one question, then clears and rebuilds its content on every
     * call, because a recycled row may have shown a question of another type.
     */
    public View getChildView(int i, int j, boolean flag, View view, ViewGroup viewgroup) {
        DoctorQuestionModel doctorquestionmodel;
        ChildViewHolder childviewholder;
        View view1;
        doctorquestionmodel = (DoctorQuestionModel) ((List) childrenByGroup.get(groupIds.get(i).toString())).get(j);
        // A new row inflates the layout once and keeps its subviews in a ChildViewHolder tag;
        // without an inflater there is nothing to build and null is returned.
        if (view == null) {
            if (inflater == null) {
                return null;
            } else {
                ChildViewHolder holder = new ChildViewHolder();
                view1 = inflater.inflate(R.layout.patient_form_question_item, viewgroup, false);
                holder.questionView = view1.findViewById(R.id.question_text);
                holder.choicesLayout = view1.findViewById(R.id.choices_layout);
                holder.tableLayout = view1.findViewById(R.id.table_layout);
                holder.addRowButton = view1.findViewById(R.id.add_row_button);
                holder.scrollControls = view1.findViewById(R.id.scroll_controls);
                holder.scrollLeftButton = view1.findViewById(R.id.scroll_left_button);
                holder.scrollRightButton = view1.findViewById(R.id.scroll_right_button);
                view1.setTag(holder);
            }
        } else {
            view1 = view;
        }
        String s = groupIds.get(i).toString();
        childviewholder = (ChildViewHolder) view1.getTag();
        // Questions are numbered from their position, so j = 0 shows "1) " before the question
        // text.
        childviewholder.questionView.setText(String.valueOf(j+1)+") "+String.valueOf(doctorquestionmodel.getQuestion()));
        // Resets to the default state (8 and 0 are View.GONE and View.VISIBLE), so a recycled row
        // keeps no choices, table, add-row button or scroll controls from an earlier question.
        childviewholder.choicesLayout.removeAllViews();
        childviewholder.tableLayout.setVisibility(8);
        childviewholder.choicesLayout.setVisibility(0);
        childviewholder.addRowButton.setVisibility(8);
        childviewholder.scrollControls.setVisibility(8);
        // Falls back to an empty list when the question has no choices, which draws no rows.
        List arraylist = new ArrayList();
        if (choicesByQuestion.get(doctorquestionmodel.getQuestionId()) != null)
            arraylist = (List) choicesByQuestion.get(doctorquestionmodel.getQuestionId());
       // These three type ids draw choice rows; the comparison here is case-sensitive, unlike the
       // table type check further down.
       if (doctorquestionmodel.getQuestonTypeId().equals("82c18610-da58-4e14-898b-5ea79813c84b") || doctorquestionmodel.getQuestonTypeId().equals("c43ac1b4-a49c-4863-b551-a893ae6aa076") || doctorquestionmodel.getQuestonTypeId().equals("5a32e4d1-221e-4809-bfaf-b3d24ef2d4d0")) {
           // Drops the checkbox images collected for this question on an earlier bind, so
           // addChoiceRow rebuilds the list with only the views drawn now.
           checkBoxesByQuestion.remove(doctorquestionmodel.getQuestionId());
           if (arraylist != null) {
               if (arraylist.size() > 0) {
                   // Choices are laid out two per row; an odd last choice is padded with an empty one.
                   ArrayList arraylist1 = new ArrayList();
                   int k = 0;
                   // Trace with three choices: k = 1 closes the pair [c0, c1]. k = 2 starts a new
                   // list, and as the last index of an odd count it gets a blank choice, so [c2,
                   // blank] is drawn. With four choices, pairs close at k = 1 and k = 3 and
                   // nothing is padded; a single choice gives [c0, blank].
                   while (k < arraylist.size()) {
                       arraylist1.add(arraylist.get(k));
                       if (k != 0) {
                           if (k % 2 != 0) {
                               addChoiceRow(s, doctorquestionmodel.getQuestionId(), doctorquestionmodel.getQuestonTypeId(), childviewholder.choicesLayout, arraylist1);
                               arraylist1 = new ArrayList();
                           }
                       }
                       if (arraylist.size() - 1 == k) {
                           if(arraylist.size() % 2!= 0)  {
                               arraylist1.add(new QuestionChoiceModel("", "", ""));
                               addChoiceRow(s, doctorquestionmodel.getQuestionId(), doctorquestionmodel.getQuestonTypeId(), childviewholder.choicesLayout, arraylist1);
                           }
                       }

                       k++;
                   }
               }
           }
       }  else  if (doctorquestionmodel.getQuestonTypeId().toString().equals("4b928c0b-7639-4b99-955c-6867cb33f83c"))
       {
           // A missing answer gives an empty field; a stored one is shown through toString().
           String s1 = "";
           if(answers.get(doctorquestionmodel.getQuestionId()) != null)
           {
               s1 = answers.get(doctorquestionmodel.getQuestionId()).toString();
           }
           childviewholder.choicesLayout.setVisibility(View.VISIBLE);
           // The config question id is passed along because it decides whether the stored value is
           // shown and whether the field is locked.
           addEditTextForDoctor(childviewholder.choicesLayout, doctorquestionmodel.getQuestionId(), doctorquestionmodel.getConfigQuestionId(), s1);
       } else
       if (doctorquestionmodel.getQuestonTypeId().toString().equals("a3705dc7-6c55-4b34-975a-94267dd6e2e7")) {
           String s2 = "";
           if (answers.get(doctorquestionmodel.getQuestionId()) != null) {
               s2 = answers.get(doctorquestionmodel.getQuestionId()).toString();
           }
           childviewholder.choicesLayout.setVisibility(View.VISIBLE);
           // The comment field's watcher gets the answers table itself, while the plain text field
           // above gets the adapter.
           addEditTextForDoctorForCommentType(childviewholder.choicesLayout, doctorquestionmodel.getQuestionId(), s2);
       } else
       if(doctorquestionmodel.getQuestonTypeId().equals("42bb8dc6-751b-4d99-b589-cf2622828223"))
       {
           String s3 = "";
           if(answers.get(doctorquestionmodel.getQuestionId()) != null)
           {
               s3 = answers.get(doctorquestionmodel.getQuestionId()).toString();
           }
           // choicesLayout is not set visible in this branch; the reset near the top already did
           // so.
           addDatePicker(childviewholder.choicesLayout, doctorquestionmodel.getQuestionId(), s3);
       } else if(doctorquestionmodel.getQuestonTypeId().trim().equalsIgnoreCase("ea4deeb0-dfa6-4d3e-a42f-9857c82e9b6a")) {
       // A table model must exist under "questionHeaderId_questionId"; the next lines use it
       // without a null check.
       PatientFormTableDataModel patientFormTableDataModel = this.tableModels.get(doctorquestionmodel.getQuestionHeaderId()+"_"+doctorquestionmodel.getQuestionId());
       PatientFormTableBuilder patientFormTableBuilder = new PatientFormTableBuilder(this.context, patientFormTableDataModel);
       HashMap hashMap = patientFormTableDataModel.getTableCellValue();
       int rows = patientFormTableBuilder.data.getQuestionTableRows();
       int columns = patientFormTableBuilder.data.getQuestionTableColumns();
       // A fresh table view is inflated on every bind and stored on the model, so the rows are
       // rebuilt from the cell map each time instead of being kept from a recycled row.
       View tableView = LayoutInflater.from(patientFormTableBuilder.context).inflate(R.layout.patient_table_layout, null, false);
       patientFormTableBuilder.data.setTableView(tableView);
       patientFormTableBuilder.scrollView = tableView.findViewById(R.id.scrollView);
       patientFormTableBuilder.nestedScroll = tableView.findViewById(R.id.nestedScroll);
       NestedScrollView nestedScrollView = patientFormTableBuilder.nestedScroll;
       nestedScrollView.setSmoothScrollingEnabled(true);
       patientFormTableBuilder.scrollView.setSmoothScrollingEnabled(true);
       TableLayout tableLayout = tableView.findViewById(R.id.table_review);

       // The builder holds the table and both scroll views; the add-row and scroll listeners reach
       // them through the button tags set below.
       patientFormTableBuilder.table = tableLayout;
       HashMap hashMap2 = patientFormTableBuilder.data.getTableHeader();
       TableRow rowHeader = patientFormTableBuilder.createRow();

       // Header keys are 1-based strings, so column 0 reads entry "1". Without an entry the label
       // is "Column 1" and the width stays -1, which TableRow.LayoutParams treats as MATCH_PARENT.
       // A positive size, such as 120, is converted from dp to pixels by AppUtils.dpToPixels.
       for (int col = 0; col < columns; ++col) {
           int colIndex = col + 1;
           CharSequence name = "Column ".concat(String.valueOf(colIndex));
           int col_size = 0;

           if (hashMap2 != null && hashMap2.get("" + colIndex) != null) {
               name = ((TableHeaderModel) hashMap2.get("" + colIndex)).getQuestionTableColumnName();
               col_size = (int)((TableHeaderModel) hashMap2.get("" + colIndex)).getQuestionTableColumnSize();
           }

           // Header Styling
           rowHeader.setBackgroundColor(patientFormTableBuilder.context.getResources().getColor(R.color.blue_gray_100));

           TextView cell = new TextView(patientFormTableBuilder.context);

           // Width from the header's column size, otherwise match parent
           int cell_width = -1;
           if(col_size > 0)
           {
               cell_width = AppUtils.dpToPixels(col_size,patientFormTableBuilder.context);
           }

           // Layout
           TableRow.LayoutParams tableRowParams = new TableRow.LayoutParams(
                   cell_width,
                   TableRow.LayoutParams.WRAP_CONTENT
           );

           tableRowParams.gravity = 1; // 1 is center horizontal.
           cell.setLayoutParams(tableRowParams);

           cell.setText(name);
           cell.setTextSize(15);
           cell.setSingleLine(true);
           cell.setGravity(1); //Center

           // Set bold
           cell.setTypeface(cell.getTypeface(), Typeface.BOLD);
           cell.setEms(10);

           // Text Color
           ObservationUtils.setTextColorRes(patientFormTableBuilder.context, R.color.neutral_600,cell);
           cell.setBackgroundColor(patientFormTableBuilder.context.getResources().getColor(R.color.blue_gray_100));
           cell.setPadding(5, 5, 5, 5);
           cell.setVerticalScrollBarEnabled(true);
           rowHeader.addView(cell);
       }


       // Separator view at the end of the header row
       View c = new View(patientFormTableBuilder.context);

       c.setBackgroundColor(patientFormTableBuilder.context.getResources().getColor(R.color.neutral_600));
       rowHeader.addView(c);

       tableLayout.addView(rowHeader);

       hashMap2 = patientFormTableBuilder.data.getTableHeader();

       // Here col is the row index and col2 the column, and cell keys are "row_column", so row 2,
       // column 0 is "2_0".
       for (int col = 0; col < rows; ++col) {

           TableRow row1 = patientFormTableBuilder.createRow();

           // Loop through columns, that we would be adding into the row.
           boolean hiddenColumn = false;
           for (int col2 = 0; col2 < columns; ++col2) {
               TableCellDataModel tableCellDataModel = new TableCellDataModel();

               // A missing cell gets a new model carrying its position. When the map exists the
               // model is stored, so later lookups find the same object. With no map the cell is
               // drawn but not kept.
               if (hashMap == null || hashMap.get(col+"_"+col2) == null) {
                   tableCellDataModel.setQuestionTableRowNo(col);
                   tableCellDataModel.setQuestionTableColumnNo(col2);
                   if (hashMap != null) hashMap.put(col+"_"+col2, tableCellDataModel);
               } else {
                   tableCellDataModel = ((TableCellDataModel) hashMap.get(col+"_"+(col2)));
               }

               // A row with any deleted cell is skipped entirely: the break leaves the partly
               // built row unattached, while its index stays counted in the row total, so added
               // rows are numbered after it.
               if (tableCellDataModel.isRowDeleted()) {
                   hiddenColumn = true;
                   break;
               }

               // Date Control
               if (hashMap2 != null && hashMap2.get("" + (col2 + 1)) != null) {
                   if (((TableHeaderModel) hashMap2.get("" + (col2 + 1))).getQuestionTypeId().trim().equalsIgnoreCase("42BB8DC6-751B-4D99-B589-CF2622828223")) {
                       row1.addView(patientFormTableBuilder.createCell(tableCellDataModel));
                   }
                   else if (((TableHeaderModel) hashMap2.get("" + (col2 + 1))).getQuestionTypeId().trim().equalsIgnoreCase("4B928C0B-7639-4B99-955C-6867CB33F83C")) {
                       row1.addView(patientFormTableBuilder.createTextArea(tableCellDataModel, true));
                   } else {
                       row1.addView(patientFormTableBuilder.createTextArea(tableCellDataModel, false));
                   }
               }
               else {
                   row1.addView(patientFormTableBuilder.createTextArea(tableCellDataModel, false));
               }
           }

           if(!hiddenColumn) {

               // The row index tag matches the one AddTableRowListener sets on added rows, and the
               // delete icon is built for this row.
               row1.setTag("" + col);
               row1.addView(patientFormTableBuilder.createDeleteIcon(row1));
               patientFormTableBuilder.table.addView(row1);
           }
       }

       // Hide the Choices Layout.
       childviewholder.choicesLayout.setVisibility(View.GONE);

       // Only tables with dynamic rows get the add-row button; the builder rides on its tag so
       // AddTableRowListener can extend this table.
       if (patientFormTableDataModel.isDynamicRows())
       {
           // Show the add-row button
           childviewholder.addRowButton.setVisibility(View.VISIBLE);
           childviewholder.addRowButton.setTag(patientFormTableBuilder);
           childviewholder.addRowButton.setOnClickListener(new AddTableRowListener());
       }
       else
       {
           childviewholder.addRowButton.setVisibility(View.GONE);
       }

       // Show Scroll Icons.
       childviewholder.scrollControls.setVisibility(View.VISIBLE);

       // Both scroll buttons carry the same builder, so they move this table's horizontal scroll
       // view.
       childviewholder.scrollRightButton.setTag(patientFormTableBuilder);
       childviewholder.scrollRightButton.setOnClickListener(new ScrollRightListener());

       childviewholder.scrollLeftButton.setTag(patientFormTableBuilder);
       childviewholder.scrollLeftButton.setOnClickListener(new ScrollLeftListener());

       // Clears any table left from an earlier bind before adding the new one.
       childviewholder.tableLayout.removeAllViews();
       childviewholder.tableLayout.setVisibility(View.VISIBLE);

       // Add Table
       childviewholder.tableLayout.addView(tableView);
   }
       return view1;   }

    /**
     * Size of the group's current question list, which shrinks when dependent questions are
     * removed.
     */
    public int getChildrenCount(int i) {
        return ((List) childrenByGroup.get(groupIds.get(i).toString())).size();
    }

    public Object getGroup(int i) {
        return groupIds.get(i);
    }

    public int getGroupCount() {
        return groupIds.size();
    }

    public long getGroupId(int i) {
        return i;
    }

    /**
     * Expands the group on every bind so its questions stay shown. With no recycled view and no
     * inflater it returns null. The title is looked up in groupTitles by the group id's string
     * form.
     */
    public View getGroupView(int i, boolean flag, View view, ViewGroup viewgroup) {
        View view1 = view;
        ((ExpandableListView) viewgroup).expandGroup(i);
        if (view == null) {
            if (inflater == null)
                return null;
            GroupViewHolder groupviewholder = new GroupViewHolder();
            view = inflater.inflate(R.layout.doctor_form_list_item_group, viewgroup, false);
            groupviewholder.titleView = view.findViewById(R.id.form_title);
            view1 = view;
            view.setTag(groupviewholder);
        }
        GroupViewHolder groupviewholder1 = (GroupViewHolder) view1.getTag();
        String s = groupTitles.get(groupIds.get(i).toString()).toString();
        groupviewholder1.titleView.setText(s);
        return view1;
    }

    public boolean hasStableIds() {
        return false;
    }

    /**
     * Rows are not selectable; input goes through the widgets and listeners inside each row.
     */
    public boolean isChildSelectable(int i, int j) {
        return false;
    }

    /**
     * Adds a horizontal row with a date label (weight 0.3) and a date icon (weight 0.03) inside a
     * weight sum of 1.0. The stored value is reformatted from dd/MM/yyyy to dd MMM yyyy, and the
     * raw value is shown if that throws. The row's tag holds the raw value, and clicks on the row
     * go to a DatePickerClickListener holding the adapter and question id.
     */
    private LinearLayout addDatePicker(LinearLayout linearlayout, String s, String s1) {
        LinearLayout linearlayout1 = new LinearLayout(this.context);
        android.widget.LinearLayout.LayoutParams layoutparams = new android.widget.LinearLayout.LayoutParams(-1, -2);
        layoutparams.bottomMargin = 10;
        linearlayout1.setLayoutParams(layoutparams);
        linearlayout1.setOrientation(0);
        linearlayout1.setWeightSum(1.0F);
        linearlayout1.setPadding(5, 5, 5, 5);
        // 55 here and 40 below are raw pixel sizes, not dp.
        layoutparams = new android.widget.LinearLayout.LayoutParams(-2, 55);
        layoutparams.weight = 0.3F;
        TextView textview = new TextView(this.context);
        textview.setLayoutParams(layoutparams);
        textview.setHint("Select date");
        try
        {
            textview.setText(DateUtils.reformatDate(s1, "dd/MM/yyyy", "dd MMM yyyy"));
        }
        catch (Exception exception)
        {
          textview.setText(s1);
        }
        Drawable drawable = this.context.getResources().getDrawable(R.drawable.box_bg_gray);
        textview.setBackground(drawable);
        layoutparams = new android.widget.LinearLayout.LayoutParams(40, 40);
        layoutparams.weight = 0.03F;
        ImageView imageview = new ImageView(this.context);
        imageview.setLayoutParams(layoutparams);
        drawable = this.context.getResources().getDrawable(R.drawable.ic_action_date);
        imageview.setImageDrawable(drawable);
        linearlayout1.addView(textview);
        linearlayout1.addView(imageview);
        linearlayout1.setTag(s1);
        linearlayout1.setOnClickListener(new DatePickerClickListener(this, s));
        linearlayout.addView(linearlayout1);
        return linearlayout1;
    }

    /**
     * Builds a multi-line comment field with three visible lines, tagged with the question id. Its
     * MapTextWatcher gets the question id and the shared answers table.
     */
    private EditText addEditTextForDoctorForCommentType(LinearLayout linearlayout, String s, String s1) {
        EditText layoutparams1 = null;
        LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(-1, -2);
        LinearLayout linearlayout1 = new LinearLayout(this.context);
        linearlayout1.setLayoutParams(layoutparams);
        layoutparams1 = new EditText(this.context);
        layoutparams1.setLayoutParams(layoutparams);
        layoutparams1.setLines(3);
        layoutparams1.setText(s1);
        layoutparams1.setTextSize(14F);
        layoutparams1.setHint("Enter data");
        layoutparams1.setPadding(5, 5, 5, 5);
        layoutparams1.setTag(s);
        layoutparams1.setMaxLines(200);
        layoutparams1.setVerticalScrollBarEnabled(true);
        layoutparams1.setInputType(81);
        layoutparams1.setSingleLine(false);
        Drawable drawable = this.context.getResources().getDrawable(R.drawable.box_bg_gray);
        layoutparams1.setBackground(drawable);
        layoutparams1.addTextChangedListener(new MapTextWatcher(s, answers));
        linearlayout1.addView(layoutparams1);
        linearlayout.addView(linearlayout1);
        return layoutparams1;
    }

    /**
     * Builds a single-line text field tagged with the question id; changes go to an AnswerWatcher
     * holding the adapter and question id. s1 is the config question id and s2 the stored answer.
     * For the config id checked below, s2 is lowercased before the domain test, so the match
     * ignores case, and s2 must not be null.
     */
    private void addEditTextForDoctor(LinearLayout linearlayout, String s, String s1, String s2) {
        LinearLayout linearlayout1 = new LinearLayout(this.context);
        android.widget.LinearLayout.LayoutParams layoutparams = new android.widget.LinearLayout.LayoutParams(-1, -2);
        linearlayout1.setLayoutParams(layoutparams);
        EditText edittext = new EditText(this.context);
        String s3 = "";
        // For this config question, an address on the placeholder domain is shown empty; any other value is locked.
        if (s1.equalsIgnoreCase("5330048F-84B9-4CEE-9265-A6B10CE05629")) {
            if (s2.toLowerCase().indexOf("@mailhost.example") == -1) {
                // Blank values stay editable; only a non-blank value is locked.
                if (!s2.trim().equals(""))
                    edittext.setEnabled(false);
                s3 = s2;
            }
        } else {
            s3 = s2;
        }
        edittext.setLayoutParams(layoutparams);
        edittext.setLines(3);
        edittext.setText(s3);
        edittext.setTextSize(14F);
        edittext.setHint("Enter data");
        edittext.setPadding(5, 5, 5, 5);
        edittext.setTag(s);
        edittext.setSingleLine(true);
        Drawable drawable = context.getResources().getDrawable(R.drawable.box_bg_gray);
        edittext.setBackground(drawable);
        edittext.addTextChangedListener(new AnswerWatcher(this, s));
        linearlayout1.addView(edittext);
        linearlayout.addView(linearlayout1);
    }

    /**
     * Requests follow-up questions for choice s1 of question s, but only when the network is
     * connected; offline it does nothing. The request carries the master doctor id, this form's id
     * and an empty update time. It is serialized to JSON for getClient, and the reply is handled
     * asynchronously by a FollowupCallback holding the adapter and both ids.
     */
    public final void loadChoiceFollowup(String s, String s1) {
        if (NetworkUtils.isNetworkConnected()) {
            RequestFollowupQuestionModel requestfollowupquestionmodel = new RequestFollowupQuestionModel();
            requestfollowupquestionmodel.setCommandType("get_question_details_by_choiceid");
            requestfollowupquestionmodel.setQuestionChoiceId(s1);
            requestfollowupquestionmodel.setDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
            requestfollowupquestionmodel.setQuestionId(s);
            requestfollowupquestionmodel.setDoctorFormListId(doctorFormListId);
            requestfollowupquestionmodel.setUpdatedDtm("");
            String s2 = (new Gson()).toJson(requestfollowupquestionmodel);
            ApiClientProvider.newInstance().getClient(s2).getFollowupQuestion(requestfollowupquestionmodel).enqueue(new FollowupCallback(this, s, s1));
        }
    }
    /**
     * Prunes follow-up questions hanging off a choice question. For the radio type only the entry
     * for selectedChoiceId is followed. For the two checkbox types every choice of the question is
     * followed, and choicesByQuestion must then hold the question. Other types are left alone. The
     * dependency lists are copied first, because removeQuestionsRecursively appends to the list it
     * is given.
     */
    public final void removeDependentQuestions(String questionId, String groupId, String selectedChoiceId, String questionType) {
        String questionTypeRadio = "82c18610-da58-4e14-898b-5ea79813c84b";
        String questionTypeCheckbox1 = "c43ac1b4-a49c-4863-b551-a893ae6aa076";
        String questionTypeCheckbox2 = "5a32e4d1-221e-4809-bfaf-b3d24ef2d4d0";

        if (!questionType.equals(questionTypeCheckbox1) && !questionType.equals(questionTypeCheckbox2)) {
            if (questionType.equals(questionTypeRadio) && dependentChoices.get(questionId + "|" + selectedChoiceId) != null) {
                List linkedQuestions = (List) dependentChoices.get(questionId + "|" + selectedChoiceId);
                ArrayList tempLinkedQuestions = new ArrayList(linkedQuestions);

                removeQuestionsRecursively(tempLinkedQuestions, groupId);
            }
        } else {
            List answers = (List) choicesByQuestion.get(questionId);
            for (int i = 0; i < answers.size(); i++) {
                QuestionChoiceModel choiceAnswer = (QuestionChoiceModel) answers.get(i);
                if (dependentChoices.get(questionId + "|" + choiceAnswer.getQuestionChoiceId()) != null) {
                    List followingQuestions = (List) dependentChoices.get(questionId + "|" + choiceAnswer.getQuestionChoiceId());
                    ArrayList tempFollowingQuestions = new ArrayList(followingQuestions);
                    removeQuestionsRecursively(tempFollowingQuestions, groupId);
                }
            }
        }
    }

    /**
     * Treats followingQuestions as a worklist that grows while it is read, so dependents of
     * dependents are reached without recursion. If A leads to B and a choice of B leads to C, the
     * list [B] becomes [B, C], and C is then processed too. The contains check keeps each question
     * once, so a cycle ends. The list must be modifiable, and groupId must map to an ArrayList in
     * childrenByGroup.
     */
    public final void removeQuestionsRecursively(List followingQuestions, String groupId) {
        for (int i = 0; i < followingQuestions.size(); i++) {
            this.choicesByQuestion.get(followingQuestions.get(i));
            if (choicesByQuestion.get(followingQuestions.get(i)) != null) {

                List<QuestionChoiceModel> choices = (List<QuestionChoiceModel>) choicesByQuestion.get(followingQuestions.get(i));

                for (int c = 0; c < choices.size(); c++) {
                    QuestionChoiceModel choice = choices.get(c);
                    String questionId = Objects.toString(followingQuestions.get(i));
                    String choiceId = choice.getQuestionChoiceId();

                    dependentChoices.get(followingQuestions.get(i) + "|" + choice.getQuestionChoiceId());

                    if (dependentChoices.get(followingQuestions.get(i) + "|" + choice.getQuestionChoiceId()) != null) {
                        List currentConcatFollowingQuestions = (List) dependentChoices.get(followingQuestions.get(i) + "|" + choice.getQuestionChoiceId());

                        for (int n = 0; n < currentConcatFollowingQuestions.size(); n++) {

                            currentConcatFollowingQuestions.get(n);
                            if (!followingQuestions.contains(currentConcatFollowingQuestions.get(n))) {
                                followingQuestions.add(currentConcatFollowingQuestions.get(n));
                                currentConcatFollowingQuestions.get(n);
                            }
                        }

                        followingQuestions.toString();

                        selectedChoices.get(followingQuestions.get(i));

                        // Each followed dependency entry is dropped, and that choice is removed
                        // from the question's selections so it no longer counts as picked.
                        dependentChoices.remove(followingQuestions.get(i) + "|" + choice.getQuestionChoiceId());

                        if (selectedChoices.get(followingQuestions.get(i)) != null) {
                            ArrayList<String> questionSelectedChoices = (ArrayList) selectedChoices.get(followingQuestions.get(i));
                            questionSelectedChoices.size();
                            questionSelectedChoices.toString();
                            choice.getQuestionChoiceId();
                            if (questionSelectedChoices.contains(choice.getQuestionChoiceId())) {
                                questionSelectedChoices.remove(choice.getQuestionChoiceId());
                                choice.getQuestionChoiceId();
                            }
                        }
                    }
                }
            }
        }

        followingQuestions.size();
        followingQuestions.toString();

        // Second pass: deletes every collected question from the group's list, together with its
        // selections and its choices.
        for (int f = 0; f < followingQuestions.size(); f++) {
            ArrayList<DoctorQuestionModel> questions = (ArrayList<DoctorQuestionModel>) this.childrenByGroup.get(groupId);
            for (int q = 0; q < questions.size(); q++) {
                DoctorQuestionModel question = questions.get(q);

                followingQuestions.get(f);
                question.getQuestionId();
                question.getQuestion();
                if (question.getQuestionId().equals(followingQuestions.get(f).toString())) {
                    followingQuestions.get(f);
                    question.getQuestion();
                    questions.remove(q);
                    selectedChoices.get(question.getQuestionId());

                    if (selectedChoices.get(question.getQuestionId()) != null) {
                        selectedChoices.remove(question.getQuestionId());
                        question.getQuestionId();
                    }
                }
            }
            // The choices entry is removed whether or not the question was found in this group.
            this.choicesByQuestion.remove(followingQuestions.get(f));
        }
    }


    /**
     * Draws one horizontal row of choices, each a checkbox image (weight 0.31) and a label (weight
     * 0.19), so a pair fills the weight sum of 1.0 exactly. s is the group id, s1 the question id
     * and s2 the type id. They travel with the choice id in a QuestionChoiceDetailModel on the
     * image's tag for ChoiceClickListener. An empty list adds no row but still makes the container
     * visible.
     */
    public final void addChoiceRow(String s, String s1, String s2, LinearLayout linearlayout, List list) {
        LinearLayout linearlayout1 = new LinearLayout(context);
        android.widget.LinearLayout.LayoutParams layoutparams = new android.widget.LinearLayout.LayoutParams(-1, -2);
        layoutparams.gravity = 16;
        linearlayout1.setLayoutParams(layoutparams);
        linearlayout1.setOrientation(0);
        linearlayout1.setWeightSum(1.0F);
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                QuestionChoiceModel questionchoicemodel = (QuestionChoiceModel) list.get(i);
                QuestionChoiceDetailModel questionchoicedetailmodel = new QuestionChoiceDetailModel(linearlayout, s, s1, s2, questionchoicemodel.getQuestionChoiceId());
                // A choice with empty text is the padding from getChildView: it gets a blank text
                // view instead of an image, with no listener, and is not collected.
                if (!questionchoicemodel.getChoice().equals("")) {
                    Object obj2 = selectedChoices.get(s1);
                    boolean flag = true;
                    // Checked only when the question has a selection list that contains this
                    // choice id.
                    if (obj2 == null || !((ArrayList) selectedChoices.get(s1)).contains(questionchoicemodel.getQuestionChoiceId())) {
                        flag = false;
                    } else {
                        questionchoicedetailmodel.setSelected(true);
                    }
                    layoutparams = new android.widget.LinearLayout.LayoutParams(-1, -2);
                    layoutparams.weight = 0.31F;
                    layoutparams.bottomMargin = 10;
                    ImageView imageview = new ImageView(context);
                    imageview.setLayoutParams(layoutparams);
                    if (flag) {
                        TrackerUtils.setImageRes(context,R.drawable.ic_checked,imageview);
                    } else {
                        TrackerUtils.setImageRes(context,R.drawable.ic_unchecked,imageview);
                    }
                    imageview.setTag(questionchoicedetailmodel);
                    // Every checkbox image is collected under the detail model's question id. The
                    // list is cleared before the question's rows are rebuilt.
                    if (checkBoxesByQuestion.get(questionchoicedetailmodel.getQuestionId()) != null) {
                        ((ArrayList) checkBoxesByQuestion.get(questionchoicedetailmodel.getQuestionId())).add(imageview);
                    } else {
                        ArrayList arraylist = new ArrayList();
                        arraylist.add(imageview);
                        checkBoxesByQuestion.put(questionchoicedetailmodel.getQuestionId(), arraylist);
                    }
                    imageview.setOnClickListener(new ChoiceClickListener(this));
                    linearlayout1.addView(imageview);
                }
                else
                {
                    layoutparams = new android.widget.LinearLayout.LayoutParams(-1, -2);
                    layoutparams.weight = 0.31F;
                    TextView textview = new TextView(context);
                    textview.setLayoutParams(layoutparams);
                    textview.setText(" ");
                    linearlayout1.addView(textview);
                }
                String s3 = questionchoicemodel.getChoice();
                layoutparams = new android.widget.LinearLayout.LayoutParams(-1, -2);
                layoutparams.weight = 0.19F;
                TextView textview1 = new TextView(context);
                textview1.setLayoutParams(layoutparams);
                textview1.setPadding(5, 10, 5, 0);
                textview1.setText(s3);
                linearlayout1.addView(textview1);
            }

            linearlayout.addView(linearlayout1);
        }
        linearlayout.setVisibility(View.VISIBLE);
    }

   /**
    * Question id to the ArrayList of checkbox image views drawn for it; the constructor assigns a
    * new table again.
    */
   Hashtable checkBoxesByQuestion = new Hashtable();

    /**
     * These getters return the live tables, not copies, so callers see and can change the
     * adapter's state.
     */
    public List getGroupIds() {
        return groupIds;
    }

    public Hashtable getGroupTitles() {
        return groupTitles;
    }

    public Hashtable getChoicesByQuestion() {
        return choicesByQuestion;
    }

    public Hashtable getChildrenByGroup() {
        return childrenByGroup;
    }

    public Hashtable getSelectedChoices() {
        return selectedChoices;
    }

    public Hashtable getAnswers() {
        return answers;
    }

    /**
     * Replaces the dependency table outright; the constructor starts it empty.
     */
    public void setDependentChoices(Hashtable hashtable) {
        dependentChoices = hashtable;
    }

    /**
     * Subviews of one inflated question row, found once and kept in the row's tag so a recycled
     * row needs no further lookups; tableLayout holds the inflated table view.
     */
    public final class ChildViewHolder {
        TextView questionView;

        LinearLayout choicesLayout;

        LinearLayout tableLayout;
        TextView addRowButton;

        LinearLayout scrollControls;
        ImageView scrollLeftButton;
        ImageView scrollRightButton;
    }

    /**
     * Title view of one group row, kept in the row's tag.
     */
    public final class GroupViewHolder {
        TextView titleView;
    }
}
