package app.ui2;

/**
 * Injects the dependencies of PT6100DiagnosticFragment (HiltBindingFragment calls it once).
 */
public interface DiagnosticFragmentInjector {
    void inject(PT6100DiagnosticFragment fragment);
}
