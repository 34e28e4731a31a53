/*
 * Shows the warehouse menu screen and sends its two tapped layouts to other activities. The
 * relocate layout opens a single-choice dialog whose pick decides the flag passed to the relocate
 * screen, and the dispose layout starts the order scan screen with the
 * consolidated-pending-disposition status. Clicks reach these handlers through the ButterKnife
 * binding made in onCreateView. The host activity is held as a NavigationHost between attach and
 * detach, and the tag and title are supplied through NavigationChild.
 */
package com.selbenix.grasshopper.warehouse.ui.warehouse;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selbenix.grasshopper.warehouse.R;
import com.selbenix.grasshopper.warehouse.data.model.order.Status;
import com.selbenix.grasshopper.warehouse.ui.main.NavigationChild;
import com.selbenix.grasshopper.warehouse.ui.main.NavigationHost;
import com.selbenix.grasshopper.warehouse.ui.order.relocate.RelocateLineItemActivity;
import com.selbenix.grasshopper.warehouse.ui.order.scan.ScanOrderActivity;

public class WarehouseFragment extends Fragment implements NavigationChild {

   public static final String TAG = "warehouse";
   private NavigationHost navigationHost;

   @Override
   public View onCreateView(
       LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState
   ) {
      View view = inflater.inflate(R.layout.fragment_warehouse, container, false);
      // Binding runs after inflation so the clickable layouts exist; a missing id fails here.
      ButterKnife.bind(this, view);
      return view;
   }


   @OnClick(R.id.relocateLayout) public void onRelocateButton() {
      ArrayAdapter<String> adapter = new ArrayAdapter<>(
          getActivity(),
          android.R.layout.select_dialog_singlechoice
      );
      // Order matters: the dialog reports the tapped row index, so row 0 is the one-item choice
      // and row 1 the multiple-items choice.
      adapter.add(getString(R.string.relocate_one_item));
      adapter.add(getString(R.string.relocate_multiple_items));
      new AlertDialog.Builder(getActivity())
          .setAdapter(adapter, new DialogInterface.OnClickListener() {
             @Override
             public void onClick(DialogInterface dialog, int which) {
                // Passes true only when the second row was tapped.
                startActivity(RelocateLineItemActivity.newIntent(getActivity(), which == 1));
             }
          })
          .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
          .show();
   }

   @OnClick(R.id.disposeLayout) public void onDisposeButton() {
      ScanOrderActivity.start(getActivity(), Status.CONSOLIDATED_PENDING_DISPOSITION);
   }

   @Override public void onAttach(Activity activity) {
      super.onAttach(activity);
      // Requires the host activity to implement NavigationHost; otherwise the cast throws during
      // attach.
      navigationHost = (NavigationHost) getActivity();
   }

   @Override public void onDetach() {
      super.onDetach();
      // Cleared so the fragment keeps no reference to the activity after detaching.
      navigationHost = null;
   }

   @Override public String getFragmentTag() {
      return TAG;
   }

   /**
    * A string resource id used as the screen title.
    */
   @Override public int getTitle() {
      return R.string.menu_warehouse;
   }
}
