/*
 * Lists four feature kinds as enum constants; the constructor does nothing.
 */
package app.mlkit.feature;

public enum MlFeature {
    FACE_DETECTION,
    SMART_REPLY,
    TRANSLATE,
    ENTITY_EXTRACTION;

    MlFeature() {
    }
}
