package app.tornevia;

import app.callbacks2.ConfirmListener;

/**
 * Confirm listener whose positive and negative buttons both do nothing.
 */
final class NoOpDialogCallback implements ConfirmListener {
		NoOpDialogCallback(){}

		@Override
		public final void onNegative() {
		}
		@Override
		public final void onPositive() {
		}
	}
