/*
 * Three singleton states; FragmentClickListener treats a connectionMode of Failed as the demo
 * gateway.
 */
package app.sensor

sealed class ScanState {

    object Scanning : ScanState()

    object Paired : ScanState()

    object Failed : ScanState()
}
