/*
 * Compares two DocumentModel items by upload date in reverse, so a sort lists the greatest upload
 * date first; both arguments must be DocumentModel.
 */
package app.tornevia;

import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientDocumentsAndNotesFragment.model.DocumentModel;

import java.util.Comparator;

final class UploadDateSortComparator implements Comparator{
		UploadDateSortComparator() {
		}

		public final int compare(Object paramObject1, Object paramObject2) {
			return (((DocumentModel) paramObject2).getUploadDate()).compareTo(((DocumentModel) paramObject1).getUploadDate());
		}
	}
