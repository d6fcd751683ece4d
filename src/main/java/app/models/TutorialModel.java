/*
 * Holds one tutorial page as a heading, a detail text and an int image, with equals, hashCode and
 * toString over those three fields in order.
 */
package app.models;

import kotlin.jvm.internal.Intrinsics;

/******************************************/
/* TUTORIAL MODEL                        */
/***********************************/
public final class TutorialModel {
    public final String heading;
    /**
     * detail and image are mutable, so changing them changes the equality and hash of a model
     * already stored somewhere.
     */
    public String detail;
    public int image;

    public TutorialModel(String heading, String detail, int image) {
        this.heading = heading;
        this.detail = detail;
        this.image = image;
    }

    // OVERRIDE METHODS

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TutorialModel)) {
            return false;
        }
        TutorialModel tutorialModel = (TutorialModel) other;
        // equals treats null texts as equal to null, but hashCode calls heading.hashCode() and
        // detail.hashCode() directly, so both must be non-null for the model to be hashed.
        return Intrinsics.areEqual(this.heading, tutorialModel.heading) && Intrinsics.areEqual(this.detail, tutorialModel.detail) && this.image == tutorialModel.image;
    }

    @Override
    public int hashCode() {
        return (((this.heading.hashCode() * 31) + this.detail.hashCode()) * 31) + this.image;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("TutorialModel(heading=");
        sb.append(this.heading);
        sb.append(", detail=");
        sb.append(this.detail);
        sb.append(", image=");
        sb.append(this.image);
        sb.append(')');
        return sb.toString();
    }
}
