/*
 * Output image formats the PDF-to-image conversion can be asked for.
 */
package com.selbenix.grasshopper.warehouse.printer.pdf.converter.img;

public enum ImageFileExtension {
    PNG,
    JPG
}
