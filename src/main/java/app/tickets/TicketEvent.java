package app.tickets;

/**
 * Outcome of a ticket pass request: SuccessEvent with the pass URL or ErrorEvent with the failure.
 */
public abstract class TicketEvent {
    public TicketEvent() {
    }
}
