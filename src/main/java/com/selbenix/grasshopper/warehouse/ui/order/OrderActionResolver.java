/*
 * Maps an order's current status to the actions offered for it. Each check reads only
 * order.getStatus() and compares it against a fixed set of Status values, so one status can enable
 * several actions; for example, INSPECTION enables both inspection and assembly.
 */
package com.selbenix.grasshopper.warehouse.ui.order;

import com.selbenix.grasshopper.warehouse.data.model.order.Order;
import com.selbenix.grasshopper.warehouse.data.model.order.Status;

final class OrderActionResolver {

    private OrderActionResolver() {
    }

    /**
     * Delegates to Status.isInProgress instead of listing the statuses here.
     */
    static boolean orderInProgress(Order order) {
        return Status.isInProgress(order.getStatus());
    }

    public static boolean receiveActionAvailable(Order order) {
        // PENDING_ARRIVAL and PENDING_CARRIER_PICKUP here are also the two statuses for which the
        // presenter shows the pickup indicator.
        return order.getStatus() == Status.IN_TRANSIT || order.getStatus() == Status.PENDING_ARRIVAL || order.getStatus() == Status.PENDING_CARRIER_PICKUP;
    }

    public static boolean disposeActionAvailable(Order order) {
        return order.getStatus() == Status.CONSOLIDATED_PENDING_DISPOSITION;
    }

    public static boolean unloadReturnActionAvailable(Order order) {
        return order.getStatus() == Status.IN_TRANSIT_OR_RETURN;
    }

    public static boolean redeliverActionAvailable(Order order) {
        return order.getStatus() == Status.REJECTED || order.getStatus() == Status.DAMAGED || order.getStatus() == Status.DELIVERY_FAILED;
    }

    public static boolean inspectionActionAvailable(Order order) {
        return order.getStatus() == Status.INSPECTION;
    }

    public static boolean assemblyActionAvailable(Order order) {
        // Six statuses qualify here, more than for any other action in this class.
        return order.getStatus() == Status.RECEIVED || order.getStatus() == Status.OUT_FOR_DELIVERY || order.getStatus() == Status.FAILED_DELUX || order.getStatus() == Status.INSPECTION || order.getStatus() == Status.PICKED_PENDING_LOAD || order.getStatus() == Status.PRE_INSPECTION;
    }
}
