/*
 * A single Function1 whose behavior is fixed by the type byte given at construction. invoke casts
 * its argument to the type the selected case expects and returns a Boolean, a converted or
 * extracted value, or Unit. The cases range from predicates and field lookups to side effects such
 * as setting marker properties, disposing handles, running a Runnable, and choosing a UI style
 * based on the device's leanback feature. A type outside 0 to 28 falls to the default, which
 * assigns 0 on a PropertyReceiver.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

import android.content.Context;

import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;

public final class SwitchFunction implements Function1 {
    public final byte type;

    public SwitchFunction(byte b) {
        this.type = b;
    }

    @Override
    public final Object invoke(Object obj) {
        // A wrong argument type for the selected case fails with a ClassCastException at the cast.
        switch (this.type) {
            case 0:
                StatusValue status = (StatusValue) obj;
                // True unless the status is non-null with code 2; a null status yields true.
                return Boolean.valueOf(!(status != null && status.code == 2));
            case 1:
                PropertyReceiver receiver = (PropertyReceiver) obj;
                Unit unit = Unit.INSTANCE;
                return unit;
            case 2:
                PropertyReceiver receiver2 = (PropertyReceiver) obj;
                Unit unit2 = Unit.INSTANCE;
                return unit2;
            case 3:
                EventArg event = (EventArg) obj;
                return Boolean.TRUE;
            case 4:
                return Converters.convert((SourceItem) obj);
            case 5:
                RenderListener renderListener = (RenderListener) obj;
                return renderListener;
            case 6:
                LocalScope scope = (LocalScope) obj;
                // The trackedLocal result is discarded; the resources come from the Context held
                // in localContext.
                scope.current(Locals.trackedLocal);
                return ((Context) scope.current(Locals.localContext)).getResources();
            case 7:
                return Converters.convert((SourceItem) obj);
            case 8:
                PropertyReceiver receiver3 = (PropertyReceiver) obj;
                Unit unit3 = Unit.INSTANCE;
                KProperty[] properties = PropertyHelpers.properties;
                receiver3.set(PropertyKeys.markerKey, unit3);
                return unit3;
            case 9:
                ((Long) obj).getClass();
                Unit unit4 = Unit.INSTANCE;
                return unit4;
            case 10:
                PropertyReceiver receiver4 = (PropertyReceiver) obj;
                Unit unit5 = Unit.INSTANCE;
                KProperty[] properties2 = PropertyHelpers.properties;
                receiver4.set(PropertyKeys.secondaryMarkerKey, unit5);
                return unit5;
            case 11:
                ((Long) obj).getClass();
                Unit unit6 = Unit.INSTANCE;
                return unit6;
            case 12:
                ScopeArg scopeArg = (ScopeArg) obj;
                Unit unit7 = Unit.INSTANCE;
                return unit7;
            case 13:
                // False only for ExcludedElement instances; a null argument passes the cast and
                // fails instanceof, so it yields true.
                return Boolean.valueOf(!(((BaseElement) obj) instanceof ExcludedElement));
            case 14:
                Certificate certificate = (Certificate) obj;
                certificate.getClass();
                try {
                    return certificate.getEncoded();
                } catch (CertificateEncodingException e) {
                    // The encoding failure propagates unchanged and unwrapped, even though invoke
                    // declares no checked exception.
                    throw sneakyThrow(e);
                }
            case 15:
                SignerInfo signerInfo = (SignerInfo) obj;
                signerInfo.getClass();
                return signerInfo.subject;
            case 16:
                SignerInfo signerInfo2 = (SignerInfo) obj;
                signerInfo2.getClass();
                return signerInfo2.subject;
            case 17:
                String str = (String) obj;
                str.getClass();
                return CollectionUtils.joinToString(StringFormat.chunked(str, 4), " ", null, null, null, 62);
            case 18:
                String str2 = (String) obj;
                str2.getClass();
                if (str2.startsWith("android.permission.")) {
                    // 19 is the length of the prefix "android.permission.", so
                    // "android.permission.CAMERA" yields "CAMERA"; other names come back
                    // unchanged.
                    String substring = str2.substring(19);
                    return substring;
                }
                return str2;
            case 19:
                VerificationCheck verificationCheck = (VerificationCheck) obj;
                verificationCheck.getClass();
                // For example, title "Signature", status "OK" and detail "valid" give "Signature
                // [OK]" followed by a newline and "valid".
                return verificationCheck.title + " [" + verificationCheck.status + "]\n" + verificationCheck.detail;
            case 20:
                ItemState itemState = (ItemState) obj;
                itemState.getClass();
                return itemState.value;
            case 21:
                Handle handle = (Handle) obj;
                handle.getClass();
                Hex.apply(handle);
                Unit unit8 = Unit.INSTANCE;
                return unit8;
            case 22:
                ((Handle) obj).dispose();
                Unit unit9 = Unit.INSTANCE;
                return unit9;
            case 23:
                Payload payload = (Payload) obj;
                Unit unit10 = Unit.INSTANCE;
                return unit10;
            case 24:
                ((Long) obj).longValue();
                // Unboxing first throws on null; otherwise the same Long object is returned.
                return (Long) obj;
            case 25:
                ((Runnable) obj).run();
                Unit unit11 = Unit.INSTANCE;
                return unit11;
            case 26:
                ScopeArg scopeArg2 = (ScopeArg) obj;
                Unit unit12 = Unit.INSTANCE;
                return unit12;
            case 27:
                ScopeArg scopeArg3 = (ScopeArg) obj;
                Unit unit13 = Unit.INSTANCE;
                return unit13;
            case 28:
                Object style;
                // TV devices (leanback) get their own style
                if (!((Context) ((LocalScope) obj).current(Locals.localContext)).getPackageManager()
                        .hasSystemFeature("android.software.leanback")) {
                    // This getClass call only requires StyleDefaults.INSTANCE to be non-null
                    // before the touch style is chosen.
                    StyleDefaults.INSTANCE.getClass();
                    style = TouchStyle.DEFAULT;
                } else {
                    style = TvStyle.DEFAULT;
                }
                return style;
            // Reached for any type value without its own case, including negative bytes.
            default:
                PropertyHelpers.assign((PropertyReceiver) obj, 0);
                Unit unit14 = Unit.INSTANCE;
                return unit14;
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased at runtime, the cast does nothing and the original exception is
        // thrown as is; the RuntimeException return type only lets callers write "throw
        // sneakyThrow(e)".
        throw (T) thrown;
    }
}
