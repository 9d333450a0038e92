/*
 * Supplies the fragments for a tabbed prescription screen: notes at position 0, investigations at
 * 1 and the prescription at 2. Each fragment gets the shared ObjectList in its argument bundle
 * under "listener". Only the prescription fragment also receives the PatientClickListener, under
 * "itemClickListener". The tab count comes from the caller.
 */
package adapters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.callbacks2.ObjectList;
import app.callbacks2.PatientClickListener;
import app.investigation.InvestigationFragment;
import app.prescription.callbacks.NotesFragment;
import app.prescription.ui.PrescriptionFragment;
import app.util2.AppUtils;

public final class PrescriptionPagerAdapter extends FragmentPagerAdapter {
    ObjectList listener;
    PatientClickListener itemClickListener;
    int tabCount;

    @Override
    public final int getCount() {
        return this.tabCount;
    }

    public PrescriptionPagerAdapter(FragmentManager fragmentManager, int i, ObjectList objectList, PatientClickListener patientClickListener) {
        super(fragmentManager);
        this.tabCount = i;
        this.listener = objectList;
        this.itemClickListener = patientClickListener;
    }

    @Override
    public final Fragment getItem(int i) {
        Bundle bundle = new Bundle();
        // putSerializable requires ObjectList and PatientClickListener to be Serializable types. A
        // fresh bundle is built on every call, so fragments never share one.
        bundle.putSerializable("listener", this.listener);
        AppUtils.getCurrentTimestamp();
        if (i == 0) {
            AppUtils.getCurrentTimestamp();
            NotesFragment notesFragment = new NotesFragment();
            notesFragment.setArguments(bundle);
            return notesFragment;
        } else if (i == 1) {
            AppUtils.getCurrentTimestamp();
            InvestigationFragment investigationFragment = new InvestigationFragment();
            investigationFragment.setArguments(bundle);
            return investigationFragment;
        } else if (i != 2) {
            return null;
        } else {
            AppUtils.getCurrentTimestamp();
            PrescriptionFragment prescriptionFragment = new PrescriptionFragment();
            // Added only on this branch, so the notes and investigation fragments never receive
            // the item click listener.
            bundle.putSerializable("itemClickListener", this.itemClickListener);
            prescriptionFragment.setArguments(bundle);
            return prescriptionFragment;
        }
    }
}
