package com.selbenix.grasshopper.warehouse.printer.pdf.converter.img;

import android.graphics.Bitmap;

import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.rendering.ImageType;
import com.tom_roush.pdfbox.rendering.PDFRenderer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Renders the first page of a PDF into an image file with PDFBox (its fonts are loaded through
 * PDFBoxResourceLoader, which App initialises). A zoom of 1 gives one pixel per PDF point
 * (72 dpi); the page is drawn on white, since a label has no transparency.
 */
public class ImgCreator {

    public void process(File pdf, File output, float zoom, ImageFileExtension ext) {
        try (PDDocument document = PDDocument.load(pdf)) {
            Bitmap bitmap = new PDFRenderer(document).renderImage(0, zoom, ImageType.RGB);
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
