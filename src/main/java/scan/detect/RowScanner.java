package scan.detect;

import java.util.ArrayList;
import java.util.Arrays;

import com.google.zxing.ResultPoint;

import com.google.zxing.common.BitMatrix;

/**
 * Scans a bit image row by row for a start and a stop guard pattern.
 */
public abstract class RowScanner {

	// Slots in the eight-point result for the four points found with each guard pattern
	public static final int[] ORDER_A = {0, 4, 1, 5};
	/**
	 * findCenterPatterns returns first-row start, first-row end, last-row start and last-row end,
	 * so the start guard fills slots 0, 4, 1, 5 and the stop guard fills slots 6, 2, 7, 3.
	 */
	public static final int[] ORDER_B = {6, 2, 7, 3};
	/**
	 * Units sum to 17 here and 18 in the stop guard, and patternVariance needs at least that many
	 * pixels in a window.
	 */
	public static final int[] GUARD_A = {8, 1, 1, 1, 1, 1, 1, 3}; // start guard pattern
	public static final int[] GUARD_B = {7, 1, 1, 3, 1, 1, 1, 2, 1}; // stop guard pattern
	/**
	 * Searches the image for a start and a stop guard pattern.
	 * @param image image to scan
	 * @return a list holding one eight-point array, empty if neither corner was found
	 */
	public static ArrayList findFinderPatterns(BitMatrix image) {
		ArrayList patterns = new ArrayList();
		ResultSlots:
		{
		}
		int height = image.getHeight(), width = image.getWidth();
		// An image with no rows gives an empty list.
		if (height <= 0)
			return patterns;
		ResultPoint[] pattern = new ResultPoint[8];
		// start scanning at the first row
		int rowNumber = 0;
		int startOffset = 0;
		// scan for the start pattern
		ResultPoint[] rowPoints = findCenterPatterns(image, height, width, rowNumber, startOffset, GUARD_A);
		for (int i = 0; i < 4; i++) {
			pattern[ORDER_A[i]] = rowPoints[i];
		}
		// continue right of the start pattern, from its first row
		if (pattern[4] != null) {
			// Slot 4 is the start guard's end column in its first row. Without a start match, the
			// stop search covers the image from row 0, column 0.
			startOffset = (int) pattern[4].getX();
			rowNumber = (int) pattern[4].getY();
		}
		// scan for the stop pattern
		rowPoints = findCenterPatterns(image, height, width, rowNumber, startOffset, GUARD_B);
		for (int i = 0; i < 4; i++) {
			pattern[ORDER_B[i]] = rowPoints[i];
		}
		// Slot 0 is the start guard's first-row start and slot 3 is the stop guard's last-row end.
		// Either one is enough to return the array, and unfound slots stay null.
		if ( (pattern[0] != null) || (pattern[3] != null)) {
			patterns.add(pattern);
		}
		return patterns;
	}

	/**
	 * Scans one row for the guard pattern and returns its start and end column, or null.
	 * {@code runs} is used as scratch space for the run lengths.
	 */
	public static int[] findGuardPattern(BitMatrix image, int x0, int y0, int xEnd, int[] guard, int[] runs) {
		// Clears counts left from an earlier row. runs needs at least guard.length entries.
		Arrays.fill(runs, 0, runs.length, 0);
		int windowLength, windowStart;
		boolean windowValue, windowSought = false;

		// step left over up to three dark pixels
		int cnt = 0;
		while (image.get(x0, y0) && (x0 > 0) && (cnt++ < 3)) x0--;

		windowLength = guard.length;
		windowStart = x0;
		int counterPosition = 0;
		// Starting with isWhite false makes even run indices count set pixels and odd ones count
		// unset pixels. A row starting unset leaves runs[0] at 0, which patternVariance always
		// rejects.
		boolean isWhite = windowSought;
		int x = x0;
		while (x < xEnd) {
			windowValue = image.get(x, y0);
			if (windowValue != isWhite) {
				runs[counterPosition]++;
			} else {
				if (counterPosition == windowLength - 1) {
					if (patternVariance(runs, guard) < 0.42f) { // lower means stricter
						// The end is the first column after the last run.
						return new int[] {windowStart, x};
					}
					// The full window did not match, so two runs are dropped to keep the window
					// starting on a set run, and its start moves past them.
					windowStart += runs[0] + runs[1];
					System.arraycopy(runs, 2, runs, 0, counterPosition - 1);
					runs[counterPosition - 1] = 0;
					runs[counterPosition] = 0;
					counterPosition--;
				} else {
					counterPosition++;
				}
				runs[counterPosition] = 1;
				isWhite = !isWhite;
			}
			x++;
		}
		// A match reaching xEnd ends at the last column scanned.
		if ((counterPosition == windowLength - 1) && (patternVariance(runs, guard) < 0.42f)) {
			return new int[] {windowStart, x - 1};
		}
		return null;
	}

	/**
	 * Looks for the guard pattern in every fifth row from {@code rowStart}, then returns its start
	 * and end points in the first and the last row that hold it. All four points are null if the
	 * pattern was not found or spans fewer than ten rows.
	 */
	public static ResultPoint[] findCenterPatterns(BitMatrix image, int height, int width, int rowStart, int startOffset, int[] pattern) {
		ResultPoint[] row = new ResultPoint[4];
		boolean found = false;
		int[] startEnd = null;
		int[] centerGuard = new int[pattern.length];
		int rowNumber;
		// Every fifth row is tried first, and the match is then refined row by row.
		for (rowNumber = rowStart; rowNumber < height; rowNumber += 5) {
			startEnd = findGuardPattern(image, startOffset, rowNumber, width, pattern, centerGuard);
			if (startEnd == null) {
				continue;
			}
			// step back up to the first row that still holds the pattern
			while (rowNumber > 0) {
				int[] previousRowGuard = findGuardPattern(image, startOffset, --rowNumber, width, pattern, centerGuard);
				if (previousRowGuard != null) {
					startEnd = previousRowGuard;
				} else {
					rowNumber++;
					break;
				}
			}
			row[0] = new ResultPoint(startEnd[0], rowNumber);
			row[1] = new ResultPoint(startEnd[1], rowNumber);
			found = true;
			break;
		}
		int pos = rowNumber + 1;
		if (found) {
			int[] nextOffsets = new int[] {(int) row[0].getX(), (int) row[1].getX()};
			// follow the pattern downwards, allowing a small drift and some missed rows
			int steps = 0;
			// Each row is searched from the last match's start column, and findGuardPattern may
			// step left up to three set pixels.
			for (; pos < height; pos++) {
				int[] expectedPatternOffsets = findGuardPattern(image, nextOffsets[0], pos, width, pattern, centerGuard);
				// A miss is no match, or a start or end column that moved 5 or more from the last
				// match.
				if (expectedPatternOffsets == null || Math.abs(nextOffsets[0] - expectedPatternOffsets[0]) >= 5 || Math.abs(nextOffsets[1] - expectedPatternOffsets[1]) >= 5) {
					if (steps > 25) {
						break;
					}
					steps++;
					continue;
				}
				nextOffsets = expectedPatternOffsets;
				steps = 0;
			}
			// Both exits land on the last matching row. For example, a match at row 200 with
			// misses at 201 through 227 breaks at 227 with steps 26, giving 200.
			pos -= (steps + 1);
			row[2] = new ResultPoint(nextOffsets[0], pos);
			row[3] = new ResultPoint(nextOffsets[1], pos);
		}
		// too few rows to count as a pattern
		if (pos - rowNumber < 10) {
			// The last row must be at least ten below the first, for example rows 100 and 110.
			// When nothing was found, pos is rowNumber + 1, so the result stays all null.
			Arrays.fill(row, null);
		}
		return row;
	}

	/**
	 * Determines how closely the observed run lengths match the given pattern (in units per bar).
	 * Returns the average variance per pixel, or infinity if the runs are too short or one bar
	 * deviates too much.
	 */
	public static float patternVariance(int[] counters, int[] pattern) {
		int total = 0;
		int patternLength = 0;
		int len = counters.length;
		for (int i = 0; i < len; i++) {
			total += counters[i];
			patternLength += pattern[i];
		}
		if (total < patternLength) {
			// fewer than one pixel per unit of bar width is too small to match reliably
			return Float.POSITIVE_INFINITY;
		}
		// Example: runs summing to 34 against the 17-unit start guard give 2.0 pixels per unit.
		float unitBarWidth = (float) total / patternLength;
		float totalVariance = 0f;
		// Any single run off by more than 0.8 unit fails outright. At 2.0 pixels per unit, an
		// 8-unit bar must be within 16 ± 1.6.
		float t = unitBarWidth * 0.8f;
		for (int i = 0; i < len; i++) {
			int counter = counters[i];
			float scaledPattern = pattern[i] * unitBarWidth;
			float variance = counter > scaledPattern ? counter - scaledPattern :
					scaledPattern - counter;
			if (variance > t) {
				return Float.POSITIVE_INFINITY;
			}
			totalVariance += variance;
		}
		// The sum of deviations over total pixels. findGuardPattern accepts values below 0.42.
		return totalVariance / total;
	}

}
