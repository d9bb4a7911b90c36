/*
 * Converts window-extension layout data into a LayoutInfo. computeWindowLayout picks window
 * metrics and density sources by API level, reads the current window metrics and passes them with
 * the layout info to toWindowLayout. That method maps each FoldingFeature through
 * toDisplayFeature, which checks the fold's type, state and bounds against the window bounds and
 * drops anything it cannot map.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;

import androidx.window.extensions.layout.DisplayFeature;
import androidx.window.extensions.layout.FoldingFeature;
import androidx.window.extensions.layout.WindowLayoutInfo;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public abstract class DisplayFeatureMapper {
    public static FoldFeature toDisplayFeature(WindowMetricsInfo windowInfo, FoldingFeature fold) {
        windowInfo.getClass();
        fold.getClass();
        int type = fold.getType();
        FeatureConstant featureType;
        FeatureConstant state;
        // Type 1 maps to FOLD and type 2 to HINGE; state 1 maps to FLAT and state 2 to
        // HALF_OPENED. Any other type or state returns null instead of throwing.
        if (type == 1) {
            featureType = FeatureConstant.FOLD;
        } else {
            if (type != 2) {
                return null;
            }
            featureType = FeatureConstant.HINGE;
        }
        int state2 = fold.getState();
        if (state2 == 1) {
            state = FeatureConstant.FLAT;
        } else {
            if (state2 != 2) {
                return null;
            }
            state = FeatureConstant.HALF_OPENED;
        }
        BoundsBox bounds = new BoundsBox(Objects.requireNonNull(fold.getBounds()));
        Rect containerRect = windowInfo.bounds.toRect();
        // Keep only non-empty features that span the window in one direction without covering all of it.
        if ((bounds.height() != 0 || bounds.width() != 0)
                && (bounds.width() == containerRect.width() || bounds.height() == containerRect.height())
                && (bounds.width() >= containerRect.width() || bounds.height() >= containerRect.height())
                && (bounds.width() != containerRect.width() || bounds.height() != containerRect.height())) {
            // Example: in a 1080 by 2400 window, bounds of 1080 by 0 pass every test and are kept.
            // Bounds of 1080 by 2400 fail the last test, and bounds of 500 by 10 match neither
            // dimension and are dropped.
            return new FoldFeature(new BoundsBox(Objects.requireNonNull(fold.getBounds())), featureType, state);
        }
        return null;
    }

    public static LayoutInfo toWindowLayout(WindowMetricsInfo windowInfo, WindowLayoutInfo windowLayoutInfo) {
        FoldFeature displayFeature;
        windowInfo.getClass();
        Iterable<DisplayFeature> features = windowLayoutInfo.getDisplayFeatures();
        features.getClass();
        // Non-folding features and folds that map to null are dropped, and kept features stay in
        // input order. An empty input gives a LayoutInfo with an empty list.
        ArrayList displayFeatures = new ArrayList();
        Iterator it = features.iterator();
        while (it.hasNext()) {
            DisplayFeature displayFeature2 = (DisplayFeature) it.next();
            if (displayFeature2 instanceof FoldingFeature) {
                displayFeature = toDisplayFeature(windowInfo, (FoldingFeature) displayFeature2);
            } else {
                displayFeature = null;
            }
            if (displayFeature != null) {
                displayFeatures.add(displayFeature);
            }
        }
        return new LayoutInfo(displayFeatures);
    }

    public static LayoutInfo computeWindowLayout(Context context, WindowLayoutInfo windowLayoutInfo) {
        WindowMetricsSource metricsSource = SharedConstants.Fourteenth;
        WindowMetricsSource api30Source = Api30Metrics.CALCULATOR;
        WindowMetricsSource api34Source = Api34Metrics.CALCULATOR;
        int SDK_INT = Build.VERSION.SDK_INT;
        DensityReader densitySource;
        // API 34 and later read density through Api34Metrics, and older versions use
        // DensityDefaults.
        if (SDK_INT >= 34) {
            densitySource = Api34Metrics.DENSITY_SOURCE;
        } else {
            densitySource = DensityDefaults.SOURCE;
        }
        CollectionsKt.listOf(new Integer[]{1, 2, 4, 8, 16, 32, 64, 128});
        // From API 30 any context is accepted, and the API 34 or API 30 metrics source is used.
        // API 29 accepts only an Activity and keeps SharedConstants.Fourteenth as the source,
        // because the inner version checks fail there. Below API 29 the method always throws.
        if (SDK_INT >= 30) {
            if (SDK_INT >= 34) {
                metricsSource = api34Source;
            } else if (SDK_INT >= 30) {
                metricsSource = api30Source;
            }
            return toWindowLayout(metricsSource.currentWindowMetrics(context, densitySource), windowLayoutInfo);
        } else if (SDK_INT < 29 || !(context instanceof Activity)) {
            throw new UnsupportedOperationException("Display Features are only supported after Q. Display features for non-Activity contexts are not expected to be reported on devices running Q.");
        } else {
            if (SDK_INT >= 34) {
                metricsSource = api34Source;
            } else if (SDK_INT >= 30) {
                metricsSource = api30Source;
            }
            return toWindowLayout(metricsSource.currentWindowMetrics((Activity) context, densitySource), windowLayoutInfo);
        }
    }
}
