/*
 * Confirm listener whose positive and negative callbacks both do nothing.
 */
package app.tornevia;

import app.callbacks2.ConfirmListener;

public final class NoOpDialogCallback implements ConfirmListener {
		public NoOpDialogCallback(){}

		@Override
		public final void onNegative() {
		}
		@Override
		public final void onPositive() {
		}
	}
