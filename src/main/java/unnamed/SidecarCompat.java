/*
 * Reads and writes Sidecar device-state and layout fields where the field itself may be absent.
 * Each accessor first uses the field directly and, if the field is missing at run time, calls the
 * matching getter or setter through reflection instead. Reflection failures are turned into a
 * default rather than an exception: an empty list for display features, 0 for posture, and no
 * change for setPosture.
 */
package unnamed;

import androidx.window.sidecar.SidecarDeviceState;
import androidx.window.sidecar.SidecarWindowLayoutInfo;
import kotlin.collections.EmptyList;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

public abstract class SidecarCompat {
    public static void setPosture(SidecarDeviceState sidecarDeviceState, int i) {
        try {
            sidecarDeviceState.posture = i;
        } catch (NoSuchFieldError unused) {
            try {
                SidecarDeviceState.class.getMethod("setPosture", Integer.TYPE).invoke(sidecarDeviceState, Integer.valueOf(i));
            } catch (NoSuchMethodException unused2) {
            } catch (IllegalAccessException unused3) {
            } catch (InvocationTargetException unused4) {
            }
        }
    }

    public static List getDisplayFeatures(SidecarWindowLayoutInfo sidecarWindowLayoutInfo) {
        List emptyList = EmptyList.INSTANCE;
        try {
            List list = sidecarWindowLayoutInfo.displayFeatures;
            // A null field value is returned as the empty list.
            if (list != null) {
                return list;
            }
            return emptyList;
        } catch (NoSuchFieldError unused) {
            try {
                Object invoke = SidecarWindowLayoutInfo.class.getMethod("getDisplayFeatures", new Class[0]).invoke(sidecarWindowLayoutInfo, new Object[0]);
                invoke.getClass();
                return (List) invoke;
            } catch (NoSuchMethodException unused2) {
                return emptyList;
            } catch (IllegalAccessException unused3) {
                return emptyList;
            } catch (InvocationTargetException unused4) {
                return emptyList;
            }
        }
    }

    public static int getPosture(SidecarDeviceState sidecarDeviceState) {
        try {
            return sidecarDeviceState.posture;
        } catch (NoSuchFieldError unused) {
            try {
                Object invoke = SidecarDeviceState.class.getMethod("getPosture", new Class[0]).invoke(sidecarDeviceState, new Object[0]);
                invoke.getClass();
                return ((Integer) invoke).intValue();
            } catch (NoSuchMethodException unused2) {
                return 0;
            } catch (IllegalAccessException unused3) {
                return 0;
            } catch (InvocationTargetException unused4) {
                return 0;
            }
        }
    }

    public static int getValidPosture(SidecarDeviceState sidecarDeviceState) {
        int posture = getPosture(sidecarDeviceState);
        // Values outside 0 to 4 become 0, the same value getPosture returns when posture cannot be
        // read; e.g. 7 gives 0, while 3 stays 3.
        if (posture >= 0 && posture <= 4) {
            return posture;
        }
        return 0;
    }
}
