/*
 * Builds, once when the class loads, two int arrays indexed by enum ordinal that turn a
 * TicketFormat or TicketBarcodeState into a small case number for switch statements. A constant
 * with no entry keeps the default 0, which matches no case, so a switch on it falls to its default
 * branch.
 */
package app.tickets;

import app.clientconfig.TicketFormat;

import app.ticketing.status.TicketBarcodeState;

// Ordinal lookup tables for switches over TicketFormat and TicketBarcodeState.
public abstract class BarcodeStateMapping {
    public static final int[] $SwitchMap$app$clientconfig$BarcodeType;
    public static final int[] $SwitchMap$barcode$BarcodeState;

    static {
        // Sizing the array by values().length makes every ordinal a valid index; only QR gets a
        // case (1), and every other format reads 0.
        int[] barcodeTypes = new int[TicketFormat.values().length];
        barcodeTypes[TicketFormat.QR.ordinal()] = 1;
        $SwitchMap$app$clientconfig$BarcodeType = barcodeTypes;
        // Adding a TicketBarcodeState needs an entry here to get its own case.
        int[] barcodeStates = new int[TicketBarcodeState.values().length];
        barcodeStates[TicketBarcodeState.BARCODE_HIDDEN.ordinal()] = 1;
        barcodeStates[TicketBarcodeState.BARCODE_ACTIVATABLE.ordinal()] = 2;
        barcodeStates[TicketBarcodeState.BARCODE_ACTIVATED.ordinal()] = 3;
        barcodeStates[TicketBarcodeState.BARCODE_PENDING.ordinal()] = 4;
        barcodeStates[TicketBarcodeState.CANCELLED.ordinal()] = 5;
        barcodeStates[TicketBarcodeState.EXPIRED.ordinal()] = 6;
        barcodeStates[TicketBarcodeState.BARCODE_STOLEN.ordinal()] = 7;
        barcodeStates[TicketBarcodeState.WAIVER_REQUIRED.ordinal()] = 8;
        barcodeStates[TicketBarcodeState.WAIVER_INVALID.ordinal()] = 9;
        barcodeStates[TicketBarcodeState.ERROR.ordinal()] = 10;
        $SwitchMap$barcode$BarcodeState = barcodeStates;
    }
}
