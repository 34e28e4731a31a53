/*
 * Maps each service level to the string resource used to display it, through a single stateless
 * switch.
 */
package com.selbenix.grasshopper.warehouse.ui.util;

import androidx.annotation.StringRes;

import com.selbenix.grasshopper.warehouse.R;
import com.selbenix.grasshopper.warehouse.data.model.order.ServiceLevel;

public final class ServiceLevelUtil {

    private ServiceLevelUtil() { }

    /**
     * 0 for a null service level, which callers show as no text.
     */
    @StringRes
    public static int getStringResByServiceLevel(ServiceLevel serviceLevel) {
        if (serviceLevel == null) {
            return 0;
        }
        // Null is handled first because switching on a null enum throws NullPointerException.
        switch (serviceLevel) {
            case WHITE_GLOVE: return R.string.service_level_white_glove;
            case ROC_PLUS: return R.string.service_level_roc_plus;
            case ROC: return R.string.service_level_roc;
            case THRESHOLD: return R.string.service_level_threshold;
            case B2B: return R.string.service_level_b2b;
            case BLANKET_WRAP: return R.string.service_level_blanket_wrap;
            case CURBSIDE: return R.string.service_level_curbside;
            case PICK_CONSOLIDATE: return R.string.service_level_pick_consolidate;
            case PARCEL: return R.string.service_level_parcel;
            case EXPRESS: return R.string.service_level_express;
            // Any constant without a case here gets 0, the same as null, instead of failing.
            default: return 0;
        }
    }
}
