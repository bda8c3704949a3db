package unnamed;

import android.view.View;

import java.util.ArrayList;

/**
 * A chain in one orientation, from its first widget; define() reads the chain's widgets.
 */
public class ChainHead {
	public final int orientation;
	public final ConstraintWidget first;
	public ConstraintWidget last;
	public ConstraintWidget firstVisible;
	public ConstraintWidget lastVisible;
	public ConstraintWidget head;
	// the visible MATCH_CONSTRAINT widgets, in order
	public ArrayList<ConstraintWidget> chainWidgets;
	// the visible widgets
	public int widgetsCount;
	// how many visible MATCH_CONSTRAINT widgets there are
	public int matchCount;
	// the sum of their weights that are set
	public float totalWeight;
	public boolean hasWeights;
	public boolean hasComplexMatchWeights;

	public ChainHead(ConstraintWidget first, int orientation) {
		this.first = first;
		this.orientation = orientation;
	}

	/**
	 * Walks from the first widget over mutual links only, as ChainSolver does.
	 */
	public void define() {
		// Orientation 0 uses anchors 0 and 1 (left, right); orientation 1 uses anchors 2 and 3
		// (top, bottom).
		int offset = orientation * 2;
		head = first;
		// Every result is reset, so define() can run again on the same head.
		last = firstVisible = lastVisible = null;
		chainWidgets = new ArrayList<>();
		widgetsCount = matchCount = 0;
		totalWeight = 0;
		hasWeights = false;
		boolean hasUnweighted = false;
		for (ConstraintWidget widget = first, next; widget != null; widget = next) {
			next = null;
			ConstraintAnchor end = widget.anchors[offset + 1].target;
			if (end != null) {
				ConstraintAnchor nextBegin = end.owner.anchors[offset];
				// A one-way link ends the chain here; this widget is still recorded as last.
				if (nextBegin.target != null && nextBegin.target.owner == widget) {
					next = end.owner;
				}
			}
			// Set for every widget, gone ones included, so the links run across gone widgets; the
			// final widget gets null.
			widget.nextChainWidget[orientation] = next;
			last = widget;
			// A gone widget can still be last, but it is left out of the counts and of
			// firstVisible and lastVisible.
			if (widget.visibility == View.GONE) {
				continue;
			}
			widgetsCount++;
			if (firstVisible == null) {
				firstVisible = widget;
			}
			lastVisible = widget;
			if (widget.dimensionBehaviours[orientation] == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
				chainWidgets.add(widget);
				matchCount++;
				float widgetWeight = widget.weights[orientation];
				// A weight of 0 counts as set and adds nothing to the total; a negative weight
				// counts as unset.
				if (widgetWeight >= 0) {
					totalWeight += widgetWeight;
					hasWeights = true;
				} else {
					hasUnweighted = true;
				}
			}
		}
		// True only when set and unset weights are mixed among the visible MATCH_CONSTRAINT
		// widgets.
		hasComplexMatchWeights = hasWeights && hasUnweighted;
	}
}
