package com.selbenix.grasshopper.warehouse.printer.pdf.converter.img;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Renders the first page of a PDF into an image file. A zoom of 1 gives one pixel per PDF point
 * (72 dpi); the page is drawn on white, since a label has no transparency.
 */
public class ImgCreator {

    public void process(File pdf, File output, float zoom, ImageFileExtension ext) {
        try (ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(pdf, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(descriptor)) {
            Bitmap bitmap;
            try (PdfRenderer.Page page = renderer.openPage(0)) {
                int width = Math.max(1, Math.round(page.getWidth() * zoom));
                int height = Math.max(1, Math.round(page.getHeight() * zoom));
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.WHITE);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_PRINT);
            }
            try (FileOutputStream out = new FileOutputStream(output)) {
                Bitmap.CompressFormat format = ext == ImageFileExtension.PNG
                        ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
                bitmap.compress(format, 100, out);
            } finally {
                bitmap.recycle();
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot render " + pdf + " into " + output, e);
        }
    }
}
