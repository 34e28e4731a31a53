/*
 * Shows one image, named by a String path or URL item, in a list cell and reports taps on its
 * delete icon. The constructor builds one Glide drawable request builder, which is reused each
 * time syncUiWithItem loads the current item into the image view. A click on the delete icon comes
 * back to onClick, which passes the cell's item to the listener's onDelete.
 */
package com.selbenix.grasshopper.warehouse.ui.order.preview;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.selbenix.grasshopper.warehouse.R;
import com.selbenix.grasshopper.warehouse.ui.util.adapter.cell.BaseCell;

import io.lorbeza.celladapter.Cell;
import io.lorbeza.celladapter.Layout;

@Layout(R.layout.cell_image)
public class ImageCell extends BaseCell<String, ImageCell.Listener> implements View.OnClickListener {
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.deleteImage)
    ImageView deleteImage;

    private final RequestBuilder requestBuilder;

    public interface Listener extends Cell.Listener<String> {
        void onDelete(String fileUrl);
    }

    public ImageCell(View view) {
        super(view);
        requestBuilder = Glide.with(view.getContext()).asDrawable();
        deleteImage.setOnClickListener(this);
        // The tag points back at this cell, so onClick can read the item from the clicked view.
        deleteImage.setTag(this);
    }

    @Override
    protected void syncUiWithItem() {
        requestBuilder.load(getItem()).into(image);
    }

    @Override
    public void onClick(View v) {
        // Ignore delete clicks until the image has been loaded.
        if (image.getDrawable() != null) {
            getListener().onDelete(((ImageCell) v.getTag()).getItem());
        }
    }
}
