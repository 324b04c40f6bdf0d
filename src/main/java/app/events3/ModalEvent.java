package app.events3;

public final class ModalEvent extends NavigationEvent {
    /**
     * Three field-less instances, told apart only by reference.
     */
    public static final ModalEvent ACTION_1 = new ModalEvent();

    public static final ModalEvent ACTION_2 = new ModalEvent();

    public static final ModalEvent ACTION_3 = new ModalEvent();

    // The modals the menu and the map open by name.
    public static final ModalEvent SHOP = new ModalEvent();

    public static final ModalEvent POLLS = new ModalEvent();

    public static final ModalEvent LOCATION_PERMISSION = new ModalEvent();
}
