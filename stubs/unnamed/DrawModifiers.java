// Stand-in for Compose UI's Modifier.drawBehind: a draw block added to the modifier chain.
package unnamed;

import android.graphics.Canvas;

import kotlin.jvm.functions.Function1;

public final class DrawModifiers {
    private DrawModifiers() {
    }

    public static UiModifier drawBehind(UiModifier modifier, Function1<Canvas, ?> onDraw) {
        return modifier.then(onDraw);
    }
}
