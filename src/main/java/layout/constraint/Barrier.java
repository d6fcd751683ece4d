/*
 * Places a barrier line at the outermost edge of a set of referenced widgets on one side, chosen
 * by mBarrierType (0 left, 1 right, 2 top, 3 bottom, matching the anchor slots filled in
 * addToSolver). resolve() fixes the position directly when every counted widget already has a
 * final value on that axis. Otherwise addToSolver emits solver rows that keep the barrier beyond
 * each widget edge. mResolved is state shared by the two: resolve sets it, addToSolver consumes
 * and clears it, and both isResolved methods report it.
 */
package layout.constraint;

import solver.ArrayRow;
import solver.LinearSystem;
import solver.SolverVariable;

import strings.Strings;

public class Barrier extends HelperWidget {
    /**
     * When true, every referenced widget counts; when false, only widgets whose allowedInBarrier()
     * returns true are considered, in resolve and addToSolver alike.
     */
    public boolean allowsGoneWidgets = true;
    /**
     * Index into mListAnchors that picks the side; a value outside 0..3 makes addToSolver stop
     * after creating anchor variables and makes getOrientation return -1.
     */
    public int mBarrierType = 0;
    /**
     * Offset added to the computed edge in resolve, and part of the row constants and equality
     * offsets in addToSolver.
     */
    public int mMargin = 0;
    /**
     * Set by resolve once a position is fixed; addToSolver clears it after use, so each pass must
     * resolve again.
     */
    public boolean mResolved = false;

    @Override
    public void addToSolver(LinearSystem system, boolean optimize) {
        // Fills the four slots in the order left, right, top, bottom, so
        // mListAnchors[mBarrierType] names the barrier's own side.
        ConstraintAnchor[] anchors = this.mListAnchors;
        anchors[0] = this.mLeft;
        anchors[2] = this.mTop;
        anchors[1] = this.mRight;
        anchors[3] = this.mBottom;
        int i = 0;
        while (true) {
            ConstraintAnchor[] listAnchors = this.mListAnchors;
            if (i >= listAnchors.length) {
                break;
            }
            // Every anchor gets a solver variable, even when the barrier type turns out to be out
            // of range.
            listAnchors[i].mSolverVariable = system.createObjectVariable(listAnchors[i]);
            i++;
        }
        int barrierType = this.mBarrierType;
        if (barrierType >= 0 && barrierType < 4) {
            ConstraintAnchor position = this.mListAnchors[barrierType];
            // The direct computation is tried first; if it succeeds, the solver only needs the
            // fixed coordinate.
            if (!this.mResolved) {
                resolve();
            }
            if (this.mResolved) {
                // Clearing here means a later layout pass recomputes the position instead of
                // reusing an old one.
                this.mResolved = false;
                int type = this.mBarrierType;
                if (type == 0 || type == 1) {
                    // Both edges of a left or right barrier are pinned to the same x, giving it
                    // zero width; top and bottom barriers do the same with y.
                    system.addEquality(this.mLeft.mSolverVariable, this.mX);
                    system.addEquality(this.mRight.mSolverVariable, this.mX);
                    return;
                } else if (type == 2 || type == 3) {
                    system.addEquality(this.mTop.mSolverVariable, this.mY);
                    system.addEquality(this.mBottom.mSolverVariable, this.mY);
                    return;
                } else {
                    return;
                }
            }
            // A referenced widget with a match-constraint dimension keeps the barrier equalities weak
            boolean hasMatchConstraintWidgets = false;
            for (int index = 0; index < this.mWidgetsCount; index++) {
                ConstraintWidget widget = this.mWidgets[index];
                if (this.allowsGoneWidgets || widget.allowedInBarrier()) {
                    int type = this.mBarrierType;
                    if ((type == 0 || type == 1) && widget.getHorizontalDimensionBehaviour() == 3 && widget.mLeft.mTarget != null && widget.mRight.mTarget != null) {
                        hasMatchConstraintWidgets = true;
                        break;
                    }
                    int verticalType = this.mBarrierType;
                    if ((verticalType == 2 || verticalType == 3) && widget.getVerticalDimensionBehaviour() == 3 && widget.mTop.mTarget != null && widget.mBottom.mTarget != null) {
                        hasMatchConstraintWidgets = true;
                        break;
                    }
                }
            }
            boolean horizontalCentered = this.mLeft.hasCenteredDependents() || this.mRight.hasCenteredDependents();
            boolean verticalCentered = this.mTop.hasCenteredDependents() || this.mBottom.hasCenteredDependents();
            // The equality is strong (5) only when no widget has dimension behaviour 3 with both
            // opposite anchors connected, and the barrier's own side has centered dependents on
            // its axis. Example: type 1 with a centered dependent on mRight and no such widget
            // gives 5; otherwise the strength is 4.
            boolean applyEquality = !hasMatchConstraintWidgets && ((this.mBarrierType == 0 && horizontalCentered) || (this.mBarrierType == 2 && verticalCentered) || (this.mBarrierType == 1 && horizontalCentered) || (this.mBarrierType == 3 && verticalCentered));
            int strength = applyEquality ? 5 : 4;
            for (int index = 0; index < this.mWidgetsCount; index++) {
                ConstraintWidget widget = this.mWidgets[index];
                if (this.allowsGoneWidgets || widget.allowedInBarrier()) {
                    SolverVariable target = system.createObjectVariable(widget.mListAnchors[this.mBarrierType]);
                    ConstraintAnchor[] widgetAnchors = widget.mListAnchors;
                    int type = this.mBarrierType;
                    widgetAnchors[type].mSolverVariable = target;
                    // The widget's anchor margin counts only when that anchor is attached to this
                    // barrier; any other target contributes 0.
                    int margin = (widgetAnchors[type].mTarget == null || widget.mListAnchors[this.mBarrierType].mTarget.mOwner != this) ? 0 : widget.mListAnchors[this.mBarrierType].mMargin + 0;
                    int rowType = this.mBarrierType;
                    ArrayRow row = system.createRow();
                    SolverVariable slack = system.createSlackVariable();
                    slack.strength = 0;
                    // Left and top barriers get a lower-than row with offset mMargin - margin;
                    // right and bottom ones get a greater-than row with mMargin + margin. Each row
                    // has a zero-strength slack variable.
                    if (rowType == 0 || rowType == 2) {
                        row.createRowLowerThan(position.mSolverVariable, target, slack, this.mMargin - margin);
                    } else {
                        row.createRowGreaterThan(position.mSolverVariable, target, slack, this.mMargin + margin);
                    }
                    system.addConstraint(row);
                    // On top of the inequality, this pulls the barrier toward the widget edge plus
                    // both margins at the strength chosen above.
                    system.addEquality(position.mSolverVariable, target, margin + this.mMargin, strength);
                }
            }
            int type = this.mBarrierType;
            // The opposite anchor follows the barrier side at strength 8. The side is then tied to
            // the parent's far edge at strength 4 and to its near edge at strength 0. For type 0
            // these are the parent's right and left edges.
            if (type == 0) {
                system.addEquality(this.mRight.mSolverVariable, this.mLeft.mSolverVariable, 0, 8);
                system.addEquality(this.mLeft.mSolverVariable, mParent.mRight.mSolverVariable, 0, 4);
                system.addEquality(this.mLeft.mSolverVariable, mParent.mLeft.mSolverVariable, 0, 0);
                return;
            } else if (type == 1) {
                system.addEquality(this.mLeft.mSolverVariable, this.mRight.mSolverVariable, 0, 8);
                system.addEquality(this.mLeft.mSolverVariable, mParent.mLeft.mSolverVariable, 0, 4);
                system.addEquality(this.mLeft.mSolverVariable, mParent.mRight.mSolverVariable, 0, 0);
                return;
            } else if (type == 2) {
                system.addEquality(this.mBottom.mSolverVariable, this.mTop.mSolverVariable, 0, 8);
                system.addEquality(this.mTop.mSolverVariable, mParent.mBottom.mSolverVariable, 0, 4);
                system.addEquality(this.mTop.mSolverVariable, mParent.mTop.mSolverVariable, 0, 0);
                return;
            } else if (type == 3) {
                system.addEquality(this.mTop.mSolverVariable, this.mBottom.mSolverVariable, 0, 8);
                system.addEquality(this.mTop.mSolverVariable, mParent.mTop.mSolverVariable, 0, 4);
                system.addEquality(this.mTop.mSolverVariable, mParent.mBottom.mSolverVariable, 0, 0);
                return;
            } else {
                return;
            }
        }
    }

    @Override
    public String toString() {
        // Widget debug names follow, separated by ", " from the second one on, and the text closes
        // with "}".
        String debug = androidx.activity.e_2.a(android.support.v4.media.c_2.b("[Barrier] "), this.mDebugName, " {");
        for (int i = 0; i < this.mWidgetsCount; i++) {
            ConstraintWidget widget = this.mWidgets[i];
            if (i > 0) {
                debug = Strings.concat(debug, ", ");
            }
            StringBuilder builder = android.support.v4.media.c_2.b(debug);
            builder.append(widget.mDebugName);
            debug = builder.toString();
        }
        return Strings.concat(debug, "}");
    }

    @Override
    public boolean isResolvedHorizontally() {
        return this.mResolved;
    }

    @Override
    public boolean isResolvedVertically() {
        return this.mResolved;
    }

    /**
     * Returns false and changes nothing when there are no widgets or any counted widget lacks a
     * final value on the barrier's axis. Otherwise it takes the minimum edge for left/top or the
     * maximum for right/bottom, adds mMargin and fixes both barrier edges there. Example: type 3
     * with bottoms 120 and 90 and mMargin 4 gives 124.
     */
    public boolean resolve() {
        ConstraintAnchor.Type bottom = ConstraintAnchor.Type.BOTTOM;
        ConstraintAnchor.Type top = ConstraintAnchor.Type.TOP;
        ConstraintAnchor.Type right = ConstraintAnchor.Type.RIGHT;
        ConstraintAnchor.Type left = ConstraintAnchor.Type.LEFT;
        boolean allResolved = true;
        int i = 0;
        int index = 0;
        while (true) {
            if (index >= this.mWidgetsCount) {
                break;
            }
            ConstraintWidget widget = this.mWidgets[index];
            if (this.allowsGoneWidgets || widget.allowedInBarrier()) {
                int type = this.mBarrierType;
                if ((type == 0 || type == 1) && !widget.isResolvedHorizontally()) {
                    allResolved = false;
                }
                int verticalType = this.mBarrierType;
                if ((verticalType == 2 || verticalType == 3) && !widget.isResolvedVertically()) {
                    allResolved = false;
                }
            }
            index++;
        }
        if (!allResolved || this.mWidgetsCount <= 0) {
            return false;
        }
        int value = 0;
        boolean initialized = false;
        while (i < this.mWidgetsCount) {
            ConstraintWidget widget = this.mWidgets[i];
            if (this.allowsGoneWidgets || widget.allowedInBarrier()) {
                // The first counted widget seeds value, so the min or max is not skewed by the
                // starting 0.
                if (!initialized) {
                    int type = this.mBarrierType;
                    if (type == 0) {
                        value = widget.getAnchor(left).getFinalValue();
                    } else if (type == 1) {
                        value = widget.getAnchor(right).getFinalValue();
                    } else if (type == 2) {
                        value = widget.getAnchor(top).getFinalValue();
                    } else if (type == 3) {
                        value = widget.getAnchor(bottom).getFinalValue();
                    }
                    initialized = true;
                }
                int type = this.mBarrierType;
                if (type == 0) {
                    value = Math.min(value, widget.getAnchor(left).getFinalValue());
                } else if (type == 1) {
                    value = Math.max(value, widget.getAnchor(right).getFinalValue());
                } else if (type == 2) {
                    value = Math.min(value, widget.getAnchor(top).getFinalValue());
                } else if (type == 3) {
                    value = Math.max(value, widget.getAnchor(bottom).getFinalValue());
                }
            }
            i++;
        }
        int barrierPosition = value + this.mMargin;
        int type = this.mBarrierType;
        // Left and right types set the x range, the others the y range, in each case to a single
        // point.
        if (type == 0 || type == 1) {
            setFinalHorizontal(barrierPosition, barrierPosition);
        } else {
            setFinalVertical(barrierPosition, barrierPosition);
        }
        this.mResolved = true;
        return true;
    }

    /**
     * Returns 0 for left or right barriers, 1 for top or bottom, and -1 for any other type.
     */
    public int getOrientation() {
        int type = this.mBarrierType;
        if (type == 0 || type == 1) {
            return 0;
        }
        return (type == 2 || type == 3) ? 1 : -1;
    }

    @Override
    public boolean allowedInBarrier() {
        return true;
    }
}
