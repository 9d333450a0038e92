package app.tornevia;

import apps.driefcasefordoctors.com.hrp.model.ConsentRequestDetailModel;

/**
 * Meant for its own thread. It waits 5 seconds, then asks for the tornevia linking status; any
 * exception is dropped.
 */
final class DelayedTorneviaStatusTask implements Runnable {
    final ConsentRequestDetailModel model;
    final TorneviaLinkResponseObserver owner;

    @Override
    public final void run() {
        try {
            Thread.sleep(5000L);
            this.owner.screen.hrpViewModel.checkTorneviaLinkingStatus(this.owner.screen.authToken, this.model);
        } catch (Exception e) {
        }

    }

    DelayedTorneviaStatusTask(TorneviaLinkResponseObserver owner, ConsentRequestDetailModel model) {
        super();
        this.owner = owner;
        this.model = model;
    }
}
