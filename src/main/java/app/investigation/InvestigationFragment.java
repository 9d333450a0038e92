/*
 * Lets the user build the list of investigations for a prescription and hand it, with a date, to
 * an ObjectList listener taken from the fragment arguments. selectedDetails is held by reference
 * in a DetailsAdapter. Several paths edit that list and then refresh the adapter and switch
 * between the empty view and the recycler: the add/edit dialog through setInvestigationDetails,
 * the delete confirmation, a favourite picked in the spinner through addInvestigationDetails,
 * previous investigations from NotesFragment, and bottom-sheet toggles through
 * updateSelectedDetail. EventBus date events fill the date field, which NotesTextWatcher mirrors
 * into PrescriptionActivity.date. Save copies that date and the current list into an Investigation
 * for the listener.
 */
package app.investigation;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.base.BaseBindingFragment;
import apps.driefcasefordoctors.com.dialogs.AddNewInvestigationDialog;
import apps.driefcasefordoctors.com.dialogs.DeleteConfirmationDialog;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.patientlist.model.PatientListResponseModel;
import apps.driefcasefordoctors.com.prescription.PrescriptionActivity;
import apps.driefcasefordoctors.com.prescription.fragments.PrescriptionSettingFragments.model.GetInvestMedicMasterResponseModel;
import apps.driefcasefordoctors.com.prescription.fragments.PrescriptionSettingFragments.model.GetInvestigationListResponseModel;
import apps.driefcasefordoctors.com.prescription.fragments.notes.model.InvestigationModel;
import apps.driefcasefordoctors.com.prescription.model.Details;
import apps.driefcasefordoctors.com.prescription.model.ImplDataPass;
import apps.driefcasefordoctors.com.prescription.model.Investigation;
import apps.driefcasefordoctors.com.prescription.model.InvestigationListResponseModel.LstInvestigation;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;
import app.util2.DateUtils;

import app.spinners.FavouriteSpinnerAdapter;
import app.investigation.adapters.InvestigationSheetAdapter;
import app.databinding.ContentBinding;
import app.callbacks2.ConfirmListener;
import app.callbacks2.ObjectList;
import app.callbacks2.PatientClickListener;
import app.prescription.callbacks.NotesFragment;

import java.util.ArrayList;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InvestigationFragment extends BaseBindingFragment
    implements View.OnClickListener, AddNewInvestigationDialog.InvestigationDetailListener, PatientClickListener,
    InvestigationView {
  /**
   * Cast from the binding passed to init; it is null until init runs, and resetDetailsList checks
   * for that.
   */
  public ContentBinding binding;
  // Set when the list is filled from previous investigations so that resetting the spinner keeps it
  boolean skipSpinnerReset;
  /**
   * Entries listed in the bottom sheet. Their selected flags are cleared on reset and after a
   * favourite is applied, and the flag for the matching id is cleared on delete.
   */
  ArrayList<Details> allDetails = new ArrayList<>();
  /**
   * Read from the arguments in onCreate. Save, the previous-investigations button and favourite
   * loading all pass Investigation objects to it.
   */
  private ObjectList listener;
  /**
   * Backs detailsAdapter by reference. Code that assigns a new list here must also build a new
   * adapter on it, as resetDetailsList does, or the screen keeps showing the old list.
   */
  private ArrayList<Details> selectedDetails = new ArrayList<>();
  /**
   * Handed to AddNewInvestigationDialog. It is refilled from investigationsSnapshot before each
   * open, so changes made to it during one dialog do not reach the next.
   */
  private ArrayList<LstInvestigation> dialogInvestigations = new ArrayList<>();
  /**
   * Shallow copy made by cacheInvestigations. While it is null, the edit button opens no dialog
   * and the add button opens one with an empty list.
   */
  private ArrayList<LstInvestigation> investigationsSnapshot;
  private DetailsAdapter detailsAdapter;
  /**
   * Set in onCreate and used as the context for layout managers, dialogs and the spinner adapter.
   */
  private FragmentActivity activity;
  private InvestigationPresenter presenter;

  @Override
  public final int getLayoutResId() {
    return R.layout.fragment_investigation_dyanamic_new;
  }

  /**
   * setupRecyclerView must run before any method that calls detailsAdapter.notifyDataSetChanged,
   * since the adapter is first created there.
   */
  @Override
  public final void init(final ViewDataBinding dataBinding) {
    this.binding = (ContentBinding) dataBinding;
    final Typeface typeface = EvraVoDoctorApplication.getPrimaryTypeface();

    // Paired with the unregister in onDestroyView. Greenrobot EventBus throws if the same
    // subscriber registers twice, so each init needs the previous view's teardown to have run.
    EventBus.getDefault().register(this);
    presenter = new InvestigationPresenter(this);
    presenter.loadInvestigationList();
    setupRecyclerView();
    binding.content.titleText.setTypeface(typeface);
    binding.content.subtitleText.setTypeface(typeface);
    binding.content.subtitleText.setVisibility(8);
    binding.content.saveButton.setOnClickListener(this);
    binding.content.addButton.setOnClickListener(this);
    // Every edit of the date field is copied into PrescriptionActivity.date by NotesTextWatcher.
    binding.content.dateText.addTextChangedListener(new NotesTextWatcher());

    presenter.loadBrameBex();
    binding.content.investigationSheetButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(final View v) {
        showInvestigationSheet();
      }
    });
  }

  /**
   * Builds a new DetailsAdapter over the current selectedDetails and shows either the empty view
   * or the header and recycler. Called from init and again after addInvestigationsWithDate appends
   * items.
   */
  private void setupRecyclerView() {
    selectedDetails.size();
    detailsAdapter = new DetailsAdapter(selectedDetails, this);
    // Orientation 1 is LinearLayoutManager.VERTICAL, not reversed.
    final LinearLayoutManager layoutManager = new LinearLayoutManager(activity, 1, false);
    binding.content.investigationRecycler.setLayoutManager(layoutManager);
    binding.content.investigationRecycler.setItemAnimator(new DefaultItemAnimator());
    binding.content.investigationRecycler.setAdapter(detailsAdapter);
    if (selectedDetails.size() == 0) {
      binding.content.emptyView.setVisibility(View.VISIBLE);
      binding.content.listHeader.setVisibility(8);
      binding.content.investigationRecycler.setVisibility(8);
    } else {
      binding.content.investigationRecycler.setVisibility(View.VISIBLE);
      binding.content.listHeader.setVisibility(View.VISIBLE);
      binding.content.emptyView.setVisibility(8);
    }
  }

  /**
   * Index 0 is the placeholder, so spinner position p maps to activeMasters.get(p - 1). Inactive
   * masters are skipped in both lists to keep them aligned. Example: masters A (active), B
   * (inactive) and C (active) give items [Select Favourite, A, C], and position 2 loads C's id.
   */
  public final void setupFavouriteSpinner(
      final ArrayList<GetInvestMedicMasterResponseModel.Result.PrescriptionSettingMasterList> masters) {
    final ArrayList<String> settings = new ArrayList<>();
    final ArrayList<GetInvestMedicMasterResponseModel.Result.PrescriptionSettingMasterList> activeMasters =
        new ArrayList<>();
    settings.add("Select Favourite");
    for (int i = 0; i < masters.size(); ++i) {
      if (masters.get(i).getIsActive() == 1) {
        settings.add(masters.get(i).getName());
        activeMasters.add(masters.get(i));
      }
    }

    // With no active master only the placeholder remains, and the whole favourite row is hidden.
    if (settings.size() > 1) {
      final FavouriteSpinnerAdapter favouriteSpinnerAdapter = new FavouriteSpinnerAdapter(activity, settings);
      binding.content.favouriteSpinner.setAdapter(favouriteSpinnerAdapter);
      binding.content.favouriteSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
        @Override
        public final void onItemSelected(final AdapterView<?> adapterView, final View view,
                                         final int position, final long id) {
          // Choosing the placeholder clears the list unless skipSpinnerReset is set. That flag is
          // consumed once and reset here, so the next move to position 0 clears again.
          if (position != 0) {
            presenter.loadInvestigationDetails(activeMasters.get(position - 1).getId());
          } else if (!skipSpinnerReset) {
            selectedDetails.clear();
            detailsAdapter.notifyDataSetChanged();
          } else {
            skipSpinnerReset = false;
          }
        }

        @Override
        public final void onNothingSelected(final AdapterView<?> adapterView) {
        }
      });
    } else {
      binding.content.favouriteLayout.setVisibility(8);
    }
  }

  /**
   * Replaces the dialog list contents and keeps a shallow copy, so later dialogs can be refilled
   * from it.
   */
  public final void cacheInvestigations(final ArrayList<LstInvestigation> result) {
    if (dialogInvestigations != null) {
      if (dialogInvestigations.size() > 0) {
        dialogInvestigations.clear();
      }

      dialogInvestigations.addAll(result);
      investigationsSnapshot = (ArrayList<LstInvestigation>) dialogInvestigations.clone();
    }
  }

  /**
   * A fresh list and adapter replace the old pair together, the favourite spinner returns to the
   * placeholder, the header is hidden, and every allDetails entry is unselected. Nothing happens
   * before init has set binding.
   */
  public final void resetDetailsList() {
    Objects.toString(binding);
    if (binding != null) {
      selectedDetails = new ArrayList<>();
      detailsAdapter = new DetailsAdapter(selectedDetails, this);
      final LinearLayoutManager layoutManager = new LinearLayoutManager(activity, 1, false);
      binding.content.investigationRecycler.setLayoutManager(layoutManager);
      binding.content.investigationRecycler.setAdapter(detailsAdapter);
      binding.content.favouriteSpinner.setSelection(0);
      binding.content.listHeader.setVisibility(8);
      binding.content.emptyView.setVisibility(View.VISIBLE);
      binding.content.investigationRecycler.setVisibility(8);
      PrescriptionActivity.refreshNotesFlag = false;
      if (allDetails != null && allDetails.size() > 0) {
        for (int i = 0; i < allDetails.size(); ++i) {
          allDetails.get(i).setSelected(false);
        }
      }
    }
  }

  /**
   * A new sheet is inflated on each call, and its five views are looked up on the dialog after
   * setContentView.
   */
  public final void showInvestigationSheet() {
    final View view = getLayoutInflater().inflate(R.layout.layout_investigation_sheet, null);
    final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getContext());
    bottomSheetDialog.setContentView(view);
    final RecyclerView recyclerView = bottomSheetDialog.findViewById(R.id.recyclerInvestigations);
    final Button buttonClose = bottomSheetDialog.findViewById(R.id.buttonClose);
    final Button buttonDismiss = bottomSheetDialog.findViewById(R.id.buttonDismiss);
    final RelativeLayout relativeLayout = bottomSheetDialog.findViewById(R.id.detailLayout);
    final LinearLayout linearSheetDetails = bottomSheetDialog.findViewById(R.id.linearSheetDetails);
    // With entries present the list container is shown; with none, detailLayout is shown instead.
    if (allDetails.size() > 0) {
      relativeLayout.setVisibility(8);
      linearSheetDetails.setVisibility(View.VISIBLE);
    } else {
      relativeLayout.setVisibility(View.VISIBLE);
      linearSheetDetails.setVisibility(8);
    }

    // The sheet adapter reads allDetails directly and receives this fragment as its listener.
    final InvestigationSheetAdapter PatientAdapter = new InvestigationSheetAdapter(getContext(), allDetails, this);
    recyclerView.setLayoutManager(new LinearLayoutManager(activity, 1, false));
    recyclerView.setAdapter(PatientAdapter);
    buttonClose.setOnClickListener(new SheetCloseClickListener(bottomSheetDialog));
    buttonDismiss.setOnClickListener(new SheetDismissClickListener(bottomSheetDialog));
    bottomSheetDialog.show();
  }

  @Override
  public final void onClick(final View v) {
    switch (v.getId()) {
      case R.id.addButton:
        // Refilled from the snapshot so the dialog starts with the full lookup list.
        if (dialogInvestigations != null) {
          dialogInvestigations.clear();
          if (investigationsSnapshot != null) {
            dialogInvestigations.addAll(investigationsSnapshot);
          }
        }

        // No Details and position -1 mark a new entry; setInvestigationDetails appends for -1.
        new AddNewInvestigationDialog(activity, this, null, -1, dialogInvestigations).openDialog();
        break;
      case R.id.saveButton:
        final Investigation investigation = new Investigation();
        investigation.setDate(binding.content.dateText.getText().toString().trim());
        // The array is taken from the list at save time, so later adds or removals in
        // selectedDetails do not change it.
        investigation.setDetails(selectedDetails.toArray(new Details[selectedDetails.size()]));
        listener.insert(investigation);
        listener.add("investigation");
        break;
      default:
        break;
    }
  }

  @Override
  public final void hideLoader() {
  }

  @Override
  public final void onPasswordChanged() {
  }

  @Override
  public final void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Requires arguments holding an ObjectList under "listener". Without arguments, getArguments()
    // returns null and this line throws.
    listener = (ObjectList) getArguments().getSerializable("listener");
    activity = getActivity();
  }

  @Override
  public final void showMessage(final int message) {
  }

  @Override
  public final void showError(final String message) {
  }

  @Override
  public final void onDestroyView() {
    super.onDestroyView();
    // isRegistered guards against unregistering a subscriber that was never registered for this
    // view.
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
  }

  @Override
  public final void onItemClickListner(final int position, final int viewId) {
    // position comes from DetailsAdapter's getAdapterPosition at tap time.
    switch (viewId) {
      case R.id.deleteButton:
        new DeleteConfirmationDialog(activity, new ConfirmListener() {
          @Override
          public final void onPositive() {
            EvravoAlertDialog.getInstance().onShowAlertDialog(
                getActivity(), getString(R.string.activity_deleted_msg));
            // The first allDetails entry with the same id loses its selected flag, so the bottom
            // sheet no longer marks the removed row.
            final Details details = selectedDetails.get(position);
            for (int i = 0; i < allDetails.size(); ++i) {
              if (allDetails.get(i).getId() == details.getId()) {
                allDetails.get(i).setSelected(false);
                break;
              }
            }

            // Removes by index, using the position captured when the dialog was opened.
            selectedDetails.remove(position);
            detailsAdapter.notifyDataSetChanged();
            if (selectedDetails.size() == 0) {
              binding.content.emptyView.setVisibility(View.VISIBLE);
              binding.content.investigationRecycler.setVisibility(8);
            } else {
              binding.content.emptyView.setVisibility(8);
              binding.content.investigationRecycler.setVisibility(View.VISIBLE);
            }
          }

          @Override
          public final void onNegative() {
          }
        }, "Delete").openDialog();
        break;
      // The dialog gets the existing entry and its index; on save, setInvestigationDetails
      // replaces that index in place.
      case R.id.editButton:
        try {
          if (dialogInvestigations != null && investigationsSnapshot != null) {
            dialogInvestigations.clear();
            dialogInvestigations.addAll(investigationsSnapshot);
            new AddNewInvestigationDialog(activity, this, selectedDetails.get(position), position, dialogInvestigations)
                .openDialog();
          }
        } catch (final Exception ignored) {
        }
        break;
      default:
        break;
    }
  }

  @Override
  public final void onItemClick() {
  }

  @Override
  public final void onItemClick(final PatientListResponseModel.PatientList patient, final int position,
                                final int viewId) {
  }

  /**
   * Applies a toggle of details.isSelected(): an unselected entry removes the first entry with the
   * same id, and a selected one appends the object. Example: for [id 4, id 7], an unselected id 7
   * leaves [id 4], and a selected id 9 gives [id 4, id 7, id 9].
   */
  public final void updateSelectedDetail(final Details details) {
    if (!details.isSelected()) {
      for (int i = 0; i < selectedDetails.size(); ++i) {
        if (selectedDetails.get(i).getId() == details.getId()) {
          selectedDetails.remove(i);
          break;
        }
      }
    } else {
      selectedDetails.add(details);
    }

    if (selectedDetails.size() > 0) {
      binding.content.emptyView.setVisibility(8);
      binding.content.investigationRecycler.setVisibility(View.VISIBLE);
    } else {
      binding.content.emptyView.setVisibility(View.VISIBLE);
      binding.content.investigationRecycler.setVisibility(8);
    }

    detailsAdapter.notifyDataSetChanged();
  }

  /**
   * Appends one Details per model, mapping a fasting value of 1 to true and any other value to
   * false. An empty model list leaves the list and the views untouched.
   */
  public final void addInvestigationModels(final ArrayList<InvestigationModel> models) {
    if (models.size() > 0) {
      for (int i = 0; i < models.size(); ++i) {
        final Details details = new Details(
            models.get(i).getInvestigation(), models.get(i).getComment());
        details.setFasting(models.get(i).isFasting() == 1);
        selectedDetails.add(details);
      }

      detailsAdapter.notifyDataSetChanged();
      if (selectedDetails.size() == 0) {
        binding.content.emptyView.setVisibility(View.VISIBLE);
        binding.content.investigationRecycler.setVisibility(8);
      } else {
        binding.content.emptyView.setVisibility(8);
        binding.content.investigationRecycler.setVisibility(View.VISIBLE);
      }
    }
  }

  /**
   * Called back by the add/edit dialog. Position -1 appends; any other position replaces the entry
   * there and keeps the order, so [A, B, C] with D at 1 gives [A, D, C]. A null result changes
   * nothing.
   */
  @Override
  public final void setInvestigationDetails(final Details details, final int position) {
    if (details != null) {
      details.isFasting();
      if (position == -1) {
        selectedDetails.add(details);
        detailsAdapter.notifyDataSetChanged();
      } else {
        selectedDetails.remove(position);
        selectedDetails.add(position, details);
        detailsAdapter.notifyDataSetChanged();
      }

      if (selectedDetails.size() == 0) {
        binding.content.emptyView.setVisibility(View.VISIBLE);
        binding.content.investigationRecycler.setVisibility(8);
      } else {
        binding.content.emptyView.setVisibility(8);
        binding.content.investigationRecycler.setVisibility(View.VISIBLE);
      }
    }
  }

  @Override
  public final void setUserVisibleHint(final boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // isVisible() is true only while the view is attached, so binding is set for everything below.
    if (isVisible()) {
      binding.content.previousInvestigationButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(final View v) {
          LoaderDialog.getInstance().show();
          // Only load previous investigations while the fragment is visible to the user
          if (isVisibleToUser) {
            // Previous investigations come from NotesFragment's static list, and each becomes a
            // Details with fasting 1 mapped to true.
            final ArrayList<InvestigationModel> result = NotesFragment.getInvestigations();
            final Investigation investigation = new Investigation();

            final Details[] detailses = new Details[result.size()];

            if (result.size() != 0) {
              for (int i = 0; i < result.size(); i++) {
                detailses[i] = new Details(result.get(i).getInvestigation(), result.get(i).getComment());
                detailses[i].setFasting(result.get(i).isFasting() == 1);
                investigation.setDetails(detailses);
                listener.insert(investigation);
              }
              // Set before the spinner is moved to 0 below, so its listener does not clear the
              // list filled on the next lines.
              skipSpinnerReset = true;
              // Cleared first so the previous investigations replace the current list rather than
              // add to it.
              selectedDetails.clear();
              addInvestigationModels(NotesFragment.getInvestigations());
            } else {
              selectedDetails.clear();
              detailsAdapter.notifyDataSetChanged();
              EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) activity,
                  "No Previous Investigation(s) Found");
            }
            // A spinner does not report a selection that does not change, so if it already sits at
            // 0 the flag would stay set. Clearing it here lets a later user reset still clear the
            // list.
            if (binding.content.favouriteSpinner.getSelectedItemPosition() == 0) {
              skipSpinnerReset = false;
            }

            binding.content.favouriteSpinner.setSelection(0);
          }
          // Dismissed on both branches once the work above has finished.
          LoaderDialog.getInstance().dismiss();
        }
      });
      final ArrayList<InvestigationModel> investigations = NotesFragment.getInvestigations();
      Objects.toString(investigations);
      // NotesFragment.isReadOnly works as a one-time guard and is set before adding, so later
      // visibility changes do not append the same investigations again. Items are added when
      // NotesFragment reports it is loaded, or otherwise when
      // PrescriptionActivity.editPrescription is set.
      if (investigations != null) {
        if (!NotesFragment.isReadOnly) {
          if (NotesFragment.isLoaded()) {
            NotesFragment.isReadOnly = true;
            addInvestigationsWithDate(investigations);
          } else if (investigations != null) {
            if (PrescriptionActivity.editPrescription && !NotesFragment.isReadOnly) {
              NotesFragment.isReadOnly = true;
              addInvestigationsWithDate(investigations);
            }
          }
        }
      }

      // A pending refresh from PrescriptionActivity empties the list; resetDetailsList also clears
      // the flag.
      if (PrescriptionActivity.refreshNotesFlag) {
        PrescriptionActivity.refreshNotesFlag = false;
        resetDetailsList();
      }
    }
  }

  /**
   * Appends the given investigations to the current list and rebuilds the recycler through
   * setupRecyclerView, which also sets the empty-view state. If a conversion throws, the stack
   * trace is printed and entries already appended stay in the list.
   */
  public final void addInvestigationsWithDate(final ArrayList<InvestigationModel> investigations) {
    try {
      investigations.size();
      for (int i = 0; i < investigations.size(); i++) {
        final Details details = new Details(investigations.get(i).getInvestigation(), investigations.get(i).getComment());
        details.setFasting(investigations.get(i).isFasting() == 1);
        selectedDetails.add(details);
      }

      final Investigation investigation = new Investigation();
      investigation.setDate(DateUtils.getCurrentDate("dd-MMM-yyyy"));
      investigation.setDetails(selectedDetails.toArray(new Details[selectedDetails.size()]));
      setupRecyclerView();
    } catch (final Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Applies a favourite. Only entries with isActive 1 are kept; they are converted to
   * InvestigationModel and then to Details appended to the current list. With none active an alert
   * is shown instead. Afterwards every allDetails entry is unselected.
   */
  public final void addInvestigationDetails(
      final ArrayList<GetInvestigationListResponseModel.Result.InvestMediDetails> details) {
    final ArrayList<InvestigationModel> investigationModels = new ArrayList<>();
    for (int i = 0; i < details.size(); ++i) {
      if (details.get(i).getIsActive() == 1) {
        final InvestigationModel investigationModel =
            new InvestigationModel(details.get(i).getInvestigationID(),
                details.get(i).getInvestigationTitle(),
                details.get(i).getInvestigationComment());
        investigationModel.setFasting(details.get(i).isFasting());
        investigationModels.add(investigationModel);
      }
    }

    final Investigation investigation = new Investigation();
    final Details[] detailses = new Details[investigationModels.size()];
    if (investigationModels.size() == 0) {
      detailsAdapter.notifyDataSetChanged();
      EvravoAlertDialog.getInstance().onShowAlertDialog(activity, "No Investigation(s) Found");
    } else {
      for (int i = 0; i < investigationModels.size(); i++) {
        detailses[i] = new Details(
            investigationModels.get(i).getInvestigation(), investigationModels.get(i).getComment());
        try {
          detailses[i].setFasting(investigationModels.get(i).isFasting() == 1);
        } catch (final Exception e) {
          e.printStackTrace();
        }

        investigation.setDetails(detailses);
        listener.insert(investigation);
      }

      // Appended without clearing, so the favourite's entries follow whatever the list already
      // held.
      addInvestigationModels(investigationModels);
    }

    if (allDetails != null && allDetails.size() > 0) {
      for (int i = 0; i < allDetails.size(); ++i) {
        allDetails.get(i).setSelected(false);
      }
    }
  }

  /**
   * Delivered on the main thread, so the view is set directly. The text change then reaches
   * PrescriptionActivity.date through NotesTextWatcher.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(final ImplDataPass event) {
    binding.content.dateText.setText(event.getmDate());
  }

}
