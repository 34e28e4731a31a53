/*
 * Fluent wrapper around ImgCreator: convert records the PDF file, and intoImage hands it, with the
 * output file, zoom and format, to a fresh ImgCreator on each call.
 */
package com.selbenix.grasshopper.warehouse.printer.pdf.converter;

import com.selbenix.grasshopper.warehouse.printer.pdf.converter.img.ImageFileExtension;
import com.selbenix.grasshopper.warehouse.printer.pdf.converter.img.ImgCreator;

import java.io.File;

public class PdfConverter {
    private File pdf;

    private PdfConverter(File pdf) {
        this.pdf = pdf;
    }

    public static PdfConverter convert(File pdf) {
        return new PdfConverter(pdf);
    }

    public void intoImage(File output, float zoom, ImageFileExtension ext) {
        new ImgCreator().process(pdf, output, zoom, ext);
    }
}
