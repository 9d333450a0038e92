/*
 * Sorts DocumentModel items by upload date in descending order by comparing the second item's date
 * with the first's.
 */
package app.tornevia;

import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientDocumentsAndNotesFragment.model.DocumentModel;

import java.util.Comparator;

final class UploadDateComparator implements Comparator{
		@Override
		public final int compare(Object paramObject1, Object paramObject2) {
			return (((DocumentModel) paramObject2).getUploadDate()).compareTo(((DocumentModel) paramObject1).getUploadDate());
		}
	}
