/*
 * Singleton that forwards order reads, searches, cloning, notes, labels, and quote, dispose and
 * failure actions to OrderRepository. Actions that carry images first upload them with
 * uploadImages, one file at a time, and send the action request only if every upload succeeded.
 * getManifestOrders, getOrderByLineItemId and inspectOrder read with forcedUpdate false.
 */
package com.selbenix.grasshopper.warehouse.service;

import com.selbenix.grasshopper.warehouse.data.OrderRepository;
import com.selbenix.grasshopper.warehouse.data.model.ImageType;
import com.selbenix.grasshopper.warehouse.data.model.manifest.Note;
import com.selbenix.grasshopper.warehouse.data.model.order.Order;
import com.selbenix.grasshopper.warehouse.data.model.order.Status;
import com.selbenix.grasshopper.warehouse.service.model.OrderCloneType;
import com.selbenix.grasshopper.warehouse.ui.order.failed_delux.LineItemInfo;
import com.selbenix.grasshopper.warehouse.ui.util.Optional;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.io.File;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.ResponseBody;

@Singleton
public class OrderInteractor {

    private final OrderRepository orderRepository;

    @Inject
    OrderInteractor(OrderRepository orderRepository) {
        this.orderRepository = orderRepository;
    }

    public Observable<List<Order>> getManifestOrders(String manifestId) {
        return orderRepository.getManifestOrders(manifestId, false);
    }

    public Single<Order> getOrderByLineItemId(String itemId){
        return orderRepository.getOrderByLineItemId(itemId, false);
    }

    public Completable failedDelux(final List<LineItemInfo> items) {
        // Each item goes to the repository's failedDelux; flatMapCompletable does not wait between
        // items, so completion order is not fixed, and the first error fails the result. An empty
        // list completes.
        return Observable.fromIterable(items)
                .flatMapCompletable(orderRepository::failedDelux);
    }

    public Completable repairQuote(String orderId, List<String> items, List<String> images, long totalExpectedTime, double costOfMaterials, String description){
        // andThen subscribes to the quote request only after the uploads complete, so a failed
        // upload means the quote is never sent.
        return uploadImages(orderId, images, ImageType.REPAIR_QUOTE)
                .andThen(orderRepository.repairQuote(orderId, items, totalExpectedTime, costOfMaterials, description));
    }

    public Single<Order> getOrderById(String orderId, boolean forcedUpdate){
        return orderRepository.getOrderById(orderId, forcedUpdate);
    }

    public Single<Order> getOrderByIdLocal(String orderId){
        return orderRepository.findOrderByIdInDatabase(orderId);
    }

    public Single<List<Order>> getOrderByStatus(Status status){
        return orderRepository.getOrdersByStatus(status);
    }

    public Single<Order> cloneOrder(String orderId, OrderCloneType cloneType, String note, List<String> items){
        return orderRepository.cloneOrder(orderId, cloneType, note, items);
    }

    public Single<List<Order>> query(String query, Integer page, boolean fromApi) {
        return orderRepository.query(query, page, fromApi);
    }

    /**
     * @param signature signature image path, may be null
     */
    public Single<Order> disposeOrder(String orderId, List<String> images, String signature, String notes){
        // Dispose images, then the signature, then the dispose request, each only after the
        // previous step completes. A null signature becomes a one-element list holding null, which
        // the null filter in uploadImages drops, so no signature is uploaded.
        return uploadImages(orderId, images, ImageType.IMAGE_DISPOSE)
        .andThen(uploadImages(orderId, Collections.singletonList(signature), ImageType.SIGNATURE_DISPOSE))
        .andThen(orderRepository.disposeOrder(orderId, notes));
    }

    public Single<Order> inspectOrder(String orderId, List<String> images){
        // The order is read with forcedUpdate false, and only after all uploads finish.
        return uploadImages(orderId, images, ImageType.INSPECTION)
                .andThen(orderRepository.getOrderById(orderId, false /*forcedUpdate*/));
    }

    public Completable uploadImages(final String orderId, final List<String> images, ImageType type) {
        // Passes null as repairInspectionId.
        return uploadImages(orderId, images, type, null);
    }

    public Completable uploadImages(final String orderId, final List<String> images, ImageType type, final String repairInspectionId) {
        // Null paths and missing files are skipped, uploads run one at a time in list order, and
        // the first recorded error is raised only after all have run; images must not be null.
        return Observable.fromIterable(images)
                .filter(imagePath -> imagePath != null)
                .map(File::new)
                .filter(File::exists)
                .concatMap(file -> orderRepository.uploadImage(orderId, type, file, repairInspectionId))
                .toList()
                .flatMapCompletable(result -> {
                    if (result != null) {
                        for (Optional<Throwable> optional : result) {
                            if (optional.isPresent()) {
                                return Completable.error(optional.get());
                            }
                        }
                    }
                    return Completable.complete();
                });
    }

    public Observable<List<Note>> addNote(String orderId, String note){
        return orderRepository.addNote(orderId, note);
    }

    public Observable<ResponseBody> getLineItemLabel(String orderId, String lineItemId){
        // The repository takes the line item id before the order id, the reverse of this method's
        // order.
        return orderRepository.getLineItemLabel(lineItemId, orderId);
    }

    public Completable assemblyQuote(String orderId, List<String> images, long totalExpectedTime, String description){
        // The quote is sent only after all assembly images upload without error.
        return uploadImages(orderId, images, ImageType.ASSEMBLY_QUOTE)
                .andThen(orderRepository.assemblyQuote(orderId, totalExpectedTime, description));
    }

}
