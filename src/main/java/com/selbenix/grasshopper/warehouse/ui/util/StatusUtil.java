/*
 * Turns an order status into display text and a list-item color. The name goes through a switch to
 * a string resource id, where 0 means no text, and statusToName resolves the id only when it is
 * nonzero. The color comes from ordered checks in which the first match wins. These checks combine
 * the status class's isTerminate and isInProgress groups with explicitly named statuses.
 */
package com.selbenix.grasshopper.warehouse.ui.util;

import android.content.Context;

import androidx.annotation.ColorInt;
import androidx.annotation.StringRes;

import com.selbenix.grasshopper.warehouse.R;
import com.selbenix.grasshopper.warehouse.data.model.order.Status;

public final class StatusUtil {

    /**
     * Each color is a packed ARGB int whose top byte 0xFF makes it fully opaque.
     */
    @ColorInt private static final int COLOR_DELIVERED = 0xFF4CAF50;
    @ColorInt private static final int COLOR_FAILED = 0xFFF44336;
    @ColorInt private static final int COLOR_ATTENTION = 0xFFFF9800;
    @ColorInt private static final int COLOR_IN_WAREHOUSE = 0xFF2196F3;
    @ColorInt private static final int COLOR_OTHER = 0xFF9E9E9E;

    private StatusUtil() { }

    /**
     * The display name of a status; an empty string for null, NONE and DEFAULT_PROGRESS.
     */
    public static String statusToName(Context context, Status status) {
        // 0 comes back for null and for any status without a case below.
        int res = statusToNameRes(status);
        // Looking up resource id 0 throws Resources.NotFoundException, so 0 is turned into an
        // empty string instead.
        return res == 0 ? "" : context.getString(res);
    }

    @StringRes
    private static int statusToNameRes(Status status) {
        // Switching on a null enum throws NullPointerException, so null is handled before the
        // switch.
        if (status == null) {
            return 0;
        }
        switch (status) {
            case QUOTE: return R.string.status_quote;
            case PRE_APPROVED: return R.string.status_pre_approved;
            case PENDING_ARRIVAL: return R.string.status_pending_arrival;
            case PENDING_CARRIER_PICKUP: return R.string.status_pending_carrier_pickup;
            case RECEIVED: return R.string.status_received;
            case OUT_FOR_DELIVERY: return R.string.status_out_for_delivery;
            case DELIVERED: return R.string.status_delivered;
            case CANCELLED: return R.string.status_cancelled;
            case REJECTED: return R.string.status_rejected;
            case HOLD: return R.string.status_hold;
            case DAMAGED: return R.string.status_damaged;
            case IN_TRANSIT: return R.string.status_in_transit;
            case RETURNED: return R.string.status_returned;
            case CUSTOMER_PICKUP: return R.string.status_customer_pickup;
            case PENDING_RETURN: return R.string.status_pending_return;
            case IN_TRANSIT_OR_RETURN: return R.string.status_in_transit_or_return;
            case CONSOLIDATED: return R.string.status_consolidated;
            case CONSOLIDATED_PENDING_RETURN: return R.string.status_consolidated_pending_return;
            case CONSOLIDATED_PENDING_DISPOSITION: return R.string.status_consolidated_pending_disposition;
            case DISPOSED: return R.string.status_disposed;
            case DELIVERY_FAILED: return R.string.status_delivery_failed;
            case FAILED_DELUX: return R.string.status_failed_delux;
            case INSPECTION: return R.string.status_inspection;
            case PICKED_PENDING_LOAD: return R.string.status_picked_pending_load;
            case IN_TRANSIT_TO_CROSS_DOCK: return R.string.status_in_transit_to_cross_dock;
            case PRE_INSPECTION: return R.string.status_pre_inspection;
            case PICKED_PENDING_LH_LOAD: return R.string.status_picked_pending_lh_load;
            // All four in-progress statuses share one generic label.
            case ACCEPT_IN_PROGRESS:
            case REJECT_IN_PROGRESS:
            case DAMAGE_IN_PROGRESS:
            case PICKUP_IN_PROGRESS:
                return R.string.action_in_progress;
            // Any status not listed above, for example a constant added to the enum without a case
            // here, maps to 0 and so to empty text.
            default:
                return 0;
        }
    }

    /**
     * Green for delivered, red for the other final and failed statuses, orange for held or
     * in-progress items, blue for items in the warehouse, grey otherwise.
     */
    @ColorInt
    public static int statusToItemColor(Status status) {
        // DELIVERED is checked before the isTerminate group, so it stays green even if that group
        // counts it as final.
        if (status == Status.DELIVERED) {
            return COLOR_DELIVERED;
        }
        // FAILED_DELUX is red even when isTerminate does not include it.
        if (Status.isTerminate(status) || status == Status.FAILED_DELUX) {
            return COLOR_FAILED;
        }
        // A status that matched the red check never gets here, so a status in both groups stays
        // red.
        if (Status.isInProgress(status) || status == Status.HOLD) {
            return COLOR_ATTENTION;
        }
        // Example: RECEIVED is not DELIVERED, not FAILED_DELUX and not HOLD, so it is blue unless
        // isTerminate or isInProgress already claimed it.
        if (status == Status.RECEIVED || status == Status.CONSOLIDATED || status == Status.INSPECTION
                || status == Status.PRE_INSPECTION) {
            return COLOR_IN_WAREHOUSE;
        }
        // Grey is the fallback for every status, and for null, that none of the checks above
        // matched.
        return COLOR_OTHER;
    }
}
