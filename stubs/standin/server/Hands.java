// Part of the stand-in for the operator's game server (see StandinServer): a plain showdown
// evaluator for its dealing loop. Cards are the client's wire codes (rank * 4 + suit, ace = rank
// 0); a hand's value is its category and ranks packed in one number, higher is better. Hold'em
// takes the best five of hole and board cards, Omaha exactly two hole cards and three of the board.
package standin.server;

final class Hands {
	private Hands() {
	}

	static long best(int[] hole, int[] board, boolean omaha) {
		long best = -1;
		int[] all = new int[hole.length + board.length];
		System.arraycopy(hole, 0, all, 0, hole.length);
		System.arraycopy(board, 0, all, hole.length, board.length);
		int n = all.length;
		for (int a = 0; a < n; a++) {
			for (int b = a + 1; b < n; b++) {
				for (int c = b + 1; c < n; c++) {
					for (int d = c + 1; d < n; d++) {
						for (int e = d + 1; e < n; e++) {
							int[] pick = {a, b, c, d, e};
							int fromHole = 0;
							for (int i = 0; i < 5; i++) {
								if (pick[i] < hole.length) {
									fromHole++;
								}
							}
							if (omaha && fromHole != 2) {
								continue;
							}
							best = Math.max(best, value(new int[] {all[a], all[b], all[c], all[d], all[e]}));
						}
					}
				}
			}
		}
		return best;
	}

	/** Category (0 high card .. 8 straight flush) then the ranks that break ties. */
	static long value(int[] cards) {
		int[] counts = new int[15];
		boolean flush = true;
		for (int i = 0; i < 5; i++) {
			counts[rank(cards[i])]++;
			flush &= cards[i] % 4 == cards[0] % 4;
		}
		int straightHigh = 0;
		for (int high = 14; high >= 5 && straightHigh == 0; high--) {
			boolean run = true;
			for (int r = high; r > high - 5; r--) {
				run &= counts[r == 1 ? 14 : r] == 1;
			}
			if (run) {
				straightHigh = high;
			}
		}
		// ranks ordered by how often they occur, then by rank
		long ranks = 0;
		int[] pattern = new int[5];
		int slot = 0;
		for (int times = 4; times >= 1; times--) {
			for (int r = 14; r >= 2; r--) {
				if (counts[r] == times) {
					for (int i = 0; i < times; i++) {
						ranks = ranks * 15 + r;
					}
					pattern[slot++] = times;
				}
			}
		}
		int category;
		if (straightHigh > 0 && flush) {
			category = 8;
		} else if (pattern[0] == 4) {
			category = 7;
		} else if (pattern[0] == 3 && pattern[1] == 2) {
			category = 6;
		} else if (flush) {
			category = 5;
		} else if (straightHigh > 0) {
			category = 4;
		} else if (pattern[0] == 3) {
			category = 3;
		} else if (pattern[0] == 2 && pattern[1] == 2) {
			category = 2;
		} else if (pattern[0] == 2) {
			category = 1;
		} else {
			category = 0;
		}
		if (straightHigh > 0) {
			ranks = straightHigh;
		}
		return category * 759375L + ranks;
	}

	/** 2..14, the ace high. */
	private static int rank(int card) {
		int rank = card / 4;
		return rank == 0 ? 14 : rank + 1;
	}
}
