/*
 * Holds the views of a layout built around floating action menus and buttons, list views, text
 * inputs and a payment panel, with one public final field per view. Nothing here computes
 * anything: a subclass maps its layout to an array, casts each slot and passes the views to this
 * constructor by position, and callers then use the fields directly. Many parameters share a type,
 * so swapping two FloatingActionButton or TextView arguments compiles but wires the wrong views. A
 * subclass may pass one view for two parameters, and ListFabBinding does, so such fields are two
 * names for one object.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import apps.driefcasefordoctors.com.customviews.SwipeListView;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

public abstract class BaseFabBinding extends ViewDataBinding {
    /**
     * In ListFabBinding these two are the Buttons at slots 30 (button_one) and 31
     * (action_button_6).
     */
    public final Button save_button;
    public final Button cancel_button;
    /**
     * Filled from slots 25 (first_input) and 27 (email_edit_text) in ListFabBinding.
     */
    public final EditText name_edit_text;
    public final EditText email_edit_text;
    /**
     * ListFabBinding passes slot 8 (fab_menu) here and again as mainMenu, so opening, closing or
     * hiding the menu through either field acts on the same object.
     */
    public final FloatingActionMenu menu_yellow;
    /**
     * Slot 12 (edit_button_2) in ListFabBinding, also passed as appointmentFab. Likewise the edit
     * (14), delete (15) and sync (13) buttons and refresh_floating_button (11) are the same
     * objects as createPrescriptionFab, uploadDocumentFab, prescriptionFab and
     * recurringAppointmentFab.
     */
    public final FloatingActionButton option_add_item_floating_button;
    public final FloatingActionButton option_edit_item_floating_button;
    public final FloatingActionButton option_delete_item_floating_button;
    /**
     * Share (slot 9) and export (slot 10) are the only option buttons that ListFabBinding passes
     * just once.
     */
    public final FloatingActionButton option_share_item_floating_button;
    public final FloatingActionButton option_export_item_floating_button;
    public final FloatingActionButton option_sync_item_floating_button;
    public final FloatingActionButton refresh_floating_button;
    /**
     * left_icon is slot 5 and icon is slot 4 (icon_view_6); refresh_right_button, below, is slot
     * 3.
     */
    public final ImageView left_icon;
    public final ImageView icon;
    /**
     * Slot 18 in ListFabBinding, the same object as secondaryMenu.
     */
    public final FloatingActionMenu menu_red;
    public final ImageView refresh_right_button;
    /**
     * Slots 20 and 19 there, which are the same objects as videoCallFab and voiceCallFab, so any
     * change made through one name shows through the other.
     */
    public final FloatingActionButton menu_item_top;
    public final FloatingActionButton menu_item_bottom;
    /**
     * topLayout gets slot 0, the root, which ListFabBinding also passes as parentLayout;
     * bottomLayout is slot 21 (bottom_layout_4).
     */
    public final RelativeLayout topLayout;
    public final RelativeLayout bottomLayout;
    /**
     * list_data is the RecyclerView at slot 28. list_view, three fields down, is the SwipeListView
     * at slot 6, also stored as swipeList.
     */
    public final RecyclerView list_data;
    public final ImageView star_image_view;
    public final ImageView left_button;
    public final SwipeListView list_view;
    /**
     * caption_text_view comes from slot 24, detail_text_view from 26 and description_text_view
     * from 7 (footer_text_2).
     */
    public final TextView caption_text_view;
    public final TextView detail_text_view;
    public final TextView description_text_view;
    /** The views the documents tab (PatientDocumentsFragment) reads. */
    public final RelativeLayout parentLayout;
    public final SwipeListView swipeList;
    public final FloatingActionMenu mainMenu;
    public final FloatingActionMenu secondaryMenu;
    public final FloatingActionButton appointmentFab;
    public final FloatingActionButton createPrescriptionFab;
    public final FloatingActionButton uploadDocumentFab;
    public final FloatingActionButton prescriptionFab;
    public final FloatingActionButton recurringAppointmentFab;
    public final FloatingActionButton videoCallFab;
    public final FloatingActionButton voiceCallFab;
    /**
     * From noteText to externalLinkList, ListFabBinding passes slots 33 to 48 in order, each
     * exactly once.
     */
    public final TextView noteText;
    /**
     * A plain View, so any view type fits; ListFabBinding passes slot 34 (menu_overlay).
     */
    public final View menuOverlay;
    public final ImageView sortButton;
    /**
     * filterButton is the ImageView at slot 36, whose id is actionButton.
     */
    public final ImageView filterButton;
    public final FloatingActionButton clinicalNotesFab;
    public final FloatingActionButton consentRequestFab;
    public final FloatingActionButton linkDocumentsFab;
    public final FloatingActionButton consentListFab;
    public final LinearLayout paymentLayout;
    public final ImageView closePaymentButton;
    public final Button sendPaymentLinkButton;
    public final EditText doctorNameText;
    public final EditText amountText;
    /**
     * amountLabel comes before doctorNameLabel, the reverse of doctorNameText before amountText.
     * The constructor keeps that order, so arguments must follow it.
     */
    public final TextView amountLabel;
    public final TextView doctorNameLabel;
    public final RecyclerView externalLinkList;

    protected BaseFabBinding(Object component, View view,
                             Button save_button,
                             Button cancel_button,
                             EditText name_edit_text,
                             EditText email_edit_text,
                             FloatingActionMenu menu_yellow,
                             FloatingActionButton option_add_item_floating_button,
                             FloatingActionButton option_edit_item_floating_button,
                             FloatingActionButton option_delete_item_floating_button,
                             FloatingActionButton option_share_item_floating_button,
                             FloatingActionButton option_export_item_floating_button,
                             FloatingActionButton option_sync_item_floating_button,
                             FloatingActionButton refresh_floating_button,
                             ImageView left_icon,
                             ImageView icon,
                             FloatingActionMenu menu_red,
                             ImageView refresh_right_button,
                             FloatingActionButton menu_item_top,
                             FloatingActionButton menu_item_bottom,
                             RelativeLayout topLayout,
                             RelativeLayout bottomLayout,
                             RecyclerView list_data,
                             ImageView star_image_view,
                             ImageView left_button,
                             SwipeListView list_view,
                             TextView caption_text_view,
                             TextView detail_text_view,
                             TextView description_text_view,
                             RelativeLayout parentLayout,
                             SwipeListView swipeList,
                             FloatingActionMenu mainMenu,
                             FloatingActionMenu secondaryMenu,
                             FloatingActionButton appointmentFab,
                             FloatingActionButton createPrescriptionFab,
                             FloatingActionButton uploadDocumentFab,
                             FloatingActionButton prescriptionFab,
                             FloatingActionButton recurringAppointmentFab,
                             FloatingActionButton videoCallFab,
                             FloatingActionButton voiceCallFab,
                             TextView noteText,
                             View menuOverlay,
                             ImageView sortButton,
                             ImageView filterButton,
                             FloatingActionButton clinicalNotesFab,
                             FloatingActionButton consentRequestFab,
                             FloatingActionButton linkDocumentsFab,
                             FloatingActionButton consentListFab,
                             LinearLayout paymentLayout,
                             ImageView closePaymentButton,
                             Button sendPaymentLinkButton,
                             EditText doctorNameText,
                             EditText amountText,
                             TextView amountLabel,
                             TextView doctorNameLabel,
                             RecyclerView externalLinkList) {
        // A local field count of 0 tells ViewDataBinding that it tracks no observable fields,
        // which matches the subclasses' onFieldChange returning false.
        super(component, view, 0);
        // Every argument is stored exactly as passed, with no null check, so a field is null only
        // when its argument was.
        this.save_button = save_button;
        this.cancel_button = cancel_button;
        this.name_edit_text = name_edit_text;
        this.email_edit_text = email_edit_text;
        this.menu_yellow = menu_yellow;
        this.option_add_item_floating_button = option_add_item_floating_button;
        this.option_edit_item_floating_button = option_edit_item_floating_button;
        this.option_delete_item_floating_button = option_delete_item_floating_button;
        this.option_share_item_floating_button = option_share_item_floating_button;
        this.option_export_item_floating_button = option_export_item_floating_button;
        this.option_sync_item_floating_button = option_sync_item_floating_button;
        this.refresh_floating_button = refresh_floating_button;
        this.left_icon = left_icon;
        this.icon = icon;
        this.menu_red = menu_red;
        this.refresh_right_button = refresh_right_button;
        this.menu_item_top = menu_item_top;
        this.menu_item_bottom = menu_item_bottom;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.list_data = list_data;
        this.star_image_view = star_image_view;
        this.left_button = left_button;
        this.list_view = list_view;
        this.caption_text_view = caption_text_view;
        this.detail_text_view = detail_text_view;
        this.description_text_view = description_text_view;
        this.parentLayout = parentLayout;
        this.swipeList = swipeList;
        this.mainMenu = mainMenu;
        this.secondaryMenu = secondaryMenu;
        this.appointmentFab = appointmentFab;
        this.createPrescriptionFab = createPrescriptionFab;
        this.uploadDocumentFab = uploadDocumentFab;
        this.prescriptionFab = prescriptionFab;
        this.recurringAppointmentFab = recurringAppointmentFab;
        this.videoCallFab = videoCallFab;
        this.voiceCallFab = voiceCallFab;
        this.noteText = noteText;
        this.menuOverlay = menuOverlay;
        this.sortButton = sortButton;
        this.filterButton = filterButton;
        this.clinicalNotesFab = clinicalNotesFab;
        this.consentRequestFab = consentRequestFab;
        this.linkDocumentsFab = linkDocumentsFab;
        this.consentListFab = consentListFab;
        this.paymentLayout = paymentLayout;
        this.closePaymentButton = closePaymentButton;
        this.sendPaymentLinkButton = sendPaymentLinkButton;
        this.doctorNameText = doctorNameText;
        this.amountText = amountText;
        this.amountLabel = amountLabel;
        this.doctorNameLabel = doctorNameLabel;
        this.externalLinkList = externalLinkList;
    }
}
