/*
 * Binds a layout with a RelativeLayout root to the 54 fields of BaseFabBinding. The layout holds
 * floating action menus and buttons, list views, text inputs and a payment panel. mapBindings
 * gathers the root by tag and the rest by id, and the private constructor passes them up by
 * position, several of them twice. There are no variables or observed fields, and executeBindings
 * only clears the dirty flag that invalidateAll set. The fields are therefore the whole use of
 * this class.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.customviews.SwipeListView;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

/**
 * Binds a 49-slot layout. Its root, at index 0, is found by tag and is also passed to the base
 * class as a field.
 */
public final class ListFabBinding extends BaseFabBinding {
    /**
     * Maps 48 ids to slots 1 to 48, one each; slot 0 has no entry. The static block builds it once
     * and all instances share it.
     */
    private static final SparseIntArray viewIndexMap;
    /**
     * Set to 1 by the constructor's invalidateAll and brought back to 0 only by executeBindings;
     * hasPendingBindings reads it under the same lock.
     */
    private long dirtyFlags = -1L;

    public ListFabBinding(androidx.databinding.DataBindingComponent component, View view) {
        // The count 49 is the highest mapped index, 48, plus one. Adding a mapped view needs a new
        // map entry and a larger count.
        this(component, view, ViewDataBinding.mapBindings(component, view, 49, null, viewIndexMap));
    }
    private ListFabBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        // Eleven slots are passed twice, so each of those views has two field names: 0 as
        // topLayout and parentLayout, 6 as list_view and swipeList, 8 as menu_yellow and mainMenu,
        // and 18 as menu_red and secondaryMenu. Slots 12, 14, 15, 13 and 11 are the add, edit,
        // delete, sync and refresh buttons and also appointmentFab, createPrescriptionFab,
        // uploadDocumentFab, prescriptionFab and recurringAppointmentFab. Slots 20 and 19 are
        // menu_item_top and menu_item_bottom and also videoCallFab and voiceCallFab.
        super(component, view, (Button) bindings[30], (Button) bindings[31], (EditText) bindings[25], (EditText) bindings[27],
                (FloatingActionMenu) bindings[8], (FloatingActionButton) bindings[12], (FloatingActionButton) bindings[14], (FloatingActionButton) bindings[15], (FloatingActionButton) bindings[9], (FloatingActionButton) bindings[10],
                (FloatingActionButton) bindings[13], (FloatingActionButton) bindings[11], (ImageView) bindings[5], (ImageView) bindings[4], (FloatingActionMenu) bindings[18], (ImageView) bindings[3],
                (FloatingActionButton) bindings[20], (FloatingActionButton) bindings[19], (RelativeLayout) bindings[0], (RelativeLayout) bindings[21], (RecyclerView) bindings[28],
                (ImageView) bindings[16], (ImageView) bindings[2], (SwipeListView) bindings[6], (TextView) bindings[24], (TextView) bindings[26],
                (TextView) bindings[7],
                (RelativeLayout) bindings[0], (SwipeListView) bindings[6], (FloatingActionMenu) bindings[8], (FloatingActionMenu) bindings[18],
                (FloatingActionButton) bindings[12], (FloatingActionButton) bindings[14], (FloatingActionButton) bindings[15], (FloatingActionButton) bindings[13], (FloatingActionButton) bindings[11],
                (FloatingActionButton) bindings[20], (FloatingActionButton) bindings[19], (TextView) bindings[33], (View) bindings[34], (ImageView) bindings[35], (ImageView) bindings[36],
                (FloatingActionButton) bindings[37], (FloatingActionButton) bindings[38], (FloatingActionButton) bindings[39], (FloatingActionButton) bindings[40],
                (LinearLayout) bindings[41], (ImageView) bindings[42], (Button) bindings[43], (EditText) bindings[44], (EditText) bindings[45],
                (TextView) bindings[46], (TextView) bindings[47], (RecyclerView) bindings[48]);
        // Six slots are cast only in this block: 1 (root_layout_2), 17 (refresh_button2), 22
        // (card_view), 23 (label5), 29 and 32. Each cast still checks the view's type, so another
        // type at any of them throws ClassCastException.
        Button saveButton = (Button) bindings[30];
        Button cancelButton = (Button) bindings[31];
        CardView cardView = (CardView) bindings[22];
        EditText editText1 = (EditText) bindings[25];
        EditText editText2 = (EditText) bindings[27];
        FloatingActionMenu menuYellow = (FloatingActionMenu) bindings[8];
        FloatingActionButton addButton = (FloatingActionButton) bindings[12];
        FloatingActionButton editButton = (FloatingActionButton) bindings[14];
        FloatingActionButton deleteButton = (FloatingActionButton) bindings[15];
        FloatingActionButton shareButton = (FloatingActionButton) bindings[9];
        FloatingActionButton exportButton = (FloatingActionButton) bindings[10];
        FloatingActionButton syncButton = (FloatingActionButton) bindings[13];
        FloatingActionButton refreshButton = (FloatingActionButton) bindings[11];
        ImageView leftIcon = (ImageView) bindings[5];
        ImageView icon = (ImageView) bindings[4];
        FloatingActionMenu menuRed = (FloatingActionMenu) bindings[18];
        ImageView arrowImage = (ImageView) bindings[3];
        FloatingActionButton topButton = (FloatingActionButton) bindings[20];
        FloatingActionButton bottomButton = (FloatingActionButton) bindings[19];
        FloatingActionButton refreshButton2 = (FloatingActionButton) bindings[17];
        RelativeLayout rootLayout = (RelativeLayout) bindings[1];
        LinearLayout addLayout = (LinearLayout) bindings[29];
        RelativeLayout registerLayout = (RelativeLayout) bindings[0];
        RelativeLayout loginLayout = (RelativeLayout) bindings[21];
        RelativeLayout forgotLayout = (RelativeLayout) bindings[32];
        RecyclerView recyclerView = (RecyclerView) bindings[28];
        ImageView starImage = (ImageView) bindings[16];
        ImageView backImage = (ImageView) bindings[2];
        SwipeListView listView = (SwipeListView) bindings[6];
        TextView captionText = (TextView) bindings[24];
        TextView detailText = (TextView) bindings[26];
        TextView descriptionText = (TextView) bindings[23];
        // Clears the tag through which mapBindings placed the root in slot 0.
        registerLayout.setTag(null);
        // Stores the binding on the root under R.id.dataBinding so it can be fetched from the view
        // later.
        view.setTag(R.id.dataBinding, this);
        // Sets the flag to 1 and schedules a rebind; that pass reaches executeBindings, which only
        // resets the flag to 0.
        invalidateAll();
    }

    /**
     * True from construction until executeBindings first runs.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Sets no view values; the fields are filled once in the constructor and are not touched here.
     */
    @Override
    protected final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    static {
        // view id -> index in the bindings array
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexMap = sparseIntArray;
        // Indices run from 1 to 48 with none repeated. Listing an id twice would keep only its
        // last index, because put replaces the value of an existing key.
        sparseIntArray.put(R.id.root_layout_2, 1);
        viewIndexMap.put(R.id.left_button, 2);
        viewIndexMap.put(R.id.refresh_right_button, 3);
        viewIndexMap.put(R.id.icon_view_6, 4);
        viewIndexMap.put(R.id.left_icon, 5);
        viewIndexMap.put(R.id.list_view_6, 6);
        viewIndexMap.put(R.id.footer_text_2, 7);
        viewIndexMap.put(R.id.fab_menu, 8);
        viewIndexMap.put(R.id.option_share_item_floating_button, 9);
        viewIndexMap.put(R.id.option_export_item_floating_button, 10);
        viewIndexMap.put(R.id.refresh_floating_button, 11);
        viewIndexMap.put(R.id.edit_button_2, 12);
        viewIndexMap.put(R.id.option_sync_item_floating_button, 13);
        viewIndexMap.put(R.id.option_edit_item_floating_button, 14);
        viewIndexMap.put(R.id.option_delete_item_floating_button, 15);
        viewIndexMap.put(R.id.star_image_view, 16);
        viewIndexMap.put(R.id.refresh_button2, 17);
        viewIndexMap.put(R.id.menu_red, 18);
        viewIndexMap.put(R.id.menu_item_bottom, 19);
        viewIndexMap.put(R.id.menu_item_top, 20);
        viewIndexMap.put(R.id.bottom_layout_4, 21);
        viewIndexMap.put(R.id.card_view, 22);
        viewIndexMap.put(R.id.label5, 23);
        viewIndexMap.put(R.id.view_7f0907b4, 24);
        viewIndexMap.put(R.id.first_input, 25);
        viewIndexMap.put(R.id.detail_text_view, 26);
        viewIndexMap.put(R.id.email_edit_text, 27);
        viewIndexMap.put(R.id.list_data, 28);
        viewIndexMap.put(R.id.view_7f09043c, 29);
        viewIndexMap.put(R.id.button_one, 30);
        viewIndexMap.put(R.id.action_button_6, 31);
        viewIndexMap.put(R.id.view_7f0905f6, 32);
        viewIndexMap.put(R.id.note_text, 33);
        viewIndexMap.put(R.id.menu_overlay, 34);
        viewIndexMap.put(R.id.sort_button, 35);
        // In this map, actionButton fills slot 36 and becomes filterButton, an ImageView. Other
        // bindings map the same id separately and cast it to Button.
        viewIndexMap.put(R.id.actionButton, 36);
        viewIndexMap.put(R.id.clinical_notes_fab, 37);
        viewIndexMap.put(R.id.consent_request_fab, 38);
        viewIndexMap.put(R.id.link_documents_fab, 39);
        viewIndexMap.put(R.id.consent_list_fab, 40);
        viewIndexMap.put(R.id.payment_layout, 41);
        viewIndexMap.put(R.id.close_payment_button, 42);
        viewIndexMap.put(R.id.send_payment_link_button, 43);
        viewIndexMap.put(R.id.doctor_name_text, 44);
        viewIndexMap.put(R.id.amount_text, 45);
        viewIndexMap.put(R.id.amount_label, 46);
        viewIndexMap.put(R.id.doctor_name_label, 47);
        viewIndexMap.put(R.id.external_link_list, 48);
    }

    /**
     * Returns false for every variable id, so no variable can be set on this binding.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * BaseFabBinding passes a local field count of 0, so no field is observed; returning false
     * requests no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
