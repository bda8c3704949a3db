/*
 * Turns the chains recorded on a ConstraintWidgetContainer into equations in a LinearSystem.
 * applyChain picks the horizontal or vertical chain list by orientation, defines each ChainHead
 * and passes it to applyChainWidget. For one chain, applyChainWidget links each widget's begin to
 * the widget before it and bounds the last widget. It then ties match-constraint sizes to each
 * other by weight and places the widgets by chain style: packed chains and single visible widgets
 * are centered with the head's bias, while spread and spread-inside chains center each widget at
 * 0.5 between its neighbours. Begin sides are anchors[offset] and end sides anchors[offset + 1].
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

public class ChainSolver {

	public static final boolean DEBUG = false;

	public static void applyChain(ConstraintWidgetContainer container, LinearSystem system, int orientation) {
		int offset;
		int chainsSize;
		ChainHead[] chains;
		// Orientation 0 uses the horizontal chains and offset 0; any other value uses the vertical
		// chains and offset 2, so a vertical chain's begin anchor is index 2 and its end anchor is
		// index 3.
		if (orientation == 0) {
			offset = 0;
			chainsSize = container.horizontalChainCount;
			chains = container.horizontalChains;
		} else {
			offset = 2;
			chainsSize = container.verticalChainCount;
			chains = container.verticalChains;
		}
		// Only the first chainsSize entries of the array are processed.
		for (int i = 0; i < chainsSize; i++) {
			ChainHead chain = chains[i];
			// The head is defined here, right before applyChainWidget reads its first, last,
			// visible, weight and widget-list fields.
			chain.define();

			applyChainWidget(container, system, orientation, offset, chain);
		}
	}

    // Strengths passed to the solver: 4, 5 and 6 are increasingly strong, 1 is the weakest used here.
    public static void applyChainWidget(ConstraintWidgetContainer container, LinearSystem system,
        int orientation, int offset, ChainHead chainWrapper) {

        // Init variables.
        ConstraintWidget first = chainWrapper.first;
        ConstraintWidget last = chainWrapper.last;
        ConstraintWidget firstVisibleWidget = chainWrapper.firstVisible;
        ConstraintWidget lastVisibleWidget = chainWrapper.lastVisible;
        ConstraintWidget head = chainWrapper.head;
        // totalWeight becomes the divisor for weighted sizes unless the matchCount case applies
        // further down.
        float totalWeight = chainWrapper.totalWeight;

        // When the container wraps its content in this orientation, each widget is also kept
        // inside the container, and begin links default to strength 1.
        boolean isWrapContent = container.dimensionBehaviours[orientation]
            == ConstraintWidget.DimensionBehaviour.WRAP_CONTENT;

        boolean spreadChain;
        boolean spreadInsideChain;
        boolean packed;
        ConstraintWidget widget;
        boolean done;

        // Style 0 is spread, 1 is spread inside and 2 is packed; any other value leaves all three
        // flags false, so the spread blocks are skipped and centering happens only when a single
        // widget is visible.
        if (orientation == 0) {
            // Horizontal Chain.
            spreadChain = head.horizontalChainStyle == 0;
            spreadInsideChain = head.horizontalChainStyle == 1;
            packed = head.horizontalChainStyle == 2;
            widget = first;
            done = false;
        } else {
            // Vertical Chain.
            spreadChain = head.verticalChainStyle == 0;
            spreadInsideChain = head.verticalChainStyle == 1;
            packed = head.verticalChainStyle == 2;
            widget = first;
            done = false;
        }

        // Link the chain together
        while (!done) {
            ConstraintWidget next = null;
            ConstraintAnchor begin = widget.anchors[offset];

            // Examples of the final strength: the second widget of a packed chain gets 6; any
            // widget of a spread chain in a wrap-content container gets 4; a spread-inside chain
            // in a wrap-content container stays at 1.
            int beginStrength = !isWrapContent && !packed ? 4 : 1;

            int margin = begin.getMargin();

            ConstraintAnchor beginConnection = begin.target;

            // For every widget except the first, the margin of the anchor it connects to, normally
            // the previous widget's end, is added; a begin margin of 8 and a previous end margin
            // of 4 give a gap of 12.
            if (beginConnection != null && widget != first) {
                margin = beginConnection.getMargin() + margin;
            }

            if (packed && widget != first && widget != firstVisibleWidget) {
                beginStrength = 6;
            } else if (spreadChain && isWrapContent) {
                beginStrength = 4;
            }
            // The begin must sit at least margin after its target, at strength 5 for the first
            // visible widget and 6 for the others, while the equality at beginStrength pulls it to
            // exactly that distance.
            if (beginConnection != null) {
                if (widget == firstVisibleWidget) {
                    system.addGreaterThan(begin.solverVariable,
                        beginConnection.solverVariable, margin, 5);
                } else {
                    system.addGreaterThan(begin.solverVariable,
                        beginConnection.solverVariable, margin, 6);
                }
                system.addEquality(begin.solverVariable,
                    begin.target.solverVariable, margin, beginStrength);
            }

            // Inside a wrap-content container every widget's begin, gone or not, must stay at or
            // after the container's begin.
            if (isWrapContent) {
                // A visible match-constraint widget keeps end >= begin. Gone widgets skip this.
                if (widget.visibility != View.GONE
                        && widget.dimensionBehaviours[orientation]
                        == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
                    ConstraintAnchor[] anchors = widget.anchors;
                    system.addGreaterThan(anchors[offset + 1].solverVariable,
                        anchors[offset].solverVariable, 0, 5);
                }
                system.addGreaterThan(widget.anchors[offset].solverVariable,
                    container.anchors[offset].solverVariable, 0, 6);
            }

            // Get next
            ConstraintAnchor end = widget.anchors[offset + 1].target;
            if (end != null) {
                ConstraintWidget nextWidget = end.owner;
                ConstraintAnchor[] nextAnchors = nextWidget.anchors;
                if (nextAnchors[offset].target != null && nextAnchors[offset].target.owner == widget) {
                    next = nextWidget;
                }
            }

            // Setup variables to move to the next widget in the chain
            if (next != null) {
                widget = next;
            } else {
                done = true;
            }
        }

        // Constrain the last widget
        if (lastVisibleWidget != null) {
            ConstraintAnchor[] lastAnchors = last.anchors;
            int endOffset = offset + 1;
            if (lastAnchors[endOffset].target != null) {
                ConstraintAnchor end = lastVisibleWidget.anchors[endOffset];
                // The margin is negated because the end sits before its target: end is at most
                // target minus margin.
                system.addLowerThan(end.solverVariable, lastAnchors[endOffset].target.solverVariable,
                    -end.getMargin(), 5);
            }
        }
        // A wrap-content container's end must reach at least the last widget's end plus that end's
        // margin.
        if (isWrapContent) {
            int endOffset = offset + 1;
            SolverVariable containerEnd = container.anchors[endOffset].solverVariable;
            ConstraintAnchor[] lastAnchors = last.anchors;
            system.addGreaterThan(containerEnd, lastAnchors[endOffset].solverVariable,
                lastAnchors[endOffset].getMargin(), 6);
        }

        // Apply chain rules
        ArrayList<ConstraintWidget> widgets = chainWrapper.chainWidgets;

        if (widgets != null) {
            int widgetsSize = widgets.size();
            // Weights are applied only when the chain list holds two or more widgets.
            if (widgetsSize > 1) {
                // matchCount is the divisor when hasWeights is set and hasComplexMatchWeights is
                // not; otherwise totalWeight is used.
                float matchWeight = chainWrapper.hasWeights && !chainWrapper.hasComplexMatchWeights
                    ? chainWrapper.matchCount : totalWeight;
                ConstraintWidget lastWeighedWidget = null;
                float previousWeight = 0.0F;
                for (int i = 0; i < widgetsSize; i++) {
                    ConstraintWidget currentWidget = widgets.get(i);
                    float currentWeight = currentWidget.weights[orientation];
                    // A negative weight either pins the widget's size to zero at strength 4 and
                    // leaves it out of the weighted rows (complex weights), or is treated as 1.
                    if (currentWeight < 0.0F) {
                        if (chainWrapper.hasComplexMatchWeights) {
                            ConstraintAnchor[] anchors = currentWidget.anchors;
                            system.addEquality(anchors[offset + 1].solverVariable,
                                anchors[offset].solverVariable, 0, 4);
                            continue;
                        }
                        currentWeight = 1.0F;
                    }
                    // A zero weight forces end equal to begin, a zero size, at strength 6, and the
                    // widget does not become lastWeighedWidget.
                    if (currentWeight == 0.0F) {
                        ConstraintAnchor[] anchors = currentWidget.anchors;
                        system.addEquality(anchors[offset + 1].solverVariable,
                            anchors[offset].solverVariable, 0, 6);
                    } else {
                        // Each weighted widget is tied to the previous weighted one by one row
                        // built from both weights and matchWeight; with weights 1, 2 and 1 this
                        // adds two rows, pairing 1 with 2 and then 2 with 1.
                        if (lastWeighedWidget != null) {
                            SolverVariable begin = lastWeighedWidget.anchors[offset].solverVariable;
                            SolverVariable end = lastWeighedWidget.anchors[offset + 1].solverVariable;
                            SolverVariable nextBegin = currentWidget.anchors[offset].solverVariable;
                            SolverVariable nextEnd = currentWidget.anchors[offset + 1].solverVariable;
                            ArrayRow row = system.createRow();
                            row.createRowEqualMatchDimensions(previousWeight, matchWeight,
                                    currentWeight, begin, end, nextBegin, nextEnd);
                            system.addConstraint(row);
                        }
                        lastWeighedWidget = currentWidget;
                        previousWeight = currentWeight;
                    }
                }
            }
        }

        if (firstVisibleWidget != null && (firstVisibleWidget == lastVisibleWidget || packed)) {
            // Single visible widget or packed chain: center between the chain's outer targets.
            ConstraintAnchor[] firstAnchors = first.anchors;
            ConstraintAnchor begin = firstAnchors[offset];
            int endOffset = offset + 1;
            ConstraintAnchor end = last.anchors[endOffset];
            SolverVariable beginTarget;
            if (firstAnchors[offset].target != null) {
                beginTarget = firstAnchors[offset].target.solverVariable;
            } else {
                beginTarget = null;
            }
            ConstraintAnchor[] lastAnchors = last.anchors;
            SolverVariable endTarget;
            if (lastAnchors[endOffset].target != null) {
                endTarget = lastAnchors[endOffset].target.solverVariable;
            } else {
                endTarget = null;
            }
            if (firstVisibleWidget == lastVisibleWidget) {
                ConstraintAnchor[] visibleAnchors = firstVisibleWidget.anchors;
                begin = visibleAnchors[offset];
                end = visibleAnchors[endOffset];
            }
            // Both outer targets must be connected; if either side is free, no centering is added.
            if (beginTarget != null && endTarget != null) {
                float bias = orientation == 0 ? head.horizontalBias : head.verticalBias;
                int beginMargin = begin.getMargin();
                int endMargin = end.getMargin();
                system.addCentering(begin.solverVariable, beginTarget, beginMargin, bias,
                    endTarget, end.solverVariable, endMargin, 5);
            }
        } else if (spreadChain && firstVisibleWidget != null) {
            int matchCount = chainWrapper.matchCount;
            boolean applyFixedEquality = matchCount > 0 && chainWrapper.widgetsCount == matchCount;
            ConstraintWidget current = firstVisibleWidget;
            ConstraintWidget previousVisible = current;
            ConstraintWidget next;
            for (; current != null; current = next) {
                // skip widgets that are gone
                for (next = current.nextChainWidget[orientation]; next != null && next.visibility == View.GONE;
                        next = next.nextChainWidget[orientation]) {}
                // Because next skips gone widgets, current moves from visible widget to visible
                // widget; a widget with no visible successor is constrained only if it is
                // lastVisibleWidget.
                if (next != null || current == lastVisibleWidget) {
                    ConstraintAnchor beginAnchor = current.anchors[offset];
                    SolverVariable begin = beginAnchor.solverVariable;
                    ConstraintAnchor beginTargetAnchor = beginAnchor.target;
                    SolverVariable beginTarget;
                    if (beginTargetAnchor != null) {
                        beginTarget = beginTargetAnchor.solverVariable;
                    } else {
                        beginTarget = null;
                    }
                    // Later widgets start from the previous visible widget's end; the first
                    // visible widget starts from the target of the chain's first begin.
                    if (previousVisible != current) {
                        beginTarget = previousVisible.anchors[offset + 1].solverVariable;
                    } else if (current == firstVisibleWidget && previousVisible == current) {
                        ConstraintAnchor[] firstAnchors = first.anchors;
                        if (firstAnchors[offset].target != null) {
                            beginTarget = firstAnchors[offset].target.solverVariable;
                        } else {
                            beginTarget = null;
                        }
                    }
                    int beginMargin = beginAnchor.getMargin();
                    int endOffset = offset + 1;
                    int endMargin = current.anchors[endOffset].getMargin();
                    ConstraintAnchor nextAnchor;
                    SolverVariable beginNextTarget;
                    SolverVariable beginNext;
                    // A middle widget's end side pairs the next visible widget's begin with its
                    // own end; the last visible widget uses the target of the chain's last end
                    // instead.
                    if (next != null) {
                        nextAnchor = next.anchors[offset];
                        beginNext = nextAnchor.solverVariable;
                        beginNextTarget = current.anchors[endOffset].solverVariable;
                    } else {
                        nextAnchor = last.anchors[endOffset].target;
                        if (nextAnchor != null) {
                            beginNext = nextAnchor.solverVariable;
                        } else {
                            beginNext = null;
                        }
                        beginNextTarget = current.anchors[endOffset].solverVariable;
                    }
                    if (nextAnchor != null) {
                        endMargin += nextAnchor.getMargin();
                    }
                    // The begin gap is the previous visible end margin plus this begin margin, for
                    // example 4 plus 8 is 12; the first visible widget uses only its own begin
                    // margin.
                    int margin = previousVisible.anchors[endOffset].getMargin() + beginMargin;
                    if (begin != null && beginTarget != null && beginNext != null && beginNextTarget != null) {
                        if (current == firstVisibleWidget) {
                            margin = firstVisibleWidget.anchors[offset].getMargin();
                        }
                        // The last visible widget passes only its own end margin; others also add
                        // the next begin margin.
                        system.addCentering(begin, beginTarget, margin, 0.5F, beginNext, beginNextTarget,
                            current == lastVisibleWidget ? lastVisibleWidget.anchors[endOffset].getMargin() : endMargin,
                            applyFixedEquality ? 6 : 4);
                    }
                }
                // Only visible widgets become previousVisible, so a gone widget never serves as
                // the begin reference.
                if (current.visibility != View.GONE) {
                    previousVisible = current;
                }
            }
        } else if (spreadInsideChain && firstVisibleWidget != null) {
            int matchCount = chainWrapper.matchCount;
            boolean applyFixedEquality = matchCount > 0 && chainWrapper.widgetsCount == matchCount;
            ConstraintWidget current = firstVisibleWidget;
            ConstraintWidget previousVisible = current;
            ConstraintWidget next;
            for (; current != null; current = next) {
                // skip widgets that are gone
                for (next = current.nextChainWidget[orientation]; next != null && next.visibility == View.GONE;
                        next = next.nextChainWidget[orientation]) {}
                if (current != firstVisibleWidget && current != lastVisibleWidget && next != null) {
                    // Setting next to null makes the end side use this widget's own end target,
                    // and it also ends the loop after this widget.
                    if (next == lastVisibleWidget) {
                        next = null;
                    }
                    ConstraintAnchor beginAnchor = current.anchors[offset];
                    SolverVariable begin = beginAnchor.solverVariable;
                    int endOffset = offset + 1;
                    SolverVariable beginTarget = previousVisible.anchors[endOffset].solverVariable;
                    int beginMargin = beginAnchor.getMargin();
                    int endMargin = current.anchors[endOffset].getMargin();
                    ConstraintAnchor nextAnchor;
                    SolverVariable beginNext;
                    SolverVariable beginNextTarget;
                    if (next != null) {
                        nextAnchor = next.anchors[offset];
                        beginNext = nextAnchor.solverVariable;
                        ConstraintAnchor nextTarget = nextAnchor.target;
                        if (nextTarget != null) {
                            beginNextTarget = nextTarget.solverVariable;
                        } else {
                            beginNextTarget = null;
                        }
                    } else {
                        nextAnchor = current.anchors[endOffset].target;
                        if (nextAnchor != null) {
                            beginNext = nextAnchor.solverVariable;
                        } else {
                            beginNext = null;
                        }
                        beginNextTarget = current.anchors[endOffset].solverVariable;
                    }
                    // The end gap adds the next anchor's margin when there is one, so it works
                    // like the begin gap.
                    int nextMargin = nextAnchor != null ? nextAnchor.getMargin() + endMargin : endMargin;
                    int margin = previousVisible.anchors[endOffset].getMargin() + beginMargin;
                    int strength = applyFixedEquality ? 6 : 4;
                    if (begin != null && beginTarget != null && beginNext != null && beginNextTarget != null) {
                        system.addCentering(begin, beginTarget, margin, 0.5F, beginNext, beginNextTarget,
                            nextMargin, strength);
                    }
                }
                // A gone current is swapped for previousVisible, so the reference widget stays the
                // last visible one.
                if (current.visibility == View.GONE) {
                    current = previousVisible;
                }
                previousVisible = current;
            }
            // The first visible begin is held at the chain's begin target and the last visible end
            // at the chain's end target, both at strength 4; a single visible widget is centered
            // at 0.5 instead, which needs both targets.
            ConstraintAnchor begin = firstVisibleWidget.anchors[offset];
            ConstraintAnchor beginTarget = first.anchors[offset].target;
            int endOffset = offset + 1;
            ConstraintAnchor end = lastVisibleWidget.anchors[endOffset];
            ConstraintAnchor endTarget = last.anchors[endOffset].target;
            if (beginTarget != null) {
                if (firstVisibleWidget != lastVisibleWidget) {
                    system.addEquality(begin.solverVariable, beginTarget.solverVariable, begin.getMargin(), 4);
                } else if (endTarget != null) {
                    system.addCentering(begin.solverVariable, beginTarget.solverVariable, begin.getMargin(), 0.5F,
                        end.solverVariable, endTarget.solverVariable, end.getMargin(), 4);
                }
            }
            if (endTarget != null && firstVisibleWidget != lastVisibleWidget) {
                // The end margin is negated so the end sits that far before its target.
                system.addEquality(end.solverVariable, endTarget.solverVariable, -end.getMargin(), 4);
            }
        }

        // Keep the visible part of spread chains between the chain's outer targets.
        if ((spreadChain || spreadInsideChain) && firstVisibleWidget != null) {
            ConstraintAnchor begin = firstVisibleWidget.anchors[offset];
            int endOffset = offset + 1;
            ConstraintAnchor end = lastVisibleWidget.anchors[endOffset];
            ConstraintAnchor beginTargetAnchor = begin.target;
            SolverVariable beginTarget;
            if (beginTargetAnchor != null) {
                beginTarget = beginTargetAnchor.solverVariable;
            } else {
                beginTarget = null;
            }
            ConstraintAnchor endTargetAnchor = end.target;
            SolverVariable endTarget = endTargetAnchor != null ? endTargetAnchor.solverVariable : null;
            // When widgets after the last visible one exist, the end target comes from the chain's
            // last widget rather than from the last visible widget's own end.
            if (last != lastVisibleWidget) {
                ConstraintAnchor lastTarget = last.anchors[endOffset].target;
                endTarget = lastTarget != null ? lastTarget.solverVariable : null;
            }
            if (firstVisibleWidget == lastVisibleWidget) {
                ConstraintAnchor[] visibleAnchors = firstVisibleWidget.anchors;
                begin = visibleAnchors[offset];
                end = visibleAnchors[endOffset];
            }
            // Centering at 0.5 with strength 5 is added only when both outer targets exist.
            if (beginTarget != null && endTarget != null) {
                int beginMargin = begin.getMargin();
                int endMargin = lastVisibleWidget.anchors[endOffset].getMargin();
                system.addCentering(begin.solverVariable, beginTarget, beginMargin, 0.5F,
                    endTarget, end.solverVariable, endMargin, 5);
            }
        }
    }
}
