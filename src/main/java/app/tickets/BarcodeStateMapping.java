package app.tickets;

import app.clientconfig.BarcodeType;

import barcode.BarcodeState;

// Ordinal lookup tables for switches over BarcodeType and BarcodeState.
public abstract class BarcodeStateMapping {
    public static final int[] $SwitchMap$app$clientconfig$BarcodeType;
    public static final int[] $SwitchMap$barcode$BarcodeState;

    static {
        // Indexed by ordinal, with case numbers starting at 1. Constants not listed stay 0, match
        // no case and fall to the switch's default.
        int[] barcodeTypes = new int[BarcodeType.values().length];
        barcodeTypes[BarcodeType.QR.ordinal()] = 1;
        $SwitchMap$app$clientconfig$BarcodeType = barcodeTypes;
        // Adding a BarcodeState needs an entry here to get its own case.
        int[] barcodeStates = new int[BarcodeState.values().length];
        barcodeStates[BarcodeState.BARCODE_HIDDEN.ordinal()] = 1;
        barcodeStates[BarcodeState.BARCODE_ACTIVATABLE.ordinal()] = 2;
        barcodeStates[BarcodeState.BARCODE_ACTIVATED.ordinal()] = 3;
        barcodeStates[BarcodeState.BARCODE_PENDING.ordinal()] = 4;
        barcodeStates[BarcodeState.CANCELLED.ordinal()] = 5;
        barcodeStates[BarcodeState.EXPIRED.ordinal()] = 6;
        barcodeStates[BarcodeState.BARCODE_STOLEN.ordinal()] = 7;
        barcodeStates[BarcodeState.WAIVER_REQUIRED.ordinal()] = 8;
        barcodeStates[BarcodeState.WAIVER_INVALID.ordinal()] = 9;
        barcodeStates[BarcodeState.ERROR.ordinal()] = 10;
        $SwitchMap$barcode$BarcodeState = barcodeStates;
    }
}
