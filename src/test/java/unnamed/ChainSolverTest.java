/*
 * Builds chains of widgets inside a container, runs ChainSolver.applyChain on a new LinearSystem
 * and compares the rows it records, as ArrayRow.toString text, with the expected strings. chain()
 * gives each widget a mutual link to its neighbour, as ChainHead.define requires, and registers a
 * ChainHead on the parent. The tests cover the spread, spread-inside and packed styles, a gone
 * widget, and weighted MATCH_CONSTRAINT widgets. Full list comparisons fix the order in which rows
 * are added, so any reordering breaks them; subList checks pin only a slice.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ChainSolverTest {
	/**
	 * Shared by a test's chains; each chain() call adds one more ChainHead to it.
	 */
	private final ConstraintWidgetContainer parent = new ConstraintWidgetContainer("parent");

	/** Links widgets of these names into a chain between the parent's sides, and registers it. */
	private ConstraintWidget[] chain(int orientation, String... names) {
		int offset = orientation * 2;
		ConstraintWidget[] widgets = new ConstraintWidget[names.length];
		// The first widget's start links to the parent's start, which doesn't link back.
		ConstraintAnchor previousEnd = parent.anchors[offset];
		for (int i = 0; i < names.length; i++) {
			widgets[i] = new ConstraintWidget(names[i]);
			widgets[i].anchors[offset].target = previousEnd;
			if (i > 0) {
				// Back link from the previous widget's end, so the walk from the first widget can
				// step to this one.
				previousEnd.target = widgets[i].anchors[offset];
			}
			previousEnd = widgets[i].anchors[offset + 1];
		}
		// The parent's start anchor has no target, so the chain's walk stops after the last
		// widget.
		previousEnd.target = parent.anchors[offset + 1];
		if (orientation == 0) {
			parent.horizontalChains[parent.horizontalChainCount++] = new ChainHead(widgets[0], 0);
		} else {
			parent.verticalChains[parent.verticalChainCount++] = new ChainHead(widgets[0], 1);
		}
		return widgets;
	}

	/**
	 * A new LinearSystem each call keeps rows from earlier calls out of the result.
	 */
	private List<String> rows(int orientation) {
		LinearSystem system = new LinearSystem();
		ChainSolver.applyChain(parent, system, orientation);
		List<String> rows = new ArrayList<>();
		for (ArrayRow row : system.rows) {
			rows.add(row.toString());
		}
		return rows;
	}

	private static void matchConstraints(ConstraintWidget[] widgets, float... weights) {
		for (int i = 0; i < widgets.length; i++) {
			widgets[i].dimensionBehaviours[0] = ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
			widgets[i].weights[0] = weights[i];
		}
	}

	@Test
	public void aSpreadChainGetsEqualGapsBetweenItsSides() {
		// The margin of 8 becomes the constant - 8 in the rows of A.left, and in the centering row
		// (0.5 - 1) × 8 = - 4.
		chain(0, "A", "B", "C")[0].anchors[0].margin = 8;
		assertEquals(List.of(
				"A.left - parent.left - 8 >= 0 (5)",
				"A.left - parent.left - 8 = 0 (4)",
				"B.left - A.right >= 0 (6)",
				"B.left - A.right = 0 (4)",
				"C.left - B.right >= 0 (6)",
				"C.left - B.right = 0 (4)",
				"C.right - parent.right <= 0 (5)",
				"0.5 A.left - 0.5 parent.left - 0.5 B.left + 0.5 A.right - 4 = 0 (4)",
				"0.5 B.left - 0.5 A.right - 0.5 C.left + 0.5 B.right = 0 (4)",
				"0.5 C.left - 0.5 B.right - 0.5 parent.right + 0.5 C.right = 0 (4)",
				"0.5 A.left - 0.5 parent.left - 0.5 parent.right + 0.5 C.right - 4 = 0 (5)"), rows(0));
	}

	@Test
	public void aSpreadInsideChainPinsItsFirstAndLastWidgets() {
		ConstraintWidget[] widgets = chain(0, "A", "B", "C");
		// The head's chain style applies to the whole chain: 1 is spread inside.
		widgets[0].horizontalChainStyle = 1;
		// The 4 shows as + 4 in the equality of C.right and as + 2 in the centering row, since 0.5
		// × 4 = 2.
		widgets[2].anchors[1].margin = 4;
		assertEquals(List.of(
				"0.5 B.left - 0.5 A.right - 0.5 C.left + 0.5 B.right = 0 (4)",
				"A.left - parent.left = 0 (4)",
				"C.right - parent.right + 4 = 0 (4)",
				"0.5 A.left - 0.5 parent.left - 0.5 parent.right + 0.5 C.right + 2 = 0 (5)"), rows(0).subList(7, 11));
	}

	@Test
	public void aPackedVerticalChainIsCentredByItsHeadsBias() {
		ConstraintWidget[] widgets = chain(1, "A", "B", "C");
		widgets[0].verticalChainStyle = 2;
		// A bias of 0.25 gives the centering row its weights 1 - 0.25 = 0.75 and 0.25.
		widgets[0].verticalBias = 0.25F;
		// B isn't the head, so its bias of 0.9 appears in no row.
		widgets[1].verticalBias = 0.9F;
		assertEquals(List.of(
				"A.top - parent.top >= 0 (5)",
				"A.top - parent.top = 0 (1)",
				"B.top - A.bottom >= 0 (6)",
				"B.top - A.bottom = 0 (6)",
				"C.top - B.bottom >= 0 (6)",
				"C.top - B.bottom = 0 (6)",
				"C.bottom - parent.bottom <= 0 (5)",
				"0.75 A.top - 0.75 parent.top - 0.25 parent.bottom + 0.25 C.bottom = 0 (5)"), rows(1));
		// Only a vertical chain is registered, so the horizontal pass adds nothing.
		assertEquals(List.of(), rows(0));
	}

	@Test
	public void aGoneWidgetIsBridged() {
		// With B gone, A and C are centered against each other directly.
		chain(0, "A", "B", "C")[1].visibility = View.GONE;
		assertEquals(List.of(
				"0.5 A.left - 0.5 parent.left - 0.5 C.left + 0.5 A.right = 0 (4)",
				"0.5 C.left - 0.5 A.right - 0.5 parent.right + 0.5 C.right = 0 (4)",
				"0.5 A.left - 0.5 parent.left - 0.5 parent.right + 0.5 C.right = 0 (5)"), rows(0).subList(7, 10));
	}

	@Test
	public void weightedWidgetsUnderWrapContentGetProportionalSizes() {
		// Weights 1 and 2 give the ratio 1 / 2 = 0.5 in the row of strength 0 that ties the sizes
		// of A and B.
		matchConstraints(chain(0, "A", "B"), 1, 2);
		// With a WRAP_CONTENT parent, the test expects the chain's sides to be bounded by
		// inequalities only.
		parent.dimensionBehaviours[0] = ConstraintWidget.DimensionBehaviour.WRAP_CONTENT;
		List<String> rows = rows(0);
		for (String row : List.of(
				"A.right - A.left >= 0 (5)",
				"B.left - parent.left >= 0 (6)",
				"parent.right - B.right >= 0 (6)",
				"A.right - A.left - 0.5 B.right + 0.5 B.left = 0 (0)",
				"0.5 A.left - 0.5 parent.left - 0.5 B.left + 0.5 A.right = 0 (6)")) {
			assertTrue(row, rows.contains(row));
		}
	}

	@Test
	public void unweightedAndZeroWeightWidgetsAmongWeightedOnesGetNoSize() {
		// B has no weight and C weighs 0, so both are expected to get zero size, B at strength 4
		// and C at 6, while A and D keep the ratio 1 / 2 = 0.5.
		matchConstraints(chain(0, "A", "B", "C", "D"), 1, -1, 0, 2);
		assertEquals(List.of(
				"B.right - B.left = 0 (4)",
				"C.right - C.left = 0 (6)",
				"A.right - A.left - 0.5 D.right + 0.5 D.left = 0 (0)"), rows(0).subList(9, 12));
	}
}
