package unnamed;

import kotlin.Unit;

public final class ActionRunner2 implements Producer {
    // 0: start only, otherwise: cancel the current work first
    public final byte mode;
    public final InstallViewModel controller;
    public final Request request;
    public final Callback callback;

    @Override
    public final Object produce() {
        // Any mode other than 0 behaves like mode 1: cancel the current work, then start a
        // download with the same request and callback.
        byte by = this.mode;
        Unit unit = Unit.INSTANCE;
        Object object = this.callback;
        Object object2 = this.request;
        Object object3 = this.controller;
        switch (by) {
            case 0: {
                ((InstallViewModel)object3).startDownload((Request)object2, (Callback)object);
                return unit;
            }
            case 1: {
                ((InstallViewModel)object3).cancelCurrent();
                ((InstallViewModel)object3).startDownload((Request)object2, (Callback)object);
                return unit;
            }
        }
        ((InstallViewModel)object3).cancelCurrent();
        ((InstallViewModel)object3).startDownload((Request)object2, (Callback)object);
        return unit;
    }

    public ActionRunner2(InstallViewModel installViewModel, Request request, Callback callback, byte by) {
        this.mode = (byte)by;
        this.controller = installViewModel;
        this.request = request;
        this.callback = callback;
    }
}
