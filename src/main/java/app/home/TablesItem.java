package app.home;

import java.util.List;

public final class TablesItem extends HomeItem {

    public final List tables;

    public TablesItem(List list) {
        // Fixed key "2" shared by every tables item; view type 2.
        super("2", 2);
        tables = list;
    }
}
