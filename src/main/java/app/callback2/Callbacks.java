/*
 * Declares a nested generic listener interface that is handed a Result<T> through onResult.
 */
package app.callback2;

public interface Callbacks<T> {

    interface ResultListener<T> {
        void onResult(Result<T> result);
    }
}
