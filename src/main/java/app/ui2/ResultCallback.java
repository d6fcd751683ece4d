/*
 * Callback whose single method receives a PT6100DiagnosticFragment when a result is delivered.
 */
package app.ui2;

public interface ResultCallback {
    public void onResult(PT6100DiagnosticFragment fragment);
}
