/*
 * Maps an issue type to its display string resource. Any type other than the two listed gets the
 * unknown issue string, and a null type throws from the switch.
 */
package com.selbenix.grasshopper.warehouse.ui.util;

import androidx.annotation.StringRes;

import com.selbenix.grasshopper.warehouse.R;
import com.selbenix.grasshopper.warehouse.data.model.order.IssueType;

public final class IssueUtil {

    @StringRes
    public static int issueToNameFromRes(IssueType issueType) {
        switch (issueType) {
            case NOT_RECEIVED: return R.string.not_received;
            case NOT_AT_LOCATION: return R.string.not_at_location;
            default:
                return R.string.unknown_issue;
        }
    }
}
