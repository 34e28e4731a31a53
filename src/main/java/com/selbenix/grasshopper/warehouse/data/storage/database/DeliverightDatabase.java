/*
 * Declares the app's storage contract using RxJava 2 types: list and stream reads return
 * Observable, single lookups return Maybe, which completes without a value when there is none, and
 * writes return Completable. Several reads and writes share one name through overloading, as with
 * manifests, selectedCompany, customerService and techniqueService. Callers see only these types
 * and the model classes, not tables or SQL.
 */
package com.selbenix.grasshopper.warehouse.data.storage.database;

import com.selbenix.grasshopper.warehouse.data.model.Company;
import com.selbenix.grasshopper.warehouse.data.model.Contact;
import com.selbenix.grasshopper.warehouse.data.model.manifest.EntryVerification;
import com.selbenix.grasshopper.warehouse.data.model.manifest.LineItem;
import com.selbenix.grasshopper.warehouse.data.model.manifest.Location;
import com.selbenix.grasshopper.warehouse.data.model.manifest.Manifest;
import com.selbenix.grasshopper.warehouse.data.model.order.Order;
import com.selbenix.grasshopper.warehouse.data.model.order.Status;
import com.selbenix.grasshopper.warehouse.data.model.user.User;
import com.selbenix.grasshopper.warehouse.ui.util.Optional;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;

import java.util.List;

public interface DeliverightDatabase {
    /** manifests **/
    Observable<List<Manifest>> manifests(String date, Manifest.Type type, Manifest.Status status);
    Completable manifests(String date, List<Manifest> manifests);
    /**
     * Overloads manifest(Manifest, boolean) further down; this form takes the date string first.
     */
    Completable manifest(String date, Manifest manifest);
    Observable<Manifest> manifestById(String id);
    Observable<Manifest> cachedManifest();

    /** company **/
    Completable selectedCompany(Company company);
    Maybe<Company> selectedCompany();

    /** users **/
    Observable<Optional<User>> getUser();
    /**
     * Pairs with getUser, which wraps its result in Optional because RxJava 2 streams cannot emit
     * null.
     */
    Completable storeUser(User user);

    /** line items **/
    Completable lineItem(String id, LineItem lineItem);
    Completable lineItems(List<LineItem> lineItems);
    Completable updateItemLocations(String itemId, List<Location> locations);
    /**
     * Status is varargs, so callers may pass none, one or several values; with none the method
     * receives an empty array.
     */
    Observable<List<LineItem>> lineItemsByManifestId(String id, Status ... status);

    /** orders **/
    Completable orders(List<Order> orders);
    Completable insertOrder(Order order);
    Observable<List<Order>> getOrdersByManifestId(String id);
    Observable<List<Order>> queryOrders(String query);
    Maybe<Order> getOrderById(String id);
    Maybe<Order> getOrderByLineItemId(String id);

    /** customer service **/
    Maybe<Contact> customerService();
    Completable customerService(Contact customerService);
    Maybe<Contact> techniqueService();
    Completable techniqueService(Contact contact);

    /** manifest **/
    Completable manifest(Manifest manifest, boolean doInsert);

    /**Entry Verification**/
    Completable addEntryVerification(EntryVerification  entryVerification, String entryId);
}
