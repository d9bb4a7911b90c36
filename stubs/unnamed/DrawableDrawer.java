// Stand-in for the draw block (kind 20) that draws a Drawable over the whole canvas it is given.
package unnamed;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DrawableDrawer implements Function1<Canvas, Unit> {
    public final Drawable drawable;
    public final int kind;

    public DrawableDrawer(Drawable drawable, int kind) {
        this.drawable = drawable;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Canvas canvas) {
        this.drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        this.drawable.draw(canvas);
        return Unit.INSTANCE;
    }
}
