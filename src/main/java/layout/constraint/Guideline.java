/*
 * Models a zero-thickness line with one active anchor, placed inside its parent in one of four
 * ways: a fixed offset from the parent's start, a fixed offset from its end, a fraction of the
 * parent's end position, or a final value set directly. addToSolver turns whichever rule applies
 * into solver equations. updateFromSolver reads the solved anchor back into x or y and stretches
 * the line across the parent. orientation decides the active anchor: 0 uses mTop, 1 uses mLeft.
 */
package layout.constraint;

import androidx.constraintlayout.core.ArrayRow;
import androidx.constraintlayout.core.LinearSystem;
import androidx.constraintlayout.core.SolverVariable;
import androidx.constraintlayout.core.widgets.ConstraintAnchor;
import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer;

public class Guideline extends ConstraintWidget {
    /**
     * The single active anchor; every slot of mListAnchors points to it, so any side lookup
     * through that array reaches this anchor.
     */
    public ConstraintAnchor anchor = this.mTop;
    /**
     * Set by setAnchorMargin and reported by both isResolved methods; addToSolver clears it once
     * the final value has been used.
     */
    public boolean dirty;
    /**
     * -1 marks each of these three as unset; addToSolver checks begin first, then end, then
     * percent, and applies only the first one set.
     */
    public int guideBegin = -1;
    public int guideEnd = -1;
    public float guidePercent = -1.0f;
    public int orientation;

    public Guideline() {
        this.orientation = 0;
        // Starts with orientation 0, so mTop is the only anchor kept.
        this.mAnchors.clear();
        this.mAnchors.add(this.mTop);
        int length = this.mListAnchors.length;
        for (int i = 0; i < length; i++) {
            this.mListAnchors[i] = this.mTop;
        }
    }

    public void updateFromSolver(LinearSystem system, boolean optimize) {
        if (this.mParent != null) {
            int value = system.getObjectVariableValue(this.anchor);
            // With orientation 1 the solved value becomes x, and the line spans the parent's
            // height with zero width; otherwise it becomes y and the line spans the parent's
            // width.
            if (this.orientation == 1) {
                this.mX = value;
                this.mY = 0;
                setHeight(this.mParent.getHeight());
                setWidth(0);
                return;
            }
            this.mX = 0;
            this.mY = value;
            setWidth(this.mParent.getWidth());
            setHeight(0);
        }
    }

    @Override
    public boolean isResolvedHorizontally() {
        return this.dirty;
    }

    @Override
    public boolean isResolvedVertically() {
        return this.dirty;
    }

    public void setOrientation(int orientation) {
        // Anchors are rebuilt only when the value actually changes, so passing the current
        // orientation does nothing.
        if (this.orientation != orientation) {
            this.orientation = orientation;
            this.mAnchors.clear();
            this.anchor = this.orientation == 1 ? this.mLeft : this.mTop;
            this.mAnchors.add(this.anchor);
            int length = this.mListAnchors.length;
            for (int i = 0; i < length; i++) {
                this.mListAnchors[i] = this.anchor;
            }
        }
    }

    public void setAnchorMargin(int value) {
        ConstraintAnchor guideAnchor = this.anchor;
        guideAnchor.setFinalValue(value);
        this.dirty = true;
    }

    @Override
    public void addToSolver(LinearSystem system, boolean optimize) {
        ConstraintWidgetContainer parent = (ConstraintWidgetContainer) this.mParent;
        if (parent != null) {
            ConstraintAnchor begin = parent.getAnchor(ConstraintAnchor.Type.LEFT);
            ConstraintAnchor end = parent.getAnchor(ConstraintAnchor.Type.RIGHT);
            boolean verticalWrapContent = false;
            ConstraintWidget parentWidget = this.mParent;
            // Wrap content is read from the parent's horizontal behaviour for orientation 1. For
            // orientation 0 it is read from the vertical behaviour, and the parent's top and
            // bottom anchors are used instead.
            boolean parentWrapContent = parentWidget != null && parentWidget.mListDimensionBehaviors[0] == ConstraintWidget.DimensionBehaviour.WRAP_CONTENT;
            if (this.orientation == 0) {
                begin = parent.getAnchor(ConstraintAnchor.Type.TOP);
                end = parent.getAnchor(ConstraintAnchor.Type.BOTTOM);
                ConstraintWidget verticalParent = this.mParent;
                if (verticalParent != null && verticalParent.mListDimensionBehaviors[1] == ConstraintWidget.DimensionBehaviour.WRAP_CONTENT) {
                    verticalWrapContent = true;
                }
                parentWrapContent = verticalWrapContent;
            }
            // A final value pins the guide exactly. When the parent wraps its content, weaker
            // inequalities keep the parent's end at or after the guide, and for guideEnd also keep
            // the guide at or after the parent's start.
            if (this.dirty) {
                ConstraintAnchor guideAnchor = this.anchor;
                if (guideAnchor.hasFinalValue()) {
                    SolverVariable guide = system.createObjectVariable(guideAnchor);
                    system.addEquality(guide, this.anchor.getFinalValue());
                    if (this.guideBegin != -1) {
                        if (parentWrapContent) {
                            system.addGreaterThan(system.createObjectVariable(end), guide, 0, 5);
                        }
                    } else if (this.guideEnd != -1 && parentWrapContent) {
                        SolverVariable parentEnd = system.createObjectVariable(end);
                        SolverVariable parentBegin = system.createObjectVariable(begin);
                        system.addGreaterThan(guide, parentBegin, 0, 5);
                        system.addGreaterThan(parentEnd, guide, 0, 5);
                    }
                    // After dirty is cleared, the next pass falls back to begin, end or percent
                    // unless setAnchorMargin is called again.
                    this.dirty = false;
                    return;
                }
            }
            if (this.guideBegin != -1) {
                SolverVariable guide = system.createObjectVariable(this.anchor);
                // Example: guideBegin 40 ties the guide to the parent's start anchor plus 40, at
                // strength 8.
                system.addEquality(guide, system.createObjectVariable(begin), this.guideBegin, 8);
                if (parentWrapContent) {
                    system.addGreaterThan(system.createObjectVariable(end), guide, 0, 5);
                }
            } else if (this.guideEnd != -1) {
                SolverVariable guide = system.createObjectVariable(this.anchor);
                SolverVariable parentEnd = system.createObjectVariable(end);
                // The negated offset places the guide guideEnd units before the parent's end
                // anchor.
                system.addEquality(guide, parentEnd, -this.guideEnd, 8);
                if (parentWrapContent) {
                    system.addGreaterThan(guide, system.createObjectVariable(begin), 0, 5);
                    system.addGreaterThan(parentEnd, guide, 0, 5);
                }
            } else if (this.guidePercent != -1.0f) {
                SolverVariable guide = system.createObjectVariable(this.anchor);
                SolverVariable parentEnd = system.createObjectVariable(end);
                ArrayRow row = system.createRow();
                // The row weights the guide by -1 and the parent's end variable by guidePercent,
                // with no term for the parent's start.
                row.variables.put(guide, -1.0f);
                row.variables.put(parentEnd, this.guidePercent);
                system.addConstraint(row);
            }
        }
    }

    @Override
    public boolean allowedInBarrier() {
        return true;
    }

    @Override
    public ConstraintAnchor getAnchor(ConstraintAnchor.Type type) {
        // Ordinals 2 and 4 return the anchor only when orientation is 0, and ordinals 1 and 3 only
        // when it is 1; any other ordinal, or a mismatched orientation, gives null.
        switch (type.ordinal()) {
            case 2:
            case 4:
                if (this.orientation == 0) {
                    return this.anchor;
                }
                return null;
            case 1:
            case 3:
                if (this.orientation == 1) {
                    return this.anchor;
                }
                return null;
            default:
                return null;
        }
    }
}
