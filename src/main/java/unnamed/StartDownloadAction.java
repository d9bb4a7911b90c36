/*
 * A Producer that starts a download on the view model for a captured request and link, and always
 * returns Unit. Mode 0 starts directly. Case 1 and every other mode run identical steps,
 * cancelling the current work before starting.
 */
package unnamed;

import kotlin.Unit;

public final class StartDownloadAction implements Producer {
    // 0: start only, otherwise: cancel the current work first
    public final byte mode;
    public final InstallViewModel controller;
    public final AppDetails request;
    public final DownloadLink callback;

    @Override
    public final Object produce() {
        byte by = this.mode;
        Unit unit = Unit.INSTANCE;
        switch (by) {
            case 0: {
                this.controller.startDownload(this.request, this.callback);
                return unit;
            }
            case 1: {
                this.controller.cancelCurrent();
                this.controller.startDownload(this.request, this.callback);
                return unit;
            }
        }
        this.controller.cancelCurrent();
        this.controller.startDownload(this.request, this.callback);
        return unit;
    }

    public StartDownloadAction(InstallViewModel installViewModel, AppDetails request, DownloadLink callback, byte by) {
        this.mode = by;
        this.controller = installViewModel;
        this.request = request;
        this.callback = callback;
    }
}
