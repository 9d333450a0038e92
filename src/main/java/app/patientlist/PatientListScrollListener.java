/*
 * Pages the fragment's list from the local database as the user nears the end. It reads and
 * updates the fragment's pageNumber, loading and maxPage fields directly. loading stays true until
 * addPatients clears it, which blocks duplicate requests while scroll events keep firing.
 */
package app.patientlist;

import android.widget.AbsListView;

final class PatientListScrollListener implements AbsListView.OnScrollListener {
    final PatientListFragment fragment;

    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
    }

    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        // Load the next page from the database once the end of the list is reached
        if (absListView.getLastVisiblePosition() > 0) {
            // With firstVisibleItem 180, visibleItemCount 20 and totalItemCount 200, the sum 200
            // reaches the total and loads the next page. This happens only if nothing is loading
            // and pageNumber is at most maxPage.
            if (firstVisibleItem + visibleItemCount >= totalItemCount && !fragment.loading && fragment.pageNumber <= fragment.maxPage) {
                fragment.pageNumber += 1;
                fragment.loading = true;
                fragment.presenter.loadPatientsFromDb(fragment.pageNumber);
            }
        }
        int lastItemScrollPosition = absListView.getLastVisiblePosition();
    }

    PatientListScrollListener(PatientListFragment fragment) {
        this.fragment = fragment;
    }
}
