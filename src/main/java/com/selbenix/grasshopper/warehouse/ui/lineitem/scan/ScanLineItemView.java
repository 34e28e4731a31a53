/*
 * Declares what a line-item scanning screen gives its presenter and which results it accepts. It
 * holds the manifest, its entries and the manifest id, shows progress with or without a message,
 * and reports line-item stops, entry type, action type and the ids already verified. It receives a
 * list of line items to open, a verification code for one line item, and errors that are either
 * tied to one line item id or general.
 */
package com.selbenix.grasshopper.warehouse.ui.lineitem.scan;

import com.selbenix.grasshopper.warehouse.data.model.manifest.Entry;
import com.selbenix.grasshopper.warehouse.data.model.manifest.Manifest;
import com.selbenix.grasshopper.warehouse.service.model.LineItemWithVerification;
import com.selbenix.grasshopper.warehouse.ui.BindView;
import com.selbenix.grasshopper.warehouse.ui.error.ErrorLineItemViewFactory;
import com.selbenix.grasshopper.warehouse.ui.error.ErrorSilentViewFactory;
import com.selbenix.grasshopper.warehouse.ui.error.ErrorViewFactory;

import java.util.List;
import java.util.Map;

public interface ScanLineItemView extends BindView, ErrorLineItemViewFactory, ErrorViewFactory, ErrorSilentViewFactory {

    void setEntries(List<Entry> entries);

    void showProgress(boolean showProgress);

    /**
     * Same as the one-argument overload, but with the string resource of the message to show.
     */
    void showProgress(boolean showProgress, int messageRes);

    Manifest getManifest();

    void setManifest(Manifest manifest);

    String getManifestId();

    void onOpenLineItemList(List<LineItemWithVerification> lineItems);

    void onLineItemVerified(String lineItemId, String verificationCode);

    void onError(String lineItemId, Throwable throwable);

    void onError(Throwable throwable);

    Map<String, Integer> getLineItemsStops();

    Entry.Type getEntryType();

    Entry.ActionType getActionType();

    List<String> getVerifiedItemIds();
}
