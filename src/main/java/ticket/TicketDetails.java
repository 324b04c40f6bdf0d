package ticket;

/**
 * Loyalty points and year are boxed, so either may be null.
 */
public interface TicketDetails {

    String getAreaName();

    String getBarcode();

    String getBlockReference();

    String getCardNumber();

    String getEntranceGate();

    String getId();

    Float getLoyaltyPoints();

    String getMemberId();

    String getName();

    boolean getSeason();

    String getSeatNumber();

    String getSeatRow();

    Integer getYear();

}
