package app.prescription.ui;

import apps.driefcasefordoctors.com.prescription.model.Medication;

/**
 * What PrescriptionFragment asks of its presenter (MedicationPresenter).
 */
public interface PrescriptionPresenter {
    void fetchMedicationDetails(String id);

    void fetchBrameBex();

    void fetchTopMedicines();

    void addMedication(Medication medication);
}
