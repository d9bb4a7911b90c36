// Stand-in for androidx.compose.ui.platform.ComposeView: a scrolling column that runs its content when attached and runs it
// again (on the main thread) after any state write.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.HashMap;

import kotlin.jvm.functions.Function2;

public final class ComposeHostView extends ScrollView {
    public final LinearLayout column;
    public final HashMap<Object, Object> remembered = new HashMap<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable rerun = this::runContent;
    public Object parentCompositionContext;
    public Function2 content;
    public final Runnable writeObserver = this::scheduleRun;

    public ComposeHostView(Context context) {
        super(context);
        this.column = new LinearLayout(context);
        this.column.setOrientation(LinearLayout.VERTICAL);
        addView(this.column, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setParentCompositionContext(Object context) {
        // This stub only stores the context, whereas ComposeView makes it the parent of its
        // composition.
        this.parentCompositionContext = context;
    }

    public void setContent(Function2 content) {
        this.content = content;
        this.remembered.clear();
        if (isAttachedToWindow()) {
            scheduleRun();
        }
    }

    /** Called for every state write; coalesced into one run on the main thread. */
    public void scheduleRun() {
        this.handler.removeCallbacks(this.rerun);
        this.handler.post(this.rerun);
    }

    public void runContent() {
        this.handler.removeCallbacks(this.rerun);
        Function2 content = this.content;
        if (content == null) {
            return;
        }
        View focused = findFocus();
        // Unlike ComposeView, which recomposes only the scopes that read changed state, each run
        // here clears the column and rebuilds all content.
        this.column.removeAllViews();
        content.invoke(new ChainRunnerReceiver(this, this.column), Integer.valueOf(0));
        if (focused != null && focused.getParent() != null) {
            focused.requestFocus();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        SnapshotOps.registerApplyObserver(this.writeObserver);
        runContent();
    }

    @Override
    protected void onDetachedFromWindow() {
        SnapshotOps.unregisterApplyObserver(this.writeObserver);
        this.handler.removeCallbacks(this.rerun);
        super.onDetachedFromWindow();
    }
}
