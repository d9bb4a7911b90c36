/*
 * Robolectric shadow for a SigningInfo built from SigningDetails: the real constructor runs first,
 * then the shadow's own signature and past-certificate fields are filled from the same details, so
 * both the framework object and the shadow answer with the APK's signers.
 */
package eu.elvotor.experimentapps.installer.host;

import android.content.pm.SigningDetails;
import android.content.pm.SigningInfo;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSigningInfo;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** Host-side fix: the stock shadow ignores the SigningDetails, so getApkContentsSigners() was null. */
@Implements(value = SigningInfo.class, minSdk = 28)
public class ShadowSigningDetailsInfo extends ShadowSigningInfo {
    @RealObject private SigningInfo real;

    @Implementation
    protected void __constructor__(SigningDetails details) {
        // Runs the framework constructor on the real object, so its own fields hold the details as
        // well as the shadow's.
        Shadow.invokeConstructor(SigningInfo.class, real, ClassParameter.from(SigningDetails.class, details));
        setSignatures(details.getSignatures());
        setPastSigningCertificates(details.getPastSigningCertificates());
    }
}
