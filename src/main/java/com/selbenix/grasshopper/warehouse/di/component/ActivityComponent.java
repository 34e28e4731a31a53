/*
 * Declares a Dagger subcomponent whose only job is members injection: each inject overload fills
 * the @Inject fields and methods of one presenter type. It is obtained from
 * ApplicationComponent.plus(), so a presenter can receive the parent's singletons such as Gson,
 * Retrofit and the API engines. It lists no modules and no scope of its own, so whatever it
 * injects comes from the parent's bindings or from classes with @Inject constructors.
 */
package com.selbenix.grasshopper.warehouse.di.component;

import com.selbenix.grasshopper.warehouse.ui.freight.load.ScanLoadLineItemPresenter;
import com.selbenix.grasshopper.warehouse.ui.freight.pick.PickLineHaulPresenter;
import com.selbenix.grasshopper.warehouse.ui.freight.return_to_vendor.ReturnToVendorPresenter;
import com.selbenix.grasshopper.warehouse.ui.freight.return_to_vendor.UploadImagesPresenter;
import com.selbenix.grasshopper.warehouse.ui.freight.unload.ScanUnloadLineItemPresenter;
import com.selbenix.grasshopper.warehouse.ui.home_delivery.delux.HomeDeliveryDeluxPresenter;
import com.selbenix.grasshopper.warehouse.ui.home_delivery.pick.PickHomeDeliveryPresenter;
import com.selbenix.grasshopper.warehouse.ui.home_delivery.verify.HomeDeliveryVerifyPresenter;
import com.selbenix.grasshopper.warehouse.ui.lineitem.LineItemDetailPresenter;
import com.selbenix.grasshopper.warehouse.ui.lineitem.change_status.ChangeItemStatusPresenter;
import com.selbenix.grasshopper.warehouse.ui.login.LoginPresenter;
import com.selbenix.grasshopper.warehouse.ui.manifest.create.CreateManifestPresenter;
import com.selbenix.grasshopper.warehouse.ui.manifest.list.ManifestListPresenter;
import com.selbenix.grasshopper.warehouse.ui.order.OrderDetailPresenter;
import com.selbenix.grasshopper.warehouse.ui.order.failed_delux.LineItemsReportPresenter;
import com.selbenix.grasshopper.warehouse.ui.order.failed_delux.item.GalleryImagePresenter;
import com.selbenix.grasshopper.warehouse.ui.order.list.OrderListPresenter;
import com.selbenix.grasshopper.warehouse.ui.order.new_note.NewNotePresenter;
import com.selbenix.grasshopper.warehouse.ui.order.new_order.NewOrderPresenter;
import com.selbenix.grasshopper.warehouse.ui.order.pending_order.PendingOrdersPresenter;
import com.selbenix.grasshopper.warehouse.ui.order.preview.OrderActionPreviewPresenter;
import com.selbenix.grasshopper.warehouse.ui.order.relocate.RelocateLineItemPresenter;
import com.selbenix.grasshopper.warehouse.ui.order.scan.ScanOrderPresenter;
import com.selbenix.grasshopper.warehouse.ui.order.search.SearchOrderPresenter;
import com.selbenix.grasshopper.warehouse.ui.profile.ProfilePresenter;
import com.selbenix.grasshopper.warehouse.ui.profile.SettingsPresenter;
import com.selbenix.grasshopper.warehouse.ui.signature.TakeSignaturePresenter;

import dagger.Subcomponent;

/**
 * A subcomponent has no builder here and exists only through the parent's factory method; if a
 * listed presenter needs a type that neither graph can supply, the Dagger graph fails to build
 * instead of failing at runtime.
 */
@Subcomponent
public interface ActivityComponent {
    void inject(ScanLoadLineItemPresenter presenter);
    void inject(PickLineHaulPresenter presenter);
    void inject(ReturnToVendorPresenter presenter);
    void inject(UploadImagesPresenter presenter);
    void inject(ScanUnloadLineItemPresenter presenter);
    void inject(HomeDeliveryDeluxPresenter presenter);
    void inject(PickHomeDeliveryPresenter presenter);
    void inject(HomeDeliveryVerifyPresenter presenter);
    void inject(LineItemDetailPresenter presenter);
    void inject(ChangeItemStatusPresenter presenter);
    void inject(LoginPresenter presenter);
    void inject(CreateManifestPresenter presenter);
    void inject(ManifestListPresenter presenter);
    void inject(OrderDetailPresenter presenter);
    void inject(LineItemsReportPresenter presenter);
    void inject(GalleryImagePresenter presenter);
    /**
     * The parameter name differs from its neighbours, but this is an ordinary overload; a
     * presenter type not listed in this interface cannot be injected through this component.
     */
    void inject(OrderListPresenter orderListPresenter);
    void inject(NewNotePresenter presenter);
    void inject(NewOrderPresenter presenter);
    void inject(PendingOrdersPresenter presenter);
    void inject(OrderActionPreviewPresenter presenter);
    void inject(RelocateLineItemPresenter presenter);
    void inject(ScanOrderPresenter presenter);
    void inject(SearchOrderPresenter presenter);
    void inject(ProfilePresenter presenter);
    void inject(SettingsPresenter presenter);
    void inject(TakeSignaturePresenter presenter);
}
