/*
 * Dismisses the bottom sheet it was given when its view is clicked; InvestigationFragment attaches
 * one to each sheet's close button.
 */
package app.investigation;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

final class SheetCloseClickListener implements View.OnClickListener {
  final BottomSheetDialog bottomSheetDialog;

  SheetCloseClickListener(final BottomSheetDialog bottomSheetDialog) {
    this.bottomSheetDialog = bottomSheetDialog;
  }

  @Override
  public final void onClick(final View v) {
    bottomSheetDialog.dismiss();
  }
}
