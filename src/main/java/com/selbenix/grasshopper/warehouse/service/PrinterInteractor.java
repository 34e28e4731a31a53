package com.selbenix.grasshopper.warehouse.service;

import android.content.Context;
import android.os.Handler;

import com.selbenix.grasshopper.warehouse.printer.zebra.printutil.ImagePrinter;
import com.zebra.sdk.comm.ConnectionException;
import com.zebra.sdk.printer.ZebraPrinterLanguageUnknownException;

import java.io.IOException;
import java.io.InputStream;

import javax.inject.Inject;

public class PrinterInteractor {

    private final Context context;

    @Inject
    PrinterInteractor(Context context) {
        this.context = context;
    }

    public void print(String printerMac, InputStream image, Handler.Callback printStageChangeCallback) throws ConnectionException, ZebraPrinterLanguageUnknownException, IOException {
        // A new ImagePrinter is created on every call, addressed by printerMac. Print stages are
        // reported through printStageChangeCallback. Connection and printer-language failures, and
        // a label that cannot be written out, are thrown to the caller.
        ImagePrinter.newInstance(printerMac)
                .printPhoto(image, printStageChangeCallback);
    }
}
