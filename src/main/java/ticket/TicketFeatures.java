package ticket;

/**
 * Three boolean switches for ticket features, with no defaults here.
 */
public interface TicketFeatures {
    boolean getNfcPassEnabled();

    boolean getTicketTransferEnabled();

    boolean getTicketWaiverRequired();
}
