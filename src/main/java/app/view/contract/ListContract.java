/*
 * Declares a list source with an async item fetch, a refresh and a title.
 */
package app.view.contract;

import async.AsyncResult;

public interface ListContract {
    AsyncResult<String> fetchItems();
    void refresh();
    String getTitle();
}
