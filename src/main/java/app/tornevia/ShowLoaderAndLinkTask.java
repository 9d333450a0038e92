/*
 * Runs on the UI thread after DelayedLinkStatusTask's wait, showing the shared loader and sending
 * the link status check through the presenter.
 */
package app.tornevia;

import apps.driefcasefordoctors.com.dialogs.LoaderDialog;

final class ShowLoaderAndLinkTask implements Runnable {
	final DelayedLinkStatusTask task;
		
		
		@Override
		public final void run() {
            
			// The loader is shown only when hidden, so repeated polls do not show it twice.
			if (!LoaderDialog.getInstance().isShowing()){
				LoaderDialog.getInstance().show();
			}
			((TorneViaPresenter)task.screen.getPresenter()).checkTorneviaLinkStatus(task.request, task.screen);
			// Counted after the request is sent, so pollCount equals requests made.
			task.screen.pollCount++;
        }

		ShowLoaderAndLinkTask(DelayedLinkStatusTask task) {
			this.task = task;
	}
	}
