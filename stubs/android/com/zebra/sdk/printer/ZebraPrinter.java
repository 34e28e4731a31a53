// Stand-in for the Zebra printer SDK: a plain printer that writes each printed label as a PNG,
// java.io.tmpdir/zebra-<MAC address>.png, replacing the label printed before.
package com.zebra.sdk.printer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.zebra.sdk.comm.BluetoothConnection;
import com.zebra.sdk.comm.Connection;
import com.zebra.sdk.comm.ConnectionException;
import com.zebra.sdk.graphics.internal.ZebraImageAndroid;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ZebraPrinter {

    private final Connection connection;

    ZebraPrinter(Connection connection) {
        this.connection = connection;
    }

    public static File labelFile(String macAddress) {
        return new File(System.getProperty("java.io.tmpdir"), "zebra-" + macAddress + ".png");
    }

    /**
     * Prints the image scaled to width x height, with its top left corner at x, y of the label.
     */
    public void printImage(ZebraImageAndroid image, int x, int y, int width, int height,
                           boolean insideFormat) throws ConnectionException {
        if (!connection.isConnected()) {
            throw new ConnectionException("Connection is not open");
        }
        Bitmap label = Bitmap.createBitmap(x + width, y + height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(label);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(image.getBitmap(), null, new Rect(x, y, x + width, y + height), null);

        File file = labelFile(((BluetoothConnection) connection).getMACAddress());
        try (OutputStream out = new FileOutputStream(file)) {
            label.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new ConnectionException(e.getMessage());
        }
    }
}
