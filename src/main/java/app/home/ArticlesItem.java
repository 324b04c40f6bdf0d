/*
 * Home entry of view type 1, key "1", holding the given article list.
 */
package app.home;

import java.util.ArrayList;
import java.util.List;

public final class ArticlesItem extends HomeItem {

    public final List articles;

    public ArticlesItem(ArrayList list) {
        super("1", 1);
        articles = list;
    }
}
