/*
 * Abstract base whose constructor takes the form's views in one fixed sequence and copies each
 * into a public final field of the same name, after telling ViewDataBinding that no observable
 * fields exist. Nothing here binds data, so callers read the fields directly. A concrete subclass
 * must locate the views and supply them in exactly this order, and because many parameters share a
 * type, only that order keeps each view in its intended field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding holding 36 views for a detail form. Subclasses pass each one by position.
 */
public abstract class DetailScreenBinding extends ViewDataBinding {

    /**
     * One of six RelativeLayout fields (header, footer, bottom, overlay, side and upload
     * progress). Swapping two of them at the call site still compiles, so only the caller can keep
     * them in order.
     */
    public final android.widget.RelativeLayout headerContainer;
    public final android.widget.RelativeLayout footerContainer;
    /**
     * Seven Button fields sit close together in this list; a misordered argument among them
     * assigns the wrong button without any error.
     */
    public final android.widget.Button deleteButton;
    public final android.widget.Button editButton;
    public final android.widget.ImageView iconImage;
    public final android.widget.Button moreButton;
    public final android.widget.Button shareButton;
    public final android.widget.Button cancelButton;
    public final android.widget.Button infoButton;
    public final android.widget.Button saveButton;
    /**
     * One of three CheckBox fields; shareCheckBox and linkCheckBox come at the end of the list.
     */
    public final android.widget.CheckBox agreeCheckBox;
    public final android.widget.TextView nameText;
    public final android.widget.Spinner genderSpinner;
    /**
     * Five EditText fields are declared, interleaved with TextViews, so position rather than type
     * separates them.
     */
    public final android.widget.EditText addressInput;
    public final android.widget.TextView phoneText;
    public final android.widget.EditText emailInput;
    public final android.widget.EditText nameInput;
    public final android.widget.EditText phoneInput;
    public final android.widget.EditText notesInput;
    /**
     * Declared as AppCompatImageView, so the view at this position must be that type or a
     * subclass, unlike the plain ImageView fields.
     */
    public final androidx.appcompat.widget.AppCompatImageView imageView;
    public final android.widget.LinearLayout contentContainer;
    public final android.widget.ProgressBar loadingBar;
    public final android.widget.RelativeLayout bottomContainer;
    public final RecyclerView itemList;
    public final android.widget.RelativeLayout overlayContainer;
    public final android.widget.RelativeLayout sideContainer;
    public final android.widget.ToggleButton toggleButton;
    public final android.widget.TextView primaryText;
    public final android.widget.TextView secondaryText;
    public final android.widget.TextView tertiaryText;
    public final android.widget.ImageView avatarImage;
    public final android.widget.TextView progressText;
    public final android.widget.TextView uploadedCountText;
    public final android.widget.RelativeLayout uploadProgressContainer;
    public final android.widget.CheckBox shareCheckBox;
    public final android.widget.CheckBox linkCheckBox;

    /**
     * Parameters follow the field order, with thirty-six views after bindingComponent and root.
     * Each is stored as given without checks, so a null argument leaves its field null.
     */
    protected DetailScreenBinding(Object bindingComponent, View root
        , android.widget.RelativeLayout headerContainer
        , android.widget.RelativeLayout footerContainer
        , android.widget.Button deleteButton
        , android.widget.Button editButton
        , android.widget.ImageView iconImage
        , android.widget.Button moreButton
        , android.widget.Button shareButton
        , android.widget.Button cancelButton
        , android.widget.Button infoButton
        , android.widget.Button saveButton
        , android.widget.CheckBox agreeCheckBox
        , android.widget.TextView nameText
        , android.widget.Spinner genderSpinner
        , android.widget.EditText addressInput
        , android.widget.TextView phoneText
        , android.widget.EditText emailInput
        , android.widget.EditText nameInput
        , android.widget.EditText phoneInput
        , android.widget.EditText notesInput
        , androidx.appcompat.widget.AppCompatImageView imageView
        , android.widget.LinearLayout contentContainer
        , android.widget.ProgressBar loadingBar
        , android.widget.RelativeLayout bottomContainer
        , RecyclerView itemList
        , android.widget.RelativeLayout overlayContainer
        , android.widget.RelativeLayout sideContainer
        , android.widget.ToggleButton toggleButton
        , android.widget.TextView primaryText
        , android.widget.TextView secondaryText
        , android.widget.TextView tertiaryText
        , android.widget.ImageView avatarImage
        , android.widget.TextView progressText
        , android.widget.TextView uploadedCountText
        , android.widget.RelativeLayout uploadProgressContainer
        , android.widget.CheckBox shareCheckBox
        , android.widget.CheckBox linkCheckBox
        ) {
        // Zero local fields means no observable object is tracked and the base class allocates no
        // listeners for this binding.
        super(bindingComponent, root, 0);
        this.headerContainer = headerContainer;
        this.footerContainer = footerContainer;
        this.deleteButton = deleteButton;
        this.editButton = editButton;
        this.iconImage = iconImage;
        this.moreButton = moreButton;
        this.shareButton = shareButton;
        this.cancelButton = cancelButton;
        this.infoButton = infoButton;
        this.saveButton = saveButton;
        this.agreeCheckBox = agreeCheckBox;
        this.nameText = nameText;
        this.genderSpinner = genderSpinner;
        this.addressInput = addressInput;
        this.phoneText = phoneText;
        this.emailInput = emailInput;
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
        this.notesInput = notesInput;
        this.imageView = imageView;
        this.contentContainer = contentContainer;
        this.loadingBar = loadingBar;
        this.bottomContainer = bottomContainer;
        this.itemList = itemList;
        this.overlayContainer = overlayContainer;
        this.sideContainer = sideContainer;
        this.toggleButton = toggleButton;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.avatarImage = avatarImage;
        this.progressText = progressText;
        this.uploadedCountText = uploadedCountText;
        this.uploadProgressContainer = uploadProgressContainer;
        this.shareCheckBox = shareCheckBox;
        // Last of the 36 assignments; every field is final, so each must be assigned exactly once
        // here.
        this.linkCheckBox = linkCheckBox;
    }

}
