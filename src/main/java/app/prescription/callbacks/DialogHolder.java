/*
 * Bundles the values the dialog's click listeners read and write: the health card and observation
 * lists with their flag arrays, the trackers, the patient id and the owning fragment.
 */
package app.prescription.callbacks;

import android.app.Dialog;
import android.content.Context;

import apps.driefcasefordoctors.com.prescription.fragments.notes.model.ObservationListModel;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientHealthCard.PatientHealthCardModel;
import apps.driefcasefordoctors.com.prescription.fragments.notes.model.TrackerListModel;

import app.adapters.ObservationListAdapter;
import app.adapters.PatientHealthCardAdapter;

import java.util.ArrayList;

/**
 * State of NotesFragment's health card and observation selection dialog, shared by the dialog's
 * click listeners.
 */
final class DialogHolder {
    final Context context;
    final ArrayList<PatientHealthCardModel> healthCards;
    final ArrayList<ObservationListModel> observations;
    /**
     * Arrays are held by reference, so a flag set through one holder of the array is seen by every
     * other holder of the same array.
     */
    final boolean[] observationFlags;
    final NotesFragment notesFragment;
    final ArrayList<TrackerListModel> trackers;
    final String patientId;
    final boolean[] healthFlags;
    /**
     * The dialog and both adapters are not final and are not set by the constructor, so they stay
     * null until assigned.
     */
    Dialog dialog;
    PatientHealthCardAdapter healthCardAdapter;
    ObservationListAdapter observationAdapter;

    DialogHolder(Context context, ArrayList<PatientHealthCardModel> healthCards, ArrayList<ObservationListModel> observations, boolean[] observationFlags,
                 NotesFragment notesFragment, ArrayList<TrackerListModel> trackers, String patientId, boolean[] healthFlags) {
        this.context = context;
        this.healthCards = healthCards;
        this.observations = observations;
        this.observationFlags = observationFlags;
        this.notesFragment = notesFragment;
        this.trackers = trackers;
        this.patientId = patientId;
        this.healthFlags = healthFlags;
    }
}
