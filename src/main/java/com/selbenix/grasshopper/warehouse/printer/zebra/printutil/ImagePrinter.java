/*
 * Prints a label, received as a PDF byte stream, on a Zebra printer reached by Bluetooth MAC
 * address. The stream is written to a fixed temp PDF on external storage, converted to an image
 * and decoded to a Bitmap before any connection opens. printPhoto then opens the connection, sets
 * label length, media and speed through SGD, and prints the whole bitmap at the origin. It then
 * closes the connection and, only after a successful print, calls the callback on the calling
 * thread.
 */
package com.selbenix.grasshopper.warehouse.printer.zebra.printutil;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import com.selbenix.grasshopper.warehouse.printer.pdf.converter.PdfConverter;
import com.selbenix.grasshopper.warehouse.printer.pdf.converter.img.ImageFileExtension;
import com.zebra.sdk.comm.BluetoothConnection;
import com.zebra.sdk.comm.Connection;
import com.zebra.sdk.comm.ConnectionException;
import com.zebra.sdk.graphics.internal.ZebraImageAndroid;
import com.zebra.sdk.printer.SGD;
import com.zebra.sdk.printer.ZebraPrinter;
import com.zebra.sdk.printer.ZebraPrinterFactory;
import com.zebra.sdk.printer.ZebraPrinterLanguageUnknownException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.IOUtils;

public class ImagePrinter {
    private static final String MEDIA_TYPE = "gap/notch";
    private static final int LABEL_LENGTH = 990;
    /**
     * Passed as the zoom factor to the PDF-to-image conversion.
     */
    private static final float RESIZE_RATIO = 1.0f;
    /**
     * Base name for both temp files; every call reuses the same two paths, replacing the previous
     * call's files.
     */
    private static final String TEMP_FILE_NAME = "drl-mobile-tmp";

    private String macAddress;

    private ImagePrinter(String macAddress) {
        this.macAddress = macAddress;
    }

    public static ImagePrinter newInstance(String macAddress) {
        return new ImagePrinter(macAddress);
    }

    public void printPhoto(InputStream image, Handler.Callback callback) throws ConnectionException,
            ZebraPrinterLanguageUnknownException, IOException
    {
        // Rendering comes first, so an IOException from writing or converting the file leaves the
        // printer untouched.
        Bitmap bitmap = getImageAsBitmap(image);

        Connection printerConnection = getZebraPrinterConn();
        printerConnection.open();
        // The connection is closed whether the print succeeds or throws.
        try {
            ZebraPrinter printer = ZebraPrinterFactory.getInstance(printerConnection);
            // These settings are sent on every print, before printImage, so each print reapplies
            // them whatever the printer held before.
            SGD.SET("zpl.label_length", LABEL_LENGTH, printerConnection);
            SGD.SET("ezpl.label_length_max", 2, printerConnection);
            SGD.SET("ezpl.media_type", MEDIA_TYPE, printerConnection);
            SGD.SET("media.sense_mode", "gap", printerConnection);
            SGD.SET("media.speed", "2", printerConnection);

            printer.printImage(new ZebraImageAndroid(bitmap), 0, 0, bitmap.getWidth(), bitmap.getHeight(), false);
        } finally {
            printerConnection.close();
        }

        // Skipped when any step above throws; the exception then reaches the caller instead.
        callback.handleMessage(composeCallbackMessage());
    }

    private Message composeCallbackMessage() {
        // The receiver detects completion by reading "printing" from getData(); what and the other
        // Message fields keep their defaults.
        Bundle bundle = new Bundle(1);
        bundle.putString("printing", "done");
        Message message = new Message();
        message.setData(bundle);
        return message;
    }

    /**
     * A label that cannot be written out or rendered is thrown, so the image of an earlier print
     * is never sent in its place.
     */
    private Bitmap getImageAsBitmap(InputStream image) throws IOException {
        String pdfPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
                + TEMP_FILE_NAME + ".pdf";
        String imagePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
                + TEMP_FILE_NAME + ".png";

        try (FileOutputStream pdf = new FileOutputStream(pdfPath)) {
            IOUtils.copy(image, pdf);
        }
        PdfConverter.convert(new File(pdfPath)).intoImage(new File(imagePath), RESIZE_RATIO, ImageFileExtension.JPG);

        return BitmapFactory.decodeFile(imagePath);
    }

    private Connection getZebraPrinterConn() {
        return new BluetoothConnection(getMacAddress());
    }

    private String getMacAddress() {
        return macAddress;
    }
}
