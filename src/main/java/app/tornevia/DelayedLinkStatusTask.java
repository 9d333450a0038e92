/*
 * Runs on a worker thread: it waits two seconds, then posts ShowLoaderAndLinkTask to the UI
 * thread, which sends the link status check.
 */
package app.tornevia;

import apps.driefcasefordoctors.com.models.TorneviaLinkStatusRequest;

final class DelayedLinkStatusTask implements Runnable {

		final        TorneviaLinkStatusRequest request;
		final        PatientDocumentsFragment     screen;
		
		@Override
		public final void run() {
			try {
				Thread.sleep(2000);
				screen.getActivity().runOnUiThread(new ShowLoaderAndLinkTask(this));
				
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		DelayedLinkStatusTask(PatientDocumentsFragment screen, TorneviaLinkStatusRequest request){
			this.screen = screen;
			this.request = request;
		}
	}
